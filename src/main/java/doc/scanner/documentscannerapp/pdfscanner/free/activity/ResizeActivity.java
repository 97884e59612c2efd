/*
 * Lets the user preview each page in Constant.editList, reshape every page to one of eleven page
 * formats, and write the reshaped pages back. The pager has swiping turned off and is moved by
 * previous and next buttons. It binds one view holder per page and records it in holderList under
 * its position. Format picks, pinch zoom and saving all walk holderList by index from 0 to size-1,
 * so they reach only pages already bound. Picking a format rewrites the ratio of every recorded
 * page box. Saving renders each box to a bitmap in the background, replaces editList with those
 * bitmaps, and finishes with RESULT_OK.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.ResizeAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityResizeBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ViewpagerItemResizeBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.util.ArrayList;
import java.util.HashMap;

public class ResizeActivity extends BaseActivity implements ResizeAdapter.ResizeListener {
    private ActivityResizeBinding binding;
    private Activity ac;
    /**
     * Icons for the format picker. Index i here, in resizeListString and in the switch of
     * onResizes all name the same format, so the three must stay in the same order.
     */
    private final ArrayList<Integer> resizeList = new ArrayList<>();
    private final ArrayList<String> resizeListString = new ArrayList<>();
    /**
     * Back finishes without saving, so Constant.editList keeps the pages it had on entry and no
     * result is set here.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * One zoom factor shared by every page, kept between 0.1 and 1 by ScaleListener.
     */
    private float mScaleFactor = 1.0f;
    /**
     * Maps a page position to its bound view holder. onBindViewHolder fills it, and constructing
     * PreviewPagerAdapter replaces it with a fresh map.
     */
    private HashMap<Integer, PreviewPagerAdapter.PreviewPagerViewHolder> holderList = new HashMap<>();
    PreviewPagerAdapter previewPagerAdapter;
    View inflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {
        ac = this;
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        resizeList.clear();
        Extensions.INSTANCE.settingStatusBarColor(this);
        resizeList.add(R.drawable.vec_resize_auto_fit);
        resizeList.add(R.drawable.vec_resize_a5_p);
        resizeList.add(R.drawable.vec_resize_a5_l);
        resizeList.add(R.drawable.vec_resize_a4_p);
        resizeList.add(R.drawable.vec_resize_a4_l);
        resizeList.add(R.drawable.vec_resize_a3_p);
        resizeList.add(R.drawable.vec_resize_a3_l);
        resizeList.add(R.drawable.vec_resize_us_legal_p);
        resizeList.add(R.drawable.vec_resize_us_legal_l);
        resizeList.add(R.drawable.vec_resize_us_letter_p);
        resizeList.add(R.drawable.vec_resize_us_letter_l);

        resizeListString.add(getString(R.string.autofit));
        resizeListString.add(getString(R.string.a5potrait));
        resizeListString.add(getString(R.string.a5landscape));
        resizeListString.add(getString(R.string.a4potrait));
        resizeListString.add(getString(R.string.a4landscape));
        resizeListString.add(getString(R.string.a3potrait));
        resizeListString.add(getString(R.string.a3landscape));
        resizeListString.add(getString(R.string.uslegalpotrait));
        resizeListString.add(getString(R.string.uslegallandscape));
        resizeListString.add(getString(R.string.usletterpotrait));
        resizeListString.add(getString(R.string.usletterlandscape));

        // Swiping is off, so pages change only through the previous and next buttons set up below.
        binding.viewpager.setUserInputEnabled(false);

        // Keeps up to originalList.size() pages on each side attached, so pages get bound and
        // recorded in holderList without being scrolled to.
        binding.viewpager.setOffscreenPageLimit(Constant.originalList.size());
        binding.mRecyclerView.setItemAnimator(null);
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());
        previewPagerAdapter = new PreviewPagerAdapter();
        binding.viewpager.setAdapter(previewPagerAdapter);
        binding.txtPageNo.setText("Page 1 of " + Constant.originalList.size());

        // With one page or none, both arrows are hidden; otherwise only next shows, matching the
        // initial Page 1 label.
        if (Constant.originalList.size() <= 1) {
            binding.relativePrevious.setVisibility(View.GONE);
            binding.relativeNext.setVisibility(View.GONE);
        } else {
            binding.relativePrevious.setVisibility(View.GONE);
            binding.relativeNext.setVisibility(View.VISIBLE);
        }

        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("position", String.valueOf(position));
                // Both arrows are shown, then hidden at the ends: previous goes on the first page
                // and next on the last. With 5 pages, position 4 shows only previous and reads
                // Page 5 of 5.
                binding.relativePrevious.setVisibility(View.VISIBLE);
                binding.relativeNext.setVisibility(View.VISIBLE);
                binding.viewpager.setCurrentItem(position, true);
                binding.txtPageNo.setText("Page " + (position + 1) + " of " + Constant.originalList.size());
                if (position == 0) {
                    binding.relativePrevious.setVisibility(View.GONE);
                }
                if (position == Constant.originalList.size() - 1) {
                    binding.relativeNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Opens on the page given by Constant.resizePosition; the change callback above then sets
        // the label and arrows for it.
        binding.viewpager.setCurrentItem(Constant.resizePosition);

        // The picker reports the tapped index back through onResizePage.
        ResizeAdapter adapter = new ResizeAdapter(ac, resizeList, resizeListString, this);
        binding.mRecyclerView.setAdapter(adapter);


        binding.relativePrevious.setOnClickListener(view -> {
            int currentItem = binding.viewpager.getCurrentItem();
            // Each arrow steps one page; onPageSelected hides the arrow at either end.
            binding.viewpager.setCurrentItem(currentItem - 1);
        });

        binding.relativeNext.setOnClickListener(view -> {
            int currentItem = binding.viewpager.getCurrentItem();

            binding.viewpager.setCurrentItem(currentItem + 1);

        });
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        binding.imgSave.setOnClickListener(view -> {
            // A new task is made per tap because an AsyncTask instance can run only once.
            new saveFinalBitmap().execute();
        });
    }

    @Override
    public void onResizePage(int position) {
        onResizes(position);
    }

    /**
     * Applies the chosen format to every recorded page by giving the page box (constraintLayout) a
     * width:height ratio inside constraintLayoutMain. bind has already fixed the image's own ratio
     * inside that box. Position follows the order of the lists built in init: odd cases are
     * portrait, and each even case after 0 swaps the two terms for landscape.
     */
    public void onResizes(int Position) {
        Log.e("CALL THIS METHOD", String.valueOf(holderList.size()));
        for (int i = 0; i < holderList.size(); i++) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(holderList.get(i).constraintLayoutMain);
            switch (Position) {
                case 0:
                    // Auto fit uses the page bitmap's own size, so a 1200x1600 bitmap gives
                    // 1200:1600, the same shape as its image.
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), Constant.editList.get(i).getWidth() + ":" + Constant.editList.get(i).getHeight());
                    break;
                case 1:
                    // Ratios read width:height, so 1:1.42 makes the box 1.42 times as tall as it
                    // is wide, and case 2 mirrors it.
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), "1" + ":" + "1.42");
                    break;
                case 2:
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), "1.42" + ":" + "1");
                    break;
                case 3:
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), "1" + ":" + "1.2941");
                    break;
                case 4:
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), "1.2941" + ":" + "1");
                    break;
                case 5:
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), "1" + ":" + "1.5455");
                    break;
                case 6:
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), "1.5455" + ":" + "1");
                    break;
                case 7:
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), "1" + ":" + "1.6471");
                    break;
                case 8:
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), "1.6471" + ":" + "1");
                    break;
                case 9:
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), "17" + ":" + "22");
                    break;
                case 10:
                    constraintSet.setDimensionRatio(holderList.get(i).constraintLayout.getId(), "22" + ":" + "17");
                    break;
            }
            constraintSet.applyTo(holderList.get(i).constraintLayoutMain);
            // The size label is hidden after a format change and shows again during a pinch.
            holderList.get(i).txt.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Handles touches that no child view consumed. Each page's size label stays visible while
        // a gesture is in progress and hides on up or cancel. Returning true consumes every such
        // event.
        for (int i = 0; i < holderList.size(); i++) {
            scaleGestureDetector.onTouchEvent(motionEvent);
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL || motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                holderList.get(i).itemView.findViewById(R.id.txt).setVisibility(View.INVISIBLE);
            } else {
                holderList.get(i).itemView.findViewById(R.id.txt).setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The factor compounds across pinch steps and is clamped to 0.1..1, so pages can
            // shrink but never grow past their laid-out size. For example, 0.8 times a step of 1.5
            // gives 1.2, stored as 1, and 0.2 times 0.4 gives 0.08, stored as 0.1.
            mScaleFactor *= scaleGestureDetector.getScaleFactor();
            mScaleFactor = Math.max(
                    0.1f,
                    Math.min(
                            mScaleFactor, 1f)
            );
            // Every recorded page gets the same scale on its image. Its size label is the laid-out
            // image size times the factor, truncated to whole pixels before dividing. A 720 by
            // 1008 pixel image at factor 0.5 gives 360/72 and 504/72, shown as W:5.00"XH:7.00".
            for (int i = 0; i < holderList.size(); i++) {
                holderList.get(i).itemView.findViewById(R.id.imgThumbnail).setScaleX(mScaleFactor);
                holderList.get(i).itemView.findViewById(R.id.imgThumbnail).setScaleY(mScaleFactor);
                // Scaled size shown in inches, taking 72 pixels per inch
                holderList.get(i).txt.setText("W:" + String.format("%.2f", (float) ((int) (holderList.get(i).imgThumbnail.getWidth() * mScaleFactor) / 72.0f)) + "\"XH:" + String.format("%.2f", (float) ((int) (holderList.get(i).imgThumbnail.getHeight() * mScaleFactor) / 72.0f)) + "\"");
                holderList.get(i).itemView.findViewById(R.id.txt).setVisibility(View.VISIBLE);
            }
            return true;
        }
    }

    /**
     * Renders the resized pages off the main thread and hands them back as the new editList.
     */
    private class saveFinalBitmap extends AsyncTask<Void, Void, Void> {
        AlertDialog progressDialog;
        private final ArrayList<Bitmap> frames = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows a progress dialog, then clears the background of each page image before frames
            // are rendered.
            progressDialog = Constant.showProgressDialog(ac);
            for (int i = 0; i < holderList.size(); i++) {
                holderList.get(i).imgThumbnail.setBackground(null);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The copy keeps the page count while one rendered frame per page is collected, in
            // page order; editList is replaced with them on the main thread.
            ArrayList<Bitmap> list = new ArrayList<>(Constant.editList);
            // Index j walks pages by the editList count and reads holderList with the same index,
            // so every page from 0 to size-1 needs a recorded holder.
            for (int j = 0; j < list.size(); j++) {

                // Each frame is taken from the page box, so it carries the ratio chosen in
                // onResizes together with the image inside it.
                Bitmap mainFrameBitmap = getMainFrameBitmap(holderList.get(j).constraintLayout);
                frames.add(mainFrameBitmap);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void bitmap) {
            super.onPostExecute(bitmap);

            // editList changes only here, once all frames exist. The caller gets RESULT_OK with an
            // empty intent, so the pages travel back only through Constant.editList.
            Constant.editList.clear();
            Constant.editList.addAll(frames);
            progressDialog.dismiss();
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }


    /**
     * Pager adapter with one page per editList bitmap. Its holders are what onResizes, the pinch
     * handler and the save task work on.
     */
    public class PreviewPagerAdapter extends RecyclerView.Adapter<PreviewPagerAdapter.PreviewPagerViewHolder> {
        public PreviewPagerAdapter() {
            // Resets the activity's holder map, dropping holders recorded by any earlier adapter.
            holderList = new HashMap<>();
        }

        @Override
        public PreviewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new PreviewPagerViewHolder(ViewpagerItemResizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(PreviewPagerViewHolder holder, int position) {

            holder.bind(position);
            // Recording after bind lets later format and zoom changes reach this page; binding the
            // same position again overwrites its entry.
            holderList.put(position, holder);
        }

        @Override
        public int getItemCount() {
            return Constant.editList.size();
        }

        public PreviewPagerViewHolder getViewByPosition(int position) {
            // Returns null for a position that has not been bound yet.
            return holderList.get(position);
        }

        public class PreviewPagerViewHolder extends RecyclerView.ViewHolder {
            private final TextView txt;
            private final ImageView imgThumbnail;
            private final ConstraintLayout constraintLayout;
            private final ConstraintLayout constraintLayoutMain;

            public PreviewPagerViewHolder(ViewpagerItemResizeBinding binding) {
                super(binding.getRoot());
                txt = binding.txt;
                imgThumbnail = binding.imgThumbnail;
                constraintLayout = binding.constraintLayout;
                constraintLayoutMain = binding.constraintLayoutMain;
            }

            /**
             * Locks the image view to the bitmap's own width:height inside the page box, so the
             * image keeps its proportions when onResizes reshapes the box. An 800x600 bitmap gives
             * the ratio 800:600.
             */
            public void bind(int i) {

                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout);
                constraintSet.setDimensionRatio(imgThumbnail.getId(), Constant.editList.get(i).getWidth() + ":" + Constant.editList.get(i).getHeight());
                constraintSet.applyTo(constraintLayout);
                imgThumbnail.setImageBitmap(Constant.editList.get(i));
            }
        }
    }
}
