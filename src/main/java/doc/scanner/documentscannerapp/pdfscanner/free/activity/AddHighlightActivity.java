/*
 * Lets the user draw brush strokes over the image held in Constant.edited_single_image, switch
 * between brush and eraser, and save the result back to that same static field. onCreate inflates
 * the layout. init then loads the image and sets PhotoEditor's brush and eraser sizes to 25.
 * controlListener wires the toolbar, the two mode buttons, the size slider and the colour bar.
 * selectedType decides whether slider changes go to the brush or the eraser. Both sizes are
 * remembered, so switching mode restores the slider. Saving runs a background task that captures
 * the frame with getMainFrameBitmap and then finishes with RESULT_OK.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityAddHighlightBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import ja.burhanrashid52.photoeditor.PhotoEditor;

public class AddHighlightActivity extends BaseActivity {
    private ActivityAddHighlightBinding binding;
    private Activity ac;
    private PhotoEditor photoEditor;
    private float brushSize;
    private float eraseSize;
    /**
     * Holds "highlight" or "eraser". The slider listener only tests for "highlight", so any other
     * value is treated as eraser.
     */
    private String selectedType = "highlight";

    public AddHighlightActivity() {

    }

    /**
     * Back simply finishes without a result. Strokes only live in the view, so
     * Constant.edited_single_image is left untouched.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddHighlightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {
        ac = this;
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        photoEditor = new PhotoEditor.Builder(ac, binding.photoEditorView).setPinchTextScalable(true).build();
        // Shows the image from the static field; the save task writes the captured frame back into
        // that same field.
        binding.photoEditorView.getSource().setImageBitmap(Constant.edited_single_image);
        Extensions.INSTANCE.settingStatusBarColor(this);
        brushSize = 25.0f;
        eraseSize = 25.0f;
        photoEditor.setBrushSize(brushSize);
        photoEditor.setBrushEraserSize(eraseSize);
        // Drawing starts enabled, matching selectedType's initial "highlight" value.
        photoEditor.setBrushDrawingMode(true);
        binding.mSliderSize.setPadding(0, 0, 0, 0);
        // The brush colour comes from the colour bar's current position, so the first stroke
        // matches what the bar shows.
        photoEditor.setBrushColor(binding.mColorSeekBar.getColor());
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(view -> onBackPressed());
        binding.imgSave.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("addhighlight_save_click", false);
            // Drawing is switched off before the capture so no further strokes are added while
            // saving.
            photoEditor.setBrushDrawingMode(false);
            new saveFinalBitmap().execute();
        });
        binding.highlightLinear.setOnClickListener(view -> {
            Extensions.INSTANCE.customEvent("addhighlight_highlight_click", false);
            selectedType = "highlight";
            // selectedType must be set before this call. Setting the slider's value fires its
            // change listener, which then reapplies the remembered size to the brush rather than
            // the eraser.
            binding.mSliderSize.setValue(brushSize);

            binding.imgHighlight.setColorFilter(ContextCompat.getColor(ac, R.color.div_colorAccent),
                    PorterDuff.Mode.MULTIPLY);
            binding.imgEraser.setColorFilter(Color.parseColor("#B6B6B6"), PorterDuff.Mode.MULTIPLY);

            binding.txHighlight.setTextColor(getColor(R.color.div_colorAccent));
            binding.txEraser.setTextColor(getColor(R.color.div_colorText));

            photoEditor.setBrushDrawingMode(true);
        });
        binding.eraserLinear.setOnClickListener(view -> {

            Extensions.INSTANCE.customEvent("addhighlight_eraser_click", false);
            selectedType = "eraser";
            binding.mSliderSize.setValue(eraseSize);

            binding.imgHighlight.setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.MULTIPLY);
            binding.imgEraser.setColorFilter(ContextCompat.getColor(ac, R.color.div_colorAccent),
                    PorterDuff.Mode.MULTIPLY);

            binding.txEraser.setTextColor(getColor(R.color.div_colorAccent));
            binding.txHighlight.setTextColor(getColor(R.color.div_colorText));

            // Switches PhotoEditor into erase mode, using the eraser size applied earlier.
            photoEditor.brushEraser();
        });

        binding.mSliderSize.addOnChangeListener((slide, value, from) -> {
            Extensions.INSTANCE.customEvent("addhighlight_slidersize_change", false);
            // The label shows the rounded size, e.g. 24.6 displays as 25.
            binding.txtSize.setText(String.valueOf(Math.round(value)));
            if (selectedType.equals("highlight")) {
                brushSize = value;
                photoEditor.setBrushSize(value);
            } else {
                eraseSize = value;
                photoEditor.setBrushEraserSize(value);
                // Erase mode is reapplied after the eraser is resized.
                photoEditor.brushEraser();
            }
        });
        binding.mColorSeekBar.setOnColorChangeListener(colorCode -> {
            Extensions.INSTANCE.customEvent("addhighlight_color_seekbar_change", false);
            photoEditor.setBrushColor(colorCode);
            // Picking a colour forces highlight mode, repeating the highlight button's steps.
            selectedType = "highlight";
            binding.mSliderSize.setValue(brushSize);
            binding.imgHighlight.setColorFilter(ContextCompat.getColor(ac, R.color.colorAccent),
                    PorterDuff.Mode.MULTIPLY);
            binding.imgEraser.setColorFilter(Color.parseColor("#B6B6B6"), PorterDuff.Mode.MULTIPLY);
            binding.txHighlight.setTextColor(getColor(R.color.div_colorAccent));
            binding.txEraser.setTextColor(getColor(R.color.div_colorText));
            photoEditor.setBrushDrawingMode(true);
        });
    }

    /**
     * A progress dialog shows while the frame is captured off the UI thread. If the capture
     * returns null, the previous image stays in Constant.edited_single_image. RESULT_OK is set in
     * either case.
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
            return getMainFrameBitmap(binding.relativeMain, binding.photoEditorView.getSource());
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

}
