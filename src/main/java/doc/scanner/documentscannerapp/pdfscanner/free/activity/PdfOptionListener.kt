package doc.scanner.documentscannerapp.pdfscanner.free.activity

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPdfOptionInterface

/**
 * Answers the option sheet opened from the PDF viewer. The sheet itself renames, deletes and
 * prints the file; the viewer follows: a new name goes to the title, a deleted file closes the
 * viewer, and "go to page" opens the viewer's page dialog.
 */
class PdfOptionListener(private val activity: PdfViewerActivity) : OnPdfOptionInterface {
    override fun onRenameClick(filename: String) {
        activity.binding.tvTitle.text = filename
    }

    override fun onDeleteClick() {
        activity.finish()
    }

    /** The open file is already a PDF. */
    override fun onSavePdfClick() {
    }

    override fun onGotoPageClick() {
        activity.showGoToPageDialog()
    }

    /** The sheet prints the file itself. */
    override fun onPrintClick() {
    }
}
