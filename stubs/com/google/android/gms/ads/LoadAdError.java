// Stand-in for Google Mobile Ads (not served here): the error of a failed load. Every load here
// fails with NO_AD, posted to the main thread, so the callers take their no-ad path.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final String NO_AD = "No ad: there is no ad service in this build";

    public LoadAdError(String message) {
        super(message);
    }
}
