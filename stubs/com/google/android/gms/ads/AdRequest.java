// Stand-in for Google Mobile Ads (not served here): a request carries nothing, since every load fails.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
