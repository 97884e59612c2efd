/*
 * Hides EditActivity's adjust panel when its closing animation ends, then calls resetOption on the
 * main thread after a short delay.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.view.View
import android.view.animation.Animation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdjustPanelAnimationListener(private val activity: EditActivity):
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // GONE rather than INVISIBLE, so the panel also gives up its layout space once the
        // animation finishes.
        activity.binding.linearAdjust.visibility = View.GONE
        // Reset the options shortly after the adjust panel has been hidden
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            activity.resetOption()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
