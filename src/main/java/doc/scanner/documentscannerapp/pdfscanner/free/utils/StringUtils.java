package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbars, text checks and the default folder of the PDF tools.
 */
public class StringUtils {

    private static StringUtils instance;

    private StringUtils() {
    }

    public static StringUtils getInstance() {
        if (instance == null) {
            instance = new StringUtils();
        }
        return instance;
    }

    public void showSnackbar(Activity context, int resID) {
        Snackbar.make(context.findViewById(android.R.id.content), resID, Snackbar.LENGTH_LONG).show();
    }

    public void showSnackbar(Activity context, String message) {
        Snackbar.make(context.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * A long snackbar, not yet shown, for the caller to add its action to.
     */
    public Snackbar getSnackbarwithAction(Activity context, int resID) {
        return Snackbar.make(context.findViewById(android.R.id.content), resID, Snackbar.LENGTH_LONG);
    }

    /**
     * True for null and for text of only spaces.
     */
    public boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Downloads/DocScanPDFfiles/, where the PDF tools write and History looks.
     */
    public String getDefaultStorageLocation() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/DocScanPDFfiles/";
    }
}
