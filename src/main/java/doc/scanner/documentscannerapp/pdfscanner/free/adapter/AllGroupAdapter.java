/*
 * Binds document and folder rows from DBModel_New entries into a RecyclerView, and picks a list or
 * grid row layout once from the mode string given at construction. Each bind chooses one of three
 * looks in priority order (locked, folder, then document) and asks DBHelper_New for the page or
 * file count shown under the name. A row tap on a locked entry goes through a password step before
 * it reaches HomeFragment.clickOnListItem, while the more button calls
 * HomeFragment.clickOnListMore directly; both first store a count string in
 * Constant.currentGroupPages. A static helper scales a bitmap to fit inside a box.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SecureDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.HomeFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

import java.util.ArrayList;
import java.util.Date;

public class AllGroupAdapter extends RecyclerView.Adapter<AllGroupAdapter.ViewHolder> {
    public Activity ac;
    public ArrayList<DBModel_New> arrayList;
    String compare_date, thisDate, matchdate;
    Date todayDate;
    /**
     * Fixed for the adapter's lifetime, so showing the other layout needs a new adapter; it is
     * compared case-insensitively against "list".
     */
    private final String current_mode;
    private final DBHelper_New db;
    private final SharedPreferences pref;

    private final HomeFragment homeFragment;

    public AllGroupAdapter(Activity activity, ArrayList<DBModel_New> arrayList, String str, DBHelper_New db, HomeFragment homeFragment) {
        this.ac = activity;
        this.arrayList = arrayList;
        this.current_mode = str;
        this.db = db;
        this.homeFragment = homeFragment;
        todayDate = new Date();
        // Private preferences file (mode 0) from which the click handler reads the stored password
        // and the fingerprint flag.
        pref = activity.getSharedPreferences("MyPref", 0);
    }

    /**
     * Takes the given list by reference rather than copying it and redraws every row, so later
     * changes to that list appear on the next bind.
     */
    public void filterList(ArrayList<DBModel_New> filteredList) {
        this.arrayList = filteredList;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Any mode other than "list", in any letter case, gets the grid layout.
        if (current_mode.equalsIgnoreCase("list")) {
            view = LayoutInflater.from(ac).inflate(R.layout.group_item_list, viewGroup, false);
        } else {
            view = LayoutInflater.from(ac).inflate(R.layout.group_item_grid, viewGroup, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        DBModel_New DBModel = arrayList.get(position);
        // The lock check comes before the type check, so a locked folder also shows the lock image
        // and an empty count. Each branch sets both images and card_top explicitly, so a recycled
        // holder keeps nothing from its previous row.
        if (DBModel.getLock() == 1) {
            // The isNew check after the branches sets tx_new again for every row, so this value is
            // replaced.
            viewHolder.tx_new.setVisibility(View.GONE);
            viewHolder.iv_group_folder_img.setVisibility(View.GONE);
            viewHolder.iv_group_first_img.setVisibility(View.VISIBLE);
            if (current_mode.equalsIgnoreCase("list")) {
                // card_top shows in list mode for locked and document rows, and in grid mode for
                // folder rows.
                viewHolder.card_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.card_top.setVisibility(View.GONE);
            }
            viewHolder.tv_group_pagenum.setText("");
            Glide.with(ac).load(R.drawable.vec_lock_doc).into(viewHolder.iv_group_first_img);
        } else if (DBModel.getType().equals("folder")) {
            viewHolder.iv_group_folder_img.setImageResource(R.drawable.ic_folder_fill);
            viewHolder.iv_group_folder_img.setVisibility(View.VISIBLE);
            viewHolder.iv_group_first_img.setVisibility(View.GONE);
            if (current_mode.equalsIgnoreCase("list")) {
                viewHolder.card_top.setVisibility(View.GONE);
            } else {
                viewHolder.card_top.setVisibility(View.VISIBLE);
            }
            // The folder count query pairs its ids differently depending on the shared
            // MyApplication.clickList: (mainId, id) when it has entries, (id, subId) when it is
            // empty.
            if (MyApplication.clickList.size() > 0) {
                viewHolder.tv_group_pagenum.setText(db.getFolderPagesNumber(DBModel.getMainId(), DBModel.getId()) + " File");
            } else
                viewHolder.tv_group_pagenum.setText(db.getFolderPagesNumber(DBModel.getId(), DBModel.getSubId()) + " File");
        } else {
            viewHolder.iv_group_folder_img.setVisibility(View.GONE);
            viewHolder.iv_group_first_img.setVisibility(View.VISIBLE);
            if (current_mode.equalsIgnoreCase("list")) {
                viewHolder.card_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.card_top.setVisibility(View.GONE);
            }
            // Loads the first image as a bitmap scaled to 100 by 100 with the disk cache off, so
            // each load decodes from the source again.
            ac.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(ac).asBitmap().load(DBModel.getFirstImg()).apply(new RequestOptions().override(100, 100).diskCacheStrategy(DiskCacheStrategy.NONE)).into(viewHolder.iv_group_first_img);
                }
            });
            // Document rows get a " Page" suffix here, while the click handlers below build the
            // same count with " File".
            viewHolder.tv_group_pagenum.setText(db.getDocumentPagesNumber(DBModel.getId(), DBModel.getMainId(), DBModel.getSubId()) + " Page");
        }
        if (DBModel.getIsNew() == 1) {
            viewHolder.tx_new.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tx_new.setVisibility(View.GONE);
        }
        viewHolder.tv_group_name.setText(DBModel.getName());
        viewHolder.tv_group_date.setText(DBModel.getDate());
        viewHolder.rl_group.setOnClickListener(view -> {
            // The count is queried at tap time, not bind time, so it reflects the database at that
            // moment.
            Constant.currentGroupPages = db.getDocumentPagesNumber(DBModel.getId(), DBModel.getMainId(), DBModel.getSubId()) + " File";
            if (DBModel.getLock() == 1) {
                // With no password stored yet, a tap on a locked entry opens
                // SecureDocumentActivity instead of the entry. Otherwise the dialog is given
                // clickOnListItem as its callback and offers fingerprint when KEY_FINGERPRINT is
                // true.
                if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                    ac.startActivity(new Intent(ac, SecureDocumentActivity.class));
                } else {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> homeFragment.clickOnListItem(position, DBModel));
                }
            } else {
                homeFragment.clickOnListItem(position, DBModel);
            }
        });
        viewHolder.iv_group_more.setOnClickListener(view -> {
            // NO_POSITION means the holder is no longer tied to an item, for example after a
            // removal before the next layout; returning here keeps arrayList from being indexed
            // with -1.
            if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Log.d("TAG", "onBindViewHolder: " + arrayList.get(viewHolder.getAdapterPosition()).getId());
            Constant.currentGroupPages = db.getDocumentPagesNumber(DBModel.getId(), DBModel.getMainId(), DBModel.getSubId()) + " File";
            homeFragment.clickOnListMore(position, arrayList.get(viewHolder.getAdapterPosition()), DBModel.getName(), DBModel.getDate(), Constant.currentGroupPages);
        });

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_group;
        ImageView iv_group_first_img;
        TextView tv_group_name, tv_group_date, tv_group_pagenum, tx_new;
        ImageView iv_group_more;
        ImageView iv_group_folder_img;
        LinearLayout main_layout, linearLayout;
        RelativeLayout r2;
        CardView card_top;

        public ViewHolder(View view) {
            super(view);
            rl_group = (RelativeLayout) view.findViewById(R.id.rl_group);
            tx_new = (TextView) view.findViewById(R.id.tx_new);
            iv_group_first_img = (ImageView) view.findViewById(R.id.iv_group_first_img);
            tv_group_name = (TextView) view.findViewById(R.id.tv_group_name);
            tv_group_date = (TextView) view.findViewById(R.id.tv_group_date);
            iv_group_more = (ImageView) view.findViewById(R.id.iv_group_more);
            iv_group_folder_img = (ImageView) view.findViewById(R.id.iv_group_folder_img);
            tv_group_pagenum = (TextView) view.findViewById(R.id.tv_group_page);
            main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
            r2 = (RelativeLayout) view.findViewById(R.id.r2);
            card_top = (CardView) view.findViewById(R.id.ll_top);
        }
    }


    /**
     * Scales by the smaller of the two ratios, so the result fits inside width by height and keeps
     * its aspect ratio. For example, 400x200 into 100x100 gives min(0.25, 0.5) = 0.25 and a 100x50
     * thumbnail. Filtered scaling (true) smooths the downscaled pixels.
     */
    public static Bitmap createThumbnail(Bitmap bitmap, int width, int height) {

        // Calculate the scale factor based on the original image and the desired thumbnail size
        float scaleFactor = Math.min(
                (float) width / bitmap.getWidth(),
                (float) height / bitmap.getHeight()
        );

        // Get the scaled width and height of the thumbnail
        int scaledWidth = Math.round(bitmap.getWidth() * scaleFactor);
        int scaledHeight = Math.round(bitmap.getHeight() * scaleFactor);

        // Create the thumbnail bitmap using the calculated scale factor
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

}
