package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.DataSetChanged;
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFAddRemovePasswordInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Adds or removes the password of a PDF. The password is asked for in the customlayout_dialog
 * dialog; the work runs off the main thread between pdfStarted and pdfEnded.
 */
public class PDFEncryptionUtility {
    /**
     * Path of the last file written, read by the caller once pdfEnded arrives.
     */
    public static String final_output;
    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public PDFEncryptionUtility(Activity activity) {
        mActivity = activity;
    }

    /**
     * Asks for a password and writes an encrypted copy of path beside it, named with the
     * encrypted_file suffix in place of pdf_ext. The password is both the user and the owner
     * password, as in the app's other encrypted copies. dataSetChanged may be null.
     */
    public void setPasswordModule(String path, DataSetChanged dataSetChanged, OnPDFAddRemovePasswordInterface listener) {
        showPasswordDialog(mActivity, R.string.set_password, password -> {
            String ext = mActivity.getString(R.string.pdf_ext);
            String base = path.endsWith(ext) ? path.substring(0, path.length() - ext.length()) : path;
            String outPath = base + mActivity.getString(R.string.encrypted_file);
            listener.pdfStarted();
            new Thread(() -> {
                boolean success = encrypt(path, outPath, password);
                mHandler.post(() -> {
                    final_output = outPath;
                    if (success && dataSetChanged != null) {
                        dataSetChanged.updateDataset();
                    }
                    listener.pdfEnded(outPath, success);
                });
            }).start();
        });
    }

    /**
     * Asks for the password of path and writes a copy without any encryption to outName (a full
     * path). The password must give full rights over the file (its owner password; for the app's
     * own files that is the one password). A wrong password starts nothing: pdfEnded(path, false)
     * comes without pdfStarted.
     */
    public void removePassword(String path, String outName, Activity activity, OnPDFAddRemovePasswordInterface listener) {
        showPasswordDialog(activity, R.string.enter_password, password -> {
            PdfReader reader = null;
            boolean accepted;
            try {
                reader = new PdfReader(path, password.getBytes());
                accepted = reader.isOpenedWithFullPermissions();
            } catch (IOException e) {
                accepted = false;
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
            if (!accepted) {
                listener.pdfEnded(path, false);
                return;
            }
            listener.pdfStarted();
            new Thread(() -> {
                boolean success = decrypt(path, outName, password);
                mHandler.post(() -> {
                    final_output = outName;
                    listener.pdfEnded(outName, success);
                });
            }).start();
        });
    }

    private boolean encrypt(String path, String outPath, String password) {
        PdfReader reader = null;
        FileOutputStream out = null;
        try {
            reader = new PdfReader(path);
            out = new FileOutputStream(outPath);
            PdfStamper stamper = new PdfStamper(reader, out);
            stamper.setEncryption(password.getBytes(), password.getBytes(),
                    PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
            stamper.close();
            reader.close();
            return true;
        } catch (Exception e) {
            Log.e("PDFEncryptionUtility", "setPasswordModule", e);
            closeQuietly(reader, out);
            new File(outPath).delete();
            return false;
        }
    }

    private boolean decrypt(String path, String outName, String password) {
        PdfReader reader = null;
        FileOutputStream out = null;
        try {
            // A stamper writes the file plain unless it is given an encryption.
            reader = new PdfReader(path, password.getBytes());
            out = new FileOutputStream(outName);
            PdfStamper stamper = new PdfStamper(reader, out);
            stamper.close();
            reader.close();
            return true;
        } catch (Exception e) {
            Log.e("PDFEncryptionUtility", "removePassword", e);
            closeQuietly(reader, out);
            new File(outName).delete();
            return false;
        }
    }

    static void closeQuietly(PdfReader reader, FileOutputStream out) {
        if (reader != null) {
            reader.close();
        }
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    private interface PasswordEntered {
        void onPassword(String password);
    }

    /**
     * OK with an empty field keeps the dialog open and says the password can not be empty.
     */
    private void showPasswordDialog(Activity activity, int titleRes, PasswordEntered passwordEntered) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(activity.getLayoutInflater().inflate(R.layout.customlayout_dialog, null))
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        ((TextView) dialog.findViewById(R.id.enter_password)).setText(titleRes);
        EditText passwordField = dialog.findViewById(R.id.password);
        dialog.findViewById(R.id.ok).setOnClickListener(v -> {
            String password = passwordField.getText().toString();
            if (password.isEmpty()) {
                passwordField.setError(activity.getString(R.string.password_can_not_be_empty));
                return;
            }
            dialog.dismiss();
            passwordEntered.onPassword(password);
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
    }
}
