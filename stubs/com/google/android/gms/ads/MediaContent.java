// Stand-in for Google Mobile Ads (not served here): the media of a native ad. No native ad ever loads.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();
}
