package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout held to a width:height ratio: it takes the largest size of that shape that fits
 * the room its parent gives it.
 */
public class AspectRatioLayout extends FrameLayout {

    private int ratioWidth;
    private int ratioHeight;

    public AspectRatioLayout(Context context) {
        super(context);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example (3, 4) gives a portrait frame three units wide and four high.
     */
    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth <= 0 || ratioHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean widthFree = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        boolean heightFree = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // Too tall for the width (or no height limit): the width decides; otherwise the height does.
        if (!widthFree && (heightFree || (long) width * ratioHeight <= (long) height * ratioWidth)) {
            height = width * ratioHeight / ratioWidth;
        } else if (!heightFree) {
            width = height * ratioWidth / ratioHeight;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
