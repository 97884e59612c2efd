/*
 * Shows the pages of the document group held in Constant.currentDBModel as a two-column grid and
 * runs the actions on them: adding pages from the camera or a picker, building and opening a PDF,
 * a bottom sheet per page and one for the whole group, and a share sheet that can compress,
 * password-protect, zip, rename or save to a chosen folder. Page lists come from DBHelper_New into
 * the static Constant.currentGroupList_new, while MyApplication.clickList acts as the navigation
 * stack that back handling pops. Slow work runs in AsyncTask or AsyncTaskExecutorService
 * subclasses whose onPostExecute opens the next dialog or screen. Share choices live in fields
 * that later callbacks read back.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallario.gallerypicker.PickerMainActivity;
import com.dallario.gallerypicker.models.MediaItemObj;
import com.example.customview.AdsHelper;
import com.example.customview.AdsParameters;
import com.example.customview.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.GroupDocAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.BitmapUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.CameraUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.IntroUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Implements OnPDFCompressedInterface so that the PDFUtils instance created in init can report the
 * start and end of each compression run back into this screen, where the result path is recorded
 * in temp_file and its size is shown on the share sheet.
 */
@SuppressWarnings("ALL")
public class GroupDocumentActivity extends BaseActivity implements View.OnClickListener, OnPDFCompressedInterface {

    private static final String TAG = "GroupDocumentActivity";
    /**
     * Paths of compressed PDFs in the order pdfCompressionEnded received them, so the last entry
     * is always the newest result. The share and save paths keep only the file they use and delete
     * the rest, and onDestroy deletes whatever is still listed.
     */
    private final ArrayList<String> temp_file = new ArrayList<>();
    protected ImageView iv_back;
    protected ImageView iv_create_pdf;
    protected ImageView iv_doc_more;
    public TextView tv_title;

    public RecyclerView rv_group_doc;
    /**
     * Null until initRecyclerView first runs, which is why the page delete callback reloads the
     * list instead of updating the adapter when it is still null.
     */
    protected GroupDocAdapter groupDocAdapter;
    private ImageView iv_group_camera;
    private ImageView iv_group_gallery;
    BaseActivity baseActivity;
    public DBHelper_New dbHelper;
    /**
     * Holds the last password typed into either password dialog. compressPDF hands it to PDFUtils,
     * and decryptfile and sharecomplete use it to reopen the saved PDF; while it is empty both of
     * those skip the PDF work.
     */
    public String password_decrypt;
    public int selectedPosition;
    public Uri pdfUri;
    public String singleDoc;
    public String selected_group_name;
    /**
     * Decoded page bitmaps shared between tasks. onClickItemMore leaves exactly one page here,
     * loadSingleBitmap fills it with every page of the current list, and saveAsPDF, shareAsPDF
     * (when call is not "Multiple"), addDocGroup and the page print action read whatever it holds
     * at that moment.
     */
    public ArrayList<Bitmap> singleBitmap = new ArrayList<>();
    public boolean subscription_on = false;
    /**
     * True while the share sheet's PDF tab is selected and false after the JPG tab is tapped; the
     * share and save buttons use it to choose between the PDF branches and the page-image
     * branches.
     */
    public boolean pdfshare = true;
    /**
     * Set by the compress control on the share sheet and cleared after each finished share or
     * save. The PDF branches only use a compressed file when this is true and temp_file is also
     * non-empty.
     */
    public boolean compressshare = false;
    /**
     * renaming is set only by the rename dialog on the share sheet, with the new base name in
     * rename_string; renamepath receives the full target path that each branch computes before
     * calling renameTo.
     */
    boolean renaming = false;
    String renamepath = null;
    String rename_string;
    Switch password_switch;
    TextView tx_compess_size;
    /**
     * The folder part of the tree URI chosen in the folder picker, relative to the shared storage
     * root; see the parsing in activityResultLauncher.
     */
    String UserSelectedPath;
    private PDFUtils mPDFUtils;
    private MaterialDialog mMaterialDialog;
    FrameLayout frameLayout;
    View mAdBoarder,mAdBoarder1;
    ShimmerFrameLayout shimmerlayout;
    /**
     * Running total in bytes of the page images being shared as JPG. It is reset to zero before
     * the share button builds its list, and each addition is cast back to int.
     */
    int size_final=0;
    /**
     * Values copied into the intent for ShareCompletionActivity once the chooser returns; each
     * share branch writes all of them just before launching the chooser.
     */
    String finalname,finalcount,finalextension,finalsize;
    int finalposition;
    /**
     * The single file that the folder picker result copies when Final_paths is empty. The
     * save-to-folder handler sets it in its PDF and zip branches, and shareGroupAsPDF also sets it
     * to the group PDF path.
     */
    File Finalfile;
    /**
     * Page image paths filled by the JPG save-to-folder branch. When non-empty, the picker result
     * copies each of these instead of Finalfile and then clears the list.
     */
    ArrayList<String> Final_paths=new ArrayList<>();
    private SharedPreferences pref;
    /**
     * Replaced in onCreate by the "fromCaller" extra, which is null when the extra is absent. A
     * value of "Item_Click" makes system back start MainActivity before finishing.
     */
    String comeFrom = "null";

