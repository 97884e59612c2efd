/*
 * Lets the user place one text sticker over the shared page bitmap in
 * Constant.edited_single_image, style it, and write the rendered page back to that bitmap. The
 * fields defaultText, defaultFont, defaultTxtColor, defaultAlign, isBold and isItalic hold the
 * current style. Each styling control edits them and then calls changeTextSticker, which rebuilds
 * a fresh TextSticker from those fields. init adds the first sticker, and every later edit
 * replaces it instead of adding another. Save locks the sticker view, captures the page on a
 * background task and finishes with RESULT_OK. Back finishes with no result.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.FontAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityAddTextBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Overlays one editable text sticker on Constant.edited_single_image. On save, the rendered page
 * is written back to that shared image.
 */
public class AddTextActivity extends BaseActivity implements FontAdapter.FontSelectedListener {
    private static final String TAG = "AddPictureActivity";
    private ActivityAddTextBinding binding;
    private Activity activity;
    /**
     * Back, whether from the system or through onBackPressed, only finishes, so the caller gets no
     * result and the shared image is left untouched.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };
    /**
     * init overwrites this with the "input_text" extra, so this initial value only lasts until
     * then.
     */
    private String defaultText = "Sample";
    private Typeface defaultFont;
    private int defaultTxtColor;
    private Layout.Alignment defaultAlign;
    /**
     * These track the style already applied to defaultFont, because Typeface.create needs the full
     * target style on each toggle. Picking a new font resets both.
     */
    private boolean isBold = false;
    private boolean isItalic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {

        activity = this;
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        defaultText = getIntent().getStringExtra("input_text");
        defaultFont = Typeface.createFromAsset(getAssets(), "roboto_medium.ttf");
        defaultTxtColor = getResources().getColor(R.color.txt_color);
        defaultAlign = Layout.Alignment.ALIGN_CENTER;

        // The shared bitmap sits under the sticker view. imgThumbnail is also passed to
        // getMainFrameBitmap on save, so the page and the text are captured together.
        binding.imgThumbnail.setImageBitmap(Constant.edited_single_image);

        setupSticker();
        // Clearing first means exactly one sticker is on the view, and changeTextSticker(false)
        // then swaps that one instead of adding a second.
        binding.mStickerView.removeAllStickers();
        changeTextSticker(true);
        ArrayList<String> fontList = new ArrayList<>(getAssertFile("font"));

        Extensions.INSTANCE.settingStatusBarColor(this);

        // Resets the shared selected-font index to the first entry before the font adapter is
        // built.
        Constant.selectedFont = 0;

        binding.mRecyclerView.setHasFixedSize(true);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.mRecyclerView.setAdapter(new FontAdapter(activity, fontList, this));
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(view->onBackPressed());

        binding.imgSave.setOnClickListener(view -> {

            Extensions.INSTANCE.customEvent("addtext_save_click", false);

            // Locking stops further touch edits while the page is captured in the background.
            binding.mStickerView.setConstrained(false);
            binding.mStickerView.setLocked(true);
            new saveFinalBitmap().execute();
        });
        binding.linearBold.setOnClickListener(view -> {

            Extensions.INSTANCE.customEvent("addtext_bold_click", false);

            // The new style is derived before the flag flips. For example, with isBold false and
            // isItalic true this yields BOLD_ITALIC, and isBold then becomes true. Turning bold
            // off drops back to ITALIC or NORMAL.
            if (isBold) defaultFont = Typeface.create(defaultFont, isItalic ? Typeface.ITALIC : Typeface.NORMAL);
            else defaultFont = Typeface.create(defaultFont, isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD);

            isBold = !isBold;
            changeTextSticker(false);
        });

        binding.linearItalic.setOnClickListener(view -> {

            Extensions.INSTANCE.customEvent("addtext_italic_click", false);

            // Mirrors the bold toggle: with isBold true, turning italic on gives BOLD_ITALIC and
            // turning it off gives BOLD.
            if (isItalic) defaultFont = Typeface.create(defaultFont, isBold ? Typeface.BOLD : Typeface.NORMAL);
            else defaultFont = Typeface.create(defaultFont, isBold ? Typeface.BOLD_ITALIC : Typeface.ITALIC);

            isItalic = !isItalic;
            changeTextSticker(false);
        });

        binding.linearLeft.setOnClickListener(view -> {

            Extensions.INSTANCE.customEvent("addtext_align_left_click", false);

            // ALIGN_NORMAL aligns to the start of the line, which is the left edge for
            // left-to-right text.
            defaultAlign = Layout.Alignment.ALIGN_NORMAL;
            changeTextSticker(false);
        });

        binding.linearCenter.setOnClickListener(view -> {

            Extensions.INSTANCE.customEvent("addtext_align_center_click", false);

            defaultAlign = Layout.Alignment.ALIGN_CENTER;
            changeTextSticker(false);
        });

        binding.linearRight.setOnClickListener(view -> {

            Extensions.INSTANCE.customEvent("addtext_align_right_click", false);

            // ALIGN_OPPOSITE aligns to the end of the line, which is the right edge for
            // left-to-right text.
            defaultAlign = Layout.Alignment.ALIGN_OPPOSITE;
            changeTextSticker(false);
        });

        binding.mColorSeekBar.setOnColorChangeListener(colorCode -> {

            Extensions.INSTANCE.customEvent("addtext_color_seekbar_click", false);

            // colorCode from the seek bar is used as-is as the sticker's text color.
            defaultTxtColor = colorCode;
            changeTextSticker(false);
        });
    }

