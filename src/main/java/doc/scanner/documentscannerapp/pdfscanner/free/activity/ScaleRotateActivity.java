/*
 * Opens the image at the "path" intent extra in a uCrop fragment for cropping, scaling and
 * rotating. All gestures are allowed, and output is JPEG at quality 90 to a fixed cache file. When
 * cropping succeeds, the edited bitmap from UCropFragment.bitmap_final is handed back through the
 * static Constant.edited_single_image, and RESULT_OK is returned. Back and toolbar navigation both
 * open a discard confirmation, and the screen finishes only once Discard is chosen.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.io.File;
import java.io.IOException;

public class ScaleRotateActivity extends AppCompatActivity implements UCropFragmentCallback {

    private static final int REQUEST_SELECT_PICTURE_FOR_FRAGMENT = 2;
    UCropFragment fragment;
    private int requestMode = 0;
    String path;
    Uri inputuri, outputuri;
    /**
     * The screen finishes only from the dialog's Discard callback; dismissing the dialog keeps the
     * editor open.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Constant.showBottomDialog(ScaleRotateActivity.this, true, false,
                    "Discard Change",
                    "Changes you have made will be discarded.",
                    "Discard", isUpgrade -> {
                        finish();
                    });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColorEdit(this);
        setContentView(R.layout.activity_scale_rotate);

        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        Log.e("path", "pathpath " + path);
        path = getIntent().getStringExtra("path");

        Toolbar toolbar=findViewById(R.id.toolbar);

        toolbar.setNavigationOnClickListener(view -> onBackPressed());



        // After recreation, the fragment manager restores the fragment tagged "UCropFragment", so
        // returning here keeps a second copy from being added on top. If the tag is not found, the
        // editor is built again from the path.
        if (savedInstanceState != null) {
            fragment = (UCropFragment) getSupportFragmentManager().findFragmentByTag("UCropFragment");
            if (fragment != null) {
                return;
            }
        }
        Bitmap bitmap = null;
        try {
            inputuri = Uri.fromFile(new File(path));
            // Every session targets the same cache file name.
            outputuri = Uri.fromFile(new File(getCacheDir(), "dem.jpeg"));
            // If reading fails, the IOException is printed and the screen finishes without
            // a result.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), inputuri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing or unreadable image closes the screen without setting a result.
        if (bitmap == null) {
            finish();
            return;
        }


        UCrop uCrop = advancedConfig(UCrop.of(bitmap, inputuri, outputuri));
        setupFragment(uCrop);
    }



    public void setupViews(Bundle savedInstanceState) {
    }


    public void setupFragment(UCrop uCrop) {
        // The fragment is configured from the extras that uCrop would put on its own activity
        // intent. commitAllowingStateLoss lets the add go through even if the state has already
        // been saved.
        Bundle bundle = uCrop.getIntent(ScaleRotateActivity.this).getExtras();
        fragment = uCrop.getFragment(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "UCropFragment")
                .commitAllowingStateLoss();
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        // Each of the three bottom tabs allows scaling, rotation and all other gestures.
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        return uCrop.withOptions(options);
    }

    @Override
    public void loadingProgress(boolean showLoader) {
    }

    /**
     * On success the caller gets RESULT_OK with an empty intent and must read the bitmap from
     * Constant.edited_single_image; on error it gets RESULT_CANCELED.
     */
    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        // Any result code other than RESULT_OK, including an error, is reported as RESULT_CANCELED
        // with an empty intent.
        if (result.mResultCode != RESULT_OK) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
            return;
        }
        Constant.edited_single_image = UCropFragment.bitmap_final;
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleCropResult(data);
    }

    private void handleCropResult(Intent result) {
        UCrop.getOutput(result);
    }


}
