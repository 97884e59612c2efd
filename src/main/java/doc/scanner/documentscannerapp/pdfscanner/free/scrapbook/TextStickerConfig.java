package doc.scanner.documentscannerapp.pdfscanner.free.scrapbook;

/**
 * Sticker config for a text sticker, the TEXT counterpart of ImageStickerConfig.
 */
public class TextStickerConfig implements StickerConfigInterface {
    int stickerId;

    @Override
    public int getStickerId() {
        return stickerId;
    }

    @Override
    public STICKER_TYPE getType() {
        return STICKER_TYPE.TEXT;
    }
}
