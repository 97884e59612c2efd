/*
 * Evens out a Bitmap's tone by running CLAHE on the value and saturation channels in HSV, then
 * applying a linear gain from Contrast.getContrastLevel plus a fixed offset. The callback variant
 * does this on a single-thread executor and posts the result to the main Looper. The synchronous
 * variant repeats the steps on the caller's thread with offset 20 instead of 29 and without the
 * channel-count check. Each call allocates and releases its own Mats.
 */
package com.belnobex.androiddocumentscannerandfilter.Filters;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.belnobex.androiddocumentscannerandfilter.Helper.Contrast;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

public class MagicFilter {
    public CallBack callBack;

    public interface CallBack<Bitmap> {
        void onComplete(Bitmap bitmap);

    }

    public static void getMagicFilteredImage(final Bitmap bitmap, final CallBack<Bitmap> callBack) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Mat img = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC1);
                Utils.bitmapToMat(bitmap, img);
                // The gain is computed from the original bitmap, before equalisation changes it.
                double contrast = Contrast.getContrastLevel(bitmap);

                // Images with fewer than three channels skip the HSV equalisation, since the HSV
                // conversion needs colour input, and get only the gain and offset.
                if (img.channels() >= 3) {
                    Mat Lab = new Mat();
                    Imgproc.cvtColor(img, img, Imgproc.COLOR_BGR2HSV);
                    Core.extractChannel(img, Lab, 2);

                    // equalize the value channel
                    CLAHE clahe = Imgproc.createCLAHE();
                    // A clip limit of 1 caps how far each tile's histogram can be stretched,
                    // keeping local contrast gains mild and limiting noise amplification.
                    clahe.setClipLimit(1);
                    clahe.apply(Lab, Lab);

                    // Index 2 is the value channel in OpenCV's HSV layout; index 1, handled next,
                    // is saturation.
                    Core.insertChannel(Lab, img, 2);

                    Core.extractChannel(img, Lab, 1);
                    clahe = Imgproc.createCLAHE();
                    clahe.setClipLimit(1);

                    clahe.apply(Lab, Lab);
                    Core.insertChannel(Lab, img, 1);

                    Imgproc.cvtColor(img, img, Imgproc.COLOR_HSV2BGR);
                    Lab.release();
                }
                // Each value becomes contrast*v + 29, saturated to 0..255; with a gain of 1.2, a
                // value of 100 becomes 149.
                img.convertTo(img, -1, contrast, 29);
                Bitmap finalBitmap = Bitmap.createBitmap(img.cols(), img.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(img, finalBitmap);
                img.release();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onComplete(finalBitmap);
                    }
                });
            }
        });
        executor.shutdown();

    }
    /**
     * Synchronous version on the calling thread; its offset is 20.
     */
    public static Bitmap getMagicFilteredImage(final Bitmap bitmap) {
        Mat img = new Mat();
        Utils.bitmapToMat(bitmap, img);
        Mat Lab = new Mat();
        Imgproc.cvtColor(img, img, Imgproc.COLOR_BGR2HSV);
        Core.extractChannel(img, Lab, 2);

        // equalize the value channel
        CLAHE clahe = Imgproc.createCLAHE();
        clahe.setClipLimit(1.0);
        clahe.apply(Lab, Lab);
        Core.insertChannel(Lab, img, 2);

        Lab.release();

        Mat Lab1 = new Mat();
        Core.extractChannel(img, Lab1, 1);

        // equalize the saturation channel
        CLAHE clahe1 = Imgproc.createCLAHE();
        clahe1.setClipLimit(1.0);
        clahe1.apply(Lab1, Lab1);
        Core.insertChannel(Lab1, img, 1);

        Lab1.release();

        Imgproc.cvtColor(img, img, Imgproc.COLOR_HSV2BGR);

        img.convertTo(img, -1, Contrast.getContrastLevel(bitmap), 20);
        Bitmap dst_bitmap=Bitmap.createBitmap(img.cols(), img.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(img,dst_bitmap);
        img.release();
        return dst_bitmap;
    }

}
