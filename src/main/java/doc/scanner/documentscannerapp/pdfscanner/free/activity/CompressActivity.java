/*
 * Lists the PDF files found under the public Downloads folder, lets the user narrow the list by
 * search text, pick one and compress it. onCreate wires the views and starts getFiles, which scans
 * the folder in the background and then builds SelectFileAdapter over filepath. Picks come back
 * through onClick, which sets input_path. The Continue button checks that path and rejects
 * encrypted PDFs, then openDialog asks for a percentage. After the interstitial shows or fails,
 * compressPDF works out an output path and hands off to PDFUtils, which reports through
 * pdfCompressionStarted and pdfCompressionEnded. Back presses also wait on an interstitial before
 * the screen finishes.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CompressActivity extends AppCompatActivity implements ClickListener, ItemSelectedListener, OnPDFCompressedInterface {
    RecyclerView filelist;
    ImageView image_nodatafound ;
    private EditText et_search;
    private ImageView iv_clear_txt;
    private ImageView iv_search;
    private ImageView iv_close_search;
    SelectFileAdapter selectFileAdapter ;
    ArrayList<String> filepath ;
    View view ;
    Button btn_continue ;
    int position ;
    String input_path ;
    String uniqueFileName;
    public Activity mActivity;
    private PDFUtils mPDFUtils;
    private RelativeLayout rl_search_bar;
    private FileUtils mFileUtils;
    private MaterialDialog mMaterialDialog;
    private String mOperation;
    private String mPath;
    RelativeLayout bottom_relative;
    private String openPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress);
        mFileUtils = new FileUtils(this);
        bottom_relative =findViewById(R.id.bottom_relative);
        AdsParameters ads= new AdsParameters(this);
        // An interstitial is requested only when the shared helper holds none, so reopening this
        // screen does not start a second load. Which of the two ad unit ids is used depends on
        // whether AdsParameters reports a first launch.
        if(InterstitialAdHelper.Companion.getInstance().getMInterstitialAd()==null){
            InterstitialAdHelper.Companion.getInstance().loadInterstitialAd(this, ads.getFirstTimeApp()?"ca-app-pub-0000000000000000/0000000001":"ca-app-pub-0000000000000000/0000000002");
        }

        btn_continue = findViewById(R.id.btn_continue);
        iv_search = findViewById(R.id.im_search1);
        image_nodatafound = findViewById(R.id.image_nodatafound);
        Toolbar toolbar = findViewById(R.id.mToolBar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        rl_search_bar = findViewById(R.id.rl_search_bar);
        et_search = findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_DONE) ;
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Either a hardware Enter key event or the Done IME action closes the search bar.
            // Clearing the text fires afterTextChanged, which filters with an empty string and so
            // brings back the full list. Returning false leaves the action unconsumed, so the
            // default handling still runs.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                iv_search.setVisibility(View.VISIBLE) ;
                rl_search_bar.setVisibility(View.GONE);
                et_search.setText("");
            }
            return false ;
        });
        iv_close_search = findViewById(R.id.iv_close_search) ;
        iv_clear_txt = findViewById(R.id.iv_clear_txt) ;
        // The button's existing background drawable is tinted in place and set back, which keeps
        // its shape and changes only its colour.
        Drawable drawable = btn_continue.getBackground();
        drawable.setTint(getColor(R.color.div_colorAccent));
        btn_continue.setBackground(drawable);
        filelist = findViewById(R.id.recycle_file);
        filelist.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CompressActivity.this, LinearLayoutManager.VERTICAL, false);
        filelist.setLayoutManager(linearLayoutManager);
        // The scan runs asynchronously; filepath and selectFileAdapter are filled in only when
        // getFiles finishes.
        new getFiles().execute();
        mActivity = this;
        mFileUtils=new FileUtils(mActivity);
        mPDFUtils = new PDFUtils(mActivity);
        btn_continue.setOnClickListener(v -> {
            // input_path is set only by onClick from the adapter, so an empty value means the user
            // has not picked a file yet. Encrypted PDFs are stopped here, before the percentage
            // dialog opens.
            if (!StringUtils.getInstance().isEmpty(input_path)) {
                if (mPDFUtils.isPDFEncrypted(input_path)) {
                    StringUtils.getInstance().showSnackbar(CompressActivity.this, "Your PDF is encrpted");
                } else {
                    openDialog(new File(input_path).getName());
                }
            } else {
                StringUtils.getInstance().showSnackbar(this, "Please Select File");
            }
        });
        iv_close_search.setOnClickListener(v -> {
            iv_search.setVisibility(View.VISIBLE);
            rl_search_bar.setVisibility(View.GONE);
            et_search.setText("");
            Log.e("Commit Check","Plase check");
        });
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
                // The clear icon is shown whenever the field holds any text.
                if (s.length() == 0)
                    iv_clear_txt.setVisibility(View.INVISIBLE);
                else
                    iv_clear_txt.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check keeps filter from running on an empty scan result. In that case
                // selectFileAdapter was never created, because onPostExecute builds it only when
                // filepath has entries.
                if (filepath.size() > 0) {
                    filter(s.toString());
                }
            }
        });

        iv_clear_txt.setOnClickListener(v -> {
            et_search.setText("");
            iv_clear_txt.setVisibility(View.GONE);
        });
        // Registering this callback routes every Back press through the interstitial-then-finish
        // logic below.
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

    }

    private void compressPDF(String levelString) {
        try {
            // Text that is not a number, or an empty field, throws NumberFormatException and falls
            // through to the invalid-entry snackbar.
            int level = Integer.parseInt(levelString);
            // Only levels from 1 to 100 are accepted; 0, negative numbers or anything above 100
            // show invalid_entry.
            if (level <= 100 && level > 0 && input_path != null) {
                String ext = getResources().getString(R.string.pdf_ext);
                int extIndex = input_path.lastIndexOf(ext);
                // The output path is built from the last occurrence of the pdf_ext resource
                // string, and any text after it is kept. For example, a path ending in "report" +
                // ext with level 30 becomes "report_edited30" + ext, and compression is then asked
                // to keep quality 70. If ext does not occur in the path, the output path is the
                // input path itself.
                String new_path = extIndex < 0 ? input_path : input_path.substring(0, extIndex) + "_edited" + level + getResources().getString(R.string.pdf_ext) + input_path.substring(extIndex + ext.length());
                // the entered compression percentage is turned into the quality to keep
                mPDFUtils.compressPDF(input_path, new_path, 100 - level, this, "", false);
            } else {
                StringUtils.getInstance().showSnackbar(mActivity, R.string.invalid_entry);
            }
        } catch (NumberFormatException e ) {
            StringUtils.getInstance().showSnackbar(mActivity, R.string.invalid_entry);
        }
    }
    private ArrayList<String> mFilePaths;
    /**
     * The scan covers only the public Downloads directory, including its subfolders. mFilePaths is
     * replaced on every call, and that same list object is what the method returns.
     */
    public ArrayList<String> getAllPDFsOnDevice(boolean isTextAndPdf) {
        mFilePaths = new ArrayList<>();
        final File rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        walkDir(rootPath, isTextAndPdf);
        return mFilePaths;
    }
    /**
     * The flag chooses the extension set; this screen passes false, so only names ending in ".pdf"
     * are collected.
     */
    private void walkDir(File dir, boolean isTextAndPdf) {
        if (isTextAndPdf) {
            walkDir(dir, Arrays.asList(".pdf", ".txt"));
        } else {
            walkDir(dir, Collections.singletonList(".pdf"));
        }
    }
    /**
     * listFiles returns null for an unreadable path or for something that is not a directory; such
     * entries add nothing. Matching uses a case-sensitive endsWith, so a name ending in ".PDF" is
     * not collected.
     */
    private void walkDir(File dir, List<String> extList) {
        File listFile[] = dir.listFiles();

        if (listFile != null) {
            for (File file : listFile) {
                if (file.isDirectory()) {
                    walkDir(file, extList);
                } else {
                    for (String ext : extList) {
                        if (file.getName().endsWith(ext)) {
                            mFilePaths.add(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }
    /**
     * The keyboard is requested only when the field actually takes focus.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    /**
     * Matching is a case-insensitive substring test on the whole absolute path, so folder names
     * match as well; an empty string matches every entry. When nothing matches, the list is hidden
     * and the adapter keeps its previous contents.
     */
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
            selectFileAdapter.notifyDataSetChanged();
        } else {
            image_nodatafound.setVisibility(View.VISIBLE);
            filelist.setVisibility(View.GONE);
        }
    }
    @Override
    public void isSelected(Boolean isSelected, int i) {

    }

    @Override
    public void onClick(int Position, String path) {
            position = Position;
            input_path = path;
    }

    /**
     * A progress dialog is shown before the scan starts. doInBackground replaces filepath with the
     * scan result, and onPostExecute builds the adapter or shows the empty state, then dismisses
     * the dialog.
     */
    private class getFiles extends AsyncTaskExecutorService<Void, Void, Void> {
        private AlertDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(CompressActivity.this);
        }
        @Override
        protected Void doInBackground(Void voids) {
            filepath = new ArrayList<>();
            filepath = getAllPDFsOnDevice(false);
            return null;
        }
        @Override
        protected void onPostExecute(Void voids) {
            // With no PDFs found, the no-data image appears and Continue is hidden, since nothing
            // can be picked.
            if (filepath.size() > 0) {
                selectFileAdapter = new SelectFileAdapter(CompressActivity.this, filepath, CompressActivity.this, CompressActivity.this, false, false);
                filelist.setAdapter(selectFileAdapter);
            }
            else{
                image_nodatafound.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }
            // Hides the search icon that PdfFragment holds as a static view, so only this screen's
            // search is offered.
            PdfFragment.im_search.setVisibility(View.GONE);
            dialog.dismiss();

        }
    }
    @Override
    public void pdfCompressionStarted() {
        Log.e("ENTER HERE START","123");
        // Both the window and the custom view get transparent backgrounds, so only the animation
        // content is drawn over the screen.
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(this);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(0));
        mMaterialDialog.show();
    }
    @Override
    public void pdfCompressionEnded(String path, Boolean isSuccess) {
        // The completion screen opens only while the progress dialog is still showing and the
        // returned path is non-empty. This activity finishes once that screen starts.
        if ((mMaterialDialog != null) && (mMaterialDialog.isShowing())) {
            mMaterialDialog.dismiss();
            if(!path.equals("")) {
                Intent i = new Intent(this, PDF_Completion.class);
                i.putExtra("path", path);
                i.putExtra("message", "Compressed PDF\n  Successfully!");
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                finish();
            }
        }
        // On success, the snackbar's VIEW action reads mPath only when it is tapped, so it opens
        // the path stored on the next line.
        if (!isSuccess) {
            StringUtils.getInstance().showSnackbar(this, "Folder Not Created");
        }
        else{
            StringUtils.getInstance().getSnackbarwithAction(this, R.string.success).setAction("VIEW", view -> mFileUtils.openFile(mPath, FileUtils.FileType.e_PDF)).show();
            mPath=path;

        }
    }
    /**
     * The dialog's namefile field holds the compression percentage, not a file name; the fileName
     * argument is not read here.
     */
    public void openDialog(String fileName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.custom_dialog_pdfcompress, null);
        builder.setView(v);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.show();
        alertDialog.findViewById(R.id.ok).setOnClickListener(view -> {
            // Both callbacks run compressPDF with the same field text, so compression goes ahead
            // whether or not the ad is shown.
            InterstitialAdHelper.Companion.getInstance().showInterstitialAd(CompressActivity.this, null, new InterstitialAdHelper.InterstitialAdsCallBack() {
                @Override
                public void onFail() {
                    compressPDF(((EditText) alertDialog.findViewById(R.id.namefile)).getText().toString());
                }

                @Override
                public void onShow() {
                    compressPDF(((EditText) alertDialog.findViewById(R.id.namefile)).getText().toString());
                }
            });
            alertDialog.dismiss();
        });
        alertDialog.findViewById(R.id.cancel).setOnClickListener(listener -> alertDialog.dismiss());

    }

    /**
     * The screen finishes only from the ad helper's onShow callback; Back does nothing else here.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Extensions.INSTANCE.showOnceInterstitialAd(CompressActivity.this, new Extensions.AdsCallBack() {
                @Override
                public void onShow() {
                    finish();
                }
            });

        }
    };

    
}
