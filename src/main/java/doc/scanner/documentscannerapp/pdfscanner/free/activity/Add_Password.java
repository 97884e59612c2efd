/*
 * Lets the user pick a PDF from the public Downloads folder and lock it with a password. On
 * creation a task walks that folder recursively and hands the found paths to a SelectFileAdapter,
 * whose row clicks come back through onClick to record the chosen path, while the search bar
 * narrows the list by case-insensitive path match. Continue passes the chosen path to
 * PDFEncryptionUtility when the intent asked for "Add password". The pdfStarted and pdfEnded
 * callbacks show and dismiss a progress dialog and then open the completion screen. Back
 * navigation goes through an interstitial ad step before the activity finishes.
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
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFAddRemovePasswordInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.SelectFileAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.PdfFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFEncryptionUtility;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Add_Password extends AppCompatActivity implements ClickListener, OnPDFAddRemovePasswordInterface, ItemSelectedListener {
    Button btn_continue;
    public Activity mActivity;
    private MaterialDialog mMaterialDialog;
    private FileUtils mFileUtils;
    private PDFUtils mPDFUtils;
    /**
     * Path of the row last clicked in the list; it stays null until a click, and Continue then
     * shows "Please Select File" instead of starting.
     */
    String input_path;
    private ImageView iv_search, iv_clear_txt;
    private RelativeLayout rl_search_bar;
    private EditText et_search;
    ArrayList<String> filepath;
    RecyclerView filelist;
    int position;
    ImageView image_nodatafound;
    SelectFileAdapter selectFileAdapter;
    /**
     * Read from the intent extra "bundle_data"; only the exact value "Add password" leads to
     * encryption.
     */
    private String mOperation;
    RelativeLayout bottom_relative;

    @SuppressLint({"SourceLockedOrientationActivity", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        setContentView(R.layout.activity_add_remove_password);
        AdsParameters adsParameters = new AdsParameters(this);
        // An interstitial is requested only when the shared helper holds none, so a second one is
        // not loaded while one is pending; the ad unit is one of two, chosen by whether
        // AdsParameters reports a first run.
        if (InterstitialAdHelper.Companion.getInstance().getMInterstitialAd() == null) {
            InterstitialAdHelper.Companion.getInstance().loadInterstitialAd(this, adsParameters.getFirstTimeApp() ? "ca-app-pub-0000000000000000/0000000000" : "ca-app-pub-0000000000000000/1111111111");
        }
        mFileUtils = new FileUtils(this);
        bottom_relative = findViewById(R.id.bottom_relative);
        // Get the operation from intent
        mOperation = getIntent().getStringExtra("bundle_data");
        btn_continue = findViewById(R.id.btn_continue);

        iv_search = findViewById(R.id.im_search1);
        rl_search_bar = findViewById(R.id.rl_search_bar);
        et_search = findViewById(R.id.et_search);
        image_nodatafound = findViewById(R.id.image_nodatafound);
        rl_search_bar = findViewById(R.id.rl_search_bar);
        et_search = findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        Toolbar toolbar = findViewById(R.id.mToolBar);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

                // The Enter key or the Done action collapses the bar back to the search icon, and
                // clearing the text makes the TextWatcher re-run filter with an empty string,
                // which restores every path. Returning false lets the editor still apply its
                // default handling.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    iv_search.setVisibility(View.VISIBLE);
                    rl_search_bar.setVisibility(View.GONE);
                    et_search.setText("");
                }
                return false;
            }
        });
       ImageView iv_close_search = findViewById(R.id.iv_close_search);
        iv_clear_txt = findViewById(R.id.iv_clear_txt);
        // Tints the button's existing background drawable with the accent colour and sets it back
        // on the button.
        Drawable unwrappedDrawable = btn_continue.getBackground();
        unwrappedDrawable.setTint(getColor(R.color.div_colorAccent));
        btn_continue.setBackground(unwrappedDrawable);
        filelist = findViewById(R.id.recycle_file);
        filelist.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        filelist.setLayoutManager(manager);
        // Starts the Downloads scan; filepath and selectFileAdapter are assigned by this task, not
        // here.
        new getFiles().execute();
        mActivity = this;
        mFileUtils = new FileUtils(mActivity);
        mPDFUtils = new PDFUtils(mActivity);
        btn_continue.setOnClickListener(view -> {

            if (!StringUtils.getInstance().isEmpty(input_path)) {
                parse(input_path);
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
            Log.e("CLICK", "ENTER HERE");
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
                // Filtering is skipped when the scan found nothing, since no adapter was created
                // in that case.
                if (filepath.size() > 0) {
                    filter(editable.toString());
                }

            }
        });
        // Setting empty text also triggers afterTextChanged, so the full list comes back.
        iv_clear_txt.setOnClickListener(view -> {
            et_search.setText("");
            iv_clear_txt.setVisibility(View.GONE);

        });

        // Registers the callback below, so the system back gesture and the toolbar arrow, which
        // calls onBackPressed, both go through the ad step.
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {
            // finish is called only from onShow, so the screen closes only once the helper reports
            // that callback.
            Extensions.INSTANCE.showOnceInterstitialAd(Add_Password.this, new Extensions.AdsCallBack() {
                @Override
                public void onShow() {
                    finish();
                }
            });
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Rebuilds mFilePaths from scratch on each call and returns that same list; false limits
     * matches to names ending in ".pdf", true also accepts ".txt". The recursive walkDir appends
     * to the field, so it must be reset before the walk.
     */
    public ArrayList<String> getAllPDFsOnDevice(boolean bool) {
        // Get the public Downloads directory
        File rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        mFilePaths = new ArrayList<String>();
        // Collect all PDFs below it
        walkDir(rootDir, bool);
        return mFilePaths;
    }

    private ArrayList<String> mFilePaths;


    /**
     * Turns the flag into the list of accepted name suffixes.
     */
    private void walkDir(File dir, boolean isTextFileAllowed) {
        if (isTextFileAllowed) {
            walkDir(dir, Arrays.asList(".pdf", ".txt"));
        } else {
            walkDir(dir, Collections.singletonList(".pdf"));
        }
    }

    private void walkDir(File dir, List<String> extensions) {
        // listFiles returns null for a path that is not a readable directory, and nothing is added
        // then. Subfolders are searched depth-first in listFiles order, which is unsorted, and
        // suffix matching is case-sensitive, so "Scan.PDF" is not listed. A name can end with only
        // one of the suffixes, so each file is added at most once.
        File listFile[] = dir.listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                if (file.isDirectory()) {
                    walkDir(file, extensions);
                } else {
                    for (String checkedExtension : extensions) {
                        if (file.getName().endsWith(checkedExtension)) {
                            mFilePaths.add(file.getAbsolutePath());
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onClick(int adapterPosition, String path) {
        // Only records the selection; nothing runs until Continue is pressed, and a later click
        // replaces the earlier path.
        Log.e("PATH",path);
        position = adapterPosition;
        input_path = path;

    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only if the field actually took focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        ArrayList<String> filteredlist = new ArrayList<>();
        for (String item : filepath) {
            if (item.toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            }
        }
        if (filteredlist.size() > 0) {
            filelist.setVisibility(View.VISIBLE);
            selectFileAdapter.filterList(filteredlist);

            image_nodatafound.setVisibility(View.GONE);
        } else {
            image_nodatafound.setVisibility(View.VISIBLE);
            filelist.setVisibility(View.GONE);
        }
    }

    public void parse(String path) {
        // Hides the keyboard before the encryption step starts.
        StringUtils.getInstance().hideKeyboard(this);
        showGoogleInterstitialAds(path);
    }

    private void showGoogleInterstitialAds(String path) {
        PDFEncryptionUtility mPDFPassword = new PDFEncryptionUtility(this);
        // Any operation other than the exact string "Add password" only shows the not_encrypted
        // message, and a file that is already encrypted is refused with a snackbar instead of
        // being passed on.
        if (mOperation.equals("Add password")) {
            if (!mPDFUtils.isPDFEncrypted(path)) {
                // Passes this activity, which implements pdfStarted and pdfEnded, as the third
                // argument.
                mPDFPassword.setPasswordModule(path, null,this);
            } else {
                StringUtils.getInstance().showSnackbar(mActivity, R.string.encrypted_pdf);
            }
            try {
                File file = new File(path);
                if (file.isFile()) {
                    String filee = file.getName();
                    // Only a name containing "_encrypted" is passed on; Context.deleteFile takes a
                    // bare file name and resolves it inside the app's private files directory.
                    if (filee.contains("_encrypted")) {
                        deleteFile(filee);
                    } else {
                        Log.e("File", "File Contain no match: " + filee);
                    }
                    Log.e("Delete", file.getAbsolutePath());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            StringUtils.getInstance().showSnackbar(mActivity, R.string.not_encrypted);
        }
    }

    @Override

    public void pdfEnded(String out_path, Boolean status) {
        Log.e("ENTER HERE", "123");
        // Boolean.FALSE.equals avoids unboxing, so a null status does not throw and goes on to the
        // success path.
        if (Boolean.FALSE.equals(status)) {
            if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
                mMaterialDialog.dismiss();
            }
            StringUtils.getInstance().showSnackbar(this, "Could not lock PDF");
            return;
        }
        // Navigation to PDF_Completion happens only while the pdfStarted dialog is still showing;
        // it sends the static final_output of PDFEncryptionUtility as the path, and this activity
        // then finishes.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            Intent intent = new Intent(Add_Password.this, PDF_Completion.class);
            intent.putExtra("path", PDFEncryptionUtility.final_output);
            intent.putExtra("message", "Locked PDF\n  Successfully!");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            finish();
        }

        // The VIEW action reads the mPath field when tapped, so the assignment on the next
        // statement is already in place by then.
        StringUtils.getInstance().getSnackbarwithAction(this, R.string.success)
                .setAction("VIEW", view1 -> mFileUtils.openFile(mPath, FileUtils.FileType.e_PDF)).show();
        mPath = PDFEncryptionUtility.final_output;
    }

    private String mPath;

    @Override
    public void pdfStarted() {
        Log.e("ENTER HERE START", "123");
        // Shows the progress dialog with transparent window and view backgrounds; pdfEnded
        // dismisses it and checks that it is showing before moving to the completion screen.
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(this);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();

    }

    @Override
    public void isSelected(Boolean aBoolean, int pos) {

    }

    /**
     * Scans Downloads in doInBackground between a progress dialog opened in onPreExecute and
     * closed in onPostExecute.
     */
    private class getFiles extends AsyncTaskExecutorService<Void, Void, Void> {

        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(Add_Password.this);
        }

        @Override
        protected Void doInBackground(Void aVoid) {

            filepath = new ArrayList<>();

            // false limits the scan to PDF files.
            filepath = getAllPDFsOnDevice(false);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // With results, the adapter gets this activity as its click and selection listener;
            // with none, the empty image shows and Continue is hidden, since nothing can be
            // picked.
            if (filepath.size() > 0) {
                selectFileAdapter = new SelectFileAdapter(Add_Password.this, filepath, Add_Password.this,
                        Add_Password.this, false, false);
                filelist.setAdapter(selectFileAdapter);

            } else {
                image_nodatafound.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
            // Hides the search icon held in PdfFragment's static im_search field, then closes the
            // progress dialog.
            PdfFragment.im_search.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }


}
