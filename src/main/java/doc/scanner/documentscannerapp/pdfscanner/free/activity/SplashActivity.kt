/*
 * Shows the splash screen, records launch analytics, loads remote settings into the ad and
 * preference stores, and then moves on to the intro or main screen, either after an app-open ad is
 * shown or after a timeout. onCreate sets up the window and launch counters, starts the remote
 * config fetch on a background coroutine, and calls getData. getData waits 2 s when offline; when
 * online it runs a 10 s ad timer on first launch, and initObserver runs a 6 s timer for returning
 * users. Both timers share mAppOpenAd and isAppOpenAdTimeUp. Every path ends in goToNextScreen,
 * which picks the target from the intent's action.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.example.customview.AdsParameters
import com.example.customview.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils
import doc.scanner.documentscannerapp.pdfscanner.free.utils.UriToFileConverter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class SplashActivity : AppCompatActivity(){

   private var ac: Activity? = null
    /**
     * Filled in by the AppOpenAd load callbacks in getData or initObserver; the running timer
     * polls it on each tick and shows it once it is non-null.
     */
    var mAppOpenAd : AppOpenAd? = null
    /**
     * A one-way latch shared by both timers: once true, later ticks no longer show the ad and
     * onFinish no longer navigates, so one timer never shows the ad twice.
     */
    var isAppOpenAdTimeUp : Boolean = false
    var isInterstitialAdTimeUp : Boolean = false
    /**
     * Read from PrefManager in onCreate; it decides which timer path getData takes and whether
     * goToNextScreen opens the intro or the main screen.
     */
    var isFirstTime = false

    var fromCaller = ""
    /**
     * Built on the first `.value` access, which happens in onCreate; the ad-load calls below build
     * their own separate AdsParameters(this) only to read firstTimeApp.
     */
    val adsParameters: Lazy<AdsParameters> = lazy {
        AdsParameters(this)
    }

    var isInterstitialCompleted : Boolean = false
    private val TAG = "LLL_Billing : "

    /**
     * goToNextScreen can be reached from ad dismissal, ad failure, timer finish and load failure;
     * this flag stops the default branch from starting a second activity. The intent-action
     * branches do not check or set it.
     */
    var activity_call_first = false
    var callfrom: String = ""
    var prefManager: PrefManager? = null
    /**
     * Kept so onDestroy can cancel whichever timer ran last.
     */
    private var splashTimer: CountDownTimer? = null
    /**
     * Delayed navigation and ad display posted here are dropped in onDestroy through
     * removeCallbacksAndMessages.
     */
    private val splashHandler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ac = this
        setContentView(R.layout.activity_splash)

        window.apply {
            // Window has no such property, so this name resolves to the companion object's flag,
            // which is set to true on every splash creation.
            needInterstitialAd = true
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        Constant.selectedPosList.clear()

        Extensions.customEvent("app_splash_created", false)
        try {
            // getStringExtra returns null when the extra is missing, and Kotlin's toString() on
            // null gives the text "null", so fromCaller is never empty after this line.
            fromCaller = intent.getStringExtra("fromCaller").toString()
        } catch (e: Exception) {
        }
        try {
            callfrom = intent.getStringExtra("callfrom").toString()
            // Only an exact "SALES1" value counts; anything else, including a missing extra (which
            // becomes "null"), is tagged REGULAR.
            if (callfrom.equals("SALES1")) {
                adsParameters.value.callfrom = "SALES1"

                Extensions.customEvent("sales1_created", false)
                // Counts SALES1 launches; only the milestone counts 1, 3, 7, 14, 25, 50 and 100
                // send an event. For example, a fourth such launch raises the counter from 3 to 4
                // and sends nothing.
                adsParameters.value.appopenCounter = adsParameters.value.appopenCounter + 1
                when (adsParameters.value.appopenCounter) {
                    1 -> {
                        Extensions.customEvent("sales1_created_1st", false)
                    }
                    3 -> {
                        Extensions.customEvent("sales1_created_3rd", false)
                    }
                    7 -> {
                        Extensions.customEvent("sales1_created_7th", false)
                    }
                    14 -> {
                        Extensions.customEvent("sales1_created_14th", false)
                    }
                    25 -> {
                        Extensions.customEvent("sales1_created_25th", false)
                    }
                    50 -> {
                        Extensions.customEvent("sales1_created_50th", false)
                    }
                    100 -> {
                        Extensions.customEvent("sales1_created_100th", false)
                    }
                }
            } else {
                adsParameters.value.callfrom = "REGULAR"
            }
            if (adsParameters.value.callfrom.equals("SALES1", ignoreCase = false)) {
                Extensions.customEvent("sales1_appopen_created", true)
            }
        } catch (e: Exception) {
        }
           AppOpenManager.getInstance().disableAppResume()
        adsParameters.value.appopenNoti = false
        // The window attributes are copied here, changed, and written back at the
        // `window.attributes` assignment below; the cutout mode is set only on API 28 and above.
        val layoutParams = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // The count is reset to 0 on every splash launch.
        adsParameters.value.adsOpenAdsCount = 0
        // A set firstTimeAppLang clears firstTimeApp, which makes both ad loads below use the
        // second ad unit string.
        if (adsParameters.value.firstTimeAppLang) {
            adsParameters.value.firstTimeApp = false
        }
        // A one-time flag: it is cleared first, then "RATEUS" is stored as false through
        // MainActivity.ac_finish. Any exception from that store is ignored.
        if (adsParameters.value.temprate) {
            adsParameters.value.temprate = false
            try {
                PrefUtils.storeBoolean(MainActivity.ac_finish, "RATEUS", false)
            } catch (e: java.lang.Exception) {
            }
        }

        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        prefManager = PrefManager(this)
        isFirstTime = prefManager!!.isFirstTime
        // The dark-theme preference chooses between a white and a dark navy background.
        if (!prefManager!!.isDarkThemeEnable){
            findViewById<View>(R.id.splash_bg).setBackgroundColor(
                Color.parseColor(
                    "#FFFFFF"
                )
            )

        }else{
            findViewById<View>(R.id.splash_bg).setBackgroundColor(
                Color.parseColor(
                    "#141D2A"
                )
            )
        }
        // Uses `!!`, so MyApplication.adsPref must already be set. The running count is part of
        // the event name; for example, a count that goes from 1 to 2 logs "splash_2_launch".
        MyApplication.adsPref!!.downloadCount = MyApplication.adsPref!!.downloadCount + 1
        Extensions.customFirstEvent("splash_" + MyApplication.adsPref!!.downloadCount + "_launch")
        // The fetch runs alongside the ad flow and does not hold up navigation, so its values may
        // arrive after this screen has closed.
        fetchJSONArrayFromRemoteConfig()
        getData()
    }

    private fun initObserver() {
        // Only returning users get the app-open ad flow here; first launch is handled in getData()
        if (isFirstTime) {
            return
        }

        // CountDownTimer calls onTick right after start and then about once a second, so a loaded
        // ad is picked up within a second, up to the 6 s limit.
        val timer = object : CountDownTimer(6000, 1000) {
            override fun onTick(p0: Long) {
                if (!isAppOpenAdTimeUp && mAppOpenAd != null) {
                    isAppOpenAdTimeUp = true

                    Log.d(TAG, "initObserver: ${isFirstTime}")

                    mAppOpenAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                // Uses a new Handler instead of splashHandler, so onDestroy does
                                // not cancel this 100 ms navigation.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    this@SplashActivity.goToNextScreen()
                                }, 100)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                Handler(Looper.getMainLooper()).postDelayed({
                                    this@SplashActivity.goToNextScreen()
                                }, 100)
                            }
                        }
                    mAppOpenAd!!.show(this@SplashActivity)
                }
            }

            override fun onFinish() {
                // Navigates only if no ad was ever shown; a shown ad leads to navigation through
                // its own callbacks.
                if (!isAppOpenAdTimeUp) {
                    this@SplashActivity.goToNextScreen()
                }
                isAppOpenAdTimeUp = true
            }
        }
        timer.start()
        splashTimer = timer

        // For returning users getData loads no ad, so this load normally runs.
        if (mAppOpenAd == null) {
            val adRequest = AdRequest.Builder().build()

            // A fresh AdsParameters is read to choose between the two ad unit strings based on
            // firstTimeApp.
            AppOpenAd.load(
                this, if (AdsParameters(this@SplashActivity).firstTimeApp) {
                    "YOUR_FIRST_TIME_APP_OPEN_AD_UNIT_ID"
                } else {
                    "YOUR_APP_OPEN_AD_UNIT_ID"
                }, adRequest, object : AppOpenAd.AppOpenAdLoadCallback() {

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)

                        // On load failure the screen navigates after 100 ms unless it is already
                        // destroyed. The timer is cancelled so onFinish cannot navigate a second
                        // time.
                        if (!isDestroyed) splashHandler.postDelayed({
                            this@SplashActivity.goToNextScreen()
                        }, 100)

                        timer.cancel()
                    }

                    override fun onAdLoaded(ad: AppOpenAd) {

                        super.onAdLoaded(ad)
                        // Only stored here; the next timer tick shows it.
                        mAppOpenAd = ad
                    }
                })
        }
    }

    override fun onStart() {
        // The immersive-sticky flags hide the navigation bar; this is reapplied each time the
        // activity becomes visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        Extensions.settingStatusBarColorEdit(this)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        super.onStart()
    }

    override fun onDestroy() {
        // Stops the timer and drops pending posts so no navigation or ad display runs after
        // destruction.
        splashTimer?.cancel()
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun getData() {
        // Offline launches skip ads entirely and navigate after a fixed 2 s.
        if (!MyApplication.instance.isNetworkAvailable(this)) {
            splashHandler.postDelayed({
                goToNextScreen()
            }, 2000)
        } else {
            if (isFirstTime) {

                // A failed first-launch load does nothing here; the 10 s timer's onFinish then
                // handles navigation.
                if (mAppOpenAd == null) {
                    val adRequest = AdRequest.Builder().build()

                    AppOpenAd.load(this, if (AdsParameters(this@SplashActivity).firstTimeApp) {
                        "YOUR_FIRST_TIME_APP_OPEN_AD_UNIT_ID"
                    } else {
                        "YOUR_APP_OPEN_AD_UNIT_ID"
                    }, adRequest, object :
                        AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                        }

                        override fun onAdLoaded(p0: AppOpenAd) {
                            super.onAdLoaded(p0)
                            mAppOpenAd = p0
                        }
                    })
                }

                // First launch allows up to 10 s for the ad. Once the ad is seen, it is shown 500
                // ms later through splashHandler, so destruction cancels the pending show.
                splashTimer = object : CountDownTimer(10000, 1000) {
                    override fun onTick(p0: Long) {
                        if (!isAppOpenAdTimeUp && mAppOpenAd != null) {
                            isAppOpenAdTimeUp = true

                            Log.d(TAG, "initObserver: $isFirstTime")

                            val h1 = splashHandler
                            h1.postDelayed({

                                mAppOpenAd!!.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        override fun onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent()
                                            this@SplashActivity.goToNextScreen()
                                        }

                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            super.onAdFailedToShowFullScreenContent(adError)
                                            this@SplashActivity.goToNextScreen()
                                        }
                                    }
                                mAppOpenAd!!.show(this@SplashActivity)
                            }, 500)
                        }
                    }

                    override fun onFinish() {
                        if (!isAppOpenAdTimeUp) {
                            this@SplashActivity.goToNextScreen()
                        }
                        isAppOpenAdTimeUp = true
                    }
                }.start()
            } else {
                Log.d(TAG, "onCreate: IFFFF")
            }
            // Runs on every online launch; for first launch it returns at once, so only one timer
            // runs per launch.
            initObserver()
        }
    }


    fun goToNextScreen() {
        Log.e("intent.action ", intent.action.toString())
        // The notification, view and shortcut actions all go to MainActivity with a file path in
        // "KEY_DATA_FROM_OUTSIDE"; any other action follows the first-launch or returning-user
        // route.
        if ((intent.action != null && intent.action == "notification_action") || (intent.action == Intent.ACTION_VIEW) || intent.action == Intent.ACTION_CREATE_SHORTCUT) {
            val action: String? = intent.action
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (action == "notification_action") {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // For notifications the path comes from MyApplication, not from the intent data.
                intent.putExtra("KEY_DATA_FROM_OUTSIDE", MyApplication.instance.getFilePath())
                startActivity(intent)
                finish()
            } else if (action == Intent.ACTION_VIEW) {
                // The incoming Uri is converted to a file; if the conversion returns null, a null
                // path is passed on.
                val file = UriToFileConverter.convertUriToFile(this, intent.data)
                 mainIntent.putExtra("KEY_DATA_FROM_OUTSIDE", file?.path)
                startActivity(mainIntent)
                finish()
            } else {
                // For shortcuts the data Uri's string form is wrapped in a File and its path is
                // passed on; with no data the extra is null.
                mainIntent.putExtra("KEY_DATA_FROM_OUTSIDE", intent.data?.let { File(it.toString()).path })
                startActivity(mainIntent)
                finish()
            }
        } else {
            Log.d(TAG, "goToNextScreen: ELSE")
            // First launch opens IntroOneActivity; returning users go to MainActivity with
            // fromCaller passed along.
            if (isFirstTime) {
                Extensions.customFirstEvent("splash_first_launch")
                if (!activity_call_first) {
                    val i = Intent(this@SplashActivity, IntroOneActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(i)
                    finish()
                    activity_call_first = true
                }
            } else {
                Extensions.customFirstEvent("splash_second_launch")
                if (!activity_call_first) {
                    Extensions.customFirstEvent("main_second_launch")
                    val i = Intent(this, MainActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    i.putExtra("fromCaller", fromCaller)
                    startActivity(i)
                    finish()
                    activity_call_first = true
                }
            }

        }

    }



    /**
     * The coroutine runs on the IO dispatcher in a scope not tied to this activity's lifecycle. It
     * sets XML defaults and a 1 s minimum fetch interval, so each launch can fetch fresh values.
     */
    private fun fetchJSONArrayFromRemoteConfig(): Job = CoroutineScope(Dispatchers.IO).launch {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(1L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        fetchFamilyApps(remoteConfig)
    }

    private fun fetchFamilyApps(remoteConfig: FirebaseRemoteConfig) {
        // The completion listener runs on the main thread after values are fetched and activated.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The "doc_scanner_v7" string must parse as a JSON object; if parsing fails, the
                // error is logged and no field is updated, so earlier stored values stay.
                val familyAppsJson = try {
                    val jsonString = remoteConfig.getString("doc_scanner_v7")

                    JSONObject(jsonString)
                } catch (e: Exception) {
                    Log.d(TAG, "fetchFamilyApps: e " + e.message)
                    return@addOnCompleteListener
                }

                // Each key has its own try block, so a missing or mistyped key skips only that
                // field. forceUpdate and update_url are written to both adsPref and adsParameters.
                try {
                    MyApplication.adsPref?.forceUpdate = familyAppsJson.getBoolean("forceUpdate")
                } catch (e: Exception) {

                }

                try {
                    MyApplication.adsPref?.updateUrl = familyAppsJson.getString("update_url")
                } catch (e: Exception) {

                }
                try {
                    adsParameters.value.updateUrl = familyAppsJson.getString("update_url")
                } catch (e: Exception) {
                }
                try {
                    adsParameters.value.forceUpdate = familyAppsJson.getBoolean("forceUpdate")
                } catch (e: Exception) {
                }

                try {
                    adsParameters.value.exitDialogStaus = familyAppsJson.getBoolean("exitDialog")
                } catch (e: Exception) {
                }

                try {
                    adsParameters.value.callerdialog_closable =
                        familyAppsJson.getBoolean("callerdialog_closable")
                } catch (e: Exception) {
                }
                try {
                    adsParameters.value.show_callercad =
                        familyAppsJson.getBoolean("show_callercad")
                } catch (e: Exception) {
                }
                try {
                    adsParameters.value.callercad_ad_type = familyAppsJson.getString("callercad_ad_type")
                } catch (e: Exception) {
                }

            } else {
                Log.d(
                    TAG,
                    "ads_parameter_5: exception " + task.exception
                )
            }
        }
    }

    companion object {
        /**
         * A process-wide flag shared through the companion object; onCreate sets it to true on
         * every splash launch.
         */
        var needInterstitialAd = false
    }
}
