package doc.scanner.documentscannerapp.pdfscanner.free.activity

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnColorSelected

/**
 * Colour taps in the viewer's swatch list. The adapter moves its own tick; the viewer has no
 * drawing layer that takes the colour, so nothing else changes.
 */
class PdfColorSelectedListener : OnColorSelected {
    override fun onColorClick(selectedColor: Int) {
    }
}
