package com.belnobex.androiddocumentscannerandfilter.Helper;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

/**
 * Contrast-limited adaptive histogram equalisation (CLAHE) of a page: the lightness (L of Lab) is equalised
 * in 8x8 tiles with a clip limit of 2, so shadows and faded areas gain contrast while colours stay.
 */
public class Clahe {

    public interface CallBack<T> {
        void onComplete(T value);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size; alpha becomes opaque.
     */
    public static Bitmap getClaheImage(Bitmap bitmap) {
        Mat img = new Mat();
        Utils.bitmapToMat(bitmap, img);
        Imgproc.cvtColor(img, img, Imgproc.COLOR_RGBA2RGB);
        Imgproc.cvtColor(img, img, Imgproc.COLOR_RGB2Lab);
        List<Mat> planes = new ArrayList<>();
        Core.split(img, planes);
        CLAHE clahe = Imgproc.createCLAHE(2.0, new Size(8, 8));
        clahe.apply(planes.get(0), planes.get(0));
        Core.merge(planes, img);
        Imgproc.cvtColor(img, img, Imgproc.COLOR_Lab2RGB);
        Bitmap result = Bitmap.createBitmap(img.cols(), img.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(img, result);
        img.release();
        for (Mat plane : planes) {
            plane.release();
        }
        return result;
    }

    /**
     * Runs on a new single-thread executor and posts the result to the main thread.
     */
    public static void getClaheImage(final Bitmap bitmap, final CallBack<Bitmap> callBack) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap result = getClaheImage(bitmap);
                handler.post(() -> callBack.onComplete(result));
            }
        });
        executor.shutdown();
    }
}
