// Stand-in for ColorSeekBar (com.divyanshu.colorseekbar, not served by any registry here): a bar of colours
// from black through the hues to white; a touch picks the colour under the finger.
package com.divyanshu.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Paints a horizontal bar with a gradient from black through red, yellow, green, cyan, blue and
 * magenta to white, inset by the thumb radius at both ends. A touch sets the thumb from 0 to 1 and
 * reports the colour interpolated linearly between the two neighbouring stops.
 */
public class ColorSeekBar extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.WHITE};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /** Where the thumb stands, 0 (left end) to 1 (right end). */
    private float position;
    private OnColorChangeListener listener;

    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(thumbRadius / 4);
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour under the thumb. */
    public int getColor() {
        float at = position * (COLORS.length - 1);
        int i = Math.min((int) at, COLORS.length - 2);
        float t = at - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 3), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        barPaint.setShader(new LinearGradient(thumbRadius, 0, w - thumbRadius, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, left = thumbRadius, right = getWidth() - thumbRadius;
        canvas.drawRoundRect(left, cy - thumbRadius / 2, right, cy + thumbRadius / 2, thumbRadius / 2, thumbRadius / 2, barPaint);
        canvas.drawCircle(left + position * (right - left), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - 2 * thumbRadius;
        if (width <= 0) return false;
        getParent().requestDisallowInterceptTouchEvent(true);
        position = Math.max(0, Math.min(1, (event.getX() - thumbRadius) / width));
        invalidate();
        if (listener != null) listener.onColorChangeListener(getColor());
        return true;
    }
}
