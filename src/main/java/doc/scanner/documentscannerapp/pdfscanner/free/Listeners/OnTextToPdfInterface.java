/*
 * Start and finish callbacks, the finish one reporting a success flag and a path.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners;

public interface OnTextToPdfInterface {
    void onPDFCreationStarted();
    void onPDFCreated(boolean success, String path);

}
