/*
 * Reviews the captured ID card pages held in Constant.idCropList, one page per item of a
 * ViewPager2 whose items are crop views, and lets the user retake, rotate, delete or switch each
 * page between auto-detected and full-image cropping. Page indices flagged for full-image cropping
 * live in cropFreeList, bound holders are tracked by position in holderList, and selectedPage
 * follows the pager through its page-change callback. Save or Continue hides the pager and turns
 * every page into an image sticker inside a 3:4 frame. The save icon then renders that frame on a
 * background task, appends the result to the shared Constant lists in place of the ID pages and
 * opens EditActivity.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityEditIdBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.scrapbook.ImageStickerConfig;
import doc.scanner.documentscannerapp.pdfscanner.free.scrapbook.LocalDisplay;
import doc.scanner.documentscannerapp.pdfscanner.free.scrapbook.StickerConfigInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.scrapbook.StickerHolderView;
import doc.scanner.documentscannerapp.pdfscanner.free.scrapbook.TextStickerConfig;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.IntroUtils;

import java.util.ArrayList;
import java.util.HashMap;

import me.pqpo.smartcropperlib.view.CropImageView;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class CameraIdEditActivity extends BaseActivity implements StickerHolderView.OnStickerSelectionCallback {

    /**
     * Index of the page being retaken, stored statically just before this activity finishes so
     * other classes can read it; stays -1 until a retake happens.
     */
    public static int selected_page_id = -1;
    /**
     * Page indices, kept as decimal strings, whose crop view is set to the whole image; an index
     * absent from the list means the page uses auto-detected cropping.
     */
    private final ArrayList<String> cropFreeList = new ArrayList<>();
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // A visible save icon marks sticker-composition mode, where back only restores the
            // page-review views; in review mode a confirmed discard restarts CameraActivity in
            // add-new mode and clears its pending option.
            if (binding.imgSave.getVisibility() == View.VISIBLE) {
                binding.mViewpager.setVisibility(View.VISIBLE);
                binding.linearBottom.setVisibility(View.VISIBLE);
                binding.imgSave.setVisibility(View.GONE);
                binding.relativeMain.setVisibility(View.GONE);
                binding.linearBottomView.setVisibility(View.GONE);
            } else {
                Constant.showBottomDialog(ac, true, false, "Discard Change", "Changes you have made will be discarded.", "Discard", isOk -> {
                    startActivity(new Intent(ac, CameraActivity.class)
                            .putExtra("isAddNew", true));
                    finish();
                    CameraActivity.option_selected = null;
                    overridePendingTransition(0, 0);
                });
            }
        }
    };
    /**
     * Starts at the last page in init, is updated by onPageSelected, and is the index that every
     * page action works on.
     */
    public int selectedPage = 0;
    private Activity ac;
    private ActivityEditIdBinding binding;
    private int defaultColor;

    /**
     * Maps each adapter position to the holder last bound there, so viewIds can reach each page's
     * crop view; the adapter constructor replaces the map.
     */
    private HashMap<Integer, MyViewHolder> holderList = new HashMap<>();
    private ImageListAdapter adp;
    /**
     * Progress dialog shown while the composite is saved; onPostExecute dismisses it.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        binding = ActivityEditIdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {
        ac = this;
        // Registering here routes system back, and the toolbar's navigation button, through
        // onBackPressedCallback.
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        LocalDisplay.init(ac);
        // This 3:4 frame holds the stickers and is what ends up rendered into the saved image.
        binding.aspectRatioLayout.setAspectRatio(3, 4);
        binding.stickerHolderView.setTextStickerSelectionCallback(this);
        defaultColor = ContextCompat.getColor(ac, R.color.icon_tint);

        // The activity opens in page-review mode; the composition views stay hidden until Save
        // Document or Continue is tapped.
        binding.mViewpager.setVisibility(View.VISIBLE);
        binding.linearBottom.setVisibility(View.VISIBLE);
        binding.imgSave.setVisibility(View.GONE);
        binding.relativeMain.setVisibility(View.GONE);
        binding.linearBottomView.setVisibility(View.GONE);

        // Initial tints mark Crop as the active tool and Auto as the active crop mode, with the
        // crop panel shown.
        binding.imgReTake.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);

        binding.imgCrop.setColorFilter(ContextCompat.getColor(ac, R.color.div_colorAccent), PorterDuff.Mode.MULTIPLY);
        binding.txCrop.setTextColor(getColor(R.color.div_colorAccent));
        binding.imgRotate.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
        binding.imgDelete.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);

        binding.imgCropAutoDetect.setColorFilter(ContextCompat.getColor(ac, R.color.div_colorAccent), PorterDuff.Mode.MULTIPLY);
        binding.txAuto.setTextColor(ContextCompat.getColor(ac, R.color.div_colorAccent));
        binding.txCropfree.setTextColor(getColor(R.color.div_colorText));
        binding.imgCropFree.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
        binding.linearCrop.setVisibility(View.VISIBLE);

        // With swiping disabled, the page changes only through the arrow buttons or after a
        // deletion.
        binding.mViewpager.setUserInputEnabled(false);
        // Opens on the last captured page. Example: with two pages, selectedPage is 1, the label
        // reads "Page 2 of 2", the previous arrow shows and the next arrow hides.
        selectedPage = Constant.idCropList.size() - 1;
        binding.txtPageNo.setText("Page " + (selectedPage + 1) + " of " + Constant.idCropList.size());
        // Two pages get the arrows and Continue; any other count gets Next Page and Save Document
        // instead.
        binding.relativePages.setVisibility(Constant.idCropList.size() == 2 ? View.VISIBLE : View.GONE);
        binding.txtNextPage.setVisibility(Constant.idCropList.size() == 2 ? View.GONE : View.VISIBLE);
        binding.txtSaveDocument.setVisibility(Constant.idCropList.size() == 2 ? View.GONE : View.VISIBLE);
        binding.txtContinue.setVisibility(Constant.idCropList.size() == 2 ? View.VISIBLE : View.GONE);

        if (CameraActivity.idcard_single) {
            binding.txtNextPage.setVisibility(View.GONE);
        }
        adp = new ImageListAdapter();
        binding.mViewpager.setAdapter(adp);
        // An offscreen limit equal to the page count keeps every page bound, so holderList has a
        // holder for each index when viewIds reads them.
        binding.mViewpager.setOffscreenPageLimit(Constant.idCropList.size());
        binding.mViewpager.setCurrentItem(Constant.idCropList.size() - 1);
        // The arrows assume two pages at most: next shows only on the first page and previous only
        // on the second.
        binding.relativeNext.setVisibility(selectedPage == 0 ? View.VISIBLE : View.GONE);
        binding.relativePrevious.setVisibility(selectedPage == 1 ? View.VISIBLE : View.GONE);

        // Starts the chained guide tips, which run only until IntroUtils records them as seen.
        showIntro("Crop", "Tap here to scan your document automatically", binding.imgCropAutoDetect);

    }

    private void controlListener() {

        binding.mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        //Retake
        binding.linearRetake.setOnClickListener(view -> {
            binding.imgReTake.setColorFilter(ContextCompat.getColor(ac, R.color.div_colorAccent), PorterDuff.Mode.MULTIPLY);
            binding.txRetake.setTextColor(getColor(R.color.div_colorAccent));

            binding.imgCrop.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txCrop.setTextColor(getColor(R.color.div_colorText));
            binding.imgRotate.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txRotate.setTextColor(getColor(R.color.div_colorText));
            binding.imgDelete.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txDelete.setTextColor(getColor(R.color.div_colorText));

            binding.linearCrop.setVisibility(View.GONE);

            // The page's bitmap is removed from both lists by object before finishing, so its slot
            // is left empty for a new capture.
            selected_page_id = selectedPage;
            Bitmap bitmap = Constant.idCropList.get(selectedPage);
            Constant.originalList.remove(bitmap);
            Constant.idCropList.remove(bitmap);
            finish();

        });

        //Crop
        binding.linearcrop.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_crop_click", false);

            binding.imgReTake.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txRetake.setTextColor(getColor(R.color.div_colorText));

            binding.imgCrop.setColorFilter(ContextCompat.getColor(ac, R.color.div_colorAccent), PorterDuff.Mode.MULTIPLY);
            binding.txCrop.setTextColor(getColor(R.color.div_colorAccent));
            binding.imgRotate.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txRotate.setTextColor(getColor(R.color.div_colorText));
            binding.imgDelete.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txDelete.setTextColor(getColor(R.color.div_colorText));

            binding.linearCrop.setVisibility(View.VISIBLE);
        });

        //Rotation
        binding.linearRotate.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_rotate_click", false);

            binding.imgReTake.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txRetake.setTextColor(getColor(R.color.div_colorText));

            binding.imgCrop.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txCrop.setTextColor(getColor(R.color.div_colorText));
            binding.imgRotate.setColorFilter(ContextCompat.getColor(ac, R.color.div_colorAccent), PorterDuff.Mode.MULTIPLY);
            binding.txRotate.setTextColor(getColor(R.color.div_colorAccent));
            binding.imgDelete.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txDelete.setTextColor(getColor(R.color.div_colorText));

            binding.linearCrop.setVisibility(View.GONE);

            // The page is rotated once and the same rotated bitmap replaces it in both lists, so
            // the original and the cropped image keep the same orientation and identity. A
            // 90-degree turn swaps the sides: 300x400 becomes 400x300.
            Bitmap cropBitmap = Constant.idCropList.get(selectedPage);
            int originalIndex = Constant.originalList.indexOf(cropBitmap);

            Matrix cropMatrix = new Matrix();
            cropMatrix.postRotate(90);
            cropBitmap = Bitmap.createBitmap(cropBitmap, 0, 0,
                    cropBitmap.getWidth(),
                    cropBitmap.getHeight(), cropMatrix, true);
            Constant.idCropList.set(selectedPage, cropBitmap);
            if (originalIndex >= 0) {
                Constant.originalList.set(originalIndex, cropBitmap);
            }

            // Rebinding loads the rotated bitmap into the crop view and reapplies full-image
            // cropping if the page is flagged.
            adp.notifyItemChanged(selectedPage);

        });

        //Delete
        binding.linearDelete.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_delete_click", false);

            binding.imgReTake.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txRetake.setTextColor(getColor(R.color.div_colorText));

            binding.imgCrop.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txCrop.setTextColor(getColor(R.color.div_colorText));
            binding.imgRotate.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
            binding.txRotate.setTextColor(getColor(R.color.div_colorText));
            binding.imgDelete.setColorFilter(ContextCompat.getColor(ac, R.color.div_colorAccent), PorterDuff.Mode.MULTIPLY);
            binding.txDelete.setTextColor(getColor(R.color.div_colorAccent));

            Constant.showBottomDialog(ac, true, false, "Delete Page", "Are you sure you want to delete this page from you have scan ?", "Delete", isOk -> {
                // originalList is matched by bitmap object, while idCropList is trimmed by
                // position.
                Bitmap bitmap = Constant.idCropList.get(selectedPage);
                Constant.originalList.remove(bitmap);
                Constant.idCropList.remove(selectedPage);
                // Free-crop flags follow their pages: the deleted page's flag goes and later
                // indices move down by one.
                cropFreeList.remove(String.valueOf(selectedPage));
                // Example: flags ["0","1"] and page 0 deleted: "0" is removed, then "1" becomes
                // "0", so the page that moved up keeps its flag.
                for (int i = 0; i < cropFreeList.size(); i++) {
                    int index = Integer.parseInt(cropFreeList.get(i));
                    if (index > selectedPage) cropFreeList.set(i, String.valueOf(index - 1));
                }
                // selectedPage now names the page that slid into the deleted slot, so the
                // crop-mode tints are refreshed for that page.
                boolean free = cropFreeList.contains(String.valueOf(selectedPage));
                binding.imgCropAutoDetect.setColorFilter(free ? defaultColor : ContextCompat.getColor(ac, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                binding.imgCropFree.setColorFilter(free ? ContextCompat.getColor(ac, R.color.colorAccent) : defaultColor, PorterDuff.Mode.MULTIPLY);
                // One page left switches the buttons to the single-page layout; no pages left
                // closes the activity before the adapter is notified.
                if (Constant.idCropList.size() == 1) {
                    binding.relativePages.setVisibility(View.GONE);
                    binding.txtNextPage.setVisibility(View.VISIBLE);
                    binding.txtSaveDocument.setVisibility(View.VISIBLE);
                    binding.txtContinue.setVisibility(View.GONE);
                } else if (Constant.idCropList.size() == 0) {
                    finish();
                    return;
                }
                if (adp != null) {
                    adp.notifyItemRemoved(selectedPage);
                    // The range update rebinds the pages that moved down, so holderList and the
                    // free-crop check use their new positions.
                    adp.notifyItemRangeChanged(selectedPage, Constant.idCropList.size() - selectedPage);
                }
            });
        });

        //CropAuto Detect
        binding.linearAutodetect.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_crop_auto_detect_click", false);

            binding.imgCropAutoDetect.setColorFilter(ContextCompat.getColor(ac, R.color.div_colorAccent), PorterDuff.Mode.MULTIPLY);
            binding.txAuto.setTextColor(getColor(R.color.div_colorAccent));
            binding.imgCropFree.setColorFilter(ContextCompat.getColor(ac, R.color.icon_tint), PorterDuff.Mode.MULTIPLY);
            binding.txCropfree.setTextColor(getColor(R.color.div_colorText));

            // The page is rebound only when its flag actually changes; rebinding reloads the
            // bitmap without setFullImgCrop.
            if (cropFreeList.contains(String.valueOf(selectedPage))) {
                cropFreeList.remove(String.valueOf(selectedPage));
                adp.notifyItemChanged(selectedPage);
            }
        });

        //Crop Without
        binding.linearnoCrop.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_cropfree_click", false);

            binding.imgCropAutoDetect.setColorFilter(getColor(R.color.icon_tint), PorterDuff.Mode.MULTIPLY);
            binding.txAuto.setTextColor(getColor(R.color.div_colorText));
            binding.txCropfree.setTextColor(getColor(R.color.div_colorAccent));
            binding.imgCropFree.setColorFilter(ContextCompat.getColor(ac, R.color.div_colorAccent), PorterDuff.Mode.MULTIPLY);

            // Adding the flag once and rebinding makes onBindViewHolder call setFullImgCrop for
            // this page.
            if (!cropFreeList.contains(String.valueOf(selectedPage))) {
                cropFreeList.add(String.valueOf(selectedPage));
                adp.notifyItemChanged(selectedPage);
            }
        });

        //Previous Page
        binding.relativePrevious.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_previous_click", false);

            // setCurrentItem fires onPageSelected, which is where selectedPage and the page label
            // are updated.
            binding.mViewpager.setCurrentItem(selectedPage - 1);
        });

        //Next Page
        binding.relativeNext.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_next_click", false);

            binding.mViewpager.setCurrentItem(selectedPage + 1);
        });

        //No,Thanks Next Page
        binding.txtNextPage.setOnClickListener(view -> {
            // Closes without touching any list, so all captured pages stay as they are.
            finish();
        });

        //Save Id
        binding.txtSaveDocument.setOnClickListener(view -> {

            Extensions.INSTANCE.customEvent("cameraid_edit_save_document_click", false);

            // Save Document and Continue do the same thing: switch to composition mode and rebuild
            // the stickers from the current crops.
            binding.mViewpager.setVisibility(View.GONE);
            binding.linearBottom.setVisibility(View.GONE);
            binding.imgSave.setVisibility(View.VISIBLE);
            binding.relativeMain.setVisibility(View.VISIBLE);
            binding.linearBottomView.setVisibility(View.VISIBLE);
            viewIds();
        });

        binding.txtContinue.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_continue_click", false);

            binding.mViewpager.setVisibility(View.GONE);
            binding.linearBottom.setVisibility(View.GONE);
            binding.imgSave.setVisibility(View.VISIBLE);
            binding.relativeMain.setVisibility(View.VISIBLE);
            binding.linearBottomView.setVisibility(View.VISIBLE);
            viewIds();
        });

        binding.imgLeft.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_left_click", false);

            binding.stickerHolderView.rightRotate(true);
        });
        binding.imgRight.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_right_click", false);

            binding.stickerHolderView.leftRotate(true);
        });
        binding.imgHorizontal.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_horizontal_click", false);

            binding.stickerHolderView.flipStickerHorizontal(true);
        });
        binding.imgVertical.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_vertical_click", false);

            binding.stickerHolderView.flipSticker(true);
        });

        binding.imgSave.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("cameraid_edit_save_click", false);

            // Drawing cache is switched on for the frame before the background task renders it.
            binding.aspectRatioLayout.setDrawingCacheEnabled(true);

            binding.stickerHolderView.leaveSticker();
            // The dialog stays up until saveId's onPostExecute dismisses it.
            dialog = Constant.showProgressDialog(this);
            new saveId().execute();

        });

        // Keeps selectedPage, the "Page x of y" label, the arrows and the Auto/Free tints in step
        // with the visible page.
        binding.mViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectedPage = position;
                binding.txtPageNo.setText("Page " + (selectedPage + 1) + " of " + Constant.idCropList.size());

                binding.relativeNext.setVisibility(selectedPage == 0 ? View.VISIBLE : View.GONE);
                binding.relativePrevious.setVisibility(selectedPage == 1 ? View.VISIBLE : View.GONE);

                // The tints mirror cropFreeList: a flagged page highlights Free, any other page
                // highlights Auto.
                if (cropFreeList.contains(String.valueOf(position))) {
                    binding.imgCropAutoDetect.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
                    binding.imgCropFree.setColorFilter(ContextCompat.getColor(ac, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                } else {
                    binding.imgCropAutoDetect.setColorFilter(ContextCompat.getColor(ac, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                    binding.imgCropFree.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
                }
            }
        });
    }

    /**
     * Rebuilds the composition from scratch: existing stickers are removed, then each page is
     * added in list order. It needs a bound holder for every index, which the offscreen page limit
     * set in init provides.
     */
    private void viewIds() {
        binding.stickerHolderView.removeAllViews();
        for (int i = 0; i < Constant.idCropList.size(); i++) {
            CropImageView ivPreviewCrop = adp.getViewByPosition(i).ivPreviewCrop;
            Bitmap bitmap = Constant.idCropList.get(i);
            // Uses the crop view's cropped result when the crop view reports it can crop;
            // otherwise the whole uncropped page becomes the sticker.
            if (ivPreviewCrop.canRightCrop()) {
                bitmap = ivPreviewCrop.crop();
            }
            binding.stickerHolderView.addStickerView(new ImageStickerConfig(bitmap, StickerConfigInterface.STICKER_TYPE.IMAGE));
        }
    }

    /**
     * Renders the composition frame, stores the result and opens the editor; the pager views are
     * not used after this point.
     */
    private class saveId extends AsyncTask<Void, Void, Void> {
        private saveId() {
        }

        @Override
        protected Void doInBackground(Void... voidArr) {
            // The frame is rendered and resized once, and that one bitmap object is appended to
            // originalList, editList and cropList.
            Bitmap mainFrameBitmap = getMainFrameBitmap(binding.relativeMain);
            mainFrameBitmap = Extensions.INSTANCE.getResizedBitmap(mainFrameBitmap);
            Constant.originalList.add(mainFrameBitmap);
            Constant.editList.add(mainFrameBitmap);
            Constant.cropList.add(mainFrameBitmap);
            // Each ID page is removed from originalList by object, so only the composite stands
            // for them there; idCropList is then emptied.
            for (Bitmap remove : Constant.idCropList) {
                Constant.originalList.remove(remove);
            }
            Constant.idCropList.clear();
            return null;
        }

        @Override
        protected void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // The dialog reference may be null or already closed, so it is dismissed only while
            // still showing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent intent = new Intent(ac, EditActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sticker selection events need no handling here; the three methods satisfy the callback
     * registered in init.
     */
    @Override
    public void onTextStickerSelected(TextStickerConfig textStickerConfig, boolean z) {

    }

    @Override
    public void onImageStickerSelected(ImageStickerConfig imageStickerConfig, boolean z) {

    }

    @Override
    public void onNoneStickerSelected() {
    }


    /**
     * Holds the crop view inflated from item_crop for one page.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        private final CropImageView ivPreviewCrop;

        public MyViewHolder(View view) {
            super(view);
            ivPreviewCrop = view.findViewById(R.id.ivPreviewCrop);
        }
    }

    private class ImageListAdapter extends RecyclerView.Adapter<MyViewHolder> {

        /**
         * A fresh adapter starts with an empty holder map, so holders from an earlier adapter are
         * dropped.
         */
        public ImageListAdapter() {
            holderList = new HashMap<>();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(ac).inflate(R.layout.item_crop, viewGroup, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            // Each bind reloads the page bitmap; the full-image crop is applied afterwards only
            // for flagged indices.
            myViewHolder.ivPreviewCrop.setImageToCrop(Constant.idCropList.get(i));
            if (cropFreeList.contains(String.valueOf(i))) {
                myViewHolder.ivPreviewCrop.setFullImgCrop();
            }
            // Overwrites any holder previously stored for this position, so the map always points
            // at the latest bind.
            holderList.put(i, myViewHolder);
        }

        public MyViewHolder getViewByPosition(int index) {
            return holderList.get(index);
        }


        @Override
        public int getItemCount() {
            // The count is read live from idCropList, so every change to that list must be
            // followed by an adapter notification, as rotate and delete do.
            return Constant.idCropList.size();
        }
    }

    /**
     * Shows one guide tip on the given view while IntroUtils reports the intro as pending.
     */
    private void showIntro(String title, final String text, View showOn) {
        if (IntroUtils.isCameraId(ac)) {
            new GuideView.Builder(ac)
                    .setTitle(title)
                    .setContentText(text)
                    .setTargetView(showOn)
                    .setTitleTextSize(14)
                    .setContentTextSize(12)
                    .setGravity(Gravity.center)
                    .setPointerType(PointerType.circle)
                    .setDismissType(DismissType.anywhere)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            // Dismissing a tip opens the next one, matched by its text:
                            // auto-detect, then free crop, then Next Page; dismissing the last one
                            // marks the intro as seen. Changing any tip text breaks this chain.
                            if (text.equals("Tap here to scan your document automatically")) {
                                showIntro("Crop", "Tap here to crop free document", binding.imgCropFree);
                            } else if (text.equals("Tap here to crop free document")) {
                                showIntro("Double Side ID", "Tap here to capture other side of your ID", binding.txtNextPage);
                            } else IntroUtils.setCameraId(ac);
                        }
                    }).build().show();
        }
    }
}
