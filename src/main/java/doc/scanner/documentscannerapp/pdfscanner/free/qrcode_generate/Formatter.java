/*
 * Callback that turns a value, given its list position, into output text.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.qrcode_generate;

interface Formatter {
    CharSequence format(CharSequence input, int index);
}
