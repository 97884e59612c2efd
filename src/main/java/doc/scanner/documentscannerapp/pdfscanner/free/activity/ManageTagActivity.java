/*
 * Lets the user view, add, rename, delete and drag-reorder tags, which are kept as one
 * comma-joined uppercase string in shared preferences. init parses that string into tagList, and
 * the inner adapter renders it with positions equal to list indices. Dialogs and drag callbacks
 * change tagList in place, and each change writes the whole list back through saveTag. Rename also
 * passes the old and new names to DBHelper_New.updateFolderDocTag. A hint banner slides in one
 * second after start and slides out three seconds later.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityManageTagBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemMoveCallbackManageTags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ManageTagActivity extends BaseActivity {
    /**
     * The activity itself, used as the context for dialogs, toasts, inflation and the database
     * helper.
     */
    private Activity ac;
    private ActivityManageTagBinding binding;
    /**
     * Ordered tag names shown by the adapter. Every entry is uppercase, because the stored string
     * is uppercased on load and new or renamed names are uppercased before they are added.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private SharedPreferences pref;
    private TagListAdapter adp;
    private DBHelper_New dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManageTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ac = this;
        dbHelper = new DBHelper_New(ac);
        pref = ac.getSharedPreferences("mypref", Context.MODE_PRIVATE);

        init();
        controlListener();
    }

    private void init() {
        String tagDefString = pref.getString(Constant.KEY_TAG_LIST, Constant.DEFAULT_TAG_LIST);
        // An empty stored string is special-cased because "".split(",") would give one empty tag.
        // Example: "work,Home" becomes ["WORK", "HOME"].
        String[] capTagString = tagDefString.isEmpty() ? new String[0] : tagDefString.toUpperCase().split(",");
        // The result is copied into an ArrayList because Arrays.asList is fixed-size, and the add
        // and remove calls later would throw on it.
        tagList = new ArrayList<>(Arrays.asList(capTagString));
        adp = new TagListAdapter();
        binding.mRecyclerView.setAdapter(adp);
        // The adapter is handed to the callback as its ItemTouchHelperContract, so drags reach
        // onRowMoved and onRowClear below.
        ItemMoveCallbackManageTags callback = new ItemMoveCallbackManageTags(adp);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.mRecyclerView);

        Animation slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideUpAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The banner is hidden once its slide-up ends, so it no longer takes up space in
                // the layout.
                binding.txtInfo.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        Animation slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        // Timeline: at 1 s the banner appears and the list shifts down 130 px over 500 ms to make
        // room for it. At 4 s, 3000 ms after the first step, the banner slides up and the list
        // returns to 0.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.txtInfo.setVisibility(View.VISIBLE);
            binding.mRecyclerView.animate().translationY(130.0f).setDuration(500);
            binding.txtInfo.startAnimation(slideDownAnim);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                binding.txtInfo.startAnimation(slideUpAnim);
                binding.mRecyclerView.animate().translationY(0.0f).setDuration(500);
            }, 3000);
        }, 1000);
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(view -> {
            finish();
        });
        binding.imgAdd.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("manage_tag_addtag_click", false);
            showAddTagDialog();
        });
    }

    private void showAddTagDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View childView = inflater.inflate(R.layout.dialog_add_tag, null);
        builder.setView(childView);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        // The views are looked up on the dialog after show(), because an AlertDialog builds its
        // content view when it is shown.
        EditText edtTagName = (EditText) dialog.findViewById(R.id.edtTagName);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtDone = (TextView) dialog.findViewById(R.id.txtDone);
        txtCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        txtDone.setOnClickListener(view -> {
            // The name is uppercased so the duplicate check compares against the uppercase list;
            // "work" matches an existing "WORK".
            String tagName = edtTagName.getText().toString().toUpperCase();
            // Commas are rejected because saveTag uses them as the separator; "A,B" would reload
            // as two tags. In this case the dialog stays open so the name can be corrected.
            if (tagName.isEmpty() || tagName.contains(",")) {
                Toast.makeText(ac, "Tag name cannot be empty or contain a comma", Toast.LENGTH_SHORT).show();
            } else if (tagList.contains(tagName)) {
                Toast.makeText(ac, "Tag with same name already added", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } else {
                tagList.add(tagName);
                // Only the appended last row is announced to the adapter.
                adp.notifyItemInserted(tagList.size() - 1);
                saveTag();
                dialog.dismiss();
            }
        });
    }

    private void showRenameTagDialog(int pos) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View childView = inflater.inflate(R.layout.dialog_add_tag, null);
        builder.setView(childView);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        EditText edtTagName = (EditText) dialog.findViewById(R.id.edtTagName);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView txtDone = (TextView) dialog.findViewById(R.id.txtDone);
        edtTagName.setText(tagList.get(pos).toUpperCase());
        txtCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        txtDone.setOnClickListener(view -> {
            String tagName = edtTagName.getText().toString().toUpperCase();
            if (tagName.isEmpty() || tagName.contains(",")) {
                Toast.makeText(ac, "Tag name cannot be empty or contain a comma", Toast.LENGTH_SHORT).show();
                return;
            }
            // The duplicate test is skipped when the name is unchanged, so confirming without an
            // edit still goes through and rewrites the same value.
            if (!tagName.equals(tagList.get(pos).toUpperCase()) && tagList.contains(tagName)) {
                Toast.makeText(ac, "Tag with same name already added", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            // The database is updated first, while tagList.get(pos) still holds the old name that
            // the update needs.
            dbHelper.updateFolderDocTag(tagList.get(pos).toUpperCase(), tagName);
            tagList.set(pos, tagName);
            adp.notifyItemChanged(pos);
            saveTag();
            dialog.dismiss();
        });
    }

    /**
     * Joins tagList with commas and no trailing separator, so [WORK, HOME] becomes "WORK,HOME". An
     * empty list stores "", which init reads back as no tags. apply() writes asynchronously.
     */
    private void saveTag() {
        StringBuilder tagString = new StringBuilder();
        for (int i = 0; i < tagList.size(); i++) {
            tagString.append(tagList.get(i));
            if (i != tagList.size() - 1) {
                tagString.append(",");
            }
        }
        pref.edit().putString(Constant.KEY_TAG_LIST, tagString.toString()).apply();
    }

    /**
     * pos is fixed when the sheet opens, and both actions use that index.
     */
    private void showMoreDialog(int pos) {
        BottomSheetDialog dialog = new BottomSheetDialog(ac);
        dialog.setContentView(R.layout.bottomsheet_tag_more);
        TextView txtTagName = dialog.findViewById(R.id.txtTagName);
        RelativeLayout relativeRename = dialog.findViewById(R.id.relativeRename);
        RelativeLayout relativeDelete = dialog.findViewById(R.id.relativeDelete);
        txtTagName.setText(tagList.get(pos));
        relativeRename.setOnClickListener(view -> {
            showRenameTagDialog(pos);
            dialog.dismiss();
        });
        relativeDelete.setOnClickListener(view -> {
            tagList.remove(pos);
            adp.notifyItemRemoved(pos);
            // Rebinds the rows after the removed one, whose indices each dropped by one.
            adp.notifyItemRangeChanged(pos, tagList.size());
            saveTag();
            dialog.dismiss();
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Reads tagList directly, so every change to that list must be followed by a notify call.
     */
    private class TagListAdapter extends RecyclerView.Adapter<MyViewHolder> implements ItemMoveCallbackManageTags.ItemTouchHelperContract {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ac).inflate(R.layout.item_manage_tags, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.txtTag.setText(tagList.get(position));
            holder.imgMore.setOnClickListener(view -> {
                // The position is read at click time rather than captured at bind time, because
                // drags and deletes shift rows after binding. NO_POSITION means the row is being
                // removed.
                int clickedPos = holder.getAdapterPosition();
                if (clickedPos != RecyclerView.NO_POSITION) {
                    showMoreDialog(clickedPos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tagList.size();
        }

        @Override
        public void onRowMoved(int fromPosition, int toPosition) {
            // Adjacent swaps carry the item to toPosition and shift the items in between by one.
            // Example: [A,B,C] moved from 0 to 2 becomes [B,C,A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(tagList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(tagList, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onRowSelected(MyViewHolder myViewHolder) {

        }

        @Override
        public void onRowClear(MyViewHolder myViewHolder) {
            notifyDataSetChanged();
            saveTag();
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtTag;
        private final ImageView imgMore;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTag = itemView.findViewById(R.id.txtTag);
            imgMore = itemView.findViewById(R.id.imgMore);
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows the one-time interstitial and passes finish as the callback.
        Extensions.INSTANCE.showOnceInterstitialAd(this, this::finish);
    }
}
