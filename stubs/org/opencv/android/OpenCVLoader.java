// Stand-in for OpenCV's Android loader (org.opencv.android of the OpenCV Android SDK, whose AAR carries only
// Android libraries): loads the served JVM OpenCV (org.openpnp:opencv, Linux x86_64 and arm64) instead.
package org.opencv.android;

public class OpenCVLoader {
    private static boolean loaded;

    /** Loads the native OpenCV library once; false if this platform has none. */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable e) {
                return false;
            }
        }
        return true;
    }
}
