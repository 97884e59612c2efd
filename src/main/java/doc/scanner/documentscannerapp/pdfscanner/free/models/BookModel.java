/*
 * Holds one page for display: its bitmap, a page name and an int position, each replaceable
 * through a setter. The bitmap reference is stored as given, so it stays shared with the caller.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.models;

import android.graphics.Bitmap;

public class BookModel {
    private Bitmap bitmap;
    private String page_name;
    private int pos;

    public BookModel(Bitmap bitmap, String page_name, int pos) {
        this.bitmap = bitmap;
        this.page_name = page_name;
        this.pos = pos;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
