/*
 * Uses the same background normalization as OCVBlack but keeps color. After Clahe.getClaheImage,
 * the HSV Value channel is replaced, wherever it is above 50, by 255 minus its distance from a 7x7
 * dilated background, then min-max stretched to 0..255. Hue and saturation pass through unchanged
 * on the way back to RGB.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Filters;

import android.graphics.Bitmap;

import com.belnobex.androiddocumentscannerandfilter.Helper.Clahe;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class OCVColor {
    public static Bitmap getOCVColorFilteredImage(final Bitmap bitmap) {
        Bitmap bit_map = Clahe.getClaheImage(bitmap);
        // Load the image
        Mat image = new Mat(bit_map.getWidth(), bit_map.getHeight(), CvType.CV_8UC4);
        Utils.bitmapToMat(bit_map, image);

        // Drop the alpha channel
        Imgproc.cvtColor(image, image, Imgproc.COLOR_RGBA2RGB);

        Mat rgbImage = new Mat();
        Imgproc.cvtColor(image, rgbImage, Imgproc.COLOR_RGB2HSV);

        List<Mat> channels = new ArrayList<>();
        Core.split(rgbImage, channels);

        // These are the H, S and V planes. Editing b in place changes the Mat inside channels, and
        // the merge below relies on that.
        Mat r = channels.get(0);
        Mat g = channels.get(1);
        Mat b = channels.get(2);

        Mat dilatedB = new Mat();
        Imgproc.dilate(b, dilatedB, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(7, 7)));

        Mat absDiffB = new Mat();
        Core.absdiff(b, dilatedB, absDiffB);
        Core.bitwise_not(absDiffB, absDiffB);

        Mat dstB = absDiffB.clone();
        Core.normalize(absDiffB, dstB, 0, 255, Core.NORM_MINMAX, CvType.CV_8UC1);

        Mat blackMask = new Mat();
        // Only pixels with V above 50 take the normalized value, so deep blacks are kept.
        Imgproc.threshold(b, blackMask, 50, 255, Imgproc.THRESH_BINARY);


        dstB.copyTo(b, blackMask);

        Core.merge(channels, rgbImage);

        Imgproc.cvtColor(rgbImage, rgbImage, Imgproc.COLOR_HSV2RGB);

        Bitmap result = Bitmap.createBitmap(rgbImage.cols(), rgbImage.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(rgbImage, result);
        return result;
    }
}
