/*
 * Sends an existing PDF file to the Android print framework without changing it. onLayout reports
 * a single document with a fixed name and marks its content as changed, which leads the framework
 * to request it. onWrite then copies the file's bytes into the destination the framework supplies
 * and reports that all pages were written. The whole file is copied whatever page ranges are
 * requested.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper class used to help printing the PDF file
 */
public class PrintDocumentAdapterHelper extends PrintDocumentAdapter {
    private final File mFile;


    public PrintDocumentAdapterHelper(File file) {
        mFile = file;
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        try {
            try (InputStream input = new FileInputStream(mFile.getAbsolutePath());
                 OutputStream output = new FileOutputStream(destination.getFileDescriptor())) {
                byte[] buf = new byte[1024];
                int bytesRead;
                // read returns -1 at end of file, which ends the loop, and each chunk of up to
                // 1024 bytes is written as read.
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }
            }
            // Completion is reported after try-with-resources has closed both streams.
            writeResultCallback.onWriteFinished(new PageRange[]{
                    PageRange.ALL_PAGES});
        } catch (Exception e) {
            writeResultCallback.onWriteFailed(e.getMessage());
        }
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
        } else {
            PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("myFile").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
            // Passing true says the content changed, so the framework goes on to call onWrite.
            layoutResultCallback.onLayoutFinished(pdi, true);
        }
    }
}
