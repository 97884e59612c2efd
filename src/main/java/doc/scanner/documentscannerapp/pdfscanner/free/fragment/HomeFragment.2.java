package doc.scanner.documentscannerapp.pdfscanner.free.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.example.customview.AdsHelper;
import com.example.customview.AdsParameters;
import com.example.customview.AppOpenManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.BaseActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.IntroOneActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ManageTagActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ProActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.AllGroupAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.AppUpdateAlertDialog;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.IntroUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

/**
 * Home screen: a list of DBModel_New groups, first-run hints, permission prompts and name
 * filtering. All its buttons share the onClick below, which dispatches on view id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, OnPDFCompressedInterface, OnDataPassListener {
    /**
     * Set to this in init, so it holds the most recently initialised instance. It stays null until
     * init runs.
     */
    public static HomeFragment homeFragment;
    public ProgressBar loadData;
    public LinearLayout ly_empty;
    private PDFUtils mPDFUtils;


    private View view;
    private BaseActivity baseActivity;
    public SharedPreferences preferences;

    private TextView txtName, txtEmail, txtSubTitle;
    private RoundedImageView imgThumbnail;
    private Toolbar mToolBar;

    protected ImageView imgCreateFolder, moreMenu,  iv_group_camera, iv_group_gallery;
    private ImageView tvPro;

    public RecyclerView rv_group;
    protected AllGroupAdapter allGroupAdapter;

    /**
     * Full, unfiltered list. filter reads from it and passes only a subset to the adapter, so this
     * list is never narrowed.
     */
    public ArrayList<DBModel_New> groupList = new ArrayList<>();

    private TabLayout tag_tabs;

    AdsParameters adsParameters;
    private HorizontalScrollView textScrolll;
    private LottieAnimationView lottie_ads;

    private ConstraintLayout constraint_hint_camera_gallery, constraint_hint_new_folder;
    private ImageView hint_iv_group_camera, hint_iv_group_gallery, hint_imgCreateFolder;

    BottomSheetDialog bottomSheetExitDialog;
    /**
     * Boxed Boolean that showBottomSheetDialog unboxes. It must be assigned before that call, or
     * unboxing null throws NullPointerException.
     */
    Boolean bottomsheetAdsLoaded;
    private final OnBackPressedCallback onBackPressedCallback;
    private final ActivityResultLauncher<Intent> googleAuthLauncher;
    public Boolean needDialog;


    /**
     * Requires view to be inflated already, because every lookup below goes through it.
     */
    private void init() {
        // Registered without a lifecycle owner, so it stays active until it is removed explicitly.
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
        // The tabs are hidden, but the selection listener below still fires when a tab is selected
        // from code.
        tag_tabs.setVisibility(View.GONE);
        txtSubTitle = view.findViewById(R.id.txtSubTitle);
        textScrolll = view.findViewById(R.id.textScrolll);

        rv_group = view.findViewById(R.id.rv_group);
        ly_empty = view.findViewById(R.id.ly_empty);
        loadData = view.findViewById(R.id.load_data);

        setFastScrollbar(rv_group);

        adsParameters = new AdsParameters(requireActivity());
        // Read once here. Later changes to the stored flag are not seen until init runs again.
        needDialog = adsParameters.getFirstTimeDialog();

        iv_group_gallery = view.findViewById(R.id.iv_group_gallery);
        iv_group_camera = view.findViewById(R.id.iv_group_camera);



        baseActivity = new BaseActivity();
        preferences = requireActivity().getSharedPreferences("mypref", 0);

        homeFragment = this;
        moreMenu.setOnClickListener(this);
        imgCreateFolder.setOnClickListener(this);
        iv_group_camera.setOnClickListener(this);
        iv_group_gallery.setOnClickListener(this);
        mToolBar = view.findViewById(R.id.mToolBar);
        lottie_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before leaving the app, so the flag is already in place when the app
                // resumes.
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

        constraint_hint_camera_gallery.setOnClickListener(this);
        constraint_hint_new_folder.setOnClickListener(this);
        hint_iv_group_camera.setOnClickListener(this);
        hint_iv_group_gallery.setOnClickListener(this);
        hint_imgCreateFolder.setOnClickListener(this);

        tvPro.setOnClickListener(this);

        tag_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection can fire after the fragment is detached. requireActivity would then
                // throw IllegalStateException.
                if (!isAdded() || getActivity() == null)
                    return;



                Constant.current_tab = tab;
                // Stored in shared Constant state. A tab with null text would throw here.
                Constant.current_tag = tab.getText().toString();
                // The "add tag" tab opens tag management instead of reloading the list.
                if (Constant.current_tag.equalsIgnoreCase(requireActivity().getString(R.string.addtag))) {
                    requireActivity().startActivity(new Intent(requireActivity(), ManageTagActivity.class));

                } else {
                    // The first selection after the intro only clears the flag. Later selections
                    // reload the list.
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
        // Must stay after adsParameters is assigned, because showUpdate reads it.
        showUpdate();
    }

    /**
     * Runs only when a forced update is flagged, 1000 ms later on this thread's looper.
     * requireContext throws if the fragment is detached by then.
     */
    public void showUpdate() {
        if (adsParameters.getForceUpdate()) {
            new Handler().postDelayed(() -> new AppUpdateAlertDialog(adsParameters, requireContext()).showUpdateDialog(), 1000L);

        }
    }

    /**
     * Non-cancelable, so the user must tap cancel or allow. Every outcome applies the same hint
     * rule: show the camera hint if isHomeCamera, else the folder hint if isHomeFolder, else
     * neither.
     */
    private void showRationalNotificationDialog() {
        final Dialog dialog = new Dialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_notification_rational_layout);

        // requireNonNull throws if the dialog has no window.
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
            // Called before the system permission prompt opens. That prompt pauses the activity
            // and resumes it when it closes.
            AppOpenManager.getInstance().disableAdResumeByClickAction();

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

        // show can throw if the activity is finishing. The failure is swallowed and no dialog
        // appears.
        try {
            dialog.show();
        } catch (Exception ignore) {
        }
    }

    /**
     * Grant does nothing, denial shows the custom rationale dialog, and a rationale request
     * continues straight to the system prompt.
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
     * Shows the exit sheet only when its ad has loaded. Otherwise it closes every activity in the
     * task and ends the process.
     */
    private void showBottomSheetDialog() {

        if (bottomsheetAdsLoaded){
            bottomSheetExitDialog.show();
        }else {
            requireActivity().finishAffinity();
            System.exit(0);
        }


    }

    private void setFastScrollbar(ViewGroup recyclerView) {
        FastScrollerBuilder builder = new FastScrollerBuilder(recyclerView);
        builder.setThumbDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_scrollbar));
        // Padding is applied on the right edge only.
        builder.setPadding(0, 0, 8, 0);
        builder.useMd2Style();
        builder.build();
    }

    /**
     * requireActivity is called on the new thread and throws if the fragment is detached by then.
     * The posted block itself runs on the UI thread.
     */
    private void setTab() {
        Log.d("TAG", "setTab: METHOD IS CALLL");
        new Thread(() -> requireActivity().runOnUiThread(() -> {

            String tab = "ALL DOCS," + preferences.getString(Constant.KEY_TAG_LIST, Constant.DEFAULT_TAG_LIST);


            // An empty current tag is given a default before the list reloads.
            if (Constant.current_tag.isEmpty()) {
                Constant.current_tag = "All DOCS";
            }

            new setAllGroupAdapter().execute();

        })).start();
    }

    /**
     * Case-insensitive substring match on the name, for example "inv" matches "Invoice". An empty
     * str matches every item. A null str or null item name throws. allGroupAdapter must be set
     * before this call.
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

    private boolean checkNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so this counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || requireActivity().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == (PackageManager.PERMISSION_GRANTED);
    }

    private void googleAuth() {
        // Asks for a server auth code for the configured client id, plus profile, email and
        // drive.file scopes.
        GoogleSignInOptions mGoogleSignInOption = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.google_client_id))
                .requestProfile()
                .requestEmail()
                .requestScopes(new Scope(Scopes.PROFILE), new Scope(Scopes.DRIVE_FILE))
                .build();
        // The client is kept in shared Constant state. The sign-in result arrives through
        // googleAuthLauncher.
        Constant.mGoogleApiClient = GoogleSignIn.getClient(requireActivity(), mGoogleSignInOption);
        googleAuthLauncher.launch(Constant.mGoogleApiClient.getSignInIntent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // Hints run in order: the camera/gallery hint first, then the new-folder hint.
            case R.id.constraint_hint_camera_gallery:
                IntroUtils.setHomeCamera(requireActivity());
                constraint_hint_camera_gallery.setVisibility(View.GONE);
                constraint_hint_new_folder.setVisibility(View.VISIBLE);
                break;

            case R.id.constraint_hint_new_folder:

                // The folder hint is the last one, so both hints are hidden afterwards.
                IntroUtils.setHomeFolder(requireActivity());
                constraint_hint_camera_gallery.setVisibility(View.GONE);
                constraint_hint_new_folder.setVisibility(View.GONE);
                ((MainActivity) getActivity()).startServiceWithMediaStore();
                break;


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
                // Request code 2 means camera and 1 means gallery. The request goes through the
                // activity, so the result reaches the activity's onRequestPermissionsResult, not
                // this fragment's.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and above use READ_MEDIA_IMAGES. Older versions use the storage
                    // permissions.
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
                // Clears any previous selection before a new capture starts.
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
                CustomBottomSheetDialogFragment customBottomSheetDialogFragment = new CustomBottomSheetDialogFragment();
                // Lets the sheet pass results back through OnDataPassListener.
                customBottomSheetDialogFragment.setOnDataPassListener(this);
                customBottomSheetDialogFragment.show(requireActivity().getSupportFragmentManager(), customBottomSheetDialogFragment.getTag());
                break;

            case R.id.tvPro:

                startActivity(new Intent(requireContext(), ProActivity.class));
                break;

        }
    }
}
