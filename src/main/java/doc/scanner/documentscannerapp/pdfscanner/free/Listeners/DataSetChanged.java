/*
 * Single-method callback that asks the implementer to refresh its dataset.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners;

public interface DataSetChanged {
    public void updateDataset();
}
