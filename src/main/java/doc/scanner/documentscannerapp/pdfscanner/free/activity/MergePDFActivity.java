/*
 * Lists every PDF under the public Downloads folder with checkboxes so the user can pick files to
 * merge. The getFiles task fills filepath in the background behind a progress dialog, then creates
 * SelectFileCheckAdapter and MergeHelper in onPostExecute. The continue button calls MergeHelper
 * only after the adapter has reported more than one checked item through isSelected. A search bar
 * narrows the list by path substring. Back navigation goes through an interstitial ad before
 * finishing.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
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

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.ClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.SelectFileCheckAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.PdfFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.SelectFilePojo;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.MergeHelper;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MergePDFActivity extends AppCompatActivity implements ClickListener, ItemSelectedListener {
    View view;
    Button btn_continue;
    RelativeLayout bottom_relative;
    /**
     * Every file found, each starting unchecked. This is the full, unfiltered source that filter
     * searches.
     */
    ArrayList<SelectFilePojo> filepath;
    SelectFileCheckAdapter selectFileAdapter;
    RecyclerView filelist;
    ImageView image_nodatafound;
    /**
     * Row index last reported through onClick.
     */
    int position;
    public Activity mActivity;
    private ImageView iv_search, iv_close_search;
    private ImageView iv_clear_txt;
    private EditText et_search;
    private MergeHelper mMergeHelper;
    private MaterialDialog mMaterialDialog;
    private String mOperation, mPath;
    private FileUtils mFileUtils;
    private PDFUtils mPDFUtils;
    /**
     * Plain path strings, recreated empty by each getAllPDFsOnDevice call.
     */
    private ArrayList<String> mFilePaths;
    private RelativeLayout rl_search_bar;
    /**
     * Checked-item count pushed by the adapter through isSelected, and used to gate merging.
     */
    private int mCountFiles = 0;
    /**
     * Registered at the end of onCreate. finish runs only from the ad helper's onShow callback.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Extensions.INSTANCE.showOnceInterstitialAd(MergePDFActivity.this, new Extensions.AdsCallBack() {
                @Override
                public void onShow() {
                    MergePDFActivity.this.finish();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window draw the system bar background, so the status bar colour set next takes
        // effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        setContentView(R.layout.activity_merge_pdfactivity);

        AdsParameters param = new AdsParameters(this);
        // An ad is requested only when the shared helper holds none, so revisiting the screen does
        // not reload one. The firstTimeApp flag picks which of the two unit ids is used.
        if (InterstitialAdHelper.Companion.getInstance().getMInterstitialAd() == null) {
            InterstitialAdHelper.Companion.getInstance().loadInterstitialAd(this,
                    param.getFirstTimeApp() ? "ca-app-pub-0000000000000000/0000000001" : "ca-app-pub-0000000000000000/0000000002");
        }

        mFileUtils = new FileUtils(this);
        bottom_relative = findViewById(R.id.bottom_relative);
        btn_continue = findViewById(R.id.btn_continue);
        iv_search = findViewById(R.id.im_search1);
        mActivity = this;

        rl_search_bar = findViewById(R.id.rl_search_bar);
        et_search = findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_DONE);

        image_nodatafound = findViewById(R.id.image_nodatafound);

        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Fires on a hardware Enter key or the IME Done action. It closes the search bar and
            // clears the text, which makes the watcher refilter with "", a substring of every
            // path. Returning false keeps the default editor handling.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                // Code to execute when the "Done" key is pressed
                iv_search.setVisibility(View.VISIBLE);
                rl_search_bar.setVisibility(View.GONE);
                et_search.setText("");
            }
            return false;
        });
        Toolbar mToolBar = findViewById(R.id.mToolBar);
        // Routes the toolbar's navigation button through onBackPressed, and from there to the
        // dispatcher callback.
        mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        iv_close_search = findViewById(R.id.iv_close_search);
        iv_clear_txt = findViewById(R.id.iv_clear_txt);

        Drawable background = btn_continue.getBackground();
        background.setTint(getColor(R.color.div_colorAccent));
        btn_continue.setBackground(background);

        filelist = findViewById(R.id.recycle_file);
        filelist.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        filelist.setLayoutManager(layoutManager);
        // The scan starts here. selectFileAdapter and mMergeHelper are only assigned in
        // onPostExecute.
        new getFiles().execute();
        btn_continue.setOnClickListener(view -> {
            // At least two checked files are required to merge.
            if (mCountFiles > 1) {
                mMergeHelper.mergeFiles();
            } else {
                StringUtils.getInstance().showSnackbar(mActivity, "Please select more than one file");
            }
        });

        iv_close_search.setOnClickListener(view -> {
            iv_search.setVisibility(View.VISIBLE);
            rl_search_bar.setVisibility(View.GONE);
            et_search.setText("");
        });

        iv_search.setOnClickListener(view -> {
            iv_search.setVisibility(View.GONE);
            rl_search_bar.setVisibility(View.VISIBLE);
            showSoftKeyboard(et_search);
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown whenever the field holds any text.
                if (charSequence.length() == 0) {
                    iv_clear_txt.setVisibility(View.INVISIBLE);
                } else {
                    iv_clear_txt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skips filtering when the scan found nothing.
                if (filepath.size() > 0) {
                    filter(editable.toString());
                }
            }

        });

        iv_clear_txt.setOnClickListener(view -> {
            et_search.setText("");
            iv_clear_txt.setVisibility(View.GONE);
        });

        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
    }

    /**
     * With true, .txt files are collected as well as .pdf. Callers must reset filepath first,
     * because walkDir appends to it while only mFilePaths is recreated here.
     */
    public ArrayList<String> getAllPDFsOnDevice(boolean getSortedList) {
        mFilePaths = new ArrayList<>();
        walkDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getSortedList);
        return mFilePaths;
    }

    private void walkDir(File dir, boolean getSortedList) {
        if (getSortedList) {
            walkDir(dir, Arrays.asList(".pdf", ".txt"));
        } else {
            walkDir(dir, Collections.singletonList(".pdf"));
        }
    }

    /**
     * Depth-first recursion over subfolders. listFiles returns null for unreadable folders, which
     * are skipped. The suffix match is case-sensitive, so "A.PDF" is not collected. No name can
     * end with both ".pdf" and ".txt", so each file is added at most once.
     */
    private void walkDir(File dir, List<String> extensions) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files)
                if (file.isDirectory())
                    walkDir(file, extensions);
                else {
                    for (String extension : extensions)
                        if (file.getName().endsWith(extension)) {
                            mFilePaths.add(file.getAbsolutePath());
                            filepath.add(new SelectFilePojo(file.getAbsolutePath(), false));
                        }
                }
        }
    }

    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Case-insensitive substring match on the full path, so folder names match too; "down" matches
     * every file under the Download folder.
     */
    public void filter(String text) {
        ArrayList<SelectFilePojo> temp = new ArrayList<>();
        for (SelectFilePojo d : filepath) {
            if (d.getFilepath().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        // An empty result is never passed to the adapter. The list is hidden and the placeholder
        // image shown instead.
        if (temp.size() > 0) {
            filelist.setVisibility(View.VISIBLE);
            selectFileAdapter.filterList(temp);

            image_nodatafound.setVisibility(View.GONE);
            selectFileAdapter.notifyDataSetChanged();
        } else {
            image_nodatafound.setVisibility(View.VISIBLE);
            filelist.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(int Position, String path) {
        position = Position;
    }

    @Override
    public void isSelected(Boolean conFirmationBox, int mCheckedCount) {
        mCountFiles = mCheckedCount;
    }

    private class getFiles extends AsyncTaskExecutorService<Void, Void, Void> {
        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(MergePDFActivity.this);
        }

        @Override
        protected Void doInBackground(Void unused) {
            // The list is recreated before scanning, so a rerun does not duplicate entries.
            filepath = new ArrayList<>();
            getAllPDFsOnDevice(false);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // With no files, the placeholder is shown and the continue button hidden.
            if (filepath.size() > 0) {
                selectFileAdapter = new SelectFileCheckAdapter(MergePDFActivity.this, filepath, MergePDFActivity.this, MergePDFActivity.this, true, false);

                filelist.setAdapter(selectFileAdapter);
            } else {
                image_nodatafound.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
            PdfFragment.im_search.setVisibility(View.GONE);
            // Closes the progress dialog opened in onPreExecute.
            dialog.dismiss();
            mFileUtils = new FileUtils(mActivity);
            mPDFUtils = new PDFUtils(mActivity);
            // Created last, with the adapter built above.
            mMergeHelper = new MergeHelper(mActivity, selectFileAdapter);
        }
    }
}
