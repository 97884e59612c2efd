/*
 * Stores the default styling for text-to-PDF output (font color, page color, font family, font
 * size and page size) in the app's default SharedPreferences, not in the app_pref file used by
 * PrefManager. Each setter opens a fresh editor and applies one key. Each getter falls back to a
 * fixed default when its key is absent.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.prefrences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

public class TextToPdfPreferences {
    private final SharedPreferences mSharedPreferences;


    public TextToPdfPreferences(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getFontColor() {
        // Colors are stored as packed ARGB ints; with both defaults the output is black text on a
        // white page.
        return mSharedPreferences.getInt("DefaultFontColor", Color.BLACK);
    }

    public void setFontColor(int fontColor) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt("DefaultFontColor", fontColor);
        edit.apply();
    }

    public int getPageColor() {
        return mSharedPreferences.getInt("DefaultPageColorTTP", Color.WHITE);
    }

    public void setPageColor(int pageColor) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt("DefaultPageColorTTP", pageColor);
        edit.apply();
    }

    public String getFontFamily() {
        return mSharedPreferences.getString("DefaultFontFamily", "TIMES_ROMAN");
    }

    public void setFontFamily(String fontFamily){
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString("DefaultFontFamily", fontFamily);
        edit.apply();
    }

    public int getFontSize() {
        // The size 11 applies until setFontSize stores another value; no range is checked here, so
        // any int is kept as given.
        return mSharedPreferences.getInt("DefaultFontSize", 11);
    }

    public void setFontSize(int fontSize){
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt("DefaultFontSize", fontSize);
        edit.apply();
    }

    public String getPageSize() {
        return mSharedPreferences.getString("DefaultPageSize", "A4");
    }

    public void setPageSize(String paredSize){
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString("DefaultPageSize", paredSize);
        edit.apply();
    }
}
