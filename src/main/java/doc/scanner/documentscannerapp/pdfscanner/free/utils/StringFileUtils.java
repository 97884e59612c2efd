/*
 * Gives the PDF tools' default folder by handing the call to StringUtils. getInstance makes the
 * single instance on first use with no locking.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

public class StringFileUtils {

    private static StringFileUtils instance;

    private StringFileUtils() {
    }

    public static StringFileUtils getInstance() {
        if (instance == null) {
            instance = new StringFileUtils();
        }
        return instance;
    }

    /**
     * The same folder as StringUtils.getDefaultStorageLocation().
     */
    public String getDefaultStorageLocation() {
        return StringUtils.getInstance().getDefaultStorageLocation();
    }
}
