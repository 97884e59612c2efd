/*
 * Resolves the PDF tools' output folder through StringUtils and makes sure the folder exists
 * before handing it back.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.content.Context;

import java.io.File;

public class DirectoryUtils {

    /**
     * The context is not kept; the constructor stores nothing.
     */
    public DirectoryUtils(Context context) {
    }

    /**
     * The PDF tools' folder (StringUtils.getDefaultStorageLocation()), made when missing.
     */
    public File getOrCreatePdfDirectory() {
        File folder = new File(StringUtils.getInstance().getDefaultStorageLocation());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
