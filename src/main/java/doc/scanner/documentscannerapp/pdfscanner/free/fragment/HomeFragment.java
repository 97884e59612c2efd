/*
 * Drives the home screen of the document scanner. setAllGroupAdapter loads folders and documents
 * from DBHelper_New into a RecyclerView, and MyApplication.clickList with Constant.currentDBModel
 * track which folder is open as the user steps in and back out. Tapping an item's more button runs
 * getAllImagesFromDocument, which fills the static Constant.currentGroupList_new with the
 * document's pages before showMoreOption opens its sheet. saveAsPDF, saveAsPDFPrint, shareGroup
 * and the export tasks then read that list. Shared files are built under the public Download
 * directory, optionally compressed through PDFUtils, which reports back through
 * pdfCompressionStarted and pdfCompressionEnded and adds each output to temp_file. Results return
 * through registered launchers for sign-in, backup and folder picking, and through
 * onActivityResult for the share chooser started with request code 1.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.customview.AdsHelper;
import com.example.customview.AdsParameters;
import com.example.customview.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.BackupActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.BaseActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FeedbackActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.GroupDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.IntroOneActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ManageTagActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MoveGroupActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ProActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SecureDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SettingsActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ShareCompletionActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.AllGroupAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.DrawerItem2Adapter;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.DrawerItemAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.CameraUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DrawerModel;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.AppUpdateAlertDialog;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.IntroUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.RotationRatingBar;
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
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

/**
 * Home screen: a list of DBModel_New groups, first-run hints, permission prompts and name
 * filtering. All its buttons share the onClick below, which dispatches on view id.
 *
 * Home list of folders and documents. MyApplication.clickList is the folder path the user has
 * opened: empty means the root level stored in "mainTable", otherwise entries live in "subTable".
 *
 * Fragment that builds the share and save flows for document groups. The sheet's choices live in
 * fields (pdfshare, compressshare, renaming, rename_string), not locals, so each handler reads
 * what earlier handlers left. Opening the sheet clears renaming; the share and save paths clear
 * renaming and compressshare when they finish.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, OnPDFCompressedInterface, OnDataPassListener {

    /**
     * Request code handed to startUpdateFlowForResult. onActivityResult matches it and only logs a
     * result other than RESULT_OK, so a declined or failed update is not retried until the next
     * onStart checks again.
     */
    private static final int MY_REQUEST_CODE = 42;
    /**
     * Set to the current instance in init and passed to every AllGroupAdapter built in
     * setAllGroupAdapter, so the adapter gets the fragment that last ran init.
     */
    public static HomeFragment homeFragment ;
    public static ArrayList<Bitmap> originalList = new ArrayList<>();
    public static ArrayList<Bitmap> cropList = new ArrayList<>();
    public static String tags="";
    /**
     * Static handle on the "MyPref" file, reassigned in each onCreateView. It holds the stored
     * Google name, email and photo, the app password, and the fingerprint switch read before
     * locked actions.
     */
    private static SharedPreferences pref;
    protected ImageView moreMenu;
    /**
     * Last value reported by the rating bar. showRateUsDialog resets it to 0 on each opening, so
     * btn_rate never sees a rating from an earlier dialog.
     */
    private static float rating_count=0f;
    /**
     * Rebuilt by setAllGroupAdapter only when a level has at least one item, so it stays null
     * until the first non-empty load. Every caller that notifies it checks for null first.
     */
    protected AllGroupAdapter allGroupAdapter;
    protected ImageView imgCreateFolder;
    protected DrawerItemAdapter drawerItemAdapter;
    protected DrawerItem2Adapter drawerItemAdapter2;
    protected LinearLayoutManager layoutManager;
    protected ImageView iv_close_drawer;
    protected ImageView iv_group_camera;
    protected ImageView iv_group_gallery;
    final Handler handler = new Handler();
    /**
     * Stored in onAttach and used for FileProvider URIs, the storage service and toasts in the
     * share sheet.
     */
    public Context context;
    protected String current_mode;
    AppCompatButton try_now;
    Switch      password_switch;
    RelativeLayout relativePassword;
    ImageView share_pass;
    AlertDialog dialogPermission;
    /**
     * Folder chosen in the system picker, cut down to the text after the last ':' of the tree URI
     * path and then resolved under external storage.
     */
    String UserSelectedPath;
    /**
     * Name typed in the share sheet's rename dialog. The branches read it only while renaming is
     * true.
     */
    String rename_string;
    /**
     * Full path after the base name is swapped for rename_string. Each share or save branch that
     * renames computes it again.
     */
    String renamepath = null;
    /**
     * Single file that the folder-picker result copies when Final_paths is empty. The PDF and ZIP
     * branches of Internal storage set it, and shareGroupAsPDF sets it when it finishes.
     */
    File Finalfile;
    /**
     * Supplies the remote switches read here: whether the exit sheet is used, the first-time flag
     * that picks the native ad unit, the force-update flag and the call source for analytics
     * events.
     */
    AdsParameters adsParameters;
    LinearLayout tooltoplayout;
    /**
     * Preference file named "mypref", separate from the "MyPref" file behind pref. It holds the
     * tag list and the sort order.
     */
    public SharedPreferences preferences;
    /**
     * A field rather than a local so pdfCompressionEnded can write the compressed size into the
     * sheet that is open. shareGroup rebinds it on each opening.
     */
    TextView tx_compess_size;
    private View view;
    private Toolbar mToolBar;
    private TextView txtSubTitle;
    /**
     * Shown instead of rv_group when setAllGroupAdapter loads an empty level.
     */
    public LinearLayout ly_empty;
    private PDFUtils mPDFUtils;
    /**
     * Image paths chosen by the JPG branch of Internal storage. The picker result copies each one
     * and then clears the list; an empty list makes it copy Finalfile instead.
     */
    ArrayList<String> Final_paths = new ArrayList<>();
    private final ArrayList<DrawerModel> drawerList = new ArrayList<>();
    private final ArrayList<DrawerModel> drawerList1 = new ArrayList<>();
    public DBHelper_New dbHelper;
    public RecyclerView rv_group;
    /**
     * Items of the level on screen. filter, showTextDialog and the lock and favourite actions read
     * or write it, the last two by adapter position.
     */
    public ArrayList<DBModel_New> groupList = new ArrayList<>();
    public ArrayList<String> tabList = new ArrayList<>();
    private PrefManager prefManager;
    /**
     * True for the PDF tab and false for JPG. The Share and Internal storage buttons take their
     * first branch on it, and shareGroup sets it back to true on each opening.
     */
    public boolean pdfshare = true;
    /**
     * Set by the Compress button. While it is true, the share branches take the newest entry of
     * temp_file as the file to send or keep.
     */
    public boolean compressshare = false;
    /**
     * Output paths of finished compressions in completion order, so the last entry is the newest.
     * Branches delete every other entry after using the last one, and onDetach deletes whatever is
     * left.
     */
    private final ArrayList<String> temp_file = new ArrayList<>();
    /**
     * Recomputed each time the compress slider is released: true at 33 or below, so 20 gives true
     * and 34 gives false.
     */
    public boolean subscription_on = false;
    /**
     * Password from the last OK tap in the password dialog, stored before the fields are checked.
     * compressPDF passes it to PDFUtils, and decryptfile and sharecomplete open the default PDF
     * with it when it is not empty.
     */
    public String password_decrypt;
    /**
     * Progress bar shown for the whole run of setAllGroupAdapter.
     */
    public ProgressBar loadData;
    protected String selected_sorting;
    /**
     * Name of the item last opened through clickOnListItem.
     */
    public String current_group;
    /**
     * Tag filter tabs. init and clickOnListItem hide them; the tab listener writes the chosen tag
     * into Constant.current_tag before reloading.
     */
    private TabLayout tag_tabs;
    private final boolean isAllClear = false;
    private final String separator = " > ";
    /**
     * Created in onCreateView. loadBottomSheetDialog fills it only when the exit-dialog switch is
     * on, and showBottomSheetDialog shows it only after its ad has loaded.
     */
    BottomSheetDialog bottomSheetExitDialog;
    private HorizontalScrollView textScrolll;
    private ConstraintLayout constraint_hint_new_folder;
    private ConstraintLayout constraint_hint_camera_gallery;
    private ImageView hint_iv_group_gallery;
    private ImageView hint_iv_group_camera;
    private ImageView hint_imgCreateFolder;
    /**
     * Final, so it is assigned in the instance initializer below. Registration therefore happens
     * during construction, before the fragment is created, as AndroidX requires for
     * registerForActivityResult.
     */
    private final ActivityResultLauncher<Intent> googleAuthLauncher;
    private LinearLayout linearSignIn;
    private ImageView tvPro;
    private TextView txtEmail;
    /**
     * Enabled from the start. init adds it to the activity's dispatcher without a lifecycle owner,
     * so it stays registered for the activity until removed.
     */
    private TextView txtName;    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            // An empty path means the root list. There the rate-us dialog comes first until the
            // "RATEUS" flag is stored; after that, back leads to the exit sheet or straight out of
            // the app.
            if (MyApplication.clickList.isEmpty()) {
                if(!PrefUtils.INSTANCE.getBoolean(requireActivity(),"RATEUS")){
                    showRateUsDialog();

                }else {
                    Constant.currentDBModel = null;
                    Log.d("TAG", "handleOnBackPressed: ");
                    // With the exit switch off, finishAffinity finishes this activity and those
                    // below it with the same affinity, and System.exit(0) then ends the process.
                    if (adsParameters.getExitDialogStaus()) {
                        showBottomSheetDialog();
                    } else {
                        requireActivity().finishAffinity();
                        System.exit(0);
                    }
                }
            } else if (MyApplication.clickList.size() == 1) {

                // One folder deep: the reset to the root list runs only inside the callback's
                // onShow. The path, tabs and breadcrumb therefore change when the ad callback
                // fires.
                Extensions.INSTANCE.showOnceInterstitialAd(requireActivity(), new Extensions.AdsCallBack() {
                    @Override
                    public void onShow() {
                        // Clearing currentDBModel makes setAllGroupAdapter load from the root
                        // table again, filtered by the current tag.
                        Constant.currentDBModel = null;
                        MyApplication.clickList.clear();
                        tag_tabs.setVisibility(View.GONE);
                        txtSubTitle.setVisibility(View.GONE);
                        new setAllGroupAdapter().execute();

                    }
                });

            } else {
                // Deeper levels step back one folder: the entry before the last becomes
                // currentDBModel, so setAllGroupAdapter loads its children. For example, with [A,
                // B, C] the last index is 2, B becomes current and C is removed.
                int lastIndex = MyApplication.clickList.size() - 1;
                Constant.currentDBModel = MyApplication.clickList.get(lastIndex - 1);
                MyApplication.clickList.remove(lastIndex);

                // Build the breadcrumb path, highlighting the current folder
                StringBuilder pathBuilder = new StringBuilder("Home > ");
                int size = MyApplication.clickList.size();
                for (int i = 0; i < size; i++) {
                    DBModel_New models = MyApplication.clickList.get(i);
                    // Every folder but the last gets a plain name, and the last is wrapped in the
                    // colour tag. After removing C from [A, B, C], the text is "Home > A > ", then
                    // B in colour, then " > ".
                    if (i < size - 1) {
                        pathBuilder.append(models.getName()).append(" > ");
                    } else {
                        pathBuilder.append("<font color='#1878F3'>")
                                .append(models.getName())
                                .append("</font> > ");
                    }
                }

                // Set text and scroll to the end of the path
                txtSubTitle.setText(Html.fromHtml(pathBuilder.toString()));
                // Posted so the scroll runs after the new text is laid out; scrolling at once
                // would use the old width.
                textScrolll.post(() -> textScrolll.fullScroll(HorizontalScrollView.FOCUS_RIGHT));

                new setAllGroupAdapter().execute();
            }
        }
    };
    /**
     * Result of BackupActivity. On RESULT_OK the header is redrawn from the stored account,
     * showing the sign-in prompt when no email is stored, and the list reloads because a restore
     * can change the database.
     */
    private final ActivityResultLauncher<Intent> backupActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                  if (pref.getString(Constant.KEY_GOOGLE_EMAIL, "").isEmpty()) {

                        txtName.setText("SIGN IN");
                        txtEmail.setText("Sign in to sync documents");
                        this.imgThumbnail.setImageResource(R.drawable.splash_center_icon);
                    } else {
                        txtName.setText(pref.getString(Constant.KEY_GOOGLE_NAME, ""));
                        txtEmail.setText(pref.getString(Constant.KEY_GOOGLE_EMAIL, ""));
                        Glide.with(requireActivity())
                                .load(Uri.parse(pref.getString(Constant.KEY_GOOGLE_PHOTO, "")))
                                .placeholder(R.drawable.splash_center_icon)
                                .into(this.imgThumbnail);
                    }
                    Toast.makeText(requireActivity(), "Restore Backup Successfully", Toast.LENGTH_SHORT).show();
                    new setAllGroupAdapter().execute();

                }
            });
    Boolean bottomsheetAdsLoaded = false;
    String finalcount, finalsize;
    int finalposition;
    String finalextension, finalname;
    private AppUpdateManager appUpdateManager;
    private BaseActivity baseActivity;
    private RoundedImageView imgThumbnail;

    {
        // Sign-in result. On success the account goes to Constant, its name, email and photo fill
        // the header and are stored in pref, and BackupActivity opens. A cancelled sign-in does
        // nothing, and a failed task has no listener here, so nothing changes.
        googleAuthLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                        task.addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
                            @Override
                            public void onSuccess(GoogleSignInAccount googleSignInAccount) {
                                Constant.googleSignInAccount = googleSignInAccount;
                                String name = googleSignInAccount.getDisplayName();
                                String email = googleSignInAccount.getEmail();
                                Uri photoUrl = googleSignInAccount.getPhotoUrl();
                                txtName.setText(name);
                                txtEmail.setText(email);
                                Glide.with(requireActivity())
                                        .load(photoUrl)
                                        .placeholder(R.drawable.splash_center_icon)
                                        .into(imgThumbnail);
                                // Stored so the backup result handler can redraw the header later
                                // without a new sign-in.
                                pref.edit().putString(Constant.KEY_GOOGLE_NAME,name).apply();

                                pref.edit().putString(Constant.KEY_GOOGLE_EMAIL,email).apply();

                                pref.edit().putString(Constant.KEY_GOOGLE_PHOTO, String.valueOf(photoUrl)).apply();
                                // Backup opens only after sign-in has succeeded, through the
                                // launcher whose result redraws the header and reloads the list.
                                backupActivityResultLauncher.launch(new Intent(requireActivity(), BackupActivity.class));

                            }
                        });

                    }
                });
    }
    private LottieAnimationView lottie_ads;
    /**
     * Set by the share sheet's rename dialog and cleared whenever a share or save branch finishes.
     */
    boolean renaming = false;
    /**
     * Running byte total of the JPG pages being shared, summed as int. sharecomplete shows it when
     * the file it is given does not exist.
     */
    int size_final = 0;
    /**
     * Read from adsParameters in init.
     */
    public Boolean needDialog=true;
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
              // A cancelled pick changes nothing. Final_paths stays filled until a later OK result
              // or the next JPG save replaces it.
              if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // The folder is taken as the text after the last ':' in the picked URI's path and
                // resolved under the shared storage root. For example, "/tree/primary:Docs/Scans"
                // gives "Docs/Scans".
                UserSelectedPath = data.getData().getPath();
                int i = UserSelectedPath.lastIndexOf(":");
                UserSelectedPath = UserSelectedPath.substring(i + 1);
                // Empty means a PDF or ZIP branch ran and Finalfile is the one file to copy;
                // otherwise each JPG path is copied.
                if (Final_paths.isEmpty()) {
                    try {
                        // The copy keeps the source file name. With Finalfile ending in
                        // "Report.pdf" and "Docs/Scans" picked, the target is the external storage
                        // root plus "/Docs/Scans/Report.pdf".
                        moveFile(Finalfile, new File(Environment.getExternalStorageDirectory() + "/" + UserSelectedPath + "/" + Finalfile.getAbsolutePath().substring(Finalfile.getAbsolutePath().lastIndexOf("/") + 1)));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(requireActivity(), "Save failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    for (int l = 0; l < Final_paths.size(); l++) {
                        // A failed move is logged and reported, and the loop continues with the
                        // remaining files.
                        try {
                            moveFile(new File(Final_paths.get(l)), new File(Environment.getExternalStorageDirectory() + "/" + UserSelectedPath + "/" + Final_paths.get(l).substring(Final_paths.get(l).lastIndexOf("/") + 1)));
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(requireActivity(), "Save failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Cleared so the next single-file save does not copy this batch again.
                Final_paths.clear();

              }
            });
    /**
     * Animation dialog shown by pdfCompressionStarted and dismissed by pdfCompressionEnded.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Rating dialog shown on back at the root. Close and Later store "RATEUS", so the next root
     * back press goes to the exit path. A rating of 1 to 3 stores it and opens feedback. A rating
     * of 4 or more opens the in-app review without storing it, so the dialog can return. 0, or a
     * value between 3 and 4, only shows a toast.
     */
    public void showRateUsDialog() {
        rating_count = 0;
        final Dialog dialog = new Dialog(requireActivity());
        // Transparent window, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_rate_us);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);

        TextView btn_later = (TextView) dialog.findViewById(R.id.btn_later);
        TextView btn_rate = (TextView) dialog.findViewById(R.id.btn_rate);

        RotationRatingBar rotationratingbar_main = (RotationRatingBar) dialog.findViewById(
                R.id.rotationratingbar_main);
        rotationratingbar_main.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            rating_count = rating;
        });

        imgClose.setOnClickListener(view -> {
            PrefUtils.INSTANCE.storeBoolean(requireActivity(),"RATEUS",true);
            dialog.dismiss();
        });
        btn_later.setOnClickListener(view -> {
            PrefUtils.INSTANCE.storeBoolean(requireActivity(),"RATEUS",true);
            // Later also sets the temporary-rate flag in adsParameters; Close does not.
            adsParameters.setTemprate(true);
            dialog.dismiss();
        });
        btn_rate.setOnClickListener(view -> {
            if (rating_count >= 4.0f) {
                // The return flag is set before leaving for the review flow, as lottie_ads does
                // before opening its link.
                AdsHelper.Companion.setPalystore_return(true);
                MainActivity.getInstance().launchInAppReview();
                dialog.dismiss();
            } else if(rating_count <= 3.0f && rating_count > 0){
                PrefUtils.INSTANCE.storeBoolean(requireActivity(),"RATEUS",true);
                dialog.dismiss();
                Intent intent = new Intent(requireActivity(), FeedbackActivity.class);
                requireActivity().startActivity(intent);
            }else {
                Toast.makeText(requireActivity(),  "Rating error", Toast.LENGTH_SHORT).show();
            }
        });

        // Showing a dialog on a finishing or destroyed activity can throw, so the dialog is
        // skipped in that case.
        if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Runs on every start. Returning from another screen therefore checks for updates again and
     * reloads the list through setTab.
     */
    @Override
    public void onStart() {
        super.onStart();

        appUpdateManager = AppUpdateManagerFactory.create(requireActivity());
        checkForAppUpdate();
        setTab();
    }


    /**
     * Public entry point for reloading the current level.
     */
    public void setData() {
        new setAllGroupAdapter().execute();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Kept in a field for later handlers that need a context even where requireActivity is not
        // called.
        this.context = context;
        super.onAttach(context);
    }


    @SuppressLint("DefaultLocale")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Preferences, the database and the view come first because init, called below, finds its
        // views in view, and its handlers use dbHelper and pref.
        prefManager = new PrefManager(requireActivity());
        dbHelper = new DBHelper_New(requireActivity());
        pref = requireActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);


        view = inflater.inflate(R.layout.fragment_home, container, false);
        adsParameters = new AdsParameters(requireContext());
        init();

        tooltoplayout = view.findViewById(R.id.tooltoplayout);


        Resources resources = getResources();
        final int width = resources.getDimensionPixelOffset(R.dimen.tooltip_width);
        final int backgroundColor = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        final int padding = resources.getDimensionPixelOffset(R.dimen.tooltip_padding);
        final int smlDimen = resources.getDimensionPixelSize(R.dimen.tip_dimen_small);
        final int midDimen = resources.getDimensionPixelSize(R.dimen.tip_dimen_regular);
        final int radius = resources.getDimensionPixelOffset(R.dimen.tip_radius);

        ViewGroup rootView = (ViewGroup) view;

        // Launched from a scan shortcut, the camera button is pressed once in code. This must
        // follow init, which binds iv_group_camera and its listener.
        if (MainActivity.comeeFrom != null && MainActivity.comeeFrom.equals("startscan")) {
            iv_group_camera.callOnClick();
            // Replaced by the text "null", not by null, so the equals check fails on later views
            // and the scan starts only once.
            MainActivity.comeeFrom = "null";
        }

        // The sheet always exists. Its content and ad load only when the exit switch is on, which
        // is also the only case in which back shows it.
        bottomSheetExitDialog = new BottomSheetDialog(requireActivity());
        if (adsParameters.getExitDialogStaus()) {
            loadBottomSheetDialog();

        }
        return view;
    }

    /**
     * Only UPDATE_AVAILABLE starts the flow; other states and a failed query do nothing.
     */
    private void checkForAppUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startAppUpdateFlow(appUpdateInfo);
            }
        }).addOnFailureListener(e -> {
        });
    }

    /**
     * Starts an immediate update through the activity with MY_REQUEST_CODE. A failure to send the
     * intent is ignored.
     */
    private void startAppUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    requireActivity(),
                    MY_REQUEST_CODE
            );
        } catch (IntentSender.SendIntentException e) {
        }
    }




    /**
     * Fills the exit sheet ahead of time so the native ad can load in the background. The first
     * callback hides the ad and clears bottomsheetAdsLoaded; the second shows it and sets the flag
     * that showBottomSheetDialog checks.
     */
    private void loadBottomSheetDialog() {
        View sheetView = LayoutInflater.from(requireActivity()).inflate(R.layout.main_dialog_exit, null);
        FrameLayout mAdBoarder = sheetView.findViewById(R.id.mAdBoarder);
        FrameLayout mAdBoarder1 = sheetView.findViewById(R.id.mAdBoarder1);
        FrameLayout nativeTemplate = sheetView.findViewById(R.id.nativeTemplate);
        ShimmerFrameLayout mShimmerFrameLayout = sheetView.findViewById(R.id.mShimmerFrame);
        TextView btnExit = sheetView.findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the first-time flag, so the ad unit chosen below changes on the next
                // launch.
                adsParameters.setFirstTimeApp(false);
                requireActivity().finishAffinity();
                System.exit(0);
            }
        });

        // Analytics events are sent only when the call source is "SALES1".
        if(adsParameters.getCallfrom().equals("SALES1")) {
            Extensions.INSTANCE.customEvent("sales1_native_created",true);
        }
        AdsHelper.Companion.getInstance().showLanguageNativeAd(requireActivity(),
                adsParameters.getFirstTimeApp() ? "YOUR_FIRST_TIME_NATIVE_AD_UNIT_ID" : "YOUR_NATIVE_AD_UNIT_ID", nativeTemplate, mShimmerFrameLayout, () -> {
                    bottomsheetAdsLoaded = false;
                    nativeTemplate.setVisibility(View.GONE);
                    mShimmerFrameLayout.setVisibility(View.GONE);
                    return null;
                }, () -> {
                    if(adsParameters.getCallfrom().equals("SALES1")) {
                        Extensions.INSTANCE.customEvent("sales1_ad_native_shown",true);
                    }

                    bottomsheetAdsLoaded = true;
                    mShimmerFrameLayout.setVisibility(View.GONE);
                    nativeTemplate.setVisibility(View.VISIBLE);
                    return null;
                });
        // Content is set once here; showBottomSheetDialog only shows the dialog.
        bottomSheetExitDialog.setContentView(sheetView);

    }


    /**
     * Binds views and listeners once per inflated view, so view must already exist. It ends by
     * scheduling the update dialog and requesting notification permission when needed.
     */
    private void init() {
        // Registered with the activity rather than the view lifecycle, so folder navigation
        // handles back while the activity lives.
        requireActivity().getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        imgThumbnail = view.findViewById(R.id.imgThumbnail);
        txtName = view.findViewById(R.id.txtName);
        txtEmail = view.findViewById(R.id.txtEmail);
        lottie_ads = view.findViewById(R.id.lottie_ads);
        imgCreateFolder = view.findViewById(R.id.imgCreateFolder);

        tvPro = view.findViewById(R.id.tvPro);
        moreMenu = view.findViewById(R.id.moreMenu);
        mPDFUtils = new PDFUtils(getActivity());

        tag_tabs = view.findViewById(R.id.tag_tabs);
        tag_tabs.setVisibility(View.GONE);
        txtSubTitle = view.findViewById(R.id.txtSubTitle);
        textScrolll = view.findViewById(R.id.textScrolll);

        rv_group = view.findViewById(R.id.rv_group);
        ly_empty = view.findViewById(R.id.ly_empty);
        loadData = view.findViewById(R.id.load_data);

        setFastScrollbar(rv_group);

        // Replaces the instance onCreateView built, now with the activity as context.
        adsParameters = new AdsParameters(requireActivity());
        needDialog = adsParameters.getFirstTimeDialog();

        iv_group_gallery = view.findViewById(R.id.iv_group_gallery);
        iv_group_camera = view.findViewById(R.id.iv_group_camera);



        baseActivity = new BaseActivity();
        preferences = requireActivity().getSharedPreferences("mypref", 0);

        // Published here so the AllGroupAdapter instances built later receive this fragment.
        homeFragment = this;
        moreMenu.setOnClickListener(this);
        imgCreateFolder.setOnClickListener(this);
        iv_group_camera.setOnClickListener(this);
        iv_group_gallery.setOnClickListener(this);
        mToolBar = view.findViewById(R.id.mToolBar);
        // Sets the return flag before leaving the app through an external link.
        lottie_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsHelper.Companion.setPalystore_return(true);
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play906.atmequiz.com/start"));
                startActivity(store);
            }
        });

        constraint_hint_camera_gallery = view.findViewById(R.id.constraint_hint_camera_gallery);
        constraint_hint_new_folder = view.findViewById(R.id.constraint_hint_new_folder);

        hint_iv_group_camera = view.findViewById(R.id.hint_iv_group_camera);
        hint_iv_group_gallery = view.findViewById(R.id.hint_iv_group_gallery);
        hint_imgCreateFolder = view.findViewById(R.id.hint_imgCreateFolder);

        // The hint overlays share onClick with the toolbar buttons; a tap on an overlay records
        // that hint as seen.
        constraint_hint_camera_gallery.setOnClickListener(this);
        constraint_hint_new_folder.setOnClickListener(this);
        hint_iv_group_camera.setOnClickListener(this);
        hint_iv_group_gallery.setOnClickListener(this);
        hint_imgCreateFolder.setOnClickListener(this);

        tvPro.setOnClickListener(this);

        // Selecting a tab filters the list by tag, except the "add tag" entry, which opens
        // ManageTagActivity instead.
        tag_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab events can arrive after the fragment is detached, and are ignored then.
                if (!isAdded() || getActivity() == null)
                    return;



                Constant.current_tab = tab;
                Constant.current_tag = tab.getText().toString();
                if (Constant.current_tag.equalsIgnoreCase(requireActivity().getString(R.string.addtag))) {
                    requireActivity().startActivity(new Intent(requireActivity(), ManageTagActivity.class));

                } else {
                    // The first selection after the intro only clears IntroOneActivity's flag and
                    // skips the reload; later selections reload.
                    if (!IntroOneActivity.isTabsetFirsttime) {
                        new setAllGroupAdapter().execute();
                    } else {
                        IntroOneActivity.isTabsetFirsttime = false;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showUpdate();
        // The permission flow starts only when POST_NOTIFICATIONS is required and not yet granted.
        if (!checkNotificationPermission()) openNotificationDialog();
    }

    /**
     * When the remote flag asks for it, the force-update dialog opens one second later.
     */
    public void showUpdate() {
        if (adsParameters.getForceUpdate()) {
            new Handler().postDelayed(() -> new AppUpdateAlertDialog(adsParameters, requireContext()).showUpdateDialog(), 1000L);

        }
    }

    /**
     * Shown after the notification permission is denied; it is not cancelable, so only its buttons
     * close it. Every path ends by choosing a hint overlay: the camera and gallery hint when
     * IntroUtils.isHomeCamera is true, otherwise the new-folder hint when isHomeFolder is true,
     * otherwise none.
     */
    private void showRationalNotificationDialog() {
        final Dialog dialog = new Dialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_notification_rational_layout);

        // The dialog wraps its content in both directions instead of taking the theme's width.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        ImageView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnAllow = dialog.findViewById(R.id.btn_allow);




        btnCancel.setOnClickListener(view -> {

            dialog.dismiss();
            if (IntroUtils.isHomeCamera(requireActivity())){

                constraint_hint_camera_gallery.setVisibility(View.VISIBLE);

            }else {

                constraint_hint_camera_gallery.setVisibility(View.GONE);

                if (IntroUtils.isHomeFolder(requireActivity())){

                    constraint_hint_new_folder.setVisibility(View.VISIBLE);
                }else {
                    constraint_hint_new_folder.setVisibility(View.GONE);
                }

            }

        });

        btnAllow.setOnClickListener(view -> {

            dialog.dismiss();
            AppOpenManager.getInstance().disableAdResumeByClickAction();

            // A second request through TedPermission, which shows the given text with a path to
            // settings on denial. Granted and denied both end in the same hint choice.
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {

                            if (IntroUtils.isHomeCamera(requireActivity())){

                                constraint_hint_camera_gallery.setVisibility(View.VISIBLE);

                            }else {

                                constraint_hint_camera_gallery.setVisibility(View.GONE);

                                if (IntroUtils.isHomeFolder(requireActivity())){

                                    constraint_hint_new_folder.setVisibility(View.VISIBLE);
                                }else {
                                    constraint_hint_new_folder.setVisibility(View.GONE);
                                }

                            }

                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {



                            if (IntroUtils.isHomeCamera(requireActivity())){

                                constraint_hint_camera_gallery.setVisibility(View.VISIBLE);

                            }else {

                                constraint_hint_camera_gallery.setVisibility(View.GONE);

                                if (IntroUtils.isHomeFolder(requireActivity())){

                                    constraint_hint_new_folder.setVisibility(View.VISIBLE);

                                }else {
                                    constraint_hint_new_folder.setVisibility(View.GONE);
                                }

                            }

                        }
                    })
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on Notification permissions at [Setting] > [Permission]")
                    .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                    .check();

        });

        // A failed show, such as on a closing activity, is ignored.
        try {
            dialog.show();
        } catch (Exception ignore) {
        }
    }

    /**
     * Called from init only when the permission is missing. A denial opens the rationale dialog, a
     * grant does nothing more, and when a rationale is due the request goes on to the system
     * prompt.
     */
    private void openNotificationDialog() {




        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.POST_NOTIFICATIONS)
                .withListener(new com.karumi.dexter.listener.single.PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                    }


                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        showRationalNotificationDialog();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Exits without the sheet when its native ad has not loaded.
     */
    private void showBottomSheetDialog() {

        if (bottomsheetAdsLoaded){
            bottomSheetExitDialog.show();
        }else {
            requireActivity().finishAffinity();
            System.exit(0);
        }


    }

    /**
     * Adds a draggable thumb to the list, using the app's scrollbar drawable and 8 px of right
     * padding.
     */
    private void setFastScrollbar(ViewGroup recyclerView) {
        FastScrollerBuilder builder = new FastScrollerBuilder(recyclerView);
        builder.setThumbDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_scrollbar));
        builder.setPadding(0, 0, 8, 0);
        builder.useMd2Style();
        builder.build();
    }

    /**
     * The new thread only posts back to the UI thread, so the tag check and the reload both run
     * there.
     */
    private void setTab() {
        Log.d("TAG", "setTab: METHOD IS CALLL");
        new Thread(() -> requireActivity().runOnUiThread(() -> {

            String tab = "ALL DOCS," + preferences.getString(Constant.KEY_TAG_LIST, Constant.DEFAULT_TAG_LIST);


            // An empty tag defaults to "All DOCS". setAllGroupAdapter compares it with "ALL DOCS"
            // ignoring case, so the default loads every root item.
            if (Constant.current_tag.isEmpty()) {
                Constant.current_tag = "All DOCS";
            }

            new setAllGroupAdapter().execute();

        })).start();
    }

    /**
     * Case-insensitive substring match on the names of the loaded level. groupList itself is not
     * changed, so a shorter query widens the result again and an empty query keeps every item. For
     * "inv", "Invoice" matches and "Licence" does not.
     */
    public void filter(String str) {
        ArrayList<DBModel_New> filteredList = new ArrayList<>();
        groupList.forEach(item -> {
            if (item.getName().toLowerCase().contains(str.toLowerCase())) {
                filteredList.add(item);
            }
        });
        allGroupAdapter.filterList(filteredList);
    }

    /**
     * Below API 33 notifications need no runtime permission, so the check passes.
     */
    private boolean checkNotificationPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || requireActivity().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == (PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Builds sign-in options with profile, email, the drive-file scope and a server auth code,
     * keeps the client in Constant and starts sign-in. The result goes to googleAuthLauncher.
     */
    private void googleAuth() {
        GoogleSignInOptions mGoogleSignInOption = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.google_client_id))
                .requestProfile()
                .requestEmail()
                .requestScopes(new Scope(Scopes.PROFILE), new Scope(Scopes.DRIVE_FILE))
                .build();
        Constant.mGoogleApiClient = GoogleSignIn.getClient(requireActivity(), mGoogleSignInOption);
        googleAuthLauncher.launch(Constant.mGoogleApiClient.getSignInIntent());
    }

    @Override
    public void onClick(View v) {
        // Handlers are chosen by view id; ids not listed do nothing.
        switch (v.getId()) {


            // The two hint overlays form a sequence: the camera and gallery hint records itself
            // and then shows the folder hint.
            case R.id.constraint_hint_camera_gallery:
                IntroUtils.setHomeCamera(requireActivity());
                constraint_hint_camera_gallery.setVisibility(View.GONE);
                constraint_hint_new_folder.setVisibility(View.VISIBLE);
                break;

            // The folder hint ends the sequence. It hides both overlays and asks the host, which
            // must be MainActivity, to start its media store service.
            case R.id.constraint_hint_new_folder:

                IntroUtils.setHomeFolder(requireActivity());
                constraint_hint_camera_gallery.setVisibility(View.GONE);
                constraint_hint_new_folder.setVisibility(View.GONE);
                ((MainActivity) getActivity()).startServiceWithMediaStore();
                break;


            // Each hint button records its hint and then runs the same action as the real button.
            case R.id.hint_imgCreateFolder:
                IntroUtils.setHomeFolder(requireActivity());
                constraint_hint_camera_gallery.setVisibility(View.GONE);
                constraint_hint_new_folder.setVisibility(View.GONE);
                Extensions.INSTANCE.customEvent("create_newfolder_click", false);
                showTextDialog();

                break;

            case R.id.hint_iv_group_camera:
                IntroUtils.setHomeCamera(requireActivity());
                constraint_hint_camera_gallery.setVisibility(View.GONE);
                constraint_hint_new_folder.setVisibility(View.VISIBLE);

                Extensions.INSTANCE.customEvent("camera_click", false);
                // Camera and gallery ask for the same permissions and differ only in request code,
                // 2 for camera and 1 for gallery, which reach the activity's permission callback.
                // From API 33, media images and camera are requested; before that, storage read,
                // storage write and camera.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String[] array = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(requireActivity(),
                            array, 2);
                } else {
                    String[] array = {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                    ActivityCompat.requestPermissions(requireActivity(),
                            array, 2);
                }

                break;

            case R.id.hint_iv_group_gallery:
                IntroUtils.setHomeCamera(requireActivity());
                constraint_hint_camera_gallery.setVisibility(View.GONE);
                constraint_hint_new_folder.setVisibility(View.VISIBLE);

                Extensions.INSTANCE.customEvent("gallery_click", false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String[] array = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(requireActivity(),
                            array, 1);
                } else {
                    String[] array = {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                    ActivityCompat.requestPermissions(requireActivity(),
                            array, 1);
                }
                break;

            case R.id.imgCreateFolder:
                Extensions.INSTANCE.customEvent("create_newfolder_click", false);
                showTextDialog();

                break;

            case R.id.iv_group_camera:
                // Clears the shared selection list before a new capture.
                Constant.selectedPosList.clear();
                Log.d("TAG", "onClick: CAMERA");
                Extensions.INSTANCE.customEvent("camera_click", false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String[] array = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(requireActivity(),
                            array, 2);
                } else {
                    String[] array = {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                    ActivityCompat.requestPermissions(requireActivity(),
                            array, 2);
                }

                break;
            case R.id.iv_group_gallery:
                Constant.selectedPosList.clear();

                Extensions.INSTANCE.customEvent("gallery_click", false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String[] array = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(requireActivity(),
                            array, 1);
                } else {
                    String[] array = {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
                    ActivityCompat.requestPermissions(requireActivity(),
                            array, 1);
                }

                break;

            case R.id.moreMenu:
                // The sheet reports back through onDataPassed, which reloads the list when it
                // sends "VIEW_TYPE".
                CustomBottomSheetDialogFragment customBottomSheetDialogFragment = new CustomBottomSheetDialogFragment();
                customBottomSheetDialogFragment.setOnDataPassListener(this);
                customBottomSheetDialogFragment.show(requireActivity().getSupportFragmentManager(), customBottomSheetDialogFragment.getTag());
                break;

            case R.id.tvPro:

                startActivity(new Intent(requireContext(), ProActivity.class));
                break;

        }
    }


    /**
     * Creates a folder at the current level. At the root the row goes to "mainTable"; inside a
     * folder it goes to "subTable", with parent ids taken from currentDBModel. A false return from
     * addFolder leaves the dialog open with the "already exists" text.
     */
    private void showTextDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_create_folder, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The AlertDialog's views exist only once it is shown, so the lookups below come after
        // show.
        dialog.show();
        EditText edtText = dialog.findViewById(R.id.edtText);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        TextView txtOK = dialog.findViewById(R.id.txtOK);
        TextView error_tx = dialog.findViewById(R.id.error_tx);

        // The close icon clears the text and leaves the dialog open.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtText.setText("");
            }
        });

        txtCancel.setText(R.string.cancel_it);

        txtCancel.setOnClickListener(v -> dialog.dismiss());

        edtText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a name of only spaces shows the error while typing.
                if (edtText.getText().toString().trim().isEmpty()) {
                    error_tx.setVisibility(View.VISIBLE);
                    error_tx.setText(R.string.enter_name);
                } else {
                    error_tx.setVisibility(View.GONE);
                }
            }
        });

        Log.d("TAG", "showTextDialog: "+groupList.size());
        txtOK.setOnClickListener(v -> {
            if (edtText.getText().toString().trim().isEmpty()) {
                error_tx.setVisibility(View.VISIBLE);
            }else {
                DBModel_New dbmn = new DBModel_New();

                // No current model means the root level.
                if (Constant.currentDBModel == null){
                    Log.d("TAG", "showTextDialog: IF");

                    dbmn.setType("folder");
                    dbmn.setName(edtText.getText().toString());
                    // The date is stored as text in the dd-MM-yyyy pattern, and the folder takes
                    // the tag selected on screen.
                    dbmn.setDate(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                    dbmn.setTag(Constant.current_tag);
                    dbmn.setFirstImg("");
                    dbmn.setFavourite(0);
                    dbmn.setBackup(0);
                    dbmn.setLock(0);
                    // New folders start with isNew 1, which clickOnListItem clears when the folder
                    // is first opened.
                    dbmn.setIsNew(1);
                    dbmn.setIsTrash(0);


                    if (dbHelper.addFolder("mainTable",dbmn)){
                        error_tx.setVisibility(View.GONE);
                        dbHelper.addFolder("mainTable",dbmn);
                        // Reloaded from getMainData without the tag filter, and the existing
                        // adapter is notified.
                        groupList.clear();
                        groupList.addAll(dbHelper.getMainData());
                        if (allGroupAdapter != null) {
                            allGroupAdapter.notifyDataSetChanged();
                        }

                        // One item means the level was empty before, so no adapter or visible list
                        // existed; a full reload builds them.
                        if (groupList.size() == 1){
                            new setAllGroupAdapter().execute();
                        }

                        dialog.dismiss();
                    }else {
                        error_tx.setVisibility(View.VISIBLE);
                        error_tx.setText(R.string.alredy_exists);
                    }
                    
                    
                }else {
                    // Parent ids depend on depth. Inside A (id 5), the new folder gets mainId 5
                    // and subId 0. Inside B (id 9, mainId 5) under A, it gets mainId 5 and subId
                    // 9, because clickOnListItem set B's subId to its own id.
                    if (MyApplication.clickList.size() > 1){
                        dbmn.setMainId(Constant.currentDBModel.getMainId());
                        dbmn.setSubId(Constant.currentDBModel.getId());
                    }else {
                        dbmn.setMainId(Constant.currentDBModel.getId());
                        dbmn.setSubId(0);
                    }

                    dbmn.setType("folder");
                    dbmn.setName(edtText.getText().toString());
                    dbmn.setDate(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                    dbmn.setTag(Constant.current_tag);
                    dbmn.setFirstImg("");
                    dbmn.setFavourite(0);
                    dbmn.setBackup(0);
                    dbmn.setLock(0);
                    dbmn.setIsNew(1);
                    dbmn.setIsTrash(0);

                    if (dbHelper.addFolder("subTable", dbmn)){
                        error_tx.setVisibility(View.GONE);
                        dbHelper.addFolder("subTable", dbmn);
                        // Added locally, then replaced by the reload below, which runs whether or
                        // not the insert succeeded.
                        groupList.add(dbmn);

                        dialog.dismiss();
                    }else {
                        error_tx.setVisibility(View.VISIBLE);
                        error_tx.setText(R.string.alredy_exists);
                    }

                    new setAllGroupAdapter().execute();

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("RESULTCODE", resultCode + String.valueOf(RESULT_OK));
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            baseActivity.recreate();
        }
        else if (requestCode == 3001 && resultCode == RESULT_OK) {
            baseActivity.recreate();
        }
        else if (requestCode == MY_REQUEST_CODE) {
            // A declined or failed update is only logged.
            if (resultCode != RESULT_OK) {
                Log.e("AppUpdate", "Update flow failed! Result code: " + resultCode);
            }
        }
        // Request 1 is the share chooser, whatever its result, as on the document screen.
        else if (requestCode == 1) {
            Intent intent = new Intent(requireActivity(), ShareCompletionActivity.class);
            intent.putExtra("name", finalname);
            intent.putExtra("count", finalcount);
            intent.putExtra("size", String.valueOf(finalsize));
            intent.putExtra("type", finalextension);
            // The image is page 0 of currentGroupList_new, which getAllImagesFromDocument filled
            // when the sheet opened.
            intent.putExtra("img", Constant.currentGroupList_new.get(0).getImgPath());
            startActivity(intent);
        }

        // A separate if, so it is checked after the chain above. An OK result for 888 reloads the
        // root list from getMainData without the tag filter.
        if (requestCode == 888 && resultCode == RESULT_OK){
            groupList.clear();
            groupList.addAll(dbHelper.getMainData());
            if (allGroupAdapter != null) {
                allGroupAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Opens a list item. A folder becomes the new current level: its ids are set so getSubData can
     * find its children, it is pushed onto MyApplication.clickList, the breadcrumb is rebuilt and
     * the list reloads. A document is also pushed and made current, then opened in
     * GroupDocumentActivity.
     */
    public void clickOnListItem(int pos, DBModel_New data) {
        Constant.currentGroupPosition = pos;
        // Page count text such as "3 File", read from the database with the item's ids.
        Constant.currentGroupPages = dbHelper.getDocumentPagesNumber(data.getId(), data.getMainId(), data.getSubId()) + " File";
        current_group = data.getName();
        if (data.getType().equals("folder")) {
            groupList.clear();
            if (MyApplication.clickList.size() == 0) {
                if (data.getIsNew() == 1){
                    // Clears the isNew flag in the database the first time the item is opened.
                    dbHelper.updateStatusFolderDoc("mainTable", "isNew", 0, data.getId(), 0, 0);
                }
                // A root folder is its own main id. A folder with id 5 gets mainId 5 and subId 0,
                // so getSubData(5, 0) lists its children.
                data.setMainId(data.getId());
                data.setSubId(0);
            } else {
                if (data.getIsNew() == 1){
                    dbHelper.updateStatusFolderDoc("subTable", "isNew", 0, data.getId(),data.getMainId(),data.getSubId());
                }
                // A nested folder keeps its mainId and takes its own id as subId, so id 9 under
                // main 5 gives getSubData(5, 9).
                data.setSubId(data.getId());
            }
            MyApplication.clickList.add(data);
            Constant.currentDBModel = data;

            // Breadcrumb path; the last (current) folder is highlighted
            StringBuilder path = new StringBuilder("Home" + " > ");
            int yourArrayLength = MyApplication.clickList.size();
            for (int i = 0; i < yourArrayLength; i++) {
                DBModel_New clickData = MyApplication.clickList.get(i);
                // A single entry goes to the else branch and is coloured. With [A] the text is
                // "Home > " plus A in colour; with [A, B] it is "Home > A > " plus B in colour.
                if (yourArrayLength > 1 && i < yourArrayLength - 1) {
                    path.append(clickData.getName()).append(" > ");
                } else {
                    path.append("<font color='#1878F3'>").append(clickData.getName()).append("</font> > ");
                }
            }

            txtSubTitle.setText(Html.fromHtml(path.toString()));
            textScrolll.post(() -> textScrolll.fullScroll(View.FOCUS_RIGHT));

            // Tags apply only at the root, so inside folders the tabs are hidden and the
            // breadcrumb is shown.
            tag_tabs.setVisibility(View.GONE);
            txtSubTitle.setVisibility(View.VISIBLE);

            new setAllGroupAdapter().execute();

        } else {

            if (MyApplication.clickList.size() == 0){
                if (data.getIsNew() == 1){
                    dbHelper.updateStatusFolderDoc("mainTable", "isNew", 0, data.getId(), 0, 0);
                }
                // A root document has no parent, so both parent ids are 0.
                data.setMainId(0);
                data.setSubId(0);
            }else {
                if (data.getIsNew() == 1){
                    dbHelper.updateStatusFolderDoc("subTable", "isNew", 0, data.getId(), data.getMainId(), data.getSubId());
                }
            }

            // docId takes the document's own id before the document is pushed, made current and
            // opened.
            data.setDocId(data.getId());
            MyApplication.clickList.add(data);
            Constant.currentDBModel = data;
            Intent j = new Intent(requireActivity(), GroupDocumentActivity.class);
            startActivity(j);

        }
    }

    /**
     * Renames a folder from its more sheet. The table is chosen by depth, "subTable" inside a
     * folder and "mainTable" at the root, and the list reloads after the update.
     */
    private void showRenameFolderDialog(DBModel_New item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_add_tag, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        EditText edtTagName = dialog.findViewById(R.id.edtTagName);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        TextView txtDone = dialog.findViewById(R.id.txtDone);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView error_tx = dialog.findViewById(R.id.error_tx);

        // Prefilled with the current name.
        edtTagName.setText(item.getName());

        edtTagName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edtTagName.getText().toString().trim().length() <= 0) {
                    error_tx.setVisibility(View.VISIBLE);
                } else {
                    error_tx.setVisibility(View.GONE);
                }
            }
        });

        txtCancel.setOnClickListener(v -> dialog.dismiss());
        txtDone.setOnClickListener(v -> {
            String name = edtTagName.getText().toString();

            if (name.length() > 0){
                error_tx.setVisibility(View.GONE);

                if (MyApplication.clickList.size() > 0){
                    dbHelper.updateFolderName("subTable", name, item.getId(), item.getMainId(), item.getSubId());
                }else {
                    dbHelper.updateFolderName("mainTable", name, item.getId(), item.getMainId(), item.getSubId());
                }

                dialog.dismiss();
                new setAllGroupAdapter().execute();
            }else {
                error_tx.setVisibility(View.VISIBLE);
            }

        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the field only; the dialog stays open.
                edtTagName.setText("");
            }
        });
    }



    /**
     * Loads the item's pages into Constant.currentGroupList_new in the background, then opens its
     * sheet. The arguments are passed by position, so from becomes the sheet title and pages its
     * date line.
     */
    public void clickOnListMore(int pos, DBModel_New data, final String from, String pages, String folderNum) {
        Extensions.INSTANCE.customEvent ("list_item_more_click",false);
        Log.d("TAG", "clickOnListMore: "+data.getName());
        Log.d("TAG", "clickOnListMore: "+data.getId());

        new getAllImagesFromDocument(pos, data, from, pages, folderNum).execute();

    }

    /**
     * Shows the bottom-sheet options for a folder or document item; actions on a locked
     * item ask for the password first.
     */
    private void showMoreOption(final int position, final DBModel_New dbModel, final String name, String date, String fileNum) {
        // Folders get a short sheet with only rename and delete.
        if (dbModel.getType().equals("folder")) {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.NoWiredStrapInNavigationBar);
            bottomSheetDialog.setContentView(R.layout.bottomsheet_tag_more);
            TextView txtTagName = bottomSheetDialog.findViewById(R.id.txtTagName);
            RelativeLayout relativeRename = bottomSheetDialog.findViewById(R.id.relativeRename);
            RelativeLayout relativeDelete = bottomSheetDialog.findViewById(R.id.relativeDelete);
            Log.d("TAG", "showMoreOption: " + dbModel.getId());
            txtTagName.setText(dbModel.getName());
            relativeRename.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("rename_folder_click", false);
                bottomSheetDialog.dismiss();
                showRenameFolderDialog(dbModel);
            });
            relativeDelete.setOnClickListener(view -> {
                Log.d("TAG", "showMoreOption: CLICKKK");
                Extensions.INSTANCE.customEvent("delete_folder_click", false);
                bottomSheetDialog.dismiss();
                // For folders the callback's flag is not used: the folder row is deleted from the
                // table for the current depth, then the list reloads.
                Constant.showBottomDialog(requireActivity(), false, true, "Delete", "Are you sure you want to delete this Folder ?", "Delete", z -> {
                    if (MyApplication.clickList.size() > 0) {
                        Log.d("TAG", "showMoreOption: IF");
                        dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        Log.d("TAG", "showMoreOption: ELSE" + z);
                        dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    }
                    new setAllGroupAdapter().execute();
                });
            });
            // Transparent window, so the layout's own background shows.
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            bottomSheetDialog.show();
        } else {
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.NoWiredStrapInNavigationBar);
            View sheetView = View.inflate(getActivity(), R.layout.group_bottomsheet_dialog, null);
            ((TextView) sheetView.findViewById(R.id.tv_dialog_title)).setText(name);
            ((TextView) sheetView.findViewById(R.id.tv_dialog_date)).setText(date);
            LinearLayout linearEdit = (LinearLayout) sheetView.findViewById(R.id.linearEdit);
            LinearLayout linearShare = (LinearLayout) sheetView.findViewById(R.id.linearShare);
            LinearLayout linearEmail = (LinearLayout) sheetView.findViewById(R.id.linearEmail);
            LinearLayout linearLock = (LinearLayout) sheetView.findViewById(R.id.linearLock);
            LinearLayout linearDelete = (LinearLayout) sheetView.findViewById(R.id.linearDelete);
            LinearLayout linearPrint = (LinearLayout) sheetView.findViewById(R.id.linearPrint);
            RelativeLayout rlSaveAsPdf = (RelativeLayout) sheetView.findViewById(R.id.rl_save_as_pdf);
            RelativeLayout rlShare = (RelativeLayout) sheetView.findViewById(R.id.rl_share);
            RelativeLayout rlSaveToGallery = (RelativeLayout) sheetView.findViewById(R.id.rl_save_to_gallery);
            RelativeLayout rlSendToMail = (RelativeLayout) sheetView.findViewById(R.id.rl_send_to_mail);
            RelativeLayout rlMoveFolder = (RelativeLayout) sheetView.findViewById(R.id.rl_move_folder);
            RelativeLayout rlFavourite = (RelativeLayout) sheetView.findViewById(R.id.rl_favourite);
            ImageView imgLock = (ImageView) sheetView.findViewById(R.id.imgLock);
            TextView txtLock = (TextView) sheetView.findViewById(R.id.txtLock);
            // The lock row's label shows the action it would take, Unlock for a locked item.
            if (dbModel.getLock() == 1) {
                imgLock.setImageResource(R.drawable.vec_opt_unlock);
                txtLock.setText("Unlock");
            } else {
                imgLock.setImageResource(R.drawable.vec_opt_lock);
                txtLock.setText("Lock");
            }
            // A document with no first image path hides favourite; below, it also hides the export
            // and move rows.
            if (dbModel.getFirstImg() == null || dbModel.getFirstImg().isEmpty()) {
                rlFavourite.setVisibility(View.GONE);
            } else {
                rlFavourite.setVisibility(View.VISIBLE);
            }
            final ImageView ivFavourite = (ImageView) sheetView.findViewById(R.id.iv_favourite);
            if (dbModel.getFavourite() == 1) {
                ivFavourite.setImageResource(R.drawable.vec_favorite);
            } else {
                ivFavourite.setImageResource(R.drawable.vec_favorite_border);
            }
            if (dbModel.getFirstImg() == null || dbModel.getFirstImg().isEmpty()) {
                rlSaveAsPdf.setVisibility(View.GONE);
                rlShare.setVisibility(View.GONE);
                rlSaveToGallery.setVisibility(View.GONE);
                rlSendToMail.setVisibility(View.GONE);
                rlMoveFolder.setVisibility(View.GONE);
            }
            // For a locked item, each action first asks for the password. The sheet is dismissed
            // and the action run only in the success callback, so a failed check leaves the sheet
            // open.
            linearEdit.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_edit_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        clickOnListItem(position, dbModel);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    clickOnListItem(position, dbModel);
                }
            });
            // saveAsPDF builds the PDF from the loaded pages, and its onPostExecute opens the
            // share sheet.
            linearShare.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_share_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        new saveAsPDF("PDF", "", dbModel.getName()).execute(new String[0]);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    new saveAsPDF("PDF", "", dbModel.getName()).execute(new String[0]);
                }
            });
            // Mail goes through CameraUtils with the "gmail" and "temp" options.
            linearEmail.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_email_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        CameraUtils.sendToMail(requireActivity(), dbModel, "gmail", "temp");
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    CameraUtils.sendToMail(requireActivity(), dbModel, "gmail", "temp");
                }
            });
            // saveAsPDFPrint builds the PDF and sends it to printing.
            linearPrint.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_print_click", false);
                if (dbModel.getLock() == 1) {
                    Log.d("TAG", "showMoreOption: IF");
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        new saveAsPDFPrint("PDF", "", dbModel.getName()).execute(new String[0]);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    new saveAsPDFPrint("PDF", "", dbModel.getName()).execute(new String[0]);
                }
            });
            // The row is hidden, but its handler stays attached. Without an app password it sends
            // the user to SecureDocumentActivity; otherwise it asks for the password and flips the
            // lock in the database and in the list.
            linearLock.setVisibility(View.GONE);
            linearLock.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_lock_click", false);
                bottomSheetDialog.dismiss();
                if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                    Toast.makeText(requireActivity(), "Please set Password first.", Toast.LENGTH_SHORT).show();
                    requireActivity().startActivity(new Intent(requireActivity(), SecureDocumentActivity.class));
                } else if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        if (MyApplication.clickList.size() > 0) {
                            dbHelper.updateStatusFolderDoc("subTable", "lock", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        } else {
                            dbHelper.updateStatusFolderDoc("mainTable", "lock", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        }
                        dbModel.setLock(0);
                        // The position came from the adapter, so the list and the adapter stay in
                        // step through notifyItemChanged.
                        groupList.set(position, dbModel);
                        if (allGroupAdapter != null) {
                            allGroupAdapter.notifyItemChanged(position);
                        }
                    });
                } else {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        if (MyApplication.clickList.size() > 0) {
                            dbHelper.updateStatusFolderDoc("subTable", "lock", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        } else {
                            dbHelper.updateStatusFolderDoc("mainTable", "lock", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                        }
                        dbModel.setLock(1);
                        groupList.set(position, dbModel);
                        if (allGroupAdapter != null) {
                            allGroupAdapter.notifyItemChanged(position);
                        }
                    });
                }
            });
            linearDelete.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_delete_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        // The confirm callback's flag picks the outcome: true moves the document
                        // to trash by setting isTrash, false deletes the row.
                        Constant.showBottomDialog(requireActivity(), false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", z -> {
                            if (MyApplication.clickList.size() > 0) {
                                if (z) {
                                    dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            } else {
                                // At the root, deleting entry 1, 2 or 3 with its default name also
                                // stores a flag in PrefManager.
                                if (dbModel.getId() == 1 && dbModel.getName().equalsIgnoreCase("New Folder")) {
                                    prefManager.setDeleteNewFolder(true);
                                }
                                if (dbModel.getId() == 2 && dbModel.getName().equalsIgnoreCase("Invoice")) {
                                    prefManager.setDeleteInvoice(true);
                                }
                                if (dbModel.getId() == 3 && dbModel.getName().equalsIgnoreCase("Licence")) {
                                    prefManager.setDeleteInvoice(true);
                                }
                                if (z) {
                                    dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            }
                            new setAllGroupAdapter().execute();
                        });
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    Constant.showBottomDialog(requireActivity(), false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", z -> {
                        if (MyApplication.clickList.size() > 0) {
                            if (z) {
                                dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        } else {
                            if (dbModel.getId() == 1 && dbModel.getName().equalsIgnoreCase("New Folder")) {
                                prefManager.setDeleteNewFolder(true);
                            }
                            if (dbModel.getId() == 2 && dbModel.getName().equalsIgnoreCase("Invoice")) {
                                prefManager.setDeleteInvoice(true);
                            }
                            if (dbModel.getId() == 3 && dbModel.getName().equalsIgnoreCase("Licence")) {
                                prefManager.setDeleteInvoice(true);
                            }
                            if (z) {
                                dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        }
                        new setAllGroupAdapter().execute();
                    });
                }
            });
            // Opens MoveGroupActivity with the model as an extra and no transition animation.
            rlMoveFolder.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_movefolder_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        openMove(dbModel);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    openMove(dbModel);
                }
            });
            // Opens the name dialog titled "Save as PDF", which saves without a password.
            rlSaveAsPdf.setOnClickListener(view -> {
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        saveGroupAsPDFDialog(dbModel.getName(), "Save as PDF", dbModel.getName());
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    saveGroupAsPDFDialog(dbModel.getName(), "Save as PDF", dbModel.getName());
                }
            });
            rlShare.setOnClickListener(view -> {
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        // As the share icon: the PDF is built before the share sheet opens.
                        new saveAsPDF("PDF", "", dbModel.getName()).execute(new String[0]);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    new saveAsPDF("PDF", "", dbModel.getName()).execute(new String[0]);
                }
            });
            // Renames through updateGroupName, which rejects an empty name or one that starts with
            // a digit.
            sheetView.findViewById(R.id.iv_rename).setOnClickListener(view -> {
                Log.d("TAG", "showMoreOption: CLICK  THISS");
                Extensions.INSTANCE.customEvent("home_bottomsheet_rename_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        updateGroupName(dbModel);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    updateGroupName(dbModel);
                }
            });
            // Exports every page as a JPEG, looking the pages up by the document's ids.
            rlSaveToGallery.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_savetogallery_click", false);
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        new saveGroupToGallery(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId()).execute(new String[0]);
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    new saveGroupToGallery(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId()).execute(new String[0]);
                }
            });
            rlSendToMail.setOnClickListener(view -> {
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        CameraUtils.sendToMail(requireActivity(), dbModel, "gmail", "temp");
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    CameraUtils.sendToMail(requireActivity(), dbModel, "gmail", "temp");
                }
            });
            // Toggles the favourite state in the table for the current depth, updating the icon,
            // the model, the list and the adapter row.
            rlFavourite.setOnClickListener(view -> {
                Extensions.INSTANCE.customEvent("home_bottomsheet_favourite_click", false);
                if (dbModel.getFavourite() == 1) {
                    ivFavourite.setImageResource(R.drawable.vec_favorite_border);
                    if (MyApplication.clickList.size() > 0) {
                        dbHelper.updateStatusFolderDoc("subTable", "favourite", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        dbHelper.updateStatusFolderDoc("mainTable", "favourite", 0, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    }
                    dbModel.setFavourite(0);
                    bottomSheetDialog.dismiss();
                    Toast.makeText(context, "Marked as unfavourite", Toast.LENGTH_SHORT).show();
                } else {
                    ivFavourite.setImageResource(R.drawable.vec_favorite);
                    if (MyApplication.clickList.size() > 0) {
                        dbHelper.updateStatusFolderDoc("subTable", "favourite", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    } else {
                        dbHelper.updateStatusFolderDoc("mainTable", "favourite", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                    }
                    dbModel.setFavourite(1);
                    bottomSheetDialog.dismiss();
                    Toast.makeText(context, "Marked as favourite", Toast.LENGTH_SHORT).show();
                }
                groupList.set(position, dbModel);
                if (allGroupAdapter != null) {
                    allGroupAdapter.notifyItemChanged(position);
                }
            });
            // Second delete entry in the sheet, with the same trash-or-delete choice as
            // linearDelete.
            sheetView.findViewById(R.id.rl_delete).setOnClickListener(view -> {
                if (dbModel.getLock() == 1) {
                    Constant.showPasswordDialog(requireActivity(), pref.getBoolean(Constant.KEY_FINGERPRINT, false), () -> {
                        bottomSheetDialog.dismiss();
                        Constant.showBottomDialog(requireActivity(), false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", z -> {
                            if (MyApplication.clickList.size() > 0) {
                                if (z) {
                                    dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            } else {
                                if (dbModel.getId() == 1 && dbModel.getName().equalsIgnoreCase("New Folder")) {
                                    prefManager.setDeleteNewFolder(true);
                                }
                                if (dbModel.getId() == 2 && dbModel.getName().equalsIgnoreCase("Invoice")) {
                                    prefManager.setDeleteInvoice(true);
                                }
                                if (dbModel.getId() == 3 && dbModel.getName().equalsIgnoreCase("Licence")) {
                                    prefManager.setDeleteInvoice(true);
                                }
                                if (z) {
                                    dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                } else {
                                    dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                                }
                            }
                            new setAllGroupAdapter().execute();
                        });
                    });
                } else {
                    bottomSheetDialog.dismiss();
                    Constant.showBottomDialog(requireActivity(), false, true, "Delete", "Are you sure you want to delete this Document ?", "Delete", z -> {
                        if (MyApplication.clickList.size() > 0) {
                            if (z) {
                                dbHelper.updateStatusFolderDoc("subTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.deleteFolderDoc("subTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        } else {
                            if (dbModel.getId() == 1 && dbModel.getName().equalsIgnoreCase("New Folder")) {
                                prefManager.setDeleteNewFolder(true);
                            }
                            if (dbModel.getId() == 2 && dbModel.getName().equalsIgnoreCase("Invoice")) {
                                prefManager.setDeleteInvoice(true);
                            }
                            if (dbModel.getId() == 3 && dbModel.getName().equalsIgnoreCase("Licence")) {
                                prefManager.setDeleteInvoice(true);
                            }
                            if (z) {
                                dbHelper.updateStatusFolderDoc("mainTable", "isTrash", 1, dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            } else {
                                dbHelper.deleteFolderDoc("mainTable", dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
                            }
                        }
                        new setAllGroupAdapter().execute();
                    });
                }
            });
            // On show, the sheet frame takes the content's measured height and a transparent
            // background, and the behaviour skips the collapsed state.
            bottomSheetDialog.setOnShowListener(dialogInterface -> {
                FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // Without the standard sheet frame, the sheet keeps its default layout.
                if (frameLayout == null) {
                    return;
                }
                BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                if (frameLayout.getLayoutParams() != null) {
                    ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                    layoutParams.height = sheetView.getHeight();
                    frameLayout.setLayoutParams(layoutParams);
                    frameLayout.setBackgroundResource(android.R.color.transparent);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(3);
                }
            });
            // Content is set after the listener; the listener runs only at show, when the frame
            // exists.
            bottomSheetDialog.setContentView(sheetView);
            bottomSheetDialog.show();
        }
    }


    private void openMove(DBModel_New model) {
        Intent myIntent = new Intent(requireActivity(), MoveGroupActivity.class);
        myIntent.putExtra("selectedDBModel", model);

        requireActivity().startActivity(myIntent);
        requireActivity().overridePendingTransition(0, 0);
    }

    /**
     * Name dialog for saving; the title decides the path. "Save as PDF" saves at once without a
     * password, and any other title opens the password dialog in save mode, which then saves with
     * a password. Both calls in this file pass "Save as PDF".
     */
    private void saveGroupAsPDFDialog(String group_name, String title, String pdfName) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.save_pdf_dialog_sub, null));

        TextView txttitle = dialog.findViewById(R.id.tv_title);
        EditText txtpdfName = dialog.findViewById(R.id.et_pdf_name);
        txttitle.setText(title);
        txtpdfName.setText(pdfName);
        // The cursor is placed after the prefilled name.
        txtpdfName.setSelection(txtpdfName.length());


        dialog.findViewById(R.id.tv_done).setOnClickListener(v -> {

            if (txttitle.getText().toString().equals("Save as PDF")) {
                String inputType = "PDF";
                String password = "";
                // execute takes no arguments; the task reads its fields.
                new saveGroupAsPDF(group_name, inputType, password, txtpdfName.getText().toString()).execute();
                dialog.dismiss();
            } else {
                shareGroupPDFWithPswrd(group_name, "save", txtpdfName.getText().toString());


                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.create();
        dialog.show();
        // Window size and background are set after show, on the window the dialog now uses.
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Opens the share sheet for a group whose PDF is expected at Download/<app_name>/<name>.pdf,
     * where saveAsPDF writes it. The sheet's choices (format, rename, compression, password, ZIP)
     * take effect only when Share or Internal storage is tapped. Share opens a chooser; Internal
     * storage keeps the result for the folder picker.
     */
    public void shareGroup(DBModel_New model, final String name, String filenum, int pos) {

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.NoWiredStrapInNavigationBar);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.share_group_layout, null);
        // Kept in fields because shareGroupPDFWithPswrd's cancel button unchecks this switch.
        password_switch = view.findViewById(R.id.password_switch);
        share_pass = view.findViewById(R.id.share_pass);
        relativePassword = view.findViewById(R.id.relativePassword);
        Switch zip_switch = view.findViewById(R.id.zip_switch);
        RelativeLayout relativeCompress = view.findViewById(R.id.relative_compress);

        TextView tx_compress = view.findViewById(R.id.tx_compress);
        TextView size = view.findViewById(R.id.tx_sizes);
        Button cancel = view.findViewById(R.id.cancel);
        TextView nm = view.findViewById(R.id.tx_name);
        nm.setText(name);
        TextView filenumber = view.findViewById(R.id.tx_filenumber);
        filenumber.setText(filenum);
        TextView filesize = view.findViewById(R.id.tx_filesize);
        ImageView im_rename = view.findViewById(R.id.im_rename);
        View view_compress = view.findViewById(R.id.view1);
        AppCompatSeekBar seek_bar = view.findViewById(R.id.seek_bar);

        // The later call wins, so outside taps and back dismiss the sheet.
        dialog.setCancelable(true);
        tx_compess_size = view.findViewById(R.id.tx_compess_size);

        // Size of the existing group PDF. A missing file has length 0, which readableFileSize
        // shows as "0".
        String file_sizes_by_formatter = readableFileSize(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf").length());
        size.setText(file_sizes_by_formatter);
        filesize.setText(file_sizes_by_formatter);

        // The new name is only remembered here; files are renamed when Share or Internal storage
        // runs.
        im_rename.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_rename_click", false);
            Dialog dialog1 = new Dialog(getActivity(), R.style.AppBottomSheetDialogTheme);
            dialog1.setCancelable(false);
            dialog1.setContentView(getLayoutInflater().inflate(R.layout.update_group_name, null));
            EditText edt_group_name = dialog1.findViewById(R.id.edtText);
            edt_group_name.setText(name);
            edt_group_name.setSelection(edt_group_name.length());
            dialog1.findViewById(R.id.txtOK).setOnClickListener(view1 -> {
                // Accepts a non-empty name whose first character is not a digit: "Scan 2" passes,
                // "2nd scan" does not.
                if (!edt_group_name.getText().toString().isEmpty() && !Character.isDigit(edt_group_name.getText().toString().charAt(0))) {

                    rename_string = edt_group_name.getText().toString();
                    nm.setText(edt_group_name.getText());
                    renaming = true;
                    dialog1.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();
                }


            });
            dialog1.findViewById(R.id.txtCancel).setOnClickListener(view12 -> dialog1.dismiss());

            dialog1.show();
            DisplayMetrics metrics = new DisplayMetrics();
            (getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metrics);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog1.getWindow().getAttributes());
            // The dialog takes 80% of the screen width, 864 px on a screen 1080 px wide.
            layoutParams.width = (int) (metrics.widthPixels * 0.80f);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog1.getWindow().setAttributes(layoutParams);

        });

        cancel.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_cancel_click", false);
            dialog.dismiss();
        });

        // Shows the slider and sets compressshare. From then on, the branches take the file to
        // send from the newest entry of temp_file.
        tx_compress.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_compress_click", false);
            if (password_switch.isChecked()) {
                password_switch.setVisibility(View.VISIBLE);
            }

            seek_bar.setVisibility(View.VISIBLE);

            compressshare = true;
        });

        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                // Read when the thumb is released, not on every change. At 100 only the original
                // size is shown; any other level compresses the group PDF to a new file, and 0 is
                // rejected by compressPDF.
                int progress = seekBar.getProgress();
                subscription_on = progress <= 33;


                if (progress == 100) {
                    String FileSizeStr = readableFileSize(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf").length());

                    tx_compess_size.setText("Compress Size:" + FileSizeStr);
                } else {
                    compressPDF(String.valueOf(progress), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf", password_switch.isChecked());
                }

                Log.d("Progress", "onStopTrackingTouch: " + progress);
            }
        });

        // Turning the switch on opens the password dialog in share mode. Turning it off clears
        // nothing, so password_decrypt keeps the last password.
        password_switch.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_passwordswitch_click", false);

            if (password_switch.isChecked()) {
                shareGroupPDFWithPswrd(name, "share", "");
            }


        });

        dialog.setContentView(view);
        TextView jpg = view.findViewById(R.id.tx_jpg);
        TextView pdf = view.findViewById(R.id.tx_pdf);
        // Each opening starts on the PDF tab.
        pdf.setTextColor(getActivity().getColor(R.color.txt_color));
        jpg.setTextColor(getActivity().getColor(R.color.gray));
        pdfshare = true;
        renaming = false;

        // The PDF tab shows the password and compression controls again.
        pdf.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_pdf_click", false);
            pdf.setTextColor(getActivity().getColor(R.color.txt_color));
            jpg.setTextColor(getActivity().getColor(R.color.gray));
            pdfshare = true;
            password_switch.setVisibility(View.VISIBLE);
            share_pass.setVisibility(View.VISIBLE);
            relativePassword.setVisibility(View.GONE);
            relativeCompress.setVisibility(View.VISIBLE);


        });
        // The JPG tab hides every PDF-only control, including the slider.
        view.findViewById(R.id.tx_jpg).setOnClickListener(v -> {

            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_jpg_click", false);

            jpg.setTextColor(getActivity().getColor(R.color.txt_color));
            pdf.setTextColor(getActivity().getColor(R.color.gray));
            pdfshare = false;

            password_switch.setVisibility(View.GONE);
            share_pass.setVisibility(View.GONE);
            relativePassword.setVisibility(View.GONE);
            view_compress.setVisibility(View.GONE);
            relativeCompress.setVisibility(View.GONE);
            seek_bar.setVisibility(View.GONE);
        });


        dialog.findViewById(R.id.btnShare).setOnClickListener(v1 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_share_click", false);
            // PDF sharing picks one of five cases from the switches: password without ZIP, ZIP
            // without password, compression alone, both switches, and the last case. The last case
            // covers neither switch and no compression; there shareGroupAsPDF builds and shares
            // the PDF.
            if (pdfshare) {

                if (password_switch.isChecked() && !zip_switch.isChecked()) {
                    if (compressshare) {
                        // The newest compressed output. compressPDF gave it password_decrypt and
                        // the switch state when it was made.
                        String pdf_path = temp_file.get(temp_file.size() - 1);
                        File file = new File(pdf_path);
                        // Base name without folder or extension: ".../Report_edited40.pdf" gives
                        // "Report_edited40", and with rename_string "Memo" the new path ends in
                        // "/Memo.pdf".
                        String path_get = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));

                        if (renaming) {


                            renamepath = file.getAbsolutePath().replace(path_get, rename_string);

                            if (file.exists()) {
                                file.renameTo(new File(renamepath));

                            }


                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = file;
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            // Extension from the last dot, ".pdf" here; a missing file leaves it
                            // empty.
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));
                        }

                        // These fields feed the share completion screen that onActivityResult
                        // opens for request 1.
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : file.length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("application/pdf");
                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority is the package name plus ".provider". FileProvider throws
                        // for a file outside its configured paths.
                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : file);

                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent shareIntent = Intent.createChooser(share, null);
                        // Started through the activity with request code 1; MainActivity hands the
                        // result to this fragment, which opens the share completion.
                        requireActivity().startActivityForResult(shareIntent, 1);

                        // Every compressed output except the one sent is deleted; the sent file
                        // stays on disk.
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(file.getAbsolutePath())) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }
                        }
                        temp_file.clear();
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } else {


                        // Without compression the default PDF is sent. With the switch on, the
                        // password dialog has already started shareGroupAsPDF to rebuild it with
                        // the password.
                        String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf";

                        File file = new File(pdf_path);
                        String path_get = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));

                        if (renaming) {

                            renamepath = file.getAbsolutePath().replace(path_get, rename_string);

                            if (file.exists()) {
                                file.renameTo(new File(renamepath));

                            }

                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = file;
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));
                        }

                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : file.length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("application/pdf");
                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : file);

                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                        Intent shareIntent = Intent.createChooser(share, null);
                        requireActivity().startActivityForResult(shareIntent, 1);

                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;

                    }


                } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                    if (compressshare) {
                        // The archive goes to the top of Download as <name>.zip and is overwritten
                        // each time. It holds one entry named after the compressed PDF. An I/O
                        // failure is logged, and sharing goes on with whatever file exists.
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String pdf_path = temp_file.get(temp_file.size() - 1);


                        // try-with-resources closes the stream, and with it the open entry, even
                        // when the copy fails.
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            final File file = new File(pdf_path);
                            final ZipEntry zipEntry = new ZipEntry(file.getName());
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        // Renaming changes the archive's name, not the entry inside it.
                        String path_get = outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf("."));
                        if (renaming) {

                            renamepath = outZipPath.replace(path_get, rename_string);
                            if (new File(outZipPath).exists()) {

                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = new File(outZipPath);
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));


                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : new File(outZipPath).length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);

                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outZipPath));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("application/zip");
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent shareIntent = Intent.createChooser(share, null);
                        requireActivity().startActivityForResult(shareIntent, 1);
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }
                        }
                        temp_file.clear();
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } else {


                        // Same archive, built from the default PDF instead of a compressed one.
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        Log.e("name", pdf_path);
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            File file = new File(pdf_path);
                            String filename = file.getName();
                            final ZipEntry zipEntry = new ZipEntry(filename);
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        String path_get = outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf("."));
                        if (renaming) {

                            renamepath = outZipPath.replace(path_get, rename_string);
                            if (new File(outZipPath).exists()) {

                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = new File(outZipPath);
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));

                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : new File(outZipPath).length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);

                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outZipPath));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("application/zip");
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent shareIntent = Intent.createChooser(share, null);

                        requireActivity().startActivityForResult(shareIntent, 1);
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    }

                } else if (compressshare && !password_switch.isChecked() && !zip_switch.isChecked()) {


                    // Unlike the other Share branches, this one sits in a catch for every
                    // exception. An empty temp_file or a path outside the FileProvider
                    // therefore leaves the sheet open and shows a short message.
                    try {
                        String pdf_path = temp_file.get(temp_file.size() - 1);
                        Log.e("PATH", pdf_path);

                        if (renaming) {
                            // For example, ".../Report_edited40.pdf" with rename_string "Memo"
                            // becomes ".../Memo.pdf".
                            renamepath = pdf_path.replace(pdf_path.substring(pdf_path.lastIndexOf("/") + 1, pdf_path.lastIndexOf(".")), rename_string);
                            if (new File(pdf_path).exists()) {


                                new File(pdf_path).renameTo(new File(renamepath));

                            }
                        }


                        File final_file;
                        if (renaming) {
                            final_file = new File(renamepath);
                        } else {
                            final_file = new File(pdf_path);
                        }


                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));


                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        // Size of the file actually sent; a missing file gives "0".
                        finalsize = readableFileSize(final_file.length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);

                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(pdf_path));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("application/pdf");
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent shareIntent = Intent.createChooser(share, null);

                        requireActivity().startActivityForResult(shareIntent, 1);
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                                File file = new File(temp_file.get(i));
                                file.delete();


                            }
                        }
                        temp_file.clear();
                        dialog.dismiss();
                        renaming = false;
                        compressshare = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Unable to share this file", Toast.LENGTH_SHORT).show();
                    }

                } else if (password_switch.isChecked() && zip_switch.isChecked()) {

                    // Both switches on: the archive wraps the newest compressed output, or the
                    // default PDF when nothing was compressed.
                    if (compressshare) {
                        String pdf_path = temp_file.get(temp_file.size() - 1);
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            final File file = new File(pdf_path);
                            final ZipEntry zipEntry = new ZipEntry(file.getName());
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        if (renaming) {
                            renamepath = outZipPath.replace(outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf(".")), rename_string);
                            if (new File(outZipPath).exists()) {


                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = new File(outZipPath);
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));

                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : new File(outZipPath).length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);

                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outZipPath));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("application/zip");
                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent shareIntent = Intent.createChooser(share, null);
                        requireActivity().startActivityForResult(shareIntent, 1);
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }


                        }
                        temp_file.clear();
                        dialog.dismiss();
                    } else {
                        String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf";


                        File file = new File(pdf_path);
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            String path = file.getAbsolutePath();
                            File file1 = new File(path);


                            String filename = file1.getName();
                            final ZipEntry zipEntry = new ZipEntry(filename);
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file1.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        String path_get = outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf("."));
                        if (renaming) {

                            renamepath = outZipPath.replace(path_get, rename_string);
                            if (new File(outZipPath).exists()) {

                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        File final_file;
                        if (renaming) {

                            final_file = new File(renamepath);
                        } else {
                            final_file = new File(outZipPath);
                        }
                        String extension = "";
                        if (final_file.exists()) {
                            extension = final_file.getAbsolutePath().substring(final_file.getAbsolutePath().lastIndexOf("."));


                        }
                        finalname = renaming ? rename_string : name;
                        finalcount = "1";
                        finalextension = extension;
                        finalposition = 0;
                        finalsize = readableFileSize(renaming ? new File(renamepath).length() : new File(outZipPath).length());
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);

                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outZipPath));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.setType("application/zip");

                        share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                        Intent shareIntent = Intent.createChooser(share, null);
                        requireActivity().startActivityForResult(shareIntent, 1);

                        dialog.dismiss();
                    }

                    // Reset after either sub-branch.
                    renaming = false;
                    compressshare = false;


                } else {
                    // The rename state is copied into locals because the fields are reset below,
                    // before the task runs; the task renames the built PDF itself.
                    String text = rename_string;
                    boolean rename = renaming;
                    new shareGroupAsPDF(name, "PDF", "", "", "all", true, text, rename).execute();

                    // execute returns before the task has run, so the task takes the PDF's size
                    // once it is written.
                    String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.app_name) + "/" + (!renaming ? name : rename_string) + ".pdf";

                    File file = new File(pdf_path);
                    Log.e("SENDFILE", file.getAbsolutePath());


                    // finalsize is left to the task, which sets it once the PDF exists.
                    finalname = renaming ? rename_string : name;
                    finalcount = "1";
                    finalextension = ".pdf";
                    finalposition = 0;
                    renaming = false;
                    compressshare = false;
                    dialog.dismiss();


                }
            } else {
                // JPG as ZIP: each page image becomes an entry named after its file. A failure on
                // one entry is logged and the loop goes on with the next. Any old archive of the
                // same name is removed first.
                if (zip_switch.isChecked()) {
                    String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                    if (new File(outZipPath).exists()) {

                        new File(outZipPath).delete();

                    }
                    // Pages come from Constant.currentGroupList_new, loaded when the sheet opened.
                    ArrayList<DBModel_New> lst = Constant.currentGroupList_new;
                    List<String> paths = new ArrayList<>();

                    for (DBModel_New k : lst) {
                        paths.add(k.getImgPath());
                    }
                    try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                        for (String filePath : paths) {
                            final File file = new File(filePath);
                            try {
                                final ZipEntry zipEntry = new ZipEntry(file.getName());
                                zipOutputStream.putNextEntry(zipEntry);
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                            try {
                                Files.copy(file.toPath(), zipOutputStream);
                            } catch (IOException e4) {
                                e4.printStackTrace();
                            }
                        }
                    } catch (FileNotFoundException fileNotFound) {
                        fileNotFound.printStackTrace();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                    if (renaming) {
                        renamepath = outZipPath.replace(outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf(".")), rename_string);
                        if (new File(outZipPath).exists()) {


                            new File(outZipPath).renameTo(new File(renamepath));

                        }

                    }
                    finalname = renaming ? rename_string : name;
                    finalcount = "1";
                    // Fixed to ".zip", since the archive's name always ends with it.
                    finalextension = ".zip";
                    finalposition = 0;
                    finalsize = readableFileSize(renaming ? new File(renamepath).length() : new File(outZipPath).length());

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", renaming ? new File(renamepath) : new File(outZipPath));
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setType("application/zip");
                    share.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);

                    Intent shareIntent = Intent.createChooser(share, null);
                    requireActivity().startActivityForResult(shareIntent, 1);

                    dialog.dismiss();

                } else {
                    // JPG without ZIP sends each page as an image. With renaming, each page is
                    // copied into the app's documents folder as rename_string plus its position,
                    // such as "Memo1.jpg" and "Memo2.jpg". The counter also rises for missing
                    // pages, so a missing first page makes "Memo2.jpg" the first file.
                    ArrayList<Uri> paths = new ArrayList<>();
                    size_final = 0;
                    if (renaming) {

                        AtomicInteger count = new AtomicInteger();

                        Constant.currentGroupList_new.forEach(dbmn -> {
                            count.getAndIncrement();

                            File original = new File(dbmn.getImgPath());
                            if (original.exists()) {

                                File renamedfile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), rename_string + count + ".jpg");
                                createTempImage(original, renamedfile);

                                paths.add(BaseActivity.getURIFromFile(renamedfile.getAbsolutePath(), requireActivity()));
                                int temp_size = (int) renamedfile.length();


                                size_final = size_final + temp_size;
                                Log.e("Final", String.valueOf(size_final));

                            }

                        });

                    } else {
                        Constant.currentGroupList_new.forEach(dbmn -> {

                            // Without renaming, the original image files are shared directly and
                            // their sizes added to size_final.
                            paths.add(BaseActivity.getURIFromFile(dbmn.getImgPath(), getActivity()));
                            size_final = size_final + (int) new File(dbmn.getImgPath()).length();
                        });

                    }

                    finalname = renaming ? rename_string : name;
                    // Counts every loaded page, including any skipped as missing.
                    finalcount = String.valueOf(Constant.currentGroupList_new.size());
                    finalextension = ".jpg";
                    finalposition = 0;
                    finalsize = String.valueOf(readableFileSize(size_final));
                    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, paths);
                    intent.putExtra(Intent.EXTRA_SUBJECT, renaming ? rename_string : name);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Intent shareIntent = Intent.createChooser(intent, null);
                    ((MainActivity) requireActivity()).shareCompletedLauncher.launch(shareIntent);

                    dialog.dismiss();
                }
                renaming = false;
                compressshare = false;
            }

        });

        // Internal storage button. It mirrors the Share branches, but stores the result in
        // Finalfile instead of opening a chooser; the password branches leave it locked for the
        // copy. On API 29+ the folder picker is then opened whichever branch ran.
        dialog.findViewById(R.id.relativeInternal).setOnClickListener(v1 -> {
            Extensions.INSTANCE.customEvent("homeshare_bottomsheet_internalstorage_click", false);
            if (pdfshare) {
                if (password_switch.isChecked() && !zip_switch.isChecked()) {

                    if (compressshare) {
                        // The newest compressed output is kept as it is, or renamed.
                        File file = new File(temp_file.get(temp_file.size() - 1));
                        String path_get = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));
                        if (renaming) {


                            renamepath = file.getAbsolutePath().replace(path_get, rename_string);

                            if (file.exists()) {
                                file.renameTo(new File(renamepath));

                            }


                        }
                        // Finalfile is what the picker result copies.
                        Finalfile = renaming ? new File(renamepath) : file;

                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(file.getAbsolutePath())) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    } else {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf");
                        String path_get = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1, file.getAbsolutePath().lastIndexOf("."));

                        if (renaming) {


                            renamepath = file.getAbsolutePath().replace(path_get, rename_string);

                            if (file.exists()) {
                                file.renameTo(new File(renamepath));

                            }


                        }
                        Finalfile = renaming ? new File(renamepath) : file;

                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    }

                } else if (zip_switch.isChecked() && !password_switch.isChecked()) {
                    if (compressshare) {
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String pdf_path = temp_file.get(temp_file.size() - 1);
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            File file = new File(pdf_path);
                            final ZipEntry zipEntry = new ZipEntry(file.getName());
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        String path_get = outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf("."));
                        if (renaming) {

                            renamepath = outZipPath.replace(path_get, rename_string);
                            if (new File(outZipPath).exists()) {

                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }


                        if (renaming) {
                            Finalfile = new File(renamepath);
                        } else {
                            Finalfile = new File(outZipPath);

                        }
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }
                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                        // When password_decrypt is set, decryptfile rewrites the default PDF after
                        // opening it with that password; when it is empty nothing happens.
                        decryptfile(name);
                    } else {

                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        String pdf_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf";
                        Log.e("name", pdf_path);
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            File file = new File(pdf_path);
                            String filename = file.getName();
                            final ZipEntry zipEntry = new ZipEntry(filename);
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                        String path_get = outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf("."));
                        if (renaming) {

                            renamepath = outZipPath.replace(path_get, rename_string);
                            if (new File(outZipPath).exists()) {

                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        if (renaming) {
                            Finalfile = new File(renamepath);
                        } else {
                            Finalfile = new File(outZipPath);

                        }

                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                        decryptfile(name);
                    }


                } else if (compressshare && !temp_file.isEmpty() && !password_switch.isChecked() && !zip_switch.isChecked()) {
                    String pdf_path = temp_file.get(temp_file.size() - 1);
                    Log.e("PATH", pdf_path);

                    if (renaming) {
                        renamepath = pdf_path.replace(pdf_path.substring(pdf_path.lastIndexOf("/") + 1, pdf_path.lastIndexOf(".")), rename_string);
                        if (new File(pdf_path).exists()) {
                            new File(pdf_path).renameTo(new File(renamepath));
                        }
                    }

                    if (renaming) {
                        Finalfile = new File(renamepath);
                    } else {
                        Finalfile = new File(pdf_path);

                    }
                    for (int i = 0; i < temp_file.size(); i++) {
                        if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                            File file = new File(temp_file.get(i));
                            file.delete();


                        }
                    }
                    temp_file.clear();
                    renaming = false;
                    compressshare = false;
                    dialog.dismiss();
                    decryptfile(name);

                } else if (password_switch.isChecked() && zip_switch.isChecked()) {

                    if (compressshare) {

                        String pdf_path = temp_file.get(temp_file.size() - 1);
                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            File file = new File(pdf_path);
                            final ZipEntry zipEntry = new ZipEntry(file.getName());
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }

                        if (renaming) {
                            renamepath = outZipPath.replace(outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf(".")), rename_string);
                            if (new File(outZipPath).exists()) {
                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }

                        if (renaming) {
                            Finalfile = new File(renamepath);
                        } else {
                            Finalfile = new File(outZipPath);
                        }

                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(pdf_path)) {
                                File file1 = new File(temp_file.get(i));
                                file1.delete();


                            }


                        }
                        temp_file.clear();
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();
                    } else {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + name + ".pdf");

                        String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                            String path = file.getAbsolutePath();
                            File file1 = new File(path);


                            String filename = file1.getName();
                            final ZipEntry zipEntry = new ZipEntry(filename);
                            zipOutputStream.putNextEntry(zipEntry);
                            Files.copy(file1.toPath(), zipOutputStream);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }

                        if (renaming) {
                            renamepath = outZipPath.replace(outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf(".")), rename_string);
                            if (new File(outZipPath).exists()) {
                                new File(outZipPath).renameTo(new File(renamepath));

                            }

                        }


                        if (renaming) {
                            Finalfile = new File(renamepath);
                        } else {
                            Finalfile = new File(outZipPath);
                        }
                        renaming = false;
                        compressshare = false;
                        dialog.dismiss();

                    }

                } else {
                    dialog.dismiss();
                    // The task runs with provide_share false, so no chooser opens. Its
                    // onPostExecute sets Finalfile to the built PDF, renamed when asked. The
                    // picker opens below, before the task ends.
                    new shareGroupAsPDF(name, "PDF", "", "", "all", false, rename_string, renaming).execute();
                    renaming = false;
                    compressshare = false;


                }
            } else {
                // JPG as ZIP: the same archive as on the Share path, kept as Finalfile.
                if (zip_switch.isChecked()) {
                    String outZipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name + ".zip";
                    if (new File(outZipPath).exists()) {

                        new File(outZipPath).delete();

                    }
                    ArrayList<DBModel_New> lst = Constant.currentGroupList_new;
                    List<String> paths = new ArrayList<>();

                    for (DBModel_New k : lst) {
                        paths.add(k.getImgPath());
                    }
                    try (ZipOutputStream zipOutputStream1 = new ZipOutputStream(new FileOutputStream(outZipPath))) {
                        for (String filePath : paths) {
                            final File file1 = new File(filePath);
                            try {
                                final ZipEntry zipEntry = new ZipEntry(file1.getName());
                                zipOutputStream1.putNextEntry(zipEntry);
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                            try {
                                Files.copy(file1.toPath(), zipOutputStream1);
                            } catch (IOException e4) {
                                e4.printStackTrace();
                            }
                        }
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                    if (renaming) {
                        renamepath = outZipPath.replace(outZipPath.substring(outZipPath.lastIndexOf("/") + 1, outZipPath.lastIndexOf(".")), rename_string);
                        if (new File(outZipPath).exists()) {


                            new File(outZipPath).renameTo(new File(renamepath));

                        }

                    }


                    if (renaming) {

                        Finalfile = new File(renamepath);
                    } else {
                        Finalfile = new File(outZipPath);
                    }

                } else {


                    ArrayList<DBModel_New> lst1 = Constant.currentGroupList_new;
                    ArrayList<Uri> paths = new ArrayList<>();
                    ArrayList<String> file_path = new ArrayList<>();
                    // A new list, so paths from an earlier batch are dropped; the picker result
                    // copies each entry.
                    Final_paths = new ArrayList<>();
                    if (renaming) {
                        int tempo_count = 0;
                        for (DBModel_New k : lst1) {

                            tempo_count++;
                            File original = new File(k.getImgPath());
                            if (original.exists()) {
                                // Same naming as on the Share path: rename_string, then the page
                                // position, then ".jpg".
                                File renamedfile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), rename_string + tempo_count + ".jpg");

                                createTempImage(original, renamedfile);

                                paths.add(BaseActivity.getURIFromFile(renamedfile.getAbsolutePath(), getActivity()));
                                file_path.add(renamedfile.getAbsolutePath());
                                Final_paths.add(renamedfile.getAbsolutePath());
                                int temp_size = (int) renamedfile.length();


                                size_final = size_final + temp_size;

                                Log.e("Final", String.valueOf(size_final));


                            }
                        }


                    } else {
                        lst1.forEach(dbmn -> {
                            File original = new File(dbmn.getImgPath());

                            paths.add(BaseActivity.getURIFromFile(original.getAbsolutePath(), getActivity()));
                            // Without renaming, the original page files themselves are copied.
                            Final_paths.add(original.getAbsolutePath());
                            int temp_size = (int) original.length();


                            size_final = size_final + temp_size;
                            Log.e("Final", String.valueOf(size_final));

                        });
                    }

                }

                // Every JPG case resets the state here.
                renaming = false;
                compressshare = false;
                dialog.dismiss();
            }


            // Open the system folder picker at the Download directory
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Storage service for the primary volume, whose tree intent carries the initial
                // URI read below. Below API 29 no picker opens, so nothing is copied, even though
                // Finalfile or Final_paths is set.
                StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                StorageVolume volume = sm.getPrimaryStorageVolume();
                Intent intent = volume.createOpenDocumentTreeIntent();
                // The initial URI from createOpenDocumentTreeIntent points at the volume root.
                // Swapping "/root/" for "/document/" and adding "%3ADownload", an encoded
                // ":Download", opens the picker at Download.
                String scheme = ((Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI")).toString();
                Log.d("", "INITIAL_URI scheme: " + scheme);
                String target = scheme.replace("/root/", "/document/") + "%3ADownload";
                Uri uri = Uri.parse(target);

                intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                Log.d("", "uri: " + uri.toString());
                activityResultLauncher.launch(intent);

            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.create();
        dialog.show();

    }

    /**
     * Saves the loaded pages as a PDF named pdfName, with a password when one is given, while a
     * progress dialog shows.
     */
    public class saveGroupAsPDF extends AsyncTask<String, Void, String> {
        private AlertDialog dialog;
        String group_name;
        String inputType;
        String password;
        String pdfName;

        private saveGroupAsPDF(String group_name, String inputType, String password, String pdfName) {
            this.group_name = group_name;
            this.inputType = inputType;
            this.password = password;
            this.pdfName = pdfName;
        }

        public void onPreExecute() {
            super.onPreExecute();
            this.dialog = Constant.showProgressDialog(HomeFragment.this.requireActivity());
        }

        public void onPostExecute(String s) {
            super.onPostExecute(s);
            this.dialog.dismiss();
        }

        public String doInBackground(final String... sUrl) {
            // The pages loaded for the sheet's document, as saveAsPDF below reads them.
            BaseActivity.createPDFOfCurrentGroup(requireActivity(), pdfName, inputType, password, "save");
            return null;
        }
    }

    /**
     * Opens Download/<app_name>/<pdfName>.pdf with password_decrypt, deletes the file and writes
     * it back through saveReader. An empty password does nothing. I/O and document errors are only
     * logged, and the reader is closed when it was opened.
     */
    public void decryptfile(String pdfName) {


        if (!TextUtils.isEmpty(password_decrypt)) {
            PdfReader reader = null;
            try {
                reader = new PdfReader((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf"), password_decrypt.getBytes());

                try {
                    if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf").exists())
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf").delete();
                    saveReader(reader, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf");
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
     * Writes the reader's content to the given path with full compression; closing the stamper
     * writes the file.
     */
    private void saveReader(PdfReader reader, String directory) throws DocumentException, IOException {
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(directory));
        stamper.setFullCompression();
        stamper.close();
    }

    /**
     * Copies rather than moves, so the source stays. The same path on both sides does nothing, and
     * a missing source is only logged. A failure to open the target, such as a missing folder,
     * reaches the caller as IOException.
     */
    private void moveFile(File sourceFile, File destDir) throws IOException {
        Log.e("NEW FILE", sourceFile.getAbsolutePath());
        Log.e("dire", destDir.getAbsolutePath());
        if (sourceFile.getAbsolutePath().equalsIgnoreCase(destDir.getAbsolutePath()))
            return;

        if (sourceFile.exists()) {
            try (InputStream in = new FileInputStream(sourceFile);
                 OutputStream out = new FileOutputStream(destDir)) {

                // Copy the bits from input stream to output stream
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end, which stops the loop; each chunk is at most 1024
                // bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            Log.v("YEAH", "Copy file successful.");
        } else Log.v("YEAH", "Copy file failed. Source file missing.");
    }

    /**
     * Sets the share result fields here and on MainActivity, then opens ShareCompletionActivity.
     * Size and extension come from Filename when it exists; a missing file falls back to
     * size_final and ".jpg", and a null Filename leaves the size null. position must be a valid
     * index into groupList, whose item supplies the preview image.
     */
    public void sharecomplete(BottomSheetDialog bottom_share_dialog_param, String name_Share, String Count_Share, File Filename, int position, String pdfName) {
        String sizeinMb = null;
        String extension = ".jpg";
        if (Filename != null) {
            if (Filename.exists()) {
                sizeinMb = readableFileSize(Filename.length());
                extension = Filename.getAbsolutePath().substring(Filename.getAbsolutePath().lastIndexOf("."));
            } else
                sizeinMb = String.valueOf(readableFileSize(size_final));
        }
        PdfReader reader = null;
        // Same rewrite of the default PDF as decryptfile when a password is set.
        if (!TextUtils.isEmpty(password_decrypt)) {
            try {
                reader = new PdfReader((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf"), password_decrypt.getBytes());

                try {
                    if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf").exists())
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf").delete();
                    saveReader(reader, (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf"));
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


        if (bottom_share_dialog_param != null && bottom_share_dialog_param.isShowing()) {
            bottom_share_dialog_param.dismiss();
        }

        finalname = name_Share;
        finalcount = Count_Share;
        finalextension = extension;
        finalposition = position;
        finalsize = sizeinMb;

        MainActivity.finalname = name_Share;
        MainActivity.finalcount = Count_Share;
        MainActivity.finalextension = extension;
        MainActivity.finalsize = sizeinMb;

        Intent intent = new Intent(requireActivity(), ShareCompletionActivity.class);
        intent.putExtra("name", finalname);
        intent.putExtra("count", finalcount);
        intent.putExtra("size", String.valueOf(finalsize));
        intent.putExtra("type", finalextension);
        intent.putExtra("img", (groupList.get(finalposition)).getFirstImg());
        startActivity(intent);
    }


    /**
     * Copies source to destination through file channels; a missing source writes nothing.
     */
    public void createTempImage(File source, File destination) {
        if (source.exists()) {
            FileChannel src = null;
            try {
                src = new FileInputStream(source).getChannel();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            FileChannel dst = null;
            try {
                dst = new FileOutputStream(destination).getChannel();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // Copies the whole source, starting at position 0 of the target.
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
     * Picks the largest 1024-based unit not above the size, from log10(size)/log10(1024). 500
     * gives 0.90, so 0 and "500 B"; 1536 gives 1.06, so 1 and "1.5 KB"; 5,000,000 gives 2.22, so 2
     * and "4.8 MB". Zero or a negative size gives "0".
     */
    public String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    // The input is taken as a size in KB
    public String size(int size) {
        // Above 1024 the value is shown in MB, so 2048 gives "2.00 MB". At 1024 or below it stays
        // in KB: 1024 gives "1024.00 KB" and 512 gives "512.00 KB".
        double k = size / 1024.0;

        DecimalFormat dec = new DecimalFormat("0.00");

        if (k > 1) {
            return dec.format(k).concat(" MB");
        } else {
            return dec.format(size).concat(" KB");
        }
    }

    /**
     * Password dialog. In "share" mode it writes a protected copy of the newest compressed output
     * through providepassword when compression is active and an output exists; otherwise it
     * rebuilds the group PDF with the password through shareGroupAsPDF, without a chooser. Any
     * other mode saves the group as a protected PDF named folder1.
     */
    public void shareGroupPDFWithPswrd(String folder_name, String folder, String folder1) {
        Dialog dialog = new Dialog(getActivity());

        dialog.setCancelable(false);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.set_pdf_pswrd, null));
        EditText et_enter_pswrd = dialog.findViewById(R.id.et_enter_pswrd);
        EditText et_confirm_pswrd = dialog.findViewById(R.id.et_confirm_pswrd);

        ImageView iv_confirm_pswrd_show = dialog.findViewById(R.id.iv_confirm_pswrd_show);
        ImageView iv_confirm_pswrd_hide = dialog.findViewById(R.id.iv_confirm_pswrd_hide);

        ImageView iv_enter_pswrd_show = dialog.findViewById(R.id.iv_enter_pswrd_show);
        ImageView iv_enter_pswrd_hide = dialog.findViewById(R.id.iv_enter_pswrd_hide);

        // The fields start masked; the eye icons below swap the masking.
        et_enter_pswrd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        et_confirm_pswrd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);


        // Each show or hide swaps the two icons, changes the masking and puts the cursor back at
        // the end.
        iv_enter_pswrd_show.setOnClickListener(view1 -> {

            iv_enter_pswrd_show.setVisibility(View.GONE);
            iv_enter_pswrd_hide.setVisibility(View.VISIBLE);

            et_enter_pswrd.setTransformationMethod(new HideReturnsTransformationMethod());
            et_enter_pswrd.setSelection(et_enter_pswrd.getText().length());


        });
        iv_enter_pswrd_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_enter_pswrd_show.setVisibility(View.VISIBLE);
                iv_enter_pswrd_hide.setVisibility(View.GONE);
                et_enter_pswrd.setTransformationMethod(new PasswordTransformationMethod());
                et_enter_pswrd.setSelection(et_enter_pswrd.getText().length());
            }
        });
        iv_confirm_pswrd_show.setOnClickListener(view12 -> {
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


        dialog.findViewById(R.id.ok).setOnClickListener(view1 -> {
            // Stored on every OK tap, before the checks below.
            password_decrypt = et_enter_pswrd.getText().toString();
            // Both fields must be non-empty and equal; "abc" and "abd" show the mismatch toast.
            if (!et_enter_pswrd.getText().toString().equals("") && !et_confirm_pswrd.getText().toString().equals("")) {
                if (!(et_enter_pswrd.getText().toString().equals(et_confirm_pswrd.getText().toString()))) {
                    Toast.makeText(getActivity(), "Your password & Confirm password do not match.", Toast.LENGTH_LONG).show();
                } else {

                    if (folder.equals("share")) {
                        if (compressshare && temp_file.size() > 0) {
                            String filename = temp_file.get((temp_file.size()) - 1);
                            providepassword(filename, et_enter_pswrd.getText().toString());
                            dialog.dismiss();
                        } else {
                            new shareGroupAsPDF(folder_name, "PDF With Password", et_enter_pswrd.getText().toString(), "", "all", false, "", false).execute();
                            dialog.dismiss();
                        }

                    } else {
                        new saveGroupAsPDF(folder_name, "PDF With Password", et_enter_pswrd.getText().toString(), folder1).execute();
                        dialog.dismiss();
                    }

                }
            } else
                Toast.makeText(getActivity(), "Please Enter Password", Toast.LENGTH_SHORT).show();
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel also turns the share sheet's password switch back off.
                password_switch.setChecked(false);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Switches an EditText between masked and plain text and sets the matching end icon: the
     * visibility icon while the text shows, the crossed eye while it is masked.
     */
    private void togglePasswordVisibility(EditText editText) {
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            // Show password
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.ic_baseline_visibility_24), null);
        } else {
            // Hide password
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.eye_crossed), null);
        }

        editText.setSelection(editText.getText().length());
    }

    /**
     * Renames a document. The name must be non-empty and must not start with a digit, so "3 Docs"
     * is rejected. It is saved trimmed, in the table for the current depth, and the list reloads.
     */
    public void updateGroupName(DBModel_New categoryModel) {
        Dialog dialog = new Dialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.update_group_name, null);
        dialog.setContentView(view);

        EditText edtText = dialog.findViewById(R.id.edtText);
        edtText.setText(categoryModel.getName());
        edtText.setSelection(edtText.length());

        dialog.findViewById(R.id.txtOK).setOnClickListener(view1 -> {
            if (!edtText.getText().toString().equals("") && !Character.isDigit(edtText.getText().toString().charAt(0))) {
                if (MyApplication.clickList.size() > 0)
                    dbHelper.updateFolderName("subTable", edtText.getText().toString().trim(), categoryModel.getId(), categoryModel.getMainId(), categoryModel.getSubId());
                else
                    dbHelper.updateFolderName("mainTable", edtText.getText().toString().trim(), categoryModel.getId(), categoryModel.getMainId(), categoryModel.getSubId());
                dialog.dismiss();
                new setAllGroupAdapter().execute();
            } else
                Toast.makeText(getActivity(), "Please Enter Valid Document Name!", Toast.LENGTH_SHORT).show();
        });
        dialog.findViewById(R.id.txtCancel).setOnClickListener(view1 -> dialog.dismiss());

        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Drawer actions by position 0 to 4: settings, feedback, in-app review, share app and the
     * privacy policy page. Other positions do nothing.
     */
    public void onDrawerItemSelectBottom(int position) {
        if (position == 0) {
            Extensions.INSTANCE.customEvent("drawer_settings_click", false);
            startActivity(new Intent(requireActivity(), SettingsActivity.class));
        } else if (position == 1) {
            Extensions.INSTANCE.customEvent("drawer_feedback_click", false);
            startActivity(new Intent(requireActivity(), FeedbackActivity.class));
        } else if (position == 2) {
            Extensions.INSTANCE.customEvent("drawer_rateus_click", false);
            MainActivity.getInstance().launchInAppReview();
        } else if (position == 3) {
            Extensions.INSTANCE.customEvent("drawer_shareapp_click", false);
            Constant.shareApp(getActivity());
        } else if (position == 4) {
            Extensions.INSTANCE.customEvent("drawer_privacypolicy_click", false);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacypolicy.example/p/policy-page.html")));
        }
    }


    /**
     * Called by PDFUtils when a compression ends. It dismisses the progress dialog, shows the new
     * size in the open sheet and appends the path to temp_file.
     */
    @Override
    public void pdfCompressionEnded(String path, Boolean isSuccess) {
        Log.e("COMPRESSION", path);
        if (mMaterialDialog != null) {
            if (mMaterialDialog.isShowing()) {
                mMaterialDialog.dismiss();
            }
        }

        String readableFileSize = readableFileSize(new File(path).length());
        tx_compess_size.setText("Compress Size:" + readableFileSize);
        temp_file.add(path);
    }

    /**
     * Called when a compression starts. The dialog is kept in mMaterialDialog so
     * pdfCompressionEnded can close it.
     */
    @Override
    public void pdfCompressionStarted() {
        mMaterialDialog = DialogUtils.getInstance().createAnimationDialog(getActivity());
        mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.getCustomView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        mMaterialDialog.show();
    }


    /**
     * On "VIEW_TYPE" from the more-menu sheet the list is rebuilt, and setAllGroupAdapter reads
     * the saved view type again; other values are ignored.
     */
    @Override
    public void onDataPassed(String data) {
        if (data.equals("VIEW_TYPE")) {
            new setAllGroupAdapter().execute();

        }
    }

    /**
     * Checks the level as a number from 1 to 100, then asks PDFUtils to write a copy of filename
     * with "_edited" and the level before the PDF extension; level 40 gives "..._edited40" plus
     * the extension. An out-of-range or non-numeric level shows a snackbar. password_decrypt and
     * isencrypted let PDFUtils open a protected source.
     */
    private void compressPDF(String compresslevel, String filename, boolean isencrypted) {

        try {
            Log.e("Enter here", compresslevel + filename);

            int parseInt = Integer.parseInt(compresslevel);
            if (parseInt > 100 || parseInt <= 0) {
                StringUtils.getInstance().showSnackbar(getActivity(), R.string.invalid_entry);
            } else {
                if (filename != null) {
                    String outputFile = filename.replace(getActivity().getString(R.string.pdf_ext), "_edited" + parseInt + getActivity().getString(R.string.pdf_ext));
                    mPDFUtils.compressPDF(filename, outputFile, parseInt, this, password_decrypt, isencrypted);
                } else {
                    if (temp_file.size() > 1) {
                        for (int i = 0; i < temp_file.size(); i++) {
                            if (!temp_file.get(i).equalsIgnoreCase(compresslevel)) {
                                File file = new File(temp_file.get(i));
                                file.delete();

                            }

                        }

                    }
                    StringUtils.getInstance().showSnackbar(getActivity(), R.string.invalid_entry);
                }
            }
        } catch (final NumberFormatException ne) {
            StringUtils.getInstance().showSnackbar(getActivity(), R.string.invalid_entry);
        }
    }

    // Encrypts the PDF and renames the result back to a name without the "_encrypted" suffix.
    private String providepassword(String path, String password) {
        String finalPath;
        try {
            String encryptedPath = doEncryption(path, password);
            finalPath = encryptedPath.replace("_encrypted", "");
            if (new File(encryptedPath).exists()) {
                new File(encryptedPath).renameTo(new File(finalPath));
                Log.e("FILE", finalPath);
            }
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
            // On failure the result is null.
            finalPath = null;
        }
        return finalPath;
    }

    /**
     * Writes a protected copy of name to a unique path built with the encrypted-file suffix, using
     * the same password as user and owner password, and returns that path.
     */
    private String doEncryption(String name, String password) throws IOException, DocumentException {
        String uniqueFileName = new FileUtils(requireActivity()).getUniqueFileName(
                name.replace(requireActivity().getString(R.string.pdf_ext), requireActivity().getString(R.string.encrypted_file)));
        // Opened through a file URL built from the path.
        PdfReader reader = new PdfReader("file://" + name);
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(uniqueFileName));
        stamper.setEncryption(password.getBytes(), password.getBytes(), 2068, 2);
        stamper.close();
        reader.close();
        return uniqueFileName;
    }

    /**
     * Deletes the compressed outputs still listed. A file that was already sent was removed from
     * the list when it was cleared, so it stays on disk.
     */
    @Override
    public void onDetach() {
        if (temp_file.size() > 0) {
            for (int index = 0; index < temp_file.size(); index++) {
                new File(temp_file.get(index)).delete();
            }
        }
        super.onDetach();
    }

    /**
     * Builds the group's PDF at Download/<app_name>/<group_name>.pdf from the loaded pages, then
     * shares it, optionally renaming it first. onPostExecute builds the path itself.
     */
    private class shareGroupAsPDF extends AsyncTask<String, Void, String> {
        private final String group_name, inputType;
        private final String password;
        private final String mailId;
        /**
         * "gmail" sends to one mail app; any other value opens a general chooser.
         */
        private final String shareType;
        /**
         * Decides both whether the progress dialog shows and whether a chooser opens.
         */
        private final boolean provide_share;
        private AlertDialog dialog;
        public String rename;
        public boolean isrename;


        private shareGroupAsPDF(String group_name, String inputType, String password, String mailId, String shareType, boolean provide_share, String rename, boolean isrename) {
            this.group_name = group_name;
            this.inputType = inputType;
            this.password = password;
            this.mailId = mailId;
            this.shareType = shareType;
            this.provide_share = provide_share;
            this.rename = rename;
            this.isrename = isrename;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog exists only when provide_share is set; the end of onPostExecute checks it
            // for null.
            if (provide_share)
                dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        public void onPostExecute(String file_path) {
            super.onPostExecute(file_path);
            // This is the default location. Finalfile gets the renamed path when isrename is set.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + group_name + ".pdf");
            // Renaming moves, for example, Report.pdf to Memo.pdf in the same folder, and file
            // then points at the new name.
            if (isrename) {
                File newfile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + rename + ".pdf");
                if (file.exists()) {
                    file.renameTo(newfile);
                }
                file = newfile;
            }
            if (provide_share) {
                // The URI uses the final name, renamed or not.
                Uri urL = BaseActivity.getURIFromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + (isrename ? rename : group_name) + ".pdf", getActivity());
                // Every call in this file passes "all", so the mail branch, which returns before
                // Finalfile is set, is not reached from here.
                if (shareType.equals("gmail")) {


                    Intent emailIntent = new Intent();
                    emailIntent.setAction(Intent.ACTION_SEND);
                    emailIntent.setType("application/pdf");

                    emailIntent.putExtra(Intent.EXTRA_STREAM, urL);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, isrename ? rename : group_name);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});

                    // Restricted to one mail package, so the chooser offers only that app.
                    emailIntent.setPackage("com.google.android.gm");
                    emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                    Intent openInChooser = Intent.createChooser(emailIntent, null);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    HomeFragment.this.startActivity(openInChooser);
                    return;
                }
                else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, urL);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, isrename ? rename : group_name);
                    shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Intent openInChooser = Intent.createChooser(shareIntent, null);
                    // The PDF is written now: its size is taken for the share completion, which
                    // request 1 opens.
                    finalsize = readableFileSize(new File(file.getParent(), (isrename ? rename : group_name) + ".pdf").length());
                    // Started through the activity with request 1, whose result opens the share
                    // completion.
                    requireActivity().startActivityForResult(openInChooser, 1);
                }
            }

            // Read by the Internal storage picker result, which copies it when Final_paths is
            // empty.
            Finalfile = file;
            if (dialog != null)
                if (dialog.isShowing())
                    dialog.dismiss();
        }

        @Override
        public String doInBackground(String... strings) {
            // Builds the PDF that onPostExecute shares or keeps, protected when a password is
            // given.
            BaseActivity.createPDFOfCurrentGroup(requireActivity(), group_name, inputType, password, "temp");
            return null;
        }
    }

    /**
     * Reloads the level on screen. doInBackground picks the source table, and onPostExecute builds
     * a fresh layout manager and adapter on every run.
     */
    public class setAllGroupAdapter extends AsyncTaskExecutorService<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadData.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void unused) {
            // The list is replaced by the object the database returns; the adapter keeps the old one
            // until onPostExecute hands it the new list.
            Log.d("TAG", "doInBackground: " + Constant.currentDBModel);
            // Without a current model, load the top-level documents (optionally filtered by tag)
            if (Constant.currentDBModel == null) {
                if (Constant.current_tag.equalsIgnoreCase("ALL DOCS"))
                    groupList = dbHelper.getMainData();
                else
                    groupList = dbHelper.getMainDataByTag(Constant.current_tag);
            } else
                groupList = dbHelper.getSubData(Constant.currentDBModel.getMainId(), Constant.currentDBModel.getSubId());

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.d("TAG", "onPostExecute: " + groupList.size());
            // A non-empty level uses a vertical list for "list" and a two-column grid otherwise. A
            // detached fragment skips the rebuild.
            if (groupList.size() > 0) {
                rv_group.setVisibility(View.VISIBLE);
                ly_empty.setVisibility(View.GONE);
                // The view type is read from PrefManager on every load.
                current_mode = prefManager.getHomeViewType();
                if (isAdded() && getActivity() != null) {
                    if (current_mode.equalsIgnoreCase("list")) {
                        layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
                    } else {
                        layoutManager = new GridLayoutManager(requireActivity(), 2, LinearLayoutManager.VERTICAL, false);
                    }
                    rv_group.setHasFixedSize(true);
                    rv_group.setLayoutManager(layoutManager);
                    // The adapter gets dbHelper and homeFragment so it can act on items.
                    allGroupAdapter = new AllGroupAdapter(requireActivity(), groupList, current_mode, dbHelper, homeFragment);
                    rv_group.setAdapter(allGroupAdapter);
                }
            } else {
                // An empty level only reads the sort order, defaulting to descending date, and
                // shows the empty view.
                selected_sorting = preferences.getString("sortBy", Constant.descending_date);
                rv_group.setVisibility(View.GONE);
                ly_empty.setVisibility(View.VISIBLE);
            }
            // Hidden in both cases.
            loadData.setVisibility(View.GONE);
        }
    }

    /**
     * Exports every page of a document as a JPEG at quality 100 to Download/<app_name>/Images and
     * registers each file with the media scanner. A page that decodes to null is skipped, and the
     * success toast shows at the end in every case.
     */
    private class saveGroupToGallery extends AsyncTask<String, Void, String> {
        private final int docID;
        private final int mainID, subID;
        private AlertDialog dialog;

        private saveGroupToGallery(int docid, int mainid, int subid) {
            this.docID = docid;
            this.mainID = mainid;
            this.subID = subid;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        public String doInBackground(String... strings) {


                Log.d("TAG", "doInBackground: " + docID);
                Log.d("TAG", "doInBackground: " + mainID);
                Log.d("TAG", "doInBackground: " + subID);
                // Pages are looked up by document, main and sub id.
                ArrayList<DBModel_New> grouplist = dbHelper.getDocuments(docID, mainID, subID);

                ArrayList<String> stw = new ArrayList<>();

                for (DBModel_New model : grouplist) {
                    stw.add(model.getImgPath());
                }
                Log.d("TAG", "doInBackground: " + stw.size());

                for (String imagepath : stw) {
                    try {

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoded at full size in ARGB_8888.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap mBitmap;
                    try (FileInputStream imageStream = new FileInputStream(imagepath)) {
                        mBitmap = BitmapFactory.decodeStream(imageStream, null, options);
                    }

                    String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/Images";
                    File folder = new File(folderPath);
                    // The folder is created on the first export.
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    // Named after the current time in milliseconds; an existing file with that
                    // name is deleted first.
                    File image = new File(folder, System.currentTimeMillis() + ".jpg");
                    if (image.exists()) {
                        image.delete();
                    }

                    FileOutputStream outStream = null;
                    if (mBitmap != null) {
                        outStream = new FileOutputStream(image);

                        // The compress result is only logged.
                        Log.d("TAG", "doInBackground: -- " + mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream));
                        outStream.flush();
                        outStream.close();
                        // Scanned so gallery apps can list the new image.
                        MediaScannerConnection.scanFile(getActivity(), new String[]{image.getPath()}, new String[]{"image/jpeg"}, null);
                    }
                    } catch (IOException e) {
                        // A page that cannot be read or written is logged and skipped, and the
                        // loop goes on with the next page.
                        e.printStackTrace();
                    }
                }


            return null;
        }

        @Override
        public void onPostExecute(String file_path) {
            super.onPostExecute(file_path);
            dialog.dismiss();
            Toast.makeText(getActivity(), "Save Successfully", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Decodes every loaded page and builds the PDF named pdfName in "save" mode, plain for "PDF"
     * and protected otherwise. It then prints Download/<app_name>/<pdfName>.pdf.
     */
    private class saveAsPDFPrint extends AsyncTask<String, Void, String> {
        String inputType;
        String password;
        String pdfName;
        AlertDialog dialog;

        private saveAsPDFPrint(String inputType, String password, String id) {
            this.inputType = inputType;
            this.password = password;
            this.pdfName = id;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        public String doInBackground(String... strings) {
            ArrayList<Bitmap> list = new ArrayList<>();
            Log.d("TAG", "doInBackground: " + Constant.currentGroupList_new.size());
            Constant.currentGroupList_new.forEach(
                    dbModel_new -> {
                        Log.d("TAG", "doInBackground: " + dbModel_new.getImgPath());
                        File imgFile = new File(dbModel_new.getImgPath());

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // decodeFile returns null for a file it cannot read, and that null is
                        // added to the list too.
                        list.add(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options));
                    }
            );
            if (inputType.equals("PDF")) {
                Log.d("TAG", "doInBackground: " + list.size());
                // Both calls in this file pass "PDF".
                BaseActivity.createPDFfromBitmap(requireActivity(), pdfName, list, "save");
            } else
                BaseActivity.createProtectedPDFfromBitmap(requireActivity(), pdfName, list, password, "save");

            return null;
        }

        @Override
        public void onPostExecute(String file_path) {
            super.onPostExecute(file_path);

            dialog.dismiss();
            FileUtils fileUtils = new FileUtils(requireActivity());
            Log.d("TAG", "showMoreOption: ELSE" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf");
            fileUtils.printFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + requireActivity().getResources().getString(R.string.app_name) + "/" + pdfName + ".pdf"));

        }

    }

    /**
     * Same build as saveAsPDFPrint; afterwards the plain variant opens the share sheet.
     */
    private class saveAsPDF extends AsyncTask<String, Void, String> {
        String inputType;
        String password;
        String pdfName;
        AlertDialog dialog;

        /**
         * The third argument is the document name. It becomes the PDF name, which shareGroup then
         * uses to find the file.
         */
        private saveAsPDF(String inputType, String password, String id) {
            this.inputType = inputType;
            this.password = password;
            this.pdfName = id;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = Constant.showProgressDialog(requireActivity());
        }

        @Override
        public String doInBackground(String... strings) {
            ArrayList<Bitmap> list = new ArrayList<>();
            Constant.currentGroupList_new.forEach(
                    dbModel_new -> {
                        File imgFile = new File(dbModel_new.getImgPath());

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        list.add(BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options));
                    }
            );
            if (inputType.equals("PDF")) {
                BaseActivity.createPDFfromBitmap(requireActivity(), pdfName, list, "save");
            } else
                BaseActivity.createProtectedPDFfromBitmap(requireActivity(), pdfName, list, password, "save");

            return null;
        }

        @Override
        public void onPostExecute(String file_path) {
            super.onPostExecute(file_path);

            dialog.dismiss();
            // Only the plain variant continues to sharing, using the loaded page count and the
            // finalposition field set elsewhere.
            if (inputType.equals("PDF")) {
                shareGroup(Constant.currentDBModel, pdfName, Constant.currentGroupList_new.size() + " File", finalposition);
            }

        }
    }

    /**
     * Loads a document's pages for its more sheet. The sheet opens only after the load, so its
     * actions see the pages.
     */
    private class getAllImagesFromDocument extends AsyncTask<Void, Void, Void> {

        int position;
        DBModel_New dbModel;
        private AlertDialog dialog;
        String name;
        String date;
        String fileNum;

        public getAllImagesFromDocument(int position, DBModel_New dbModel, String name, String date, String fileNum) {
            this.position = position;
            this.dbModel = dbModel;
            this.name = name;
            this.date = date;
            this.fileNum = fileNum;
            Log.d("TAG", "getAllImagesFromDocument: " + dbModel.getId());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The static list is cleared first, then replaced by a new list from the database.
            Constant.currentGroupList_new.clear();
            Log.d("TAG", "doInBackground: " + dbModel.getDocId());
            Log.d("TAG", "doInBackground: " + dbModel.getMainId());
            Log.d("TAG", "doInBackground: " + dbModel.getSubId());
            Log.d("TAG", "doInBackground: " + MyApplication.clickList.size());

            if (MyApplication.clickList.size() > 0) {
                Constant.currentGroupList_new = dbHelper.getDocuments(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());
            } else {
                Constant.currentGroupList_new = dbHelper.getDocuments(dbModel.getId(), dbModel.getMainId(), dbModel.getSubId());

            }
            Log.d("TAG", "doInBackground: " + Constant.currentGroupList_new.size());

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread once the load is done.
            showMoreOption(position, dbModel, name, date, fileNum);
        }
    }
}
