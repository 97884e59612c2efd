/*
 * Plays a bundled intro video, preloads a native ad for the language screen, and then hands off to
 * LanguageActivity. When the video ends, its completion listener relabels the continue button,
 * hides the skip button and restarts playback, so the clip loops until the user leaves. The
 * continue and skip buttons share one click timestamp and do the same three things: log an
 * analytics event, open LanguageActivity and finish this screen, so pressing back on the language
 * screen does not return here.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.customview.AdsHelper;
import com.example.customview.AdsParameters;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityIntroOneBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

public class IntroOneActivity extends AppCompatActivity {

    private ActivityIntroOneBinding binding;
    public static boolean isTabsetFirsttime = true;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(IntroOneActivity.this);
        binding = ActivityIntroOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Extensions.INSTANCE.customFirstEvent("intro_first_launch");
        // Raw resources are addressed through the android.resource scheme by package name and
        // resource id, which VideoView accepts as a URI.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro_vide);
        binding.videoView.setVideoURI(uri);
        binding.videoView.start();
        // runOnUiThread posts the view changes to the main thread, since views may only be touched
        // there.
        binding.videoView.setOnCompletionListener(mediaPlayer -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.continuebtn.setText("Try it now!");
                binding.skip.setVisibility(View.INVISIBLE);
                binding.videoView.start();
            }
        }));

        AdsParameters adsParameters = new AdsParameters(this);
        AdsHelper adsHelper = AdsHelper.Companion.getInstance();
        adsParameters.getFirstTimeApp();
        // Starts loading the native ad early so it can be ready when LanguageActivity opens;
        // LanguageActivity clears it in onDestroy.
        adsHelper.preLoadLanguageNativeAd(this, "ca-app-pub-0000000000000000/0000000000");

        binding.continuebtn.setOnClickListener(v -> {
            // A tap within 1000 ms of the last accepted tap is dropped, so a double tap cannot
            // start LanguageActivity twice. For example, taps at 5000 and 5400 ms of elapsed time
            // differ by 400, so the second one returns early.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Extensions.INSTANCE.customFirstEvent("language_first_launch");
            startActivity(new Intent(this, LanguageActivity.class));
            finish();
        });

        binding.skip.setOnClickListener(view -> {
            // Shares mLastClickTime with the continue button, so a tap on either button blocks
            // both for one second.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Extensions.INSTANCE.customFirstEvent("language_first_launch");
            startActivity(new Intent(this, LanguageActivity.class));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide animation applies to the transition that the
        // finish starts.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

}
