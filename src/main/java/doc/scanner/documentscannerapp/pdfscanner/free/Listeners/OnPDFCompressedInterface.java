/*
 * Start and end callbacks, the end one giving the output path and success flag.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners;

public interface OnPDFCompressedInterface {
    void pdfCompressionStarted();

    void pdfCompressionEnded(String filePath, Boolean success);
}
