/*
 * Hosts a SurfaceView and starts a CameraSource on its holder. Two flags meet in startIfReady:
 * start sets startRequested and the surface callback sets surfaceAvailable. The camera starts on
 * whichever of the two comes last.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.live_detection.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.mlkit.md.camera.CameraSource;

import java.io.IOException;

/**
 * Shows the live camera of a CameraSource on a surface. A start asked for before the surface exists
 * is carried out as soon as the surface is created.
 */
public class CameraSourcePreview extends FrameLayout {
    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    private CameraSource cameraSource;
    private boolean startRequested = false;
    private boolean surfaceAvailable = false;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    Log.e(TAG, "Could not start camera source.", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag is cleared; the camera is not stopped here.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    /**
     * If the surface already exists the camera starts at once and an IOException reaches the
     * caller.
     */
    public void start(CameraSource cameraSource) throws IOException {
        this.cameraSource = cameraSource;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        startRequested = false;
        if (cameraSource != null) {
            // cameraSource is null until start has been called once, so stop before any start does
            // nothing but clear the request.
            cameraSource.stop();
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            // Cleared only after a successful start, so a later surfaceCreated does not start the
            // camera a second time.
            startRequested = false;
        }
    }
}
