// Stand-in for the ML Kit live-detection sample's DetectedObjectInfo (its source is not in the
// tree): a detected object with its picture. No object is ever detected here, so none is made.
package com.google.mlkit.md.objectdetection;

import android.graphics.Bitmap;

public abstract class DetectedObjectInfo {
    public abstract Bitmap getBitmap();
}
