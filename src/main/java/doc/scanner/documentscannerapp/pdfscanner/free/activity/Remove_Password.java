/*
 * Lists the PDF files found under the public Downloads directory, lets the user search them and
 * pick one, then removes that file's password into a new file. The getFiles task scans the
 * directory tree in the background through walkDir and builds SelectFileAdapter from the result.
 * The ClickListener callback onClick records the chosen path, and Continue passes it to
 * removePassword. PDFEncryptionUtility receives this activity as its
 * OnPDFAddRemovePasswordInterface; pdfStarted shows a progress dialog, and pdfEnded opens the
 * completion screen or reports failure. Search text filters the scanned paths by case-insensitive
 * substring, which needs filepath and selectFileAdapter from the finished scan.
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
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Remove_Password extends AppCompatActivity implements ClickListener, DataSetChanged, OnPDFAddRemovePasswordInterface, ItemSelectedListener {
    RecyclerView filelist;
    /**
     * The full scan result, which filter reads on every search change. It is assigned on the
     * background thread in doInBackground.
     */
    ArrayList<String> filepath;
    int position;
    ImageView image_nodatafound;
    SelectFileAdapter selectFileAdapter;
    View view;
    public Activity mActivity;
    private ImageView iv_search, iv_clear_txt;
    private RelativeLayout rl_search_bar;
    private EditText et_search;

    private FileUtils mFileUtils;
    private String mPath;
    /**
     * Accumulator that walkDir appends to. getAllPDFsOnDevice replaces it with a fresh list on
     * each call.
     */
    private ArrayList<String> mFilePaths;
    private String openPath;
    private MaterialDialog mMaterialDialog;
    RelativeLayout bottom_relative;
    /**
     * input_path holds the chosen file and stays null until onClick runs. uniqueFileName holds the
     * output path built by removePassword.
     */
    String input_path, uniqueFileName;
    Button btn_continue;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        setContentView(R.layout.activity_remove_password);
        AdsParameters adsParameters = new AdsParameters(this);
        if (InterstitialAdHelper.Companion.getInstance().getMInterstitialAd() == null) {
            // An ad loads only when none is cached yet, with the unit id chosen by the first-run
            // flag.
            InterstitialAdHelper.Companion.getInstance().loadInterstitialAd(this, adsParameters.getFirstTimeApp() ? "ca-app-pub-0000000000000000/0000000000" : "ca-app-pub-0000000000000000/1111111111");
        }

        mFileUtils = new FileUtils(this);
        bottom_relative = findViewById(R.id.bottom_relative);
        iv_search = findViewById(R.id.im_search1);
        btn_continue = findViewById(R.id.btn_continue);
        image_nodatafound = findViewById(R.id.image_nodatafound);
        rl_search_bar = findViewById(R.id.rl_search_bar);
        et_search = findViewById(R.id.et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Enter or Done closes the search bar and clears the text. The cleared text reaches
            // filter with an empty string, which matches every path and restores the full list.
            // Returning false lets the default editor action run as well.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                iv_search.setVisibility(View.VISIBLE);
                rl_search_bar.setVisibility(View.GONE);
                et_search.setText("");
            }
            return false;
        });

        Toolbar mNavButtonView = findViewById(R.id.mToolBar);
        mNavButtonView.setNavigationOnClickListener(view -> onBackPressed());

        ImageView iv_close_search = findViewById(R.id.iv_close_search);
        iv_clear_txt = findViewById(R.id.iv_clear_txt);

        Drawable drawable = btn_continue.getBackground();
        drawable.setTint(getColor(R.color.div_colorAccent));
        btn_continue.setBackground(drawable);


        filelist = findViewById(R.id.recycle_file);
        filelist.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        filelist.setLayoutManager(linearLayoutManager2);
         // The scan runs off the main thread, and the list, the adapter and filter stay unusable
         // until onPostExecute.
         new getFiles().execute();

        mActivity = this;
        mFileUtils = new FileUtils(mActivity);

        btn_continue.setOnClickListener(view -> {
            // Continue needs a chosen row, since input_path is set only from onClick.
            if (!StringUtils.getInstance().isEmpty(input_path)) {
                String filename = new File(input_path).getName();
                removePassword(filename, input_path);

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
                // filter runs only when the scan found files, because selectFileAdapter is created
                // only in that case.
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



    private void removePassword(String fileName, String path) {

        PDFEncryptionUtility pdfEncryptionUtility = new PDFEncryptionUtility(this);
        String ogPath = path;
        String folderName = getString(R.string.decrypted_file);
        // Only the trailing pdf_ext is swapped, so a folder name holding it is kept.
        // getUniqueFileName then picks the final name.
        String ext = mActivity.getResources().getString(R.string.pdf_ext);
        int extIndex = ogPath.lastIndexOf(ext);
        // With ogPath as dir/report + ext, the candidate is dir/report + folderName + ext. If ext
        // does not occur at all, the original path itself goes to getUniqueFileName.
        uniqueFileName = mFileUtils.getUniqueFileName(extIndex < 0 ? ogPath : ogPath.substring(0, extIndex) + folderName + ogPath.substring(extIndex + ext.length()));
        // This activity is passed twice, as the context and as the callback that receives
        // pdfStarted and pdfEnded.
        pdfEncryptionUtility.removePassword(path, uniqueFileName, this, this);
    }

    public ArrayList<String> getAllPDFsOnDevice(boolean isTextAndPdf) {
        mFilePaths = new ArrayList<>();
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The walk recurses into every readable subdirectory, so files nested at any depth are
        // listed.
        walkDir(directory, isTextAndPdf);
        return mFilePaths;
    }

    private void walkDir(File dir, boolean isTextAndPdf) {
        if (isTextAndPdf) {
            // The flag picks the extension set: true adds text files, false keeps PDFs only.
            walkDir(dir, Arrays.asList(".pdf", ".txt"));
        } else {
            walkDir(dir, Collections.singletonList(".pdf"));
        }

    }

    private void walkDir(File dir, List<String> extensions) {
        File listFile[] = dir.listFiles();
        // listFiles gives null for an unreadable directory, which is then skipped without error.
        if (listFile != null) {
            for (File file : listFile) {
                if (file.isDirectory()) {
                    walkDir(file, extensions);
                } else {
                    for (String extension : extensions) {
                        // endsWith is case-sensitive, so a name ending in ".PDF" is not listed. No
                        // name can end with both extensions, so each file is added at most once.
                        if (file.getName().endsWith(extension)) {
                            mFilePaths.add(file.getAbsolutePath());
                        }
                    }
                }
            }
        }


    }


    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void filter(String text) {

        ArrayList<String> temp = new ArrayList<>();
        for (String d : filepath) {
            // The match runs on the whole absolute path, so a folder name containing the text also
            // matches every file inside it.
            if (d.toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        //update recyclerview
        if (temp.size() > 0) {
            filelist.setVisibility(View.VISIBLE);
            // The adapter gets the filtered subset; on no match the adapter is left as it was and
            // only hidden.
            selectFileAdapter.filterList(temp);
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
    public void updateDataset() {

    }

    private class getFiles extends AsyncTaskExecutorService<Void, Void, Void> {
        private AlertDialog dialog ;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
           dialog = Constant.showProgressDialog(Remove_Password.this);

        }

        @Override
        protected Void doInBackground(Void unused) {
            filepath = new ArrayList<>();
            // The first assignment is replaced at once by the list the scan returns.
            filepath = getAllPDFsOnDevice(false);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // With no files, Continue is hidden, so removePassword can't be reached from this
            // screen.
            if (filepath.size() > 0) {
                selectFileAdapter = new SelectFileAdapter(Remove_Password.this, filepath, Remove_Password.this, Remove_Password.this, false, false);
                filelist.setAdapter(selectFileAdapter);


            } else {
                image_nodatafound.setVisibility(View.VISIBLE);
                btn_continue.setVisibility(View.GONE);
            }

            // This hides the search icon held statically by PdfFragment.
            PdfFragment.im_search.setVisibility(View.GONE);
            // The progress dialog from onPreExecute closes only after the list or the empty image
            // is in place.
            dialog.dismiss();
        }
    }

    @Override
    public void pdfEnded(String name, Boolean success) {
        Log.e("ENTER HERE", name);
        // The completion screen opens only on success while the dialog from pdfStarted is still
        // showing. A failure closes that dialog and says so instead of "Done".
        if (success && null != mMaterialDialog && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            Intent in = new Intent(Remove_Password.this, PDF_Completion.class);
            // name goes to the completion screen as its "path" extra.
            in.putExtra("path", name);
            in.putExtra("message", "Unclocked PDF\n  Successfully!");
            startActivity(in);
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

            // finish does not return, so a success still falls through to the snackbar and the
            // mPath update below.
            finish();
        }
        if (!success) {
            if (null != mMaterialDialog && mMaterialDialog.isShowing()) {
                mMaterialDialog.dismiss();
            }
            StringUtils.getInstance().showSnackbar(mActivity, "Wrong password");
            return;
        }
        // The VIEW action reads mPath when it is clicked, not when it is built. mPath is assigned
        // just after show, so the click opens the new file.
        Snackbar snackbar = StringUtils.getInstance().getSnackbarwithAction(mActivity, R.string.success).setAction("VIEW", new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                mFileUtils.openFile(mPath, FileUtils.FileType.e_PDF);
            }
        });
        snackbar.show();
        openPath = uniqueFileName;
        mPath = openPath;
    }

    @Override
    public void pdfStarted() {
        Log.e("ENTER HERE START", "123");
        // pdfEnded reads this dialog to decide whether the completion screen opens. The
        // transparent window and custom view leave only the animation visible.
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(this);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mMaterialDialog.show();
    }

    @Override
    public void isSelected(Boolean value, int position) {

    }

    private final OnBackPressedCallback onBackPressedCallback=new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The screen closes only from the ad helper's onShow callback, not directly on back.
            Extensions.INSTANCE.showOnceInterstitialAd(Remove_Password.this, new Extensions.AdsCallBack() {
                @Override
                public void onShow() {
                    Remove_Password.this.finish();
                }
            });
        }
    };
}
