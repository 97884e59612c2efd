package doc.scanner.documentscannerapp.pdfscanner.free.main_utils;

import android.app.Activity;

import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;

public class CameraUtils {

    /**
     * Asks for an address and mails dbModel's pages as a PDF; shareType "gmail" sends through
     * Gmail. The work is Utils.sendToMail's.
     */
    public static void sendToMail(Activity ac, DBModel_New dbModel, String shareType, String type) {
        Utils.sendToMail(ac, dbModel, shareType, type);
    }
}
