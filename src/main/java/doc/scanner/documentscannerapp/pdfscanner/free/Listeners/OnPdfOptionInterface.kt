/*
 * Callbacks for PDF actions: rename (with the new name), delete, save, go-to-page and print.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners

interface OnPdfOptionInterface {
    fun onRenameClick(filename: String)

    fun onDeleteClick()

    fun onSavePdfClick()

    fun onGotoPageClick()

    fun onPrintClick()
}
