/*
 * Edits watermark settings on a live preview, the EditText mEdit, and returns them to the caller
 * as result extras. The opacity and size sliders, the color bar and the font list each update
 * mEdit at once. Save reads the text and color back from mEdit and adds the tracked font resource
 * id and the rounded raw opacity value. Back finishes without a result.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.WatermarkFontAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityAddWatermarkBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

public class AddWatermarkActivity extends BaseActivity implements WatermarkFontAdapter.FontSelectedListener {

    private ActivityAddWatermarkBinding binding;
    private Activity activity;
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };
    /**
     * Holds a font resource id, starting at R.font.poppins, and not a list position.
     */
    private int watermarkFontStyle;
    private int watermarkTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window draw the system bar backgrounds, which a custom status bar color needs
        // in order to show.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        binding = ActivityAddWatermarkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {
        activity = this;
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

        String watermarkText = getIntent().getStringExtra("watermarkText");
        binding.mEdit.setText(watermarkText);

        watermarkFontStyle = R.font.poppins;
        // Read from the layout so the result carries a color even if the user never touches the
        // color bar.
        watermarkTextColor = binding.mEdit.getCurrentTextColor();

        // Resets the shared watermark font index to the first entry before the adapter is built.
        Constant.selectedWatermarkFont = 0;

        binding.mRecyclerView.setHasFixedSize(true);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.mRecyclerView.setAdapter(new WatermarkFontAdapter(activity, waterMarkFontList(), this));

    }

    private void controlListener() {

        binding.mToolBar.setNavigationOnClickListener(view->onBackPressed());

        binding.imgSave.setOnClickListener(view -> {
            String watermarkText = binding.mEdit.getText().toString();
            watermarkTextColor = binding.mEdit.getCurrentTextColor();
            float alphaValue = binding.mSliderOpacity.getValue();
            // The extra carries the slider's raw value rounded, so 128.4 becomes 128, not the
            // 0-100 percentage shown in txtOpacity.
            int roundedOpacity = Math.round(alphaValue);

            Intent intent = new Intent();
            intent.putExtra("watermarkText", watermarkText);
            intent.putExtra("watermarkTextColor", watermarkTextColor);
            intent.putExtra("watermarkFontStyle", watermarkFontStyle);
            intent.putExtra("watermarkFontOpacity", roundedOpacity);
            setResult(RESULT_OK, intent);
            finish();
        });

        binding.mSliderOpacity.addOnChangeListener((slider, value, fromUser) -> {
            // For example, a value of 128 gives 12800 / 255 ≈ 50.2, which is shown as "50", and
            // the preview alpha becomes about 0.502.
            float opacityValue = (value * 100) / 255;  // Convert 0-255 to 0-100
            binding.txtOpacity.setText(String.valueOf(Math.round(opacityValue)));  // Round to nearest integer
            binding.mEdit.setAlpha(opacityValue / 100f);
        });

        binding.mSliderSize.addOnChangeListener((slider, value, fromUser) -> {
            binding.txtSize.setText(String.valueOf(Math.round(value)));
            // The one-argument setTextSize takes scaled pixels, so a value of 24 previews at 24sp.
            // The size is not included in the result.
            binding.mEdit.setTextSize(value);
        });

        binding.mColorSeekBar.setOnColorChangeListener(colorCode -> {
            watermarkTextColor = colorCode;
            binding.mEdit.setTextColor(watermarkTextColor);
        });
    }


    @Override
    public void onWatermarkFontSelected(int position) {
        watermarkFontStyle = position;
        binding.mEdit.setTypeface(ResourcesCompat.getFont(activity, watermarkFontStyle));
    }
}
