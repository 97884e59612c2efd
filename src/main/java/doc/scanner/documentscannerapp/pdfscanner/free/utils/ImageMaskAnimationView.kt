package doc.scanner.documentscannerapp.pdfscanner.free.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import doc.scanner.documentscannerapp.pdfscanner.free.R

/**
 * Shows newBitmap over oldBitmap. The new image is erased by a mask whose alpha follows
 * animationProgress: 0 shows the new image fully and 1 leaves only the old one.
 */
class ImageMaskAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val maskPaint = Paint().apply {
        isAntiAlias = true
        // DST_OUT removes destination pixels by the source alpha: alpha 128 leaves the new image
        // at about half opacity.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    /**
     * Both start decoded from the same resource, so onDraw's !! holds until a setter replaces
     * them.
     */
    private var oldBitmap: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.img_doc_thumb)
    private var newBitmap: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.img_doc_thumb)
    private var animationProgress = 0f
    private val animationDuration = 2000L; // 2 seconds in milliseconds
    private var animationStartTime = 0L

    /**
     * The saveLayer keeps the DST_OUT mask from erasing oldBitmap, which is drawn before the
     * layer.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the old image as the background
        canvas.drawBitmap(oldBitmap!!, 0f, 0f, null)

        // Create a layer for the new image and mask
        canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null)

        // Draw the new image
        canvas.drawBitmap(newBitmap!!, 0f, 0f, null)

        // Set the alpha of the mask paint to control the fade-in effect
        maskPaint.alpha = (255 * animationProgress).toInt()

        // Draw the mask using xfermode
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), maskPaint)

        // Restore the canvas to remove the layer
        canvas.restore()
    }

    fun startAnimation() {
        animationStartTime = System.currentTimeMillis()
        postInvalidate()
    }

    fun setOldBitmap(bitmap: Bitmap) {
        oldBitmap = bitmap
        postInvalidate()
    }

    fun setNewBitmap(bitmap: Bitmap) {
        newBitmap = bitmap
        postInvalidate()
    }
}
