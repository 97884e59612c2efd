/*
 * Draws its image inside a rounded rectangle the size of the view, rebuilding the clip on every
 * draw.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.document_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to its bounds with rounded corners (8 dp).
 */
public class RoundShapeImageview extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 8f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float cornerRadius;

    public RoundShapeImageview(Context context) {
        this(context, null);
    }

    public RoundShapeImageview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundShapeImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to pixels once; at density 2.0 the radius is 16 px.
        cornerRadius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reset and rebuilt each draw so it follows the current width and height, and
        // the clip is set before super.onDraw so the picture is drawn inside it.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
