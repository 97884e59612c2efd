/*
 * Lets the user place signature images as movable, semi-transparent stickers over the page image
 * held in Constant.edited_single_image, then flattens page and stickers into one bitmap that
 * replaces that image. Signatures come from a drawing dialog, a camera capture, a gallery pick, or
 * a horizontal list of signatures saved earlier in the database. A map from each placed sticker to
 * its alpha (0 to 255) drives the opacity slider and decides what gets saved. On save, stickers
 * not taken from the saved list are written as files and rows, then the flattened page is produced
 * and the activity returns RESULT_OK and finishes.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallario.gallerypicker.PickerMainActivity;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.SignatureAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityAddSignatureBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.BitmapUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.SignatureModel;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.SignatureView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AddSignatureActivity extends BaseActivity {
    private static final String TAG = "AddSignatureActivity";
    private ActivityAddSignatureBinding binding;

    private Activity ac;

    private DBHelper_New dbHelper;

    /**
     * Alpha, 0 to 255, for each sticker on the canvas. An entry is put when a sticker is added,
     * updated by the slider, read back when a sticker is clicked, and removed when it is deleted;
     * saveSignature walks these entries to decide which signatures to store.
     */
    private final HashMap<Sticker, Integer> stickerOpacityList = new HashMap<>();
    /**
     * Stickers that were picked from the saved list, with their alpha. saveSignature skips any
     * sticker found here, so reusing a stored signature does not store it a second time.
     */
    private final HashMap<Sticker, Integer> lastAddedstickerList = new HashMap<>();

    private SignatureAdapter adp;
    /**
     * Backing list shared with the adapter. getAllSignature refills it, and the delete callback
     * removes entries from it by adapter position.
     */
    private final ArrayList<SignatureModel> signatureModels = new ArrayList<>();
    /**
     * The page image held in the shared field while the camera screen borrows that field.
     */
    private Bitmap pageBitmap;

    /**
     * Finishing here runs neither save task, so no signature is stored, no result is set and the
     * shared page image is left as it was.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    /**
     * The camera screen writes its capture into the same shared static field that holds the page.
     * The callback therefore reads the capture first, then puts back the page kept in pageBitmap.
     * The page is put back on cancel too, before the result code is checked.
     */
    private final ActivityResultLauncher<Intent> cameraActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Bitmap capturedBitmap = Constant.edited_single_image;
                    if (pageBitmap != null) {
                        Constant.edited_single_image = pageBitmap;
                    }
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        // createBitmap may hand back the same object, so the PNG encode and decode
                        // is what yields a separate bitmap. PNG ignores the quality value and
                        // keeps transparency.
                        Bitmap srcBitmap = Bitmap.createBitmap(capturedBitmap);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        srcBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        Bitmap newsrcBitmap = BitmapFactory
                                .decodeStream(new ByteArrayInputStream(stream.toByteArray()));
                        Drawable drawable1 = bitmap2Drawable(newsrcBitmap);

                        // The code relies on the new sticker becoming the current one, so the
                        // later put and slider update apply to it.
                        binding.mStickerView.addSticker(new DrawableSticker(drawable1), 1);
                        slideUpAnimation(binding.linearOpacity);
                        // setValue only fires the slider listener when the value changes. If the
                        // slider already reads 255, no callback runs, so the explicit put below is
                        // what records the new sticker in the map.
                        binding.mSlider.setValue(255.0f);
                        stickerOpacityList.put(binding.mStickerView.getCurrentSticker(), 255);
                    }
                }
            });

    /**
     * The picker returns a file path in the "path" extra, and Glide loads it asynchronously. If
     * the loaded drawable is not a BitmapDrawable, the cast throws, the exception is swallowed and
     * no sticker is added.
     */
    private final ActivityResultLauncher<Intent> galleryActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        String path = intent.getStringExtra("path");
                        Glide.with(getApplicationContext()).asDrawable().load(path).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource,
                                    @Nullable Transition<? super Drawable> transition) {
                                try {
                                    Bitmap srcBitmap = ((BitmapDrawable) resource).getBitmap();
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    srcBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                    Bitmap newsrcBitmap = BitmapFactory
                                            .decodeStream(new ByteArrayInputStream(stream.toByteArray()));
                                    Drawable drawable1 = bitmap2Drawable(newsrcBitmap);
                                    binding.mStickerView.addSticker(new DrawableSticker(drawable1), 1);
                                    slideUpAnimation(binding.linearOpacity);
                                    binding.mSlider.setValue(255.0f);
                                    stickerOpacityList.put(binding.mStickerView.getCurrentSticker(), 255);
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddSignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init must run first because the listeners set up in controlListener use dbHelper and the
        // sticker view it configures.
        init();
        controlListener();
    }

    private void init() {
        ac = this;

        dbHelper = new DBHelper_New(ac);

        // ------- handle back pressed -------- //
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

        // The thumbnail shows the current page. The final save renders the frame's area that
        // matches this view.
        binding.imgThumbnail.setImageBitmap(Constant.edited_single_image);

        binding.mRecyclerView.setHasFixedSize(true);
        binding.mRecyclerView.setLayoutManager(
                new LinearLayoutManager(AddSignatureActivity.this, LinearLayoutManager.HORIZONTAL, false));

        lastAddedstickerList.clear();
        // Loads saved signatures off the main thread. The adapter is only built in onPostExecute,
        // so adp stays null until then.
        new getAllSignature().execute();

        // -- sticker view best settings --//
        setupSticker();

        binding.mStickerView.removeAllStickers();

        // -------- status bar color ----------- //
        Extensions.INSTANCE.settingStatusBarColor(this);
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        // Editing is locked before saving. The default AsyncTask executor runs tasks one after
        // another, so saveSignature's background work finishes before saveFinalBitmap renders the
        // frame and finishes the activity.
        binding.imgSave.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("addtext_save_click", false);
            binding.mStickerView.setConstrained(false);
            binding.mStickerView.setLocked(true);

            new saveSignature().execute();
            new saveFinalBitmap().execute();
        });

        binding.linearaddsign.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("addtext_add_signature_click", false);

            showAddSignatureDialog(null);
        });

        binding.linearscansign.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("addtext_scan_signature_click", false);

            showScanSignatureBottomDialog();
        });

        binding.mSlider.addOnChangeListener((slider, value, fromUser) -> {
            Extensions.INSTANCE.customEvent("addtext_slider_click", false);
            // The slider works in alpha units and the label shows a percentage. For example, 128
            // gives 12800 / 255 = 50.2, which rounds to 50.
            binding.txtOpacity.setText(String.valueOf(Math.round((value * 100) / 255)));
            // Moving the slider with no sticker selected only changes the label.
            if (binding.mStickerView.getCurrentSticker() != null) {
                stickerOpacityList.put(binding.mStickerView.getCurrentSticker(), Math.round(value));

                binding.mStickerView.getCurrentSticker().setAlpha(Math.round(value));
                binding.mStickerView.invalidate();
            }
        });
    }

    /**
     * Offers two sources: a camera scan or a gallery import. Each one adds its sticker through its
     * own result launcher.
     */
    private void showScanSignatureBottomDialog() {
        // ---- open scan or import signature dialog -------- //
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ac);
        bottomSheetDialog.setContentView(R.layout.bottomsheet_scan_signature);

        TextView tvScan = bottomSheetDialog.findViewById(R.id.tvScan);
        TextView tvImport = bottomSheetDialog.findViewById(R.id.tvImport);

        tvScan.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();

            Intent cameraIntent = new Intent(ac, SingleCameraActivity.class).putExtra("IS_SIGNATURE", true);
            // Keeps the page, because the camera screen replaces Constant.edited_single_image with
            // its capture. cameraActivityResultLauncher puts the page back afterwards.
            pageBitmap = Constant.edited_single_image;
            cameraActivityResultLauncher.launch(cameraIntent);
        });

        tvImport.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            Intent intent = new Intent(ac, PickerMainActivity.class);
            // Sets the picker's single-selection flag before launching, so the picker is in that
            // mode when it opens.
            PickerMainActivity.Companion.setSingleSelection(true);
            galleryActivityResultLauncher.launch(intent);
        });

        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.show();
    }

    /**
     * bitmap is non-null when a sticker was double-tapped; the drawing starts from it. Saving
     * always adds a new sticker, and the tapped sticker stays on the canvas.
     */
    private void showAddSignatureDialog(Bitmap bitmap) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ac);
        dialog.setView(ac.getLayoutInflater().inflate(R.layout.dialog_add_signature, null));
        AlertDialog alertDialog = dialog.create();
        alertDialog.setCancelable(true);

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        // The views are looked up only after show(), because the dialog installs its content view
        // when it is shown.
        ImageView imgClose = alertDialog.findViewById(R.id.imgClose);
        ImageView imgSave = alertDialog.findViewById(R.id.imgSave);

        SignatureView signatureView = alertDialog.findViewById(R.id.mSignatureView);
        TextView txtSize = alertDialog.findViewById(R.id.txtSize);
        Slider slider_size = alertDialog.findViewById(R.id.mSlider);

        ColorSeekBar mColorSeekBar = alertDialog.findViewById(R.id.mColorSeekBar);
        TextView txtClear = alertDialog.findViewById(R.id.txtClear);

        // Pen size and colour start from the controls' initial values, so the first strokes match
        // what the dialog displays.
        signatureView.setPenSize(slider_size.getValue());

        signatureView.setPenColor(mColorSeekBar.getColor());

        if (bitmap != null) {
            signatureView.setBitmap(bitmap);
        }

        slider_size.addOnChangeListener((slider, value, fromUser) -> {
            // The label shows twice the pen size. For example, a slider value of 5 shows "10".
            txtSize.setText(String.valueOf(Math.round(value * 2)));
            signatureView.setPenSize(value);
        });

        mColorSeekBar.setOnColorChangeListener(signatureView::setPenColor);

        imgClose.setOnClickListener(view -> alertDialog.dismiss());

        imgSave.setOnClickListener(view -> {

            // An empty canvas adds nothing, but the dialog still closes.
            if (!signatureView.isBitmapEmpty()) {
                binding.mStickerView.addSticker(
                        new DrawableSticker(new BitmapDrawable(getResources(), signatureView.getSignatureBitmap())),
                        1);
                slideUpAnimation(binding.linearOpacity);
                binding.mSlider.setValue(255.0f);
                stickerOpacityList.put(binding.mStickerView.getCurrentSticker(), 255);
            }
            alertDialog.dismiss();
        });

        txtClear.setOnClickListener(view -> signatureView.clearCanvas());
    }

    private void slideUpAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.up);
        view.startAnimation(animation);
        // The view becomes visible at once, and the animation plays over it. slideDownAnimation
        // likewise hides at once.
        view.setVisibility(View.VISIBLE);
    }

    private void slideDownAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.down);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * Reloads the saved signatures on a worker thread, then binds or hides the horizontal list on
     * the main thread.
     */
    private class getAllSignature extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            signatureModels.clear();
            signatureModels.addAll(dbHelper.getAllSignature());
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // With no saved signatures, the list is hidden and no adapter is attached.
            if (signatureModels.size() > 0) {
                adp = new SignatureAdapter(ac, signatureModels, new SignatureAdapter.SignatureListener() {
                    @Override
                    public void onSelectSignature(SignatureModel signatureModel) {
                        // A picked signature is loaded through Glide at the alpha stored with it.
                        // It is recorded in lastAddedstickerList so the save step does not store
                        // it again.
                        Glide.with(getApplicationContext()).asDrawable().load(signatureModel.getPath())
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                                        int opacity = signatureModel.getOpacity();
                                        binding.mStickerView.addSticker(new DrawableSticker(resource), 1);
                                        binding.mStickerView.getCurrentSticker().setAlpha(Math.round(opacity));
                                        binding.mStickerView.invalidate();

                                        slideUpAnimation(binding.linearOpacity);
                                        // Setting the slider also fires its listener, which writes
                                        // the same alpha for the current sticker.
                                        binding.mSlider.setValue(opacity);
                                        stickerOpacityList.put(binding.mStickerView.getCurrentSticker(), opacity);
                                        // Integer division gives the percentage label. For
                                        // example, an alpha of 200 gives 20000 / 255 = 78.
                                        int opacity_txt = (opacity * 100) / 255;
                                        binding.txtOpacity.setText(String.valueOf(Math.round(opacity_txt)));
                                        lastAddedstickerList.put(binding.mStickerView.getCurrentSticker(), opacity);
                                    }
                                });
                    }

                    @Override
                    public void onDeleteSignature(int lastPosition, SignatureModel signatureModel) {

                        // The item is removed by adapter position. The range notification
                        // refreshes the positions of the items that follow it.
                        signatureModels.remove(lastPosition);
                        adp.notifyItemRemoved(lastPosition);
                        adp.notifyItemRangeChanged(lastPosition, signatureModels.size());

                        // Removing the last saved signature hides the list.
                        if (signatureModels.size() == 0) {
                            slideDownAnimation(binding.mRecyclerView);
                        }

                        // ------ delete from db --------- //
                        new deleteSignature(signatureModel).execute();
                    }
                });
                binding.mRecyclerView.setAdapter(adp);
                binding.mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                slideDownAnimation(binding.mRecyclerView);
            }
        }
    }

    /**
     * Shows a progress dialog, renders the frame off the main thread, then replaces the shared
     * page only when rendering produced a bitmap. RESULT_OK is returned and the activity finishes
     * either way.
     */
    private class saveFinalBitmap extends AsyncTask<Bitmap, Void, Bitmap> {
        AlertDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // process dialog..
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            // Renders the page's area of the editing frame, stickers included, into one bitmap that
            // replaces the shared edited image.
            return getMainFrameBitmap(binding.relativeMain, binding.imgThumbnail);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // close process dialog..
            dialog.dismiss();

            if (result != null)
                Constant.edited_single_image = result;

            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Stores each sticker that was added in this session as an image file in the app's external
     * files folder "Signature", plus a database row holding its alpha and path.
     */
    private class saveSignature extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            for (Map.Entry<Sticker, Integer> entry : stickerOpacityList.entrySet()) {
                Sticker sticker = entry.getKey();
                // Every sticker that reaches the cast was built here around a BitmapDrawable:
                // camera, gallery and drawn signatures. Glide-loaded saved signatures are in
                // lastAddedstickerList and are skipped.
                if (!lastAddedstickerList.containsKey(sticker)) {
                    Bitmap signatureBitmap = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
                    int opaPercentage = entry.getValue();
                    byte[] signatureBytes = BitmapUtils.getBytes(signatureBitmap);

                    File pictureFile = new File(getExternalFilesDir(null).getAbsolutePath(), "/Signature");

                    if (!pictureFile.exists()) {
                        // If the folder cannot be created, the task returns at once, and the
                        // remaining stickers are not stored either.
                        if (!pictureFile.mkdirs()) {
                            return null;
                        }
                    }

                    // Files are named by the current time in milliseconds, with a suffix when that
                    // name is already taken.
                    long stamp = System.currentTimeMillis();
                    File signFile = new File(pictureFile, stamp + ".png");
                    for (int n = 1; signFile.exists(); n++) {
                        signFile = new File(pictureFile, stamp + "_" + n + ".png");
                    }
                    String signPath = signFile.getPath();
                    try {
                        try (FileOutputStream fos = new FileOutputStream(signFile)) {
                            fos.write(signatureBytes);
                        }
                        // The row is inserted only after the file was fully written. On an
                        // IOException the row is skipped, and the loop goes on with the next
                        // sticker.
                        dbHelper.insertSignature(new SignatureModel(opaPercentage, signPath));
                    } catch (IOException e) {
                        Log.w(TAG, "Cannot write to " + signFile, e);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    }

    /**
     * Removes a signature's file, if one is present, and then its database row. The row is deleted
     * even when the file is already gone.
     */
    private class deleteSignature extends AsyncTask<Void, Void, Void> {

        private final SignatureModel signatureModel;

        public deleteSignature(SignatureModel signatureModel) {
            this.signatureModel = signatureModel;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            File file = new File(signatureModel.getPath());
            if (file.exists()) {
                file.delete();
            }
            dbHelper.deleteSignature(signatureModel);
            return null;
        }
    }

    /**
     * Attaches delete, zoom/rotate and flip handles to every sticker. It also sets the editing
     * defaults that the save click later changes with setLocked and setConstrained.
     */
    private void setupSticker() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_delete1), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_rotate), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_flip), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        binding.mStickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        // -- default settings --//
        binding.mStickerView.setBackgroundColor(Color.TRANSPARENT);
        binding.mStickerView.setLocked(false);
        binding.mStickerView.setConstrained(true);

        binding.mStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerClicked");

                // Syncs the slider to the clicked sticker's stored alpha by matching map keys by
                // reference. The slider listener then writes that same value back.
                if (sticker instanceof DrawableSticker) {
                    for (Map.Entry<Sticker, Integer> entry : stickerOpacityList.entrySet()) {
                        if (entry.getKey() == sticker) {
                            binding.mSlider.setValue(Float.parseFloat(String.valueOf(entry.getValue())));
                        }
                    }

                    // Shows the opacity panel again if it was hidden after the last sticker was
                    // deleted.
                    if (binding.linearOpacity.getVisibility() == View.GONE) {
                        slideUpAnimation(binding.linearOpacity);
                    }
                }

                // When the view does not move the clicked sticker itself, this puts it at the end
                // of the stickers list.
                if (!binding.mStickerView.bringToFrontCurrentSticker) {
                    binding.mStickerView.stickers.remove(sticker);
                    binding.mStickerView.stickers.add(sticker);
                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
                // Dropping the entry keeps the deleted sticker out of saveSignature. The panel is
                // hidden once no sticker remains.
                stickerOpacityList.remove(sticker);
                if (binding.mStickerView.stickers.size() == 0 && binding.linearOpacity.getVisibility() == View.VISIBLE) {
                    slideDownAnimation(binding.linearOpacity);
                }

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                // Double-tap reopens the drawing dialog with this sticker's bitmap; the cast
                // expects a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
                showAddSignatureDialog(bitmap);
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerEditClicked(@NonNull Sticker sticker) {

            }
        });
    }

    /**
     * Wraps the decoded bitmap so that the sticker and saveSignature's later cast both see a
     * BitmapDrawable.
     */
    private static Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

}
