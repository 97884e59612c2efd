package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.example.customview.AdsParameters;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * The forced-update dialog: it cannot be dismissed, and its button opens the update link from the
 * remote settings (the app's store page when none is set).
 */
public class AppUpdateAlertDialog {

    private final AdsParameters adsParameters;
    private final Context context;

    public AppUpdateAlertDialog(AdsParameters adsParameters, Context context) {
        this.adsParameters = adsParameters;
        this.context = context;
    }

    public void showUpdateDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update, null)
                .create();
        dialog.show();
        // Set after show so that the button opens the link without closing the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String url = adsParameters.getUpdateUrl();
            if (TextUtils.isEmpty(url)) {
                url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
    }
}
