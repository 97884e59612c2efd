package doc.scanner.documentscannerapp.pdfscanner.free.document_view

import android.content.Context
import android.view.MotionEvent

import androidx.lifecycle.MutableLiveData

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle

/**
 * The PDF view's scroll handle. While the user drags it, each move is reported through
 * mutTouchScrollHandle, so the viewer can show the page being scrolled to.
 */
class CustomScrollHandle(context: Context) : DefaultScrollHandle(context) {

    val mutTouchScrollHandle = MutableLiveData<Boolean>()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (handled && event.action == MotionEvent.ACTION_MOVE) {
            mutTouchScrollHandle.value = true
        }
        return handled
    }
}
