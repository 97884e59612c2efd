package com.example.customview

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.customview.databinding.AdsAmActivityNativeAdsTempSmallBannerBinding
import com.example.customview.databinding.LayoutAlbumNativeBinding
import com.example.customview.databinding.LayoutExitNativeBinding
import com.example.customview.databinding.LayoutInstaNativeBinding
import com.example.customview.databinding.LayoutLanguageNativeBinding
import com.example.customview.databinding.LayoutToolsNativeBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class AdsHelper {
    private var KEY_AD_SIZE: AdSize? = null  // Cached adaptive banner size

    companion object {
        var mNativeAd: NativeAd? = null
        var isNativeAd = false

        var mAlbumNative: NativeAd? = null
        var isAlbumNative = false

        var mMainNative: NativeAd? = null
        var isMainNative = false

        var mLanguageNative: NativeAd? = null
        var isLanguageNative = false

        var caller_adView: AdView? = null
        var isBannerReqSend = false
        var isNativeAdLoading = false
        var palystore_return = false


        private var instance: AdsHelper? = null
        fun getInstance(): AdsHelper? {
            if (instance == null) {
                synchronized(AdsHelper::class.java) {
                    if (instance == null) {
                        instance = AdsHelper()
                    }
                }
            }
            return instance
        }
    }

    lateinit var adscallresponse :AdsCallResponse
    interface AdsCallResponse {
        fun adsfield()
        fun adsshow()
        fun adsLoad()
    }

    fun preLoadLanguageNativeAd(context: Activity, adId: String) {
        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed

        if (isOnline(context) && needToShow && !isSubscribed) {
            if (!isLanguageNative && mLanguageNative == null) {
                isLanguageNative = true
                val adLoader = AdLoader.Builder(context, adId)
                    .forNativeAd { unifiedNativeAd -> mLanguageNative = unifiedNativeAd }
                    .withAdListener(PreLoadLanguageAdListener())
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    private inner class PreLoadLanguageAdListener : AdListener() {
        override fun onAdLoaded() { // do nothing ...
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            isLanguageNative = false
            mLanguageNative = null
        }
    }

    fun clearNativeAd() {
        if (mLanguageNative != null) {
            mLanguageNative?.destroy()
            mLanguageNative = null
            isLanguageNative = false
        }
    }

    fun preLoadLanguageNativeAd(context: Context, adId: String) {
        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed

        if (isOnline(context) && needToShow && !isSubscribed) {
            if (!isLanguageNative && mLanguageNative == null) {
                isLanguageNative = true
                val adLoader = AdLoader.Builder(context, adId)
                    .forNativeAd { unifiedNativeAd -> mLanguageNative = unifiedNativeAd }
                    .withAdListener(PreLoadLanguageAdListener())
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    fun showloadedNativeAd(context: Context, adId: String) {
        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed

        if (needToShow && !isSubscribed) {
            if (mLanguageNative == null) {
                if (isLanguageNative) {
                    return
                }
                isLanguageNative = true
                val adLoader = AdLoader.Builder(context, adId)
                    .forNativeAd { unifiedNativeAd -> mLanguageNative = unifiedNativeAd }
                    .withAdListener(ShowLoadedAdListener())
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    private inner class ShowLoadedAdListener : AdListener() {
        override fun onAdLoaded() { // do nothing...
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            isLanguageNative = false
            mLanguageNative = null
        }
    }

    /**
     * Shows the preloaded language native ad in [mFAd], or loads a new one if none is cached.
     */
    fun showLanguageNativeAd(
        context: Activity,
        adId: String,
        mFAd: FrameLayout,
        mShimmer: ShimmerFrameLayout,
        onFail: (() -> Unit),
        onLoad: (() -> Unit)
    ) {
        mShimmer.stopShimmer()
        mShimmer.hideShimmer()

        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed

        if (needToShow && !isSubscribed) {
            if (mLanguageNative == null) {
                if (isLanguageNative) {
                    mShimmer.visibility = View.GONE
                    mFAd.visibility = View.GONE
                    onFail.invoke()
                    return
                }
                isLanguageNative = true
                val adLoader = AdLoader.Builder(context, adId)
                    .forNativeAd { unifiedNativeAd ->
                        mLanguageNative = unifiedNativeAd
                        val unifiedAdBinding =
                            LayoutLanguageNativeBinding.inflate(context.layoutInflater)
                        populateNativeAdView(unifiedNativeAd, unifiedAdBinding)
                        mFAd.removeAllViews()
                        mFAd.addView(unifiedAdBinding.root)
                    }
                    .withAdListener(ShowLanguageAdListener(mShimmer, mFAd, adId, onFail, onLoad))
                    .withNativeAdOptions(nativeAdOptions())
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                val unifiedAdBinding =
                    LayoutLanguageNativeBinding.inflate(context.layoutInflater)
                populateNativeAdView(mLanguageNative!!, unifiedAdBinding)
                mShimmer.stopShimmer()
                mShimmer.visibility = View.INVISIBLE
                onLoad.invoke()
                mFAd.removeAllViews()
                mFAd.addView(unifiedAdBinding.root)
            }
        } else {
            // Ad not shown
            mFAd.visibility = View.GONE
            mShimmer.visibility = View.GONE
        }
    }

    private inner class ShowLanguageAdListener(
        private val mShimmer: ShimmerFrameLayout,
        private val mFAd: FrameLayout,
        private val adId: String,
        private val onFail: () -> Unit,
        private val onLoad: () -> Unit
    ) : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            onLoad.invoke()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            Log.e(TAG, "onAdFailedToLoad: $adId ${loadAdError.message}")
            isLanguageNative = false
            mLanguageNative = null
            mShimmer.stopShimmer()
            mShimmer.visibility = View.GONE
            mFAd.visibility = View.GONE
            onFail.invoke()
        }
    }

    private fun nativeAdOptions(): NativeAdOptions {
        return NativeAdOptions.Builder()
            .setReturnUrlsForImageAssets(false)
            .setRequestMultipleImages(false)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
            .build()
    }

    /**
     * Loads a new native ad and shows it in [mFAd] with the language native layout.
     */
    fun loadNShowNativeAd(
        context: Activity,
        adId: String,
        mFAd: FrameLayout,
        mShimmer: ShimmerFrameLayout,
        onFail: (() -> Unit),
        onLoad: (() -> Unit)
    ) {
        mShimmer.stopShimmer()
        mShimmer.hideShimmer()

        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed

        if (needToShow && !isSubscribed) {
            val adLoader = AdLoader.Builder(context, adId)
                .forNativeAd { unifiedNativeAd ->
                    val unifiedAdBinding =
                        LayoutLanguageNativeBinding.inflate(context.layoutInflater)
                    populateNativeAdView(unifiedNativeAd, unifiedAdBinding)
                    mFAd.removeAllViews()
                    mFAd.addView(unifiedAdBinding.root)
                }
                .withAdListener(LoadNShowAdListener(mShimmer, mFAd, adId, onFail, onLoad))
                .withNativeAdOptions(nativeAdOptions())
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            // Ad not shown
            mFAd.visibility = View.GONE
            mShimmer.visibility = View.GONE
        }
    }

    private inner class LoadNShowAdListener(
        private val mShimmer: ShimmerFrameLayout,
        private val mFAd: FrameLayout,
        private val adId: String,
        private val onFail: () -> Unit,
        private val onLoad: () -> Unit
    ) : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            onLoad.invoke()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            Log.e(TAG, "onAdFailedToLoad: $adId ${loadAdError.message}")
            mShimmer.stopShimmer()
            mShimmer.visibility = View.GONE
            mFAd.visibility = View.GONE
            onFail.invoke()
        }
    }

    /**
     * Loads an adaptive banner ad into [view].
     */
    fun showBanner(
        context: Activity,
        adId: String,
        view: ViewGroup,
        mShimmer: ShimmerFrameLayout,
        adscallresponsee : AdsCallResponse,
        viewDivider: View? = null,
        viewDivider1: View? = null
    ) {
        adscallresponse=adscallresponsee
        mShimmer.stopShimmer()
        mShimmer.hideShimmer()

        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed

        if (needToShow && !isSubscribed) {
            val adView = AdView(context)
            val adSize = getAdSize(context, view)
            adView.setAdSize(adSize)
            adView.adUnitId = adId

            adView.adListener = ShowBannerAdListener(view, viewDivider, viewDivider1, mShimmer,this,adView)
            val adRequest = AdRequest.Builder().build()
            adView?.loadAd(adRequest)

        } else {
            // Ad not shown
            view.visibility = View.GONE
            viewDivider?.visibility = View.GONE
            viewDivider1?.visibility = View.GONE
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            mShimmer.hideShimmer()
        }
    }

    private inner class ShowBannerAdListener(
        private val view: ViewGroup,
        private val viewDivider: View?,
        private val viewDivider1: View?,
        private val mShimmer: ShimmerFrameLayout,
        private val helper: AdsHelper,
        private val adView: AdView
    ) : AdListener() {
        private val response = helper.adscallresponse
        override fun onAdLoaded() {
            super.onAdLoaded()
            view.removeAllViews()
            view.addView(adView)
            view.visibility = View.VISIBLE
            viewDivider?.visibility = View.VISIBLE
            viewDivider1?.visibility = View.VISIBLE
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            mShimmer.hideShimmer()
            response.adsLoad()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            response.adsshow()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            view.visibility = View.GONE
            viewDivider?.visibility = View.GONE
            viewDivider1?.visibility = View.GONE
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            mShimmer.hideShimmer()
            response.adsfield()
        }
    }


    fun showBigBanner(
        context: Activity,
        adId: String,
        view: ViewGroup,
        mShimmer: ShimmerFrameLayout,
        viewDivider: View? = null,
        viewDivider1: View? = null
    ) {
        mShimmer.stopShimmer()
        mShimmer.hideShimmer()

        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed

        if (needToShow && !isSubscribed) {
            val adView = AdView(context)
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE)

            adView.adUnitId = adId

            adView.adListener = ShowBigBannerAdListener(view, viewDivider, viewDivider1, mShimmer, adView)
            val adRequest = AdRequest.Builder().build()
            adView?.loadAd(adRequest)

        } else {
            // Ad not shown
            view.visibility = View.GONE
            viewDivider?.visibility = View.GONE
            viewDivider1?.visibility = View.GONE
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            mShimmer.hideShimmer()
        }
    }

    private inner class ShowBigBannerAdListener(
        private val view: ViewGroup,
        private val viewDivider: View?,
        private val viewDivider1: View?,
        private val mShimmer: ShimmerFrameLayout,
        private val adView: AdView
    ) : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            view.removeAllViews()
            view.addView(adView)
            view.visibility = View.VISIBLE
            viewDivider?.visibility = View.VISIBLE
            viewDivider1?.visibility = View.VISIBLE
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            mShimmer.hideShimmer()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            view.visibility = View.GONE
            viewDivider?.visibility = View.GONE
            viewDivider1?.visibility = View.GONE
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            mShimmer.hideShimmer()
        }
    }


    fun showCallerBanner(
        context: Activity,
        adId: String,
        view: ViewGroup,
        mShimmer: ShimmerFrameLayout,
        adscallresponsee : AdsCallResponse,
        viewDivider: View? = null,
        viewDivider1: View? = null
    ) {
        adscallresponse = adscallresponsee
        mShimmer.stopShimmer()
        mShimmer.hideShimmer()

        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed

        if (needToShow && !isSubscribed) {
            if (caller_adView != null && isBannerReqSend) {
                if (caller_adView?.getParent() != null) (caller_adView?.getParent() as ViewGroup).removeView(
                    caller_adView
                )
                if (view.childCount > 0) view.removeAllViews()
                view.addView(caller_adView)
                view.visibility = View.VISIBLE
                viewDivider?.visibility = View.VISIBLE
                viewDivider1?.visibility = View.VISIBLE
                mShimmer.stopShimmer()
                mShimmer.hideShimmer()
            } else {
                caller_adView = AdView(context)
                caller_adView?.setAdSize(AdSize.MEDIUM_RECTANGLE)
                caller_adView?.adUnitId = adId

                caller_adView?.adListener =
                    ShowCallerBannerAdListener(view, viewDivider, viewDivider1, mShimmer, this)
                val adRequest = AdRequest.Builder().build()
                caller_adView?.loadAd(adRequest)
            }

        } else {
            // Ad not shown
            view.visibility = View.GONE
            viewDivider?.visibility = View.GONE
            viewDivider1?.visibility = View.GONE
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            mShimmer.hideShimmer()
        }
    }

    private inner class ShowCallerBannerAdListener(
        private val view: ViewGroup,
        private val viewDivider: View?,
        private val viewDivider1: View?,
        private val mShimmer: ShimmerFrameLayout,
        private val helper: AdsHelper
    ) : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            isBannerReqSend = true
            if (view.childCount > 0) view.removeAllViews()
            view.addView(caller_adView)
            view.visibility = View.VISIBLE
            viewDivider?.visibility = View.VISIBLE
            viewDivider1?.visibility = View.VISIBLE
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            mShimmer.hideShimmer()
            helper.adscallresponse.adsLoad()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            helper.adscallresponse.adsshow()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            isBannerReqSend = false
            view.visibility = View.GONE
            viewDivider?.visibility = View.GONE
            viewDivider1?.visibility = View.GONE
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            mShimmer.hideShimmer()
            helper.adscallresponse.adsfield()
        }
    }

    fun loadCallerBanner(context: Context, adId: String) {
        isBannerReqSend = false
        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed

        if (needToShow && !isSubscribed) {
            caller_adView = AdView(context)
            caller_adView?.setAdSize(AdSize.MEDIUM_RECTANGLE)
            caller_adView?.adUnitId = adId
            caller_adView?.adListener = LoadCallerBannerAdListener()
            val adRequest = AdRequest.Builder().build()
            caller_adView?.loadAd(adRequest)
        }
    }

    private inner class LoadCallerBannerAdListener : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            isBannerReqSend = true
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            isBannerReqSend = false
        }
    }

    private fun getAdExSize(ac: Activity, view: ViewGroup): AdSize {
        val display: Display?
        val windowManager = ac.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        display = windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)
        val density = outMetrics.density
        // Fall back to the screen width while the container is not laid out yet
        val adWidth = (view.width / density).toInt()
        return AdSize.getInlineAdaptiveBannerAdSize(
            if (adWidth == 0) (outMetrics.widthPixels / density).toInt() else adWidth,
            100
        )
    }

    private fun getAdSize(ac: Activity, view: ViewGroup): AdSize {
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = ac.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            var adWidthPixels = view.width
            if (adWidthPixels == 0) adWidthPixels = bounds.width()
            val density = ac.resources.displayMetrics.density
            val adWidth = (adWidthPixels / density).toInt()
            if (KEY_AD_SIZE?.width == adWidth) return KEY_AD_SIZE as AdSize
            KEY_AD_SIZE =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    ac,
                    adWidth
                )
        } else {
            val display = ac.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = view.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            if (KEY_AD_SIZE?.width == adWidth) return KEY_AD_SIZE as AdSize
            KEY_AD_SIZE =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    ac,
                    adWidth
                )
        }
        return KEY_AD_SIZE!!
    }

    fun preLoadAlbumNativeAd(context: Activity, adId: String, fAdId: String) {
        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed
        if (isOnline(context) && needToShow && !isSubscribed) {
            if (!isAlbumNative && mNativeAd == null) {
                if (TextUtils.isEmpty(adId)) {
                    return
                }
                isAlbumNative = true
                val adLoader = AdLoader.Builder(context, adId)
                    .forNativeAd { unifiedNativeAd ->
                        mNativeAd = unifiedNativeAd
                    }
                    .withAdListener(
                        PreLoadAlbumAdListener(
                            adId,
                            fAdId,
                            this,
                            context
                        )
                    )
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    private inner class PreLoadAlbumAdListener(
        private val adId: String,
        private val fAdId: String,
        private val helper: AdsHelper,
        private val context: Activity
    ) : AdListener() {
        override fun onAdLoaded() { // do nothing ...
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            isAlbumNative = false
            mNativeAd = null
        }
    }


    fun loadNativeAd(
        context: Activity,
        adId: String,
        fAdId: String,
        mFAd: FrameLayout,
        mShimmer: ShimmerFrameLayout,
        mIVImage: ImageView? = null,
        from: String = "tools",
        onFail: (() -> Unit),
        onLoad: (() -> Unit)
    ) {

        val adsParameters = AdsParameters(context)
        val needToShow = adsParameters.needToShow
        val isSubscribed =
            if (adsParameters.isRemoveAds) true else adsParameters.isSubscribed

        if (needToShow && !isSubscribed) {
            if (mNativeAd == null) {
                Log.e(TAG, "loadNativeAd: ")
                if (isNativeAdLoading) {
                    mShimmer.stopShimmer()
                    mShimmer.visibility = View.GONE
                    mFAd.visibility = View.GONE
                    mIVImage?.visibility = View.VISIBLE
                    onFail.invoke()
                    return
                }
                isNativeAdLoading = true
                val adLoader = AdLoader.Builder(context, adId)
                    .forNativeAd { unifiedNativeAd ->
                        mNativeAd = unifiedNativeAd
                        if (from == "tools") {
                            val unifiedAdBinding =
                                LayoutToolsNativeBinding.inflate(context.layoutInflater)
                            populateNativeAdView(unifiedNativeAd, unifiedAdBinding)
                            mFAd.removeAllViews()
                            mFAd.addView(unifiedAdBinding.root)
                        } else if (from == "album") {
                            val unifiedAdBinding = AdsAmActivityNativeAdsTempSmallBannerBinding.inflate(context.layoutInflater)
                            populateNativeAdView(unifiedNativeAd, unifiedAdBinding)
                            mFAd.removeAllViews()
                            mFAd.addView(unifiedAdBinding.root)
                        } else {
                            val unifiedAdBinding = LayoutInstaNativeBinding.inflate(context.layoutInflater)
                            populateInstaNativeAdView(unifiedNativeAd, unifiedAdBinding)
                            mFAd.removeAllViews()
                            mFAd.addView(unifiedAdBinding.root)
                        }
                    }
                    .withAdListener(LoadNativeAdListener(mShimmer, mIVImage, onFail, onLoad))
                    .withNativeAdOptions(
                        if (from == "tools") NativeAdOptions.Builder()
                            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                            .build() else NativeAdOptions.Builder()
                            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                            .build()
                    )
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                Log.e(TAG, "loadNativeAd: onLoad")
                onLoad.invoke()
                if (from == "tools") {
                    val unifiedAdBinding = LayoutToolsNativeBinding.inflate(context.layoutInflater)
                    populateNativeAdView(mNativeAd!!, unifiedAdBinding)
                    mShimmer.stopShimmer()
                    mShimmer.visibility = View.INVISIBLE
                    mFAd.removeAllViews()
                    mFAd.addView(unifiedAdBinding.root)
                } else if (from == "album") {
                    val unifiedAdBinding =
                        AdsAmActivityNativeAdsTempSmallBannerBinding.inflate(context.layoutInflater)
                    populateNativeAdView(mNativeAd!!, unifiedAdBinding)
                    mShimmer.stopShimmer()
                    mShimmer.visibility = View.INVISIBLE
                    mFAd.removeAllViews()
                    mFAd.addView(unifiedAdBinding.root)
                } else {
                    val unifiedAdBinding = LayoutInstaNativeBinding.inflate(context.layoutInflater)
                    populateInstaNativeAdView(mNativeAd!!, unifiedAdBinding)
                    mShimmer.stopShimmer()
                    mShimmer.visibility = View.INVISIBLE
                    mFAd.removeAllViews()
                    mFAd.addView(unifiedAdBinding.root)
                }
            }
        } else {
            // Ad not shown
            mFAd.visibility = View.GONE
            mShimmer.visibility = View.GONE
            mIVImage?.visibility = View.VISIBLE
        }
    }

    private inner class LoadNativeAdListener(
        private val mShimmer: ShimmerFrameLayout,
        private val mIVImage: ImageView?,
        private val onFail: () -> Unit,
        private val onLoad: () -> Unit
    ) : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            isNativeAdLoading = false
            mShimmer.stopShimmer()
            mShimmer.visibility = View.INVISIBLE
            onLoad.invoke()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            isNativeAdLoading = false
            mNativeAd = null
            mShimmer.stopShimmer()
            mShimmer.visibility = View.GONE
            mIVImage?.visibility = View.VISIBLE
            onFail.invoke()
        }
    }


    /**
     * This method populates the given [NativeAd] into the given [NativeAdView] for the Ads Activity Tools native ads.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd, unifiedAdBinding: LayoutToolsNativeBinding
    ) {
        val nativeAdView = unifiedAdBinding.root
        nativeAdView.mediaView = unifiedAdBinding.mediaView
        nativeAdView.headlineView = unifiedAdBinding.primary
        nativeAdView.bodyView = unifiedAdBinding.secondary


        nativeAdView.iconView = unifiedAdBinding.icon
        nativeAdView.callToActionView = unifiedAdBinding.cta

        unifiedAdBinding.primary.text = nativeAd.headline

        nativeAd.mediaContent?.let {
            unifiedAdBinding.mediaView.setMediaContent(it)
            unifiedAdBinding.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        }

        if (nativeAd.body == null) {
            unifiedAdBinding.secondary.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.secondary.visibility = View.VISIBLE
            unifiedAdBinding.secondary.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.cta.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.cta.visibility = View.VISIBLE
            unifiedAdBinding.cta.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.icon.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.icon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.icon.visibility = View.VISIBLE
        }

        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * This method populates the given [NativeAd] into the given [NativeAdView] for the language native ads.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd, unifiedAdBinding: LayoutLanguageNativeBinding
    ) {
        val nativeAdView = unifiedAdBinding.root
        nativeAdView.mediaView = unifiedAdBinding.mediaView
        nativeAdView.headlineView = unifiedAdBinding.primary
        nativeAdView.bodyView = unifiedAdBinding.secondary
        nativeAdView.iconView = unifiedAdBinding.icon
        nativeAdView.callToActionView = unifiedAdBinding.cta

        unifiedAdBinding.primary.text = nativeAd.headline

        nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        
        nativeAd.mediaContent?.let {
            nativeAdView.mediaView?.setMediaContent(it)
        }

        if (nativeAd.body == null) {
            unifiedAdBinding.secondary.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.secondary.visibility = View.VISIBLE
            unifiedAdBinding.secondary.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.cta.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.cta.visibility = View.VISIBLE
            unifiedAdBinding.cta.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.icon.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.icon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.icon.visibility = View.VISIBLE
        }

        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * This method populates the given [NativeAd] into the given [NativeAdView] for the Album Tools native ads.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd, unifiedAdBinding: AdsAmActivityNativeAdsTempSmallBannerBinding
    ) {
        val nativeAdView = unifiedAdBinding.root
        nativeAdView.headlineView = unifiedAdBinding.primary
        nativeAdView.bodyView = unifiedAdBinding.secondary
        nativeAdView.iconView = unifiedAdBinding.icon
        nativeAdView.callToActionView = unifiedAdBinding.cta

        unifiedAdBinding.primary.text = nativeAd.headline


        if (nativeAd.body == null) {
            unifiedAdBinding.secondary.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.secondary.visibility = View.VISIBLE
            unifiedAdBinding.secondary.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.cta.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.cta.visibility = View.VISIBLE
            unifiedAdBinding.cta.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.icon.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.icon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.icon.visibility = View.VISIBLE
        }

        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * This method populates the given [NativeAd] into the given [NativeAdView] for the insta Tools native ads.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd, unifiedAdBinding: LayoutInstaNativeBinding
    ) {
        val nativeAdView = unifiedAdBinding.root
        nativeAdView.headlineView = unifiedAdBinding.primary
        nativeAdView.bodyView = unifiedAdBinding.secondary
        nativeAdView.iconView = unifiedAdBinding.icon
        nativeAdView.callToActionView = unifiedAdBinding.cta

        unifiedAdBinding.primary.text = nativeAd.headline


        if (nativeAd.body == null) {
            unifiedAdBinding.secondary.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.secondary.visibility = View.VISIBLE
            unifiedAdBinding.secondary.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.cta.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.cta.visibility = View.VISIBLE
            unifiedAdBinding.cta.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.icon.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.icon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.icon.visibility = View.VISIBLE
        }

        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * This method populates the given [NativeAd] into the given [NativeAdView] for the insta native ads with media.
     */
    private fun populateInstaNativeAdView(
        nativeAd: NativeAd, unifiedAdBinding: LayoutInstaNativeBinding
    ) {
        val nativeAdView = unifiedAdBinding.root
        nativeAdView.mediaView = unifiedAdBinding.mediaView
        nativeAdView.headlineView = unifiedAdBinding.primary
        nativeAdView.bodyView = unifiedAdBinding.secondary


        nativeAdView.iconView = unifiedAdBinding.icon
        nativeAdView.callToActionView = unifiedAdBinding.cta

        unifiedAdBinding.primary.text = nativeAd.headline

        nativeAd.mediaContent?.let {
            unifiedAdBinding.mediaView.setMediaContent(it)
        }

        if (nativeAd.body == null) {
            unifiedAdBinding.secondary.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.secondary.visibility = View.VISIBLE
            unifiedAdBinding.secondary.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.cta.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.cta.visibility = View.VISIBLE
            unifiedAdBinding.cta.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.icon.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.icon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.icon.visibility = View.VISIBLE
        }

        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * This method populates the given [NativeAd] into the given [NativeAdView] for the exit native ads.
     */
    private fun populateExitNativeAdView(
        nativeAd: NativeAd, unifiedAdBinding: LayoutExitNativeBinding
    ) {
        val nativeAdView = unifiedAdBinding.root
        nativeAdView.mediaView = unifiedAdBinding.mediaView
        nativeAdView.headlineView = unifiedAdBinding.primary
        nativeAdView.bodyView = unifiedAdBinding.secondary
        nativeAdView.iconView = unifiedAdBinding.icon
        nativeAdView.callToActionView = unifiedAdBinding.cta

        unifiedAdBinding.primary.text = nativeAd.headline

        nativeAd.mediaContent?.let {
            unifiedAdBinding.mediaView.setMediaContent(it)
            unifiedAdBinding.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
        }

        if (nativeAd.body == null) {
            unifiedAdBinding.secondary.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.secondary.visibility = View.VISIBLE
            unifiedAdBinding.secondary.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.cta.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.cta.visibility = View.VISIBLE
            unifiedAdBinding.cta.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.icon.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.icon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.icon.visibility = View.VISIBLE
        }

        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * This method populates the given [NativeAd] into the given [NativeAdView] for the album native ads.
     */
    private fun populateAlbumNativeAdView(
        nativeAd: NativeAd, unifiedAdBinding: LayoutAlbumNativeBinding
    ) {
        val nativeAdView = unifiedAdBinding.root
        nativeAdView.mediaView = unifiedAdBinding.mediaView
        nativeAdView.headlineView = unifiedAdBinding.primary
        nativeAdView.iconView = unifiedAdBinding.icon
        nativeAdView.callToActionView = unifiedAdBinding.cta

        unifiedAdBinding.primary.text = nativeAd.headline

        nativeAd.mediaContent?.let {
            unifiedAdBinding.mediaView.setMediaContent(it)
            unifiedAdBinding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        }

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.cta.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.cta.visibility = View.VISIBLE
            unifiedAdBinding.cta.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.icon.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.icon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.icon.visibility = View.VISIBLE
        }

        nativeAdView.setNativeAd(nativeAd)
    }

    fun loadNativeAdMain(
        ac: Activity, status: Boolean, id: String
    ) {
        val adsParameters = AdsParameters(ac)
        val needToShow = adsParameters.needToShow
        if (needToShow && status) {
            val testAdBuilder = AdLoader.Builder(
                ac, id
            )

            testAdBuilder.forNativeAd { ad ->
                if (mNativeAd != null) {
                    mNativeAd?.destroy()
                }
                mNativeAd = ad
                Log.e("LLL_Native : ", "" + ad)
            }

            val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            testAdBuilder.withNativeAdOptions(adOptions)
            val testAdLoader = testAdBuilder.build()
            testAdLoader.loadAd(AdRequest.Builder().build())
        }
    }

    fun showNativeAdMain(
        ac: Activity,
        status: Boolean,
        id: String,
        nativeLayout: Int,
        relativeLayout: RelativeLayout,
        frameLayout: FrameLayout,
        isMediaView: Boolean
    ) {
        if (mNativeAd == null) {
            val adsParameters = AdsParameters(ac)
            val needToShow = adsParameters.needToShow
            if (needToShow && status) {
                val testAdBuilder = AdLoader.Builder(
                    ac, id
                )

                testAdBuilder.forNativeAd { ad ->
                    if (ac.isDestroyed || ac.isFinishing || ac.isChangingConfigurations) {
                        ad.destroy()
                        return@forNativeAd
                    }
                    if (mNativeAd != null) {
                        mNativeAd?.destroy()
                    }
                    mNativeAd = ad
                    var adView = ac.layoutInflater.inflate(nativeLayout, relativeLayout, false)as NativeAdView
                    populateNativeAdView(mNativeAd!!, adView,isMediaView)
                    relativeLayout.removeAllViews()
                    relativeLayout.addView(adView)
                }
                val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
                val adOptions: NativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                testAdBuilder.withNativeAdOptions(adOptions)
                val testAdLoader: AdLoader = testAdBuilder.withAdListener(ShowNativeAdMainListener()).build()
                testAdLoader.loadAd(AdRequest.Builder().build())
            } else {
                frameLayout.visibility = View.GONE
                relativeLayout.visibility = View.GONE
            }
        } else {
            relativeLayout.visibility = View.VISIBLE
            var adView = ac.layoutInflater.inflate(
                nativeLayout, relativeLayout, false
            )as NativeAdView
            populateNativeAdView(mNativeAd!!, adView,isMediaView)
            relativeLayout.removeAllViews()
            relativeLayout.addView(adView)
        }
    }

    private inner class ShowNativeAdMainListener : AdListener()


    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView, isMediaView: Boolean) {

        var vc: VideoController
        if (isMediaView) {
            adView.mediaView = adView.findViewById(R.id.media_view)
        }

        adView.headlineView = adView.findViewById(R.id.primary)
        adView.bodyView = adView.findViewById(R.id.secondary)
        adView.callToActionView = adView.findViewById(R.id.cta)
        adView.iconView = adView.findViewById(R.id.icon)

        (adView.headlineView as TextView?)!!.text = nativeAd.headline

        if (isMediaView) {
            adView.mediaView?.setMediaContent(nativeAd.mediaContent)
        }

        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? Button)?.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(mNativeAd!!.icon!!.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        if (nativeAd.mediaContent != null && nativeAd.mediaContent!!.hasVideoContent()) {
            vc = nativeAd.mediaContent!!.videoController
            vc.videoLifecycleCallbacks = PopulateVideoLifecycleCallbacks()
        }
    }

    private class PopulateVideoLifecycleCallbacks : VideoController.VideoLifecycleCallbacks()

}
