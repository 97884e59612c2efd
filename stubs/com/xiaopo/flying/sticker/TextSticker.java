// Stand-in for StickerView (com.xiaopo.flying.sticker, not served by any registry here; the app uses a modified copy):
// a sticker that shows text in a typeface, colour and alignment, sized to the text.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;

    public TextSticker(Context context) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        layout = null;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        layout = null;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
    }

    /** Lays the text out again: as wide as its longest line, one line per line of text. */
    public void resizeText() {
        float width = 1;
        for (String line : text.split("\n", -1)) width = Math.max(width, paint.measureText(line));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, (int) Math.ceil(width))
                .setAlignment(alignment).build();
    }

    private StaticLayout layout() {
        if (layout == null) resizeText();
        return layout;
    }

    /** Text has no drawable. */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    int getWidth() {
        return layout().getWidth();
    }

    @Override
    int getHeight() {
        return Math.max(1, layout().getHeight());
    }

    @Override
    void drawContent(Canvas canvas) {
        layout().draw(canvas);
    }
}
