package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A canvas the finger signs on. Each stroke keeps the pen size and color set when it starts and is
 * painted onto a transparent bitmap the size of the view, so the signature can be laid over a
 * page.
 */
public class SignatureView extends View {

    private final Paint penPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path path = new Path();
    /**
     * Area of the bitmap that holds ink, so getSignatureBitmap can trim the empty margin.
     */
    private final RectF inkBounds = new RectF();
    private Bitmap signatureBitmap;
    private Canvas signatureCanvas;
    /**
     * An image handed to setBitmap before the view has a size; it is drawn once the size is known.
     */
    private Bitmap pendingBitmap;
    private float lastX, lastY;
    private boolean empty = true;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        penPaint.setColor(Color.BLACK);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        setPenSize(5f);
    }

    /**
     * Pen width in dp for the next stroke.
     */
    public void setPenSize(float size) {
        penPaint.setStrokeWidth(size * getResources().getDisplayMetrics().density);
    }

    /**
     * Pen color for the next stroke.
     */
    public void setPenColor(int color) {
        penPaint.setColor(color);
    }

    /**
     * Starts from an existing image, fitted and centered, so it can be signed over.
     */
    public void setBitmap(Bitmap bitmap) {
        if (signatureCanvas == null) {
            pendingBitmap = bitmap;
            return;
        }
        float scale = Math.min((float) signatureBitmap.getWidth() / bitmap.getWidth(),
                (float) signatureBitmap.getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        RectF dst = new RectF((signatureBitmap.getWidth() - w) / 2f, (signatureBitmap.getHeight() - h) / 2f, 0, 0);
        dst.right = dst.left + w;
        dst.bottom = dst.top + h;
        signatureCanvas.drawBitmap(bitmap, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        addInk(dst);
        invalidate();
    }

    /**
     * True while nothing has been drawn or loaded since the view was made or cleared.
     */
    public boolean isBitmapEmpty() {
        return empty;
    }

    /**
     * The ink on a transparent background, cut to the area that holds it. A blank view gives its
     * whole, empty bitmap.
     */
    public Bitmap getSignatureBitmap() {
        if (signatureBitmap == null) {
            return null;
        }
        Rect r = new Rect();
        inkBounds.roundOut(r);
        if (empty || !r.intersect(0, 0, signatureBitmap.getWidth(), signatureBitmap.getHeight())) {
            return Bitmap.createBitmap(signatureBitmap);
        }
        return Bitmap.createBitmap(signatureBitmap, r.left, r.top, r.width(), r.height());
    }

    public void clearCanvas() {
        if (signatureBitmap != null) {
            signatureBitmap.eraseColor(Color.TRANSPARENT);
        }
        pendingBitmap = null;
        path.reset();
        inkBounds.setEmpty();
        empty = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = signatureBitmap;
        signatureBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        signatureCanvas = new Canvas(signatureBitmap);
        // Ink already drawn stays at its place when the view is resized.
        if (old != null) {
            signatureCanvas.drawBitmap(old, 0, 0, null);
        }
        if (pendingBitmap != null) {
            Bitmap bitmap = pendingBitmap;
            pendingBitmap = null;
            setBitmap(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
        canvas.drawPath(path, penPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (signatureCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                path.reset();
                path.moveTo(x, y);
                // A tap with no movement still leaves a dot.
                path.lineTo(x + 0.1f, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                signatureCanvas.drawPath(path, penPaint);
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                float half = penPaint.getStrokeWidth() / 2f + 1f;
                bounds.inset(-half, -half);
                addInk(bounds);
                path.reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                path.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void addInk(RectF area) {
        if (empty) {
            inkBounds.set(area);
        } else {
            inkBounds.union(area);
        }
        empty = false;
    }
}
