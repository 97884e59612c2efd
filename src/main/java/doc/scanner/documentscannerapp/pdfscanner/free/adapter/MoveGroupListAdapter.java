/*
 * Lists folders and documents as targets for a move and lets the user step into folders. Each row
 * comes from a DBModel_New. Locked rows show a lock icon and ignore taps; folders show a file
 * count and open on tap; documents are dimmed, show a page count and ignore taps. Opening a folder
 * calls ChangeFolderListener first, then replaces the adapter's list with that folder's rows from
 * DBHelper_New and redraws, so one adapter walks down the folder tree. SharedPreferences supply
 * the password and fingerprint settings for the locked-folder path.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SecureDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

import java.util.ArrayList;

public class MoveGroupListAdapter extends RecyclerView.Adapter<MoveGroupListAdapter.MyViewHolder> {

    /**
     * Not final because opening a folder replaces it; after the first folder opens it holds a list
     * returned by the database helper, no longer the caller's.
     */
    private ArrayList<DBModel_New> list;
    private final Activity ac;
    private final ChangeFolderListener listener;
    private final DBHelper_New dbHelper;
    private final SharedPreferences pref;

    public interface ChangeFolderListener {
        void onChangeFolder(String folderName, DBModel_New model);
    }

    public MoveGroupListAdapter(Activity ac, ArrayList<DBModel_New> list, ChangeFolderListener listener) {
        this.ac = ac;
        this.list = list;
        this.listener = listener;
        dbHelper = new DBHelper_New(ac);
        // The "MyPref" preferences file is read for the password and fingerprint keys.
        pref = ac.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ac).inflate(R.layout.move_item_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DBModel_New dbmn = list.get(position);
        // Locked rows clear the click listener and reset alpha, because the holder may be recycled
        // from a folder or document row.
        if (dbmn.getLock() == 1) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setAlpha(1f);
            holder.txtGroupPage.setText("");
            holder.txtNew.setVisibility(View.GONE);
            Glide.with(ac).load(R.drawable.vec_lock_doc).into(holder.imgThumbnail);
        } else {
            // The type "folder" marks folders; any other type is shown as a document.
            if (dbmn.getType().equals("folder")) {
                holder.itemView.setAlpha(1f);
                holder.txtNew.setVisibility(View.GONE);
                Glide.with(ac).load(R.drawable.ic_folder_fill).into(holder.imgThumbnail);

                // The count arguments follow the folder's place: a top-level folder (mainId 0)
                // passes (id, 0), and a subfolder passes (mainId, id). For example, top-level
                // folder 7 queries (7, 0), and subfolder 9 under it queries (7, 9). " File" is
                // appended to the number.
                holder.txtGroupPage.setText((dbmn.getMainId() == 0 ? dbHelper.getFolderPagesNumber(dbmn.getId(), 0) : dbHelper.getFolderPagesNumber(dbmn.getMainId(), dbmn.getId())) + " " + "File");

                // Only folders can be opened as a move target
                holder.itemView.setOnClickListener(view -> {

                    if (dbmn.getLock() == 1) {

                        // With no stored password (empty by default) the user is sent to
                        // SecureDocumentActivity; otherwise the password dialog is shown, offering
                        // fingerprint if that setting is true. Its callback performs the same
                        // switch as the unlocked branch.
                        if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                            ac.startActivity(new Intent(ac, SecureDocumentActivity.class));
                        } else {
                            Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                                listener.onChangeFolder(dbmn.getName(), dbmn);
                                list.clear();
                                list = dbmn.getMainId() == 0 ? dbHelper.getSubData(dbmn.getId(), 0) : dbHelper.getSubData(dbmn.getMainId(), dbmn.getId());
                                notifyDataSetChanged();
                            });
                        }

                    } else {
                        // The listener gets the folder before the list changes. clear() empties
                        // the current list object, which on the first tap is the caller's own
                        // list. That list is then replaced with the folder's contents: the rows
                        // under (its id, 0) for a top-level folder, under (its mainId, its id)
                        // for a subfolder, as Home lists them.
                        listener.onChangeFolder(dbmn.getName(), dbmn);
                        list.clear();
                        list = dbmn.getMainId() == 0 ? dbHelper.getSubData(dbmn.getId(), 0) : dbHelper.getSubData(dbmn.getMainId(), dbmn.getId());
                        notifyDataSetChanged();
                    }
                });

            } else {
                holder.itemView.setOnClickListener(null);
                // Documents cannot be move targets: they are drawn at half alpha with no click
                // listener.
                holder.itemView.setAlpha(0.5f);
                Glide.with(ac).load(dbmn.getFirstImg()).centerCrop().into(holder.imgThumbnail);
                holder.txtNew.setVisibility(View.GONE);
                // The page count uses the document's own id together with its mainId and subId.
                holder.txtGroupPage.setText((dbHelper.getDocumentPagesNumber(dbmn.getId(), dbmn.getMainId(), dbmn.getSubId())) + " " + "Page");
            }
        }

        // Name and date are set for every row type, locked rows included.
        holder.txtGroupName.setText(dbmn.getName());
        holder.txtGroupDate.setText(dbmn.getDate());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RoundShapeImageview imgThumbnail;
        private final TextView txtNew, txtGroupName, txtGroupDate, txtGroupPage;


        public MyViewHolder(View itemView) {
            super(itemView);
            imgThumbnail = itemView.findViewById(R.id.imgThumbnail);
            txtNew = itemView.findViewById(R.id.txtNew);
            txtGroupName = itemView.findViewById(R.id.txtGroupName);
            txtGroupDate = itemView.findViewById(R.id.txtGroupDate);
            txtGroupPage = itemView.findViewById(R.id.txtGroupPage);

        }

    }

}
