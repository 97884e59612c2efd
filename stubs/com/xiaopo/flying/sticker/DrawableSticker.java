// Stand-in for StickerView (com.xiaopo.flying.sticker, not served by any registry here; the app uses a modified copy):
// a sticker that shows a Drawable at its own size.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
