/*
 * Static image filters for scanned pages. Most of them convert an Android Bitmap into an OpenCV
 * Mat, run grayscale, threshold, contrast or perspective steps, and copy the result into a new
 * ARGB_8888 Bitmap. The asynchronous overload runs its pipeline on a fresh single-thread executor
 * and hands the result to the CallBack on the main thread through a Handler. Every other method
 * returns on the calling thread. applyDarkEffect, createContrast and applyVibrantColorFilter use
 * only Android graphics calls and pixel arrays. The methods share no state, and those that use
 * OpenCV need its native library loaded before they are called.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class BlackAndWhiteFilter {
    public CallBack callBack;

    /**
     * Each call creates its own executor, so concurrent calls run in parallel. Calling shutdown
     * right after execute still lets the one queued task finish, and then the thread ends.
     */
    public static void getBlackAndWhiteFilteredImage(final Bitmap bitmap, final CallBack<Bitmap> callBack) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // bitmapToMat reallocates this Mat as 8-bit 4-channel RGBA at the bitmap's size.
                Mat mat = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC1);
                Utils.bitmapToMat(bitmap, mat);
                Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2GRAY);
                // The 5x5 median blur removes speckle before thresholding, so isolated noisy
                // pixels do not become black dots.
                Imgproc.medianBlur(mat, mat, 5);
                // A pixel becomes 255 if it is above the Gaussian-weighted mean of its 11x11
                // neighbourhood minus 3, and 0 otherwise. For example, a mean of 200 gives a cut
                // of 197, so a pixel of 190 turns black and a pixel of 199 turns white.
                Imgproc.adaptiveThreshold(mat, mat, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 11, 3);
                Bitmap res_ult = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(mat, res_ult);
                mat.release();
                // The Handler is bound to the main looper, so onComplete always runs on the UI
                // thread and never on the executor thread.
                handler.post(() -> callBack.onComplete(res_ult));
            }
        });
        executor.shutdown();
    }


    public interface CallBack<Bitmap> {
        public void onComplete(Bitmap value);
    }

    /**
     * This synchronous variant blends the mean-based threshold back into the grayscale image, so
     * the output keeps some gray tones instead of pure black and white.
     */
    public static Bitmap getBlackAndWhiteFilteredImage(final Bitmap bitmap) {
        Mat srcMat = new Mat();
        Utils.bitmapToMat(bitmap, srcMat);

        // Convert to grayscale
        Mat grayMat = new Mat();
        Imgproc.cvtColor(srcMat, grayMat, Imgproc.COLOR_RGBA2GRAY);

        // Adaptive threshold, then blend it with the grayscale image
        Mat smoothMat = new Mat();
        Imgproc.adaptiveThreshold(grayMat, smoothMat, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 11, 3);
        // Each output pixel is 0.8*gray + 0.2*threshold + 2, saturated to 0..255. A gray pixel of
        // 100 becomes 133 where the threshold is white and 82 where it is black.
        Core.addWeighted(grayMat, 0.8, smoothMat, 1 - 0.8, 2, smoothMat);

        // Convert back to bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(smoothMat.cols(), smoothMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(smoothMat, resultBitmap);

        // Release OpenCV resources
        srcMat.release();
        grayMat.release();
        smoothMat.release();

        return resultBitmap;
    }

    /**
     * Each RGB channel is doubled and then reduced by 50, clamped to 0..255, and alpha passes
     * through. So 20 becomes 0, 100 becomes 150 and 200 saturates at 255, which deepens darks and
     * washes out lights.
     */
    public static Bitmap applyDarkEffect(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                2, 0, 0, 0, -50,
                0, 2, 0, 0, -50,
                0, 0, 2, 0, -50,
                0, 0, 0, 1, 0
        });
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * The returned bitmap is a crop of src at full width. It starts 15% down and is 75% of the
     * height tall, with both values truncated to int. For a height of 1000 it keeps rows 150 to
     * 899.
     */
    public static Bitmap createContrast(Bitmap src) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        colorMatrix.set(new float[]{
                0, 1, 0, 0, 0,    // Red channel
                0, 0, 0, 0, 0,    // Green channel
                0, 0, 0, 0, 0,    // Blue channel
                0, 0, 0, 1, 0     // Alpha channel (unchanged)
        });
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        // Crop the image to the specified region
        return Bitmap.createBitmap(src, 0, (int) (src.getHeight() * 0.15), src.getWidth(), (int) (src.getHeight() * 0.75));
    }

    /**
     * Posterizes to three levels using the integer average of R, G and B: above 120 becomes white,
     * 101 to 120 becomes gray 150, and anything lower becomes black. Each pixel keeps its alpha.
     * For example, R130, G110 and B100 average 340/3 = 113, so that pixel becomes gray. The method
     * works on a mutable ARGB_8888 copy, so the input bitmap is not modified.
     */
    public static Bitmap applyVibrantColorFilter(Bitmap oldBitmap) {
        // Create a mutable bitmap from the input bitmap
        Bitmap bitmap = oldBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int size = width * height;
        int[] pixels = new int[size];
        // Because the stride equals the width, the array is filled row by row and index i visits
        // each pixel exactly once.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int red, blue, green, alp_ha;
        int average;

        // Apply thresholds to reduce the image to black, gray and white
        for (int i = 0; i < size; i++) {
            red = Color.red(pixels[i]);
            blue = Color.blue(pixels[i]);
            green = Color.green(pixels[i]);
            alp_ha = Color.alpha(pixels[i]);

            // Calculate the average color value
            average = (red + blue + green) / 3;

            // Apply thresholds to convert the pixel to black, gray or white
            if (average > 120) {
                pixels[i] = Color.argb(alp_ha, 255, 255, 255); // White
            } else if (average > 100) {
                pixels[i] = Color.argb(alp_ha, 150, 150, 150); // Gray
            } else {
                pixels[i] = Color.argb(alp_ha, 0, 0, 0); // Black
            }
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns the mean-thresholded grayscale image. A pixel is 255 when it is above the mean of
     * its 15x15 neighbourhood minus 15, and 0 otherwise, so only marks clearly darker than their
     * surroundings turn black.
     */
    public static Bitmap test(Bitmap bitmap) {
        Mat srcMat = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC1);

        // Convert Bitmap to Mat
        Utils.bitmapToMat(bitmap, srcMat);

        // Convert to grayscale
        Imgproc.cvtColor(srcMat, srcMat, Imgproc.COLOR_RGBA2GRAY);

        // Apply adaptive thresholding
        Imgproc.adaptiveThreshold(srcMat, srcMat, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 15, 15);

        // Increase contrast
        Mat contrastMat = new Mat();
        srcMat.convertTo(contrastMat, -1, 1.5, 10); // Adjust alpha and beta values as needed

        // Convert Mat back to Bitmap
        Bitmap res_ult = Bitmap.createBitmap(srcMat.cols(), srcMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(srcMat, res_ult);

        // Release OpenCV resources
        srcMat.release();

        return res_ult;
    }

    /**
     * The returned bitmap is built from res_ult. That is the RGBA input scaled by 1.5 plus 10,
     * then reduced to a single gray channel.
     */
    public static Bitmap applyScannedDocumentEffect(Bitmap inputBitmap) {
        Mat inputMat = new Mat();
        Utils.bitmapToMat(inputBitmap, inputMat);

        // Convert to grayscale
        Mat grayMat = new Mat();
        Imgproc.cvtColor(inputMat, grayMat, Imgproc.COLOR_BGR2GRAY);

        // Adaptive thresholding
        Mat binaryMat = new Mat();
        Imgproc.adaptiveThreshold(grayMat, binaryMat, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 15, 15);

        // Increase contrast
        inputMat.convertTo(grayMat, -1, 1.5, 10);

        // Morphological operations (optional)
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        Imgproc.morphologyEx(binaryMat, binaryMat, Imgproc.MORPH_CLOSE, kernel);

        Mat res_ult = new Mat();
        // Scaling uses saturate_cast at 8 bits: a channel value of 100 becomes 160, and 200
        // becomes 310, which clips to 255.
        inputMat.convertTo(res_ult, -1, 1.5, 10);

        Mat finalMat = new Mat();
        Imgproc.cvtColor(res_ult, finalMat, Imgproc.COLOR_RGB2GRAY);

        Bitmap finalBitmap = Bitmap.createBitmap(finalMat.cols(), finalMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(finalMat, finalBitmap);
        inputMat.release();
        grayMat.release();
        binaryMat.release();
        kernel.release();
        res_ult.release();
        finalMat.release();
        return finalBitmap;
    }

    /**
     * Maps the image's four corners onto a trapezoid. The top edge stays in place, and the bottom
     * edge shrinks to run from 20% to 60% of the width. For a 1000x800 image the bottom corners
     * move to x=200 and x=600 at y=800. Pixels outside the warped shape are filled by
     * warpPerspective's default constant border of zeros.
     */
    public static Bitmap dewarpImage(Bitmap bitmap) {
        Mat imageMat = new Mat();
        Utils.bitmapToMat(bitmap, imageMat);

        MatOfPoint2f srcPoints = new MatOfPoint2f(
                new Point(0, 0),
                new Point(imageMat.cols(), 0),
                new Point(imageMat.cols(), imageMat.rows()),
                new Point(0, imageMat.rows())
        );


        MatOfPoint2f dstPoints = new MatOfPoint2f(
                new Point(0, 0),
                new Point(imageMat.cols(), 0),
                new Point(imageMat.cols() * 0.6, imageMat.rows()),
                new Point(imageMat.cols() * 0.2, imageMat.rows())
        );


        // The 3x3 homography is solved from the four point pairs in the order listed, so each
        // source corner must stay at the same index as its destination corner.
        Mat transformationMatrix = Imgproc.getPerspectiveTransform(srcPoints, dstPoints);


        Mat res_ult = new Mat(imageMat.rows(), imageMat.cols(), CvType.CV_8UC3);
        Imgproc.warpPerspective(imageMat, res_ult, transformationMatrix, res_ult.size());


        Bitmap finalBitmap = Bitmap.createBitmap(res_ult.cols(), res_ult.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(res_ult, finalBitmap);

        return finalBitmap;
    }

}
