package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.afollestad.materialdialogs.MaterialDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.FavouriteListAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityFavouriteBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FavouriteActivity extends BaseActivity implements OnPDFCompressedInterface {
    private static Activity ac;
    private static ActivityFavouriteBinding binding;
    private static DBHelper_New dbHelper;
    public static boolean isFromFavourite;
    public static boolean isSinglefavourite;
    private static String currentMode = "list";
    private static SharedPreferences pref;
    private static PrefManager prefManager;
    private static String selectedFolderName = "";
    private ArrayList<DBModel_New> favouriteList = new ArrayList<>();
    private ArrayList<Bitmap> singleBitmap = new ArrayList<>();
    File Finalfile;
    String finalcount, finalsize, finalextension, finalname;
    int finalposition;
    boolean renaming = false;
    public boolean pdfshare = true;
    public boolean compressshare = false;
    public boolean subscription_on = false;
    public String singleDoc, password_decrypt;
    TextView tx_compess_size;
    Switch password_switch;
    private final ArrayList<String> temp_file = new ArrayList<>();
    String UserSelectedPath;
    String rename_string;
    String renamepath = null;
    ArrayList<String> Final_paths = new ArrayList<>();
    int size_final = 0;
    private FavouriteListAdapter adp;
    private MaterialDialog mMaterialDialog;
    private PDFUtils mPDFUtils;
    /**
     * Registered as a field initializer because androidx launchers must be registered before the
     * activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> shareCompletedLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Runs for every result code, including a cancelled share, so the completion
                    // screen always opens.
                    Log.e("LLL_Result : ", "" + result.getResultCode());
                    Intent intent = new Intent(ac, ShareCompletionActivity.class);
                    intent.putExtra("name", finalname);
                    intent.putExtra("count", finalcount);
                    intent.putExtra("size", String.valueOf(finalsize));
                    intent.putExtra("type", finalextension);
                    Log.d("TAG", "onActivityResult: " + singleDoc);
                    // Prefers the first image of the current group and falls back to singleDoc
                    // when the group list is empty.
                    if (Constant.currentGroupList_new.size() > 0) {
                        intent.putExtra("img", Constant.currentGroupList_new.get(0).getImgPath());
                    } else {
                        intent.putExtra("img", singleDoc);
                    }

                    startActivity(intent);
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFavouriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {
        // Set first because the helpers below and the share callback all use this static
        // reference.
        ac = FavouriteActivity.this;
        dbHelper = new DBHelper_New(ac);
        prefManager = new PrefManager(ac);
        pref = getSharedPreferences("MyPref", 0);

        currentMode = prefManager.getFavouriteViewType();
        // The icon shows the mode a tap switches to: list mode shows the grid icon.
        if (currentMode.equalsIgnoreCase("list")) {
            binding.imgViewtype.setImageResource(R.drawable.ic_grid);
        } else {
            binding.imgViewtype.setImageResource(R.drawable.ic_list);
        }

        mPDFUtils = new PDFUtils(ac);
        new getAllFavourites().execute();
    }

    private void controlListener() {

         binding.mToolBar.setNavigationOnClickListener(view -> onBackPressed());


        binding.imgViewtype.setOnClickListener(view -> {
            // Reads the stored preference rather than currentMode, which is only set in init.
            if (prefManager.getFavouriteViewType().equalsIgnoreCase("list")) {
                prefManager.setFavouriteViewType("grid");
                binding.imgViewtype.setImageResource(R.drawable.ic_list);

            } else {
                prefManager.setFavouriteViewType("list");
                binding.imgViewtype.setImageResource(R.drawable.ic_grid);
            }
            // Reloads the favourites so the list follows the new view type.
            new getAllFavourites().execute();
        });
    }


    // Moves the chosen file(s) into the folder picked by the user under primary storage
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            String result1 = result.getData().getData().getPath();
            UserSelectedPath = result1;
            // Keeps only the text after the last colon, e.g. "/tree/primary:Download/Scans"
            // becomes "Download/Scans"; with no colon, lastIndexOf gives -1 and the whole path is
            // kept.
            UserSelectedPath = UserSelectedPath.substring(UserSelectedPath.lastIndexOf(":") + 1);
            // An empty Final_paths means a single-file move of Finalfile; otherwise every listed
            // path is moved and Finalfile is ignored.
            if (Final_paths.isEmpty()) {
                try {
                    moveFile(Finalfile, new File("/storage/emulated/0/" + UserSelectedPath + "/" + Finalfile.getAbsolutePath().substring(Finalfile.getAbsolutePath().lastIndexOf("/") + 1)));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                for (int i = 0; i < Final_paths.size(); i++) {
                    // Each move is caught separately, so one failing file does not stop the rest.
                    try {
                        moveFile(new File(Final_paths.get(i)), new File("/storage/emulated/0/" + UserSelectedPath + "/" + Final_paths.get(i).substring(Final_paths.get(i).lastIndexOf("/") + 1)));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
            // Cleared only on RESULT_OK; a cancelled pick leaves the paths queued for the next
            // pick.
            Final_paths.clear();
        }
    });

    @Override
    public void onBackPressed() {
        // Back closes the activity only from the onShow callback, never directly.
        Extensions.INSTANCE.showOnceInterstitialAd(this,new Extensions.AdsCallBack() {
            @Override
            public void onShow() {
                finish();
            }
        });
    }

}
