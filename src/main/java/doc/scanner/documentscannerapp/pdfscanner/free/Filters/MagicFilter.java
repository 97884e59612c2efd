/*
 * Enhances a photo by equalizing its brightness and saturation with CLAHE in HSV space. It then
 * applies a linear gain taken from Contrast.getContrastLevel plus a fixed offset of 29. The
 * callback overload runs this pipeline on a fresh single-thread executor and posts the result to
 * the main thread. The synchronous overload repeats the same steps on the caller's thread. Each
 * call allocates and releases its own Mats.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Filters;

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

/**
 * A utility class that applies a magic filter to a bitmap to enhance its quality.
 */
public class MagicFilter {

    public CallBack callBack;

    /**
     * An interface for callback to notify when the filtering is complete.
     *
     * @param <Bitmap> The type of the bitmap.
     */
    public interface CallBack<Bitmap> {
        public void onComplete(Bitmap value);
    }

    /**
     * Apply the MagicFilter to the given bitmap and notify the callback when the filtering is complete.
     *
     * @param bitmap   The bitmap to which the MagicFilter should be applied.
     * @param callBack The callback to be notified when the filtering is complete.
     */
    public static void getMagicFilteredImage(final Bitmap bitmap, final CallBack<Bitmap> callBack) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new Runnable() {
            @Override
            public void run() {
                Mat mat = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC1);

                Utils.bitmapToMat(bitmap, mat);
                // The gain is measured on the original bitmap, before any CLAHE step changes it.
                double contrast = Contrast.getContrastLevel(bitmap);
                // bitmapToMat yields 4-channel RGBA, so this branch runs for ordinary bitmaps. The
                // inverse conversion restores the channel order, and the alpha channel is dropped
                // along the way.
                if (mat.channels() >= 3) {
                    Mat v = new Mat();
                    Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2HSV);
                    Core.extractChannel(mat, v, 2);
                    CLAHE clahe = Imgproc.createCLAHE();
                    // A clip limit of 1 keeps local histogram stretching mild. The Value plane
                    // (index 2) is equalized first, and then the same v buffer is reused for
                    // Saturation (index 1).
                    clahe.setClipLimit(1);
                    clahe.apply(v, v);
                    Core.insertChannel(v, mat, 2);
                    Core.extractChannel(mat, v, 1);
                    CLAHE clahe_2 = Imgproc.createCLAHE();
                    clahe_2.setClipLimit(1);
                    clahe_2.apply(v, v);
                    Core.insertChannel(v, mat, 1);
                    Imgproc.cvtColor(mat, mat, Imgproc.COLOR_HSV2BGR);
                    v.release();
                }

                // Each channel becomes value*contrast + 29, saturated to 0..255, and depth -1
                // keeps 8-bit output. With a gain of 1.2, a value of 100 becomes 149 and 200 clips
                // to 255.
                mat.convertTo(mat, -1, contrast, 29);


                Bitmap res_ult = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(mat, res_ult);
                mat.release();

                // The result is posted to the main looper, so callBack runs on the UI thread.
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

    /**
     * Same pipeline as the callback overload, run on the caller's thread. Any change should be
     * made in both.
     */
    public static Bitmap getMagicFilteredImage(final Bitmap bitmap) {
        Mat mat = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC1);

        Utils.bitmapToMat(bitmap, mat);
        double contrast = Contrast.getContrastLevel(bitmap);
        if (mat.channels() >= 3) {
            Mat v = new Mat();
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2HSV);
            Core.extractChannel(mat, v, 2);
            CLAHE clahe = Imgproc.createCLAHE();
            clahe.setClipLimit(1);
            clahe.apply(v, v);
            Core.insertChannel(v, mat, 2);
            Core.extractChannel(mat, v, 1);
            CLAHE clahe_2 = Imgproc.createCLAHE();
            clahe_2.setClipLimit(1);
            clahe_2.apply(v, v);
            Core.insertChannel(v, mat, 1);
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_HSV2BGR);
            v.release();
        }

        mat.convertTo(mat, -1, contrast, 29);


        Bitmap res_ult = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, res_ult);
        mat.release();

        return res_ult;
    }


}
