/*
 * Persists app-level UI settings in a private SharedPreferences file named app_pref, with one key
 * per setting. The constructor opens the file and keeps a single editor that every setter reuses.
 * Each setter puts its value and calls apply, so getters see the change at once while the disk
 * write happens in the background. Until its setter has run, each getter returns a fixed default.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.prefrences;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private static String PREF_NAME="app_pref";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;

    public PrefManager(Context context) {
        PREF_NAME="app_pref";
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        pref = context.getSharedPreferences(PREF_NAME, 0);
        editor = pref.edit();
    }

    public void setDefaultTitleTag(String titleTag) {
        editor.putString("DefaultTitleTag", titleTag);
        editor.apply();
    }
    public String getDefaultTitleTag() {
        return pref.getString("DefaultTitleTag", "Scanner");
    }

    public void setFirstTime(boolean isFirstTime) {
        editor.putBoolean("isFirstTime", isFirstTime);
        editor.apply();
    }
    public boolean isFirstTime() {
        // Defaults to true, so a fresh install reads as a first run until setFirstTime(false) is
        // stored.
        return pref.getBoolean("isFirstTime", true);
    }

    public void setIsDarkThemeEnable(boolean enable) {
        editor.putBoolean("isDarkTheme", enable);
        editor.apply();
    }

    public boolean isDarkThemeEnable(){
        return pref.getBoolean("isDarkTheme",false);
    }

    public void setHomeViewType(String type) {
        editor.putString("HomeViewType", type);
        editor.apply();
    }
    /**
     * Home defaults to "list" while favourites default to "grid"; the two view types live under
     * separate keys and never affect each other.
     */
    public String getHomeViewType() {
        return pref.getString("HomeViewType", "list");
    }

    public void setDeleteNewFolder(boolean isDeleteNewFolder) {
        editor.putBoolean("isDeleteNewFolder", isDeleteNewFolder);
        editor.apply();
    }
    public boolean isDeleteNewFolder() {
        return pref.getBoolean("isDeleteNewFolder", false);
    }

    public void setDeleteInvoice(boolean isDonotShowDeleteInvoiceDialog) {
        editor.putBoolean("isDeleteInvoice", isDonotShowDeleteInvoiceDialog);
        editor.apply();
    }
    public boolean isDeleteInvoice() {
        return pref.getBoolean("isDeleteInvoice", false);
    }
    public void setDeleteLicence(boolean isDonotShowDeleteLicenceDialog) {
        editor.putBoolean("isDeleteLicence", isDonotShowDeleteLicenceDialog);
        editor.apply();
    }
    public boolean isDeleteLicence() {
        return pref.getBoolean("isDeleteLicence", false);
    }

    public void setFavouriteViewType(String favouriteViewType) {
        editor.putString("FavouriteViewType", favouriteViewType);
        editor.apply();
    }
    public String getFavouriteViewType() {
        return pref.getString("FavouriteViewType", "grid");
    }

}
