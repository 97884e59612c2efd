package doc.scanner.documentscannerapp.pdfscanner.free.activity

import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions

/**
 * Back from the PDF viewer: once the interstitial helper is done (ad shown or none), the viewer
 * closes.
 */
class PdfViewerBackAdsCallback(private val activity: PdfViewerActivity) : Extensions.AdsCallBack {
    override fun onShow() {
        activity.finish()
    }
}
