/*
 * Runs text recognition on the single bitmap held in Constant.edited_single_image and shows the
 * result in a sliding panel below a thumbnail of that image. init shows the thumbnail and starts
 * doOCR. When recognition ends, onPostExecute fills the text view, sets the panel's anchor and
 * drag handle, and anchors the panel. The share and copy buttons read whatever the text view holds
 * when tapped, and back presses lower the panel one state at a time before leaving.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityImgToTextBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;

public class ImageToTextActivity extends BaseActivity {
    /**
     * Back steps the panel down: expanded goes to anchored, anchored goes to collapsed, and any
     * other state closes the screen.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (binding.mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                binding.mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            } else if (binding.mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                binding.mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                finish();
            }
        }
    };
    private ActivityImgToTextBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImgToTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        binding.imgThumbnail.setImageBitmap(Constant.edited_single_image);
        // OCR starts as soon as the screen is created; the text view is filled only when the task
        // finishes.
        new doOCR().execute(Constant.edited_single_image);
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(v -> finish());
        // Shares the current text as plain text through the system chooser, with the app name as
        // the subject.
        binding.imgExport.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, binding.txt.getText().toString());
            startActivity(Intent.createChooser(intent, "Share text using"));
        });
        binding.imgCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            ClipData clip = ClipData.newPlainText("text", binding.txt.getText().toString());
            clipboard.setPrimaryClip(clip);

            Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
        });
        // The toolbar is hidden only while the panel is fully expanded and shown in every other
        // state.
        binding.mSlidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    binding.mToolBar.setVisibility(View.GONE);
                } else {
                    binding.mToolBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Recognizes text in the first bitmap passed to execute and returns it as one string. It
     * returns "No Text Found..." when no bitmap is given, the recognizer is not operational, or
     * nothing is detected.
     */
    private class doOCR extends AsyncTask<Bitmap, Void, String> {
        @Override
        protected String doInBackground(Bitmap... bitmaps) {
            if (bitmaps.length > 0) {
                Bitmap bitmap = bitmaps[0];
                TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext()).build();
                // The finally block releases the recognizer on every exit path, including the
                // early returns below.
                try {
                if (!textRecognizer.isOperational()) return "No Text Found...";
                Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                SparseArray<TextBlock> textBlocks = textRecognizer.detect(frame);
                if (textBlocks.size() == 0) return "No Text Found...";
                StringBuilder stringBuilder = new StringBuilder();
                // Blocks are joined in SparseArray index order, each followed by a space, so
                // blocks "A" and "B" give "A B ".
                for (int i = 0; i < textBlocks.size(); i++) {
                    TextBlock textBlock = textBlocks.valueAt(i);
                    stringBuilder.append(textBlock.getValue());
                    stringBuilder.append(" ");
                }
                return stringBuilder.toString();
                } finally {
                    textRecognizer.release();
                }
            }
            return "No Text Found...";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            binding.txt.setText(s);
            // Sets the anchor at half the panel's range. The anchored state itself is requested
            // 100 ms later on the main looper, after the drag view is set.
            binding.mSlidingLayout.setAnchorPoint(0.5f);
            binding.mSlidingLayout.setDragView(binding.dragView);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
            }, 100);

        }
    }
}
