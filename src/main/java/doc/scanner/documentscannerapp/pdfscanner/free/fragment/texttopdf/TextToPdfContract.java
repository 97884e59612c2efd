package doc.scanner.documentscannerapp.pdfscanner.free.fragment.texttopdf;

/**
 * Contract of the text-to-PDF screen.
 */
public interface TextToPdfContract {

    interface View {
        void updateView();
    }
}
