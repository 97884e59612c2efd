/*
 * Draws five stars in a row and sets a whole-star rating from where the finger is on down, move
 * and up. Each touch goes through setRating, which records in turnFrom where the newly filled
 * stars begin, runs a 400 ms animation of turn from 0 to 1 and tells the listener. onDraw reads
 * rating, turnFrom and turn on every frame, and buildStar rebuilds the one shared path from the
 * current size before the stars are drawn.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars rated in whole steps by touch (0 to 5). The stars that become filled turn once
 * around as they fill.
 */
public class RotationRatingBar extends View {

    private static final int NUM_STARS = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float density;
    private float rating;
    /**
     * The turn of the stars filled by the last change, from 0 to 1; 1 when at rest.
     */
    private float turn = 1f;
    private int turnFrom;
    private ValueAnimator turnAnimator;
    private OnRatingChangeListener listener;

    public RotationRatingBar(Context context) {
        this(context, null);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.rgb(255, 193, 7));
        emptyPaint.setColor(Color.rgb(217, 217, 217));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for a 40 dp square cell; at density 2 that is 80 px, so the wanted size
        // is 400 px wide and 80 px tall plus padding, which resolveSize may then cut to the
        // parent's limit.
        int star = Math.round(40 * density);
        setMeasuredDimension(resolveSize(star * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        // The radius is 45% of the smaller of cell width and content height, so the star fits both
        // ways and leaves a gap to its neighbours.
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) * 0.45f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        buildStar(radius);
        for (int i = 0; i < NUM_STARS; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + cell * (i + 0.5f), cy);
            boolean filled = i < rating;
            // Only stars filled by the last change turn: going from 2 to 4 sets turnFrom to 2, so
            // stars 2 and 3 rotate while 0 and 1 stay still.
            if (filled && i >= turnFrom) {
                canvas.rotate(360f * turn);
            }
            canvas.drawPath(starPath, filled ? fillPaint : emptyPaint);
            canvas.restore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
                if (cell <= 0) {
                    return false;
                }
                // ceil maps a touch anywhere in a cell to that cell's count: with 100 px cells and
                // no padding, x = 250 gives 3; a touch at or left of the padding gives 0 or less
                // and one past the end more than 5, both clamped on the next line.
                int stars = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
                setRating(Math.max(0, Math.min(NUM_STARS, stars)));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setRating(float newRating) {
        // Returning on an equal rating keeps repeated MOVE events inside one cell from restarting
        // the turn or calling the listener again.
        if (newRating == rating) {
            return;
        }
        if (turnAnimator != null) {
            turnAnimator.cancel();
        }
        turn = 1f;
        // turnFrom must take the old rating before it is overwritten; touch only ever sets whole
        // numbers, so the cast loses nothing.
        turnFrom = (int) rating;
        rating = newRating;
        // Only a rise starts a turn; after a drop turn stays 1, a full turn, which draws the same
        // as no rotation.
        if (newRating > turnFrom) {
            turn = 0f;
            turnAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
            turnAnimator.addUpdateListener(animation -> {
                turn = (float) animation.getAnimatedValue();
                invalidate();
            });
            turnAnimator.start();
        }
        invalidate();
        if (listener != null) {
            // fromUser is always true because setRating is only called from onTouchEvent.
            listener.onRatingChange(this, rating, true);
        }
    }

    /**
     * A five-pointed star of the given outer radius around (0, 0), point up.
     */
    private void buildStar(float radius) {
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, even ones outer and odd ones inner at 0.4 of the
            // radius; starting at -90 degrees puts the first outer point straight up, since screen
            // y grows downward.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = (float) (r * Math.cos(angle));
            float y = (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(RotationRatingBar ratingBar, float rating, boolean fromUser);
    }
}
