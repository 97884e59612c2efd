/*
 * Drag-and-drop page reordering over the shared page lists held in Constant. init snapshots those
 * lists and hands the adapter to an ItemTouchHelper; drags land in ImageListAdapter.onRowMoved,
 * which applies each move to the shared lists at once. Save returns a permutation built by
 * matching the snapshot bitmaps against the reordered cropList, while Back copies the snapshots
 * back. Across recreation, onSaveInstanceState stores that permutation and restoreSnapshot inverts
 * it, so Back still restores the first order. init must run before restoreSnapshot, because
 * restoreSnapshot overwrites the copies that init fills from the already reordered lists.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityRearrangeDocumentBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemMoveCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Lets the user drag pages into a new order. Each move is applied at once to
 * Constant.originalList, cropList and editList with the same indices, so index i names the same
 * page in all three, and Constant.selectedPosList's filter codes move with them. The three lists
 * must be the same length, or a swap throws IndexOutOfBoundsException.
 */
public class RearrangePageActivity extends BaseActivity {

    /**
     * Copies of the shared lists as they were when the screen opened. They are refilled in init,
     * and rebuilt from the saved order when the screen is recreated.
     */
    private final ArrayList<Bitmap> tempOriginalList = new ArrayList<>();
    private final ArrayList<Bitmap> tempCropList = new ArrayList<>();
    private final ArrayList<Bitmap> tempEditList = new ArrayList<>();
    /**
     * Keys are page indices in the first order and values are filter codes; a page with no entry
     * had no filter code.
     */
    private final HashMap<Integer, Integer> tempSelectedPosList = new HashMap<>();
    private ActivityRearrangeDocumentBinding binding;
    private Activity ac;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRearrangeDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        // Restoring after init matters: init copies the current, possibly reordered, lists, and
        // only the saved permutation can recover the order the screen opened with.
        if (savedInstanceState != null) restoreSnapshot(savedInstanceState.getIntArray("to"));
        controlListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int[] to = new int[tempCropList.size()];
        // indexOf finds each snapshot bitmap in the reordered list, so to[i] is the new index of
        // the page first at i. For example, pages A,B,C reordered to C,A,B give to = [1,2,0].
        for (int i = 0; i < to.length; i++) to[i] = Constant.cropList.indexOf(tempCropList.get(i));
        outState.putIntArray("to", to);
    }

    /** Rebuilds the copies in their first order from the current lists and each page's new index. */
    private void restoreSnapshot(int[] to) {
        // A missing array means no earlier save, and a length that differs from the current lists
        // means the indices no longer line up, so the copies from init are kept.
        if (to == null || to.length != Constant.cropList.size()) return;
        tempOriginalList.clear();
        tempCropList.clear();
        tempEditList.clear();
        tempSelectedPosList.clear();
        for (int i = 0; i < to.length; i++) {
            // Reading each current list at to[i] puts back the page that was first at i. With to =
            // [1,2,0] and cropList C,A,B, the reads are A, B, C.
            tempOriginalList.add(Constant.originalList.get(to[i]));
            tempCropList.add(Constant.cropList.get(to[i]));
            tempEditList.add(Constant.editList.get(to[i]));
            Integer f = Constant.selectedPosList.get(to[i]);
            // Only pages that had a filter code get one back, so absent entries stay absent.
            if (f != null) tempSelectedPosList.put(i, f);
        }
    }

    private void init() {
        // The adapter inflates its rows through ac.
        ac = this;
        // Back gives the caller the default RESULT_CANCELED and puts the shared lists back as they
        // were.
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        tempOriginalList.clear();
        tempCropList.clear();
        tempEditList.clear();
        Extensions.INSTANCE.settingStatusBarColor(this);
        tempOriginalList.addAll(Constant.originalList);
        tempCropList.addAll(Constant.cropList);
        tempEditList.addAll(Constant.editList);
        tempSelectedPosList.clear();
        tempSelectedPosList.putAll(Constant.selectedPosList);
        final ImageListAdapter imageListAdapter = new ImageListAdapter();
        binding.mRecyclerView.setAdapter(imageListAdapter);
        // The adapter is the contract handed to ItemMoveCallback, so drags reach onRowMoved.
        ItemMoveCallback callback = new ItemMoveCallback(imageListAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.mRecyclerView);

        Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);
        slide_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the hint from layout at the end of the slide keeps it from taking space
                // once the list has moved back up.
                binding.txtInfo.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);

        // Briefly show the info hint, then slide it away again
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.txtInfo.setVisibility(View.VISIBLE);
            binding.mRecyclerView.animate()
                    .translationY(130)
                    .setDuration(500);

            binding.txtInfo.startAnimation(slide_down);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                binding.txtInfo.startAnimation(slide_up);
                binding.mRecyclerView.animate()
                        .translationY(0)
                        .setDuration(500);
            }, 3000);
        }, 1000);

    }

    private void controlListener() {


        binding.mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        binding.imgSave.setOnClickListener(view -> {
            Intent a = new Intent();
            // The new order is in the Constant lists. The intent carries "to", each page's new
            // index by its index before, so the caller moves what it keeps by index with the pages.
            int[] to = new int[tempCropList.size()];
            // This is the same mapping onSaveInstanceState builds, so the shared lists and the
            // intent agree on the new order.
            for (int i = 0; i < to.length; i++) to[i] = Constant.cropList.indexOf(tempCropList.get(i));
            a.putExtra("to", to);
            setResult(RESULT_OK, a);
            finish();
        });
    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The lists are cleared and refilled in place rather than reassigned, so any other
            // holder of these list objects sees the restored order.
            Constant.originalList.clear();
            Constant.originalList.addAll(tempOriginalList);
            Constant.cropList.clear();
            Constant.cropList.addAll(tempCropList);
            Constant.editList.clear();
            Constant.editList.addAll(tempEditList);
            Constant.selectedPosList.clear();
            Constant.selectedPosList.putAll(tempSelectedPosList);
            finish();
        }
    };

    /** Swaps two pages' filter codes, as Collections.swap does for the bitmap lists. */
    private static void swapFilters(int i, int j) {
        // Both keys are removed before either is written, so a code can't overwrite its partner. A
        // code present on only one side simply moves: {2:5} after swapping 2 and 3 becomes {3:5}.
        Integer a = Constant.selectedPosList.remove(i), b = Constant.selectedPosList.remove(j);
        if (b != null) Constant.selectedPosList.put(i, b);
        if (a != null) Constant.selectedPosList.put(j, a);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView txtPageNo;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            txtPageNo = itemView.findViewById(R.id.txtPageNo);


        }
    }


    private class ImageListAdapter extends RecyclerView.Adapter<MyViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =
                    LayoutInflater.from(RearrangePageActivity.this.ac)
                            .inflate(R.layout.item_rearrange_document, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.img.setImageBitmap(Constant.editList.get(position));
            // Pages one to nine get a leading zero: position 0 shows "01", 8 shows "09" and 9
            // shows "10".
            if (position <= 8) {
                holder.txtPageNo.setText("0" + (position + 1));
            } else {
                holder.txtPageNo.setText(String.valueOf(position + 1));
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from editList alone, so the three lists must keep the same length
            // for the swaps in onRowMoved to stay in range.
            return Constant.editList.size();
        }

        @Override
        public void onRowMoved(int fromPosition, int toPosition) {
            if (fromPosition < toPosition) {
                // Adjacent swaps carry the dragged page step by step, which shifts the pages
                // between it by one. Moving index 1 to 3 in A,B,C,D gives A,C,B,D and then
                // A,C,D,B.
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(Constant.originalList, i, i + 1);
                    Collections.swap(Constant.cropList, i, i + 1);
                    Collections.swap(Constant.editList, i, i + 1);
                    swapFilters(i, i + 1);
                }

            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(Constant.originalList, i, i - 1);
                    Collections.swap(Constant.cropList, i, i - 1);
                    Collections.swap(Constant.editList, i, i - 1);
                    swapFilters(i, i - 1);
                }
            }
            // notifyItemMoved keeps the drag animation. The page numbers of the shifted rows stay
            // stale until onRowClear rebinds every row.
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onRowSelected(MyViewHolder myViewHolder) {


        }

        @Override
        public void onRowClear(MyViewHolder myViewHolder) {
            // Rebinding every row once the drag ends renumbers all pages from their final
            // positions.
            notifyDataSetChanged();

        }
    }


}
