/*
 * Hosts the app's main screen: three tab fragments share one container and the bottom navigation
 * switches between them by hiding and showing, while loadFragment stacks extra screens over the
 * current tab. The constructor creates the fragments and registers the result launchers. onCreate
 * then runs init, which adds the fragments and builds the chain from database to MediaStore
 * mediator to repository to the view model the fragments read. Camera and gallery permission
 * results are handled by request codes 1 to 4. Picked gallery images are decoded in the background
 * into the shared Constant lists before the crop screen opens. Every activity result is passed on
 * to each attached fragment.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dallario.gallerypicker.PickerMainActivity;
import com.dallario.gallerypicker.models.MediaItemObj;
import com.example.customview.AdsHelper;
import com.example.customview.AdsParameters;
import com.example.customview.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;

import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.db.AppDatabase;
import doc.scanner.documentscannerapp.pdfscanner.free.db.FileRepository;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.FileListFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.HomeFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.PdfFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.mediator.MediaStoreRepo;
import doc.scanner.documentscannerapp.pdfscanner.free.mediator.MediaStoreRoomMediator;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtilsManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.IntroUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.LoadingDialog;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModel;
import doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModelFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in the constructor and added hidden under tag "3" by setUpBottomNavigation; shown
     * when the PDF tools tab is selected.
     */
    public Fragment fragment_pdf;
    /**
     * A new dialog is made for each accepted gallery result and dismissed 2000 ms after the crop
     * screen is started.
     */
    public LoadingDialog loadingDialog;
    /**
     * Registered in the constructor; fragments start share intents through launcherShareActivity
     * so the result returns here.
     */
    public ActivityResultLauncher<Intent> shareCompletedLauncher;
    FrameLayout frameLayout;
    View adBoarder,adBoarder1;
    ShimmerFrameLayout shimmerlayout;
    /**
     * Static, so it holds the navigation view of whichever instance last ran init.
     */
    public static BottomNavigationView bottomnavigation;
    /**
     * Built in init through the factory, so it is null until onCreate has run.
     */
    public FileViewModel viewModel;
    Fragment fragment_home, fragment_file;
    FragmentManager fm;
    /**
     * The tab fragment now on screen; each tab switch and each loadFragment call hides it first,
     * so it must always name one of the three tab fragments.
     */
    public Fragment active;
    private FileViewModelFactory factory;
    private FileRepository repository;
    /**
     * Set in onCreate and returned by getInstance.
     */
    private static MainActivity instance;
    /**
     * Set in onPause and read once in onResume, which shows the active tab again and clears it.
     */
    private boolean fragBG = false;
    public static String finalname, finalsize, finalcount, finalextension;
    /**
     * Request code for the notification settings screen; its result reaches the fragments through
     * onActivityResult.
     */
    private final int NOTIFICATION_PERMISSION_CODE = 203;
    /**
     * Replaced in onCreate by the "fromCaller" extra, which is null when the extra is absent, so
     * the "null" string only holds before the first onCreate.
     */
    public static String comeeFrom ="null";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Turns on app-open ads on resume before the manager is given an ad unit id below.
        AppOpenManager.getInstance().enableAppResume();
        instance = this;
        adsParameters = new AdsParameters(this);

        String appOpenId = "";
        // The first-time flag picks one of two app-open unit ids; the same flag picks the banner
        // id in loadBanner.
        if (adsParameters.getFirstTimeApp()) {
            appOpenId = "YOUR_FIRST_TIME_APP_OPEN_AD_UNIT_ID";
        } else {
            appOpenId = "YOUR_APP_OPEN_AD_UNIT_ID";
        }

        AppOpenManager.getInstance().init(MyApplication.instance, appOpenId);
        // get isFrom data
        comeeFrom = getIntent().getStringExtra("fromCaller");
        // Runs first because it sets ac, the views and the view model that the later steps and the
        // fragments use.
        init(savedInstanceState);
        getData();
        inAppEvent();

        // Cleared only after init has already chosen the banner id, so the whole first launch uses
        // the first-time ids.
        if (adsParameters.getFirstTimeAppLang())
            adsParameters.setFirstTimeApp(false);

        // The token fetch only logs success or failure; no token value is kept by this class.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // The registration token itself is not written to the log
                        Log.d("FCM", "FCM registration token fetched");
                    }
                });
    }

    /**
     * Returns the activity stored by onCreate; before any onCreate it builds one directly through
     * the constructor.
     */
    public static MainActivity getInstance() {
        if (instance == null) {
            return instance = new MainActivity();
        } else
            return instance;
    }

    /**
     * Fragments call this so the share chooser's result comes back through the launcher registered
     * in the constructor.
     */
    public void launcherShareActivity(Intent shareIntent){
        shareCompletedLauncher.launch(shareIntent);
    }
    /**
     * Static and set in onCreate; loadBanner reads it, so it must be assigned before init runs.
     */
    static AdsParameters adsParameters;
    /**
     * Set in init and used as the context for permission requests, intents and dialogs.
     */
    private Activity ac;
    public static Activity ac_finish;

    public MainActivity() {

        // The three tab fragments are built here so the fields are never null when init adds them
        // or a tab is switched.
        fragment_home = new HomeFragment();
        fragment_file = new FileListFragment();
        fragment_pdf = new PdfFragment();
        fm = getSupportFragmentManager();
        // Starts as home to match setUpBottomNavigation, which leaves only the home fragment
        // visible.
        active = fragment_home;

        // Launchers must be registered before the activity reaches STARTED, so this is done in the
        // constructor. Registering later throws an IllegalStateException. The result goes to the
        // fragments as the share chooser's request 1, which opens the share completion.
        shareCompletedLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Log.e("LLL_Result : ", "MainActivity "+result.getResultCode());
                        // Sends the result to onActivityResult with request code 1, which passes
                        // it to every fragment.
                        MainActivity.this.onActivityResult(1, result.getResultCode(), result.getData());
                    }
                });

    }

    public static boolean currentSession = true;
    private AppDatabase fileDatabase;

    private void init(Bundle savedInstanceState) {

        ac = this;
        ac_finish = this;
        new AdsHelper();

        Log.d("TAG", "init");

        // Adds the three tab fragments before the navigation listener is set, because tab
        // switching only hides and shows fragments already added.
        setUpBottomNavigation();
        bottomnavigation = findViewById(R.id.bottomnavigation);
        bottomnavigation.setOnNavigationItemSelectedListener(this);
        bottomnavigation.setItemIconTintList(null);
        frameLayout = findViewById(R.id.mFLAd);
        adBoarder = findViewById(R.id.mAdBoarder2);
        adBoarder1 = findViewById(R.id.mAdBoarder);
        shimmerlayout = findViewById(R.id.mShimmer);
        // One database instance supplies both the DAO for the mediator and the repository.
        fileDatabase = AppDatabase.Companion.getInstance(this);

        repository = new FileRepository(fileDatabase,
                new MediaStoreRepo(new MediaStoreRoomMediator(fileDatabase.getFileDao(), getContentResolver())));

        factory = new FileViewModelFactory(repository);
        // Scoped to this activity, so fragments that ask the provider with this activity get this
        // same view model.
        viewModel = new ViewModelProvider(this, factory).get(FileViewModel.class);



        Extensions.INSTANCE.settingStatusBarColor(this);

        // The banner is requested only when the network is available; offline, all four ad views
        // are removed from the layout.
        if (MyApplication.instance.isNetworkAvailable(ac)) {
            Log.d("TAG", "loadBanner");
            loadBanner();
        } else {
            frameLayout.setVisibility(View.GONE);
            adBoarder.setVisibility(View.GONE);
            adBoarder1.setVisibility(View.GONE);
            shimmerlayout.setVisibility(View.GONE);
        }

        IntroUtils.isHomeFolder(ac);
        // The callback lets the app-open manager hide or show the banner area through showBanner.
        new AppOpenManager(hide -> showBanner(hide));
    }

    public void loadFragment(Fragment fragment) {
        // Only the top back-stack entry is popped. The active tab is then hidden and the fragment
        // added over it on the back stack, so the tab fragments added in setUpBottomNavigation
        // stay in R.id.frameLayout and a tab switch pops this transaction.
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().beginTransaction().hide(active).add(R.id.frameLayout, fragment).addToBackStack(null).commit();
    }

    /**
     * Each tab first pops the whole back stack, which reverses the hide done by loadFragment. For
     * example, on Home with an overlay open, choosing All Files pops the overlay so Home is
     * visible again, then hides Home and shows the file list. Picking the current tab hides and
     * shows the same fragment, so it stays visible.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {


        switch (item.getItemId()) {
            case R.id.home:
                Extensions.INSTANCE.customEvent("bottom_navigation_home_click", false);
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fm.beginTransaction().hide(active).show(fragment_home).commit();
                active = fragment_home;
                break;
            case R.id.allfiles:
                Extensions.INSTANCE.customEvent("bottom_navigation_allfiles_click", false);
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fm.beginTransaction().hide(active).show(fragment_file).commit();
                active = fragment_file;
                break;
            case R.id.pdftool:
                Extensions.INSTANCE.customEvent("bottom_navigation_pdftool_click", false);
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fm.beginTransaction().hide(active).show(fragment_pdf).commit();
                active = fragment_pdf;
                break;
        }

        // Returning true marks the tapped item as selected.
        return true;
    }

    public static AlertDialog dialog;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 open the gallery picker or the camera on grant; codes 3 and 4 only handle
        // denial.
        switch (requestCode) {
            // Gallery request: opens the picker with no transition animation once access is
            // granted.
            case 1:
                // The picker reads the gallery, so below API 33 it also needs storage read access.
                if (checkCameraStoragePermission() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    galleryActivityResultLauncher.launch(new Intent(ac, PickerMainActivity.class));
                    overridePendingTransition(0, 0);
                } else {
                    // i keeps grantResults in step with permissions. For a denied permission with
                    // no rationale to show, the settings dialog opens and the loop stops.
                    // Otherwise only a storage or media-images denial asks again with the same
                    // code. On API 33, a denied CAMERA with rationale still allowed matches
                    // neither branch, so nothing further happens.
                    int i = 0;
                    for (String permission : permissions) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                Log.d("TAG", "onRequestPermissionsResult: 253");
                                openPermissionDialog();
                                return;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                                    ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA},
                                            1);
                                }
                            } else {
                                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                            1);
                                }
                            }
                        }
                        i++;
                    }
                }
                break;
            // Camera request: on grant, CameraActivity is opened with isAddNew set.
            case 2:
                if (checkCameraStoragePermission()) {
                    Log.e("LLL_Camera : ", "Permission Granted");
                    // Starts the camera to add a new document.
                    startActivity(new Intent(ac, CameraActivity.class).putExtra("isAddNew", true));
                } else {
                    Log.e("LLL_Camera : ", "Permission Denied");
                    // Same denial loop as code 1, re-requesting with code 2.
                    int i = 0;
                    for (String permission : permissions) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                Log.d("TAG", "onRequestPermissionsResult: 222");
                                openPermissionDialog();
                                return;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                                    ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA},
                                            2);
                                }
                            } else {
                                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                            2);
                                }
                            }
                        }
                        i++;
                    }
                }
                break;

            // Denial-only handling: when the permissions are granted, this case does nothing.
            case 3:
                if (!checkCameraStoragePermission()) {
                    int i = 0;
                    for (String permission : permissions) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                Log.d("TAG", "onRequestPermissionsResult: 192");
                                openPermissionDialog();
                                return;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                                    ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA},
                                            3);
                                }
                            } else {
                                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                            3);
                                }
                            }
                        }
                        i++;
                    }
                }
                break;
            // Same denial-only handling as code 3, re-requesting with code 4.
            case 4:
                if (!checkCameraStoragePermission()) {
                    int i = 0;
                    for (String permission : permissions) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                Log.d("TAG", "onRequestPermissionsResult: 161");
                                openPermissionDialog();
                                return;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (permission.equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                                    ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA},
                                            4);
                                }
                            } else {
                                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    ActivityCompat.requestPermissions(ac, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                            4);
                                }
                            }
                        }
                        i++;
                    }
                }
                break;
        }
    }

    private boolean checkNotificationPermission() {

        // Below API 33 notifications need no runtime permission, so this returns true and the
        // notification prompt never shows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true;
        else {
            return checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * On API 33 and up both media images and camera are required; below that only the camera is
     * checked here, and case 1 checks storage read separately.
     */
    private boolean checkCameraStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //check for read_images and camera permission
            return checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else {
            return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
    }

    //permission denied: open dialog leading to the app settings
    private void openPermissionDialog() {

        // Cannot be cancelled, and its only button opens this app's details page in system
        // settings.
        AlertDialog alertDialog = new AlertDialog.Builder(ac)
                .setTitle("ALLOW ACCESS")
                .setMessage("You need to enable permission to use these features")
                .setCancelable(false)
                .setPositiveButton("Settings", (dialog, which) -> {

                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);

                    startActivity(intent);
                    dialog.dismiss();
                }).create();

        // The button colour is set in onShow, once the dialog's buttons exist.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.div_colorText));
            }
        });
        alertDialog.show();

    }

    @Override
    protected void onResume() {
        Log.d("TAG", "onResume MAIN: ");
        // Clears the choice that loadBitmaps sets to "document", so it resets each time this
        // screen comes back.
        CameraActivity.option_selected = null;
        MyApplication.Companion.setMainActivityOpen(true);

        // After a pause the active tab is shown again, in case it was hidden while the activity
        // was in the background.
        if (fragBG) {
            fm.beginTransaction().show(active).commit();
            fragBG = false;
        }
        super.onResume();
    }


    private void loadBanner() {

        // The SALES1 caller gets extra analytics events when the banner is created and when it
        // loads.
        if (adsParameters.getCallfrom().equals("SALES1"))
            Extensions.INSTANCE.customEvent("sales1_banner_created", true);

        // frameLayout holds the ad, the shimmer is its placeholder, and both border views are
        // passed so the helper can control them.
        AdsHelper.Companion.getInstance().showBanner(this,
                adsParameters.getFirstTimeApp() ? "YOUR_FIRST_TIME_BANNER_AD_UNIT_ID" : "YOUR_BANNER_AD_UNIT_ID",
                frameLayout, shimmerlayout, new AdsHelper.AdsCallResponse() {
                    @Override
                    public void adsshow() {

                    }

                    @Override
                    public void adsLoad() {

                        if (adsParameters.getCallfrom().equals("SALES1"))
                            Extensions.INSTANCE.customEvent("sales1_ad_banner_shown", true);
                    }

                    @Override
                    public void adsfield() {

                    }
                }, adBoarder,adBoarder1);

    }

    /**
     * Offline, every ad view is hidden whatever hide says; online, hide picks GONE or VISIBLE for
     * all four views together.
     */
    public void showBanner(boolean hide) {
        if (MyApplication.instance.isNetworkAvailable(ac)) {

            if (hide) {
                frameLayout.setVisibility(View.GONE);
                shimmerlayout.setVisibility(View.GONE);
                adBoarder.setVisibility(View.GONE);
                adBoarder1.setVisibility(View.GONE);
            } else {
                frameLayout.setVisibility(View.VISIBLE);
                shimmerlayout.setVisibility(View.VISIBLE);
                adBoarder.setVisibility(View.VISIBLE);
                adBoarder1.setVisibility(View.VISIBLE);
            }
        } else {
            frameLayout.setVisibility(View.GONE);
            shimmerlayout.setVisibility(View.GONE);
            adBoarder.setVisibility(View.GONE);
            adBoarder1.setVisibility(View.GONE);
        }
    }


    private void getData() {
        // Posted with zero delay on the current looper, so it runs only after onCreate has
        // returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = getIntent();
                if (intent != null) {
                    // The extra holds a file path; when it is missing, nothing is opened.
                    String data = intent.getStringExtra("KEY_DATA_FROM_OUTSIDE");
                    if (data != null) {
                        File file = new File(data);
                        try {
                            FileUtilsManager fileUtilsManager = FileUtilsManager.INSTANCE;
                            // Any exception while opening is printed and the main screen stays as
                            // it is.
                            fileUtilsManager.openFileWithPath(MainActivity.this, file.getPath(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }, 0);
    }

    @Override
    protected void onDestroy() {
        // Clears the app-level flag that onResume and onPause set to true.
        MyApplication.Companion.setMainActivityOpen(false);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MyApplication.Companion.setMainActivityOpen(true);
        // Makes the next onResume show the active tab again.
        fragBG = true;
        super.onPause();
    }

    /**
     * Registered in a field initializer, so it is in place before the activity is started, as the
     * launcher API requires.
     */
    private final ActivityResultLauncher<Intent> galleryActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result with data starts decoding; a cancelled pick leaves the
                // Constant lists as they are.
                if (result.getResultCode() == Activity.RESULT_OK) {

                    Intent intent = result.getData();
                    if (intent != null) {
                        loadingDialog = new LoadingDialog(MainActivity.this);
                        loadingDialog.show();

                        loadBitmaps task = new loadBitmaps(intent);
                        task.execute();
                    }
                }
            }
    );


    /**
     * Runs through AsyncTaskExecutorService, with doInBackground off the main thread and
     * onPostExecute starting the crop screen.
     */
    private class loadBitmaps extends AsyncTaskExecutorService<Void, Void, Void> {

        private final Intent data;

        public loadBitmaps(Intent intent) {
            this.data = intent;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void unused) {
            // All four shared lists are emptied first, so each pick replaces the previous
            // selection instead of adding to it.
            Constant.originalList.clear();
            Constant.originalPathList.clear();
            Constant.cropList.clear();
            Constant.editList.clear();
            //imageUriList
            ArrayList<MediaItemObj> imgList = data.getParcelableArrayListExtra("imageUriList");
            Log.e("IMAGE_URI_LIST", "imgList" + imgList);
            if (imgList != null) {

                // The same bitmap object goes into the original, crop and edit lists, and the path
                // list keeps the same index. For three picked images, each list ends with three
                // entries in picker order.
                imgList.forEach(imgObj -> {

                    // Decoded through Extensions with 1080 by 1080 as the requested size.
                    Bitmap bitmap = Extensions.INSTANCE.decodeSampledBitmapFromResource(imgObj.getPathRaw(), 1080, 1080);
                    Constant.originalPathList.add(imgObj.getPathRaw());
                    Constant.originalList.add(bitmap);
                    Constant.cropList.add(bitmap);
                    Constant.editList.add(bitmap);
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Always opens at position 0, even when no images were decoded and the lists are
            // empty.
            startActivity(new Intent(MainActivity.this, CropRotateActivity.class).putExtra("selectedPosition", 0).putExtra("isAddNew", true));
            CameraActivity.option_selected = "document";
            // The dialog closes 2000 ms later; the catch covers a dismiss after its window is
            // gone.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }, 2000);
        }
    }

    /**
     * Schedules the notification prompt on the main looper; this method itself starts no service.
     */
    public void startServiceWithMediaStore() {

        // After a 3000 ms delay the prompt appears, and only if notification permission is not
        // granted.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                openNotificationDialog();
            }
        }, 3000);

    }

    public boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares class names against the running services the system reports; on newer Android
        // versions that list covers only this app's own services.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    private void openNotificationDialog() {

        //check if not notification permission then open dialog and create dialog
        if (!checkNotificationPermission()) {

            Dialog dialog = new Dialog(this, R.style.AppBottomSheetDialogTheme);
            dialog.setContentView(R.layout.dialog_notification_layout);
            // Wrap-content sizing replaces the window size set by the dialog theme.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
            TextView btnAllow = dialog.findViewById(R.id.btn_allow);
            btnCancel.setOnClickListener(v -> dialog.dismiss());
            btnAllow.setOnClickListener(v -> {
                dialog.dismiss();
                requestNotificationPermission();
            });
            dialog.show();
        }
    }

    private void requestNotificationPermission() {

        // Opens this app's notification settings instead of making a runtime request; the user
        // changes the setting there.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivityForResult(intent, NOTIFICATION_PERMISSION_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.d("TAG", "onActivityResult: requestCode " + requestCode + " resultCode " + resultCode);
        // Includes hidden tabs and any loadFragment overlay, so each fragment must check the
        // request code itself; share results arrive here as code 1.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setUpBottomNavigation() {

        // Three separate commits: PDF tools and files are added hidden under tags "3" and "2", and
        // home is added visible under "1".
        fm.beginTransaction().add(R.id.frameLayout, fragment_pdf, "3").hide(fragment_pdf).commit();
        fm.beginTransaction().add(R.id.frameLayout, fragment_file, "2").hide(fragment_file).commit();
        fm.beginTransaction().add(R.id.frameLayout, fragment_home, "1").commit();
    }

    void inAppEvent() {
        // Logs one analytics event on each onCreate.
        Bundle params1 = new Bundle();
        params1.putString("docscanner_message", "in_app_message");
        MyApplication.mFirebaseAnalytics.logEvent("docscanner_inapp_message", params1);
    }

    /**
     * True only when all three are granted, all-files access included from API 30.
     */
    public boolean checkPermissions() {
        int readExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Below API 30 all-files access counts as granted. For example, on API 29 with read and
        // write granted the result is true; on API 30 it also needs isExternalStorageManager.
        int writeManageExternalStorage = (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        return readExternalStorage == PackageManager.PERMISSION_GRANTED && writeExternalStorage == PackageManager.PERMISSION_GRANTED&& writeManageExternalStorage== PackageManager.PERMISSION_GRANTED;
    }

    public void launchInAppReview() {

        // The RATEUS flag is stored before the review request, so it is set even when the request
        // fails.
        PrefUtils.INSTANCE.storeBoolean(MainActivity.this, "RATEUS", true);
        ReviewManager manager = ReviewManagerFactory.create(MainActivity.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {

            // The review flow is launched only when a ReviewInfo was obtained; otherwise nothing
            // is shown.
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                // The completion result is not used.
                flow.addOnCompleteListener(task1 -> {

                    // Handle the result
                });
            }
        });

    }
}
