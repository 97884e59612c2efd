/*
 * Keeps one-time flags in the private SharedPreferences file IntroPref, with one getter and setter
 * pair per key. Each is* method reads a boolean key that defaults to true while unset, and its
 * matching set* method writes false to that key. No method here writes true back, so once a set*
 * call lands, the flag stays false until the preference data is cleared. All nine keys share the
 * one file, so any Activity can read or set them in whatever order its screens need.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class IntroUtils {

    /**
     * A key that was never written returns true, so on a fresh install every flag reads as true.
     */
    public static boolean isHomeFolder(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isHomeFolder", true);
    }

    public static void setHomeFolder(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isHomeFolder call in this process already returns false.
        editor.putBoolean("isHomeFolder", false).apply();
    }

    /**
     * The getter and setter of each pair must use the same key string. A typo in either one leaves
     * the getter returning true no matter how often the setter runs.
     */
    public static boolean isHomeCamera(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isHomeCamera", true);
    }

    public static void setHomeCamera(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isHomeCamera", false).apply();
    }

    /**
     * "isCamera" is a separate key from "isHomeCamera" and "isCameraId", so setting one of them
     * leaves the others true.
     */
    public static boolean isCamera(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isCamera", true);
    }

    public static void setCamera(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCamera", false).apply();
    }

    public static boolean isCameraId(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isCameraId", true);
    }

    /**
     * Calling a set* method more than once is harmless, since it just writes false again.
     */
    public static void setCameraId(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCameraId", false).apply();
    }

    public static boolean isCameraPreview(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isCameraPreview", true);
    }

    public static void setCameraPreview(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCameraPreview", false).apply();
    }

    /**
     * Each call looks up the preferences by name. Android caches that object per process, so
     * repeated lookups do not reread the file.
     */
    public static boolean isGroupDocument(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isGroupDocument", true);
    }

    public static void setGroupDocument(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isGroupDocument", false).apply();
    }

    public static boolean isDocumentPreview(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isDocumentPreview", true);
    }

    public static void setDocumentPreview(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isDocumentPreview", false).apply();
    }

    public static boolean isCropRotate(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isCropRotate", true);
    }

    public static void setCropRotate(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCropRotate", false).apply();
    }

    public static boolean isEdit(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isEdit", true);
    }

    public static void setEdit(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("IntroPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A new editor is created for every set* call and is dropped after apply.
        editor.putBoolean("isEdit", false).apply();
    }
}
