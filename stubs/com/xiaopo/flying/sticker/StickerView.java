// Stand-in for StickerView (com.xiaopo.flying.sticker, not served by any registry here; the app uses a modified
// copy with the public stickers list and bringToFrontCurrentSticker): a FrameLayout that draws stickers over
// its children; a touch selects and drags one, its corner icons delete, zoom/turn or flip it. Selection marks
// are not drawn while locked, so a locked view draws (and captures) the stickers alone.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    /** Drawing order: the last is on top. */
    public final List<Sticker> stickers = new ArrayList<>();
    /** When set, the touched sticker is moved on top by the view itself. */
    public boolean bringToFrontCurrentSticker;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;
    private final GestureDetector gestures;
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private boolean constrained;
    private OnStickerOperationListener listener;
    private final Matrix downMatrix = new Matrix();
    private float downX, downY;
    private boolean moved;

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerEditClicked(Sticker sticker);
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 14 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setAlpha(128);
        borderPaint.setStrokeWidth(density);
        iconPaint.setColor(Color.WHITE);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (currentSticker != null && listener != null) listener.onStickerDoubleTapped(currentSticker);
                return true;
            }
        });
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** While constrained, a dragged sticker's centre stays inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void addSticker(Sticker sticker) {
        addSticker(sticker, 1);
    }

    /**
     * Adds the sticker at the view's centre (the position the app passes, 1), shrunk to at most half the
     * view, and selects it. Before the view is laid out this happens once it is.
     */
    public void addSticker(Sticker sticker, int position) {
        if (!isLaidOut()) {
            post(() -> addSticker(sticker, position));
            return;
        }
        // The position argument is never read, so every sticker lands at the centre, unlike
        // StickerView, which reads position as flags for the side to place it on.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
    }

    /** Puts sticker in the selected one's place, centred where it was; false if none is selected. */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(currentSticker);
        if (index < 0) return false;
        sticker.matrix.set(currentSticker.matrix);
        sticker.matrix.preTranslate((currentSticker.getWidth() - sticker.getWidth()) / 2f,
                (currentSticker.getHeight() - sticker.getHeight()) / 2f);
        sticker.flipped = currentSticker.flipped;
        stickers.set(index, sticker);
        currentSticker = sticker;
        invalidate();
        return true;
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    void removeCurrentSticker() {
        Sticker removed = currentSticker;
        if (removed == null) return;
        stickers.remove(removed);
        currentSticker = null;
        if (listener != null) listener.onStickerDeleted(removed);
        invalidate();
    }

    void flipCurrentSticker() {
        if (currentSticker == null) return;
        currentSticker.flipped = !currentSticker.flipped;
        if (listener != null) listener.onStickerFlipped(currentSticker);
        invalidate();
    }

    /** Scales and turns the selected sticker about its centre as the finger moves away from the touch-down point. */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) return;
        currentSticker.matrix.set(downMatrix);
        float[] c = currentSticker.centre();
        double before = Math.hypot(downX - c[0], downY - c[1]);
        double after = Math.hypot(event.getX() - c[0], event.getY() - c[1]);
        if (before > 0 && after > 0) {
            float scale = (float) (after / before);
            currentSticker.matrix.postScale(scale, scale, c[0], c[1]);
        }
        double turn = Math.atan2(event.getY() - c[1], event.getX() - c[0]) - Math.atan2(downY - c[1], downX - c[0]);
        currentSticker.matrix.postRotate((float) Math.toDegrees(turn), c[0], c[1]);
        invalidate();
    }

    void zoomFinished() {
        if (currentSticker != null && listener != null) listener.onStickerZoomFinished(currentSticker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (locked || currentSticker == null || !stickers.contains(currentSticker)) return;
        float[] p = currentSticker.corners();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.x = p[2 * icon.gravity];
            icon.y = p[2 * icon.gravity + 1];
            canvas.drawCircle(icon.x, icon.y, iconRadius, iconPaint);
            if (icon.drawable != null) {
                int r = (int) (iconRadius * 0.7f);
                icon.drawable.setBounds((int) icon.x - r, (int) icon.y - r, (int) icon.x + r, (int) icon.y + r);
                icon.drawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                currentIcon = iconAt(downX, downY);
                if (currentIcon == null) {
                    currentSticker = stickerAt(downX, downY);
                    if (currentSticker == null) {
                        invalidate();
                        return false;
                    }
                    if (bringToFrontCurrentSticker) {
                        stickers.remove(currentSticker);
                        stickers.add(currentSticker);
                    }
                    if (listener != null) listener.onStickerTouchedDown(currentSticker);
                }
                downMatrix.set(currentSticker.matrix);
                if (currentIcon != null && currentIcon.iconEvent != null) currentIcon.iconEvent.onActionDown(this, event);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    float dx = event.getX() - downX, dy = event.getY() - downY;
                    moved |= Math.hypot(dx, dy) > touchSlop;
                    if (moved) drag(dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) currentIcon.iconEvent.onActionUp(this, event);
                } else if (currentSticker != null && listener != null) {
                    if (moved) listener.onStickerDragFinished(currentSticker);
                    else listener.onStickerClicked(currentSticker);
                }
                currentIcon = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentIcon = null;
                return true;
        }
        // Second-finger and other events come here and do nothing, unlike StickerView, which zooms
        // and turns the touched sticker with a two-finger gesture.
        return true;
    }

    private void drag(float dx, float dy) {
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postTranslate(dx, dy);
        if (constrained) {
            float[] c = currentSticker.centre();
            currentSticker.matrix.postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0],
                    Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
        }
        invalidate();
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (currentSticker == null || !stickers.contains(currentSticker)) return null;
        for (BitmapStickerIcon icon : icons) {
            if (Math.hypot(icon.x - x, icon.y - y) <= iconRadius) return icon;
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }
}
