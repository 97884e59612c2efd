/*
 * Lets the user choose the app language, installs that language's resources on demand through
 * Play's split install manager, and then restarts into the app. The done button either uses a
 * language that is already installed or starts an install request; install progress arrives in
 * onStateUpdate, which is registered only between onResume and onPause. Both paths reach
 * onSuccessfulLanguageLoad after a 3000 ms delay posted on the shared handler, and onDestroy drops
 * any pending posts. The chosen code lives in the static selectedLanguageCode, which is seeded
 * from the Language_preference preferences and defaults to en.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import static com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.FAILED;
import static com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.INSTALLED;
import static com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.example.customview.AdsHelper;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.LanguageAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityLanguageBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.LanguageModel;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class LanguageActivity extends BaseActivity implements SplitInstallStateUpdatedListener {

    /**
     * Static, so other classes can read and set the choice; onCreate resets it from the saved
     * preference each time the screen opens.
     */
    public static String selectedLanguageCode;
    public static String selected_language;
    /**
     * Ties the confirmation dialog started in onStateUpdate to its result in onActivityResult.
     */
    private final int CONFIRMATION_REQUEST_CODE = 1;
    private Activity ac;
    private SplitInstallManager manager;
    private SharedPreferences pref;
    private ActivityLanguageBinding binding;
    private AlertDialog dialog;
    private long mLastClickTime = 0;
    /**
     * Handler for the delayed finish, shared so that onDestroy can cancel every pending run at
     * once.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ac = LanguageActivity.this;
        manager = SplitInstallManagerFactory.create(this);
        pref = getSharedPreferences("Language_preference", MODE_PRIVATE);
        binding.RecyclerView.setAdapter(new LanguageAdapter(ac, getLanguageList()));
        selectedLanguageCode = pref.getString("lan_code", "en");
        binding.mToolBar.setNavigationOnClickListener(v -> {
            // On the first run there is no earlier screen to return to, so the back arrow finishes
            // the activity and ends the process; otherwise it is a normal back.
            if (new PrefManager(LanguageActivity.this).isFirstTime()) {
                finish();
                System.exit(0);
            } else {
                onBackPressed();
            }
        });
        // The ** key path matches every layer, so the whole Lottie animation is recolored with the
        // accent color.
        binding.lottieRight.addValueCallback(new KeyPath("**"),
                LottieProperty.COLOR_FILTER, frameInfo -> new PorterDuffColorFilter(getColor(R.color.div_colorAccent), PorterDuff.Mode.SRC_ATOP));
        binding.mCVCard.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/p/policy-page.html"))));
        binding.ivDone.setOnClickListener(v -> {
            binding.doneRel.setVisibility(View.GONE);
            Extensions.INSTANCE.customLanguageEvent(selected_language);
            // The analytics event and the hiding of doneRel run before this check, so only the
            // install and navigation are limited to one per second.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Extensions.INSTANCE.customEvent("language_done_click", false);
            dialog = Constant.showProgressDialog(ac);
            // A language delivered by an earlier install skips the download and waits 3000 ms
            // before it is applied.
            if (manager.getInstalledLanguages().contains(selectedLanguageCode)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        onSuccessfulLanguageLoad();
                    }
                }, 3000);
            } else {
                // Locale.forLanguageTag turns the code into the locale to install, e.g. "de"
                // requests German. Success is not handled here; it arrives in onStateUpdate.
                SplitInstallRequest request = SplitInstallRequest.newBuilder().addLanguage(Locale.forLanguageTag(selectedLanguageCode)).build();
                manager.startInstall(request).addOnFailureListener(e -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(ac, "Something went wrong", Toast.LENGTH_LONG).show();
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed run so that onSuccessfulLanguageLoad cannot fire on a
        // destroyed activity, and releases the native ad preloaded on the intro screen.
        handler.removeCallbacksAndMessages(null);
        Objects.requireNonNull(AdsHelper.Companion.getInstance()).clearNativeAd();
    }

    private void onSuccessfulLanguageLoad() {
        // Hands the code to the application object before any restart, so the screens that follow
        // can use it.
        MyApplication.instance.setLanguage(selectedLanguageCode);
        // First run: clears the first-time flag so later visits take the else branch, then opens
        // MainActivity and finishes every activity in this task.
        if (new PrefManager(LanguageActivity.this).isFirstTime()) {
            new PrefManager(LanguageActivity.this).setFirstTime(false);
            Extensions.INSTANCE.customFirstEvent("main_first_launch");
            startActivity(new Intent(ac, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finishAffinity();
        } else {
            // Later visits finish the existing MainActivity task through its static reference and
            // relaunch from SplashActivity. Each setFlags call replaces the earlier flags, so only
            // NEW_TASK remains after the third one; the addFlags calls then OR in CLEAR_TOP and
            // CLEAR_TASK, leaving all three set.
            MainActivity.ac_finish.finishAffinity();
            Intent intent = new Intent(ac, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(0, 0);
            intent.setAction("trt");
            LanguageActivity.this.startActivity(intent);
            finishAffinity();
        }
    }

    /**
     * Display name, locale code and flag drawable for each of the twelve choices; the codes are
     * what gets compared with the installed languages and sent in install requests.
     */
    private ArrayList<LanguageModel> getLanguageList() {
        ArrayList<LanguageModel> list = new ArrayList<>();
        list.add(new LanguageModel("English", "en", R.drawable.ic_england));
        list.add(new LanguageModel("German", "de", R.drawable.ic_german));
        list.add(new LanguageModel("Hindi", "hi", R.drawable.ic_hindi));
        list.add(new LanguageModel("Gujarati", "gu", R.drawable.ic_gujrathi));
        list.add(new LanguageModel("France", "fr", R.drawable.ic_france));
        list.add(new LanguageModel("Spain", "es", R.drawable.ic_spain));
        list.add(new LanguageModel("China", "zh", R.drawable.ic_china));
        list.add(new LanguageModel("Japan", "ja", R.drawable.ic_japan));
        list.add(new LanguageModel("Korean", "ko", R.drawable.ic_korean));
        list.add(new LanguageModel("Indonesia", "in", R.drawable.ic_indonesia));
        list.add(new LanguageModel("Netherlands", "nl", R.drawable.ic_netherlands));
        list.add(new LanguageModel("Danish", "da", R.drawable.ic_danish));
        return list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a cancellation is reported here; after approval the install continues, and its
        // outcome comes back through onStateUpdate.
        if (requestCode == CONFIRMATION_REQUEST_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(ac, "The user cancelled module installation", Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        // Registration is paired with onPause, so the manager holds no listener for a paused
        // activity.
        manager.registerListener(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        manager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onStateUpdate(SplitInstallSessionState state) {
        // Install states other than these three, such as download progress, are ignored, and the
        // progress dialog stays up. dialog may be null if the activity was recreated during an
        // install.
        if (state.status() == INSTALLED) {
            // Uses the same 3000 ms delay as the already-installed path, so both paths finish the
            // same way.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    onSuccessfulLanguageLoad();
                }
            }, 3000);
        } else if (state.status() == FAILED) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(ac, "Something went wrong", Toast.LENGTH_LONG).show();
        } else if (state.status() == REQUIRES_USER_CONFIRMATION) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                // Hands the session to Play's confirmation screen; the user's answer returns in
                // onActivityResult with CONFIRMATION_REQUEST_CODE.
                manager.startConfirmationDialogForResult((state), LanguageActivity.this, CONFIRMATION_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                Toast.makeText(ac, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

}
