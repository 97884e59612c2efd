// Stand-in for SmartCropper (me.pqpo.smartcropperlib, not served by any registry here; its detector is native
// code): finds a document's four corners with the served JVM OpenCV.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Point;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SmartCropper {
    static {
        OpenCVLoader.initDebug();
    }

    /**
     * The corners of the largest convex four-sided outline that covers at least a tenth of the image, in
     * bitmap pixels, ordered left top, right top, right bottom, left bottom; the image's own corners if
     * there is none.
     */
    public static Point[] scan(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        double scale = Math.min(1, 500.0 / Math.max(w, h));
        Mat img = new Mat();
        Utils.bitmapToMat(bitmap, img);
        Imgproc.resize(img, img, new Size(Math.max(1, w * scale), Math.max(1, h * scale)));
        Imgproc.cvtColor(img, img, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.GaussianBlur(img, img, new Size(5, 5), 0);
        Imgproc.Canny(img, img, 30, 90);
        Imgproc.dilate(img, img, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(img, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        img.release();

        org.opencv.core.Point[] best = null;
        double bestArea = w * scale * h * scale / 10;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(curve, approx, 0.02 * Imgproc.arcLength(curve, true), true);
            double area = Math.abs(Imgproc.contourArea(approx));
            if (approx.total() == 4 && area > bestArea && Imgproc.isContourConvex(new MatOfPoint(approx.toArray()))) {
                best = approx.toArray();
                bestArea = area;
            }
        }
        if (best == null) {
            return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        }
        // clockwise around the centre (y grows downwards), starting at the corner nearest the image's left top
        double cx = 0, cy = 0;
        for (org.opencv.core.Point p : best) {
            cx += p.x / 4;
            cy += p.y / 4;
        }
        final double mx = cx, my = cy;
        Arrays.sort(best, Comparator.comparingDouble(p -> Math.atan2(p.y - my, p.x - mx)));
        int first = 0;
        for (int i = 1; i < 4; i++) {
            if (best[i].x + best[i].y < best[first].x + best[first].y) first = i;
        }
        Point[] corners = new Point[4];
        for (int i = 0; i < 4; i++) {
            org.opencv.core.Point p = best[(first + i) % 4];
            corners[i] = new Point((int) Math.round(Math.min(w, p.x / scale)), (int) Math.round(Math.min(h, p.y / scale)));
        }
        return corners;
    }
}
