// Stand-in for Google Mobile Ads (not served here): the video of a native ad. No native ad ever
// loads, so none exists.
package com.google.android.gms.ads;

public abstract class VideoController {
    public abstract VideoLifecycleCallbacks getVideoLifecycleCallbacks();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {
    }
}
