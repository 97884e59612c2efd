// Stand-in for the ML Kit live-detection sample's FrameProcessor (its source is not in the tree):
// what would receive the camera frames; the stand-in CameraSource delivers none.
package com.google.mlkit.md.camera;

public interface FrameProcessor {
}
