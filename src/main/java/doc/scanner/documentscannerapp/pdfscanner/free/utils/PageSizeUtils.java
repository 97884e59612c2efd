package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PageSizeUtils {

    /**
     * The page size of the next PDF, as an iText name such as "A4".
     */
    public static String mPageSize = "A4";

    /**
     * Starts from the default page size saved under "DefaultPageSize".
     */
    public PageSizeUtils(Context context) {
        mPageSize = PreferenceManager.getDefaultSharedPreferences(context).getString("DefaultPageSize", "A4");
    }
}
