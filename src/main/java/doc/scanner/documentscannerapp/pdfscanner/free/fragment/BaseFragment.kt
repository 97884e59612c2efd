/*
 * Shared base for fragments: toasts, soft keyboard, storage-access check and a fast scrollbar for
 * a scrolling view. Its only state is one progress dialog, which showLoadingDialog builds on first
 * use and dismissLoadingDialog hides.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.fragment

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import doc.scanner.documentscannerapp.pdfscanner.free.R
import me.zhanghai.android.fastscroll.FastScrollerBuilder

open class BaseFragment : Fragment() {

    /**
     * Null until the first showLoadingDialog call, and never reset to null afterwards.
     */
    private var progress: ProgressDialog? = null

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    open fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        // Focus is requested first because the input method attaches to the focused view; with no
        // context the cast of null fails.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * On Android 11 (API 30) and later only all-files access counts; below that, read and write
     * storage permissions must both be granted, and either one missing gives false.
     */
    protected fun checkPermission(): Boolean {
        var grant = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager())
                grant = false

        } else {
            val permission1 = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val permission2 = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if ((permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED))
                grant = false
        }
        return grant
    }

    open fun showLoadingDialog(context: Context) {
        // The first call fixes the dialog's context and style; any exception while building or
        // showing is caught and dropped, so a failed show leaves nothing visible.
        try {
            if (progress == null) {
                progress = ProgressDialog(context, R.style.BottomSheetDialogTheme)
                progress!!.setMessage("Loading....")
                progress!!.setCancelable(false)
            }
            progress!!.show()
        } catch (e: Exception) {
        }
    }

    open fun dismissLoadingDialog() {
        // Skips the call when the dialog was never created or is already hidden.
        if (progress != null && progress!!.isShowing) {
            progress!!.dismiss()
        }
    }

    open fun setFastScrollbar(view: ViewGroup) {
        val scrollbarDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_scrollbar)!!

        val builder = FastScrollerBuilder(view)

        builder.setThumbDrawable(scrollbarDrawable)

        val scrollbarPadding = 8
        // Insets the thumb by 8 from the right edge only; left, top and bottom stay 0.
        builder.setPadding(0, 0, scrollbarPadding, 0)

        builder.useMd2Style()
        builder.build()
    }
}
