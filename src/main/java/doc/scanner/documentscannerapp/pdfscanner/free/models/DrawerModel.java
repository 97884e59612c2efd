/*
 * Holds a drawer entry's text label and an int icon value, both replaceable after construction.
 * Neither value is checked, so a null label or any int is accepted.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.models;

public class DrawerModel {
    private String item_name;
    private int item_icon;

    public DrawerModel(String item_name, int item_icon) {
        this.item_name = item_name;
        this.item_icon = item_icon;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getItem_icon() {
        return item_icon;
    }

    public void setItem_icon(int item_icon) {
        this.item_icon = item_icon;
    }
}
