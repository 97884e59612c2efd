/*
 * Shows items in the trash as rows with a thumbnail, a name and a size or page count, plus Restore
 * and Delete actions. A model whose type is null is shown as a single image file, with its size
 * read from disk. Any other model is shown as a document, with its date and a page count looked up
 * through DBHelper_New by id, main id and sub id. Restore and Delete log an analytics event and
 * then call static methods on TrashActivity with the row's position and model, and that activity
 * carries out the change.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.TrashActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.io.File;
import java.util.ArrayList;

public class TrashListAdapter extends RecyclerView.Adapter<TrashListAdapter.MyViewHolder> {
    private final Activity ac;
    private final ArrayList<DBModel_New> list;
    private final DBHelper_New dbHelper;

    public TrashListAdapter(Activity ac, ArrayList<DBModel_New> list) {
        this.ac = ac;
        this.list = list;
        // One database helper per adapter, used for the page count query each time a document row
        // is bound.
        dbHelper = new DBHelper_New(ac);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ac).inflate(R.layout.trash_item_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DBModel_New dbmn = list.get(position);
        // A null type marks a single file entry: its thumbnail, name and size come from the image
        // path instead of from document fields.
        if (dbmn.getType() == null) {
            Glide.with(ac).load(dbmn.getImgPath()).centerCrop().placeholder(R.drawable.ic_folder_fill).into(holder.imgThumbnail);
            if (dbmn.getIsNew() == 1) {
                holder.txtNew.setVisibility(View.VISIBLE);
            } else {
                holder.txtNew.setVisibility(View.GONE);
            }
            holder.txtGroupName.setText(dbmn.getImgName());
            holder.txtGroupDate.setVisibility(View.GONE);
            // The size is divided in long arithmetic, so it is whole kilobytes rounded down. For
            // example, 1,572,864 bytes gives 1536 KB, which is shown as "1.50 MB", and 1,500 bytes
            // gives 1 KB, shown as "1.00 KB"; a missing file has length 0, shown as "0.00 KB".
            double fileSizeInKB = Double.parseDouble(String.valueOf(new File(dbmn.getImgPath()).length() / 1024));

            if (fileSizeInKB >= 1024) {
                double fileSizeInMB = fileSizeInKB / 1024;
                // String.format uses the default locale here, so the decimal separator follows the
                // device settings.
                holder.txtGroupPage.setText(String.format("%.2f MB", fileSizeInMB));
            } else {
                holder.txtGroupPage.setText(String.format("%.2f KB", fileSizeInKB));
            }
        } else {
            // A locked document shows a lock image instead of its first page, and never the new
            // badge.
            if (dbmn.getLock() == 1) {
                holder.txtNew.setVisibility(View.GONE);
                Glide.with(ac).load(R.drawable.vec_lock_doc).into(holder.imgThumbnail);
            } else {
                // The first page image is used only when its path is neither null nor empty;
                // otherwise the folder drawable stands in.
                if (dbmn.getFirstImg() != null && !dbmn.getFirstImg().isEmpty()) {
                    Glide.with(ac).load(dbmn.getFirstImg()).centerCrop().into(holder.imgThumbnail);
                } else {
                    Glide.with(ac).load(R.drawable.ic_folder_fill).into(holder.imgThumbnail);
                }
                if (dbmn.getIsNew() == 1) {
                    holder.txtNew.setVisibility(View.VISIBLE);
                } else {
                    holder.txtNew.setVisibility(View.GONE);
                }
            }
            holder.txtGroupName.setText(dbmn.getName());
            holder.txtGroupDate.setVisibility(View.VISIBLE);
            holder.txtGroupDate.setText(dbmn.getDate());
            // The page count is queried on every bind, so a long trash list runs one database
            // lookup per document row shown.
            holder.txtGroupPage.setText(dbHelper.getDocumentPagesNumber(dbmn.getId(), dbmn.getMainId(), dbmn.getSubId()) + " Page");
        }

        holder.txtRestore.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("trash_list_item_restore_click", false);
            // The position captured at bind time is passed; TrashActivity receives it together
            // with the model and does the restore.
            TrashActivity.onSingleItemRestore(position, dbmn);
        });

        holder.txtDelete.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("trash_list_item_delete_click", false);
            TrashActivity.onSingleItemDelete(position, dbmn);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final RoundShapeImageview imgThumbnail;
        private final TextView txtNew, txtGroupName, txtGroupDate, txtGroupPage, txtRestore, txtDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgThumbnail = itemView.findViewById(R.id.imgThumbnail);
            txtNew = itemView.findViewById(R.id.txtNew);
            txtGroupName = itemView.findViewById(R.id.txtGroupName);
            txtGroupDate = itemView.findViewById(R.id.txtGroupDate);
            txtGroupPage = itemView.findViewById(R.id.txtGroupPage);
            txtRestore = itemView.findViewById(R.id.txtRestore);
            txtDelete = itemView.findViewById(R.id.txtDelete);
        }
    }
}
