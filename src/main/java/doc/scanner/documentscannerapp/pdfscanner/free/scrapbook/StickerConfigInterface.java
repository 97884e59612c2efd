/*
 * Contract for sticker configs: an id and an IMAGE, TEXT or STICKER kind.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.scrapbook;

public interface StickerConfigInterface {

    public enum STICKER_TYPE {
        IMAGE,
        TEXT ,
        STICKER
    }

    int getStickerId();

    STICKER_TYPE getType();
}
