package com.belnobex.androiddocumentscannerandfilter.Helper;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.imgproc.Imgproc;

/**
 * Measures how much contrast a page has, as the gain the magic filter multiplies it by.
 */
public class Contrast {

    /**
     * From the standard deviation s of the grey levels: 1 for s of 64 or more, rising to 1.5 for a flat
     * page (1 + (64 - s) / 128). For example, s = 32 gives 1.25.
     */
    public static double getContrastLevel(Bitmap bitmap) {
        Mat img = new Mat();
        Utils.bitmapToMat(bitmap, img);
        Imgproc.cvtColor(img, img, Imgproc.COLOR_RGBA2GRAY);
        MatOfDouble mean = new MatOfDouble();
        MatOfDouble stdDev = new MatOfDouble();
        Core.meanStdDev(img, mean, stdDev);
        img.release();
        double s = stdDev.toArray()[0];
        return 1 + Math.max(0, 64 - s) / 128;
    }
}
