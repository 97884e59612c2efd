/*
 * Holds a bitmap together with the sticker type it was created with. It reports that type and an
 * id through StickerConfigInterface, so callers can handle stickers of any kind alike.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.scrapbook;

import android.graphics.Bitmap;

public class ImageStickerConfig implements StickerConfigInterface {
    Bitmap bitmap;
    int stickerId;
    STICKER_TYPE stickerType;

    public ImageStickerConfig(Bitmap bitmap,STICKER_TYPE stickerType) {
        this.bitmap = bitmap;
        this.stickerType = stickerType;
    }

    @Override
    public int getStickerId() {
        return stickerId;
    }

    @Override
    public STICKER_TYPE getType() {
        return stickerType;
    }

    public Bitmap getBitmapImage(){
        return bitmap;
    }
}
