/*
 * Callback pair: one call when a merge starts, one with its outcome and path.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners;

public interface MergeFilesListener {
    public void mergeStarted();
    public void resetValues(boolean isSuccess, String filePath);
}
