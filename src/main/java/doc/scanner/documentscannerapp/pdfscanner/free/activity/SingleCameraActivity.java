/*
 * Takes a single photo with CameraView and hands it back to the caller. The screen switches
 * between a capture state (toolbar, shutter, live camera) and a preview state (preview image,
 * cancel, retake, save). onBitmapReady stores the bitmap in the static
 * Constant.captured_single_image and switches to preview. Save returns RESULT_OK right away, or,
 * when launched with IS_SIGNATURE, first opens SignatureActivity and returns RESULT_OK only if
 * that screen does. The result intent carries no data, so the caller must read the image from
 * Constant.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivitySingleCameraBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

public class SingleCameraActivity extends BaseActivity {
    /**
     * Set in onCreate; every listener and the delayed close in onPause reach the views through it.
     */
    private ActivitySingleCameraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySingleCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        controlListener();
    }

    private void init() {
        // This callback always finishes the activity, so Back never returns from preview to
        // capture; only the retake button does that.
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        // Binding CameraView to this lifecycle lets it open and close the camera along with the
        // activity.
        binding.mCameraView.setLifecycleOwner(this);
        binding.mToolBar.setVisibility(View.VISIBLE);
        // This is the capture state, the same set of visibilities that retake restores.
        binding.imgTakePicture.setVisibility(View.VISIBLE);
        binding.mCameraView.setVisibility(View.VISIBLE);
        binding.imgCancel.setVisibility(View.GONE);
        binding.imgReTake.setVisibility(View.GONE);
        binding.imgPreview.setVisibility(View.GONE);
        binding.imgSave.setVisibility(View.GONE);
    }

    private void controlListener() {
        // The toolbar and cancel both go through the dispatcher to onBackPressedCallback. They
        // finish without calling setResult, so the caller gets the default RESULT_CANCELED.
        binding.mToolBar.setNavigationOnClickListener(v -> onBackPressed());
        binding.imgFlash.setOnClickListener(v -> {
            // Flash cycles OFF → ON → AUTO → OFF. Any other mode falls into the else branch and
            // resets to OFF.
            if (binding.mCameraView.getFlash() == Flash.OFF) {
                binding.imgFlash.setImageResource(R.drawable.vec_flash_on);
                binding.mCameraView.setFlash(Flash.ON);
            } else if (binding.mCameraView.getFlash() == Flash.ON) {
                binding.imgFlash.setImageResource(R.drawable.vec_flash_auto);
                binding.mCameraView.setFlash(Flash.AUTO);
            } else {
                binding.imgFlash.setImageResource(R.drawable.vec_flash_off);
                binding.mCameraView.setFlash(Flash.OFF);
            }
        });

        binding.imgCancel.setOnClickListener(v -> onBackPressed());
        binding.imgReTake.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("single_camera_retake_click", false);
            // Retake acts only in the preview state. The old bitmap stays in Constant until the
            // next capture overwrites it.
            if (binding.imgPreview.getVisibility() == View.VISIBLE) {
                binding.mToolBar.setVisibility(View.VISIBLE);
                binding.imgTakePicture.setVisibility(View.VISIBLE);
                binding.mCameraView.setVisibility(View.VISIBLE);
                binding.imgCancel.setVisibility(View.GONE);
                binding.imgReTake.setVisibility(View.GONE);
                binding.imgPreview.setVisibility(View.GONE);
                binding.imgSave.setVisibility(View.GONE);
            }
        });
        binding.imgTakePicture.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("single_camera_take_picture_click", false);
            // The capture is asynchronous; the UI changes only when onBitmapReady fires.
            binding.mCameraView.takePicture();
        });
        binding.imgSave.setOnClickListener(v -> {
            // Only the presence of the key matters; its value is never read.
            if (getIntent().hasExtra("IS_SIGNATURE")) {
                Intent intent = new Intent(getApplicationContext(), SignatureActivity.class);
                activityResultLauncher.launch(intent);
            } else {
                Extensions.INSTANCE.customEvent("single_camera_save_click", false);
                // An empty intent is returned; the image travels through
                // Constant.captured_single_image instead.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });

        binding.mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                result.toBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        // The @Nullable bitmap is stored and shown as-is, with no null check.
                        Constant.captured_single_image = bitmap;
                        binding.imgPreview.setImageBitmap(bitmap);
                        binding.mToolBar.setVisibility(View.GONE);
                        binding.imgTakePicture.setVisibility(View.INVISIBLE);
                        binding.mCameraView.setVisibility(View.GONE);
                        binding.imgPreview.setVisibility(View.VISIBLE);
                        binding.imgCancel.setVisibility(View.VISIBLE);
                        binding.imgReTake.setVisibility(View.VISIBLE);
                        binding.imgSave.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * This field is initialized during construction, so it already exists when init registers it.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    /**
     * registerForActivityResult must run before the activity is started, which a field initializer
     * guarantees. A non-OK result leaves the preview on screen, so the user can save again or
     * retake.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Log.e("ActivityResultLauncher", "ActivityResultLauncher");
                    Extensions.INSTANCE.customEvent("single_camera_save_click", false);
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            });

    @Override
    public void onPause() {
        // The close is posted to run 200 ms later, while super.onPause runs immediately. The
        // no-argument Handler runs it on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.mCameraView.close();
            }
        }, 200);
        super.onPause();
    }
}
