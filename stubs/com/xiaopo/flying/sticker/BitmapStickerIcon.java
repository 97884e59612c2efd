// Stand-in for StickerView (com.xiaopo.flying.sticker, not served by any registry here; the app uses a modified copy):
// a handle drawn at one corner of the selected sticker (gravity: 0 left top, 1 right top, 2 left bottom,
// 3 right bottom) that runs its event when touched.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;

    final Drawable drawable;
    final int gravity;
    StickerIconEvent iconEvent;
    /** Where the icon was last drawn, on the view. */
    float x, y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
