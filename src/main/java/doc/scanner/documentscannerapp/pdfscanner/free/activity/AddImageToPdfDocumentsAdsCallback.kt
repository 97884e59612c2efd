/*
 * Ends the add-images-to-PDF flow once an interstitial ad resolves: whether the ad fails or is
 * shown, the dialog stored on AddImageToPdfDocuments is dismissed and EditActivity is finished.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import androidx.appcompat.app.AlertDialog
import com.example.customview.InterstitialAdHelper

class AddImageToPdfDocumentsAdsCallback  (private val documents: EditActivity.AddImageToPdfDocuments, private val activity: EditActivity):
    InterstitialAdHelper.InterstitialAdsCallBack {
    override fun onFail() {
        // Throws if documents.dialog was not set before the ad callback fires.
        val dialog: AlertDialog = documents.dialog!!
        dialog.dismiss()
        activity.finish()
    }

    override fun onShow() {
        val dialog: AlertDialog = documents.dialog!!
        dialog.dismiss()
        activity.finish()
    }
}
