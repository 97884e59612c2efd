/*
 * Callback that signals an edit has ended and whether it succeeded.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners;

public interface EditOverListener {
    void onEditOver(boolean success);
}
