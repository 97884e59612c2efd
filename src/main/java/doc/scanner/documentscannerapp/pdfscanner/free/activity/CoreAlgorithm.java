package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Black-and-white binarisation of a scanned page.
 */
public class CoreAlgorithm {

    /**
     * Each pixel becomes white when it is brighter than the Gaussian-weighted mean of its 25x25 block minus
     * 10, else black, so uneven lighting does not blacken whole areas. Returns a new ARGB_8888 bitmap of the
     * same size.
     */
    public Bitmap binarize(Bitmap bitmap) {
        Mat img = new Mat();
        Utils.bitmapToMat(bitmap, img);
        Imgproc.cvtColor(img, img, Imgproc.COLOR_RGBA2GRAY);
        // a light blur keeps paper grain from turning into black specks
        Imgproc.GaussianBlur(img, img, new Size(3, 3), 0);
        Imgproc.adaptiveThreshold(img, img, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 25, 10);
        Bitmap result = Bitmap.createBitmap(img.cols(), img.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(img, result);
        img.release();
        return result;
    }
}
