package doc.scanner.documentscannerapp.pdfscanner.free.utils;

/**
 * Holds the scale type the images-to-PDF screens choose, read when the PDF is made.
 */
public class ImageUtils {

    private static ImageUtils instance;

    public String mImageScaleType;

    private ImageUtils() {
    }

    public static ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }
}
