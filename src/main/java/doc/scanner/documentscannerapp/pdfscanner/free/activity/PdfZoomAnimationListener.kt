/*
 * Animation listener for the PDF viewer's zoom label that acts only when the animation ends; the
 * start and repeat callbacks do nothing.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.view.View
import android.view.animation.Animation

/**
 * Hides the zoom label once it has faded out.
 */
class PdfZoomAnimationListener(private val activity: PdfViewerActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // GONE, not INVISIBLE, so the hidden label takes no layout space.
        activity.binding.tvZoom.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
