/*
 * Overlays pictures as movable stickers on the image in Constant.edited_single_image, then saves
 * the composed frame back to that field. A picture comes from one of two sources. The camera
 * screen leaves its bitmap in Constant.captured_single_image. The gallery picker returns a file
 * path, which Glide loads. Each new sticker starts fully opaque. stickerOpacityList remembers each
 * sticker's alpha (0–255), so the opacity slider can be restored when a sticker is tapped.
 * setupSticker installs the delete, zoom and flip handles, plus a listener that keeps the opacity
 * panel in step with the sticker set. Saving locks the sticker view and captures the frame on a
 * background task.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallario.gallerypicker.PickerMainActivity;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityAddPictureBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AddPictureActivity extends BaseActivity {
    private static final String TAG = "AddPictureActivity";
    private ActivityAddPictureBinding binding;
    private Activity ac;
    /**
     * Alpha per sticker, keyed by the Sticker object. An entry is added at 255 when a sticker is
     * inserted, updated by the slider and removed on delete.
     */
    private final HashMap<Sticker, Integer> stickerOpacityList = new HashMap<>();
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    /**
     * The picture is read from the static Constant.captured_single_image, not from the result
     * intent. The intent is only checked for null.
     */
    private final ActivityResultLauncher<Intent> cameraActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            Drawable drawable = bitmap2Drawable(Constant.captured_single_image);
                            // getCurrentSticker is read right after adding, so the new sticker's
                            // entry is recorded at full opacity.
                            binding.mStickerView.addSticker(new DrawableSticker(drawable), 1);
                            slideUpAnimation(binding.linearOpacity);
                            // Setting the slider to 255 fires its change listener, which also
                            // stores 255 and applies it as the current sticker's alpha.
                            binding.mSlider.setValue(255.0f);
                            stickerOpacityList.put(binding.mStickerView.getCurrentSticker(), 255);
                        }
                    }
                }
            });

    private final ActivityResultLauncher<Intent> galleryActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // The picker returns a file path in the "path" extra. Glide decodes it
                        // asynchronously, so the sticker is only added once onResourceReady runs.
                        String sticker_path = data.getStringExtra("path");
                        Glide.with(getApplicationContext()).asDrawable().load(sticker_path).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource,
                                                        Transition<? super Drawable> transition) {
                                binding.mStickerView.addSticker(new DrawableSticker(resource), 1);
                                slideUpAnimation(binding.linearOpacity);
                                binding.mSlider.setValue(255.0f);
                                stickerOpacityList.put(binding.mStickerView.getCurrentSticker(), 255);

                            }
                        });
                    }
                }
            });

    private static Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();

    }

    private void init() {
        ac = this;

        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        // The thumbnail holds the base image. Both it and relativeMain are handed to
        // getMainFrameBitmap on save.
        binding.imgThumbnail.setImageBitmap(Constant.edited_single_image);
        setupSticker();
        // The sticker view starts empty, with its handles and listener already installed by
        // setupSticker.
        binding.mStickerView.removeAllStickers();
        Extensions.INSTANCE.settingStatusBarColor(this);

    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        binding.imgSave.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("addpicture_save_click", false);
            // Editing starts unlocked and constrained. Save reverses both just before the capture,
            // so stickers can no longer be touched while it runs.
            binding.mStickerView.setConstrained(false);
            binding.mStickerView.setLocked(true);
            new saveFinalBitmap().execute();
        });

        binding.linearCamera.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("addpicture_camera_click", false);
            Intent intent = new Intent(ac, SingleCameraActivity.class);
            cameraActivityResultLauncher.launch(intent);
        });
        binding.linearGallery.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("addpicture_gallery_click", false);
            Intent intent = new Intent(ac, PickerMainActivity.class);
            // Single selection is set on the picker's companion before launch, so the result
            // carries one path.
            PickerMainActivity.Companion.setSingleSelection(true);
            galleryActivityResultLauncher.launch(intent);
        });
        binding.mSlider.addOnChangeListener((slide, value, from) -> {
            Extensions.INSTANCE.customEvent("addpicture_slider_change", false);
            // value is a float, so the division stays in floating point. For example, 128 gives
            // 50.196, which rounds to 50 percent.
            binding.txtOpacity.setText(String.valueOf(Math.round((100 * value) / 255)));
            // With no current sticker, the percentage label still updates but nothing is stored or
            // applied.
            if (binding.mStickerView.getCurrentSticker() != null) {
                stickerOpacityList.put(binding.mStickerView.getCurrentSticker(), Math.round(value));
                // The same rounded alpha is stored and applied, so tapping the sticker later
                // restores exactly this value.
                binding.mStickerView.getCurrentSticker().setAlpha(Math.round(value));
                binding.mStickerView.invalidate();
            }
        });

    }

    /**
     * A progress dialog shows while the frame is captured off the UI thread. A null capture keeps
     * the previous image. RESULT_OK is set in either case.
     */
    private class saveFinalBitmap extends AsyncTask<Bitmap, Void, Bitmap> {
        AlertDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);

        }

        @Override
        protected Bitmap doInBackground(Bitmap... voids) {
            return getMainFrameBitmap(binding.relativeMain, binding.imgThumbnail);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            dialog.dismiss();
            if (bitmap != null) {
                Constant.edited_single_image = bitmap;
            }
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * The add paths call this without checking visibility, unlike onStickerClicked, which animates
     * only when the panel is hidden.
     */
    private void slideUpAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.up);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    private void slideDownAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.down);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    private void setupSticker() {
        BitmapStickerIcon btnDelete = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_delete1), 0);
        btnDelete.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon btnSizing = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_rotate), 3);
        btnSizing.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon btnFlip = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_flip), 1);
        btnFlip.setIconEvent(new FlipHorizontallyEvent());

        // The handles are installed here once; init clears the stickers only after this setup.
        binding.mStickerView.setIcons(Arrays.asList(btnDelete, btnSizing, btnFlip));
        binding.mStickerView.setBackgroundColor(Color.TRANSPARENT);
        binding.mStickerView.setLocked(false);
        binding.mStickerView.setConstrained(true);

        binding.mStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d(TAG, "onStickerClicked");
                if (sticker instanceof DrawableSticker) {
                    // Entries are compared by reference, so the slider jumps to this sticker's
                    // saved alpha. A sticker with no entry leaves the slider unchanged.
                    for (Map.Entry<Sticker, Integer> entry : stickerOpacityList.entrySet()) {
                        if (entry.getKey() == sticker) {
                            // Converting through String.valueOf and parseFloat turns the Integer
                            // into a float, e.g. 128 becomes 128.0.
                            binding.mSlider.setValue(Float.parseFloat(String.valueOf(entry.getValue())));
                        }
                    }
                    // The panel slides in only when it is hidden, so repeated taps don't replay
                    // the animation.
                    if(binding.linearOpacity.getVisibility()==View.GONE) {
                        slideUpAnimation(binding.linearOpacity);
                    }
                }
                // Move the clicked sticker to the top of the drawing order
                if (!binding.mStickerView.bringToFrontCurrentSticker) {
                    // This runs only when the view's bringToFrontCurrentSticker flag is off.
                    // Removing and then appending leaves the sticker as the list's last element.
                    binding.mStickerView.stickers.remove(sticker);
                    binding.mStickerView.stickers.add(sticker);
                }
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
                // Dropping the entry keeps the map limited to stickers still on the view.
                stickerOpacityList.remove(sticker);
                // The opacity panel slides down only once the last sticker is gone and the panel
                // is still showing.
                if(binding.mStickerView.stickers.size()==0){
                    if(binding.linearOpacity.getVisibility()==View.VISIBLE) {
                        slideDownAnimation(binding.linearOpacity);
                    }
                }
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerEditClicked(Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {

            }
        });
    }

}
