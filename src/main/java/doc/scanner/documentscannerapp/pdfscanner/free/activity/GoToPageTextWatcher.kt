package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Checks the page number while it is typed: the clear icon shows only with text, and a number
 * past the last page shows the range message at once, as OK would.
 */
class GoToPageTextWatcher(
    private val ivClose: ImageView,
    private val etRename: EditText,
    private val activity: PdfViewerActivity,
    private val tvErrorMessage: TextView,
    private val llNoValue: LinearLayout
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = etRename.text.toString()
        ivClose.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        val pageCount = activity.binding.pdfView.pageCount
        if ((text.toIntOrNull() ?: 0) > pageCount) {
            tvErrorMessage.text = "Enter number between 1 to $pageCount"
            llNoValue.visibility = View.VISIBLE
        } else {
            llNoValue.visibility = View.INVISIBLE
        }
    }
}
