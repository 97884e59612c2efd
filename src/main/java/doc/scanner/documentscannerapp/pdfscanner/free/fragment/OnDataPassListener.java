/*
 * Callback type for passing a single string value between components.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.fragment;

public interface OnDataPassListener {
    void onDataPassed(String number);
}
