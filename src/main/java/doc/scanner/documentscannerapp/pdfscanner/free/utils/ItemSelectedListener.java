/*
 * Callback interface taking a Boolean selection flag and an int argument.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

public interface ItemSelectedListener {
    void isSelected(Boolean select, int i);
}
