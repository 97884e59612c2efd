package doc.scanner.documentscannerapp.pdfscanner.free.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView

/**
 * The capture animation of the camera screen: the preview thumbnail grows from nothing into its
 * corner while the page count is hidden, then onEnd shows the new state.
 */
object CameraPreviewAnimation {

    /**
     * Runs over duration milliseconds. onEnd runs on the main thread once the thumbnail is full
     * size, and at once when the activity is gone.
     */
    fun preview(
        activity: Activity?,
        imageView: RoundedImageView,
        textView: TextView,
        onEnd: () -> Unit,
        duration: Int
    ) {
        if (activity == null || activity.isFinishing) {
            onEnd()
            return
        }
        textView.visibility = View.INVISIBLE
        imageView.animate().cancel()
        imageView.scaleX = 0f
        imageView.scaleY = 0f
        imageView.alpha = 0f
        imageView.visibility = View.VISIBLE
        imageView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(duration.toLong())
            .withEndAction { onEnd() }
            .start()
    }
}
