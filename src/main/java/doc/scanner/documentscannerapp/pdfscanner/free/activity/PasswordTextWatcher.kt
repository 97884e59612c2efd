package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

/**
 * Hides the "password can not be empty" block as soon as the password field changes.
 */
class PasswordTextWatcher(private val llNoValue: LinearLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        llNoValue.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {}
}
