/*
 * Shows a full-screen app-open ad when the app process comes back to the foreground, and keeps one
 * such ad preloaded for that moment. Activity lifecycle callbacks record the current activity and
 * prefetch an ad on each resume of a non-excluded activity. A process-level ON_START observer runs
 * a chain of gates and then shows the cached ad over that activity. The cached ad, its load time,
 * the current activity and the showing flag are shared by the load, show and full-screen
 * callbacks. init must run before any fetch, because loading uses the stored Application.
 */
package com.example.customview;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String TAG = "AppOpenManager";
    /**
     * Created lazily by getInstance. volatile makes a published instance visible across threads.
     */
    private static volatile AppOpenManager INSTANCE;
    /**
     * Static, so a callback set through the public constructor reaches every instance, including
     * the singleton. It receives true once an ad is shown, and false after a dismissal or a failed
     * show.
     */
    static AdsCall adsCall;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Holds at most one loaded ad. It is set on load and cleared on show, dismissal, failure or
     * clearOpenAds, so an ad is never shown twice.
     */
    private AppOpenAd appResumeAd = null;
    /**
     * Wall-clock milliseconds of the last successful load. At 0 the age check in isAdAvailable
     * fails, because the difference from now is far above four hours.
     */
    private long appResumeLoadTime = 0;
    private Application myApplication;
    public static Activity currentActivity;
    /**
     * Static and true from onAdShowedFullScreenContent until dismissal or failure, so
     * showAdIfAvailable does not start a second ad over one on screen.
     */
    private static boolean isShowingAd = false;

    public static final int SPLASH_ADS = 0;
    public static final int RESUME_ADS = 1;
    private static final int BANNER_ADS = 2;
    private static final int INTERS_ADS = 3;
    private static final int REWARD_ADS = 4;
    private static final int NATIVE_ADS = 5;

    private AdsParameters adsParameters;
    private String appResumeAdId;
    private boolean logFlag = false;
    private boolean isAppResumeEnabled = true;
    private FullScreenContentCallback fullScreenContentCallback;
    private final boolean enableScreenContentCallback = false;
    /**
     * A one-shot skip that the next ON_START consumes and resets.
     */
    private boolean disableAdResumeByClickAction = false;

    private Dialog dialog = null;

    /**
     * Compared in onResume against the current activity's fully qualified class name; a match
     * suppresses the resume ad.
     */
    private final List<String> disabledAppOpenList;

    private AppOpenManager() {
        disabledAppOpenList = new ArrayList<>();
        disabledAppOpenList.add("com.android.billingclient.api.ProxyBillingActivity");
        disabledAppOpenList.add("com.google.android.gms.ads.AdActivity");
        disabledAppOpenList.add("com.caller.card.activity.CallerCallerCardActivity");
    }


    /**
     * synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized AppOpenManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new AppOpenManager();
        return INSTANCE;
    }

    /**
     * With the ad gone, isAdAvailable turns false and the next fetchAd starts a fresh load.
     */
    public void clearOpenAds() {
        appResumeAd = null;
    }

    public AppOpenManager(AdsCall adsCall) {
        this.adsCall = adsCall;
        disabledAppOpenList = new ArrayList<>();
        disabledAppOpenList.add("com.android.billingclient.api.ProxyBillingActivity");
        disabledAppOpenList.add("com.google.android.gms.ads.AdActivity");
        disabledAppOpenList.add("com.caller.card.activity.CallerCallerCardActivity");
    }

    /**
     * Registers for both per-activity and whole-process lifecycle events, and resets any pending
     * click skip. fetchAd and onResume depend on the fields set here.
     */
    public void init(Application myApplication, String appOpenId) {
        disableAdResumeByClickAction = false;
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appResumeAdId = appOpenId;
    }

    /**
     * Call before leaving the app on purpose, for example for a click, so the following return
     * skips one ad.
     */
    public void disableAdResumeByClickAction() {
        this.disableAdResumeByClickAction = true;
    }

    public void disableAppResume() {
        isAppResumeEnabled = false;
    }

    public void enableAppResume() {
        isAppResumeEnabled = true;
    }

    public void setAppResumeAdId(String id) {
        appResumeAdId = id;
    }

    public interface AdsCall {
        void adsCallStatus(Boolean status);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Updated on every resume, so the show paths target the activity currently in front.
        currentActivity = activity;
        Log.e(TAG, "onActivityResumed: " + activity.getLocalClassName());
        // getLocalClassName is tested against these three names. Every other resume prefetches,
        // and fetchAd returns at once while a fresh ad is cached, so repeated resumes do not
        // reload.
        if (
                !activity.getLocalClassName().equals("com.google.android.gms.ads.AdActivity")
                        && !activity.getLocalClassName()
                        .equals("com.android.billingclient.api.ProxyBillingActivity")
                        && !activity.getLocalClassName()
                        .equals("com.caller.card.activity.CallerCallerCardActivity")
        ) {
            Log.e(TAG, "onActivityResumed 1: " + "with " + activity.getClass().getName());
            fetchAd();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.e(TAG, "onActivityResumed " + "onActivityPaused: " + activity.getLocalClassName());
        logFlag = true;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the tracked activity itself is destroyed, so the show paths return
        // until another activity starts or resumes.
        if (currentActivity == activity)
            currentActivity = null;
        Log.e(TAG, "onActivityDestroyed: null");
    }


    /**
     * Returns early when ads are removed or a usable ad is cached. Otherwise it starts an
     * asynchronous load whose callback later stores the ad and its time, or clears the ad on
     * failure.
     */
    public void fetchAd() {
        adsParameters = new AdsParameters(myApplication.getApplicationContext());
        if (adsParameters.isRemoveAds())
            return;
        if (isAdAvailable()) return;
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                Log.e(TAG, "onAppOpenAdLoaded");
                appResumeAd = ad;
                appResumeLoadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                appResumeAd = null;
                Log.e(TAG, "onAppOpenAdFailedToLoad:  message " + loadAdError.getMessage());
            }
        };
        if (adsParameters == null) {
            adsParameters = new AdsParameters(myApplication.getApplicationContext());
        }
        AdRequest request = getAdRequest();
        // The ad unit is the one given to init or setAppResumeAdId.
        AppOpenAd.load(myApplication, appResumeAdId, request, loadCallback);


    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }


    /**
     * The age must be strictly under numHours hours. For example, numHours 4 gives a limit of
     * 14,400,000 ms; an ad loaded three hours ago (10,800,000 ms) passes, and one exactly four
     * hours old fails.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long loadTime, long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        // A loaded ad is treated as expired after four hours.
        boolean wasLoadTimeLessThanNHoursAgo = wasLoadTimeLessThanNHoursAgo(appResumeLoadTime, 4);
        Log.e(TAG, "isAdAvailable: " + wasLoadTimeLessThanNHoursAgo);
        return (appResumeAd != null && wasLoadTimeLessThanNHoursAgo);
    }

    /**
     * Returns when no activity is tracked or the process is below STARTED. If an ad is already
     * showing, none is cached or expired, or ads are removed, it prefetches instead, so a later
     * foregrounding can show one.
     */
    public void showAdIfAvailable() {
        AdsParameters parameters = new AdsParameters(currentActivity);
        if (currentActivity == null) return;
        Log.e(TAG, "showAdIfAvailable: " + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Log.e(TAG, "showAdIfAvailable: return");
            return;
        }
        if (!isShowingAd && isAdAvailable() && !parameters.isRemoveAds()) {
            Log.e(TAG, "Will show ad " );
            showResumeAds();
        } else {
            Log.e(TAG, "Ad is not ready");
            fetchAd();
        }
    }


    private void showResumeAds() {
        // The checks are repeated because callers can reach here after state has changed. The
        // callback must be installed before show so that dismissal and failure are observed.
        if (appResumeAd == null || currentActivity == null || ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) == false) {
            return;
        }
        if (appResumeAd != null) {
            appResumeAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clears state and prefetches right away, so the next foregrounding can find a
                    // ready ad.
                    appResumeAd = null;
                    isShowingAd = false;
                    fetchAd();
                    if (adsCall !=null)
                        adsCall.adsCallStatus(false);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Log.e(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    // The loading dialog is closed only while the activity is still alive, and
                    // dismiss errors are swallowed so cleanup continues.
                    if (currentActivity != null && !currentActivity.isDestroyed() && dialog != null && dialog.isShowing()) {
                        Log.e(TAG, "dismiss dialog loading ad open: ");
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    appResumeAd = null;
                    isShowingAd = false;
                    fetchAd();
                    if (adsCall !=null)
                        adsCall.adsCallStatus(false);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clears the cached ad as soon as it appears, since an app-open ad is
                    // single-use. isShowingAd stays true until dismissal or failure.
                    isShowingAd = true;
                    appResumeAd = null;
                    dismissDialogLoading();
                    if (adsCall !=null)
                        adsCall.adsCallStatus(true);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Clicks and impressions are forwarded to the external callback set by
                    // setFullScreenContentCallback, only while an activity is tracked.
                    if (currentActivity != null && fullScreenContentCallback != null)
                        fullScreenContentCallback.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (currentActivity != null && fullScreenContentCallback != null)
                        fullScreenContentCallback.onAdImpression();
                }
            });
            appResumeAd.show(currentActivity);
        }
    }

    /**
     * Runs when the whole app process starts, not per activity. The gates run in order: no
     * activity, resume disabled, pending click skip (consumed here), excluded activity, then the
     * show attempt.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        if (currentActivity == null) return;
        if (!isAppResumeEnabled) {
            Log.e(TAG, "onResume: app resume is disabled");
            return;
        }
        if (disableAdResumeByClickAction) {
            Log.e(TAG, "onResume:ad resume disable ad by action");
            disableAdResumeByClickAction = false;
            return;
        }
        for (String disable : disabledAppOpenList) {
            if (disable.equals(currentActivity.getClass().getName())) {
                Log.e(TAG, "onStart: activity is disabled");
                return;
            }
        }
        Log.e(TAG, "onStart: show resume ads :" + currentActivity.getClass().getName());
        showAdIfAvailable();

    }

    /**
     * Logging only; no state changes on process stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.e(TAG, "onStop: app stop");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.e(TAG, "onPause");
    }

    /**
     * Dismiss exceptions are caught, so a dialog whose window is gone does not stop the show
     * callback.
     */
    private void dismissDialogLoading() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
