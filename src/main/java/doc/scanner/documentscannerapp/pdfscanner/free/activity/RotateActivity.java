/*
 * Lists the PDF files under the public Downloads folder, lets the user pick one and starts a page
 * rotation on it. The getFiles task walks the folder tree into mFilePaths, stores the result in
 * filepath, and binds a SelectFileAdapter whose row taps come back through onClick and set
 * input_path. The continue button checks input_path, refuses encrypted files and hands the path to
 * PDFRotationUtils. The activity implements OnPDFCreatedInterface; its onPDFCreationStarted shows
 * the progress dialog and its onPDFCreated closes it and opens the completion screen. A search bar
 * filters filepath in place by matching text against each path.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFRotationUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RotateActivity extends AppCompatActivity implements ClickListener, DataSetChanged
        , OnPDFCreatedInterface, ItemSelectedListener {

    private MaterialDialog mMaterialDialog;
    private PDFUtils mPDFUtils;
    private FileUtils mFileUtils;
    RecyclerView filelist;
    ArrayList<String> filepath;
    public Activity mActivity;
    Button btn_continue;
    SelectFileAdapter selectFileAdapter;
    int position;
    String input_path;
    ImageView image_nodatafound;
    View view;
    RelativeLayout bottom_relative;
    private ImageView iv_search;
    private EditText et_search;
    private RelativeLayout rl_search_bar;
    private ArrayList<String> mFilePaths;
    private ImageView iv_close_search;
    private ImageView iv_clear_txt;
    private PDFRotationUtils mPDFRotationUtils;
    String uniqueFileName;
    private String openPath;
    private String mPath;
    private String mOperation;
    /**
     * Back presses end up here: the screen closes only from the onShow callback that
     * Extensions.showOnceInterstitialAd invokes, not right away.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Extensions.INSTANCE.showOnceInterstitialAd(RotateActivity.this, new Extensions.AdsCallBack() {
                @Override
                public void onShow() {
                    finish();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window must draw the system bar backgrounds for the status bar colour set on the
        // next line to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(RotateActivity.this);


        setContentView(R.layout.activity_rotate);
        AdsParameters adsParameters=new AdsParameters(this);
        // An interstitial is loaded only when the shared helper holds none, so reopening this
        // screen does not start a second load; AdsParameters' first-run flag picks which ad unit
        // is requested.
        if (InterstitialAdHelper.Companion.getInstance().getMInterstitialAd() == null) {
            InterstitialAdHelper.Companion.getInstance().loadInterstitialAd(this, adsParameters.getFirstTimeApp() ? "ca-app-pub-XXXXXXXXXXXXXXXX/FIRST_TIME_INTERSTITIAL_ID" : "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_ID");
        }


        mFileUtils = new FileUtils(this);
        bottom_relative = (RelativeLayout) findViewById(R.id.bottom_relative);
        mPDFRotationUtils = new PDFRotationUtils(this);

        btn_continue = (Button) findViewById(R.id.btn_continue);
        iv_search = (ImageView) findViewById(R.id.im_search1);
        image_nodatafound = (ImageView) findViewById(R.id.image_nodatafound);
        rl_search_bar = (RelativeLayout) findViewById(R.id.rl_search_bar);
        et_search = (EditText) findViewById(R.id.et_search);
        // This gives the keyboard a Done key, which the action listener below handles like a
        // hardware Enter.
        et_search.setImeOptions(EditorInfo.IME_ACTION_DONE);

        Toolbar mToolBar = findViewById(R.id.mToolBar);
        mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or Done closes the search bar. Clearing the text fires afterTextChanged
                // with an empty string, and filter("") matches every path, so the full list comes
                // back. Returning false still lets the framework run its default handling for the
                // action.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    iv_search.setVisibility(View.VISIBLE);
                    rl_search_bar.setVisibility(View.GONE);
                    et_search.setText("");
                }
                return false;
            }
        });

        iv_close_search = (ImageView) findViewById(R.id.iv_close_search);
        iv_clear_txt = (ImageView) findViewById(R.id.iv_clear_txt);


        // The button's existing background drawable is tinted with the accent colour and set back
        // on the button.
        Drawable drawable = btn_continue.getBackground();
        drawable.setTint(getColor(R.color.div_colorAccent));
        btn_continue.setBackground(drawable);

        filelist = (RecyclerView) findViewById(R.id.recycle_file);
        // Adapter updates never change the RecyclerView's own size, so it can skip relayout when
        // rows change.
        filelist.setHasFixedSize(true);
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        filelist.setLayoutManager(recyclerViewLayoutManager);
        // The scan runs as a task; the adapter is attached only in its onPostExecute, so the list
        // stays empty until the scan finishes.
        new getFiles().execute();


        mActivity = RotateActivity.this;
        mFileUtils = new FileUtils(mActivity);
        mPDFUtils = new PDFUtils(mActivity);


        btn_continue.setOnClickListener(v -> {

            // input_path is set only by onClick, so nothing is rotated until a row has been
            // tapped. The encryption check and the rotation both use input_path.
            if (!StringUtils.getInstance().isEmpty(input_path)) {
                if (mPDFUtils.isPDFEncrypted(input_path)) {
                    StringUtils.getInstance().showSnackbar(this, "Your PDF is Encrypted");
                } else {
                    rotatePage();
                }

            } else {
                StringUtils.getInstance().showSnackbar(RotateActivity.this, "Please Select File");
            }
        });

        // Closing search restores the icon and clears the text, which resets the filter to the
        // full list.
        iv_close_search.setOnClickListener(v -> {
            iv_search.setVisibility(View.VISIBLE);
            rl_search_bar.setVisibility(View.GONE);
            et_search.setText("");

        });

        // Opening search swaps the icon for the bar, focuses the field and asks for the keyboard.
        iv_search.setOnClickListener(v -> {
            iv_search.setVisibility(View.GONE);
            rl_search_bar.setVisibility(View.VISIBLE);
            showSoftKeyboard(et_search);
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text to clear.
                if (s.length() == 0) {
                    iv_clear_txt.setVisibility(View.INVISIBLE);
                } else {
                    iv_clear_txt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs only when the scan found files; with none, onPostExecute has
                // already shown the no-data image.
                if (filepath.size() > 0) {
                    filter(s.toString());
                }

            }
        });

        // Clearing the text also refilters to the full list through afterTextChanged.
        iv_clear_txt.setOnClickListener(v -> {
                    et_search.setText("");
                    iv_clear_txt.setVisibility(View.GONE);
                }
        );
        // The toolbar's navigation click calls onBackPressed, which goes through this dispatcher,
        // so it takes the same ad-then-finish path as the system back key.
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

    }

    /**
     * The activity is passed for both trailing arguments; it implements OnPDFCreatedInterface,
     * whose two callbacks below show and dismiss the progress dialog.
     */
    private void rotatePage() {
        mPDFRotationUtils.rotatePages(input_path, this, this);
    }

    /**
     * mFilePaths is replaced on every call, so repeat scans do not pile up old results. With
     * displayTextFiles false, only names ending in .pdf are kept.
     */
    public ArrayList<String> getAllPDFsOnDevice(boolean displayTextFiles) {
        mFilePaths = new ArrayList<>();
        walkDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), displayTextFiles);
        return mFilePaths;
    }

    /**
     * Chooses the suffixes to keep: [".pdf", ".txt"] when text files are wanted, otherwise
     * [".pdf"].
     */
    private void walkDir(File dir, boolean displayTextFiles) {
        List<String> fileExtensions;
        if (displayTextFiles) {
            fileExtensions = Arrays.asList(".pdf", ".txt");
        } else {
            fileExtensions = Collections.singletonList(".pdf");
        }

        walkDir(dir, fileExtensions);
    }

    /**
     * Depth-first recursion into every subfolder. listFiles returns null for a folder it cannot
     * read, and that folder is skipped. endsWith is case-sensitive, so "a.pdf" is kept and "a.PDF"
     * is not. No name ends in both .pdf and .txt, so each file is added at most once.
     */
    private void walkDir(File dir, List<String> fileExtensions) {
        File listFile[] = dir.listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                if (file.isDirectory()) {
                    walkDir(file, fileExtensions);
                } else {
                    for (String extension : fileExtensions) {
                        if (file.getName().endsWith(extension)) {
                            mFilePaths.add(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * The keyboard is requested only if the view actually took focus.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * Matches the whole absolute path case-insensitively, not just the file name. For example,
     * "scan" matches every file inside a folder named "Scans", and an empty query matches all
     * files.
     */
    public void filter(String text) {
        ArrayList<String> temp = new ArrayList<>();
        for (String d : filepath) {
            if (d.toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);

            }
        }

        // On a match, the adapter gets the filtered list and is refreshed. On no match, only
        // visibility changes and the adapter keeps its previous rows, which reappear once the list
        // is shown again.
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
    public void updateDataset() {

    }

    /**
     * Called from the adapter when a row is tapped. The last tap wins, and input_path keeps that
     * file until another row is tapped.
     */
    @Override
    public void onClick(int Position, String path) {
        position = Position;
        input_path = path;

    }

    /**
     * If the progress dialog is showing, it is dismissed, and a successful rotation opens the
     * completion screen and finishes. The snackbar below is still shown either way. Its VIEW
     * action reads mPath when tapped, so it
     * sees the path assigned after it.
     */
    @Override
    public void onPDFCreated(boolean success, String path) {
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            if (success) {
                Intent intent = new Intent(RotateActivity.this, PDF_Completion.class);
                intent.putExtra("path", path);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                finish();
            }
        }

        if (!success) {
            StringUtils.getInstance().showSnackbar(RotateActivity.this, "Folder Not Created");
            return;
        }
        StringUtils.getInstance().getSnackbarwithAction(RotateActivity.this, R.string.success)
                .setAction("VIEW", v -> mFileUtils.openFile(mPath, FileUtils.FileType.e_PDF)).show();
        mPath = path;
    }

    /**
     * A new dialog is built for each rotation and stored in mMaterialDialog, which onPDFCreated
     * checks and dismisses. The window and custom view backgrounds are made transparent so only
     * the dialog's content shows.
     */
    @Override
    public void onPDFCreationStarted() {
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(RotateActivity.this);
        mMaterialDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();
    }

    @Override
    public void isSelected(Boolean enabled, int pos) {

    }

    /**
     * Shows a blocking progress dialog in onPreExecute, scans Downloads for PDFs in
     * doInBackground, and binds the result in onPostExecute, where the dialog is dismissed last.
     */
    private class getFiles extends AsyncTaskExecutorService<Void, Void, Void> {

        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(RotateActivity.this);
        }

        @Override
        protected Void doInBackground(Void aVoid) {
            filepath = new ArrayList<>();
            filepath = getAllPDFsOnDevice(false);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // An empty scan leaves selectFileAdapter unset, shows the no-data image and hides the
            // continue button, so no file can be submitted.
            if (filepath.size() > 0) {

                selectFileAdapter = new SelectFileAdapter(RotateActivity.this, filepath, RotateActivity.this, RotateActivity.this, false, false);
                filelist.setAdapter(selectFileAdapter);
            } else {
                image_nodatafound.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }

            // Hides the search icon that PdfFragment exposes as a static field.
            PdfFragment.im_search.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }
}
