/*
 * Lists the PDF files found under the public Downloads folder, lets the user pick one, and inverts
 * it through InvertPdfFunction. The getFiles task fills filepath with a background scan, then
 * builds a SelectFileAdapter, which reports the chosen row back through onClick; onClick stores
 * position and input_path. The search bar filters that same filepath list by substring. The
 * continue button calls parse, which rejects encrypted files and otherwise shows an interstitial
 * ad and starts the inversion with this activity as the OnPDFCreatedInterface listener, whose two
 * callbacks show the progress dialog and open PDF_Completion.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCreatedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.SelectFileAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.PdfFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.InvertPdfFunction;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InvertActivity extends AppCompatActivity implements ClickListener, ItemSelectedListener, OnPDFCreatedInterface {

    public Activity mActivity;
    RelativeLayout bottom_relative;
    Button btn_continue;
    RecyclerView filelist;
    ImageView image_nodatafound;
    SelectFileAdapter selectFileAdapter;
    View view;
    /**
     * Every PDF path the scan found. The search never changes this list; it hands filtered copies
     * to the adapter.
     */
    ArrayList<String> filepath;
    /**
     * Row index and path from the last onClick; input_path stays unset until a row is tapped, and
     * the continue button checks it.
     */
    int position;
    String input_path;
    private String openPath;
    /**
     * Accumulator that walkDir writes during one scan; getAllPDFsOnDevice replaces it with a new
     * list before each walk.
     */
    private ArrayList<String> mFilePaths;
    private FileUtils mFileUtils;
    private ImageView iv_search, iv_clear_txt;
    private ImageView iv_close_search;
    private RelativeLayout rl_search_bar;
    private EditText et_search;
    /**
     * Progress dialog created in onPDFCreationStarted; onPDFCreated only dismisses it and opens
     * the result screen while it is still showing.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * mPath holds the last created PDF path, which the snackbar's VIEW action reads at the moment
     * it is tapped.
     */
    private String mOperation, mPath;
    private PDFUtils mPDFUtils;

    /**
     * Enabled callback that takes every back press, including the toolbar arrow, which calls
     * onBackPressed; the activity finishes from the ad helper's onShow callback.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Extensions.INSTANCE.showOnceInterstitialAd(InvertActivity.this, new Extensions.AdsCallBack() {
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
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(InvertActivity.this);
        setContentView(R.layout.activity_invert);
        AdsParameters adsParameters = new AdsParameters(this);
        // Requests an interstitial only when none is cached, so reopening this screen does not
        // load another; the ad unit depends on the AdsParameters first-time flag.
        if (InterstitialAdHelper.Companion.getInstance().getMInterstitialAd() == null) {
            InterstitialAdHelper.Companion.getInstance().loadInterstitialAd(this, adsParameters.getFirstTimeApp() ? "ca-app-pub-0000000000000000/1111111111" : "ca-app-pub-0000000000000000/2222222222");
        }
        mFileUtils = new FileUtils(this);
        bottom_relative = findViewById(R.id.bottom_relative);
        btn_continue = findViewById(R.id.btn_continue);
        image_nodatafound = findViewById(R.id.image_nodatafound);
        iv_search = findViewById(R.id.im_search1);
        Toolbar toolbar = findViewById(R.id.mToolBar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        rl_search_bar = findViewById(R.id.rl_search_bar);
        et_search = findViewById(R.id.et_search);
        // Sets the keyboard action id that the editor listener below compares against.
        et_search.setImeOptions(6);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Either the Enter key or the keyboard action closes the search bar and clears the
                // query; clearing fires afterTextChanged, which refilters with an empty query and
                // restores the full list. Returning false leaves the event unconsumed, so the
                // system still applies its default handling.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == 6) {
                    iv_search.setVisibility(View.VISIBLE);
                    rl_search_bar.setVisibility(View.GONE);
                    et_search.setText("");
                }
                return false;
            }
        });
        iv_close_search = findViewById(R.id.iv_close_search);
        iv_clear_txt = findViewById(R.id.iv_clear_txt);
        // Tints the existing background drawable in place, keeping its shape and changing only its
        // color.
        Drawable background = btn_continue.getBackground();
        background.setTint(getColor(R.color.div_colorAccent));
        btn_continue.setBackground(background);
        filelist = findViewById(R.id.recycle_file);
        filelist.setHasFixedSize(true);
        LinearLayoutManager verticalLayoutManagaer
                = new LinearLayoutManager(InvertActivity.this, LinearLayoutManager.VERTICAL, false);
        filelist.setLayoutManager(verticalLayoutManagaer);
        new getFiles().execute();
        mActivity = this;
        mFileUtils = new FileUtils(mActivity);
        mPDFUtils = new PDFUtils(mActivity);
        btn_continue.setOnClickListener(v -> {
            // Blocks inversion until onClick has stored a path.
            if (!StringUtils.getInstance().isEmpty(input_path)) {
                parse();
            } else {
                StringUtils.getInstance().showSnackbar(this, "Please Select File");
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown whenever the field holds any text.
                if (s.length() == 0) {
                    iv_clear_txt.setVisibility(View.INVISIBLE);
                } else {
                    iv_clear_txt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter is created only when the scan found files, so filtering is skipped
                // for an empty list, where selectFileAdapter would still be null.
                if (filepath.size() > 0) {
                    filter(editable.toString());
                }
            }
        });
        // Setting empty text also triggers the watcher, which refilters with an empty query and so
        // shows every file again.
        iv_clear_txt.setOnClickListener(view -> {
            et_search.setText("");
            iv_clear_txt.setVisibility(View.GONE);
        });
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
    }

    /**
     * onPreExecute shows a progress dialog, doInBackground rebuilds filepath from a Downloads
     * scan, and onPostExecute either attaches the adapter or shows the empty state, then dismisses
     * the dialog.
     */
    private class getFiles extends AsyncTaskExecutorService<Void, Void, Void> {
        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(InvertActivity.this);
        }

        @Override
        protected Void doInBackground(Void unused) {
            filepath = new ArrayList<>();
            filepath = getAllPDFsOnDevice(false);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (filepath.size() > 0) {
                selectFileAdapter = new SelectFileAdapter(InvertActivity.this, filepath, InvertActivity.this, InvertActivity.this, false, false);
                filelist.setAdapter(selectFileAdapter);
            } else {
                image_nodatafound.setVisibility(View.VISIBLE);
                // With no files the continue button is hidden, because nothing can be selected.
                btn_continue.setVisibility(View.GONE);
            }
            // Hides the search icon on PdfFragment through its static view reference.
            PdfFragment.im_search.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }

    /**
     * Scans only the public Downloads directory and its subfolders. searchForNotes adds .txt files
     * to .pdf files. Returns the freshly filled mFilePaths.
     */
    public ArrayList<String> getAllPDFsOnDevice(boolean searchForNotes) {
        mFilePaths = new ArrayList<>();
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        walkDir(root, searchForNotes);
        return mFilePaths;
    }

    private void walkDir(File dir, boolean searchForNotes) {
        if (searchForNotes) {
            List<String> searchableEndings = Arrays.asList(".pdf", ".txt");
            walkDir(dir, searchableEndings);
        } else {
            List<String> searchableEndings = Collections.singletonList(".pdf");
            walkDir(dir, searchableEndings);
        }
    }

    /**
     * Depth-first recursion. listFiles returns null for a path that is not a readable directory,
     * and that branch is skipped. Matching is a case-sensitive suffix test, so report.PDF is not
     * found.
     */
    private void walkDir(File dir, List<String> searchableEndings) {
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                if (file.isDirectory()) {
                    walkDir(file, searchableEndings);
                } else {
                    // Each matching ending adds the path; no name can end with both endings used
                    // here, so no path is added twice.
                    for (String ending : searchableEndings) {
                        if (file.getName().endsWith(ending)) {
                            mFilePaths.add(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }


    public void showSoftKeyboard(View view) {
        // The keyboard is requested only if the field accepted focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Case-insensitive substring match on the full path, so folder names match as well: typing
     * "down" keeps every file under Download. An empty query matches every path. With no match,
     * the list is hidden and the empty-state image is shown, while the adapter keeps its previous
     * items.
     */
    public void filter(String text) {
        ArrayList<String> filterdNames = new ArrayList<>();
        for (String d : filepath) {
            if (d.toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(d);
            }
        }
        if (filterdNames.size() > 0) {
            filelist.setVisibility(View.VISIBLE);
            selectFileAdapter.filterList(filterdNames);
            image_nodatafound.setVisibility(View.GONE);
            selectFileAdapter.notifyDataSetChanged();
        } else {
            image_nodatafound.setVisibility(View.VISIBLE);
            filelist.setVisibility(View.GONE);
        }
    }

    /**
     * Listener callback passed to SelectFileAdapter; the latest tap replaces any earlier choice.
     */
    @Override
    public void onClick(int Position, String path) {
        position = Position;
        input_path = path;
    }

    @Override
    public void isSelected(Boolean isChecked, int position) {

    }


    /**
     * Encrypted files are refused before any ad is shown. Both onFail and onShow start the
     * inversion, so it runs whether or not the interstitial appears.
     */
    public void parse() {
        Log.e("FILEPATH", filepath.get(position));
        if (mPDFUtils.isPDFEncrypted(input_path)) {
            StringUtils.getInstance().showSnackbar(this, "Your PDF is Encrypted");
        } else {
            InterstitialAdHelper.Companion.getInstance().showInterstitialAd(InvertActivity.this, null, new InterstitialAdHelper.InterstitialAdsCallBack() {
                @Override
                public void onFail() {
                    InvertPdfFunction.invertPdfFiles(input_path, InvertActivity.this);
                }

                @Override
                public void onShow() {
                    InvertPdfFunction.invertPdfFiles(input_path, InvertActivity.this);
                }
            });
        }
    }

    /**
     * Opens PDF_Completion only when the dialog from onPDFCreationStarted is still showing and
     * path is non-empty; the success snackbar is still built in that case. mPath is set after the
     * snackbar is built, but the VIEW lambda reads the field when tapped, so it opens the new
     * path.
     */
    @Override
    public void onPDFCreated(boolean success, String path) {
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            if (!path.equals("")) {
                Intent intent = new Intent(this, PDF_Completion.class);
                intent.putExtra("path", path);
                intent.putExtra("message", "Inverted PDF\n  Successfully!");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                finish();
            }
        }
        if (!success) {
            StringUtils.getInstance().showSnackbar(this, "Folder Not Created");
        } else {
            Log.e("OKAYYY", "");
            StringUtils.getInstance().getSnackbarwithAction(this, R.string.success).setAction("VIEW", v -> mFileUtils.openFile(mPath, FileUtils.FileType.e_PDF)).show();
            mPath = path;
        }
    }

    /**
     * Transparent window and content backgrounds leave only the dialog's custom animation view
     * visible.
     */
    @Override
    public void onPDFCreationStarted() {
        Log.e("ENTER HERE START", "123");
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(this);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();
    }

}
