/*
 * Start and end callbacks, the end one carrying a file path and success flag.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners;

public interface OnPDFAddRemovePasswordInterface {
    void pdfStarted();

    void pdfEnded(String filePath, Boolean success);
}