    /**
     * Runs on every return to this screen, so pages added in the camera or edit screens appear
     * without extra wiring. Any exception, such as a null Constant.currentDBModel, skips both the
     * title and the reload silently.
     */
    @Override
    public void onStart() {
        try {
            tv_title.setText(Constant.currentDBModel.getName());
            // Reloads the page list from the database and rebuilds the grid in onPostExecute.
            new setGroupDocAdapter().execute();
        } catch (Exception e) {
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (temp_file.size() > 0) {
            for (int i = 0; i < temp_file.size(); i++) {
                new File(temp_file.get(i)).delete();
            }
        }
        Log.d(TAG, "onDestroy: ");
    }

    /**
     * This activity as a context for dialogs, toasts and tasks; assigned first thing in onCreate
     * because init and the launchers use it.
     */
    private Activity ac;

    /**
     * Receives the result of the picker launched for request code 2. Only an OK result with data
     * decodes the chosen images; cancelling leaves everything unchanged.
     */
    private final ActivityResultLauncher<Intent> galleryActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        new loadBitmaps(data).execute();
                    }
                }
            });

    /**
     * Receives the folder chosen in the document tree picker launched from the save-to-folder
     * button. Registration happens at field initialisation, before onCreate, which the activity
     * result API requires.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    // A tree URI path looks like /tree/primary:Download/Scans. The text after the
                    // last ':' (Download/Scans) is treated as a folder under the shared storage root,
                    // and the source file name is appended to it.
                    UserSelectedPath = intent.getData().getPath();
                    UserSelectedPath = UserSelectedPath.substring(UserSelectedPath.lastIndexOf(":") + 1);
                    // An empty Final_paths means the last save was a PDF or zip held in Finalfile;
                    // otherwise it holds page images from the JPG branch and each one is copied
                    // under its own file name.
                    if (Final_paths.isEmpty()) {
                        try {
                            // moveFile copies the bytes into the chosen folder and leaves the
                            // source in place. The target keeps the source file name, for example
                            // a Finalfile of .../Scans.pdf with a chosen folder Download/Work
                            // becomes <storage root>/Download/Work/Scans.pdf.
                            moveFile(Finalfile, new File(Environment.getExternalStorageDirectory() + "/" + UserSelectedPath + "/" + Finalfile.getAbsolutePath().substring(Finalfile.getAbsolutePath().lastIndexOf("/") + 1)));

                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(ac, "Save failed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Each image is copied separately, so one failing copy shows its own "Save
                        // failed" toast while the remaining images are still attempted.
                        for (int i = 0; i < Final_paths.size(); i++) {
                            try {
                                moveFile(new File(Final_paths.get(i)), new File(Environment.getExternalStorageDirectory() + "/" + UserSelectedPath + "/" + Final_paths.get(i).substring(Final_paths.get(i).lastIndexOf("/") + 1)));

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(ac, "Save failed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Cleared so the next save of a single PDF or zip takes the Finalfile path
                    // again. A cancelled picker skips this, so the list stays as it was.
                    Final_paths.clear();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ac, dbHelper and pref are set before init because init's intro and listeners, and every
        // later dialog, use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_document);
        ac = this;
        dbHelper = new DBHelper_New(ac);
        pref = ac.getSharedPreferences("MyPref", MODE_PRIVATE);
        // May be null when the caller set no extra; handleOnBackPressed checks for that before
        // comparing.
        comeFrom = getIntent().getStringExtra("fromCaller");
        init();

        // Without a network the banner is never requested and its placeholder views are hidden
        // straight away.
        if (MyApplication.instance.isNetworkAvailable(ac)) {
            loadBanner();
        } else {
            shimmerlayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        }
        // AppOpenManager calls showBanner with a flag; true hides every banner view and false
        // shows them again while the device is online.
        new AppOpenManager(this::showBanner);
    }

    /**
     * Binds the views, routes the five toolbar buttons to onClick, registers the back callback and
     * shows the one-time guide on the PDF button.
     */
    private void init() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_create_pdf = findViewById(R.id.iv_create_pdf);
        iv_doc_more = findViewById(R.id.iv_doc_more);
        rv_group_doc = findViewById(R.id.rv_group_doc);
        iv_group_camera = findViewById(R.id.iv_group_camera);
        iv_group_gallery = findViewById(R.id.iv_group_gallery);
        frameLayout = findViewById(R.id.mFLAd);
        mAdBoarder = findViewById(R.id.mAdBoarder);
        mAdBoarder1 = findViewById(R.id.mAdBoarder2);
        shimmerlayout = findViewById(R.id.mShimmer);
        baseActivity = new BaseActivity();

        // Compression requests go through this PDFUtils, which reports back through
        // pdfCompressionStarted and pdfCompressionEnded.
        mPDFUtils = new PDFUtils(this);

        iv_back.setOnClickListener(this);
        iv_create_pdf.setOnClickListener(this);
        iv_doc_more.setOnClickListener(this);
        iv_group_camera.setOnClickListener(this);
        iv_group_gallery.setOnClickListener(this);

        // Sends system back through onBackPressedCallback, which shows an interstitial before
        // popping the navigation stack.
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);

        showIntro("PDF", "Tap here to see your document as pdf", iv_create_pdf);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Pops one level off clickList. Example: with three entries, mPosition is 2, entry
                // 1 becomes the current model and entry 2 is removed. With one entry or none the
                // stack is emptied and the current model set to null. Unlike system back, no ad is
                // shown and MainActivity is never started.
                if (MyApplication.clickList.size() > 1) {
                    Log.d(TAG, "handleOnBackPressed: IF");
                    int mPosition = MyApplication.clickList.size() - 1;
                    Constant.currentDBModel = MyApplication.clickList.get(mPosition - 1);
                    MyApplication.clickList.remove(mPosition);
                } else {
                    Log.d(TAG, "handleOnBackPressed: ELSE");
                    MyApplication.clickList.clear();
                    Constant.currentDBModel = null;
                }
                finish();
                break;
            case R.id.iv_create_pdf:
                Extensions.INSTANCE.customEvent("group_doc_create_pdf_click",false);
                // Builds a PDF of every page of the group and opens it in the viewer once it
                // exists.
                new createAndOpenPDF(Constant.currentDBModel.getName()).execute();
                break;
            case R.id.iv_doc_more:
                Extensions.INSTANCE.customEvent("group_doc_load_more_click",false);
                // Decodes every page into singleBitmap first; the group bottom sheet opens only
                // after that finishes.
                new loadSingleBitmap().execute();
                break;
            case R.id.iv_group_camera:
                Extensions.INSTANCE.customEvent("group_doc_group_camera_click",false);
                // On API 33 and up storage access is granted through READ_MEDIA_IMAGES; older
                // versions need the two external-storage permissions. When all are already held
                // the system reports them as granted without prompting, so the camera still opens
                // through the result callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                            ac,
                            new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.CAMERA},
                            1);
                } else {
                    ActivityCompat.requestPermissions(
                            ac,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA},
                            1);
                }
                break;
            case R.id.iv_group_gallery:
                Extensions.INSTANCE.customEvent("group_doc_gallery_click",false);
                // Same permission sets as the camera button but with request code 2, so the result
                // opens the gallery picker instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                            ac,
                            new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.CAMERA},
                            2);
                } else {
                    ActivityCompat.requestPermissions(
                            ac,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA},
                            2);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Request code 1 comes from the camera button. With access granted, the camera
                // opens to add pages to this document, as the add tile does.
                if (checkCameraStoragePermission()) {
                    addNewPage();
                } else {
                    // Walks the answers in order. The first denied permission whose rationale is
                    // no longer offered counts as permanently refused: the settings dialog opens
                    // and the loop stops. A denied storage or media permission that still has a
                    // rationale is requested again with the same code; a denied camera permission
                    // with a rationale leads to no further request.
                    for (int i = 0, len = permissions.length; i < len; i++) {
                        String permission = permissions[i];
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            boolean showRationale = shouldShowRequestPermissionRationale(permission);
                            if (!showRationale) {
                                openPermissionDialog();
                                return;
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                                        ActivityCompat.requestPermissions(
                                                ac,
                                                new String[]{
                                                        Manifest.permission.READ_MEDIA_IMAGES,
                                                        Manifest.permission.CAMERA},
                                                1);
                                    }
                                } else {
                                    if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        ActivityCompat.requestPermissions(
                                                ac,
                                                new String[]{
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.CAMERA},
                                                1);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                // With everything granted the picker opens; its selection comes back through
                // galleryActivityResultLauncher.
                if (checkCameraStoragePermission()) {
                    galleryActivityResultLauncher.launch(new Intent(ac, PickerMainActivity.class));
                } else {
                    // Same denial handling as case 1, re-requesting with code 2.
                    for (int i = 0, len = permissions.length; i < len; i++) {
                        String permission = permissions[i];
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            boolean showRationale = shouldShowRequestPermissionRationale(permission);
                            if (!showRationale) {
                                openPermissionDialog();
                                return;
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                                        ActivityCompat.requestPermissions(
                                                ac,
                                                new String[]{
                                                        Manifest.permission.READ_MEDIA_IMAGES,
                                                        Manifest.permission.CAMERA},
                                                2);
                                    }
                                } else {
                                    if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        ActivityCompat.requestPermissions(
                                                ac,
                                                new String[]{
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.CAMERA},
                                                2);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * True only when storage (or media images on API 33+) and camera are all granted. Example: on
     * API 30 with camera granted but write storage denied it returns false.
     */
    private boolean checkCameraStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
        return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Cannot be dismissed by tapping outside and has only one button, which opens this app's
     * details page in system settings and closes the dialog.
     */
    private void openPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ac)
                .setTitle("ALLOW ACCESS")
                .setMessage("You need to enable permission to use these features")
                .setCancelable(false)
                .setPositiveButton("Settings", (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    dialog.dismiss();
                });
        builder.show();
    }

    /**
     * Password dialog for a single PDF. save_or_share "share" either encrypts the newest
     * compressed file or builds a password PDF from singleBitmap without opening a share; any
     * other value saves a password PDF named pdf_name. call is passed to shareAsPDF, where only
     * "Multiple" switches to the whole group.
     */
    public void sharePDFWithPassword(String call, String save_or_share, String pdf_name) {
        Dialog dialog = new Dialog(ac);
        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.set_pdf_pswrd, null));
        EditText et_enter_pswrd = dialog.findViewById(R.id.et_enter_pswrd);
        ImageView iv_enter_pswrd_show = dialog.findViewById(R.id.iv_enter_pswrd_show);
        ImageView iv_enter_pswrd_hide = dialog.findViewById(R.id.iv_enter_pswrd_hide);
        EditText et_confirm_pswrd = dialog.findViewById(R.id.et_confirm_pswrd);
        ImageView iv_confirm_pswrd_show = dialog.findViewById(R.id.iv_confirm_pswrd_show);
        ImageView iv_confirm_pswrd_hide = dialog.findViewById(R.id.iv_confirm_pswrd_hide);

        // Each eye icon swaps itself for its partner, toggles the field between plain and masked
        // text, and moves the cursor back to the end, which changing the transformation would
        // otherwise reset.
        iv_enter_pswrd_show.setOnClickListener(v -> {
            iv_enter_pswrd_show.setVisibility(View.GONE);
            iv_enter_pswrd_hide.setVisibility(View.VISIBLE);
            et_enter_pswrd.setTransformationMethod(new HideReturnsTransformationMethod());
            et_enter_pswrd.setSelection(et_enter_pswrd.getText().length());
        });
        iv_enter_pswrd_hide.setOnClickListener(v -> {
            iv_enter_pswrd_show.setVisibility(View.VISIBLE);
            iv_enter_pswrd_hide.setVisibility(View.GONE);
            et_enter_pswrd.setTransformationMethod(new PasswordTransformationMethod());
            et_enter_pswrd.setSelection(et_enter_pswrd.getText().length());
        });
        iv_confirm_pswrd_show.setOnClickListener(v -> {
            iv_confirm_pswrd_show.setVisibility(View.GONE);
            iv_confirm_pswrd_hide.setVisibility(View.VISIBLE);
            et_confirm_pswrd.setTransformationMethod(new HideReturnsTransformationMethod());
            et_confirm_pswrd.setSelection(et_confirm_pswrd.getText().length());
        });
        iv_confirm_pswrd_hide.setOnClickListener(v -> {
            iv_confirm_pswrd_show.setVisibility(View.VISIBLE);
            iv_confirm_pswrd_hide.setVisibility(View.GONE);
            et_confirm_pswrd.setTransformationMethod(new PasswordTransformationMethod());
            et_confirm_pswrd.setSelection(et_confirm_pswrd.getText().length());
        });

        dialog.findViewById(R.id.ok).setOnClickListener(v -> {
            // Empty fields and mismatched fields are rejected with a toast and the dialog stays
            // open, so the password fields are only read once both match.
            if (et_enter_pswrd.getText().toString().equals("") || et_confirm_pswrd.getText().toString().equals("")) {
                Toast.makeText(ac, "Please Enter Password", Toast.LENGTH_SHORT).show();
            } else if (!et_enter_pswrd.getText().toString().equals(et_confirm_pswrd.getText().toString())) {
                Toast.makeText(ac, "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
            } else if (save_or_share.equals("share")) {
                password_decrypt = et_enter_pswrd.getText().toString();
                // When compression is active and a result exists, the newest compressed file is
                // encrypted in place through providepassword instead of building a new PDF.
                if (compressshare && temp_file.size() > 0) {
                    Log.e(TAG, "sharePDFWithPassword: enterhere IF");
                    providepassword(temp_file.get(temp_file.size() - 1), password_decrypt);
                    dialog.dismiss();
                } else {
                    Log.e(TAG, "sharePDFWithPassword: enterhere ELSE");
                    Log.e(TAG, "sharePDFWithPassword: " + singleBitmap.size());
                    // showshare is false here, so shareAsPDF only writes the protected PDF: it
                    // shows no progress dialog and opens no chooser.
                    new shareAsPDF("PDF With Password", et_enter_pswrd.getText().toString(), "", call, "all", false).execute();
                    dialog.dismiss();
                }
                dialog.dismiss();
            } else {
                Log.e(TAG, "sharePDFWithPassword: enterhere LASTIFELSE");
                password_decrypt = et_enter_pswrd.getText().toString();
                // "PDF With Password" makes saveAsPDF build a protected PDF and skip reopening the
                // share sheet afterwards.
                new saveAsPDF("PDF With Password", et_enter_pswrd.getText().toString(), pdf_name).execute();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.create();
        dialog.show();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The dialog is 80% of the screen width, for example 864 px on a 1080 px wide display.
        layoutParams.width = (int) (metrics.widthPixels * 0.8f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Rename dialog for the group. A name that is empty or starts with a digit is refused, so
     * "Invoices 2" passes while "2 Invoices" does not. With more than one entry on clickList the
     * group is nested and its row is in subTable; otherwise it is in mainTable.
     */
    private void updateGroupName(DBModel_New dbModel) {
        Dialog dialog = new Dialog(ac, R.style.AppBottomSheetDialogTheme);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.update_group_name, null);
        dialog.setContentView(view);
        EditText edtText = view.findViewById(R.id.edtText);
        edtText.setText(dbModel.getName());
        edtText.setSelection(edtText.length());
        view.findViewById(R.id.txtOK).setOnClickListener(v -> {
            if (edtText.getText().toString().equals("") || Character.isDigit(edtText.getText().toString().charAt(0))) {
                Toast.makeText(ac, "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();
            } else {
                if (MyApplication.clickList.size() > 1) {
                    dbHelper.updateFolderName("subTable", edtText.getText().toString(), dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                } else {
                    dbHelper.updateFolderName("mainTable", edtText.getText().toString(), dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                }
                dialog.dismiss();
                // The shared model and the title are updated by hand because the database write
                // does not refresh them.
                Constant.currentDBModel.setName(edtText.getText().toString());
                tv_title.setText(edtText.getText().toString());
            }
        });
        view.findViewById(R.id.txtCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addNewPage() {
        // Opens the camera with IS_ADD_NEW set and isAddNew cleared, so the pages it captures are
        // added to the current group.
        startActivity(new Intent(this, CameraActivity.class)
                .putExtra("IS_ADD_NEW", true)
                .putExtra("isAddNew", false));
    }

    @SuppressLint("SetTextI18n")
    public void onClickItemMore(final int position, String pageName) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream in = new FileInputStream(Constant.currentGroupList_new.get(position).getImgPath())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                singleBitmap.clear();
                singleBitmap.add(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Records the page's image path before the sheet is built.
        singleDoc = Constant.currentGroupList_new.get(position).getImgPath();
        BottomSheetDialog dialog = new BottomSheetDialog(ac, R.style.NoWiredStrapInNavigationBar);
        View view = View.inflate(ac, R.layout.group_doc_bottomsheet_dailog_final, null);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_page = view.findViewById(R.id.tv_page);
        ImageView iv_favourite = view.findViewById(R.id.iv_favourite);

        tv_dialog_title.setText(Constant.currentDBModel.getName());
        tv_page.setText(pageName);
        // A favourite value of 1 shows the filled heart; any other value shows the outline.
        if (Constant.currentGroupList_new.get(position).getFavourite() == 1) {
            iv_favourite.setImageResource(R.drawable.vec_favorite);
        } else {
            iv_favourite.setImageResource(R.drawable.vec_favorite_border);
        }

        view.findViewById(R.id.linearEdit).setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_edit_click",false);
            dialog.dismiss();
            onClickSingleDoc(position);
        });
        view.findViewById(R.id.linearPrint).setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_print_pdf_click",false);
            // Builds a one-page PDF from singleBitmap named group name plus "_" plus page name,
            // then hands that file to the print helper.
            File myFile = createPDFFileFromBitmap(ac, Constant.currentDBModel.getName() + "_" + pageName, singleBitmap,"save");

            Log.e("LLL_FILEPATH", "" + myFile.getAbsolutePath());
            new FileUtils(ac).printFile(myFile);
            dialog.dismiss();
        });

        view.findViewById(R.id.rl_duplicate).setOnClickListener(v -> {

            // isButtonClickDisabled blocks a second duplicate for 1000 ms, so a quick double tap
            // adds only one copy. The Handler clears the flag and closes the progress dialog after
            // that delay whether or not the copy has finished.
            final AlertDialog progress = Constant.showProgressDialog(ac);
            if (!isButtonClickDisabled) {
                isButtonClickDisabled = true;
                Extensions.INSTANCE.customEvent("group_doc_duplicate_pdf_click",false);
                // addDocGroup writes singleBitmap's single page as a new image and adds a database
                // row pointing at it.
                new addDocGroup(Constant.currentGroupList_new.get(position)).execute();
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                progress.dismiss();
                                isButtonClickDisabled = false;
                            }
                        },
                        1000);
            }

            dialog.dismiss();
        });
        view.findViewById(R.id.rl_save_to_gallery).setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_save_gallery_click",false);
            // Re-encodes this page as a JPEG in the app's Images folder under Downloads.
            new saveToGallery(Constant.currentGroupList_new.get(position).getImgPath()).execute();
            dialog.dismiss();
        });
        view.findViewById(R.id.linearShare).setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_share_gallery_click",false);
            // Saves singleBitmap as a PDF named after group and page; saveAsPDF then opens the
            // share sheet for that name with a page count of "1".
            new saveAsPDF("PDF", "", Constant.currentDBModel.getName() + "_" + pageName).execute();
            dialog.dismiss();
        });
        view.findViewById(R.id.linearEmail).setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_email_gallery_click",false);
            // "Single" is not "Multiple", so the mailed PDF is built from this page's bitmap.
            sendToMail("Single", "gmail");
            dialog.dismiss();
        });
        //gone
        view.findViewById(R.id.rl_favourite).setVisibility(View.GONE);
        view.findViewById(R.id.rl_favourite).setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_favourite_click",false);
            // Flips the flag in documentTable and in the cached model, then redraws only this
            // cell.
            if (Constant.currentGroupList_new.get(position).getFavourite() == 1) {
                iv_favourite.setImageResource(R.drawable.vec_favorite_border);
                dbHelper.updateStatusFolderDoc("documentTable", "favourite", 0, Constant.currentGroupList_new.get(position).getId(), Constant.currentGroupList_new.get(position).getMainId(), Constant.currentGroupList_new.get(position).getSubId());
                Constant.currentGroupList_new.get(position).setFavourite(0);
                dialog.dismiss();
                Toast.makeText(ac, "Marked as unfavourite", Toast.LENGTH_SHORT).show();
            } else {
                iv_favourite.setImageResource(R.drawable.vec_favorite);
                dbHelper.updateStatusFolderDoc("documentTable", "favourite", 1, Constant.currentGroupList_new.get(position).getId(), Constant.currentGroupList_new.get(position).getMainId(), Constant.currentGroupList_new.get(position).getSubId());
                Constant.currentGroupList_new.get(position).setFavourite(1);
                dialog.dismiss();
                Toast.makeText(ac, "Marked as favourite", Toast.LENGTH_SHORT).show();
            }

            if (groupDocAdapter != null) {
                groupDocAdapter.notifyItemChanged(position);
            }
        });
        view.findViewById(R.id.linearDelete).setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_delete_click",false);
            dialog.dismiss();
            // A true isMoveToTrash sets the page's isTrash flag, keeping the row; false deletes
            // the image row outright.
            Constant.showBottomDialog(ac, false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", isMoveToTrash -> {
                if (isMoveToTrash) {
                    dbHelper.updateStatusFolderDoc("documentTable", "isTrash", 1, Constant.currentGroupList_new.get(position).getId(), Constant.currentGroupList_new.get(position).getMainId(), Constant.currentGroupList_new.get(position).getSubId());
                } else {
                    dbHelper.deleteImg(Constant.currentGroupList_new.get(position).getId());
                }

                // With no adapter yet the whole list is reloaded; otherwise the cached list and
                // the adapter each drop the same position so that both stay aligned.
                if (groupDocAdapter == null) {
                    new setGroupDocAdapter().execute();
                } else {
                    Constant.currentGroupList_new.remove(position);
                    groupDocAdapter.removeItemlist(position, this);
                }
            });
        });
        // Sizes the sheet to its content, makes its container transparent and opens it fully
        // expanded, skipping the collapsed state so all rows show at once.
        dialog.setOnShowListener(dialog1 -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet == null) {
                return;
            }
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

            if (bottomSheet.getLayoutParams() != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                layoutParams.height = view.getHeight();
                bottomSheet.setLayoutParams(layoutParams);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Name dialog before saving one page. The action follows the title text: exactly "Save as PDF"
     * saves without a password, and any other title opens the password dialog in save mode. The
     * typed name is passed on without checks.
     */
    public void saveAsPDFDialog(String title, String pdf_name) {
        Dialog dialog = new Dialog(ac);
        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.save_pdf_dialog_sub, null));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        EditText et_pdf_name = dialog.findViewById(R.id.et_pdf_name);
        tv_title.setText(title);
        et_pdf_name.setText(pdf_name);
        et_pdf_name.setSelection(et_pdf_name.length());
        dialog.findViewById(R.id.tv_done).setOnClickListener(view -> {
            if (tv_title.getText().toString().equals("Save as PDF")) {
                new saveAsPDF("PDF", "", et_pdf_name.getText().toString()).execute();
                dialog.dismiss();
            } else {
                sharePDFWithPassword("", "save", et_pdf_name.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void pdfCompressionEnded(String path, Boolean isSuccess) {
        Log.e("COMPRESSION", path);
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
        }
        // A missing output file has length 0, which readableFileSize shows as "0".
        String size = readableFileSize(new File(path).length());
        tx_compess_size.setText("Compress Size:" + size);
        temp_file.add(path);
    }

    @Override
    public void pdfCompressionStarted() {
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(this);
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();
    }

    /**
     * Rebuilds the grid from a copy of Constant.currentGroupList_new with an empty DBModel_New
     * appended, so the adapter holds one more item than the cached list. Example: four pages give
     * five cells, and cells 0 to 3 match list indices 0 to 3.
     */
    void initRecyclerView() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(ac, 2, RecyclerView.VERTICAL, false);
        rv_group_doc.setLayoutManager(mGridLayoutManager);

        DBModel_New dbModel = new DBModel_New();
        ArrayList<DBModel_New> tempGroupList = new ArrayList<>();
        tempGroupList.addAll(Constant.currentGroupList_new);
        tempGroupList.add(tempGroupList.size(), dbModel);

        groupDocAdapter = new GroupDocAdapter(ac, tempGroupList);
        rv_group_doc.setAdapter(groupDocAdapter);
        // Attaches a fast-scroll thumb to the grid.
        new FastScrollerBuilder(rv_group_doc).useMd2Style().build();
    }


    /**
     * Guard used only by the page duplicate action; see its Handler delay.
     */
    private boolean isButtonClickDisabled = false;


    /**
     * Opens the preview screen on the tapped page. Constant.inputType tells that screen the page
     * belongs to a group, and selectedPosition is the index into the group list.
     */
    public void onClickSingleDoc(int position) {
        Constant.inputType = "GroupItem";
        selectedPosition = position;
        Intent intent = new Intent(ac, DocumentPreviewActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("selectedPosition", selectedPosition);
        startActivity(intent);
    }

    /**
     * Group bottom sheet. It first starts a background rebuild of the group PDF (mode "temp", no
     * progress dialog and no chooser) but opens the sheet without waiting for it.
     */
    public void clickOnListMore() {
        new shareAsPDF("PDF", "", "", "Multiple", "all", false).execute();
        BottomSheetDialog dialog = new BottomSheetDialog(ac, R.style.NoWiredStrapInNavigationBar);
        @SuppressLint("InflateParams") View view = View.inflate(ac, R.layout.group_bottomsheet_dialog, null);
        TextView tv_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_date = view.findViewById(R.id.tv_dialog_date);
        LinearLayout linearEdit = view.findViewById(R.id.linearEdit);
        LinearLayout linearShare = view.findViewById(R.id.linearShare);
        LinearLayout linearEmail = view.findViewById(R.id.linearEmail);
        LinearLayout linearLock = view.findViewById(R.id.linearLock);
        LinearLayout linearDelete = view.findViewById(R.id.linearDelete);
        LinearLayout linearPrint = view.findViewById(R.id.linearPrint);
        RelativeLayout rl_save_as_pdf = view.findViewById(R.id.rl_save_as_pdf);
        RelativeLayout rl_share = view.findViewById(R.id.rl_share);
        RelativeLayout rl_save_to_gallery = view.findViewById(R.id.rl_save_to_gallery);
        RelativeLayout rl_send_to_mail = view.findViewById(R.id.rl_send_to_mail);
        RelativeLayout rl_move_folder = view.findViewById(R.id.rl_move_folder);
        RelativeLayout rl_favourite = view.findViewById(R.id.rl_favourite);

        ImageView imgLock = view.findViewById(R.id.imgLock);
        TextView txtLock = view.findViewById(R.id.txtLock);

        // The lock row's label reflects the current state: a locked group offers "Unlock".
        if (Constant.currentDBModel.getLock() == 1) {
            imgLock.setImageResource(R.drawable.vec_opt_unlock);
            txtLock.setText("Unlock");
        } else {
            imgLock.setImageResource(R.drawable.vec_opt_lock);
            txtLock.setText("Lock");
        }

        ImageView iv_favourite = view.findViewById(R.id.iv_favourite);
        if (Constant.currentDBModel.getFavourite() == 1) {
            iv_favourite.setImageResource(R.drawable.vec_favorite);
        } else {
            iv_favourite.setImageResource(R.drawable.vec_favorite_border);
        }

        tv_title.setText(Constant.currentDBModel.getName());
        tv_date.setText(Constant.currentDBModel.getDate());

        // Folders hide the file actions (save, share, gallery, mail and move).
        if (Constant.currentDBModel.getType().equals("folder")) {
            rl_save_as_pdf.setVisibility(View.GONE);
            rl_share.setVisibility(View.GONE);
            rl_save_to_gallery.setVisibility(View.GONE);
            rl_send_to_mail.setVisibility(View.GONE);
            rl_move_folder.setVisibility(View.GONE);
        }

        linearEdit.setOnClickListener(view1 -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_edit_click",false);
            dialog.dismiss();
            // Edit always opens the group at its first page.
            onClickSingleDoc(0);
        });
        linearShare.setOnClickListener(view2 -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_share_click",false);
            dialog.dismiss();
            // The share sheet shows Constant.currentGroupPages as the page count text.
            shareGroup(Constant.currentDBModel.getName(), Constant.currentGroupPages);
        });
        linearEmail.setOnClickListener(view3 -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_email_click",false);
            dialog.dismiss();
            CameraUtils.sendToMail(ac, Constant.currentDBModel, "gmail", "temp");
        });
        linearPrint.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_print_click",false);
            // Printing reads the group PDF at Downloads/<app_name>/<group name>.pdf, so it relies
            // on that file having been written already.
            File myFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + ac.getResources().getString(R.string.app_name) + "/" + Constant.currentDBModel.getName() + ".pdf");
            new FileUtils(ac).printFile(myFile);
        });
        // The lock row is hidden; its listener below cannot fire while the row is gone.
        linearLock.setVisibility(View.GONE);
        linearLock.setOnClickListener(view4 -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_lock_click",false);
            dialog.dismiss();
            // Locking requires a stored app password; without one the user is sent to set it up.
            if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                Toast.makeText(ac, "Please set Password first.", Toast.LENGTH_SHORT).show();
                ac.startActivity(new Intent(ac, SecureDocumentActivity.class));
            } else {
                // Unlocking happens at once, while locking waits for the password dialog's success
                // callback. The table follows the clickList depth as in updateGroupName.
                if (Constant.currentDBModel.getLock() == 1) {
                    if (MyApplication.clickList.size() > 1) {
                        dbHelper.updateStatusFolderDoc("subTable", "lock", 0, Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                    } else {
                        dbHelper.updateStatusFolderDoc("mainTable", "lock", 0, Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                    }
                    Constant.currentDBModel.setLock(0);
                } else {
                    Constant.showPasswordDialog(ac, pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        if (MyApplication.clickList.size() > 1) {
                            dbHelper.updateStatusFolderDoc("subTable", "lock", 1, Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                        } else {
                            dbHelper.updateStatusFolderDoc("mainTable", "lock", 1, Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                        }

                        Constant.currentDBModel.setLock(1);

                    });
                }
            }
        });
        linearDelete.setOnClickListener(view5 -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_delete_click",false);
            dialog.dismiss();
            // true moves the group to trash by setting its flag, false deletes it from its table.
            Constant.showBottomDialog(ac, false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", isMoveToTrash -> {
                if (isMoveToTrash) {
                    if (MyApplication.clickList.size() > 1) {
                        dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                    } else {
                        dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                    }
                } else {
                    if (MyApplication.clickList.size() > 1) {
                        dbHelper.deleteFolderDoc("subTable", Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                    } else {
                        dbHelper.deleteFolderDoc("mainTable", Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                    }
                }
                // The group itself is gone after delete or trash, so this screen closes as its
                // back arrow does, popping it off clickList.
                onClick(iv_back);
            });
        });
        rl_move_folder.setOnClickListener(view6 -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_move_click",false);
            dialog.dismiss();
            Intent intent = new Intent(ac, MoveGroupActivity.class);
            // Passes the current model so the move screen knows which group to relocate.
            intent.putExtra("selectedDBModel", Constant.currentDBModel);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
        rl_save_as_pdf.setOnClickListener(v -> {
            dialog.dismiss();
            // Opens the name dialog titled "Save as PDF", so saving here produces a PDF without a
            // password.
            saveGroupAsPDFDialog(Constant.currentDBModel.getName(), "Save as PDF", Constant.currentDBModel.getName());
        });
        rl_share.setOnClickListener(v -> {
            dialog.dismiss();
            shareGroup(Constant.currentDBModel.getName(), Constant.currentGroupPages);
        });
        View view_rename = view.findViewById(R.id.iv_rename);
        view_rename.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_rename_click",false);
            dialog.dismiss();
            updateGroupName(Constant.currentDBModel);

        });
        rl_save_to_gallery.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_save_gallery_click",false);
            dialog.dismiss();
            // Writes every page of the group as a separate JPEG into the app's Images folder.
            new saveGroupToGallery().execute();
        });
        rl_send_to_mail.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_mail_click",false);
            dialog.dismiss();
            CameraUtils.sendToMail(ac, Constant.currentDBModel, "gmail", "temp");
        });

        // Toggles the group's favourite flag in the table that matches the clickList depth and in
        // the shared model, then closes the sheet.
        rl_favourite.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("group_doc_bottomsheet_favourite_click",false);
            if (Constant.currentDBModel.getFavourite() == 1) {
                iv_favourite.setImageResource(R.drawable.vec_favorite_border);
                if (MyApplication.clickList.size() > 1) {
                    dbHelper.updateStatusFolderDoc("subTable", "favourite", 0, Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                } else {
                    dbHelper.updateStatusFolderDoc("mainTable", "favourite", 0, Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                }
                Constant.currentDBModel.setFavourite(0);
                dialog.dismiss();
                Toast.makeText(ac, "Marked as unfavourite", Toast.LENGTH_SHORT).show();
            } else {
                iv_favourite.setImageResource(R.drawable.vec_favorite);
                if (MyApplication.clickList.size() > 1) {
                    dbHelper.updateStatusFolderDoc("subTable", "favourite", 1, Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                } else {
                    dbHelper.updateStatusFolderDoc("mainTable", "favourite", 1, Constant.currentDBModel.getId(), Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());
                }
                Constant.currentDBModel.setFavourite(1);
                dialog.dismiss();
                Toast.makeText(ac, "Marked as favourite", Toast.LENGTH_SHORT).show();
            }
        });
        // Same full-expansion setup as the page sheet.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet == null) {
                return;
            }
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

            if (bottomSheet.getLayoutParams() != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                layoutParams.height = view.getHeight();
                bottomSheet.setLayoutParams(layoutParams);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        ((Activity) ac).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Group version of the name dialog. Exactly "Save as PDF" as the title saves a plain PDF of
     * all pages; any other title opens shareGroupPDFWithPswrd in save mode, and that is the only
     * place the name argument is used.
     */
    private void saveGroupAsPDFDialog(String name, String title, String pdf_name) {
        Dialog dialog = new Dialog(ac);
        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.save_pdf_dialog_sub, null));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        EditText et_pdf_name = dialog.findViewById(R.id.et_pdf_name);
        tv_title.setText(title);
        et_pdf_name.setText(pdf_name);
        et_pdf_name.setSelection(et_pdf_name.length());
        dialog.findViewById(R.id.tv_done).setOnClickListener(view -> {
            if (tv_title.getText().toString().equals("Save as PDF")) {
                new saveGroupAsPDF("PDF", "", et_pdf_name.getText().toString()).execute();
                dialog.dismiss();
            } else {
                shareGroupPDFWithPswrd(name, "save", et_pdf_name.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Saves each page of the current group as a full-quality JPEG in Downloads/<app_name>/Images.
     * The page list is read fresh from the database instead of the cached list.
     */
    private class saveGroupToGallery extends AsyncTask<String, Void, String> {

        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected String doInBackground(String... params) {
                ArrayList<DBModel_New> tempList = dbHelper.getDocuments(Constant.currentDBModel.getDocId(),Constant.currentDBModel.getMainId(),
                        Constant.currentDBModel.getSubId());
                ArrayList<String> list = new ArrayList<>();

                for (DBModel_New dbModel : tempList) {
                    list.add(dbModel.getImgPath());
                }


                // A page that fails to open is logged and skipped, and the loop moves on to the
                // next one.
                for (String s: list)
                {
                    try {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bmp;
                    try (FileInputStream in = new FileInputStream(s)) {
                        bmp = BitmapFactory.decodeStream(in, null, options);
                    }

                    File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/Images");
                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    // Files are named by the current time in milliseconds; two pages saved within
                    // the same millisecond get the same name, and the earlier file is deleted
                    // before the later one is written.
                    String fname = System.currentTimeMillis() + ".jpg";
                    File file = new File(myDir, fname);
                    if (file.exists()) file.delete();
                    // A page that cannot be decoded produces no file, and no error is shown for
                    // it.
                    if (bmp != null) {
                        FileOutputStream out = new FileOutputStream(file);
                        boolean b = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        Log.d("TAG", "doInBackground: -- " + b);
                        out.flush();
                        out.close();
                    }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }



            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // The toast appears once the loop ends, even if some pages were skipped.
            Toast.makeText(ac, "Save Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Share sheet for the group PDF or page images. name is the PDF base name under
     * Downloads/<app_name>, and filenum is the page count shown to the user. The sheet's state
     * lives in the fields renaming, rename_string, compressshare, pdfshare and temp_file; opening it
     * clears renaming, and each finished action resets renaming and compressshare.
     */
    public void shareGroup(final String name, String filenum) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.NoWiredStrapInNavigationBar);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.share_group_layout, null);
         // Stored in a field because handleClick and the cancel button of shareGroupPDFWithPswrd
         // reach it from outside this method, so both need shareGroup to have run first.
         password_switch = view.findViewById(R.id.password_switch);
        RelativeLayout relativePassword = view.findViewById(R.id.relativePassword);
        Switch zip_switch = view.findViewById(R.id.zip_switch);
        View view1 = view.findViewById(R.id.view1);

        AppCompatSeekBar seekBar = view.findViewById(R.id.seek_bar);
        RelativeLayout relative_compress = view.findViewById(R.id.relative_compress);

        TextView tx_compress = view.findViewById(R.id.tx_compress);
        TextView tx_sizes = view.findViewById(R.id.tx_sizes);
        Button cancel = view.findViewById(R.id.cancel);
        TextView tx_name = view.findViewById(R.id.tx_name);
        tx_name.setText(name);
        TextView tx_filenumber = view.findViewById(R.id.tx_filenumber);
        tx_filenumber.setText(filenum);
        TextView tx_filesize = view.findViewById(R.id.tx_filesize);

        ImageView imr = view.findViewById(R.id.im_rename);
        LinearLayout linearShare = view.findViewById(R.id.linearShare);

        // Overrides the setCancelable(false) above, so the sheet can be dismissed after all.
        dialog.setCancelable(true);
        // Held in a field so that pdfCompressionEnded can show the size of each compressed result.
        tx_compess_size = view.findViewById(R.id.tx_compess_size);

        Log.e("PATH", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf");
        // Size of the saved PDF for this name; a missing file shows "0".
        String size = readableFileSize(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf").length());
        Log.e("SIZE", size);
        tx_sizes.setText(size);
        tx_filesize.setText(size);
        // The rename dialog only records the new name and sets renaming. The file on disk keeps
        // its name until a share or save branch renames it.
        imr.setOnClickListener(view2 -> {

            Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_rename_click",false);
            Dialog dialog2 = new Dialog(ac);
            dialog2.setCancelable(false);
            View view2_ = getLayoutInflater().inflate(R.layout.update_group_name, null);
            final EditText edt = view2_.findViewById(R.id.edtText);
            edt.setText(name);
            edt.setSelection(edt.length());
            view2_.findViewById(R.id.txtOK).setOnClickListener(view_ -> {
                // Same name rule as updateGroupName: not empty and not starting with a digit.
                if (edt.getText().toString().equals("") || Character.isDigit(edt.getText().toString().charAt(0))) {
                    Toast.makeText(ac, "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();
                } else {
                    rename_string = edt.getText().toString();
                    tx_name.setText(edt.getText());
                    renaming = true;
                    dialog2.dismiss();
                }
            });
            view2_.findViewById(R.id.txtCancel).setOnClickListener(v -> dialog2.dismiss());
            dialog2.setContentView(view2_);
            dialog2.create();
            dialog2.show();
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        });

        cancel.setOnClickListener(view12 -> dialog.dismiss());

        // Showing the seek bar sets compressshare right away. From then on the share paths take
        // the newest compressed file in temp_file, or the saved PDF while there is none yet.
        tx_compress.setOnClickListener(view2 -> {
            Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_compress_click",false);
            {
                // When the password switch is already on it is made visible again alongside the
                // seek bar.
                if (password_switch.isChecked()) {
                    password_switch.setVisibility(View.VISIBLE);
                }
                seekBar.setVisibility(View.VISIBLE);
                compressshare = true;
            }

        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 100 means no compression: show the original size
                int progress = seekBar.getProgress();
                // Any other value is sent as the quality to compressPDF. A value of 0 is refused
                // there with an invalid-entry message, so a usable run needs a position from 1 to
                // 99.
                if (progress == 100) {
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                    String size = readableFileSize(file.length());
                    tx_compess_size.setText("Compress Size:" + size);

                } else {

                    // Compresses the saved PDF for this name. The result path reaches temp_file
                    // through pdfCompressionEnded.
                    compressPDF(String.valueOf(progress), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf", password_switch.isChecked());
                }
            }
        });

        // Turning the switch on opens sharePDFWithPassword in share mode. Its call argument is "",
        // so a password PDF built there comes from singleBitmap. Turning the switch off does
        // nothing.
        password_switch.setOnClickListener(view2 -> {

            Log.e("NAME", "testtt");
            if (password_switch.isChecked()) {
                Log.e("NAME",name);
                sharePDFWithPassword("", "share",name);
            }
        });

        // The theme flag only decides the tab text colours: the selected tab is white on dark and
        // black on light, and the other tab is gray.
        PrefManager prefManager = new PrefManager(ac);
        dialog.setContentView(view);
        TextView tx_jpg = view.findViewById(R.id.tx_jpg);
        TextView tx_pdf = view.findViewById(R.id.tx_pdf);
        if (prefManager.isDarkThemeEnable()) {
            tx_pdf.setTextColor(getColor(R.color.colorWhite));
            tx_jpg.setTextColor(getColor(R.color.gray));
        } else {
            tx_pdf.setTextColor(getColor(R.color.black));
            tx_jpg.setTextColor(getColor(R.color.gray));
        }
        // Each opening starts on the PDF tab with no pending rename; compressshare and temp_file
        // keep whatever an earlier, unfinished sheet left in them.
        pdfshare = true;
        renaming = false;
        // The PDF tab listener calls handleClick.
        view.findViewById(R.id.tx_pdf).setOnClickListener(new GroupDocumentActivityClickListener(this, prefManager, tx_pdf, tx_jpg, relativePassword, relative_compress));
        // The JPG tab clears pdfshare and hides the password and compression controls, since the
        // image branches use neither.
        view.findViewById(R.id.tx_jpg).setOnClickListener(view5 -> {
            Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_jpg_click",false);
            Drawable drawable = getResources().getDrawable(R.drawable.card_gradiant);
            drawable.setTint(getColor(R.color.div_colorAccent));
            view5.findViewById(R.id.tx_jpg).setBackground(drawable);
            if (prefManager.isDarkThemeEnable()) {
                tx_jpg.setTextColor(getColor(R.color.colorWhite));
                tx_pdf.setTextColor(getColor(R.color.gray));
            } else {
                tx_jpg.setTextColor(getColor(R.color.black));
                tx_pdf.setTextColor(getColor(R.color.gray));
            }
            tx_pdf.setBackground(getResources().getDrawable(R.drawable.card_gradiant));
            pdfshare = false;
            password_switch.setVisibility(View.GONE);
            relativePassword.setVisibility(View.GONE);
            relative_compress.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
        });

        dialog.findViewById(R.id.btnShare).setOnClickListener(view6 -> {
            Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_share_click",false);
            // Chooses the file from pdfshare and the two switches. Each PDF case uses the newest
            // compressed file when compressshare is set and temp_file is non-empty, otherwise the
            // saved Downloads/<app_name>/<name>.pdf, and each ends by resetting renaming and
            // compressshare.
            if (pdfshare) {
                // Password only: the file is shared as a PDF; any password was already applied by
                // the password dialog.
                if (password_switch.isChecked() && !zip_switch.isChecked()) {
                    if (compressshare && !temp_file.isEmpty()) {
                        // Takes the newest compressed file. pdfCompressionEnded appends each
                        // result, so the last entry of temp_file matches the latest seek bar
                        // position. compressshare becomes true as soon as the seek bar is shown,
                        // so this branch also needs a finished compression in temp_file.
                        String path = temp_file.get(temp_file.size() - 1);
                        File compressedfile = new File(path);
                        // The base name without folder or extension, e.g. "Report_edited40" for
                        // .../Report_edited40.pdf; String.replace then swaps it for rename_string
                        // within the full path.
                        String name2 = compressedfile.getAbsolutePath().substring(compressedfile.getAbsolutePath().lastIndexOf("/") + 1, compressedfile.getAbsolutePath().lastIndexOf("."));

                        if (renaming) {

                            renamepath = compressedfile.getAbsolutePath().replace(name2,rename_string);
                            if (compressedfile.exists()) {
                                compressedfile.renameTo(new File(renamepath));
                            }
                        }
                        File file = renaming ? new File(renamepath) : compressedfile;
                        // A missing file gives an empty extension, which is what
                        // ShareCompletionActivity then receives.
                        String extension = file.exists() ? file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")) : "";
                        finalname= renaming?rename_string:name;
                        finalcount="1";
                        finalextension=extension;
                        finalposition=0;
                        finalsize= readableFileSize(renaming ? new File(renamepath).length() : compressedfile.length());
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The content URI comes from the FileProvider whose authority is the
                        // package name plus ".provider"; FLAG_GRANT_READ_URI_PERMISSION lets the
                        // receiving app open it.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : compressedfile));
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent chooser = Intent.createChooser(shareIntent, null);
                        // Once the chooser closes, with any result code, shareCompletedLauncher
                        // opens the completion screen with the final* values.
                        shareCompletedLauncher.launch(chooser);

                        // Every other compressed file is deleted and the list cleared, so the
                        // shared file survives onDestroy while the older runs do not.
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(compressedfile.getAbsolutePath())) {
                                new File(temp_file.get(i)).delete();
                            }
                        }
                        temp_file.clear();
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } else {
                        // No compressed result, so the saved PDF for this name is shared, renamed
                        // on disk first when a new name was set.
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        File file2 = new File(path);
                        String name2 = file2.getAbsolutePath().substring(file2.getAbsolutePath().lastIndexOf("/") + 1, file2.getAbsolutePath().lastIndexOf("."));

                        if (renaming) {
                            renamepath = file2.getAbsolutePath().replace(name2, rename_string);
                            if (file2.exists()) {
                                file2.renameTo(new File(renamepath));
                            }
                        }
                        File file = renaming ? new File(renamepath) : file2;
                        String extension = file.exists() ? file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")) : "";
                        finalname= renaming?rename_string:name;
                        finalcount="1";
                        finalextension=extension;
                        finalposition=0;
                        finalsize= readableFileSize(renaming ? new File(renamepath).length() : file2.length());
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : file2));
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    }
                } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                    if (compressshare && !temp_file.isEmpty()) {
                        // The archive is written under the original name and only renamed
                        // afterwards when renaming is set.
                        final String outputZIPfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        final String path = temp_file.get(temp_file.size() - 1);
                        try {
                            FileOutputStream fileStream = new FileOutputStream(outputZIPfile);
                            try (ZipOutputStream zipOutStream = new ZipOutputStream(fileStream)) {

                                File entryFile = new File(path);
                                String entryPath = entryFile.getName();

                                // Put entity into ZIP archive
                                ZipEntry entry = new ZipEntry(entryPath);
                                zipOutStream.putNextEntry(entry);
                                // The entry name is just the PDF file name, so the archive holds
                                // no folder structure.
                                Files.copy(entryFile.toPath(), zipOutStream);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String name_ = outputZIPfile.substring(outputZIPfile.lastIndexOf("/") + 1, outputZIPfile.lastIndexOf("."));

                        if (renaming) {
                            renamepath = outputZIPfile.replace(name_, rename_string);
                            if (new File(outputZIPfile).exists()) {
                                new File(outputZIPfile).renameTo(new File(renamepath));
                            }
                        }
                        File file = renaming ? new File(renamepath) : new File(outputZIPfile);
                        String extension = file.exists() ? file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")) : "";
                        finalname= renaming?rename_string:name;
                        finalcount="1";
                        finalextension=extension;
                        finalposition=0;
                        finalsize= readableFileSize(renaming ? new File(renamepath).length() : new File(outputZIPfile).length());
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outputZIPfile)));
                        shareIntent.setType("application/zip");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(path)) {
                                new File(temp_file.get(i)).delete();
                            }
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    } else {
                        // Same archive built from the saved PDF for this name instead of a
                        // compressed file.
                        final String outputZIPfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        Log.e("name", path);
                        try {
                            FileOutputStream fileStream = new FileOutputStream(outputZIPfile);
                            try (ZipOutputStream zipOutStream = new ZipOutputStream(fileStream)) {

                                File entryFile = new File(path);
                                String entryPath = entryFile.getName();

                                // Put entity into ZIP archive
                                ZipEntry entry = new ZipEntry(entryPath);
                                zipOutStream.putNextEntry(entry);
                                Files.copy(entryFile.toPath(), zipOutStream);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String name_ = outputZIPfile.substring(outputZIPfile.lastIndexOf("/") + 1, outputZIPfile.lastIndexOf("."));

                        if (renaming) {
                            renamepath = outputZIPfile.replace(name_, rename_string);
                            if (new File(outputZIPfile).exists()) {
                                new File(outputZIPfile).renameTo(new File(renamepath));
                            }
                        }
                        File file = renaming ? new File(renamepath) : new File(outputZIPfile);
                        String extension = file.exists() ? file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")) : "";
                        finalname= renaming?rename_string:name;
                        finalcount="1";
                        finalextension=extension;
                        finalposition=0;
                        finalsize= readableFileSize(renaming ? new File(renamepath).length() : new File(outputZIPfile).length());
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outputZIPfile)));
                        shareIntent.setType("application/zip");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();

                    }
                } else if (compressshare && !temp_file.isEmpty() && !password_switch.isChecked() && !zip_switch.isChecked()) {
                    String path = temp_file.get(temp_file.size() - 1);
                    Log.e("PATH", path);

                    /*****Rename code *****/
                    if (renaming) {
                        String name2 = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                        renamepath = path.replace(name2, rename_string);
                        if (new File(path).exists()) {
                            new File(path).renameTo(new File(renamepath));
                        }
                    }
                    File file = renaming ? new File(renamepath) : new File(path);
                    String extension = file.exists() ? file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")) : "";
                    finalname= renaming?rename_string:name;
                    finalcount="1";
                    finalextension=extension;
                    finalposition=0;
                    finalsize= readableFileSize(renaming ? new File(renamepath).length() : new File(path).length());
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(path)));
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                    Intent chooser = Intent.createChooser(shareIntent, null);
                    shareCompletedLauncher.launch(chooser);

                    for (int i = 0; i < temp_file.size(); i++) {
                        if (!temp_file.get(i).equalsIgnoreCase(path)) {
                            new File(temp_file.get(i)).delete();
                        }
                    }
                    temp_file.clear();
                    dialog.dismiss();
                    renaming = false;
                    compressshare = false;
                } else if (password_switch.isChecked() && zip_switch.isChecked()) {
                    if (compressshare && !temp_file.isEmpty()) {
                        String path = temp_file.get(temp_file.size() - 1);
                        final String outputZIPfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";

                        try {
                            FileOutputStream fileStream = new FileOutputStream(outputZIPfile);
                            try (ZipOutputStream zipOutStream = new ZipOutputStream(fileStream)) {

                                File entryFile = new File(path);
                                String entryPath = entryFile.getName();

                                // Put entity into ZIP archive
                                ZipEntry entry = new ZipEntry(entryPath);
                                zipOutStream.putNextEntry(entry);
                                Files.copy(entryFile.toPath(), zipOutStream);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (renaming) {
                            String name2 = outputZIPfile.substring(outputZIPfile.lastIndexOf("/") + 1, outputZIPfile.lastIndexOf("."));
                            renamepath = outputZIPfile.replace(name2, rename_string);
                            if (new File(outputZIPfile).exists()) {
                                new File(outputZIPfile).renameTo(new File(renamepath));
                            }
                        }
                        File file = renaming ? new File(renamepath) : new File(outputZIPfile);
                        String extension = file.exists() ? file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".")) : "";
                        finalname= renaming?rename_string:name;
                        finalcount="1";
                        finalextension=extension;
                        finalposition=0;
                        finalsize= readableFileSize(renaming ? new File(renamepath).length() : new File(outputZIPfile).length());
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outputZIPfile)));
                        shareIntent.setType("application/zip");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);

                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(path)) {
                                new File(temp_file.get(i)).delete();
                            }
                        }
                        temp_file.clear();
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } else {
                        // No compressed result, so the saved PDF for this name is put into the
                        // archive.
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        File file = new File(path);
                        final String outputZIPfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";

                        try {
                            FileOutputStream fileStream = new FileOutputStream(outputZIPfile);
                            try (ZipOutputStream zipOutStream = new ZipOutputStream(fileStream)) {

                                File entryFile = new File(file.getAbsolutePath());
                                String entryPath = entryFile.getName();

                                // Put entity into ZIP archive
                                ZipEntry entry = new ZipEntry(entryPath);
                                zipOutStream.putNextEntry(entry);
                                Files.copy(entryFile.toPath(), zipOutStream);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (renaming) {
                            String name2 = outputZIPfile.substring(outputZIPfile.lastIndexOf("/") + 1, outputZIPfile.lastIndexOf("."));
                            renamepath = outputZIPfile.replace(name2, rename_string);
                            if (new File(outputZIPfile).exists()) {
                                new File(outputZIPfile).renameTo(new File(renamepath));
                            }
                        }
                        File compresedfile = renaming ? new File(renamepath) : new File(outputZIPfile);
                        String extension = compresedfile.exists() ? compresedfile.getAbsolutePath().substring(compresedfile.getAbsolutePath().lastIndexOf(".")) : "";
                        finalname= renaming?rename_string:name;
                        finalcount="1";
                        finalextension=extension;
                        finalposition=0;
                        finalsize= readableFileSize(renaming ? new File(renamepath).length() : new File(outputZIPfile).length());
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outputZIPfile)));
                        shareIntent.setType("application/zip");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent chooser = Intent.createChooser(shareIntent, null);
                        shareCompletedLauncher.launch(chooser);
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    }
                } else {
                    // Plain PDF share. With a new name the saved PDF itself is renamed on disk, so
                    // later lookups under the old name no longer find it.
                    if (renaming) {
                        //call for re-naming
                        File groupPdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                        if (groupPdf.exists()) {
                            groupPdf.renameTo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + rename_string + ".pdf"));
                        }
                    }
                    File myFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + (renaming ? rename_string : name) + ".pdf");
                    Log.e("SENDFILE", myFile.getAbsolutePath());
                    finalname= renaming?rename_string:name;
                    finalcount="1";
                    finalextension=".pdf";
                    finalposition=0;
                    finalsize= readableFileSize(myFile.length());
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", myFile));
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                    Intent chooser = Intent.createChooser(shareIntent, null);
                    shareCompletedLauncher.launch(chooser);
                    dialog.dismiss();
                    renaming = false;
                    compressshare = false;
                }
            } else {


                // JPG tab with zip: any old archive of this name is deleted, then every page image
                // of the cached list is added under its own file name.
                if (zip_switch.isChecked()) {
                    final String outputZIPfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                    if (new File(outputZIPfile).exists()) {
                        new File(outputZIPfile).delete();
                    }

                    List imgPathList = new ArrayList();

                    Constant.currentGroupList_new.forEach(dbModel -> {
                        imgPathList.add(dbModel.getImgPath());
                    });

                    try {
                        FileOutputStream fileStream = new FileOutputStream(outputZIPfile);
                        try (ZipOutputStream zipOutStream = new ZipOutputStream(fileStream)) {
                            File entryFile;
                            String entryPath;
                            for (Object pathList : imgPathList) {

                                entryFile = new File((String) pathList);
                                // Each entry is wrapped separately, so an unreadable page is
                                // logged and the others still go into the archive.
                                try {
                                    entryPath = entryFile.getName();

                                    // Put entity into ZIP archive
                                    ZipEntry entry = new ZipEntry(entryPath);
                                    zipOutStream.putNextEntry(entry);
                                } catch (IOException r) {
                                    r.printStackTrace();
                                }
                                try {
                                    Files.copy(entryFile.toPath(), zipOutStream);
                                } catch (IOException r) {
                                    r.printStackTrace();
                                }

                            }
                        }
                    } catch (FileNotFoundException v) {
                        v.printStackTrace();
                    } catch (IOException con) {
                        con.printStackTrace();
                    }

                    if (renaming) {
                        String name2 = outputZIPfile.substring(outputZIPfile.lastIndexOf("/") + 1, outputZIPfile.lastIndexOf("."));
                        renamepath = outputZIPfile.replace(name2, rename_string);
                        if (new File(outputZIPfile).exists()) {
                            new File(outputZIPfile).renameTo(new File(renamepath));
                        }
                    }
                    finalname= renaming?rename_string:name;
                    finalcount="1";
                    finalextension=".zip";
                    finalposition=0;
                    finalsize= readableFileSize(renaming ? new File(renamepath).length() : new File(outputZIPfile).length());
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ac, getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outputZIPfile)));
                    shareIntent.setType("application/zip");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                    Intent chooser = Intent.createChooser(shareIntent, null);
                    shareCompletedLauncher.launch(chooser);
                    dialog.dismiss();
                    renaming = false;
                    compressshare = false;
                } else {
                    // JPG tab without zip: all pages are sent at once with ACTION_SEND_MULTIPLE as
                    // content URIs.
                    ArrayList imgPathList = new ArrayList();
                    size_final = 0;
                    // With a new name each page is copied into the app's documents folder as
                    // rename_string plus a 1-based index, e.g. "Trip" with three pages gives
                    // Trip1.jpg, Trip2.jpg and Trip3.jpg. The index also counts pages whose file
                    // is missing, so skipped pages leave gaps in the numbering.
                    if (renaming) {
                        AtomicInteger i = new AtomicInteger();
                        Constant.currentGroupList_new.forEach(dbModel -> {
                            i.getAndIncrement();
                            File file2 = new File(dbModel.getImgPath());
                            if (file2.exists()) {
                                File direct = ac.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                File img_temp_file = new File(direct, rename_string + i + ".jpg");
                                createTempImage(file2, img_temp_file);
                                imgPathList.add(getURIFromFile(img_temp_file.getAbsolutePath(), ac));
                                size_final = (int) (size_final + img_temp_file.length());
                                Log.e("Final", String.valueOf(size_final));
                            }
                        });
                    } else {
                        // Without renaming the original image files are shared directly.
                        Constant.currentGroupList_new.forEach(dbModel -> {
                            imgPathList.add(getURIFromFile(dbModel.getImgPath(), ac));
                            size_final = (int) (size_final + new File(dbModel.getImgPath()).length());
                        });
                    }

                    finalname= renaming?rename_string:name;
                    // The page count here is the size of the cached list, including pages whose
                    // file is missing.
                    finalcount=String.valueOf(Constant.currentGroupList_new.size());
                    finalextension=".jpg";
                    finalposition=0;
                    finalsize= String.valueOf(readableFileSize(size_final));

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, ((ArrayList) imgPathList));
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(shareIntent, null);
                    shareCompletedLauncher.launch(chooser);
                    dialog.dismiss();
                    renaming = false;
                    compressshare = false;
                }
            }
        });
        // Save to a folder. The same branches as the share button pick or build the file and store
        // it in Finalfile, or store image paths in Final_paths; on API 29 and up a folder picker
        // then opens and activityResultLauncher copies the result there. On older versions nothing
        // is copied.
        dialog.findViewById(R.id.relativeInternal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pdfshare) {
                    if (password_switch.isChecked() && !zip_switch.isChecked()) {
                        if (compressshare && !temp_file.isEmpty()) {
                            File file4 = new File(temp_file.get(temp_file.size() - 1));
                            String name_ = file4.getAbsolutePath().substring(file4.getAbsolutePath().lastIndexOf("/") + 1, file4.getAbsolutePath().lastIndexOf("."));

                            if (renaming) {
                                renamepath = file4.getAbsolutePath().replace(name_, rename_string);
                                if (file4.exists()) {
                                    file4.renameTo(new File(renamepath));
                                }
                            }
                            // Only the chosen file is recorded here; the copy happens in the
                            // picker callback.
                            Finalfile = renaming ? new File(renamepath) : file4;
                            for (int i = 0; i < temp_file.size(); i++) {
                                if (!temp_file.get(i).equalsIgnoreCase(file4.getAbsolutePath())) {
                                    new File(temp_file.get(i)).delete();
                                }
                            }
                            temp_file.clear();
                            renaming = false;
                            compressshare = false;
                            dialog.dismiss();
                        } else {
                            File file4 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                            String name_ = file4.getAbsolutePath().substring(file4.getAbsolutePath().lastIndexOf("/") + 1, file4.getAbsolutePath().lastIndexOf("."));

                            if (renaming) {
                                renamepath = file4.getAbsolutePath().replace(name_, rename_string);
                                if (file4.exists()) {
                                    file4.renameTo(new File(renamepath));
                                }
                            }
                            Finalfile = renaming ? new File(renamepath) : file4;
                            renaming = false;
                            compressshare = false;
                            dialog.dismiss();
                        }
                    } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                        // Zip only: the archive is built as on the share path and recorded in
                        // Finalfile.
                        if (compressshare && !temp_file.isEmpty()) {
                            final String outputZIPfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                            final String path = temp_file.get(temp_file.size() - 1);
                            try {
                                FileOutputStream fileStream = new FileOutputStream(outputZIPfile);
                                try (ZipOutputStream zipOutStream = new ZipOutputStream(fileStream)) {

                                    File entryFile = new File(path);
                                    String entryPath = entryFile.getName();

                                    // Put entity into ZIP archive
                                    ZipEntry entry = new ZipEntry(entryPath);
                                    zipOutStream.putNextEntry(entry);
                                    Files.copy(entryFile.toPath(), zipOutStream);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String name_ = outputZIPfile.substring(outputZIPfile.lastIndexOf("/") + 1, outputZIPfile.lastIndexOf("."));

                            if (renaming) {
                                renamepath = outputZIPfile.replace(name_, rename_string);
                                if (new File(outputZIPfile).exists()) {
                                    new File(outputZIPfile).renameTo(new File(renamepath));
                                }
                            }
                            Finalfile = renaming ? new File(renamepath) : new File(outputZIPfile);

                            for (int i = 0; i < temp_file.size(); i++) {
                                if (!temp_file.get(i).equalsIgnoreCase(path)) {
                                    new File(temp_file.get(i)).delete();
                                }
                            }
                            temp_file.clear();
                            renaming = false;
                            compressshare = false;
                            dialog.dismiss();
                            // Then reopens the saved PDF under the original name with
                            // password_decrypt and writes it back through saveReader; with no
                            // password stored nothing happens.
                            decryptfile(name);
                        } else {
                            final String outputZIPfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                            final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                            Log.e("name", path);
                            try {
                                FileOutputStream fileStream = new FileOutputStream(outputZIPfile);
                                try (ZipOutputStream zipOutStream = new ZipOutputStream(fileStream)) {

                                    File entryFile = new File(path);
                                    String entryPath = entryFile.getName();

                                    // Put entity into ZIP archive
                                    ZipEntry entry = new ZipEntry(entryPath);
                                    zipOutStream.putNextEntry(entry);
                                    Files.copy(entryFile.toPath(), zipOutStream);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String name_ = outputZIPfile.substring(outputZIPfile.lastIndexOf("/") + 1, outputZIPfile.lastIndexOf("."));

                            if (renaming) {
                                renamepath = outputZIPfile.replace(name_, rename_string);
                                if (new File(outputZIPfile).exists()) {
                                    new File(outputZIPfile).renameTo(new File(renamepath));
                                }
                            }
                            Finalfile = renaming ? new File(renamepath) : new File(outputZIPfile);
                            renaming = false;
                            compressshare = false;
                            dialog.dismiss();
                            decryptfile(name);
                        }
                    } else if (compressshare && !temp_file.isEmpty() && !password_switch.isChecked() && !zip_switch.isChecked()) {
                        String path = temp_file.get(temp_file.size() - 1);
                        Log.e("PATH", path);

                        /*****Rename code *****/
                        if (renaming) {
                            String name2 = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                            renamepath = path.replace(name2, rename_string);
                            if (new File(path).exists()) {
                                new File(path).renameTo(new File(renamepath));
                            }
                        }
                        Finalfile = renaming ? new File(renamepath) : new File(path);
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(path)) {
                                new File(temp_file.get(i)).delete();
                            }
                        }

                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                        decryptfile(name);
                    } else if (password_switch.isChecked() && zip_switch.isChecked()) {
                        if (compressshare && !temp_file.isEmpty()) {
                            String path = temp_file.get(temp_file.size() - 1);
                            final String outputZIPfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";

                            try {
                                FileOutputStream fileStream = new FileOutputStream(outputZIPfile);
                                try (ZipOutputStream zipOutStream = new ZipOutputStream(fileStream)) {

                                    File entryFile = new File(path);
                                    String entryPath = entryFile.getName();

                                    // Put entity into ZIP archive
                                    ZipEntry entry = new ZipEntry(entryPath);
                                    zipOutStream.putNextEntry(entry);
                                    Files.copy(entryFile.toPath(), zipOutStream);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (renaming) {
                                String name2 = outputZIPfile.substring(outputZIPfile.lastIndexOf("/") + 1, outputZIPfile.lastIndexOf("."));
                                renamepath = outputZIPfile.replace(name2, rename_string);
                                if (new File(outputZIPfile).exists()) {
                                    new File(outputZIPfile).renameTo(new File(renamepath));
                                }
                            }
                            Finalfile = renaming ? new File(renamepath) : new File(outputZIPfile);

                            for (int i = 0; i < temp_file.size(); i++) {
                                if (!temp_file.get(i).equalsIgnoreCase(path)) {
                                    new File(temp_file.get(i)).delete();
                                }
                            }
                            temp_file.clear();
                            renaming = false;
                            compressshare = false;
                            dialog.dismiss();
                        } else {
                            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                            File file4 = new File(path);
                            final String outputZIPfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";

                            try {
                                FileOutputStream fileStream = new FileOutputStream(outputZIPfile);
                                try (ZipOutputStream zipOutStream = new ZipOutputStream(fileStream)) {

                                    File entryFile = new File(file4.getAbsolutePath());
                                    String entryPath = entryFile.getName();

                                    // Put entity into ZIP archive
                                    ZipEntry entry = new ZipEntry(entryPath);
                                    zipOutStream.putNextEntry(entry);
                                    Files.copy(entryFile.toPath(), zipOutStream);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (renaming) {
                                String name2 = outputZIPfile.substring(outputZIPfile.lastIndexOf("/") + 1, outputZIPfile.lastIndexOf("."));
                                renamepath = outputZIPfile.replace(name2, rename_string);
                                if (new File(outputZIPfile).exists()) {
                                    new File(outputZIPfile).renameTo(new File(renamepath));
                                }
                            }
                            Finalfile = renaming ? new File(renamepath) : new File(outputZIPfile);
                            renaming = false;
                            compressshare = false;
                            dialog.dismiss();
                        }
                    } else {
                        // Plain PDF: the saved file is renamed when a new name is set and recorded
                        // in Finalfile; the sheet is not dismissed in this branch.
                        if (renaming) {
                            //call for re-naming
                            File groupPdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                            if (groupPdf.exists()) {
                                groupPdf.renameTo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + rename_string + ".pdf"));
                            }
                        }
                        File file3 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/" + (renaming ? rename_string : name) + ".pdf");
                        Finalfile = file3;
                        Log.e("SENDFILE", file3.getAbsolutePath());
                        renaming = false;
                        compressshare = false;
                    }
                } else {
                    // JPG with zip: the pages are read fresh from the database rather than the
                    // cached list before being archived.
                    if (zip_switch.isChecked()) {
                        final String outputZIPfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        if (new File(outputZIPfile).exists()) {
                            new File(outputZIPfile).delete();
                        }

                        List imgPathList = new ArrayList();
                        ArrayList<DBModel_New> tempList = dbHelper.getDocuments(Constant.currentDBModel.getDocId(),Constant.currentDBModel.getMainId(),
                                Constant.currentDBModel.getSubId());

                        for (DBModel_New dbModel : tempList) {
                            imgPathList.add(dbModel.getImgPath());
                        }

                        try {
                            FileOutputStream fileStream = new FileOutputStream(outputZIPfile);
                            try (ZipOutputStream zipOutStream = new ZipOutputStream(fileStream)) {
                                File entryFile;
                                String entryPath;
                                for (Object k : imgPathList) {

                                    entryFile = new File((String) k);
                                    try {
                                        entryPath = entryFile.getName();

                                        // Put entity into ZIP archive
                                        ZipEntry entry = new ZipEntry(entryPath);
                                        zipOutStream.putNextEntry(entry);
                                    } catch (IOException r) {
                                        r.printStackTrace();
                                    }
                                    try {
                                        Files.copy(entryFile.toPath(), zipOutStream);
                                    } catch (IOException r) {
                                        r.printStackTrace();
                                    }

                                }
                            }
                        } catch (FileNotFoundException fnf) {
                            fnf.printStackTrace();
                        } catch (IOException con) {
                            con.printStackTrace();
                        }

                        if (renaming) {
                            String name2 = outputZIPfile.substring(outputZIPfile.lastIndexOf("/") + 1, outputZIPfile.lastIndexOf("."));
                            renamepath = outputZIPfile.replace(name2, rename_string);

                            if (new File(outputZIPfile).exists()) {
                                new File(outputZIPfile).renameTo(new File(renamepath));
                            }
                        }
                        Finalfile = renaming ? new File(renamepath) : new File(outputZIPfile);
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    } else {
                        // JPG without zip: the page paths go into Final_paths, so the picker
                        // callback copies each image separately.
                        ArrayList<DBModel_New> tempList_ = dbHelper.getDocuments(Constant.currentDBModel.getDocId(),Constant.currentDBModel.getMainId(),
                                Constant.currentDBModel.getSubId());
                        ArrayList temp_file_list = new ArrayList();
                        ArrayList temp_path = new ArrayList();
                        Final_paths = new ArrayList<>();
                        // Renamed copies use the same rename_string plus index naming as the share
                        // path and are written to the app's documents folder before being queued.
                        if (renaming) {
                            int i = 0;
                            for (DBModel_New dbModel : tempList_) {
                                i++;
                                File file2 = new File(dbModel.getImgPath());
                                if (file2.exists()) {
                                    File direct = ac.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                                    File img_temp_file = new File(direct, rename_string + i + ".jpg");
                                    createTempImage(file2, img_temp_file);
                                    temp_file_list.add(getURIFromFile(img_temp_file.getAbsolutePath(), ac));
                                    temp_path.add(img_temp_file.getAbsolutePath());
                                    Final_paths.add(img_temp_file.getAbsolutePath());
                                    size_final = (int) (size_final + img_temp_file.length());
                                    Log.e("Final", String.valueOf(size_final));
                                }
                            }
                        } else {
                            tempList_.forEach(dbModel -> {
                                File file2 = new File(dbModel.getImgPath());
                                temp_file_list.add(getURIFromFile(file2.getAbsolutePath(), ac));
                                Final_paths.add(file2.getAbsolutePath());
                                size_final = (int) (size_final + file2.length());
                                Log.e("Final", String.valueOf(size_final));
                            });
                        }

                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    }
                }
                // createOpenDocumentTreeIntent on StorageVolume needs API 29.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Let the user pick a target folder, starting in Download
                    StorageManager sm = (StorageManager) getSystemService(STORAGE_SERVICE);
                    StorageVolume volume = sm.getPrimaryStorageVolume();

                    Intent intent = volume.createOpenDocumentTreeIntent();
                    String startDir = "Download";

                    // The volume's initial URI points at the storage root. Replacing "/root/" with
                    // "/document/" and appending "%3A" (an encoded ':') plus "Download" turns a
                    // URI ending in /root/<id> into one ending in /document/<id>%3ADownload, so
                    // the picker starts in Download.
                    String scheme = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString();

                    Log.d("", "INITIAL_URI scheme: " + scheme);

                    scheme = scheme.replace("/root/", "/document/");
                    scheme += "%3A" + startDir;

                    Uri uri = Uri.parse(scheme);

                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                    Log.d("", "uri: " + uri.toString());
                    activityResultLauncher.launch(intent);
                }

            }
        });
        // Makes the activity window background transparent around the sheet.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.create();
        dialog.show();
    }

    /**
     * The share sheet's PDF tab, run by GroupDocumentActivityClickListener: selects PDF sharing and
     * shows the password and compression controls again.
     */
    static void handleClick(GroupDocumentActivity activity, PrefManager prefManager, TextView tx_pdf, TextView tx_jpg, RelativeLayout relativePassword, RelativeLayout relative_compress, View view4) {
        Extensions.INSTANCE.customEvent("group_doc_share_bottomsheet_pdf_click",false);

        if (prefManager.isDarkThemeEnable()) {

            tx_pdf.setTextColor(activity.getColor(R.color.colorWhite));
            tx_jpg.setTextColor(activity.getColor(R.color.gray));
        } else {

            tx_pdf.setTextColor(activity.getColor(R.color.black));
            tx_jpg.setTextColor(activity.getColor(R.color.gray));
        }
        // pdfshare goes back to true so the share and save buttons take the PDF branches again;
        // the password switch is shown but its row stays hidden.
        activity.pdfshare = true;
        activity.password_switch.setVisibility(View.VISIBLE);
        relativePassword.setVisibility(View.GONE);
        relative_compress.setVisibility(View.VISIBLE);

    }

    /**
     * Runs after any chooser launched from the share sheet closes, whatever the result code. It
     * forwards the final* values and the first cached page's image path, so
     * Constant.currentGroupList_new has to hold at least one page by then.
     */
    private final ActivityResultLauncher<Intent> shareCompletedLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Log.e("LLL_Result : ", "GroupDocumentActivity" + " " + result.getResultCode());

            Intent intent = new Intent(GroupDocumentActivity.this, ShareCompletionActivity.class);
            intent.putExtra("name", finalname);
            intent.putExtra("count",finalcount);
            intent.putExtra("size", String.valueOf(finalsize));
            intent.putExtra("type",finalextension);
            intent.putExtra("img", Constant.currentGroupList_new.get(0).getImgPath());
            startActivity(intent);
        }
    });

    /**
     * Formats a byte count with 1024-based units. digitGroups is the integer part of log base
     * 1024: for 1,572,864 bytes it is 2, giving 1.5 in "MB", so "1.5 MB"; 999 gives "999 B". Zero
     * or a negative size gives "0" with no unit.
     */
    public String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Accepts quality 1 to 100. The output path swaps the pdf_ext string in the input for
     * "_edited" plus the quality plus pdf_ext, so quality 40 inserts "_edited40" before the
     * extension. PDFUtils runs the compression and reports through the two interface callbacks,
     * and the method returns right after starting it.
     */
    private void compressPDF(String progressBar_VALUE, String input_path, boolean ispasswordpresent) {
        try {
            Log.e("Enter here", progressBar_VALUE + input_path);
            String qualityString = progressBar_VALUE;
            int quality = Integer.parseInt(qualityString);
            if (quality <= 100 && quality > 0) {
                String file = input_path;
                if (file != null) {
                    String outputFile = file.replace(getString(R.string.pdf_ext), "_edited" + quality + getString(R.string.pdf_ext));
                    // Passes password_decrypt and the switch state so that PDFUtils can handle a
                    // password-protected source.
                    mPDFUtils.compressPDF(file, outputFile, quality, this, password_decrypt, ispasswordpresent);
                    return;
                }
                if (temp_file.size() > 1) {
                    for (int i = 0; i < temp_file.size(); i++) {
                        if (!temp_file.get(i).equalsIgnoreCase(progressBar_VALUE)) {
                            new File(temp_file.get(i)).delete();
                        }
                    }
                }
            }
            // Reached for a quality outside 1 to 100; text that is not a number reaches the same
            // message through the catch.
            StringUtils.getInstance().showSnackbar(ac, R.string.invalid_entry);
        } catch (NumberFormatException e) {
            StringUtils.getInstance().showSnackbar(ac, R.string.invalid_entry);
        }
    }

    /**
     * Encrypts the file at path with password through doEncryption, then renames the result to the
     * same path with every "_encrypted" removed and returns that path. Returns null when iText or
     * file access fails.
     */
    private String providepassword(String path, String password) {
        String encrypt_file_path = null;
        try {
            encrypt_file_path = doEncryption(path, password);  //encrypted file path
            // The rename only changes the path where the generated name contains the text
            // _encrypted.
            String origpath = encrypt_file_path.replace("_encrypted", "");
            if (new File(encrypt_file_path).exists()) {
                new File(encrypt_file_path).renameTo(new File(origpath));
                Log.e("FILE", origpath);
            }
            encrypt_file_path = origpath;
        } catch (DocumentException e) {
            e.printStackTrace();
            encrypt_file_path = null;
        } catch (IOException e) {
            e.printStackTrace();
            encrypt_file_path = null;
        }
        return encrypt_file_path;
    }

    /**
     * Writes an encrypted copy next to src. The name swaps the pdf_ext string for the
     * encrypted_file string, and getUniqueFileName adjusts it when that name is taken. The same
     * password bytes serve as user and owner password.
     */
    private String doEncryption(String src, String pwd) throws DocumentException, IOException {
        FileUtils fileUtils = new FileUtils(ac);
        String pdfFileName1 = src.replace(getString(R.string.pdf_ext), getString(R.string.encrypted_file));
        pdfFileName1 = fileUtils.getUniqueFileName(pdfFileName1);
        PdfReader reader = new PdfReader("file://" + src);
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(pdfFileName1));
        // The permission and encryption-type numbers are passed to iText exactly as given.
        stamper.setEncryption(pwd.getBytes(), pwd.getBytes(), 2068, 2);
        stamper.close();
        reader.close();
        return pdfFileName1;
    }

    /**
     * Copies input to output in 1 KB chunks and keeps the source. Paths that match ignoring case
     * are skipped, and a missing source is only logged. The target folder has to exist already,
     * otherwise opening the output throws an IOException that the caller turns into a "Save
     * failed" toast.
     */
    private void moveFile(File input, File output) throws IOException {
        {
            Log.e("NEW FILE", input.getAbsolutePath());
            Log.e("dire", output.getAbsolutePath());

            if (input.getAbsolutePath().equalsIgnoreCase(output.getAbsolutePath())) {
                //Pass a valid source and destination, Same is not allowed.
            } else {

                if (input.exists()) {
                    InputStream inStream = null;
                    OutputStream outStream = null;


                    try {
                        inStream = new FileInputStream(input);
                        outStream = new FileOutputStream(output);


                        byte[] buffer = new byte[1024];

                        int length;
                        //copy the file content in bytes
                        while ((length = inStream.read(buffer)) > 0) {

                            outStream.write(buffer, 0, length);

                        }
                    } finally {
                        try {
                            if (inStream != null) inStream.close();
                        } finally {
                            if (outStream != null) outStream.close();
                        }
                    }


                    Log.v("YEAH", "Copy file successful.");
                } else {
                    Log.v("YEAH", "Copy file failed. Source file missing.");
                }
            }
        }
    }

    /**
     * Group version of the password dialog. Share mode either encrypts the newest compressed file
     * or runs shareGroupAsPDF without sharing, which only records Finalfile; save mode writes a
     * protected group PDF named pdf_name.
     */
    public void shareGroupPDFWithPswrd(String name, String save_or_share, String pdf_name) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.set_pdf_pswrd, null));
        EditText et_enter_pswrd = dialog.findViewById(R.id.et_enter_pswrd);
        EditText et_confirm_pswrd = dialog.findViewById(R.id.et_confirm_pswrd);
        ImageView iv_confirm_pswrd_show = dialog.findViewById(R.id.iv_confirm_pswrd_show);
        ImageView iv_confirm_pswrd_hide = dialog.findViewById(R.id.iv_confirm_pswrd_hide);
        ImageView iv_enter_pswrd_show = dialog.findViewById(R.id.iv_enter_pswrd_show);
        ImageView iv_enter_pswrd_hide = dialog.findViewById(R.id.iv_enter_pswrd_hide);

        iv_enter_pswrd_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_enter_pswrd_show.setVisibility(View.GONE);
                iv_enter_pswrd_hide.setVisibility(View.VISIBLE);
                et_enter_pswrd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                et_enter_pswrd.setSelection(et_enter_pswrd.getText().length());
            }
        });

        iv_enter_pswrd_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_enter_pswrd_show.setVisibility(View.VISIBLE);
                iv_enter_pswrd_hide.setVisibility(View.GONE);
                et_enter_pswrd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                et_enter_pswrd.setSelection(et_enter_pswrd.getText().length());
            }
        });

        iv_confirm_pswrd_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_confirm_pswrd_show.setVisibility(View.GONE);
                iv_confirm_pswrd_hide.setVisibility(View.VISIBLE);
                et_confirm_pswrd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                et_confirm_pswrd.setSelection(et_confirm_pswrd.getText().length());
            }
        });

        iv_confirm_pswrd_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_confirm_pswrd_show.setVisibility(View.VISIBLE);
                iv_confirm_pswrd_hide.setVisibility(View.GONE);
                et_confirm_pswrd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                et_confirm_pswrd.setSelection(et_confirm_pswrd.getText().length());
            }
        });

        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is stored before validation, so a rejected entry still replaces
                // password_decrypt.
                password_decrypt = et_enter_pswrd.getText().toString();
                if (et_enter_pswrd.getText().toString().equals("") || et_confirm_pswrd.getText().toString().equals("")) {
                    Toast.makeText(ac, "Please Enter Password", Toast.LENGTH_SHORT).show();
                } else if (!et_enter_pswrd.getText().toString().equals(et_confirm_pswrd.getText().toString())) {
                    Toast.makeText(ac, "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
                } else {
                    if (save_or_share.equals("share")) {
                        if (compressshare && temp_file.size() > 0) {
                            String path = providepassword(temp_file.get(temp_file.size() - 1), et_enter_pswrd.getText().toString());
                            dialog.dismiss();
                        } else {
                            new shareGroupAsPDF(name, "PDF With Password", et_enter_pswrd.getText().toString(), "", "all", false, "", false).execute();
                            dialog.dismiss();
                        }
                    } else {
                        new saveGroupAsPDF("PDF With Password", et_enter_pswrd.getText().toString(), pdf_name).execute();
                        dialog.dismiss();
                    }
                }
            }
        });

        // Cancelling turns the share sheet's password switch back off, so the switch never stays
        // on without a password; this needs shareGroup to have set password_switch already.
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                password_switch.setChecked(false);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        int dialogWindowWidth = (int) (metrics.widthPixels * 0.8f);
        layoutParams.width = dialogWindowWidth;

        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Completion path that takes the file directly. The size comes from sharef when it exists,
     * otherwise from size_final, and the extension from sharef's name (".jpg" when sharef is
     * absent or missing). With a password stored, the saved PDF named name1 is rewritten first.
     * sharef has to be non-null by the end, since its path is passed as the image.
     */
    public void sharecomplete(BottomSheetDialog share_bs, String name, String filenum, File sharef, int size_name, String name1) {
       String Image_size="";
       String Extension=".jpg";
        if(sharef!=null){
        if (sharef.exists()) {
            Image_size = readableFileSize(sharef.length());
            Extension = sharef.getAbsolutePath().substring(sharef.getAbsolutePath().lastIndexOf("."));
        }
        else
        {
            Image_size=String.valueOf(readableFileSize(size_final));
        }}
        if (!TextUtils.isEmpty(password_decrypt)) {
            PdfReader reader = null;
            try {
                reader = new PdfReader(Environment.getExternalStoragePublicDirectory
                        (Environment.DIRECTORY_DOWNLOADS).toString() +
                        "/"+getResources().getString(R.string.app_name) + "/" + name1 + ".pdf", password_decrypt.getBytes());
                try {
                    if (new File(Environment.getExternalStoragePublicDirectory
                            (Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name)
                            +"/" + name1 + ".pdf").exists()) {
                        new File(Environment.getExternalStoragePublicDirectory
                                (Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) +
                                "/" + name1 + ".pdf").delete();
                    }
                    saveReader(reader, Environment.getExternalStoragePublicDirectory
                            (Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) +
                            "/" + name1 + ".pdf");
                } catch (DocumentException e) {

                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (reader != null) {
                reader.close();
            }
        }
        if (share_bs != null && share_bs.isShowing()) {
            share_bs.dismiss();
        }
        finalname= name;
        finalcount=filenum;
        finalextension=Extension;
        finalposition=size_name;
        finalsize= Image_size;
        Intent intent = new Intent(ac, ShareCompletionActivity.class);
        intent.putExtra("name", finalname);
        intent.putExtra("count",finalcount);
        intent.putExtra("size", String.valueOf(finalsize));
        intent.putExtra("type",finalextension);
        intent.putExtra("img", sharef.getAbsolutePath());
        startActivity(intent);
    }

    /**
     * Copies the whole source file into to through FileChannel.transferFrom starting at position
     * 0, overwriting any existing target. A missing source leaves the target untouched.
     */
    public void createTempImage(File filePath, File to) {
        if (filePath.exists()) {
            FileChannel src = null;
            try {
                src = new FileInputStream(filePath).getChannel();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            FileChannel dst = null;
            try {
                dst = new FileOutputStream(to).getChannel();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                dst.transferFrom(src, 0, src.size());
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                src.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                dst.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * System back. showOnceInterstitialAd runs the navigation only inside onShow, so leaving the
     * screen waits for the ad helper to call it. The stack pop matches the toolbar back arrow, and
     * comeFrom equal to "Item_Click" also starts MainActivity.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Log.d(TAG, "handleOnBackPressed: ");
            Extensions.INSTANCE.showOnceInterstitialAd(GroupDocumentActivity.this, new Extensions.AdsCallBack() {
                @Override
                public void onShow() {
                    if (MyApplication.clickList.size() > 1) {
                        Log.d(TAG, "handleOnBackPressed: IF");
                        int mPosition = MyApplication.clickList.size() - 1;
                        Constant.currentDBModel = MyApplication.clickList.get(mPosition - 1);
                        MyApplication.clickList.remove(mPosition);
                    } else {
                        Log.d(TAG, "handleOnBackPressed: ELSE");
                        MyApplication.clickList.clear();
                        Constant.currentDBModel = null;
                    }

                    if (comeFrom != null) {
                        if (comeFrom.equals("Item_Click")) {
                            startActivity(new Intent(ac, MainActivity.class));
                        }
                    }

                    finish();
                }
            });
        }
    };

    /**
     * Reopens Downloads/<app_name>/<name>.pdf with password_decrypt, deletes that file, and writes
     * the reader's content back to the same path through saveReader. Nothing happens while no
     * password is stored, and read or write errors are only logged.
     */
    public void decryptfile(String name) {
        if (!TextUtils.isEmpty(password_decrypt)) {
            PdfReader reader = null;
            try {
                reader = new PdfReader(Environment.getExternalStoragePublicDirectory
                        (Environment.DIRECTORY_DOWNLOADS).toString() +
                        "/"+getResources().getString(R.string.app_name) + "/" + name + ".pdf", password_decrypt.getBytes());
                try {
                    if (new File(Environment.getExternalStoragePublicDirectory
                            (Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) +
                            "/" + name + ".pdf").exists()) {
                        new File(Environment.getExternalStoragePublicDirectory
                                (Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/"
                                + name + ".pdf").delete();
                    }
                    saveReader(reader, Environment.getExternalStoragePublicDirectory
                            (Environment.DIRECTORY_DOWNLOADS).toString() + "/"+getResources().getString(R.string.app_name) + "/"
                            + name + ".pdf");
                } catch (DocumentException e) {

                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Stamps the reader's pages to destination with full compression and no other change.
     */
    private void saveReader(PdfReader original, String destination)
            throws DocumentException, IOException {
        PdfStamper stamper = new PdfStamper(original, new FileOutputStream(destination));
        stamper.setFullCompression();
        stamper.close();
    }

    /**
     * Builds a PDF of every page of the group, read fresh from the database, in "save" mode.
     * inputType "PDF" makes a plain file; any other value makes one protected with password. A
     * page whose file fails to open is skipped.
     */
    public class saveGroupAsPDF extends AsyncTask<String, Void, String> {

        String inputType, password, pdf_name;
        AlertDialog dialog;

        private saveGroupAsPDF(String inputType, String password, String pdf_name) {

            this.inputType = inputType;
            this.password = password;
            this.pdf_name = pdf_name;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected String doInBackground(String... params) {


            ArrayList<DBModel_New> tempList = dbHelper.getDocuments(Constant.currentDBModel.getDocId(),Constant.currentDBModel.getMainId(),
                    Constant.currentDBModel.getSubId());
            ArrayList<Bitmap> list = new ArrayList<>();

            tempList.forEach(dbModel -> {
                try {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap;
                    try (FileInputStream in = new FileInputStream(dbModel.getImgPath())) {
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                    }
                    list.add(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            if (inputType.equals("PDF")) {
                BaseActivity.createPDFfromBitmap(ac, pdf_name, list,"save");
            } else {
                BaseActivity.createProtectedPDFfromBitmap(ac, pdf_name, list, password,"save");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
        }

    }

    /**
     * Builds a PDF named after the group in "temp" mode, from every page when call is "Multiple"
     * and from singleBitmap otherwise. Only when showshare is true does it show progress and
     * afterwards open a share chooser.
     */
    public class shareAsPDF extends AsyncTask<String, Void, String> {

        String inputType, password, mailId, call, shareType;
        boolean showshare;
        AlertDialog dialog;

        public shareAsPDF(String inputType, String password, String mailId, String call, String shareType, boolean show_share) {
            this.inputType = inputType;
            this.password = password;
            this.mailId = mailId;
            this.call = call;
            this.shareType = shareType;
            this.showshare=show_share;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("SHOWSHARE",String.valueOf(showshare));

                // The progress dialog exists only when showshare is true, which matches
                // onPostExecute dismissing it only on that path.
                if(showshare){
                dialog = Constant.showProgressDialog(ac);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            if (call.equals("Multiple")) {

                ArrayList<DBModel_New> tempList = dbHelper.getDocuments(Constant.currentDBModel.getDocId(), Constant.currentDBModel.getMainId(),
                        Constant.currentDBModel.getSubId());
                ArrayList<Bitmap> list = new ArrayList<>();
                tempList.forEach(dbModel -> {
                    try {
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Bitmap bitmap;
                        try (FileInputStream in = new FileInputStream(dbModel.getImgPath())) {
                            bitmap = BitmapFactory.decodeStream(in, null, options);
                        }
                        list.add(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
                if (inputType.equals("PDF")) {
                    BaseActivity.createPDFfromBitmap(ac, Constant.currentDBModel.getName(), list, "temp");
                } else {
                    BaseActivity.createProtectedPDFfromBitmap(ac, Constant.currentDBModel.getName(), list, password, "temp");
                }
            } else {
                if (inputType.equals("PDF")) {
                    Log.e(TAG, "doInBackground: else if");
                    BaseActivity.createPDFfromBitmap(ac, Constant.currentDBModel.getName(), singleBitmap,"temp");
                } else {
                    Log.e(TAG, "doInBackground: else");
                    Log.e(TAG, "doInBackground: "+singleBitmap.size());
                    BaseActivity.createProtectedPDFfromBitmap(ac, Constant.currentDBModel.getName(), singleBitmap, password,"temp");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (showshare) {
                // The shared URI is always the group-name PDF under Downloads/<app_name>,
                // whichever bitmaps were used.
                Uri uri = BaseActivity.getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name)
                        + "/" + Constant.currentDBModel.getName() + ".pdf", ac);
                // "gmail" sets a package on the intent so the chooser targets that mail app, with
                // mailId filled in as recipient; any other value leaves the choice open.
                if (shareType.equals("gmail")) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.setType("application/pdf");
                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    i.putExtra(Intent.EXTRA_SUBJECT, Constant.currentDBModel.getName());
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
                    i.setPackage("com.google.android.gm");
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(i, null);
                    dialog.dismiss();
                    startActivity(chooser);
                } else {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.setType("application/pdf");
                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    i.putExtra(Intent.EXTRA_SUBJECT, Constant.currentDBModel.getName());
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(i, null);
                    dialog.dismiss();
                    startActivity(chooser);
                }
            }else {
                Log.e("ENTER HERE","sssss");
            }
        }

    }
    /**
     * Group PDF share task. onPostExecute renames the group PDF when isrename is set and opens a
     * chooser only when provide_share is true; Finalfile always ends up pointing at the group-name
     * path.
     */
    private class shareGroupAsPDF extends AsyncTask<String,Void,String> {

        private final String group_name, inputType, password, mailId, shareType;
        AlertDialog dialog;
        public  boolean provide_share;


        private shareGroupAsPDF(String group_name, String inputType, String password, String mailId, String shareType,boolean provide_share,String rename,boolean isrename) {
            this.group_name = group_name;
            this.inputType = inputType;
            this.password = password;
            this.mailId = mailId;
            this.shareType = shareType;
            this.provide_share=provide_share;
            this.rename=rename;
            this.isrename=isrename;
        }
        public String rename;
        public boolean isrename;
        @Override
        protected  void  onPreExecute(){
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);

        }
        @Override
        protected String doInBackground(String... params) {

            ArrayList<DBModel_New> tempList = dbHelper.getDocuments(Constant.currentDBModel.getDocId(),Constant.currentDBModel.getMainId(),
                    Constant.currentDBModel.getSubId());
            ArrayList<Bitmap> list = new ArrayList<>();

            tempList.forEach(dbModel -> {
                try {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap;
                    try (FileInputStream in = new FileInputStream(dbModel.getImgPath())) {
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                    }
                    list.add(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + group_name + ".pdf");
            if (provide_share) {


                    // The file is renamed to rename on disk before the URI is built from the new
                    // name.
                    if (isrename) {
                        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + group_name + ".pdf");
                        File file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + rename + ".pdf");
                        if (file.exists()) {
                            file.renameTo(file1);
                        }
                    }

                Uri uri = BaseActivity.getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + (isrename ? rename:group_name) + ".pdf", ac);
                if (shareType.equals("gmail")) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.setType("application/pdf");
                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    i.putExtra(Intent.EXTRA_SUBJECT, (isrename ? rename:group_name));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
                    i.setPackage("com.google.android.gm");
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(i, null);
                    startActivity(chooser);
                } else {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.setType("application/pdf");
                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    i.putExtra(Intent.EXTRA_SUBJECT,  (isrename ? rename:group_name));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(i, null);
                    startActivity(chooser);
                }
            }
            Finalfile = file;
        }

    }
    /**
     * Builds a PDF named pdf_name from singleBitmap in "save" mode. Any inputType other than "PDF"
     * adds the password protection.
     */
    private class saveAsPDF extends AsyncTask<String, Void, String> {

        String inputType, password, pdf_name;
        AlertDialog dialog;

        private saveAsPDF(String inputType, String password, String pdf_name) {

            this.inputType = inputType;
            this.password = password;
            this.pdf_name = pdf_name;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected String doInBackground(String... params) {
            if (inputType.equals("PDF")) {
                BaseActivity.createPDFfromBitmap(ac, pdf_name, singleBitmap,"save");
            } else {
                BaseActivity.createProtectedPDFfromBitmap(ac, pdf_name, singleBitmap, password,"save");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // Only the plain PDF path opens the share sheet, with pdf_name as its name and "1" as
            // the page count; the share sheet then looks for that name under Downloads/<app_name>.
            if (inputType.equals("PDF")) {
                shareGroup(pdf_name, "1");
            }
        }

    }


    /**
     * Builds the group PDF from every page in "temp" mode and opens it in PdfViewerActivity. A
     * group with no decodable pages shows the noDocumentFound message and opens nothing.
     */
    public class createAndOpenPDF extends AsyncTask<String, Void, String> {

        private final String group_name;
        private AlertDialog dialog;
        private boolean isDocExists = false;

        public createAndOpenPDF(String group_name) {
            this.group_name = group_name;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected String doInBackground(String... params) {

            ArrayList<DBModel_New> tempList = dbHelper.getDocuments(Constant.currentDBModel.getDocId(),Constant.currentDBModel.getMainId(),
                    Constant.currentDBModel.getSubId());
            ArrayList<Bitmap> list = new ArrayList<>();

            for (DBModel_New dbModel : tempList) {
                try {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap;
                    try (FileInputStream in = new FileInputStream(dbModel.getImgPath())) {
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                    }
                    list.add(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // isDocExists carries the outcome to onPostExecute, which runs on the main thread and
            // is the only place allowed to start the viewer.
            if (list.size() > 0) {
                isDocExists = true;
                BaseActivity.createPDFfromBitmap(ac, group_name, list, "temp");
            } else {
                isDocExists = false;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (isDocExists) {
                // The viewer receives a ModelFile holding the path, last-modified time and length
                // of the PDF at Downloads/<app_name>/<group name>.pdf.
                pdfUri = getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + group_name + ".pdf", ac);
                selected_group_name = group_name;
                ModelFile mf = new ModelFile(1, group_name + ".pdf", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + group_name + ".pdf",
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + group_name + ".pdf").lastModified(), "PDF_FILE",
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + group_name + ".pdf").length(), 0, "", 0
                        , false);
                Intent intent = new Intent(ac, PdfViewerActivity.class);
                Log.d(TAG, "onPostExecute: " + mf);
                intent.putExtra("FILE_MODEL", mf);
                startActivity(intent);
            } else {
                Toast.makeText(ac, getResources().getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Constant.current_tag = "All DOCS";
    }

    /**
     * Reloads the current group's pages from the database into Constant.currentGroupList_new and
     * rebuilds the grid with a new adapter. An empty result keeps whatever grid was shown before
     * and displays a toast instead.
     */
    public class setGroupDocAdapter extends AsyncTaskExecutorService<Void, Void, Void> {

        AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void voidlist) {

            // The shared list is cleared first and then replaced with the query result, so other
            // readers see the new list once this finishes.
            Constant.currentGroupList_new.clear();
            Log.d(TAG, "doInBackground: " + Constant.currentDBModel.getDocId());
            Constant.currentGroupList_new = dbHelper.getDocuments(Constant.currentDBModel.getDocId(),Constant.currentDBModel.getMainId(),
                    Constant.currentDBModel.getSubId());

            return null;
        }

        @Override
        protected void onPostExecute(Void voidlist) {

            if (Constant.currentGroupList_new.size() > 0) {
                initRecyclerView();
            } else {
                Toast.makeText(getApplicationContext(), "Something Went Wrong...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Saves one page as a full-quality JPEG named by the current time in
     * Downloads/<app_name>/Images and asks the media scanner to index it so gallery apps list it.
     */
    private class saveToGallery extends AsyncTask<String, Void, String> {

        private String path;
        private AlertDialog dialog;

        private saveToGallery (String path) {
            this.path = path;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap;
                try (FileInputStream in = new FileInputStream(path)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }

                File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()  + "/"+getResources().getString(R.string.app_name) + "/Images");
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                String fname = System.currentTimeMillis() + ".jpg";
                File file = new File(myDir, fname);
                if (file.exists()) file.delete();

                FileOutputStream out = new FileOutputStream(file);
                boolean b = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                Log.d("GroupDocumentActivity", "doInBackground: -- " + b);
                out.flush();
                out.close();

                MediaScannerConnection.scanFile(mContext, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            Toast.makeText(ac, "Save Successfully", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Email dialog. Empty input just closes it, an address that fails Patterns.EMAIL_ADDRESS keeps
     * it open with a toast, and a valid one starts shareAsPDF with showshare set. The match uses
     * the trimmed text, while the text passed on is untrimmed.
     */
    public void sendToMail(String call, String shareType) {
        Dialog dialog = new Dialog(ac);
        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.enter_email_dialog, null));
        EditText et_emailId = dialog.findViewById(R.id.et_emailId);
        dialog.findViewById(R.id.tv_done).setOnClickListener(view -> {
            if (et_emailId.getText().toString().equals("")) {
                dialog.dismiss();
            } else {
                String mail = et_emailId.getText().toString().trim();
                if (Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                    new shareAsPDF("PDF", "", et_emailId.getText().toString(), call, shareType,true).execute();
                    dialog.dismiss();
                } else {
                    Toast.makeText(ac, "Invalid email address", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Decodes every cached page with a path into singleBitmap, replacing its contents, and then
     * opens the group bottom sheet. An unreadable file adds a null entry.
     */
    private class loadSingleBitmap extends AsyncTaskExecutorService<Void, Void, Void> {
        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected Void doInBackground(Void unused) {
            singleBitmap.clear();
            Constant.currentGroupList_new.forEach(dbModel -> {
                if (dbModel.getImgPath() != null) {
                    File imgFile = new File(dbModel.getImgPath());
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), bmOptions);
                    singleBitmap.add(bitmap);
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            dialog.dismiss();
            clickOnListMore();
        }
    }

    /**
     * Takes the picker's "imageUriList", decodes each image downsampled toward 1080 by 1080, and
     * opens EditActivity to add the results as new pages.
     */
    private class loadBitmaps extends AsyncTaskExecutorService<Void, Void, Void> {

        private final Intent data;
        private AlertDialog dialog;

        public loadBitmaps(Intent data) {
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(ac);
        }

        @Override
        protected Void doInBackground(Void voidlist) {

            // The four shared lists are emptied first so no earlier session's images reach the
            // edit screen; cameraGalleryList stays empty.
            Constant.cameraGalleryList.clear();
            Constant.originalList.clear();
            Constant.cropList.clear();
            Constant.editList.clear();

            ArrayList<MediaItemObj> mediaItemObjs = data.getParcelableArrayListExtra("imageUriList");

            mediaItemObjs.forEach(mediaItemObj -> {
                Bitmap bitmap = Extensions.INSTANCE.decodeSampledBitmapFromResource(mediaItemObj.getPathRaw(), 1080, 1080);
                // The same bitmap object goes into all three lists, so changes made to it in place
                // show in each list.
                Constant.originalList.add(bitmap);
                Constant.cropList.add(bitmap);
                Constant.editList.add(bitmap);
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            dialog.dismiss();
            startActivity(new Intent(ac, EditActivity.class)
                    .putExtra("isEdit", true)
                    .putExtra("isAddNew", true));
        }
    }

    /**
     * Duplicates a page: the first bitmap in singleBitmap is written to a new IMG_<millis>.jpg in
     * the app's documents folder, and a new row reuses the source's ids and original and crop
     * paths with reset flags. The grid reloads afterwards.
     */
    private class addDocGroup extends AsyncTask<Void, Void, Void> {
        private DBModel_New dbModel;
        public addDocGroup(DBModel_New dbModel) {
            this.dbModel = dbModel;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // onClickItemMore put this page's bitmap here; a null bitmap ends the task without
            // adding a row.
            Bitmap bitmap = singleBitmap.get(0);
            if (bitmap == null) {
                return null;
            }

            byte[] finalImg = BitmapUtils.getBytes(bitmap);
            File direct0 = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            final File file = new File(direct0, "IMG_" + System.currentTimeMillis() + ".jpg");

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.write(finalImg);
                fos.close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }

            DBModel_New obj = new DBModel_New();
            obj.setDocId(dbModel.getDocId());
            obj.setMainId(dbModel.getMainId());
            obj.setSubId(dbModel.getSubId());
            obj.setImgName(file.getName());
            obj.setOriginalImgPath(dbModel.getOriginalImgPath());
            obj.setCropedimgpath(dbModel.getCropedimgpath());
            obj.setImgPath(file.getPath());
            obj.setFavourite(0);
            obj.setBackup(0);
            obj.setIsNew(1);
            obj.setIsTrash(0);
            dbHelper.addDocument(obj);

            return null;
        }

        @Override
        protected void onPostExecute(Void voidlist) {
            super.onPostExecute(voidlist);
            new setGroupDocAdapter().execute();
        }

    }
    /**
     * Shows the guide only while IntroUtils says it has not been seen; dismissing it anywhere
     * records that, so it appears once.
     */
    private void showIntro(String title, String desc, View view) {
        if (IntroUtils.isGroupDocument(ac)) {
            new GuideView.Builder(ac)
                    .setTitle(title)
                    .setContentText(desc)
                    .setTargetView(view)
                    .setTitleTextSize(14)
                    .setContentTextSize(12)
                    .setGravity(Gravity.center)
                    .setPointerType(PointerType.circle)
                    .setDismissType(DismissType.anywhere)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            IntroUtils.setGroupDocument(ac);
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Requests the banner into frameLayout with the shimmer as placeholder, picking the ad unit by
     * the first-launch flag. When the call source is "SALES1", analytics events record its
     * creation and display.
     */
    void loadBanner() {
        AdsParameters adsParameters = new AdsParameters(this);
        if(adsParameters.getCallfrom().equals("SALES1")){
            Extensions.INSTANCE.customEvent("sales1_banner_created",true);
        }
        AdsHelper.Companion.getInstance().showBanner(this,
                adsParameters.getFirstTimeApp() ? "YOUR_FIRST_TIME_BANNER_AD_UNIT_ID" : "YOUR_BANNER_AD_UNIT_ID",
                frameLayout, shimmerlayout,
                new AdsHelper.AdsCallResponse() {
                    @Override
                    public void adsLoad() {
                       if(adsParameters.getCallfrom().equals("SALES1")){
                            Extensions.INSTANCE.customEvent("sales1_ad_banner_shown",true);
                        }
                    }

                    @Override
                    public void adsfield() {
                    }

                    @Override
                    public void adsshow() {

                    }
                }
                ,mAdBoarder,mAdBoarder1);
    }
    /**
     * true hides the banner, shimmer and both borders, and false shows them; without a network
     * they are hidden whatever the flag says.
     */
    private void showBanner(boolean check) {
        if (MyApplication.instance.isNetworkAvailable(ac)) {
            if (check) {
                frameLayout.setVisibility(View.GONE);
                shimmerlayout.setVisibility(View.GONE);
                mAdBoarder.setVisibility(View.GONE);
                mAdBoarder1.setVisibility(View.GONE);
            } else {
                frameLayout.setVisibility(View.VISIBLE);
                shimmerlayout.setVisibility(View.VISIBLE);
                mAdBoarder.setVisibility(View.VISIBLE);
                mAdBoarder1.setVisibility(View.VISIBLE);
            }
        } else {
            frameLayout.setVisibility(View.GONE);
            shimmerlayout.setVisibility(View.GONE);
            mAdBoarder.setVisibility(View.GONE);
            mAdBoarder1.setVisibility(View.GONE);
        }
    }
}
