package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms with two fingers (up to 4x, never below the fitted size) and pans with
 * one finger while zoomed. Until the first pinch it shows the image with its own scale type; a
 * new image brings that scale type back.
 */
public class ZoomClass extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix fitMatrix = new Matrix();
    /**
     * The scale type from the layout while zoomed in, null while not zoomed.
     */
    private ScaleType baseScaleType;
    private float zoom = 1f;
    private float lastX, lastY;

    public ZoomClass(Context context) {
        this(context, null);
    }

    public ZoomClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down carries on the pan without a jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (baseScaleType != null && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                    setImageMatrix(zoomMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // While zoomed the pager or list around must not take the gesture.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(baseScaleType != null || event.getPointerCount() > 1);
        }
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (baseScaleType == null) {
            // First pinch: carry on from the matrix the layout's scale type shows.
            fitMatrix.set(getImageMatrix());
            zoomMatrix.set(fitMatrix);
            baseScaleType = getScaleType();
            zoom = 1f;
            setScaleType(ScaleType.MATRIX);
        }
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        zoomMatrix.postScale(newZoom / zoom, newZoom / zoom, focusX, focusY);
        zoom = newZoom;
        if (zoom <= 1f) {
            resetZoom();
            return;
        }
        keepInside();
        setImageMatrix(zoomMatrix);
    }

    /**
     * Moves the image back so it covers the view where it is larger, and is centered where it is
     * smaller.
     */
    private void keepInside() {
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        zoomMatrix.mapRect(rect);
        zoomMatrix.postTranslate(correction(rect.left, rect.right, getWidth()),
                correction(rect.top, rect.bottom, getHeight()));
    }

    private static float correction(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    private void resetZoom() {
        if (baseScaleType != null) {
            ScaleType type = baseScaleType;
            baseScaleType = null;
            zoom = 1f;
            setScaleType(type);
        }
    }
}
