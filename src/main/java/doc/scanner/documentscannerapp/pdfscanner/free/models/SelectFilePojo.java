package doc.scanner.documentscannerapp.pdfscanner.free.models;

/**
 * Pairs a file path with a selection flag so a list can track which files are chosen. isIsselected
 * reads the flag, setIsselected sets it, and neither method checks the path.
 */
public class SelectFilePojo {
    private String filepath;
    private boolean isselected;

    public SelectFilePojo(String filepath, boolean isselected) {
        this.filepath = filepath;
        this.isselected = isselected;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

}
