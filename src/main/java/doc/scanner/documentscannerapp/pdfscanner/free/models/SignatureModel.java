package doc.scanner.documentscannerapp.pdfscanner.free.models;

/**
 * One saved signature of the Signature table: its row id, opacity (percent) and image path.
 */
public class SignatureModel {

    private int id;
    private final int opacity;
    private final String path;

    public SignatureModel(int opacity, String path) {
        this.opacity = opacity;
        this.path = path;
    }

    public SignatureModel(int id, int opacity, String path) {
        this(opacity, path);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getOpacity() {
        return opacity;
    }

    public String getPath() {
        return path;
    }
}
