/*
 * Serves MediaStore requests from one in-memory SQLite table. install() creates the provider, and
 * onCreate then makes the table. query, update and delete each pass the Uri and the caller's
 * selection to where(), which narrows rows by the media type that mediaType() reads from the Uri
 * and by a trailing numeric id. insert sets media_type from the Uri instead. Every insert, update
 * and delete notifies observers of the Uri it was called with.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Test double of the device's MediaStore (Robolectric has none): one in-memory "files" table behind
 * the "media" authority. content://media/VOLUME/images|video|audio/media[/id] see the rows of their
 * media type, content://media/VOLUME/file[/id] sees every row; an insert through a typed Uri sets
 * media_type. Register it with {@link #install()} before the code under test queries MediaStore.
 */
public class FakeMediaStoreProvider extends ContentProvider {
    /**
     * Set in onCreate; it lives only as long as this provider instance, so each install() starts
     * with an empty table.
     */
    private SQLiteDatabase db;

    public static FakeMediaStoreProvider install() {
        return Robolectric.buildContentProvider(FakeMediaStoreProvider.class).create(MediaStore.AUTHORITY).get();
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, which is discarded when it is closed.
        db = SQLiteDatabase.create(null);
        // media_type defaults to 0 (MEDIA_TYPE_NONE), so rows inserted through a file Uri do not
        // match any typed Uri.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT, _size INTEGER,"
                + " mime_type TEXT, media_type INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER,"
                + " duration INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    private static Integer mediaType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String table = segments.size() > 1 ? segments.get(1) : "";
        switch (table) {
            case "images": return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "audio": return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            case "video": return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            // "file" and any other name apply no type filter, so those Uris see every row.
            default: return null;
        }
    }

    private static String where(Uri uri, String selection) {
        List<String> parts = new ArrayList<>();
        Integer type = mediaType(uri);
        if (type != null) parts.add("media_type = " + type);
        String last = uri.getLastPathSegment();
        // Only an all-digit last segment is read as a row id. For .../images/media the last
        // segment is "media", so no id filter is added.
        if (last != null && last.matches("\\d+")) parts.add("_id = " + last);
        // The parentheses keep an OR inside the caller's selection from escaping the AND. The type
        // and id are written as literals, so the caller's "?" placeholders are the only ones and
        // selectionArgs still line up with them.
        if (selection != null && !selection.trim().isEmpty()) parts.add("(" + selection + ")");
        // Null makes SQLite match every row.
        return parts.isEmpty() ? null : String.join(" AND ", parts);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are copied so that putting media_type does not change the caller's object.
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        Integer type = mediaType(uri);
        // A typed Uri overrides any media_type the caller supplied.
        if (type != null) row.put("media_type", type);
        long id = db.insert("files", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        // The new id is appended to the Uri that was used, e.g. .../images/media with id 7 gives
        // .../images/media/7.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Through a typed Uri, only rows of that type change. The values themselves are applied
        // unchanged, media_type included.
        int count = db.update("files", values, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("files", where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
