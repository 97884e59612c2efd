/*
 * Lets the user pick one PDF found under the public Downloads folder and splits it into
 * single-page files, then opens SplitBitmapActivity to preview them. The getFiles task scans the
 * folder into filepath, which backs both the list adapter and the search filter. Tapping a row
 * calls onClick, which stores input_path. Continue checks that path and its encryption, then runs
 * splittingBitmap, which builds a one-part-per-page config, splits the file and renders a preview
 * of each part. Results reach the next screen only through the static tempsplit_path and
 * temp_bitmap, so both must be filled before SplitBitmapActivity starts.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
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
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.ClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.SelectFileAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.PdfFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFRotationUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.SplitPDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class SplitActivity extends AppCompatActivity implements ClickListener, ItemSelectedListener {
    RecyclerView filelist;
    SelectFileAdapter selectFileAdapter;
    /**
     * Path of the row last tapped, set by onClick. It stays unset until a tap, and the Continue
     * handler checks it with StringUtils.isEmpty before doing anything else.
     */
    String input_path;
    int position;
    ArrayList<String> filepath;
    View view;
    Button btn_continue;
    private String openPath;
    public Activity mActivity;
    private FileUtils mFileUtils;
    private SplitPDFUtils mSplitPDFUtils;
    private String mPath;
    private MaterialDialog mMaterialDialog;
    private String mOperation;
    private PDFRotationUtils mPDFRotationUtils;
    String uniqueFileName;
    private PDFUtils mPDFUtils;
    ImageView image_nodatafound;
    /**
     * Preview of each split part, filled in the background by splittingBitmap. Index j holds the
     * render of tempsplit_path index j, and is null where getBitmap failed.
     */
    public static ArrayList<Bitmap> temp_bitmap;
    private ArrayList<String> mFilePaths;
    /**
     * Paths of the split part files, in the order splitPDFByConfig returned them.
     * SplitBitmapActivity maps grid positions to these indexes.
     */
    public static ArrayList<String> tempsplit_path;
    private ImageView iv_search, iv_close_search, iv_clear_txt;
    private RelativeLayout rl_search_bar;
    private EditText et_search;
    RelativeLayout bottom_relative;

    /**
     * The activity finishes only inside the ad helper's callback, so it closes after the
     * interstitial step. The lambda returns Unit.INSTANCE because the helper takes a Kotlin
     * function.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Extensions.INSTANCE.showOnceInterstitialAd(SplitActivity.this, () -> {
                SplitActivity.this.finish();
                return Unit.INSTANCE;
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        getWindow().getDecorView();

        setContentView(R.layout.activity_split);
        mFileUtils = new FileUtils(this);
        mSplitPDFUtils = new SplitPDFUtils(this);
        bottom_relative = findViewById(R.id.bottom_relative);
        mPDFRotationUtils = new PDFRotationUtils(this);
        iv_search = findViewById(R.id.im_search1);
        btn_continue = findViewById(R.id.btn_continue);
        image_nodatafound = findViewById(R.id.image_nodatafound);
        rl_search_bar = findViewById(R.id.rl_search_bar);
        et_search = findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        Toolbar toolbar = findViewById(R.id.mToolBar);
        // onBackPressed goes through the dispatcher, so the toolbar arrow runs the same
        // ad-then-finish callback registered at the end of onCreate.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either a hardware Enter or the IME Done action closes the search bar. Clearing
                // the text fires afterTextChanged with "", which refilters and restores the full
                // list. Returning false leaves the event to default handling.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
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
        filelist = findViewById(R.id.recycle_file);
        filelist.setHasFixedSize(true);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(SplitActivity.this, LinearLayoutManager.VERTICAL, false);
        filelist.setLayoutManager(gridLayoutManager);
        // The scan runs in the background. The fields assigned below are read only after a click,
        // which can't happen before onCreate returns.
        new getFiles().execute();
        mActivity = SplitActivity.this;
        mFileUtils = new FileUtils(mActivity);


        mPDFUtils = new PDFUtils(mActivity);
        temp_bitmap = new ArrayList<>();
        btn_continue.setOnClickListener(view -> {
            // Checks run in order: a selection exists, the PDF is not encrypted, then the split
            // task runs.
            if (!StringUtils.getInstance().isEmpty(input_path)) {
                if (mPDFUtils.isPDFEncrypted(input_path)) {
                    StringUtils.getInstance().showSnackbar(SplitActivity.this, "Your PDF is Encrypted");
                }else{

                    new splittingBitmap().execute();
                }

            } else {
                StringUtils.getInstance().showSnackbar(SplitActivity.this, "Please Select File");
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
            public void afterTextChanged(Editable editable) {
                // Filtering runs only when the scan found files. With an empty result, getFiles
                // never creates selectFileAdapter, so there would be nothing to update.
                if (filepath.size() > 0) {

                    filter(editable.toString());
                }
            }

        });
        iv_clear_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
                // setText("") has already made onTextChanged set the icon INVISIBLE. This line
                // then makes it GONE.
                iv_clear_txt.setVisibility(View.GONE);
            }
        });

        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
    }

    /**
     * Collects the paths of the PDF files (and optionally text files)
     * found under the public Downloads directory.
     *
     * @return mFilePaths list of the matching file paths
     */
    public ArrayList<String> getAllPDFsOnDevice(boolean isTextAndPdf) {
        // The list is recreated on each call, so walkDir appends into a fresh list, and that same
        // object is returned.
        mFilePaths = new ArrayList<>();
        walkDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), isTextAndPdf);
        return mFilePaths;
    }

    /**
     * Picks the suffix list: ".pdf" and ".txt" when isTextAndPdf is true, otherwise ".pdf" alone.
     */
    private void walkDir(File dir, boolean isTextAndPdf) {
        if (isTextAndPdf) {
            walkDir(dir, Arrays.asList(".pdf", ".txt"));
        } else {
            walkDir(dir, Collections.singletonList(".pdf"));
        }
    }

    /**
     * Depth-first recursion through every subfolder. listFiles returns null for an unreadable
     * directory, which is skipped. The suffix match is case-sensitive, so "Scan.PDF" is not
     * collected.
     */
    private void walkDir(File dir, List<String> extensions) {
        File listFile[] = dir.listFiles();

        if (listFile != null) {
            for (File file : listFile) {
                if (file.isDirectory()) {
                    walkDir(file, extensions);
                } else {
                    for (String ext : extensions) {
                        if (file.getName().endsWith(ext)) {
                            mFilePaths.add(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    public void showSoftKeyboard(View view) {

        // The keyboard is requested only if the field actually took focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

        }

    }

    /**
     * Case-insensitive substring match against the full absolute path, not just the file name. A
     * query like "download" therefore matches every scanned file, because all of them sit under
     * the Downloads folder.
     */
    public void filter(String text) {
        ArrayList<String> filterdNames = new ArrayList<>();

        for (String s : filepath) {
            if (s.toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }
        }
        // On no match, the list is hidden and the empty image is shown, but the adapter keeps its
        // previous contents.
        if (filterdNames.size() > 0) {
            filelist.setVisibility(View.VISIBLE);
            selectFileAdapter.filterList(filterdNames);
            image_nodatafound.setVisibility(View.GONE);
            selectFileAdapter.notifyDataSetChanged();
        }else{
            image_nodatafound.setVisibility(View.VISIBLE);
            filelist.setVisibility(View.GONE);
        }
    }

    /**
     * Renders only page 0, at most one pixel per PDF point and no wider than a third of the
     * screen. On a 1080-pixel-wide screen an A4 page (595 x 842 pt) gives a 360 x 509 bitmap, about
     * 360 KB in RGB_565 at 2 bytes per pixel. Returns null if rendering throws IOException.
     */
    public Bitmap getBitmap(File file) {


        // A new PdfiumCore is made for each call. Page 0 is opened before its size is read and
        // before it is rendered.
        PdfiumCore pdfiumCore = new PdfiumCore(this);
        try {
            PdfDocument pdfDocument = pdfiumCore.newDocument(openFile(file));
            pdfiumCore.openPage(pdfDocument, 0);

            int width = pdfiumCore.getPageWidthPoint(pdfDocument, 0);
            int height = pdfiumCore.getPageHeightPoint(pdfDocument, 0);
            // The preview fills a cell of SplitBitmapActivity's three-column grid, so it is drawn
            // no wider than a third of the screen; every part's preview is held at once.
            float scale = Math.min(1f, getResources().getDisplayMetrics().widthPixels / 3f / width);
            width = Math.round(width * scale);
            height = Math.round(height * scale);

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, 0, 0, 0, width, height);

            pdfiumCore.closeDocument(pdfDocument);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the file read-only. Returns null when the file can't be found.
     */
    public static ParcelFileDescriptor openFile(File file) {
        try {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The last tap wins. Only the path is stored, with no check that it is a readable PDF.
     */
    @Override
    public void onClick(int Position, String path) {

        position = Position;
        input_path = path;
    }

    @Override
    public void isSelected(Boolean isSelected, int Position) {

    }


    /**
     * Scans for files off the main thread behind a progress dialog, then builds the list on the UI
     * thread.
     */
    private class getFiles extends AsyncTaskExecutorService<Void, Void, Void> {
        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(SplitActivity.this);
        }

        @Override
        protected Void doInBackground(Void voids) {
            filepath = new ArrayList<>();
            filepath = getAllPDFsOnDevice(false);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // With no files found, the Continue button is hidden, so a split can't be started from
            // an empty list.
            if (filepath.size() > 0) {
                selectFileAdapter = new SelectFileAdapter(SplitActivity.this, filepath, SplitActivity.this, SplitActivity.this, false, false);
                filelist.setAdapter(selectFileAdapter);
            } else {
                image_nodatafound.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);

            }
            // Also hides the search icon that PdfFragment exposes statically.
            PdfFragment.im_search.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }

    // Builds a config that puts every page into its own part, e.g. "1,2,3,"
    private String getDefaultSplitConfig(String Path) {
        // The config ends with a trailing comma. When Path is null no descriptor is opened, so an
        // empty string is returned, and splittingBitmap treats it like null. A zero-page document
        // also gives "".
        StringBuilder splitConfig = new StringBuilder();
        int pageCount = 0;
        ParcelFileDescriptor pfd = null;
        if (Path != null) {

            try {
                pfd = ParcelFileDescriptor.open(new File(Path), ParcelFileDescriptor.MODE_READ_ONLY);

            } catch (Exception e) {
                e.printStackTrace();
                StringUtils.getInstance().showSnackbar(mActivity, R.string.encrypted_pdf);
                // Returns null when the file can't be opened, which makes splittingBitmap stop
                // without splitting.
                return null;
            }
        }
        if (pfd != null) {
            try {

                PdfRenderer renderer = null;

                // PdfRenderer takes ownership of the descriptor, so renderer.close() also closes
                // pfd. The catch below closes it by hand because no renderer holds it there.
                renderer = new PdfRenderer(pfd);
                pageCount = renderer.getPageCount();
                renderer.close();
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
                try {
                    pfd.close();
                } catch (IOException ignored) {
                }
                return null;
            }
            // For example, pageCount 3 appends 1, 2, 3, each followed by a comma, giving "1,2,3,".
            for (int i = 1; i <= pageCount; i++) {
                splitConfig.append(i);
                splitConfig.append(",");
            }
        }

        return splitConfig.toString();
    }
    /**
     * Splits the chosen PDF and renders part previews in the background, then hands off to
     * SplitBitmapActivity.
     */
    private class splittingBitmap extends AsyncTaskExecutorService<Void, Void, Void> {
        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(SplitActivity.this);
        }

        @Override
        protected Void doInBackground(Void voids) {
            // Both static lists are replaced first, so results from an earlier split never carry
            // into this one.
            tempsplit_path = new ArrayList<>();
            temp_bitmap = new ArrayList<>();
            String config = getDefaultSplitConfig(input_path);
            // An early return leaves tempsplit_path empty, which onPostExecute reports with the
            // encrypted_pdf message.
            if (config == null || config.isEmpty()) {
                return null;
            }
           // Each returned path is one part file. With the default config, each part holds one
           // page.
           tempsplit_path = mSplitPDFUtils.splitPDFByConfig(input_path, config);
            // One preview is rendered per part in the same order, which keeps the two static lists
            // index-aligned.
            for (int j = 0; j < tempsplit_path.size(); j++) {
                temp_bitmap.add(getBitmap(new File(tempsplit_path.get(j))));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            PdfFragment.im_search.setVisibility(View.GONE);

            dialog.dismiss();
            // No parts means the split did not happen, so the user stays on this screen.
            if (tempsplit_path.isEmpty()) {
                StringUtils.getInstance().showSnackbar(SplitActivity.this, R.string.encrypted_pdf);
                return;
            }
            // No extras are sent, because the next screen reads the static lists. finish() removes
            // this screen, so Back from the preview screen does not return here.
            Intent intent = new Intent(SplitActivity.this,SplitBitmapActivity.class);
            startActivity(intent);
            finish();
        }
    }


}
