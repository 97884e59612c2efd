/*
 * Callback that hands a chosen color to its receiver as an Int.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners

interface OnColorSelected {
    fun onColorClick(selectedColor: Int)
}
