// Stand-in for uCrop (com.yalantis.ucrop, not served by any registry here; the app uses a modified copy that
// takes a Bitmap): how UCropFragment reports to the activity that hosts it.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
