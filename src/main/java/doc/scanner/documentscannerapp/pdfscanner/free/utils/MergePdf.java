/*
 * mergerPdf works out the output file and runs merge on a new thread, then posts the result to the
 * main looper. merge feeds each source into a single PdfCopy, closing each reader once its pages
 * are copied, so only one source is open at a time. On any exception it closes whatever is still
 * open and deletes the partial output.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.MergeFilesListener;
import doc.scanner.documentscannerapp.pdfscanner.free.models.SelectFilePojo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Joins PDFs into one.
 */
public class MergePdf {

    /**
     * Writes the pages of files, in list order, to homePath/<fileName>.pdf off the main thread,
     * replacing a file of that name. With isPasswordProtected the result is encrypted with
     * password as the user password and masterPassword as the owner password. mergeStarted comes
     * first, resetValues(success, outputPath) last, both on the main thread.
     */
    public static void mergerPdf(String fileName, String homePath, boolean isPasswordProtected, String password,
                                 MergeFilesListener mergeFilesListener, String masterPassword, ArrayList<SelectFilePojo> files) {
        mergeFilesListener.mergeStarted();
        // For example homePath "/docs" and fileName "Merged" give "/docs/Merged.pdf".
        String outputPath = new File(homePath, fileName + ".pdf").getAbsolutePath();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = merge(outputPath, isPasswordProtected, password, masterPassword, files);
            handler.post(() -> mergeFilesListener.resetValues(success, outputPath));
        }).start();
    }

    private static boolean merge(String outputPath, boolean isPasswordProtected, String password, String masterPassword,
                                 ArrayList<SelectFilePojo> files) {
        FileOutputStream out = null;
        Document document = null;
        PdfReader reader = null;
        try {
            // Creates missing folders; the result is ignored, so a folder that cannot be made
            // shows up as the stream failing to open.
            new File(outputPath).getParentFile().mkdirs();
            document = new Document();
            out = new FileOutputStream(outputPath);
            PdfCopy copy = new PdfCopy(document, out);
            if (isPasswordProtected) {
                // Must come before document.open, since iText accepts encryption only on a writer
                // that is not yet open. The passwords use the platform default charset; readers
                // may print and copy.
                copy.setEncryption(password.getBytes(), masterPassword.getBytes(),
                        PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
            }
            document.open();
            for (SelectFilePojo file : files) {
                // Each source is read fully by its path; a failure on any one file fails the whole
                // merge.
                reader = new PdfReader(file.getFilepath());
                copy.addDocument(reader);
                reader.close();
                // Cleared after closing so the catch block does not close the same reader twice.
                reader = null;
            }
            document.close();
            return true;
        } catch (Exception e) {
            Log.e("MergePdf", "mergerPdf", e);
            if (reader != null) {
                reader.close();
            }
            // Closed only if still open, and any error from it is ignored so cleanup carries on.
            if (document != null && document.isOpen()) {
                try {
                    document.close();
                } catch (Exception ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            // Removes the half-written file so a failed merge leaves nothing at outputPath.
            new File(outputPath).delete();
            return false;
        }
    }
}
