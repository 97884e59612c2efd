// Stand-in for GuideView (smartdevelop.ir.eram.showcaseviewlib, not served by any registry here): an overlay
// on the activity's window that dims everything but a circle around the target view and shows a title and
// a text next to it; a touch anywhere closes it and calls the listener with the target.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * A Builder collects the target, texts, sizes and listener, and the constructor turns them into a
 * white rounded box holding a bold title and a plain text. show() attaches the overlay to the
 * activity's decor view. On each layout it recomputes the circle's centre and radius from the
 * target's window position and places the box. onDraw fills everything outside that circle, and an
 * ACTION_UP calls dismiss().
 */
public class GuideView extends FrameLayout {
    private final View target;
    private final GuideListener listener;
    private final LinearLayout box;
    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float margin;
    private float cx, cy, radius;

    private GuideView(Builder b) {
        super(b.context);
        setWillNotDraw(false);
        target = b.targetView;
        listener = b.listener;
        float density = getResources().getDisplayMetrics().density;
        margin = 12 * density;
        dim.setColor(Color.argb(170, 0, 0, 0));

        box = new LinearLayout(b.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding((int) margin, (int) margin, (int) margin, (int) margin);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(margin / 2);
        box.setBackground(background);
        box.addView(text(b.title, b.titleTextSize, Typeface.BOLD));
        box.addView(text(b.contentText, b.contentTextSize, Typeface.NORMAL));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView text(String s, int sizeSp, int style) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTypeface(null, style);
        return view;
    }

    /** Adds the guide over the activity's window. */
    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.onDismiss(target);
    }

    /** The box goes below the target, centred on it, or above it if there is no room below. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] at = new int[2], self = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(self);
        cx = at[0] - self[0] + target.getWidth() / 2f;
        cy = at[1] - self[1] + target.getHeight() / 2f;
        radius = (float) Math.hypot(target.getWidth(), target.getHeight()) / 2 + margin / 2;
        int w = box.getMeasuredWidth(), h = box.getMeasuredHeight();
        int x = (int) Math.max(0, Math.min(getWidth() - w, cx - w / 2f));
        int y = (int) (cy + radius + margin);
        if (y + h > getHeight()) y = (int) Math.max(0, cy - radius - margin - h);
        box.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path outside = new Path();
        outside.setFillType(Path.FillType.INVERSE_WINDING);
        outside.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(outside, dim);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) dismiss();
        return true;
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String title, contentText;
        private int titleTextSize = 16, contentTextSize = 14;
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            titleTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        /** Only centre exists: the box is centred on the target. */
        public Builder setGravity(Gravity gravity) {
            return this;
        }

        /** Only circle exists: a clear circle around the target. */
        public Builder setPointerType(PointerType pointerType) {
            return this;
        }

        /** Only anywhere exists: a touch anywhere closes the guide. */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
