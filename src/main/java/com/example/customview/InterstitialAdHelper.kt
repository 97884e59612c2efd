/*
 * Loads and shows Google Mobile Ads interstitials through one shared helper. Its single cached ad
 * in mInterstitialAd links the load path to most of the show paths. loadInterstitialAd fills the
 * cache in the background. The show overloads either use the cached ad at once or, when it is
 * empty, start a load and report failure so the caller can move on. Companion flags record whether
 * a load or a display is in progress and persist across calls. loadShowInterstitialAd bypasses the
 * cache: it loads an ad behind a full-screen dialog, shows it as soon as it arrives, and retries
 * once with a fallback unit id.
 */
package com.example.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * getInstance returns one shared instance, so callers that use it share one cached ad; the
 * constructor is still public, and a separately built instance has its own cache.
 */
class InterstitialAdHelper {
    /**
     * Holds at most one loaded ad that has not been shown yet; null means no ad is ready. The show
     * paths clear it so the same ad is not reused, and loadInterstitialAd does nothing while it is
     * set.
     */
    var mInterstitialAd: InterstitialAd? = null

    companion object {
        private var instance: InterstitialAdHelper? = null
        var randomCount: Int = 1
        /**
         * Set to true once a show path hands an ad to the SDK, and reset in the dismiss and
         * failure callbacks of the overloads that set it.
         */
        var isInterstitialAdShowing: Boolean = false
        /**
         * True from the moment loadInterstitialAd issues its request until either load callback
         * fires.
         */
        var isLoading: Boolean = false
        /**
         * Guards loadShowInterstitialAd so that a call made while its request is outstanding
         * finishes at once instead of adding another dialog and request.
         */
        var isInterstitialAdLoading: Boolean = false

        /**
         * Creates the helper lazily on the first call and returns the same object on every later
         * call.
         */
        fun getInstance(): InterstitialAdHelper? {
            // Double-checked locking for thread safety
            if (instance == null) {
                synchronized(InterstitialAdHelper::class.java) {
                    if (instance == null) {
                        instance = InterstitialAdHelper()
                    }
                }
            }
            return instance
        }
    }

