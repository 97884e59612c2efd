// Stand-in for the ML Kit live-detection sample's MultiObjectProcessor (its source is not in the
// tree): would detect several objects in the camera frames; no frame comes here, so it detects none.
package com.google.mlkit.md.objectdetection;

import com.google.mlkit.md.camera.FrameProcessor;
import com.google.mlkit.md.camera.WorkflowModel;

import doc.scanner.documentscannerapp.pdfscanner.free.live_detection.camera.GraphicOverlay;

public class MultiObjectProcessor implements FrameProcessor {
    public MultiObjectProcessor(GraphicOverlay graphicOverlay, WorkflowModel workflowModel) {
    }
}
