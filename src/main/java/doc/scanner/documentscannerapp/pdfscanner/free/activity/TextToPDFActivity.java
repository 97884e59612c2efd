/*
 * Lists `.txt` files found under the public Downloads folder and turns the one the user picks into
 * a PDF. `onCreate` wires the views and starts `getFiles`. Its background step checks storage
 * access and fills `filepath` through `selectTextFile` and `walkDir`; its post step builds the
 * adapter or shows the empty state. A row tap stores `inputPath` through `onClick`, Continue opens
 * the naming dialog, and OK calls `createPdf`, which passes this activity as the
 * `OnTextToPdfInterface` listener. Of that interface, `onPDFCreationStarted` opens the progress
 * dialog and `onPDFCreated` needs that dialog showing to open the completion screen. Searching
 * narrows the adapter through `filter` while `filepath` stays whole.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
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
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnTextToPdfInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.SelectFileAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.texttopdf.TextToPdfContract;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.TextToPDFOptions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Constants;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DirectoryUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PermissionsUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.TextToPDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.TextToPdfConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TextToPDFActivity extends AppCompatActivity implements ClickListener, OnTextToPdfInterface, TextToPdfContract.View, ItemSelectedListener {

    ImageView image_nodatafound;
    private ImageView iv_search, iv_clear_txt;
    private ImageView iv_close_search;
    private EditText et_search;
    private RelativeLayout rl_search_bar;
    Button btn_continue;
    RecyclerView filelist;
    RelativeLayout bottom_relative;
    private String mFileExtension;
    /**
     * Full scan result the adapter is built from. `filter` hands subsets to the adapter and never
     * shrinks this list, so clearing the search can bring back every entry.
     */
    ArrayList<String> filepath;
    private FileUtils mFileUtils;
    private DirectoryUtils mDirectoryUtils;
    private String mPath;
    private MaterialDialog mMaterialDialog;
    private TextToPDFOptions.Builder mBuilder;
    private SharedPreferences mSharedPreferences;
    int position;
    private final Uri mTextFileUri = null;
    /**
     * Scratch list that `walkDir` appends into; `getAllPDFsOnDevice` replaces it before each scan
     * and returns it.
     */
    ArrayList<String> mFilePaths;
    /**
     * Absolute path of the picked file, set by `onClick`. While it is null or empty, Continue
     * shows a snackbar instead of the naming dialog.
     */
    public String inputPath;
    private boolean mPermissionGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        Extensions.INSTANCE.settingStatusBarColor(this);
        setContentView(R.layout.activity_select_file);

        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        AdsParameters AdsParameters = new AdsParameters(this);

        // An interstitial is loaded only when none is held, so an ad already loaded is reused. The
        // first-time-app flag picks which ad unit is requested.
        if (InterstitialAdHelper.Companion.getInstance().getMInterstitialAd() == null) {
            InterstitialAdHelper.Companion.getInstance().loadInterstitialAd(this,
                    AdsParameters.getFirstTimeApp() ? "YOUR_INTERSTITIAL_AD_UNIT_ID" : "YOUR_INTERSTITIAL_AD_UNIT_ID_LOW_FLOOR");
        }

        bottom_relative = findViewById(R.id.bottom_relative);
        btn_continue = findViewById(R.id.btn_continue);
        iv_search = findViewById(R.id.im_search);
        rl_search_bar = findViewById(R.id.rl_search_bar);
        et_search = findViewById(R.id.et_search);
        image_nodatafound = findViewById(R.id.image_nodatafound);
        et_search.setImeOptions(EditorInfo.IME_ACTION_DONE);

        filepath = new ArrayList<>();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or Done closes the search bar. Clearing the text fires `afterTextChanged`,
                // which calls `filter` with an empty string and so puts the full list back.
                // Returning false leaves the event to default handling.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    iv_search.setVisibility(View.VISIBLE);
                    rl_search_bar.setVisibility(View.GONE);
                    et_search.setText("");
                }
                return false;
            }
        });

        iv_close_search = findViewById(R.id.iv_close_search);
        iv_clear_txt = findViewById(R.id.iv_clear_txt);

        Drawable drawable = btn_continue.getBackground();
        drawable.setTint(getColor(R.color.div_colorAccent));
        btn_continue.setBackground(drawable);

        /* Initialize mFileUtils */
        mFileUtils = new FileUtils(this);
        mDirectoryUtils = new DirectoryUtils(this);
        mBuilder = new TextToPDFOptions.Builder(this);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        filelist = findViewById(R.id.recycle_file);

        filelist.setHasFixedSize(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this,
                RecyclerView.VERTICAL,
                false);
        filelist.setLayoutManager(layoutManager);

        // Starts the first scan; its progress dialog stays up until the result is shown.
        new getFiles().execute();

        Toolbar mToolBar = findViewById(R.id.mToolBar);
        mToolBar.setNavigationOnClickListener(v -> onBackPressed());

        btn_continue.setOnClickListener(v -> {
            // The suggested name is the file name up to its first dot: "notes.v2.txt" gives
            // "notes". Scanned names end in ".txt", so they contain a dot.
            if (!StringUtils.getInstance().isEmpty(inputPath)) {
                File getParentDir = new File(inputPath);
                String path = getParentDir.getName();
                openDialog(new File(inputPath).getName().substring(0, path.indexOf(".")));
            } else {
                StringUtils.getInstance().showSnackbar(TextToPDFActivity.this, "Please Select File");
            }
        });

        iv_close_search.setOnClickListener(v -> {
            iv_search.setVisibility(View.VISIBLE);
            rl_search_bar.setVisibility(View.GONE);
            et_search.setText("");
        });

        // The search bar opens only when the scan found files; focus and the soft keyboard go to
        // the field.
        iv_search.setOnClickListener(v -> {
            if (filepath.size() > 0) {
                iv_search.setVisibility(View.GONE);
                rl_search_bar.setVisibility(View.VISIBLE);
                showSoftKeyboard(et_search);
            }
        });


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the field length: hidden when empty, shown otherwise.
                if (s.length() == 0) {
                    iv_clear_txt.setVisibility(View.INVISIBLE);
                } else {
                    iv_clear_txt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The size check keeps `filter` away from the empty-scan case, in which
                // `selectFileAdapter` is never created.
                if (filepath.size() > 0) {
                    filter(s.toString());
                }
            }
        });

        iv_clear_txt.setOnClickListener(v -> {
            et_search.setText("");
            iv_clear_txt.setVisibility(View.GONE);
        });
    }

    /**
     * Back press goes through the one-time interstitial helper, and this screen finishes from the
     * helper's `onShow` callback rather than directly.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Extensions.INSTANCE.showOnceInterstitialAd(TextToPDFActivity.this, new Extensions.AdsCallBack() {
                @Override
                public void onShow() {
                    finish();
                }
            });
        }
    };

    /**
     * Case-insensitive substring match against the whole absolute path, so folder names match too:
     * "down" keeps ".../Download/a.txt". Matches keep their order from `filepath`, and an empty
     * query keeps every entry.
     */
    public void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<String> filterds = new ArrayList<>();

        //looping through existing elements
        for (String s : filepath) {
            //if the existing elements contains the search input
            if (s.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterds.add(s);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        selectFileAdapter.filterList(filterds);
    }

    public void selectTextFile() {
        // Runs on the `getFiles` background step and replaces `filepath` with a fresh list rather
        // than adding to it.
        filepath = getAllPDFsOnDevice(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one `getFiles` uses when it opens the all-files-access settings
        // screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            /* If user picked up the text file for parsing */
            if (data != null) {
                data.getData();
            }

        } else if (requestCode == 1) {

            // Any other result for request 1 reruns the scan. Every branch below starts `getFiles`
            // the same way, whether or not access was granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    new getFiles().execute();
                } else {
                    new getFiles().execute();
                }
            } else {
                new getFiles().execute();
            }

        }
    }

    private void createPdf(String filename) {

        // Output goes into the app's PDF directory under the chosen name: "notes" becomes
        // ".../notes.pdf". A name already ending in ".pdf" gets a second extension.
        mPath = mDirectoryUtils.getOrCreatePdfDirectory().getPath() + "/" + filename + "" + ".pdf";

        // Page size comes from the "DefaultPageSize" preference, or "A4" when it is unset. The
        // input is the picked file as a file URI.
        TextToPDFOptions mOptions = mBuilder.setFileName(filename)
                .setPageSize(mSharedPreferences.getString("DefaultPageSize", "A4"))
                .setInFileUri(Uri.fromFile(new File(inputPath)))
                .build();

        TextToPDFUtils textToPDFUtils = new TextToPDFUtils(this);
        // This activity is passed as the `OnTextToPdfInterface` listener that
        // `onPDFCreationStarted` and `onPDFCreated` belong to.
        TextToPdfConverter.textToPdfConverter(textToPDFUtils, mOptions, ".txt", this, mPath);

    }

    /**
     * Row-pick callback from the adapter, which receives this activity as its `ClickListener`. The
     * last pick wins, and its path feeds both the name suggestion and `createPdf`.
     */
    @Override
    public void onClick(int position, String str) {
        this.position = position;
        inputPath = str;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The adapter exists only after a non-empty scan has been shown. The scan fills filepath
        // on its own thread first, so the adapter itself is checked.
        if (selectFileAdapter != null) {
            selectFileAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Same refresh as `onResume`, so the list redraws when the screen becomes visible again.
        if (selectFileAdapter != null) {
            selectFileAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The parameter only pre-fills the name field of the save dialog.
     */
    public void openDialog(String extension) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v1 = getLayoutInflater().inflate(R.layout.custom_dialog_pdfsave, null);
        builder.setView(v1);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        EditText edt_nameFile = alertDialog.findViewById(R.id.namefile);
        edt_nameFile.setText(extension);
        alertDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PDF is created whether the ad shows or fails to show, using the name as it
                // reads when the callback runs.
                InterstitialAdHelper.Companion.getInstance().showInterstitialAd(TextToPDFActivity.this, null, new InterstitialAdHelper.InterstitialAdsCallBack() {
                    @Override
                    public void onFail() {
                        createPdf(edt_nameFile.getText().toString());
                    }

                    @Override
                    public void onShow() {
                        createPdf(edt_nameFile.getText().toString());
                    }
                });

                // The dialog is dismissed right after the ad request. The `EditText` reference
                // kept by the callbacks still holds the entered name.
                alertDialog.dismiss();
            }
        });

        alertDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Handles the result of the text to PDF conversion.
     *
     * @param isCreated Whether the pdf was created or not.
     * @param path      The path of the pdf file.
     */
    @Override
    public void onPDFCreated(boolean isCreated, String path) {

        // mMaterialDialog is created in onPDFCreationStarted. The completion screen opens only
        // while that progress dialog is showing and the PDF was made, and this activity finishes
        // with it.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();

            if (isCreated) {
                Intent intent = new Intent(TextToPDFActivity.this, PDF_Completion.class);
                intent.putExtra("path", path);
                intent.putExtra("visible", false);
                intent.putExtra("message", "Text TO PDF\n  "+"Successfully!");

                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                finish();
            }
        }
        // This runs whether or not the progress dialog was showing. Failure shows a snackbar, and
        // success records the final path in `mPath`.
        if (!isCreated) {
            StringUtils.getInstance().showSnackbar(this, "Folder Not Created");
        } else {
            this.mPath = path;
        }
    }

    @Override
    public void onPDFCreationStarted() {
        // Must run before `onPDFCreated`, which opens the completion screen only while this dialog
        // is showing. The window and the custom view both get transparent backgrounds, so only the
        // custom content is visible.
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(this);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();
    }

    @Override
    public void updateView() {

    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only if the view actually took focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)  getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyboard(View view) {
        // Hides the keyboard for the window the given view is attached to.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void isSelected(Boolean aBoolean, int pos) {

    }

    /**
     * Scans only the public Downloads folder, recursing into its subfolders; the boolean is passed
     * on to `walkDir`.
     */
    public ArrayList<String> getAllPDFsOnDevice(boolean isTextAndPdf) {
        this.mFilePaths = new ArrayList<>();
        walkDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), isTextAndPdf);
        return this.mFilePaths;
    }

    private void walkDir(File file, boolean isTextAndPdf) {

        // Either branch yields a list holding just ".txt", so the flag does not change which files
        // match.
        if (isTextAndPdf) {
            walkDir(file, Arrays.asList(new String[]{".txt"}));
        } else {
            walkDir(file, Collections.singletonList(".txt"));
        }
    }

    private void walkDir(File file, List<String> list) {
        // `listFiles` returns null for an unreadable folder or a non-directory, and such an entry
        // is skipped. The walk is depth-first: a subfolder's files are added where that subfolder
        // appears in listing order.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    walkDir(file2, list);
                } else {
                    // A file is added once per suffix it ends with; with one suffix in the list,
                    // that is once at most.
                    for (String str : list) {
                        if (file2.getName().endsWith(str)) {
                            this.mFilePaths.add(file2.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * Created only in the `getFiles` post step when the scan found files. It stays null otherwise,
     * which the `onStart` and `onResume` checks rely on.
     */
    SelectFileAdapter selectFileAdapter;

    /**
     * Shows a progress dialog, resolves storage access and scans in `doInBackground`, then shows
     * the list or the empty state in `onPostExecute` and dismisses the dialog.
     */
    private class getFiles extends AsyncTaskExecutorService<Void, Void, Void> {

        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(TextToPDFActivity.this);
        }

        @Override
        protected Void doInBackground(Void unused) {

            // On Android 11 and later without all-files access, the settings screen opens and no
            // scan runs. `filepath` then keeps its earlier contents (empty on first run), and
            // `onActivityResult` reruns this task on return. Otherwise runtime permissions are
            // requested and the scan runs at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1);
                } else {
                    // Requesting the permission
                    PermissionsUtils.getInstance().requestRuntimePermissions(this, Constants.READ_WRITE_PERMISSIONS, 1);
                    selectTextFile();
                }
            } else {
                // Requesting the permission
                PermissionsUtils.getInstance().requestRuntimePermissions(this, Constants.READ_WRITE_PERMISSIONS, 1);
                selectTextFile();
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void unused) {
            // A non-empty scan gets a new adapter over `filepath` and shows Continue; an empty one
            // shows the no-data image and hides Continue. The search icon follows the same test.
            if (filepath.size() > 0) {
                selectFileAdapter = new SelectFileAdapter(TextToPDFActivity.this, filepath, TextToPDFActivity.this, TextToPDFActivity.this, false, true);
                filelist.setAdapter(selectFileAdapter);
                image_nodatafound.setVisibility(View.GONE);
                btn_continue.setVisibility(View.VISIBLE);
            } else {
                image_nodatafound.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
            iv_search.setVisibility(filepath.size() > 0 ? View.VISIBLE : View.GONE);
            dialog.dismiss();

        }
    }

    private void getRuntimePermissions() {
    }
}
