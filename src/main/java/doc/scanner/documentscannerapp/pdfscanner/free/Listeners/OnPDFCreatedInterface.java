/*
 * Start and finish callbacks, the finish one reporting success and a resulting path.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners;

public interface OnPDFCreatedInterface {
    void onPDFCreationStarted();
    void onPDFCreated(boolean success, String path);

}
