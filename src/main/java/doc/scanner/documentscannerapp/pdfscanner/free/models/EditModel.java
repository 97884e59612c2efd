package doc.scanner.documentscannerapp.pdfscanner.free.models;

/**
 * Element type of Constant.editModelArrayList. No caller reads or writes a member of it.
 */
public class EditModel {
}
