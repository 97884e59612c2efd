/*
 * Converts a Bitmap to greyscale with OpenCV, either on a background single-thread executor with a
 * callback or synchronously on the caller's thread; the two paths share no state.
 */
package com.belnobex.androiddocumentscannerandfilter.Filters;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class GreyScaleFilter {
    public CallBack callBack;

    public interface CallBack<Bitmap> {
        void onComplete(Bitmap bitmap);

    }

    /**
     * The callback runs on the executor's worker thread, not the main thread, so callers that
     * touch views must switch threads themselves; the output is RGB_565, which has no alpha.
     */
    public static void getGreyFilteredImage(final Bitmap bitmap, final CallBack<Bitmap> callBack) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Mat image = new Mat();
                Utils.bitmapToMat(bitmap, image);
                Imgproc.cvtColor(image, image, Imgproc.COLOR_RGB2GRAY);
                Bitmap bmpGrayScale = Bitmap.createBitmap(image.cols(), image.rows(), Bitmap.Config.RGB_565);
                Utils.matToBitmap(image, bmpGrayScale);
                image.release();
                callBack.onComplete(bmpGrayScale);
            }
        });
        executor.shutdown();

    }
    /**
     * The source Mat is released before the output bitmap is allocated, lowering peak native
     * memory; the result is ARGB_8888.
     */
    public static Bitmap getGreyFilteredImage(final Bitmap bitmap) {
        Mat image = new Mat();
        Utils.bitmapToMat(bitmap, image);
        Mat grayscaleImage = new Mat();
        Imgproc.cvtColor(image, grayscaleImage, Imgproc.COLOR_RGB2GRAY);
        image.release();
        Bitmap dst_bitmap=Bitmap.createBitmap(grayscaleImage.cols(), grayscaleImage.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(grayscaleImage,dst_bitmap);
        grayscaleImage.release();
        return dst_bitmap;
    }

}
