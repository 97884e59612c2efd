/*
 * One callback with no arguments, for a sort action.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners

interface OnSortClick {
    fun onClick()
}
