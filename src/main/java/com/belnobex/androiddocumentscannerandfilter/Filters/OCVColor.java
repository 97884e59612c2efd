/*
 * Flattens uneven lighting on a colour document by replacing the HSV value channel with its
 * contrast against a local background estimate, then rebuilding the image; the input first passes
 * through Clahe.getClaheImage.
 */
package com.belnobex.androiddocumentscannerandfilter.Filters;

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

        Bitmap bit_map=Clahe.getClaheImage(bitmap);
      Mat img = new Mat();
      Utils.bitmapToMat(bit_map, img);

        Imgproc.cvtColor(img, img, Imgproc.COLOR_BGRA2BGR);
        Mat hsv_img=new Mat();
        Imgproc.cvtColor(img, hsv_img, Imgproc.COLOR_RGB2HSV);
        List<Mat> planes = new ArrayList<>();
        Core.split(hsv_img,planes);
        // we only care about the Val or gray scale or luminance
        Mat grayMat3 = planes.get(2);
        Mat structElem = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(7, 7));
        Mat morphedMat = new Mat();
        // A 7x7 dilation takes each pixel's neighbourhood maximum, which estimates the paper
        // brightness around it.
        Imgproc.dilate(grayMat3,morphedMat, structElem);

        Mat difference = new Mat();
        Core.absdiff(grayMat3, morphedMat, difference);
        // After absdiff and inversion each value is 255 - (background - v): text at 40 under a
        // background of 220 becomes 75, and plain paper becomes 255.
        Core.bitwise_not(difference, difference);

        Mat normalizedMat = new Mat();
        Core.normalize(difference, normalizedMat, 0.0, 255.0, Core.NORM_MINMAX, CvType.CV_8UC1);
        Mat noMeaning=new Mat();
        // The mask is taken from the value plane before copyTo overwrites it; only pixels above 50
        // get the new value, so pixels at 50 or below keep their original brightness.
        Imgproc.threshold(grayMat3, noMeaning, 50, 255, Imgproc.THRESH_BINARY);
        normalizedMat.copyTo(grayMat3, noMeaning);
        Core.merge(planes, hsv_img);
        Imgproc.cvtColor(hsv_img, hsv_img, Imgproc.COLOR_HSV2RGB);

      Bitmap finalBitmap1 = Bitmap.createBitmap(hsv_img.cols(), hsv_img.rows(), Bitmap.Config.ARGB_8888);
      Utils.matToBitmap(hsv_img, finalBitmap1);

       return finalBitmap1;
    }


}
