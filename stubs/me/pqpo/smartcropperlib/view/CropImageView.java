// Stand-in for SmartCropper's crop view (me.pqpo.smartcropperlib.view, not served by any registry here): an
// ImageView that shows a bitmap with four movable corner points and crops the area they enclose, perspective
// corrected, with the served JVM OpenCV.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class CropImageView extends ImageView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private Bitmap bitmap;
    /** Left top, right top, right bottom, left bottom, in bitmap pixels. */
    private Point[] cropPoints;
    private int dragged = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The styled attributes the library's view reads from attrs, such as line and point colours,
     * widths and the magnifier and guide line switches, are not read here; colours and sizes are
     * fixed.
     */
    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        linePaint.setColor(Color.parseColor("#00B0FF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    /** Shows bitmap and outlines the document SmartCropper finds in it (or the whole image). */
    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        cropPoints = bitmap == null ? null : SmartCropper.scan(bitmap);
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] points) {
        if (points != null && points.length == 4) {
            cropPoints = points;
            invalidate();
        }
    }

    public void setFullImgCrop() {
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            cropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
            invalidate();
        }
    }

    /** True if the four points enclose a convex area, so that crop() gives a proper image. */
    public boolean canRightCrop() {
        if (bitmap == null || cropPoints == null) return false;
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = cropPoints[i], b = cropPoints[(i + 1) % 4], c = cropPoints[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            int s = Long.signum(cross);
            if (s == 0 || (sign != 0 && s != sign)) return false;
            sign = s;
        }
        return true;
    }

    /** The area inside the crop points, warped to an upright rectangle; null if no image is set. */
    public Bitmap crop() {
        if (bitmap == null || cropPoints == null) return null;
        Point lt = cropPoints[0], rt = cropPoints[1], rb = cropPoints[2], lb = cropPoints[3];
        int w = (int) Math.max(Math.hypot(rt.x - lt.x, rt.y - lt.y), Math.hypot(rb.x - lb.x, rb.y - lb.y));
        int h = (int) Math.max(Math.hypot(lb.x - lt.x, lb.y - lt.y), Math.hypot(rb.x - rt.x, rb.y - rt.y));
        w = Math.max(w, 1);
        h = Math.max(h, 1);
        Mat src = new Mat();
        Utils.bitmapToMat(bitmap, src);
        MatOfPoint2f from = new MatOfPoint2f(point(lt), point(rt), point(rb), point(lb));
        MatOfPoint2f to = new MatOfPoint2f(new org.opencv.core.Point(0, 0), new org.opencv.core.Point(w, 0),
                new org.opencv.core.Point(w, h), new org.opencv.core.Point(0, h));
        Mat dst = new Mat(h, w, CvType.CV_8UC4);
        Imgproc.warpPerspective(src, dst, Imgproc.getPerspectiveTransform(from, to), new Size(w, h));
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dst, out);
        src.release();
        dst.release();
        return out;
    }

    private static org.opencv.core.Point point(Point p) {
        return new org.opencv.core.Point(p.x, p.y);
    }

    /** Bitmap pixels to view pixels: the drawable's scale to the bitmap, then the image matrix and padding. */
    private Matrix bitmapToView() {
        Matrix m = new Matrix();
        Drawable d = getDrawable();
        if (d != null && bitmap != null) {
            m.setScale((float) d.getIntrinsicWidth() / bitmap.getWidth(), (float) d.getIntrinsicHeight() / bitmap.getHeight());
        }
        m.postConcat(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    private float[] viewPoints() {
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[2 * i] = cropPoints[i].x;
            pts[2 * i + 1] = cropPoints[i].y;
        }
        bitmapToView().mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) return;
        float[] pts = viewPoints();
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < 4; i++) path.lineTo(pts[2 * i], pts[2 * i + 1]);
        path.close();
        canvas.drawPath(path, linePaint);
        // Only the outline and corner points are drawn; the library's guide lines and the
        // magnifier shown while dragging are not.
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], touchRadius / 2, pointPaint);
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], touchRadius / 2, linePaint);
        }
    }

    /** A corner is dragged by a touch near it; it stays inside the bitmap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] pts = viewPoints();
                dragged = -1;
                float nearest = touchRadius * touchRadius;
                for (int i = 0; i < 4; i++) {
                    float dx = pts[2 * i] - event.getX(), dy = pts[2 * i + 1] - event.getY();
                    if (dx * dx + dy * dy <= nearest) {
                        nearest = dx * dx + dy * dy;
                        dragged = i;
                    }
                }
                if (dragged < 0) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged < 0) return false;
                Matrix inverse = new Matrix();
                bitmapToView().invert(inverse);
                float[] p = {event.getX(), event.getY()};
                inverse.mapPoints(p);
                cropPoints[dragged] = new Point(Math.round(Math.max(0, Math.min(bitmap.getWidth(), p[0]))),
                        Math.round(Math.max(0, Math.min(bitmap.getHeight(), p[1]))));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return true;
    }
}
