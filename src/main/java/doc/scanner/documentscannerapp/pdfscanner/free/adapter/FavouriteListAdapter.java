/*
 * Shows favourite rows from DBModel_New in a RecyclerView as a grid or a list. A row with no type
 * is an image file, and any other row is a document. Binding draws the thumbnail, the name, and
 * either a size or a page count. A tap writes the chosen row into static state in Constant,
 * MyApplication and FavouriteActivity before starting the next activity, so that state is in place
 * when the next screen opens. A locked document must pass Constant.showPasswordDialog before it
 * opens, and its more button first loads its pages on a background task.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.DocumentPreviewActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FavouriteActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.GroupDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SecureDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

import java.io.File;
import java.util.ArrayList;

public class FavouriteListAdapter extends RecyclerView.Adapter<FavouriteListAdapter.MyViewHolder> {
    private final Activity ac;
    private final ArrayList<DBModel_New> list;
    private final DBHelper_New dbHelper;
    private final SharedPreferences pref;
    private String currentMode;
    /**
     * Clears the three shared bitmap lists in Constant, then starts one Glide bitmap load per
     * favourite. Each callback appends the same Bitmap to all three lists, so the lists fill after
     * the constructor has returned, not during it.
     */
    public FavouriteListAdapter(Activity activity, String mode, ArrayList<DBModel_New> listFav) {
        ac = activity;
        list = listFav;
        currentMode = mode;
        dbHelper = new DBHelper_New(activity);
        pref = ac.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Constant.originalList.clear();
        Constant.cropList.clear();
        Constant.editList.clear();
        for (int i = 0; i < listFav.size(); i++) {
            Glide.with(ac)
                    .asBitmap()
                    .load(listFav.get(i).getImgPath())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Constant.originalList.add(resource);
                            Constant.cropList.add(resource);
                            Constant.editList.add(resource);
                        }
                    });
        }
    }

    @NonNull
    @Override
    public FavouriteListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The grid row is inflated first and replaced only when the mode equals "list", ignoring
        // case, so any other mode string gets the grid layout.
        View view = LayoutInflater.from(ac).inflate(R.layout.favourite_item_grid, parent, false);
        if (currentMode.equalsIgnoreCase("list"))
            view = LayoutInflater.from(ac).inflate(R.layout.favourite_item_list, parent, false);

        return new MyViewHolder(view);
    }

    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DBModel_New dbmn = list.get(position);
        // A null type marks an image-file row: its name and size come from imgName and the file at
        // imgPath, and the date line is hidden.
        if (dbmn.getType() == null) {
            Glide.with(ac).load(dbmn.getImgPath()).centerCrop().placeholder(R.drawable.ic_folder_fill).into(holder.imgThumbnail);
            if (dbmn.getIsNew() == 1)
                holder.txtNew.setVisibility(View.VISIBLE);
            else
                holder.txtNew.setVisibility(View.GONE);
            holder.txtGroupName.setText(dbmn.getImgName());
            holder.txtGroupDate.setVisibility(View.GONE);
            // File.length() is in bytes, and the long division by 1024 drops the remainder before
            // the value becomes a double. For example, 1,572,864 bytes gives 1536.0, which is at
            // least 1024 and shows as "1.50 MB"; 2,047 bytes gives 1.0 and shows as "1.00 KB"; a
            // missing file has length 0 and shows as "0.00 KB".
            double ss = Double.parseDouble(String.valueOf(new File(dbmn.getImgPath()).length() / 1024));
            if (ss >= 1024)
                holder.txtGroupPage.setText(String.format("%.2f MB", ss / 1024));
            else
                holder.txtGroupPage.setText(String.format("%.2f KB", ss));
            // The more button passes the visible size text to FavouriteActivity, so the adapter's
            // Activity must be a FavouriteActivity or the cast fails.
            holder.imgMore.setOnClickListener(view -> {
                Log.d("TAG", "onBindViewHolder: singleclick");
                ((FavouriteActivity) ac).onClickItemMore(position, dbmn, holder.txtGroupPage.getText().toString());
            });
            holder.itemView.setOnClickListener(v -> {
                        // A tap loads the parent document by docId into Constant.currentDBModel
                        // and narrows Constant.currentGroupList_new to this one row, creating the
                        // list if it is null. The flags and extras are all set before
                        // startActivity so they are in place when DocumentPreviewActivity starts.
                        Constant.currentDBModel = dbHelper.getMainDataById(dbmn.getDocId());
                        if (Constant.currentGroupList_new == null)
                            Constant.currentGroupList_new = new ArrayList<>();
                        Constant.currentGroupList_new.clear();
                        Constant.currentGroupList_new.add(dbmn);
                        FavouriteActivity.isFromFavourite = true;
                        Intent intent = new Intent(ac, DocumentPreviewActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("selectedPosition", position);
                        FavouriteActivity.isSinglefavourite = true;
                        ac.startActivity(intent);
                    }
            );
        } else {
            // Locked documents show the lock drawable instead of a page and never show the new
            // badge; unlocked ones use firstImg, or the folder icon when firstImg is null or
            // empty.
            if (dbmn.getLock() == 1) {
                holder.txtNew.setVisibility(View.GONE);
                Glide.with(ac).load(R.drawable.vec_lock_doc).into(holder.imgThumbnail);
            } else {
                if (dbmn.getFirstImg() != null && !dbmn.getFirstImg().isEmpty()) {
                    Glide.with(ac).load(dbmn.getFirstImg()).centerCrop().into(holder.imgThumbnail);
                } else {
                    Glide.with(ac).load(R.drawable.ic_folder_fill).into(holder.imgThumbnail);
                }
                if (dbmn.getIsNew() == 1)
                    holder.txtNew.setVisibility(View.VISIBLE);
                else
                    holder.txtNew.setVisibility(View.GONE);
            }

            Log.d("TAG", "onBindViewHolder: " + dbmn.getName());
            holder.txtGroupName.setText(dbmn.getName());
            holder.txtGroupDate.setVisibility(View.VISIBLE);
            holder.txtGroupDate.setText(dbmn.getDate());
            // The page count is queried from DBHelper_New on every bind with the row's id, mainId
            // and subId, and shown as, for example, "3 Page".
            holder.txtGroupPage.setText(dbHelper.getDocumentPagesNumber(dbmn.getId(), dbmn.getMainId(), dbmn.getSubId()) + " Page");

            holder.imgMore.setOnClickListener(view -> {
                Log.d("TAG", "onBindViewHolder: ");

                // The more button runs the AsyncTask, so the page list is loaded off the main
                // thread before the options menu opens; the page label's current text is passed as
                // sizes.
                new getAllImagesFromDocument(position, dbmn, dbmn.getName(), dbmn.getDate(), Constant.currentGroupPages,
                        holder.txtGroupPage.getText().toString()).execute();
            });
            holder.itemView.setOnClickListener(v -> {
                // With no saved password, a locked document opens SecureDocumentActivity instead.
                // Otherwise the dialog's success callback pushes the row and opens
                // GroupDocumentActivity; this path passes no current_group extra.
                if (dbmn.getLock() == 1) {
                    if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                        ac.startActivity(new Intent(ac, SecureDocumentActivity.class));
                    } else {
                        boolean isFingerprintEnable = pref.getBoolean(Constant.KEY_FINGERPRINT, false);
                        Constant.showPasswordDialog(ac, isFingerprintEnable, () -> {
                            putOnStack(dbmn);
                            Intent intent = new Intent(ac, GroupDocumentActivity.class);
                            ac.startActivity(intent);
                        });

                    }
                } else {
                    putOnStack(dbmn);
                    Intent intent = new Intent(ac, GroupDocumentActivity.class);
                    // The name is read through getAdapterPosition() at tap time, not through the
                    // position captured at bind.
                    intent.putExtra("current_group", list.get(holder.getAdapterPosition()).getName());
                    ac.startActivity(intent);
                }
            });
        }


    }

    /**
     * Puts a favourite on the open-document stack as Home puts it, whose depth picks the row's
     * table in GroupDocumentActivity: a document inside a folder lies one level deep. docId is
     * copied from id so that code reading currentDBModel.getDocId() gets this document.
     * FavouriteActivity puts Home's own path back when it closes.
     */
    public static void putOnStack(DBModel_New dbmn) {
        dbmn.setDocId(dbmn.getId());
        MyApplication.clickList.clear();
        // A non-zero mainId adds the same object twice, so the stack depth is 2; for example,
        // mainId 5 gives [dbmn, dbmn], while mainId 0 gives [dbmn], depth 1.
        if (dbmn.getMainId() != 0)
            MyApplication.clickList.add(dbmn);
        MyApplication.clickList.add(dbmn);
        Constant.currentDBModel = dbmn;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Loads a document's pages into Constant.currentGroupList_new on a background thread. It then
     * opens FavouriteActivity's options menu for the row on the main thread, behind the same
     * password gate a tap uses.
     */
    private class getAllImagesFromDocument extends AsyncTask<Void, Void, Void> {
        int position;
        DBModel_New dbModel;
        String name, date, fileNum, sizes;
        private AlertDialog dialog;

        public getAllImagesFromDocument(int position, DBModel_New dbModel, String name, String date, String currentGroupPages, String sizes) {
            this.position = position;
            this.dbModel = dbModel;
            this.name = name;
            this.date = date;
            this.fileNum = currentGroupPages;
            this.sizes = sizes;
            Log.d("TAG", "getAllImagesFromDocument: " + dbModel.getId());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The old shared list is emptied before the reference is replaced by the list from
            // getDocuments, so any code still holding the previous list object sees it empty.
            Constant.currentGroupList_new.clear();
            // The pages load by the row's own id, whatever the open-document stack holds.
            Constant.currentGroupList_new = dbHelper.getDocuments(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after the load, so the menu opens with the pages already in
            // place. A locked row with no saved password goes to SecureDocumentActivity, and the
            // menu is not shown.
            if (dbModel.getLock() == 1) {
                if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                    ac.startActivity(new Intent(ac, SecureDocumentActivity.class));
                } else {
                    boolean isFingerprintEnable = pref.getBoolean(Constant.KEY_FINGERPRINT, false);
                    Constant.showPasswordDialog(ac, isFingerprintEnable, () ->
                            ((FavouriteActivity) ac).onClickItemMore(position, dbModel, sizes));

                }
            } else {
                Log.d("TAG", "onPostExecute: ");
                ((FavouriteActivity) ac).onClickItemMore(position, dbModel, sizes);

            }
        }
    }

    /**
     * The same holder serves both the grid and the list layout, so each layout is looked up by
     * these shared ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RoundShapeImageview imgThumbnail;
        private final TextView txtNew;
        private final TextView txtGroupName;
        private final TextView txtGroupDate;
        private final TextView txtGroupPage;
        private final ImageView imgMore;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgThumbnail = itemView.findViewById(R.id.imgThumbnail);
            txtNew = itemView.findViewById(R.id.txtNew);
            // The new badge starts hidden; binding shows it only for unlocked rows whose isNew is
            // 1.
            txtNew.setVisibility(View.GONE);
            txtGroupName = itemView.findViewById(R.id.txtGroupName);
            txtGroupDate = itemView.findViewById(R.id.txtGroupDate);
            txtGroupPage = itemView.findViewById(R.id.txtGroupPage);
            imgMore = itemView.findViewById(R.id.imgMore);

        }
    }

}
