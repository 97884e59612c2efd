package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.view.View
import android.view.animation.Animation

/**
 * When the scroll position label has faded out, it is hidden and the page counter shows again.
 */
class PdfScrollPagesAnimationListener(private val activity: PdfViewerActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.binding.tvScrollPages.visibility = View.GONE
        activity.binding.tvPageCount.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
