package doc.scanner.documentscannerapp.pdfscanner.free.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.example.customview.InterstitialAdHelper
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager

/**
 * App-wide helpers: analytics events, status-bar colours, bitmap decoding and the interstitial
 * shown once per run.
 */
object Extensions {

    /**
     * Pages are decoded and resized to fit this box, in pixels.
     */
    private const val PAGE_SIZE = 1080

    /**
     * Set once an interstitial has been shown; later requests go straight on.
     */
    private var isInterstitialShown = false

    interface AdsCallBack {
        fun onShow()
    }

    /**
     * Logs eventName. isAdsEvent marks the events of the ads campaign ("sales1_...") apart from
     * the screens' click events.
     */
    fun customEvent(eventName: String, isAdsEvent: Boolean) {
        val bundle = Bundle()
        bundle.putString("event_type", if (isAdsEvent) "ads" else "click")
        MyApplication.mFirebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Logs a launch event, such as "splash_first_launch".
     */
    fun customFirstEvent(eventName: String) {
        val bundle = Bundle()
        bundle.putString("event_type", "launch")
        MyApplication.mFirebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Logs the language picked in LanguageActivity, as "language_<name>".
     */
    fun customLanguageEvent(language: String?) {
        if (language == null) return
        MyApplication.mFirebaseAnalytics.logEvent(
            "language_" + language.lowercase().replace(" ", "_"), Bundle()
        )
    }

    /**
     * The app's bar colour, with dark icons on the light theme and light icons on the dark one.
     */
    fun settingStatusBarColor(activity: Activity) {
        val isDark = PrefManager(activity).isDarkThemeEnable()
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(activity, R.color.div_colorPrimary)
            WindowCompat.getInsetsController(this, decorView)?.isAppearanceLightStatusBars = !isDark
        }
    }

    /**
     * A black bar with light icons, for the full-screen splash and edit screens.
     */
    fun settingStatusBarColorEdit(activity: Activity) {
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(activity, R.color.black)
            WindowCompat.getInsetsController(this, decorView)?.isAppearanceLightStatusBars = false
        }
    }

    /**
     * Decodes the image at path, subsampled by the largest power of two that keeps it at least
     * reqWidth x reqHeight. A 4000 x 3000 photo at 1080 x 1080 is decoded at 2000 x 1500. Null
     * when the file can't be decoded.
     */
    fun decodeSampledBitmapFromResource(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var inSampleSize = 1
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * Scales bitmap down, keeping its aspect ratio, so that its longer side is at most 1080;
     * a smaller bitmap is returned as it is.
     */
    fun getResizedBitmap(bitmap: Bitmap): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= PAGE_SIZE) return bitmap
        val scale = PAGE_SIZE.toFloat() / longer
        return Bitmap.createScaledBitmap(
            bitmap, Math.round(bitmap.width * scale), Math.round(bitmap.height * scale), true
        )
    }

    /**
     * Shows an interstitial the first time it is asked for in this run. callBack.onShow() runs
     * after the ad is closed, and also at once when no ad is shown, so the caller always goes on.
     */
    fun showOnceInterstitialAd(activity: Activity, onShow: () -> Unit) =
        showOnceInterstitialAd(activity, object : AdsCallBack {
            override fun onShow() = onShow()
        })

    fun showOnceInterstitialAd(activity: Activity, callBack: AdsCallBack) {
        if (isInterstitialShown) {
            callBack.onShow()
            return
        }
        InterstitialAdHelper.getInstance()!!.showOnceInterstitialAd(
            activity, null, object : InterstitialAdHelper.InterstitialAdsCallBack {
                override fun onFail() {
                    callBack.onShow()
                }

                override fun onShow() {
                    isInterstitialShown = true
                    callBack.onShow()
                }
            })
    }
}
