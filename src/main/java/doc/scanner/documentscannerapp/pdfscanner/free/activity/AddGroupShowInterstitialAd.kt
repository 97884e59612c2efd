/*
 * Interstitial callback for AddGroup: whether the ad fails or shows, it closes any dialog and
 * continues with handleResult.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import com.example.customview.InterstitialAdHelper

class AddGroupShowInterstitialAd(private val group: EditActivity.AddGroup) :
    InterstitialAdHelper.InterstitialAdsCallBack {
    override fun onFail() {
        if (group. dialog != null) group. dialog!!.dismiss()
        group. handleResult()
    }

    override fun onShow() {
        if (group. dialog != null) group. dialog!!.dismiss()
        group. handleResult()
    }
}
