package doc.scanner.documentscannerapp.pdfscanner.free.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.customview.AdsHelper;
import com.example.customview.AdsParameters;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.makeramen.roundedimageview.RoundedImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.BackupActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.BaseActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FeedbackActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.AllGroupAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.DrawerItem2Adapter;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.DrawerItemAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DrawerModel;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.RotationRatingBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener, OnPDFCompressedInterface, OnDataPassListener {

    /**
     * This request code is passed to the Play update flow to identify its result.
     */
    private static final int MY_REQUEST_CODE = 42;
    public static HomeFragment homeFragment ;
    /**
     * These lists are static, so their contents are shared by every instance and survive fragment
     * recreation.
     */
    public static ArrayList<Bitmap> originalList = new ArrayList<>();
    public static ArrayList<Bitmap> cropList = new ArrayList<>();
    public static String tags="";
    private static SharedPreferences pref;
    protected ImageView moreMenu;
    /**
     * This is static and shared across dialogs, which is why showRateUsDialog resets it.
     */
    private static float rating_count=0f;
    protected AllGroupAdapter allGroupAdapter;
    protected ImageView imgCreateFolder;
    protected DrawerItemAdapter drawerItemAdapter;
    protected DrawerItem2Adapter drawerItemAdapter2;
    protected LinearLayoutManager layoutManager;
    protected ImageView iv_close_drawer;
    protected ImageView iv_group_camera;
    protected ImageView iv_group_gallery;
    final Handler handler = new Handler();
    public Context context;
    protected String current_mode;
    AppCompatButton try_now;
    Switch      password_switch;
    RelativeLayout relativePassword;
    ImageView share_pass;
    AlertDialog dialogPermission;
    String UserSelectedPath;
    String rename_string;
    String renamepath = null;
    File Finalfile;
    AdsParameters adsParameters;
    LinearLayout tooltoplayout;
    public SharedPreferences preferences;
    TextView tx_compess_size;
    private View view;
    private Toolbar mToolBar;
    private TextView txtSubTitle;
    public LinearLayout ly_empty;
    private PDFUtils mPDFUtils;
    ArrayList<String> Final_paths = new ArrayList<>();
    private final ArrayList<DrawerModel> drawerList = new ArrayList<>();
    private final ArrayList<DrawerModel> drawerList1 = new ArrayList<>();
    public DBHelper_New dbHelper;
    public RecyclerView rv_group;
    public ArrayList<DBModel_New> groupList = new ArrayList<>();
    public ArrayList<String> tabList = new ArrayList<>();
    private PrefManager prefManager;
    public boolean pdfshare = true;
    public boolean compressshare = false;
    private final ArrayList<String> temp_file = new ArrayList<>();
    public boolean subscription_on = false;
    public String password_decrypt;
    public ProgressBar loadData;
    protected String selected_sorting;
    public String current_group;
    private TabLayout tag_tabs;
    /**
     * This is final and always false.
     */
    private final boolean isAllClear = false;
    /**
     * This is the same separator that the breadcrumb code appends between folder names.
     */
    private final String separator = " > ";
    BottomSheetDialog bottomSheetExitDialog;
    private HorizontalScrollView textScrolll;
    private ConstraintLayout constraint_hint_new_folder;
    private ConstraintLayout constraint_hint_camera_gallery;
    private ImageView hint_iv_group_gallery;
    private ImageView hint_iv_group_camera;
    private ImageView hint_imgCreateFolder;
    private final ActivityResultLauncher<Intent> googleAuthLauncher;
    private LinearLayout linearSignIn;
    private ImageView tvPro;
    private TextView txtEmail;
    /**
     * Back handling depends on how deep the user is in folders. An empty clickList means the root
     * list is showing. Size 1 means one folder is open and back returns to root. Anything larger
     * means back pops one level to the parent folder.
     */
    private TextView txtName;    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            if (MyApplication.clickList.isEmpty()) {
                // The rate dialog is shown on every back press at root until "RATEUS" is stored.
                // Close, Later and a rating of 3 or less store it, but a rating of 4 or more does
                // not.
                if(!PrefUtils.INSTANCE.getBoolean(requireActivity(),"RATEUS")){
                    showRateUsDialog();

                }else {
                    Constant.currentDBModel = null;
                    Log.d("TAG", "handleOnBackPressed: ");
                    if (adsParameters.getExitDialogStaus()) {
                        showBottomSheetDialog();
                    } else {
                        // finishAffinity closes this task's activities, and System.exit then ends
                        // the process as well.
                        requireActivity().finishAffinity();
                        System.exit(0);
                    }
                }
            } else if (MyApplication.clickList.size() == 1) {

                // The reset to the root list runs inside onShow. The folder state only changes
                // when that callback is invoked.
                Extensions.INSTANCE.showOnceInterstitialAd(requireActivity(), new Extensions.AdsCallBack() {
                    @Override
                    public void onShow() {
                        Constant.currentDBModel = null;
                        MyApplication.clickList.clear();
                        tag_tabs.setVisibility(View.GONE);
                        txtSubTitle.setVisibility(View.GONE);
                        new setAllGroupAdapter().execute();

                    }
                });

            } else {
                int lastIndex = MyApplication.clickList.size() - 1;
                // The parent has to be read before the last entry is removed. With size 3,
                // lastIndex is 2, the current model becomes entry 1, and entry 2 is then removed,
                // leaving size 2.
                Constant.currentDBModel = MyApplication.clickList.get(lastIndex - 1);
                MyApplication.clickList.remove(lastIndex);

                // Build the breadcrumb path, highlighting the current folder
                StringBuilder pathBuilder = new StringBuilder("Home > ");
                // Every name is followed by " > ", and only the last remaining entry is coloured.
                // For entries [A, B] this gives "Home > A > <font color='#1878F3'>B</font> > ".
                int size = MyApplication.clickList.size();
                for (int i = 0; i < size; i++) {
                    DBModel_New models = MyApplication.clickList.get(i);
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
                // The scroll is posted so it runs after the new text has been laid out. Otherwise
                // the scroll width would still reflect the old path.
                textScrolll.post(() -> textScrolll.fullScroll(HorizontalScrollView.FOCUS_RIGHT));

                new setAllGroupAdapter().execute();
            }
        }
    };
    private final ActivityResultLauncher<Intent> backupActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                  // An empty stored email is treated as signed out, and the header falls back to
                  // the sign-in prompt.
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
        // These launchers are registered in field and instance initialisers because a fragment
        // must call registerForActivityResult before it reaches the CREATED state.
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
                                // Each value is written with its own editor and apply call. The
                                // three keys are not committed as one unit.
                                pref.edit().putString(Constant.KEY_GOOGLE_NAME,name).apply();

                                pref.edit().putString(Constant.KEY_GOOGLE_EMAIL,email).apply();

                                pref.edit().putString(Constant.KEY_GOOGLE_PHOTO, String.valueOf(photoUrl)).apply();
                                // A successful sign-in goes straight to backup. The backup result
                                // handler refreshes the header and the list.
                                backupActivityResultLauncher.launch(new Intent(requireActivity(), BackupActivity.class));

                            }
                        });

                    }
                });
    }
    private LottieAnimationView lottie_ads;
    boolean renaming = false;
    int size_final = 0;
    public Boolean needDialog=true;
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
              if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // The folder is taken as the text after the last ':' in the picked URI's path and
                // resolved under /storage/emulated/0. For example, "/tree/primary:Docs/Scans"
                // gives "Docs/Scans".
                UserSelectedPath = data.getData().getPath();
                int i = UserSelectedPath.lastIndexOf(":");
                UserSelectedPath = UserSelectedPath.substring(i + 1);
                // An empty Final_paths means a single-file move of Finalfile. Otherwise every
                // listed path is moved, and each keeps its own file name.
                if (Final_paths.isEmpty()) {
                    try {
                        moveFile(Finalfile, new File("/storage/emulated/0/" + UserSelectedPath + "/" + Finalfile.getAbsolutePath().substring(Finalfile.getAbsolutePath().lastIndexOf("/") + 1)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    for (int l = 0; l < Final_paths.size(); l++) {
                        // A failed move is only logged, and the loop continues with the remaining
                        // files.
                        try {
                            moveFile(new File(Final_paths.get(l)), new File("/storage/emulated/0/" + UserSelectedPath + "/" + Final_paths.get(l).substring(Final_paths.get(l).lastIndexOf("/") + 1)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The list is cleared whether or not the moves succeeded, so the next pick starts
                // empty.
                Final_paths.clear();

              }
            });
    private MaterialDialog mMaterialDialog;
    public void showRateUsDialog() {
        // This is reset on each show because the field is static. Without it, a rating from an
        // earlier dialog would carry over.
        rating_count = 0;
        final Dialog dialog = new Dialog(requireActivity());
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
            adsParameters.setTemprate(true);
            dialog.dismiss();
        });
        btn_rate.setOnClickListener(view -> {
            // A rating of 4 or more opens the in-app review. A rating above 0 and at most 3 opens
            // feedback. A rating of 0, meaning none was picked, and any value strictly between 3
            // and 4 only shows a toast.
            if (rating_count >= 4.0f) {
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

        // The dialog is shown only while the activity is alive. Showing a dialog on a finishing or
        // destroyed activity fails with a bad window token.
        if (!requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
            dialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The update manager is recreated and the update check runs on every onStart, not only on
        // first launch.
        appUpdateManager = AppUpdateManagerFactory.create(requireActivity());
        checkForAppUpdate();
        setTab();
    }


    public void setData() {
        new setAllGroupAdapter().execute();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The context is kept from onAttach so code can reach it outside the view lifecycle.
        this.context = context;
        super.onAttach(context);
    }


    @SuppressLint("DefaultLocale")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

        // The camera click fires once for the "startscan" entry. comeeFrom is then set to the
        // string "null", which no longer matches, so the click is not repeated.
        if (MainActivity.comeeFrom != null && MainActivity.comeeFrom.equals("startscan")) {
            iv_group_camera.callOnClick();
            MainActivity.comeeFrom = "null";
        }

        // The sheet is always created, but its content is only loaded when the exit dialog flag is
        // on. The same flag decides whether back at root shows the sheet or exits directly.
        bottomSheetExitDialog = new BottomSheetDialog(requireActivity());
        if (adsParameters.getExitDialogStaus()) {
            loadBottomSheetDialog();

        }
        return view;
    }

    private void checkForAppUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Only UPDATE_AVAILABLE starts the flow, and it uses the IMMEDIATE type. A failed info
            // lookup is ignored, so startup is not affected.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startAppUpdateFlow(appUpdateInfo);
            }
        }).addOnFailureListener(e -> {
        });
    }

    private void startAppUpdateFlow(AppUpdateInfo appUpdateInfo) {
        // A failure to send the update intent is ignored, and the app continues without updating.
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
                // The first-time flag is cleared on exit, so later launches request the regular
                // native unit instead of the first-time one.
                adsParameters.setFirstTimeApp(false);
                requireActivity().finishAffinity();
                System.exit(0);
            }
        });

        if(adsParameters.getCallfrom().equals("SALES1")) {
            Extensions.INSTANCE.customEvent("sales1_native_created",true);
        }
        // The first callback runs when the ad fails and hides both the template and the shimmer.
        // The second runs when it is shown and swaps the shimmer for the template.
        // bottomsheetAdsLoaded records which one happened last.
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
        bottomSheetExitDialog.setContentView(sheetView);

    }
}
