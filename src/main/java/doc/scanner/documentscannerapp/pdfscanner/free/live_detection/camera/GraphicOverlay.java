package doc.scanner.documentscannerapp.pdfscanner.free.live_detection.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layer over the live camera preview on which the detection draws. The camera source and the
 * object processors are built on it.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
