package doc.scanner.documentscannerapp.pdfscanner.free.main_utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, contrast and saturation for the edit screen's Adjust tools, each a ColorMatrix. The
 * inputs are scaled as EditActivity scales its 0-255 slider, so the sliders' starting values
 * (brightness 128, contrast 78, saturation 66) leave a page about as it was.
 */
public class AdjustUtil {

    /**
     * The setBrightness input that changes nothing: the brightness slider's start, 128, halved.
     */
    private static final int BRIGHTNESS_NEUTRAL = 64;

    /**
     * Shifts red, green and blue by (progress - 64) * 2: 0 darkens by 128, 127 lightens by 126.
     */
    public static ColorFilter setBrightness(int progress) {
        return new ColorMatrixColorFilter(contrastBrightnessMatrix(1f, (progress - BRIGHTNESS_NEUTRAL) * 2f));
    }

    /**
     * Returns a new bitmap with each color channel stretched by contrast around mid grey (1 keeps
     * it) and then shifted by brightness (0 keeps it).
     */
    public static Bitmap changeBitmapContrastBrightness(Bitmap bmp, float contrast, float brightness) {
        return applyMatrix(bmp, contrastBrightnessMatrix(contrast, brightness));
    }

    /**
     * Turns the saturation slider value, already divided by 7, into a saturation factor: the
     * start, 66 / 7, gives about 0.94, and 0 gives grey.
     */
    public static float getConvertedValue(float value) {
        return value / 10f;
    }

    /**
     * Returns a new bitmap with the page's contrast and brightness slider values applied (scaled
     * as the contrast and brightness tools scale them), then the saturation factor.
     */
    public static Bitmap changeBitmapSaturation(float contrast, float brightness, float saturation, Bitmap bmp) {
        ColorMatrix matrix = contrastBrightnessMatrix(contrast / 9.99f / 8f,
                (Math.round(brightness / 2) - BRIGHTNESS_NEUTRAL) * 2f);
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);
        matrix.postConcat(saturationMatrix);
        return applyMatrix(bmp, matrix);
    }

    private static ColorMatrix contrastBrightnessMatrix(float contrast, float brightness) {
        float offset = 128f * (1f - contrast) + brightness;
        return new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static Bitmap applyMatrix(Bitmap bmp, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bmp, 0, 0, paint);
        return result;
    }
}
