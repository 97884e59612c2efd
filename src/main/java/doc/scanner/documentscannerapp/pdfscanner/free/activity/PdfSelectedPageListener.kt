package doc.scanner.documentscannerapp.pdfscanner.free.activity

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnColorSelected

/**
 * Receives a 0-based page index from the option sheet (-1 for an entry of 0) and jumps to it when
 * the document has that page.
 */
class PdfSelectedPageListener(private val activity: PdfViewerActivity) : OnColorSelected {
    override fun onColorClick(selectedColor: Int) {
        if (selectedColor != -1 && selectedColor < activity.binding.pdfView.pageCount) {
            activity.binding.pdfView.jumpTo(selectedColor)
        }
    }
}
