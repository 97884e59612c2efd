/*
 * Lists folder groups from the DBModel table in a RecyclerView, reusing the favourite row layouts
 * to show each group's first image, date and page count. A tap opens GroupDocumentActivity with
 * the group name as current_group. A locked group first needs the password dialog, or opens
 * SecureDocumentActivity when no password is saved yet.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.GroupDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SecureDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel;

import java.util.ArrayList;
import java.util.Date;

public class FolderGroupListAdapter extends RecyclerView.Adapter<FolderGroupListAdapter.MyViewHolder>{
    private final Activity ac;
    private final ArrayList<DBModel> list;
    private final DBHelper dbHelper;
    private final SharedPreferences pref;
    private String currentMode;
    private String thisDate,compareDate;
    private Date todayDate;

    /**
     * The caller's list is kept by reference, so later changes to it appear after a notify call.
     */
    public FolderGroupListAdapter(Activity activity, String grid, ArrayList<DBModel> groupLists) {
        ac = activity;
        list = groupLists;
        currentMode = grid;
        dbHelper = new DBHelper(activity);
        pref = ac.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike FavouriteListAdapter, the list layout is the default here, and only the exact,
        // case-sensitive string "grid" switches to the grid layout.
        View view = LayoutInflater.from(ac).inflate(R.layout.favourite_item_list, parent, false);
        if (currentMode.equals("grid"))
            view = LayoutInflater.from(ac).inflate(R.layout.favourite_item_grid, parent, false);

        return new MyViewHolder(view);
    }

    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DBModel model = list.get(position);

            // The lock flag is a string compared with "yes", ignoring case, so a null flag throws
            // here. The new badge is set to hidden in every branch, because this holder leaves the
            // badge's visibility to binding.
            if (model.getGroup_lock().equalsIgnoreCase("yes")) {
                holder.txtNew.setVisibility(View.GONE);
                Glide.with(ac).load(R.drawable.vec_lock_doc).into(holder.imgThumbnail);
            } else {
                if (model.getGroup_first_img() != null && !model.getGroup_first_img().isEmpty()) {
                    Glide.with(ac).load(model.getGroup_first_img()).centerCrop().into(holder.imgThumbnail);
                    holder.txtNew.setVisibility(View.GONE);
                } else {
                    holder.txtNew.setVisibility(View.GONE);
                    Glide.with(ac).load(R.drawable.ic_folder_fill).into(holder.imgThumbnail);
                }
            }

            holder.txtGroupName.setText(model.getName());
            holder.txtGroupDate.setText(model.getDate());
            // Pages are counted by the group name with every space removed, so "My Scans 2" is
            // looked up as "MyScans2" and shown as, for example, "4 Page".
            holder.txtGroupPage.setText(dbHelper.getGroupPagesNumber(model.getName().replace(" ", "")) + " Page");

            holder.imgMore.setOnClickListener(view -> {
            });
            holder.itemView.setOnClickListener(v -> {
                        // The lock is checked again at tap time on the model captured at bind. A
                        // passed password check opens the same screen with the same extra as the
                        // unlocked branch.
                        if (model.getGroup_lock().equalsIgnoreCase("yes")) {
                            if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                                ac.startActivity(new Intent(ac, SecureDocumentActivity.class));
                            } else {
                                boolean isFingerprintEnable = pref.getBoolean(Constant.KEY_FINGERPRINT, false);
                                Constant.showPasswordDialog(ac, isFingerprintEnable, () -> {
                                    Intent intent = new Intent(ac, GroupDocumentActivity.class);
                                    intent.putExtra("current_group", model.getName());
                                    ac.startActivity(intent);
                                });

                            }
                        } else {
                            Intent intent = new Intent(ac, GroupDocumentActivity.class);
                            intent.putExtra("current_group", model.getName());
                            ac.startActivity(intent);
                        }
                    }
            );

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the shared ids in whichever favourite layout was inflated; unlike
     * FavouriteListAdapter's holder, it does not hide txtNew when created.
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
            txtGroupName = itemView.findViewById(R.id.txtGroupName);
            txtGroupDate = itemView.findViewById(R.id.txtGroupDate);
            txtGroupPage = itemView.findViewById(R.id.txtGroupPage);
            imgMore = itemView.findViewById(R.id.imgMore);

        }
    }
}
