package com.example.customview

/**
 * Events of an interstitial that InterstitialAdHelper.showInterstitialAd(Activity?, ...) shows.
 */
interface InterstitialOnShowCallBack {
    fun onAdDismissedFullScreenContent()
    fun onAdFailedToShowFullScreenContent()
    fun onAdShowedFullScreenContent()
    fun onAdImpression()
}
