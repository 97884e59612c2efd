/*
 * Callbacks for a reorder job: it started, it completed with a list of bitmaps, or it failed.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners;

import android.graphics.Bitmap;

import java.util.List;

public interface OnPdfReorderedInterface {
    void onPdfReorderStarted();
    void onPdfReorderCompleted(List<Bitmap> arrayList);
    void onPdfReorderFailed();
}
