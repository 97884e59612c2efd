/*
 * Lists the PDF files found anywhere under the public Downloads directory, lets the user narrow
 * the list with a search box and pick one, then hands that file to WatermarkUtils to be
 * watermarked. A background task fills filepath once, and the adapter reports the chosen file
 * through onClick, which sets input_path for the continue button. WatermarkUtils then reports back
 * through onPDFCreationStarted, which shows an animation dialog, and onPDFCreated, which needs
 * that dialog to still be showing to open the completion screen. Back presses go through an
 * interstitial-ad helper before the activity finishes.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.customview.AdsParameters;
import com.example.customview.InterstitialAdHelper;
import com.google.android.material.snackbar.Snackbar;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.ClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.DataSetChanged;
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCreatedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.SelectFileAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.PdfFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.WatermarkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddingWatermark extends AppCompatActivity implements ClickListener, DataSetChanged, OnPDFCreatedInterface, ItemSelectedListener {

    public Activity mActivity;
    RecyclerView filelist;
    /**
     * The full, unfiltered scan result, so filter always searches every found file and an empty
     * query brings the whole list back.
     */
    ArrayList<String> filepath;
    /**
     * Null until the adapter calls onClick; the continue button reads it and refuses to go on
     * while it is empty.
     */
    String input_path;
    ImageView image_nodatafound;
    private PDFUtils mPDFUtils;
    private FileUtils mFileUtils;
    private WatermarkUtils mWatermarkUtils;
    private MaterialDialog mMaterialDialog;
    /**
     * Path of the last successful output, read by the snackbar's VIEW action when it is tapped.
     */
    private String mPath;
    SelectFileAdapter selectFileAdapter;


    /**
     * Accumulator that the recursive walkDir appends to; getAllPDFsOnDevice replaces it before
     * each scan so results from earlier scans are not mixed in.
     */
    private ArrayList<String> mFilePaths;

    RelativeLayout bottom_relative;

    private ImageView iv_search, iv_close_search, iv_clear_txt;
    private EditText et_search;
    private RelativeLayout rl_search_bar;
    Button btn_continue;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        setContentView(R.layout.activity_adding_watermark);

        AdsParameters adsParameters = new AdsParameters(AddingWatermark.this);
        // A new interstitial is requested only when the shared helper holds none, and the
        // first-time flag picks which ad unit is loaded.
        if (InterstitialAdHelper.Companion.getInstance().getMInterstitialAd() == null) {
            InterstitialAdHelper.Companion.getInstance().loadInterstitialAd(AddingWatermark.this,
                    adsParameters.getFirstTimeApp() ? "YOUR_FIRST_TIME_INTERSTITIAL_AD_UNIT_ID" : "YOUR_INTERSTITIAL_AD_UNIT_ID");
        }

        mFileUtils = new FileUtils(AddingWatermark.this);
        bottom_relative = findViewById(R.id.bottom_relative);

        mWatermarkUtils = new WatermarkUtils(AddingWatermark.this);


        iv_search = findViewById(R.id.im_search1);
        btn_continue = findViewById(R.id.btn_continue);
        image_nodatafound = findViewById(R.id.image_nodatafound);
        rl_search_bar = findViewById(R.id.rl_search_bar);

        et_search = findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Because && binds tighter than ||, this fires for an Enter key event or for the Done
            // action even when there is no event. Clearing the text runs afterTextChanged, which
            // filters with an empty string and restores the full list. Returning false lets the
            // default IME handling continue.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                iv_search.setVisibility(View.VISIBLE);
                rl_search_bar.setVisibility(View.GONE);
                et_search.setText("");
            }
            return false;
        });


        iv_close_search = findViewById(R.id.iv_close_search);
        iv_clear_txt = findViewById(R.id.iv_clear_txt);

        // Tints the button's existing background in place with the accent colour rather than
        // replacing it.
        Drawable unwrappedDrawable = btn_continue.getBackground();
        int color = getColor(R.color.div_colorAccent);
        unwrappedDrawable.setTint(color);
        btn_continue.setBackground(unwrappedDrawable);


        filelist = findViewById(R.id.recycle_file);

        Toolbar mToolbar = findViewById(R.id.mToolBar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        filelist.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(AddingWatermark.this, LinearLayoutManager.VERTICAL, false);
        filelist.setLayoutManager(layoutManager);

        // The scan runs off the main thread; filepath stays null until doInBackground assigns it.
        getFiles task = new getFiles();
        task.execute();

        mActivity = this;
        mFileUtils = new FileUtils(mActivity);
        mPDFUtils = new PDFUtils(mActivity);


        btn_continue.setOnClickListener(requestcode -> {

            if (!StringUtils.getInstance().isEmpty(input_path)) {

                // The encryption check and the watermark both use input_path, from the last
                // onClick.
                if (mPDFUtils.isPDFEncrypted(input_path)) {
                    StringUtils.getInstance().showSnackbar(AddingWatermark.this, "Your PDF is Encrypted");
                } else {
                    AddingWatermark();
                }
            } else {
                StringUtils.getInstance().showSnackbar(AddingWatermark.this, "Please Select File");
            }
        });


        iv_close_search.setOnClickListener(v -> {

            iv_search.setVisibility(View.VISIBLE);
            rl_search_bar.setVisibility(View.GONE);
            et_search.setText("");
        });


        iv_search.setOnClickListener(v -> {

            iv_search.setVisibility(View.GONE);
            rl_search_bar.setVisibility(View.VISIBLE);

            showSoftKeyboard(et_search);

        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon is shown whenever the field holds any text.
                if (s.length() == 0) {
                    iv_clear_txt.setVisibility(View.INVISIBLE);
                } else {
                    iv_clear_txt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The adapter exists only when the scan found files, so this check also keeps
                // filter from using a null adapter.
                if (filepath.size() > 0) {
                    filter(s.toString());
                }
            }
        });

        iv_clear_txt.setOnClickListener(v -> {
            // Setting the text fires onTextChanged, which makes the icon INVISIBLE; the next line
            // then runs and leaves it GONE.
            et_search.setText("");

            iv_clear_txt.setVisibility(View.GONE);
        });


        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
    }


    private void AddingWatermark() {


        // Both callback roles are this activity, so progress and the result come back to
        // onPDFCreationStarted and onPDFCreated.
        mWatermarkUtils.setWatermark(input_path, AddingWatermark.this, AddingWatermark.this);

    }


    /**
     * The flag decides whether .txt files are collected along with .pdf files; this activity asks
     * for PDFs only.
     */
    public ArrayList<String> getAllPDFsOnDevice(boolean fetchTxtFiles) {
        mFilePaths = new ArrayList<>();
        File externalStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        walkDir(externalStorage, fetchTxtFiles);
        return mFilePaths;
    }

    private void walkDir(File dir, boolean fetchTxtFiles) {
        if (fetchTxtFiles) {
            walkDir(dir, Arrays.asList(".pdf", ".txt"));
        } else {
            walkDir(dir, Collections.singletonList(".pdf"));
        }
    }

    /**
     * Depth-first walk that collects files whose names end with one of the extensions. The match
     * is case-sensitive, so "scan.PDF" is skipped. A name cannot end with both ".pdf" and ".txt",
     * so each file is added at most once. An unreadable directory returns null from listFiles and
     * is skipped.
     */
    private void walkDir(File dir, List<String> extensions) {
        File listFile[] = dir.listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                if (file.isDirectory()) {
                    walkDir(file, extensions);
                } else {
                    for (String extension : extensions) {
                        if (file.getName().endsWith(extension)) {
                            mFilePaths.add(file.getAbsolutePath());
                        }
                    }

                }
            }
        }
    }


    @SuppressLint("StaticFieldLeak")
    private class getFiles extends AsyncTaskExecutorService<Void, Void, Void> {

        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(AddingWatermark.this);
        }

        @Override
        protected Void doInBackground(Void voids) {

            // This empty list is replaced straight away by the list that getAllPDFsOnDevice
            // returns.
            filepath = new ArrayList<>();
            filepath = getAllPDFsOnDevice(false);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            if (filepath.size() > 0) {
                selectFileAdapter = new SelectFileAdapter(AddingWatermark.this, filepath, AddingWatermark.this, AddingWatermark.this, false, false);
                filelist.setAdapter(selectFileAdapter);
            } else {

                // With no files there is nothing to choose, so the continue button is hidden.
                image_nodatafound.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
            // Hides the search icon held in PdfFragment's static field.
            PdfFragment.im_search.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only if the field actually took focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Case-insensitive substring match against the whole absolute path, so folder names match too.
     * For example, "down" matches every entry, because every path runs through the Download
     * folder, and "" matches everything. On no match the list is hidden and the empty-state image
     * is shown instead of an empty list.
     */
    public void filter(String text) {
        ArrayList<String> newList = new ArrayList<>();
        for (String item : filepath) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                newList.add(item);
            }
        }
        if (newList.size() > 0) {
            filelist.setVisibility(View.VISIBLE);
            selectFileAdapter.filterList(newList);
            image_nodatafound.setVisibility(View.GONE);
            selectFileAdapter.notifyDataSetChanged();
        } else {
            image_nodatafound.setVisibility(View.VISIBLE);
            filelist.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(int position, String path) {
        this.position = position;
        input_path = path;


    }

    @Override
    public void onPDFCreated(boolean success, String path) {
        // The completion screen opens and this activity finishes only on success while the
        // progress dialog from onPDFCreationStarted is still showing. A second callback finds it
        // dismissed and shows only the snackbar.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            if (success) {
                Intent completion = new Intent(AddingWatermark.this, PDF_Completion.class);
                completion.putExtra("path", path);
                completion.putExtra("message", "Add Watermark to PDF\n  Successfully!");
                startActivity(completion);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                finish();
            }
        }
        if (success) {
            Snackbar snackbar = StringUtils.getInstance().getSnackbarwithAction(AddingWatermark.this, R.string.success)
                    .setAction("VIEW", view -> mFileUtils.openFile(mPath,
                            FileUtils.FileType.e_PDF));

            snackbar.show();
            mPath = path;
        } else {
            // Any failure reported by the watermark step shows this same message.
            StringUtils.getInstance().showSnackbar(AddingWatermark.this, "Folder Not Created");
        }

    }

    @Override
    public void onPDFCreationStarted() {
        Log.e("ENTER HERE START", "123");
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(AddingWatermark.this);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();
    }

    @Override
    public void isSelected(Boolean result, int position) {


    }

    @Override
    public void updateDataset() {

    }


    /**
     * Handles every back press, including the toolbar's navigation button, which calls
     * onBackPressed. The activity finishes only from the helper's onShow callback.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Extensions.INSTANCE.showOnceInterstitialAd(AddingWatermark.this, new Extensions.AdsCallBack() {
                @Override
                public void onShow() {
                    finish();
                }
            });
        }
    };
}
