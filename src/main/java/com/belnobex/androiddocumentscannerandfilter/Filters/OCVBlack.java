/*
 * Darkens text strokes on a document while keeping its colour. After Clahe.getClaheImage
 * preprocessing, it works on the HSV value channel, sets pixels darker than their local
 * surroundings to zero brightness, and rebuilds the image with hue and saturation untouched.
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

public class OCVBlack {
    public static Bitmap getOCVBlackFilteredImage(final Bitmap bitmap) {
        Bitmap bit_map=Clahe.getClaheImage(bitmap);
        Mat img = new Mat(bit_map.getWidth(), bit_map.getHeight(), CvType.CV_8UC4);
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
        // Closing (dilate, then erode) with a 7x7 rectangle fills dark gaps narrower than about 7
        // pixels, so thin noise does not reach the threshold.
        Imgproc.morphologyEx(grayMat3, morphedMat, Imgproc.MORPH_CLOSE, structElem);


        Mat adapt_thres_img=new Mat();
        // The inverted threshold marks pixels below their Gaussian 11x11 local mean minus 2 as 255
        // and everything else as 0.
        Imgproc.adaptiveThreshold(morphedMat,adapt_thres_img,255,Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,Imgproc.THRESH_BINARY_INV,11,2);
        Mat noMeaning=new Mat();
        Imgproc.threshold(grayMat3, noMeaning, 50, 255, Imgproc.THRESH_BINARY);
        // grayMat3 is the same Mat as planes.get(2), so subtracting in place edits the value plane
        // that is merged below; saturating subtraction turns marked pixels to 0 (140 - 255 clamps
        // to 0) and leaves the others unchanged.
        Core.subtract(grayMat3, adapt_thres_img, grayMat3);
        Core.merge(planes, hsv_img);
        Imgproc.cvtColor(hsv_img, hsv_img, Imgproc.COLOR_HSV2RGB);


        Bitmap bmpDocument = Bitmap.createBitmap(hsv_img.cols(), hsv_img.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(hsv_img,bmpDocument);

        return bmpDocument;
    }


}
