/*
 * rotatePages shows the angles in a picker, and the tapped one goes to rotate. rotate works out
 * the output path, reports the start, and runs rotatePdf on a new thread, posting the result to
 * the main looper. rotatePdf changes only each page's /Rotate entry and rewrites the file with a
 * stamper, so page content is not redrawn and quality is kept. On failure the partial output is
 * deleted.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.DataSetChanged;
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCreatedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Turns every page of a PDF by an angle the user picks.
 */
public class PDFRotationUtils {
    /**
     * The only choices; the index tapped in the picker maps straight back into this array.
     */
    private static final int[] ANGLES = {90, 180, 270};
    private final Activity mActivity;

    public PDFRotationUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Asks for the angle (clockwise), then writes the turned copy beside the source as
     * <name>_rotated<angle> plus pdf_ext. Progress comes back through onPDFCreationStarted and
     * onPDFCreated; after a success dataSetChanged is told to refresh.
     */
    public void rotatePages(String sourceFilePath, DataSetChanged dataSetChanged, OnPDFCreatedInterface onPDFCreatedInterface) {
        String[] items = new String[ANGLES.length];
        for (int i = 0; i < ANGLES.length; i++) {
            // Labels carry a degree sign, for example "90°".
            items[i] = ANGLES[i] + "\u00B0";
        }
        new AlertDialog.Builder(mActivity)
                .setItems(items, (dialog, which) -> rotate(sourceFilePath, ANGLES[which], dataSetChanged, onPDFCreatedInterface))
                .show();
    }

    private void rotate(String sourceFilePath, int angle, DataSetChanged dataSetChanged, OnPDFCreatedInterface onPDFCreatedInterface) {
        String ext = mActivity.getString(R.string.pdf_ext);
        // The check is case-sensitive, so a path whose ending differs from pdf_ext in case gets
        // the suffix and pdf_ext added after it.
        String base = sourceFilePath.endsWith(ext) ? sourceFilePath.substring(0, sourceFilePath.length() - ext.length()) : sourceFilePath;
        String outPath = base + "_rotated" + angle + ext;
        onPDFCreatedInterface.onPDFCreationStarted();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = rotatePdf(sourceFilePath, outPath, angle);
            handler.post(() -> {
                if (success) {
                    // Runs on the main thread before onPDFCreated, and only on success;
                    // dataSetChanged is not null-checked here.
                    dataSetChanged.updateDataset();
                }
                onPDFCreatedInterface.onPDFCreated(success, success ? outPath : "");
            });
        }).start();
    }

    private boolean rotatePdf(String sourceFilePath, String outPath, int angle) {
        PdfReader reader = null;
        FileOutputStream out = null;
        try {
            reader = new PdfReader(sourceFilePath);
            // iText numbers pages from 1, so the loop runs 1 to the page count inclusive.
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                PdfDictionary page = reader.getPageN(i);
                PdfNumber rotation = page.getAsNumber(PdfName.ROTATE);
                // A page without a /Rotate entry counts as 0.
                int current = rotation == null ? 0 : rotation.intValue();
                // The modulo keeps the value in 0-359: 270 + 180 = 450 becomes 90. Every result is
                // a multiple of 90, as /Rotate requires.
                page.put(PdfName.ROTATE, new PdfNumber((current + angle) % 360));
            }
            out = new FileOutputStream(outPath);
            // The stamper writes the changes made to the reader's page dictionaries; close does
            // the writing.
            PdfStamper stamper = new PdfStamper(reader, out);
            stamper.close();
            reader.close();
            return true;
        } catch (Exception e) {
            Log.e("PDFRotationUtils", "rotatePages", e);
            // Shares the close helper of PDFEncryptionUtility to release the reader and stream.
            PDFEncryptionUtility.closeQuietly(reader, out);
            // Deletes the partial file, so onPDFCreated never gets a broken output.
            new File(outPath).delete();
            return false;
        }
    }
}
