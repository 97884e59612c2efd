// Stand-in for uCrop (com.yalantis.ucrop, not served by any registry here; the app uses a modified copy that
// takes a Bitmap): the gesture constant the app passes to UCrop.Options.
package com.yalantis.ucrop;

public class UCropActivity {
    /** Scaling and rotating allowed. */
    public static final int ALL = 3;
}
