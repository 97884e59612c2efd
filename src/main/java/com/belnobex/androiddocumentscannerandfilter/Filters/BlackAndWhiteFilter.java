/*
 * Turns a Bitmap into filtered Bitmaps for scanned pages: adaptive-threshold black and white, a
 * grey and threshold blend, a brightened "dark" effect, a cropped band, a three-level grey
 * posterisation, a brightened greyscale and a perspective squeeze, plus a corner finder for the
 * largest outline. Each method works only from its arguments and builds its own Mats, Canvas or
 * pixel array, so calls need no order and share no state. The OpenCV paths copy the Bitmap into a
 * Mat with Utils.bitmapToMat, run Imgproc steps, then copy back with Utils.matToBitmap. Only the
 * callback overload of getBlackAndWhiteFilteredImage works off the caller's thread.
 */
package com.belnobex.androiddocumentscannerandfilter.Filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class BlackAndWhiteFilter {
    public CallBack callBack;

    /**
     * The type parameter is named Bitmap, so inside the interface it hides
     * android.graphics.Bitmap; the filter methods bind it to the Android type, so onComplete
     * receives the processed image.
     */
    public interface CallBack<Bitmap> {
        void onComplete(Bitmap bitmap);

    }

    /**
     * Runs on a new single-thread executor and delivers the result through callBack on the main
     * thread, via a Handler on the main Looper, so the caller returns at once and the UI thread
     * does no OpenCV work.
     */
    public static void getBlackAndWhiteFilteredImage(final Bitmap bitmap, final CallBack<Bitmap> callBack) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Mat img = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC1);
                Utils.bitmapToMat(bitmap, img);
                // Greyscale comes first because adaptiveThreshold needs a single-channel 8-bit
                // image; the four-channel RGBA Mat from bitmapToMat collapses to one channel here.
                Imgproc.cvtColor(img, img, Imgproc.COLOR_RGB2GRAY);
                // A 5x5 median removes isolated speckles before thresholding, so paper texture
                // does not turn into scattered black dots.
                Imgproc.medianBlur(img, img, 5);
                // Each pixel becomes 255 if it is above the Gaussian-weighted mean of its 11x11
                // neighbourhood minus 3, else 0; with a local mean of 180, a 178 stays white and a
                // 176 goes black, and because the mean is local it follows uneven lighting.
                Imgproc.adaptiveThreshold(img, img, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 11, 3);
                Mat result = img;
                Bitmap getBitmap=Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(result, getBitmap);
                img.release();
                // The Mat is released before posting because the Bitmap already holds its own copy
                // of the pixels, so the callback is unaffected.
                handler.post(() -> callBack.onComplete(getBitmap));
            }
        });
        // shutdown only refuses new tasks; the queued task still runs, and the worker thread then
        // ends instead of lingering.
        executor.shutdown();
    }
    /**
     * Synchronous variant on the calling thread that keeps some grey tone: the threshold is
     * blended into the greyscale rather than replacing it.
     */
    public static Bitmap getBlackAndWhiteFilteredImage(final Bitmap bitmap) {
        Mat img = new Mat();
        Utils.bitmapToMat(bitmap, img);
       Mat grayMat = new Mat();
        Imgproc.cvtColor(img, grayMat, Imgproc.COLOR_RGBA2GRAY);

        Mat thresholdMat = new Mat();
        // Mean rather than Gaussian weighting over 11x11 with offset 3; the output holds only 0 or
        // 255.
        Imgproc.adaptiveThreshold(grayMat, thresholdMat, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 11, 3);

        Mat result = new Mat();
        // result = 0.8*grey + 0.2*threshold + 2, saturated to 0..255; a grey of 100 over a white
        // threshold gives 80 + 51 + 2 = 133, over black gives 82, so strokes darken while paper
        // brightens.
        Core.addWeighted(grayMat, 0.8, thresholdMat, 1.0 - 0.8, 2.0, result);

        Bitmap finalBitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(result, finalBitmap);
        // Releasing all four Mats frees native memory that the Java garbage collector does not
        // reclaim promptly.
        img.release();
       grayMat.release();
        thresholdMat.release();
       result.release();


        return finalBitmap;
    }

    /**
     * Draws the input through a ColorMatrix onto a new same-size ARGB_8888 bitmap, leaving the
     * input untouched.
     */
    public static Bitmap applyDarkEffect(Bitmap bitmap) {
        Bitmap darkBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(darkBitmap);

        Paint paint = new Paint();
        // Each colour channel becomes 2*c - 50, clamped to 0..255, with alpha kept: 20 becomes 0,
        // 100 becomes 150 and 200 becomes 255, so darks deepen while mid-tones brighten.
        ColorMatrix cm = new ColorMatrix(new float[] {
                2, 0, 0, 0, -50, // red
                0, 2, 0, 0, -50, // green
                0, 0, 2, 0, -50, // blue
                0, 0, 0, 1, 0 // alpha
        });

        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return darkBitmap;
    }
    /**
     * Returns the full-width band running from 15% to 90% of the source height.
     */
    public static Bitmap createContrast(Bitmap src) {
        // Set the saturation to 0 (desaturated)
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);

        colorMatrix.set(new float[]{
                0, 1, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 1, 0
        });
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

        // Apply the color filter to a new Paint object
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);

        // Crop: skip the top 15% and keep the next 75% of the height
        int cropHeight =(int)( src.getHeight() * 0.75);
        int cropWidth =  src.getWidth();
        int startX = 0;
        // With a height of 1000, startY is 150 and cropHeight is 750, so rows 150..899 are kept;
        // since 0.15 + 0.75 stays below 1 and the int casts only round down, the region always
        // fits inside the source as createBitmap requires.
        int startY = (int)(src.getHeight() * 0.15);

       return Bitmap.createBitmap(src, startX, startY, cropWidth, cropHeight);

    }

    /**
     * Posterises to three greys by average brightness, working on a mutable ARGB_8888 copy so the
     * input bitmap is not modified.
     */
    public static Bitmap applyVibrantColorFilter(Bitmap oldBitmap) {
        Bitmap bitmap = oldBitmap.copy(Bitmap.Config.ARGB_8888, true);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int grey;
        int alpha;
        int red;
        int green;
        int blue;
        int pixel;

        int[] pixels = new int[width * height];
        // Reads every pixel into one row-major int array with stride equal to width, so index i is
        // row i / width and column i % width.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < pixels.length; i++) {
            pixel = pixels[i];

            alpha = Color.alpha(pixel);
            red = Color.red(pixel);
            green = Color.green(pixel);
            blue = Color.blue(pixel);

            grey = (red + green + blue) / 3;

            // An average above 120 maps to white, 101..120 to 150 and 100 or less to black;
            // (200,150,100) averages 150 and gives 255, (110,110,110) gives 150, (90,90,90) gives
            // 0.
            if (grey > 120) {
                grey = 255;
            } else {
                if (grey > 100) {
                    grey = 150;
                } else {
                    grey = 0;
                }
            }

            pixels[i] = Color.argb(alpha, grey, grey, grey);
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Produces a brightened greyscale of the input.
     */
    public static Bitmap applyScannedDocumentEffect(Bitmap inputBitmap) {
        Mat inputMat = new Mat();
        Utils.bitmapToMat(inputBitmap, inputMat);

        // Convert to grayscale
        Mat grayMat = new Mat();
        Imgproc.cvtColor(inputMat, grayMat, Imgproc.COLOR_BGR2GRAY);

        // Apply adaptive thresholding to convert the image to binary
        Mat binaryMat = new Mat();
        Imgproc.adaptiveThreshold(grayMat, binaryMat, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 15, 15);

        // Apply brightness and contrast adjustment
        Mat adjustedMat = new Mat();
        inputMat.convertTo(grayMat, -1, 1.5, 10);

        // Apply morphological closing to join thin lines and fill small gaps
        Mat structuringElement = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        Imgproc.morphologyEx(binaryMat, binaryMat, Imgproc.MORPH_CLOSE, structuringElement);

        // Each channel becomes 1.5*v + 10, saturated: 100 becomes 160, and 170 becomes 265, which
        // clamps to 255.
        inputMat.convertTo(adjustedMat, -1, 1.5, 10);
        Mat resultMat = new Mat();
        // Collapses the brightened RGBA to one channel; matToBitmap writes that grey value into
        // each colour of the ARGB_8888 output.
        Imgproc.cvtColor(adjustedMat, resultMat, Imgproc.COLOR_RGB2GRAY);

        // Convert Mat back to Bitmap
        Bitmap outputBitmap = Bitmap.createBitmap(resultMat.cols(), resultMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(resultMat, outputBitmap);

        return outputBitmap;
    }


    /**
     * Squeezes the whole image into a trapezoid whose top edge keeps the full width while the
     * bottom edge narrows.
     */
    public static Bitmap dewarpImage(Bitmap bitmap) {
        // Convert the bitmap to a Mat object
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);

        // Find the transformation matrix from the source to destination points
        MatOfPoint2f dstPoints = new MatOfPoint2f(
                new Point(0, 0),
                new Point(mat.cols(), 0),
                new Point(mat.cols(), mat.rows()),
                new Point(0, mat.rows())
        );
        MatOfPoint2f srcPoints = new MatOfPoint2f(
                new Point(0, 0),
                new Point(mat.cols(), 0),
                new Point(mat.cols()*0.6, mat.rows()),

                new Point(mat.cols()*0.2, mat.rows())
        );
        // Maps the full-frame corners onto the trapezoid corners; warpPerspective moves input
        // pixels forward by this matrix, so at width 1000 the bottom-right corner lands at x 600
        // and the bottom-left at x 200, and areas outside the trapezoid take the default constant
        // border of zeros.
        Mat transformMatrix = Imgproc.getPerspectiveTransform(dstPoints, srcPoints);

        // Apply the transformation matrix to the source image
        Mat dewarpedMat = new Mat(mat.rows(), mat.cols(), CvType.CV_8UC3);
        Imgproc.warpPerspective(mat, dewarpedMat, transformMatrix, dewarpedMat.size());

        // Convert the dewarped Mat object back to a Bitmap
        Bitmap dewarpedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dewarpedMat, dewarpedBitmap);

        return dewarpedBitmap;
    }

    /**
     * Returns the vertices of the polygon that approximates the largest external edge contour; the
     * count is whatever approxPolyDP yields and is not fixed at four.
     */
    private static Point[] detectDocumentCorners(Mat mat) {
        Mat gray = new Mat();
        Imgproc.cvtColor(mat, gray, Imgproc.COLOR_BGR2GRAY);
        Mat blur = new Mat();
        // A 5x5 Gaussian, with sigma derived from the kernel size, suppresses fine texture so
        // Canny reports mainly strong outlines.
        Imgproc.GaussianBlur(gray, blur, new Size(5, 5), 0);
        Mat edges = new Mat();
        // Canny hysteresis: gradients above 200 start edges, and those above 75 extend edges they
        // connect to.
        Imgproc.Canny(blur, edges, 75, 200);

        // Find contours
        List<MatOfPoint> contours = new ArrayList<>();
        // RETR_EXTERNAL keeps only outermost contours and CHAIN_APPROX_SIMPLE stores just segment
        // endpoints; the hierarchy Mat is discarded.
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

        // Find the contour with the largest area (assumed to be the document)
        double largestArea = -1;
        MatOfPoint largestContour = null;
        for (MatOfPoint contour : contours) {
            double area = Imgproc.contourArea(contour);
            if (area > largestArea) {
                largestArea = area;
                largestContour = contour;
            }
        }

        // Approximate the contour with a polygon
        MatOfPoint2f polygon = new MatOfPoint2f();
        MatOfPoint2f contour2f = new MatOfPoint2f(largestContour.toArray());
        // The tolerance is 2% of the closed perimeter, so a 2000-pixel outline allows 40 pixels of
        // deviation, enough to merge jagged edges into a few straight sides.
        double epsilon = 0.02 * Imgproc.arcLength(contour2f, true);
        Imgproc.approxPolyDP(contour2f, polygon, epsilon, true);

        // Retrieve the corner points of the polygon
        Point[] cornerPoints = new Point[(int) polygon.rows()];
        for (int i = 0; i < polygon.rows(); i++) {
            // Each row of the two-channel float Mat holds one x,y pair, which the double-array
            // Point constructor reads.
            cornerPoints[i] = new Point(polygon.get(i, 0));
        }

        return cornerPoints;
    }



}
