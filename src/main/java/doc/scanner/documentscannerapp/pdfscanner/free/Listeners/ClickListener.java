/*
 * Callback that reports a clicked position together with its file name.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners;

public interface ClickListener {
    public void onClick(int position, String _fileName);
}
