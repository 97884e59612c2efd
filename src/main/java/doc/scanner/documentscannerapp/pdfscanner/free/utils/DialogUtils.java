package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public class DialogUtils {

    private static DialogUtils instance;

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * A progress dialog the user cannot cancel, shown while a PDF is being made.
     */
    public MaterialDialog createAnimationDialog(Activity activity) {
        return new MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_progress, false)
                .cancelable(false)
                .build();
    }

    /**
     * Asks whether to overwrite an existing file; the caller adds onPositive/onNegative.
     */
    public MaterialDialog.Builder createOverwriteDialog(Activity activity) {
        return new MaterialDialog.Builder(activity)
                .title(R.string.overwrite_title)
                .content(R.string.overwrite_message)
                .positiveText(R.string.overwrite)
                .negativeText(R.string.cancel);
    }
}
