/*
 * Callback for tapping an item and for removing an item, both by index.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners;

public interface OnItemClickListener {
    void onItemClick(int pos);
    void onItemRemoveClick(int i);
}
