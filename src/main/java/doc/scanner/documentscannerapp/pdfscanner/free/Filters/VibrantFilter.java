/*
 * Flattens shadows on a page while keeping its color. The callback overload chains two
 * asynchronous steps. First, Clahe.getClaheImage delivers a pre-processed bitmap to its callback.
 * That callback then starts a fresh single-thread executor, rebuilds the HSV Value plane against a
 * blurred background estimate, and posts the final bitmap to the main thread. The synchronous
 * overload is different: it only scales saturation by 1.5.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Filters;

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
import org.opencv.imgproc.Imgproc;

public class VibrantFilter {
    public MyCallBack callBack;

    public interface MyCallBack<Bitmap> {
        public void onComplete(Bitmap value);
    }

    /**
     * MyCallBack receives the result on the main thread, after both the CLAHE step and the
     * background step have finished.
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
                        // The RGBA input becomes 3-channel HSV, so alpha is lost here.
                        Imgproc.cvtColor(img, img, Imgproc.COLOR_BGR2HSV);
                        List<Mat> mat_list = new ArrayList<>();
                        List<Mat> rgb_planes = new ArrayList<>();
                        List<Mat> result_planes = new ArrayList<>();
                        Core.split(img, mat_list);
                        // Only the Value plane goes through the loop. Hue and Saturation sit at
                        // indices 0 and 1, so the normalized Value appended later lands at index
                        // 2, which is the order merge and HSV2BGR need.
                        rgb_planes.add(mat_list.get(2));
                        result_planes.add(0, mat_list.get(0));
                        result_planes.add(1, mat_list.get(1));
                        int dilated_img_size = 7;
                        int kernel_size = 21;
                        for (Mat plane : rgb_planes) {
                            Mat dilated_img = new Mat();
                            // A 7x7 dilation followed by a 21-pixel median blur estimates the
                            // background without text. The difference from that background is
                            // inverted and stretched, leaving the background near 255 and text
                            // dark.
                            Imgproc.dilate(plane, dilated_img, Mat.ones(dilated_img_size, dilated_img_size, CvType.CV_32F));
                            Mat bg_img = new Mat();
                            Imgproc.medianBlur(dilated_img, bg_img, kernel_size);
                            Mat diff_img = new Mat();
                            Core.absdiff(plane, bg_img, diff_img);
                            Core.bitwise_not(diff_img, diff_img);
                            Mat norm_img = diff_img.clone();
                            // For example, if inverted values span 100..255, then 100 maps to 0
                            // and 255 stays 255.
                            Core.normalize(diff_img, norm_img, 0, 255, Core.NORM_MINMAX, CvType.CV_8UC1);
                            result_planes.add(norm_img);
                        }
                        Mat result_norm = new Mat();
                        Core.merge(result_planes, result_norm);
                        Imgproc.cvtColor(result_norm, result_norm, Imgproc.COLOR_HSV2BGR);
                        Bitmap res_ult = Bitmap.createBitmap(img.cols(), img.rows(), Bitmap.Config.ARGB_8888);
                        Utils.matToBitmap(result_norm, res_ult);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onComplete(res_ult);
                            }
                        });
                    }
                });
                executor.shutdown();
            }
        });
    }
    /**
     * Boosts saturation only. S is multiplied by 1.5 with 8-bit saturation, so 100 becomes 150 and
     * 200 clips to 255. Hue and value pass through, and the HSV conversion drops alpha.
     */
    public static Bitmap getShadowFilteredImage(Bitmap bit_map) {
                Mat img = new Mat();
                Utils.bitmapToMat(bit_map, img);
                Mat rgbImage = new Mat();
                Imgproc.cvtColor(img, rgbImage, Imgproc.COLOR_BGR2HSV);

                List<Mat> channels = new ArrayList<>();
                Core.split(rgbImage, channels);
                Core.multiply(channels.get(1), new Scalar(1.5f), channels.get(1));
                Core.merge(channels, rgbImage);
                Imgproc.cvtColor(rgbImage, img, Imgproc.COLOR_HSV2BGR);
                Bitmap res_ult = Bitmap.createBitmap(img.cols(), img.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(img, res_ult);
        return res_ult;
    }
}
