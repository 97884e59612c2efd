/*
 * Settings screen that shows the stored dark theme choice on a switch and wires rows that open
 * other screens, share the app or open the privacy policy; most rows log an analytics event first.
 * The theme switch saves the choice through PrefManager and applies it app-wide with
 * AppCompatDelegate, which recreates started activities in the new mode. Back navigation goes
 * through an interstitial ad helper and finishes the activity from its callback.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.customview.AdsHelper;

import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivitySettingsBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

public class SettingsActivity extends BaseActivity {
    private ActivitySettingsBinding binding;
    private Activity ac;
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {
        ac = this;
        prefManager = new PrefManager(ac);
        // Set before controlListener attaches the listener, so restoring the saved state does not
        // apply the night mode a second time.
        binding.mSwitchTheme.setChecked(prefManager.isDarkThemeEnable());
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(v -> onBackPressed());
        binding.mSwitchTheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Saves the choice before applying it, so the stored flag already matches when the
                // mode change recreates this activity and init reads it again.
                if (b) {
                    prefManager.setIsDarkThemeEnable(true);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    prefManager.setIsDarkThemeEnable(false);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            }
        });
        binding.linearLanguages.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("setting_language_click",false);
            startActivity(new Intent(ac, LanguageActivity.class));
        });
        binding.linearSecureDocument.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("setting_secure_document_click",false);
            startActivity(new Intent(ac, SecureDocumentActivity.class));
        });
        binding.mCaller.setOnClickListener(v -> {

        });

        binding.shareApp.setOnClickListener(v -> {
            AdsHelper.Companion.setPalystore_return(true);
            Extensions.INSTANCE.customEvent("drawer_shareapp_click",false);
            Constant.shareApp(ac);
        });

        binding.mPrivacypolicy.setOnClickListener(v -> {
            AdsHelper.Companion.setPalystore_return(true);
            Extensions.INSTANCE.customEvent("drawer_privacypolicy_click",false);
            // Opens the privacy policy page in whichever app handles ACTION_VIEW for web links.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.example/document-scanner"));
            startActivity(browserIntent);
        });

        binding.linearDefaultFileName.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("setting_default_filename_click",false);
            Toast.makeText(ac, "Remaining", Toast.LENGTH_SHORT).show();
        });

        binding.ivPro.setOnClickListener(view -> startActivity(new Intent(ac, ProActivity.class)));

        binding.linearCloudSync.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("setting_cloud_sync_click",false);
            startActivity(new Intent(ac, BackupActivity.class));
        });
    }

    /**
     * Replaces the default back behaviour. finish is called from the helper's onShow callback
     * rather than directly, so leaving the screen depends on that callback running.
     */
    @Override
    public void onBackPressed() {
        Extensions.INSTANCE.showOnceInterstitialAd(this, new Extensions.AdsCallBack() {
            @Override
            public void onShow() {
                finish();
            }
        });
    }
}
