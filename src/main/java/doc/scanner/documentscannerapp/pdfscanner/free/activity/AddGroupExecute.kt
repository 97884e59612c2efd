/*
 * Runs AddGroup's background save, closes any dialog, then requests the interstitial ad.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

class AddGroupExecute(private val group: EditActivity.AddGroup) {
   suspend fun execute() {
        group. doInBackground()
        if (group. dialog != null)
            group.dialog!!.dismiss()
        group. showInterstitialAd()
    }
}
