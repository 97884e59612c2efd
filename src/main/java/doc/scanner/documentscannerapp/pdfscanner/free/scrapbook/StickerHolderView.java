package doc.scanner.documentscannerapp.pdfscanner.free.scrapbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A frame of image stickers. Each sticker is fitted into 80% of the width and 45% of the height
 * and stacked below the one before. The newest sticker, or the one touched, is selected and
 * framed; it follows the finger, and the flip and rotate calls act on it. leaveSticker() drops the
 * selection, so the frame can be captured without the selection border.
 */
public class StickerHolderView extends ViewGroup {

    private OnStickerSelectionCallback callback;
    private StickerView selected;
    /**
     * Top of the next sticker placed, or -1 before the first.
     */
    private int nextTop = -1;
    private float lastX, lastY;

    public StickerHolderView(Context context) {
        super(context);
    }

    public StickerHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStickerSelectionCallback(OnStickerSelectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Adds the config's bitmap as a new sticker and selects it.
     */
    public void addStickerView(ImageStickerConfig config) {
        StickerView sticker = new StickerView(getContext(), config);
        addView(sticker);
        select(sticker, false);
    }

    /**
     * Flips the selected sticker upside down. animate turns the flip into a short animation.
     */
    public void flipSticker(boolean animate) {
        if (selected != null) {
            selected.flipY = -selected.flipY;
            selected.applyTransform(animate);
        }
    }

    /**
     * Mirrors the selected sticker left to right.
     */
    public void flipStickerHorizontal(boolean animate) {
        if (selected != null) {
            selected.flipX = -selected.flipX;
            selected.applyTransform(animate);
        }
    }

    /**
     * Turns the selected sticker a quarter turn counterclockwise.
     */
    public void leftRotate(boolean animate) {
        if (selected != null) {
            selected.turn -= 90f;
            selected.applyTransform(animate);
        }
    }

    /**
     * Turns the selected sticker a quarter turn clockwise.
     */
    public void rightRotate(boolean animate) {
        if (selected != null) {
            selected.turn += 90f;
            selected.applyTransform(animate);
        }
    }

    /**
     * Drops the selection and its border; the stickers stay.
     */
    public void leaveSticker() {
        if (selected != null) {
            selected.setSelected(false);
            selected = null;
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        selected = null;
        nextTop = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            StickerView sticker = (StickerView) getChildAt(i);
            if (sticker.fitWidth == 0 && width > 0 && height > 0) {
                sticker.fit(width * 0.8f, height * 0.45f);
            }
            sticker.measure(MeasureSpec.makeMeasureSpec(sticker.fitWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(sticker.fitHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = LocalDisplay.dp2px(16);
        for (int i = 0; i < getChildCount(); i++) {
            StickerView sticker = (StickerView) getChildAt(i);
            sticker.layout(0, 0, sticker.getMeasuredWidth(), sticker.getMeasuredHeight());
            // A sticker is placed once, in the first layout that gives it a size; after that only
            // the finger moves it.
            if (!sticker.placed && sticker.fitWidth > 0) {
                int top = nextTop < 0 ? gap : nextTop;
                if (top + sticker.fitHeight > getHeight()) {
                    top = gap;
                }
                sticker.setTranslationX((getWidth() - sticker.fitWidth) / 2f);
                sticker.setTranslationY(top);
                nextTop = top + sticker.fitHeight + gap;
                sticker.placed = true;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                StickerView hit = findStickerAt(x, y);
                if (hit != null) {
                    select(hit, true);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    leaveSticker();
                    if (callback != null) {
                        callback.onNoneStickerSelected();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected != null) {
                    selected.setTranslationX(selected.getTranslationX() + x - lastX);
                    selected.setTranslationY(selected.getTranslationY() + y - lastY);
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void select(StickerView sticker, boolean fromUser) {
        if (selected != null && selected != sticker) {
            selected.setSelected(false);
        }
        selected = sticker;
        sticker.setSelected(true);
        sticker.bringToFront();
        if (callback != null) {
            callback.onImageStickerSelected(sticker.config, fromUser);
        }
    }

    /**
     * The topmost sticker under the point, rotation and flips taken into account.
     */
    private StickerView findStickerAt(float x, float y) {
        Matrix inverse = new Matrix();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float[] point = {x - child.getLeft(), y - child.getTop()};
            if (child.getMatrix().invert(inverse)) {
                inverse.mapPoints(point);
                if (point[0] >= 0 && point[0] <= child.getWidth() && point[1] >= 0 && point[1] <= child.getHeight()) {
                    return (StickerView) child;
                }
            }
        }
        return null;
    }

    /**
     * Called when a touch or an add selects a sticker, or a touch selects none. fromUser is true
     * for a touch.
     */
    public interface OnStickerSelectionCallback {
        void onTextStickerSelected(TextStickerConfig textStickerConfig, boolean fromUser);

        void onImageStickerSelected(ImageStickerConfig imageStickerConfig, boolean fromUser);

        void onNoneStickerSelected();
    }

    /**
     * One image sticker, drawn with a border while selected.
     */
    @SuppressLint("ViewConstructor")
    private static class StickerView extends ImageView {
        private final ImageStickerConfig config;
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int fitWidth, fitHeight;
        private boolean placed;
        private float turn;
        private float flipX = 1f, flipY = 1f;

        StickerView(Context context, ImageStickerConfig config) {
            super(context);
            this.config = config;
            setScaleType(ScaleType.FIT_XY);
            setImageBitmap(config.getBitmapImage());
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.rgb(30, 99, 214));
        }

        /**
         * Sizes the sticker to the largest size of its bitmap's shape inside maxWidth x maxHeight.
         */
        void fit(float maxWidth, float maxHeight) {
            if (config.getBitmapImage() == null) {
                fitWidth = Math.round(maxWidth);
                fitHeight = Math.round(maxHeight);
                return;
            }
            int bw = config.getBitmapImage().getWidth();
            int bh = config.getBitmapImage().getHeight();
            float scale = Math.min(maxWidth / bw, maxHeight / bh);
            fitWidth = Math.max(1, Math.round(bw * scale));
            fitHeight = Math.max(1, Math.round(bh * scale));
        }

        void applyTransform(boolean animate) {
            if (animate) {
                animate().rotation(turn).scaleX(flipX).scaleY(flipY).setDuration(200).start();
            } else {
                animate().cancel();
                setRotation(turn);
                setScaleX(flipX);
                setScaleY(flipY);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (isSelected()) {
                float stroke = LocalDisplay.dp2px(2);
                borderPaint.setStrokeWidth(stroke);
                canvas.drawRect(stroke / 2f, stroke / 2f, getWidth() - stroke / 2f, getHeight() - stroke / 2f, borderPaint);
            }
        }
    }
}
