/*
 * Declares an empty public class with no fields or methods.
 */
package doc.scanner.documentscannerapp.pdfscanner.free;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
