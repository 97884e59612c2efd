// Stand-in for the live-detection sample's PreferenceUtils (its source is not in the tree): the
// detection settings, read from the default shared preferences. No screen of this app writes them,
// so the defaults hold: the prominent object only, searched for automatically.
package com.example.livecamerademo;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static boolean isMultipleObjectsMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("multiple_objects_mode", false);
    }

    public static boolean isAutoSearchEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("auto_search", true);
    }
}
