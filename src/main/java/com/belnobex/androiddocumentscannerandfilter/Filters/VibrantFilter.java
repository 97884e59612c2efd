/*
 * Holds two independent filters under one name. The callback variant waits for Clahe's
 * asynchronous preprocessing, then on its own single-thread executor replaces the HSV value
 * channel with its difference from a blurred local background, normalised to 0..255, and posts the
 * result to the main Looper. The synchronous variant instead multiplies saturation by 1.8 and
 * applies a 15x15 Gaussian blur, with no background correction.
 */
package com.belnobex.androiddocumentscannerandfilter.Filters;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.belnobex.androiddocumentscannerandfilter.Helper.Clahe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class VibrantFilter {
    public MyCallBack callBack;

    public interface MyCallBack<Bitmap> {
        void onComplete(Bitmap bitmap);

    }

    /**
     * There are two stages of asynchrony: the executor is created inside Clahe's callback, so the
     * OpenCV work starts only after preprocessing finishes.
     */
    public static void getShadowFilteredImage(Bitmap bit_map, final MyCallBack<Bitmap> callBack) {
        Clahe.getClaheImage(bit_map, new Clahe.CallBack<Bitmap>() {
            @Override
            public void onComplete(final Bitmap pre_processed) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Mat img = new Mat(pre_processed.getWidth(), pre_processed.getHeight(), CvType.CV_8UC1);
                        Utils.bitmapToMat(pre_processed, img);
                        Imgproc.cvtColor(img, img, Imgproc.COLOR_BGR2HSV);
                        List<Mat> planes = new ArrayList<>();
                        List<Mat> value_planes = new ArrayList<>();
                        List<Mat> result_planes = new ArrayList<>();
                        Core.split(img, planes);
                        // Hue and saturation go straight into result_planes at indices 0 and 1,
                        // and the loop appends the corrected value plane as index 2, restoring HSV
                        // order for merge.
                        value_planes.add(planes.get(2));
                        result_planes.add(0, planes.get(0));
                        result_planes.add(1, planes.get(1));
                        // replace the value channel with its normalized background difference
                        for (Mat plane : value_planes) {
                            Mat dilated1 = new Mat();
                            // Dilation with a 7x7 all-ones kernel takes the neighbourhood maximum,
                            // and the 21-pixel median then smooths it into a background estimate
                            // that ignores text strokes.
                            Imgproc.dilate(plane, dilated1, Mat.ones(7, 7, CvType.CV_32F));
                            Imgproc.medianBlur(dilated1, dilated1, 21);
                            Mat diff_img1 = new Mat();
                            Core.absdiff(plane, dilated1, diff_img1);
                            // Inversion gives 255 - |v - background|, so pixels matching the
                            // background turn white and dark strokes stay dark; NORM_MINMAX then
                            // stretches the darkest value to 0 and the brightest to 255.
                            Core.bitwise_not(diff_img1, diff_img1);
                            Mat norm_img1 = diff_img1.clone();
                            Core.normalize(diff_img1, norm_img1, 0.0, 255.0, Core.NORM_MINMAX, CvType.CV_8UC1);
                            result_planes.add(norm_img1);
                        }
                        Mat normalized_color = new Mat();

                        Core.merge(result_planes, normalized_color);


                        Imgproc.cvtColor(normalized_color, normalized_color, Imgproc.COLOR_HSV2BGR);


                        // Sized from img, which has the same dimensions as normalized_color.
                        Bitmap result = Bitmap.createBitmap(img.cols(), img.rows(), Bitmap.Config.ARGB_8888);
                        Utils.matToBitmap(normalized_color, result);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onComplete(result);
                            }
                        });
                    }
                });
                executor.shutdown();
            }
        });

    }
    /**
     * Synchronous variant; runs on the caller's thread.
     */
    public static Bitmap getShadowFilteredImage(Bitmap bitmap) {
        Mat img = new Mat();
        Utils.bitmapToMat(bitmap, img);


        Mat hsv_img= new Mat();
        Imgproc.cvtColor(img, hsv_img, Imgproc.COLOR_BGR2HSV);
        List<Mat> planes1 = new ArrayList<Mat>();
        Core.split(hsv_img, planes1);
        Scalar rate = new Scalar(1.8f);
        // Saturation is scaled by 1.8 in place and clamps at 255: 100 becomes 180, and 200 becomes
        // 255.
        Core.multiply(planes1.get(1), rate, planes1.get(1));


        Core.merge(planes1, hsv_img);
        Imgproc.cvtColor(hsv_img, img, Imgproc.COLOR_HSV2BGR);

        // A sigma of 0 lets OpenCV derive the blur strength from the 15x15 kernel size.
        Imgproc.GaussianBlur(img, img, new Size(15, 15), 0);

        Bitmap bmpDocument = Bitmap.createBitmap(img.cols(), img.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(img,bmpDocument);

        return bmpDocument;
    }

}
