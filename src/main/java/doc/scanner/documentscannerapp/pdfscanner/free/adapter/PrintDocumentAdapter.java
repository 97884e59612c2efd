/*
 * Print adapter that streams a PDF from a Uri straight to the print framework's output descriptor.
 * onLayout reports a document named after the Uri's last path segment. onWrite copies the bytes in
 * 8 KB chunks and reports all pages. Both methods check the cancellation signal and answer through
 * the callback's cancelled, finished or failed method.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prints the PDF behind a content or file Uri: the file is handed to the print framework as it
 * is, all pages.
 */
public class PrintDocumentAdapter extends android.print.PrintDocumentAdapter {
    private final Context mContext;
    private final Uri mUri;

    public PrintDocumentAdapter(Context context, Uri uri) {
        mContext = context;
        mUri = uri;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // Falls back to "document.pdf" when the Uri has no path segments.
        String name = mUri.getLastPathSegment() != null ? mUri.getLastPathSegment() : "document.pdf";
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(name)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // The layout-changed flag is true whenever the attributes differ. On the first call
        // oldAttributes is null, equals(null) is false, so a change is reported.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        // Try-with-resources closes both streams on every path, including the early return on
        // cancel. Any exception while opening or copying is reported through onWriteFailed.
        try (InputStream input = mContext.getContentResolver().openInputStream(mUri);
             OutputStream output = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                output.write(buffer, 0, read);
            }
            // The requested page ranges are not used: the whole file was copied, so all pages are
            // reported.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
            callback.onWriteFailed(e.toString());
        }
    }
}
