// Stand-in for the ML Kit live-detection sample's CameraSource (its source is not in the tree):
// there is no camera here, so a started source delivers no frame and its frame processor never
// sees one.
package com.google.mlkit.md.camera;

import android.view.SurfaceHolder;

import doc.scanner.documentscannerapp.pdfscanner.free.live_detection.camera.GraphicOverlay;

import java.io.IOException;

public class CameraSource {
    public CameraSource(GraphicOverlay graphicOverlay) {
    }

    public void setFrameProcessor(FrameProcessor frameProcessor) {
    }

    public void start(SurfaceHolder surfaceHolder) throws IOException {
    }

    public void stop() {
    }

    public void release() {
    }
}