    /**
     * Configures the sticker view before any sticker is added. It sets the delete, zoom and flip
     * handle icons, a transparent background so the page shows through, and turns touch editing
     * on. The int passed to each BitmapStickerIcon is that icon's gravity in the sticker library.
     */
    private void setupSticker() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_delete1), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_rotate), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_flip), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        binding.mStickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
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

                // move the clicked sticker to the top of the drawing order
                if (!binding.mStickerView.bringToFrontCurrentSticker) {
                    binding.mStickerView.stickers.remove(sticker);
                    binding.mStickerView.stickers.add(sticker);
                }
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
                // Deleting the only sticker leaves nothing to save, so the screen closes through
                // the back path with no result.
                onBackPressed();
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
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
                showTextDialog();
            }

            @Override
            public void onStickerEditClicked(Sticker sticker) {
            }
        });
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        isBold = false;
        isItalic = false;
        defaultFont = typeface;
        changeTextSticker(false);
    }

    /**
     * Builds a brand-new TextSticker from the current fields on every call rather than changing
     * the existing one. When isNew is true the sticker is added. Otherwise the view replaces its
     * current sticker and is invalidated so it redraws. resizeText fits the text to the sticker
     * before it is placed. Any exception is logged and not rethrown, so the style fields keep
     * their new values even if the view did not update.
     */
    private void changeTextSticker(boolean isNew) {
        try {
            TextSticker sticker = new TextSticker(activity);//this is the sticker where we can show text and other properties
            sticker.setText(defaultText);
            sticker.setTypeface(defaultFont);
            sticker.setTextColor(defaultTxtColor);
            sticker.setTextAlign(defaultAlign);
            sticker.resizeText();

            if (isNew) binding.mStickerView.addSticker(sticker);//adding new sticker to sticker-view
            else {
                binding.mStickerView.replace(sticker);//if already created sticker so only need replace
                binding.mStickerView.invalidate();
            }
        } catch (Exception e) {
            Log.e(TAG, "changeTextSticker: " + e);
            e.printStackTrace();
        }
    }

    //the dialog for editing the existing text only opens on a double tap of the sticker
    private void showTextDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.dialog_input_text, null));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The views are looked up only after show(), because the dialog's content view is not
        // created before that.
        EditText edtText = dialog.findViewById(R.id.edtText);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        TextView txtOK = dialog.findViewById(R.id.txtOK);
        edtText.setText(defaultText);
        txtCancel.setOnClickListener(v -> dialog.dismiss());
        txtOK.setOnClickListener(v -> {
            // Blank or whitespace-only input closes the dialog and keeps the old text. Otherwise
            // the trimmed text becomes defaultText: for example, "  Hi " is stored as "Hi".
            if (edtText.getText().toString().trim().isEmpty()) {
                dialog.dismiss();
            } else {
                defaultText = edtText.getText().toString().trim();
                changeTextSticker(false);
                dialog.dismiss();
            }
        });
    }

    /**
     * Captures the page off the main thread while a progress dialog is shown. The varargs input is
     * ignored; the bitmap comes from getMainFrameBitmap over relativeMain and imgThumbnail.
     */
    private class saveFinalBitmap extends AsyncTask<Bitmap, Void, Bitmap> {

        AlertDialog dialog;

        public saveFinalBitmap() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is created here and dismissed in onPostExecute, and both of those run on
            // the main thread.
            dialog = Constant.showProgressDialog(activity);
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            return getMainFrameBitmap(binding.relativeMain, binding.imgThumbnail);
        }

        @Override
        protected void onPostExecute(Bitmap mainBitmap) {
            super.onPostExecute(mainBitmap);
            dialog.dismiss();
            // A null capture leaves the shared image as it was, but RESULT_OK is still returned
            // and the screen closes.
            if (mainBitmap != null) Constant.edited_single_image = mainBitmap;
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
