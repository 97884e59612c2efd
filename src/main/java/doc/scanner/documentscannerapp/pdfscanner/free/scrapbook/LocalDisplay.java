package doc.scanner.documentscannerapp.pdfscanner.free.scrapbook;

import android.content.Context;

/**
 * The display density kept for the sticker code, read once by init(). Until then a density of 1
 * is assumed.
 */
public class LocalDisplay {

    public static float SCREEN_DENSITY = 1f;

    public static void init(Context context) {
        SCREEN_DENSITY = context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp in pixels, rounded.
     */
    public static int dp2px(float dp) {
        return Math.round(dp * SCREEN_DENSITY);
    }
}
