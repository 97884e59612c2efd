package doc.scanner.documentscannerapp.pdfscanner.free.models;

/**
 * Enumerates nine tool types; compare them by identity or switch on them.
 */
public enum SavedToolType {
    EDIT,
    OPENPDF,
    NAME,
    ROTATE,
    NOTE,
    ImageToText,
    SHARE,
    DELETE, SUBSCRIPTION;
}
