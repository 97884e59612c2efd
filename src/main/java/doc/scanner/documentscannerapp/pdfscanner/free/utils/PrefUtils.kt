/*
 * Keeps app settings and two file lists in one private SharedPreferences store named by
 * PREFERENCE_NAME, which getSharePreference opens again on every call. Plain values such as the
 * language, the notification path, the sort options and any keyed string, int or boolean are
 * written with apply and read back with fixed fallbacks. Bookmarks and recently opened files are
 * stored as JSON arrays of ModelFile made by Gson. Each change to a list reads the whole list,
 * edits it in memory and writes the whole list back, with the newest entry at index 0 and entries
 * matched by path.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

import com.google.gson.Gson

import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile
import doc.scanner.documentscannerapp.pdfscanner.free.models.SortingModel

object PrefUtils {

    private const val PREFERENCE_NAME = "PDFReader"
    private const val LANGUAGE_CODE = "LANGUAGE_CODE"
    private const val NOTIFICATION_PATH = "NOTIFICATION_PATH"

    private const val ASCENDING_VALUE = "ASCENDING_VALUE"
    private const val SORT_TYPE = "SORT_TYPE"

    private const val BOOK_MARK_FILE = "BOOK_MARK_FILE"
    private const val RECENT_FILE = "RECENT_FILE"


    /**
     * Every public method goes through here, so a null context throws NullPointerException at the
     * !! instead of returning a fallback value.
     */
    private fun getSharePreference(context: Context?): SharedPreferences {
        return context!!.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    fun storeNotificationPath(context: Context?, value: String) {
        val editor = getSharePreference(context).edit()
        editor.putString(NOTIFICATION_PATH, value)
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply()
    }

    fun getNotificationPath(context: Context?): String? {
        // An empty string means no path has been stored yet.
        return getSharePreference(context).getString(NOTIFICATION_PATH, "")
    }

    fun storeLanguageCode(context: Context?, value: String) {
        val editor = getSharePreference(context).edit()
        editor.putString(LANGUAGE_CODE, value)
        editor.apply()
    }

    fun getLanguageCode(context: Context?): String? {
        // Reads "en" until a language code has been stored.
        return getSharePreference(context).getString(LANGUAGE_CODE, "en")
    }

    fun storeString(context: Context?, key: String, value: String) {
        val editor = getSharePreference(context).edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(context: Context?, key: String): String? {
        // A missing key reads as an empty string; the three-argument overload lets the caller
        // choose the fallback instead.
        return getSharePreference(context).getString(key, "")
    }

    fun getString(context: Context?, key: String, defalt: String): String? {
        return getSharePreference(context).getString(key, defalt)
    }

    fun storeInt(context: Context?, key: String, value: Int) {
        val editor = getSharePreference(context).edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(context: Context?, key: String): Int {
        // A missing key reads as 0, just as getBoolean reads a missing key as false.
        return getSharePreference(context).getInt(key, 0)
    }

    fun storeBoolean(context: Context?, key: String, value: Boolean) {
        val editor = getSharePreference(context).edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getBoolean(context: Context?, key: String): Boolean {
        return getSharePreference(context).getBoolean(key, false)
    }

    fun storeAscendingValue(context: Context?, value: Boolean) {
        val editor = getSharePreference(context).edit()
        editor.putBoolean(ASCENDING_VALUE, value)
        editor.apply()
    }

    /**
     * Reads descending (false) until storeAscendingValue has been called.
     */
    private fun getAscendingValue(context: Context?): Boolean = getSharePreference(context).getBoolean(ASCENDING_VALUE, false)

    fun storeSortType(context: Context?, value: String) {
        val editor = getSharePreference(context).edit()
        editor.putString(SORT_TYPE, value)
        editor.apply()
    }

    /**
     * Falls back to SORT_BY_TIME, one of the three type strings that SortBottomSheetDialog writes.
     */
    private fun getSortType(context: Context?) = getSharePreference(context).getString(SORT_TYPE, "SORT_BY_TIME").toString()

    /**
     * Combines the stored order and type; with nothing stored this gives descending by time.
     */
    fun getSortAppList(context: Context?): SortingModel = SortingModel(getAscendingValue(context), getSortType(context))


    /**
     * Adds product as a bookmark unless one with the same path already exists, and reports the
     * outcome with a toast. A missing list is created and an empty one is filled. Otherwise the
     * new entry goes to index 0, so [A, B] plus C becomes [C, A, B], while adding A again leaves
     * [A, B] unchanged and shows "File added".
     */
    fun addBookmark(context: Context?, product: ModelFile) {
        val favorites = getBookmarkFile(context)

        if (favorites == null) {
            val favoritesNew = ArrayList<ModelFile>()
            favoritesNew.add(product)
            storeBookmarkFile(context, favoritesNew)
            Toast.makeText(context, "bookmark added", Toast.LENGTH_SHORT).show()
        } else {
            if (favorites.size == 0) {
                favorites.add(product)
                storeBookmarkFile(context, favorites)
                Toast.makeText(context, "bookmark added", Toast.LENGTH_SHORT).show()
            } else if (favorites.size > 0) {
                var isAvilable = false
                // Matching is by path only, so two ModelFile objects with the same path count as
                // one bookmark.
                for (i in 0 until favorites.size) {
                    if (product.path == favorites[i].path) isAvilable = true
                }

                if (isAvilable) Toast.makeText(context, "File added", Toast.LENGTH_SHORT).show()
                else {
                    favorites.add(0, product)
                    storeBookmarkFile(context, favorites)
                    Toast.makeText(context, "bookmark added", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Replaces the whole stored array, so callers must pass the complete list and not only the new
     * items.
     */
    private fun storeBookmarkFile(context: Context?, favorites: ArrayList<ModelFile>) {
        val editor: SharedPreferences.Editor = getSharePreference(context).edit()
        val jsonFavorites = Gson().toJson(favorites)
        editor.putString(BOOK_MARK_FILE, jsonFavorites)
        editor.apply()
    }

    /**
     * Returns null only while the key has never been written. Once every bookmark is removed it
     * returns an empty list, because removeBookmark still stores the emptied array. The result is
     * a new mutable copy, so changes to it last only if they are written back through
     * storeBookmarkFile.
     */
    fun getBookmarkFile(context: Context?): ArrayList<ModelFile>? {
        var favorites: ArrayList<ModelFile>? =null
        if (getSharePreference(context).contains(BOOK_MARK_FILE)) {
            val jsonFavorites: String? = getSharePreference(context).getString(BOOK_MARK_FILE, null)
            val favoriteItems: Array<ModelFile> = Gson().fromJson(jsonFavorites, Array<ModelFile>::class.java)
            favorites = ArrayList(listOf(*favoriteItems))
        }
        return favorites
    }

    fun removeBookmark(context: Context?, product: ModelFile) {
        val favorites = getBookmarkFile(context)
        if (favorites != null) {
            // Walking from the end stops removeAt from shifting indices that have not been visited
            // yet, so every entry with that path is removed, each with its own toast.
            for (i in favorites.size - 1 downTo 0) {
                if (product.path == favorites[i].path) {
                    favorites.removeAt(i)
                    Toast.makeText(context, "File removed", Toast.LENGTH_SHORT).show()
                }
            }
            // The list is written back even when no entry matched.
            storeBookmarkFile(context, favorites)
        }
    }

    private fun saveRecent(context: Context, favorites: List<ModelFile>) {
        val editor: SharedPreferences.Editor = getSharePreference(context).edit()
        val jsonFavorites = Gson().toJson(favorites)
        editor.putString(RECENT_FILE, jsonFavorites)
        editor.apply()
    }

    /**
     * Moves file to the front of the recent list and adds it if its path is not there yet. Unlike
     * bookmarks, opening the same file again reorders the list instead of leaving it as it is.
     */
    fun addRecentFile(context: Context?, file: ModelFile) {
        val recentFilelist = getRecentFile(context)
        if (recentFilelist==null){
            val favorites = ArrayList<ModelFile>()
            favorites.add(file)
            saveRecent(context!!, favorites)
        }else {
            if (recentFilelist.size == 0) {
                recentFilelist.add(file)
                saveRecent(context!!, recentFilelist)
            } else if (recentFilelist.size > 0) {
                var isAvilable = false
                for (i in 0 until recentFilelist.size) {
                    if (file.path == recentFilelist[i].path) isAvilable = true
                }
                if (!isAvilable) {
                    recentFilelist.add(0, file)
                    saveRecent(context!!, recentFilelist)
                } else {
                    // remove drops the first element equal to file under ModelFile's equals, and
                    // file is then put first; with B matching, [A, B, C] becomes [B, A, C].
                    recentFilelist.remove(file)
                    recentFilelist.add(0, file)
                    saveRecent(context!!, recentFilelist)
                }
            }
        }

    }



    /**
     * Removes every entry whose path matches, walking backward as removeBookmark does, but shows
     * no toast.
     */
    fun removeRecentFile(context: Context?, file: ModelFile) {
        val recentFilelist = getRecentFile(context)
        if (recentFilelist != null) {
            for (i in recentFilelist.size - 1 downTo 0) {
                if (file.path == recentFilelist[i].path) {
                    recentFilelist.removeAt(i)
                }
            }
            saveRecent(context!!, recentFilelist)
        }
    }

    /**
     * Same contract as getBookmarkFile: null until anything has been saved, otherwise a fresh
     * mutable copy with the most recent file first.
     */
    fun getRecentFile(context: Context?): ArrayList<ModelFile>? {
        var favorites: ArrayList<ModelFile>? =null
        if (getSharePreference(context).contains(RECENT_FILE)) {
            val jsonFavorites: String? = getSharePreference(context).getString(RECENT_FILE, null)
            val favoriteItems: Array<ModelFile> = Gson().fromJson(jsonFavorites, Array<ModelFile>::class.java)
            favorites = ArrayList(listOf(*favoriteItems))

        }
        return favorites
    }
}
