/*
 * Pairs a language name and code, both fixed at construction, with an int drawable value that
 * setDrawable may replace. The capitalised fields are assigned without this., which works because
 * their names differ from the lowercase parameters.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.models;

public class LanguageModel {
    private final String Name;
    private final String Code;
    private int drawable;

    public LanguageModel(String name, String code, int drawable) {
        Name = name;
        Code = code;
        this.drawable = drawable;
    }

    public String getName() {
        return Name;
    }

    public String getCode() {
        return Code;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
