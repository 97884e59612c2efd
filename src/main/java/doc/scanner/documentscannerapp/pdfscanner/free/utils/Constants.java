/*
 * Holds static values shared across screens: permission sets to request together, and a page index
 * kept in a mutable static field.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.Manifest;

public class Constants {

    public static final String[] READ_WRITE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Same storage pair as READ_WRITE_PERMISSIONS, with CAMERA added.
     */
    public static final String[] READ_WRITE_CAMERA_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Index of the page chosen on the completion screen, in Constant.currentGroupList_new.
     */
    public static int selectedPageinFinal = 0;
}
