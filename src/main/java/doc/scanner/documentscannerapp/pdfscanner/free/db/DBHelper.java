/*
 * Reads groups and their pages from the SQLite file GroupDB.db; no method here writes a row.
 * onCreate makes only allGroups, so each folder or group table is looked up by name in
 * sqlite_master through isTableExists first. When the table is absent, the reading methods return
 * an empty list or 0 and run no query against it. When it exists, the name is wrapped by quote
 * before it goes into the SQL text. Rows are mapped column by column onto DBModel.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel;

import java.util.ArrayList;

/**
 * The older store of groups (DBModel), kept in its own file beside DBHelper_New's. Groups are rows
 * of allGroups; a folder's groups are rows of the folder's own table, and a group's pages are rows
 * of a table named after the group (its name without spaces). A table that does not exist reads as
 * empty.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "GroupDB.db";
    /**
     * onUpgrade is empty, so raising this number runs no schema change by itself; any new column
     * or table would need code there.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Holds one row per group; of the methods here, only isGroupExist queries it.
     */
    private static final String TABLE_ALL_GROUPS = "allGroups";

    private static final String KEY_ID = "id";
    /**
     * These group columns are also the ones getGroupsFromFolder expects in a folder's table.
     * getColumnIndexOrThrow makes it throw IllegalArgumentException if any one of them is absent.
     */
    private static final String KEY_GROUP_TABLE_NAME = "group_table_name";
    private static final String KEY_GROUP_NAME = "group_name";
    private static final String KEY_GROUP_DATE = "group_date";
    private static final String KEY_GROUP_FIRST_IMG = "group_first_img";
    private static final String KEY_GROUP_TAG = "group_tag";
    /**
     * In allGroups these three flags are text and start as 'no'; they are read back as strings,
     * not booleans.
     */
    private static final String KEY_GROUP_BACKUP = "group_backup";
    private static final String KEY_GROUP_LOCK = "group_lock";
    private static final String KEY_GROUP_FAVOURITE = "group_favourite";

    /**
     * Columns of a group's page table, read by getGroupDocs; each must exist there, or
     * getColumnIndexOrThrow throws.
     */
    private static final String KEY_GROUP_DOC_NAME = "group_doc_name";
    private static final String KEY_GROUP_DOC_IMG = "group_doc_img";
    private static final String KEY_GROUP_DOC_ORIGINAL_IMG = "group_doc_original_img";
    private static final String KEY_GROUP_DOC_BACKUP = "group_doc_backup";
    private static final String KEY_GROUP_DOC_FAVOURITE = "group_doc_favourite";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id the rowid, so SQLite assigns it when an insert leaves it
        // out.
        db.execSQL("CREATE TABLE " + TABLE_ALL_GROUPS + "(" +
                KEY_ID + " INTEGER PRIMARY KEY," +
                KEY_GROUP_TABLE_NAME + " TEXT," +
                KEY_GROUP_NAME + " TEXT," +
                KEY_GROUP_DATE + " TEXT," +
                KEY_GROUP_FIRST_IMG + " TEXT," +
                KEY_GROUP_TAG + " TEXT," +
                KEY_GROUP_BACKUP + " TEXT DEFAULT 'no'," +
                KEY_GROUP_LOCK + " TEXT DEFAULT 'no'," +
                KEY_GROUP_FAVOURITE + " TEXT DEFAULT 'no'" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Whether any group is stored.
     */
    public boolean isGroupExist() {
        // LIMIT 1 stops the scan at the first row, so the count is 0 or 1 however many groups
        // there are.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + KEY_ID + " FROM " + TABLE_ALL_GROUPS + " LIMIT 1", null);
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /**
     * The groups of the folder named folderName, in the order they were added.
     */
    public ArrayList<DBModel> getGroupsFromFolder(String folderName) {
        ArrayList<DBModel> groups = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Without this check, a folder with no table would make rawQuery throw an SQLiteException
        // ("no such table").
        if (!isTableExists(db, folderName)) {
            return groups;
        }
        // quote keeps folder names with spaces or double quotes valid as a table name in this SQL
        // text.
        Cursor cursor = db.rawQuery("SELECT * FROM " + quote(folderName), null);
        while (cursor.moveToNext()) {
            // The constructor takes table name, name, date, first image and tag in that order; id
            // and the three flags are set afterwards.
            DBModel model = new DBModel(
                    cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_TABLE_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_DATE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_FIRST_IMG)),
                    cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_TAG)));
            model.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
            // The flags are copied as the stored strings, for example 'no'.
            model.setGroup_backup(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_BACKUP)));
            model.setGroup_lock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_LOCK)));
            model.setGroup_favourite(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_FAVOURITE)));
            groups.add(model);
        }
        cursor.close();
        return groups;
    }

    /**
     * The number of pages in the group's table.
     */
    public long getGroupPagesNumber(String groupTableName) {
        SQLiteDatabase db = getReadableDatabase();
        // A group whose table was never made counts as 0 pages rather than failing.
        if (!isTableExists(db, groupTableName)) {
            return 0;
        }
        // Only id is selected, and getCount walks the result; a table with 5 page rows returns 5.
        Cursor cursor = db.rawQuery("SELECT " + KEY_ID + " FROM " + quote(groupTableName), null);
        long count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * The pages of the group, in page order.
     */
    public ArrayList<DBModel> getGroupDocs(String groupTableName) {
        ArrayList<DBModel> docs = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        if (!isTableExists(db, groupTableName)) {
            return docs;
        }
        // Ordering by id returns pages in ascending id order, so pages with ids 3, 1 and 2 come
        // back as 1, 2, 3.
        Cursor cursor = db.rawQuery("SELECT * FROM " + quote(groupTableName) + " ORDER BY " + KEY_ID, null);
        while (cursor.moveToNext()) {
            DBModel model = new DBModel();
            model.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
            // Page rows carry no table-name column, so the argument is stored to tie each page to
            // its group.
            model.setGroup_table_name(groupTableName);
            model.setGroup_doc_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_DOC_NAME)));
            model.setGroup_doc_img(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_DOC_IMG)));
            model.setGroup_doc_original_img(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_DOC_ORIGINAL_IMG)));
            model.setGroup_doc_backup(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_DOC_BACKUP)));
            model.setGroup_doc_favourite(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GROUP_DOC_FAVOURITE)));
            docs.add(model);
        }
        cursor.close();
        return docs;
    }

    private boolean isTableExists(SQLiteDatabase db, String tableName) {
        // The name is bound as a parameter, not spliced in, so any characters in it are matched
        // literally against sqlite_master.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /**
     * Table names come from group and folder names, so they are quoted as SQL identifiers.
     */
    private static String quote(String tableName) {
        // Inner double quotes are doubled and the whole is wrapped, so my "x" becomes "my ""x""".
        return "\"" + tableName.replace("\"", "\"\"") + "\"";
    }
}