    /**
     * Starts an asynchronous load into mInterstitialAd unless an ad is already cached, the device
     * is offline, or needToShow is false. The result arrives in the load callback, so the cache is
     * still empty when this returns.
     */
    fun loadInterstitialAd(context: Context, adsId: String? = null) {
        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow

        // Returning early keeps an unshown ad from being replaced.
        if (mInterstitialAd != null) {
            return
        }
        if (isOnline(context) && needToShow) {
            val ap = AdsParameters(context)
            val adRequest = AdRequest.Builder().build()
            // An explicit adsId wins; otherwise firstTimeApp chooses between the two unit ids.
            val LoadId = adsId ?: if (ap.firstTimeApp) "YOUR_FIRST_TIME_INTERSTITIAL_AD_UNIT_ID" else "YOUR_INTERSTITIAL_AD_UNIT_ID"
            isLoading = true
            InterstitialAd.load(context, LoadId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad -> ${adError.message}")
                    // Clearing on failure lets the next call start a new request.
                    mInterstitialAd = null
                    isLoading = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    Log.d(TAG, "onAdLoaded." + mInterstitialAd)
                    isLoading = false
                }
            })
        }
    }

    /**
     * Shows the cached ad after a two-second full-screen loading dialog. It calls onFail at once
     * when ads are disabled or nothing is cached. onShow runs only after the user dismisses the
     * ad.
     */
    fun showInterstitialAd(
        context: Activity,
        adsId: String? = null,
        onShow: () -> Unit,
        onFail: () -> Unit
    ) {
        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        if (!needToShow) {
            onFail()
            return
        }

        val simpleDialog = Dialog(context, android.R.style.Theme_Light)

        simpleDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The full-screen layout covers the activity during the delay.
        simpleDialog?.setContentView(R.layout.layout_ads_loading)
        if (simpleDialog?.window != null) {
            simpleDialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }


        // With no ad ready, a load is started for next time and the caller is told to continue
        // without an ad.
        if (mInterstitialAd == null) {
            loadInterstitialAd(context, adsId)
            Log.d(TAG, "onFail")
            onFail()
        } else {
            val ad = mInterstitialAd
            // The ad is taken out of the cache before the delay, so a call made in that window
            // sees no ad and starts a reload instead of showing it again.
            mInterstitialAd = null
            simpleDialog?.show()
            isInterstitialAdShowing = true
            // The callback is attached inside the delayed block, after the dialog is dismissed and
            // just before show.
            Handler(Looper.getMainLooper()).postDelayed({
                simpleDialog?.dismiss()
                ad?.setFullScreenContentCallback(object :
                    FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(TAG, "Ad dismissed fullscreen content.")
                        mInterstitialAd = null
                        isInterstitialAdShowing = false
                        // The reload is started before onShow, so the next request is already in
                        // flight when the caller continues.
                        loadInterstitialAd(context, adsId)
                        onShow()

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        Log.e(TAG, "Ad failed to show fullscreen content.")
                        mInterstitialAd = null
                        isInterstitialAdShowing = false
                        onFail()
                        // A failed show also preloads a replacement, after the caller has been
                        // told.
                        loadInterstitialAd(context, adsId)
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "Ad showed fullscreen content.")
                        isInterstitialAdShowing = true
                    }


                })
                ad?.show(context)
            }, 2000)
        }
    }

    /**
     * Follows the same flow as the lambda overload, but shows at once with no dialog, reports
     * through InterstitialAdsCallBack and flags ad clicks.
     */
    fun showInterstitialAd(
        context: Activity, adsId: String? = null, callback: InterstitialAdsCallBack
    ) {
        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        if (!needToShow) {
            callback.onFail()
            return
        }

        if (mInterstitialAd == null) {
            // The unit id is resolved here, so the load below always receives a non-null id.
            val LoadId = adsId ?: if (adsParameters.firstTimeApp) "YOUR_FIRST_TIME_INTERSTITIAL_AD_UNIT_ID" else "YOUR_INTERSTITIAL_AD_UNIT_ID"
            loadInterstitialAd(context, LoadId)
            Log.d(TAG, "onFail")
            callback.onFail()
        } else {
            isInterstitialAdShowing = true
            mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    mInterstitialAd = null
                    isInterstitialAdShowing = false
                    loadInterstitialAd(context, adsId)
                    callback.onShow()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    mInterstitialAd = null
                    isInterstitialAdShowing = false
                    callback.onFail()
                    loadInterstitialAd(context, adsId)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")
                    isInterstitialAdShowing = true
                }

                override fun onAdClicked() {
                    // Sets a flag on AdsHelper that marks the ad as clicked.
                    AdsHelper.palystore_return = true
                }
            })
            mInterstitialAd?.show(context)
        }
    }

    /**
     * A one-shot variant of the callback overload. Neither its dismiss callback nor its failure
     * callback preloads another ad, so after one display the cache stays empty until some other
     * load runs.
     */
    fun showOnceInterstitialAd(
        context: Activity, adsId: String? = null, callback: InterstitialAdsCallBack
    ) {
        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        if (!needToShow) {
            callback.onFail()
            return
        }

        val ap = AdsParameters(context)
        if (mInterstitialAd == null) {
            val LoadId = adsId ?: if (ap.firstTimeApp) "YOUR_FIRST_TIME_INTERSTITIAL_AD_UNIT_ID" else "YOUR_INTERSTITIAL_AD_UNIT_ID"
            loadInterstitialAd(context, LoadId)
            Log.d(TAG, "onFail")
            callback.onFail()
        } else {
            isInterstitialAdShowing = true
            mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    mInterstitialAd = null
                    isInterstitialAdShowing = false
                    callback.onShow()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    mInterstitialAd = null
                    isInterstitialAdShowing = false
                    callback.onFail()
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")
                    isInterstitialAdShowing = true
                }

                override fun onAdClicked() {
                    AdsHelper.palystore_return = true
                }
            })
            mInterstitialAd?.show(context)
        }
    }

    /**
     * Outcome of the show overloads: onShow fires after the ad is dismissed, and onFail fires when
     * nothing is shown.
     */
    interface InterstitialAdsCallBack {
        fun onFail()
        fun onShow()
    }

    /**
     * Listener for loadShowInterstitialAd. onAdDismissedFullScreenContent also serves as the
     * signal to continue whenever no ad is shown.
     */
    interface InterstitialOnLoadShowCallBack {
        fun onAdFailedToLoad(adError: String)
        fun onAdDismissedFullScreenContent()
        fun onAdFailedToShowFullScreenContent()
    }

    /**
     * Shows the cached ad only when both the activity and the cache are non-null; otherwise it
     * does nothing and does not notify mListener. No reload is started after display.
     */
    fun showInterstitialAd(
        activity: Activity?, mListener: InterstitialOnShowCallBack
    ) {
        if (activity != null && mInterstitialAd != null) {
            mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d(AD_TAG, "admob Interstitial onAdDismissedFullScreenContent")
                    mListener.onAdDismissedFullScreenContent()
                    mInterstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    Log.e(AD_TAG, "admob Interstitial onAdFailedToShowFullScreenContent")
                    mListener.onAdFailedToShowFullScreenContent()
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d(AD_TAG, "admob Interstitial onAdShowedFullScreenContent")
                    // Make sure to set your reference to null so you don't
                    // show it a second time.

                    mListener.onAdShowedFullScreenContent()
                    // Clearing on show leaves the cache empty while the ad is still on screen.
                    mInterstitialAd = null
                }

                override fun onAdImpression() {
                    Log.d(AD_TAG, "admob Interstitial onAdImpression")
                    mListener.onAdImpression()
                }
            })
            mInterstitialAd?.show(activity)
        }
    }

    /**
     * Loads a fresh ad and shows it as soon as it arrives, without touching the shared cache,
     * while a non-cancelable dialog covers the activity. Each early exit in this method reports
     * onAdDismissedFullScreenContent so the caller can continue. When a load fails and failedId
     * differs, it recurses with failedId as both ids, so a second failure takes the else branch.
     * For example, with ids A and B: A fails, B is tried, B fails, and onAdFailedToLoad reports
     * B's error.
     */
    fun loadShowInterstitialAd(
        context: Activity,
        originalId: String,
        failedId: String,
        mListener: InterstitialOnLoadShowCallBack
    ) {
        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow

        // An empty id skips loading entirely.
        if (originalId.isEmpty() || originalId == "") {
            Log.d(TAG, "onAdFailedToLoad -> originalId.isEmpty()")
            mListener.onAdDismissedFullScreenContent()
            return
        }

        // Either removed ads or an active subscription suppresses the ad.
        var isRemoveAds: Boolean = adsParameters.isRemoveAds || adsParameters.isSubscribed


        // A load already in flight makes this call finish at once rather than wait.
        if (isInterstitialAdLoading) {
            mListener.onAdDismissedFullScreenContent()
        } else {

            if (isOnline(context) && needToShow) {
                if (isRemoveAds) {
                    mListener.onAdDismissedFullScreenContent()
                } else {
                    val simpleDialog = Dialog(context, android.R.style.Theme_Light)

                    simpleDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    simpleDialog?.setContentView(R.layout.layout_ads_loading)
                    if (simpleDialog?.window != null) {
                        simpleDialog.window!!.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }

                    // The dialog cannot be cancelled, so the user cannot back out while the
                    // request runs.
                    simpleDialog?.setCancelable(false)
                    simpleDialog?.show()

                    val adRequest = AdRequest.Builder().build()

                    // Set only after the dialog is shown; the first step of both load callbacks
                    // clears it.
                    isInterstitialAdLoading = true

                    InterstitialAd.load(
                        context,
                        originalId,
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                isInterstitialAdLoading = false
                                if (originalId != failedId) {
                                    // Retry once with the fallback id
                                    Log.d(TAG, "onAdFailedToLoad -> ${adError.message}")
                                    // The dialog is dismissed before recursing, because the retry
                                    // builds its own dialog.
                                    simpleDialog?.dismiss()
                                    loadShowInterstitialAd(context, failedId, failedId, mListener)
                                } else {
                                    mListener.onAdFailedToLoad(adError.message)
                                    simpleDialog?.dismiss()
                                }
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                Log.d(TAG, "onAdLoaded.")
                                isInterstitialAdLoading = false
                                interstitialAd.setFullScreenContentCallback(object :
                                    FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d(
                                            AD_TAG,
                                            "admob Interstitial onAdDismissedFullScreenContent"
                                        )
                                        mListener.onAdDismissedFullScreenContent()
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        // Called when fullscreen content failed to show.
                                        Log.e(
                                            AD_TAG,
                                            "admob Interstitial onAdFailedToShowFullScreenContent"
                                        )
                                        mListener.onAdFailedToShowFullScreenContent()
                                    }

                                })
                                // The ad is shown directly from the load callback, and the dialog
                                // is dismissed after show is called.
                                interstitialAd.show(context)
                                simpleDialog?.dismiss()
                            }
                        },
                    )
                }
            } else {
                mListener.onAdDismissedFullScreenContent()
            }
        }
    }
}
