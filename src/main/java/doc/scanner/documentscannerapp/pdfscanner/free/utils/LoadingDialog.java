/*
 * Builds one Dialog in the constructor and reuses it. show and dismiss can be called any number of
 * times, and because back presses cannot cancel it, only dismiss closes it.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * A progress dialog the user cannot cancel, on a transparent window.
 */
public class LoadingDialog {

    private final Dialog dialog;

    public LoadingDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.setCancelable(false);
        // A transparent window, so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The guard makes a second dismiss, or a dismiss before show, do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
