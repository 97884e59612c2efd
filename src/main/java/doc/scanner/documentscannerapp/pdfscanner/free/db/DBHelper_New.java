/*
 * Keeps the scanner's folders, documents, page images and saved signatures in one local SQLite
 * database of four tables. The main table holds top-level folders and documents. The sub table
 * holds entries placed under a parent through their mainId and subId values. The document table
 * holds page rows that point at their owner through docId, mainId and subId. Read methods map
 * cursor columns by position, so the column order written in onCreate must match the indices used
 * by every reader. Most queries split rows on the isTrash flag (0 for live rows, 1 for trashed),
 * and write methods close the shared connection once their statement has run.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.models.SignatureModel;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper calls onCreate the first time the database file is opened and onUpgrade when
 * the stored version is lower than DATABASE_VERSION; both run lazily, on the first
 * getReadableDatabase or getWritableDatabase call.
 */
public class DBHelper_New extends SQLiteOpenHelper {

    /**
     * Values stored in the type column. getMainData1 sorts rows whose type is "folder" ahead of
     * all others, and getMainData keeps folder rows even when they have no pages.
     */
    public static final String KEY_TYPE_FOLDER = "folder";
    public static final String KEY_TYPE_DOCUMENT = "document";

    private static final String DATABASE_NAME = "DocumentDB.db";
    /**
     * Raising this number makes onUpgrade run on devices that already hold a database at a lower
     * version.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * Public so that callers can pass these names as the tableName argument of addFolder,
     * updateFolderDoc, updateStatusFolderDoc and similar methods, which compare it with equals and
     * branch on it.
     */
    public static final String TABLE_MAIN = "mainTable";
    public static final String TABLE_SUB = "subTable";
    public static final String TABLE_DOCUMENT = "documentTable";
    private static final String TABLE_SIGNAUTRE = "Signature";

    private static final String KEY_ID = "id";
    private static final String KEY_ORIGINAL_IMG_PATH = "originalImgPath";

    /**
     * In the sub and document tables, mainId and subId place a row under its parent. In the
     * document table, docId is matched against the owning row's id, as hasAtLeastOneImage shows by
     * passing a main-table id as docId.
     */
    private static final String KEY_MAIN_ID = "mainId";
    private static final String KEY_SUB_ID = "subId";
    private static final String KEY_DOC_ID = "docId";

    private static final String KEY_TYPE = "type";
    private static final String KEY_NAME = "name";
    private static final String KEY_DATE = "date";
    private static final String KEY_TAG = "tag";
    private static final String KEY_FIRST_IMG = "firstImg";

    private static final String KEY_IMG_NAME = "imgName";
    private static final String KEY_IMG_PATH = "imgPath";
    private static final String KEY_SIGN_OPACITY = "sign_opacity";
    private static final String KEY_SIGN_IMG = "sign_image";

    /**
     * Both columns belong to schema version 2; onUpgrade adds them to a document table that lacks
     * them.
     */
    private static final String KEY_CROPED_IMG_PATH = "cropedimgpath";
    private static final String KEY_SELECTED_FILTER = "selectedFilter";

    /**
     * Integer flag columns. The queries here treat isTrash 0 as live and 1 as trashed, and
     * favourite 1 as marked. These names are public so callers can pass them as statusType to
     * updateStatusFolderDoc.
     */
    public static final String KEY_FAVOURITE = "favourite";
    public static final String KEY_BACKUP = "backup";
    public static final String KEY_LOCK = "lock";
    public static final String KEY_IS_NEW = "isNew";
    public static final String KEY_IS_TRASH = "isTrash";


    /**
     * No database is opened here; the file is created or upgraded on the first get...Database
     * call.
     */
    public DBHelper_New(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Also called from onUpgrade after the tables are dropped, so it must build every table,
     * including the version 2 columns.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Readers map the main table by position: 0 id, 1 type, 2 name, 3 date, 4 tag, 5 firstImg,
        // 6 favourite, 7 backup, 8 lock, 9 isNew, 10 isTrash. Reordering these columns would shift
        // every getInt/getString index.
        String Table_Main = "CREATE TABLE " + TABLE_MAIN + "(" +
                KEY_ID + " INTEGER PRIMARY KEY," +
                KEY_TYPE + " TEXT," +
                KEY_NAME + " TEXT," +
                KEY_DATE + " TEXT," +
                KEY_TAG + " TEXT," +
                KEY_FIRST_IMG + " TEXT," +
                KEY_FAVOURITE + " INTEGER," +
                KEY_BACKUP + " INTEGER," +
                KEY_LOCK + " INTEGER," +
                KEY_IS_NEW + " INTEGER," +
                KEY_IS_TRASH + " INTEGER" + ")";

        db.execSQL(Table_Main);

        // The sub table inserts mainId and subId at positions 1 and 2, which shifts the shared
        // columns by two. Readers therefore use 3 for type up to 12 for isTrash, where the main
        // table uses 1 and 10.
        String Table_Sub = "CREATE TABLE " + TABLE_SUB + "(" +
                KEY_ID + " INTEGER PRIMARY KEY," +
                KEY_MAIN_ID + " INTEGER," +
                KEY_SUB_ID + " INTEGER," +
                KEY_TYPE + " TEXT," +
                KEY_NAME + " TEXT," +
                KEY_DATE + " TEXT," +
                KEY_TAG + " TEXT," +
                KEY_FIRST_IMG + " TEXT," +
                KEY_FAVOURITE + " INTEGER," +
                KEY_BACKUP + " INTEGER," +
                KEY_LOCK + " INTEGER," +
                KEY_IS_NEW + " INTEGER," +
                KEY_IS_TRASH + " INTEGER" + ")";

        db.execSQL(Table_Sub);

        // Position map used by getDocuments, getAllFavourites and getAllTrashes: 0 id, 1 docId, 2
        // mainId, 3 subId, 4 imgName, 5 originalImgPath, 6 imgPath, 7 cropedimgpath, 8
        // selectedFilter, 9 favourite, 10 backup, 11 isNew, 12 isTrash.
        String Table_Document = "CREATE TABLE " + TABLE_DOCUMENT + "(" +
                KEY_ID + " INTEGER PRIMARY KEY," +
                KEY_DOC_ID + " INTEGER," +
                KEY_MAIN_ID + " INTEGER," +
                KEY_SUB_ID + " INTEGER," +
                KEY_IMG_NAME + " TEXT," +
                KEY_ORIGINAL_IMG_PATH + " TEXT," +
                KEY_IMG_PATH + " TEXT," +
                KEY_CROPED_IMG_PATH + " TEXT," +
                KEY_SELECTED_FILTER + " INTEGER DEFAULT 0," +
                KEY_FAVOURITE + " INTEGER," +
                KEY_BACKUP + " INTEGER," +
                KEY_IS_NEW + " INTEGER," +
                KEY_IS_TRASH + " INTEGER" + ")";

        db.execSQL(Table_Document);

        // getAllSignature reads these three columns by position 0, 1 and 2.
        String TABLE_CREATE = "CREATE TABLE " + TABLE_SIGNAUTRE + "(" +
                KEY_ID + " INTEGER PRIMARY KEY," +
                KEY_SIGN_OPACITY + " INTEGER,"  +
                KEY_SIGN_IMG + " TEXT" + ")";

        db.execSQL(TABLE_CREATE);
    }

    /**
     * Runs only when the stored version is below DATABASE_VERSION, inside the transaction that
     * SQLiteOpenHelper opens for the upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Coming from version 1, every table is dropped and rebuilt, so all existing folders,
        // pages and signatures are lost. The rebuilt tables already have the version 2 columns.
        if (oldVersion<2)
        {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MAIN);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUB);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOCUMENT);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SIGNAUTRE);
            onCreate(db);
        }

        // This block also runs after the rebuild above. Tracing old 1 to new 2: the tables are
        // recreated, both isColumnExists checks return true, and no ALTER runs. The checks are
        // needed because SQLite rejects ADD COLUMN for a name the table already has.
        if (oldVersion != newVersion)
        {
            if (newVersion == 2 ){
                String newTableName = "documentTable";
                String columnName1 = "cropedimgpath";
                String columnName2 = "selectedFilter";

                // Check if the column exists, and add it if it doesn't
                if (!isColumnExists(db, newTableName, columnName1)) {
                    String sql = "ALTER TABLE " + newTableName + " ADD COLUMN " + columnName1 + " TEXT;";
                    db.execSQL(sql);
                }
                if (!isColumnExists(db, newTableName, columnName2)) {
                    // DEFAULT 0 gives rows that already exist a selectedFilter of 0 instead of
                    // NULL.
                    String sql = "ALTER TABLE " + newTableName + " ADD COLUMN " + columnName2 + " INTEGER DEFAULT 0;";
                    db.execSQL(sql);
                }
            }
        }
    }

    private boolean isColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean exists = false;
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String currentColumnName = cursor.getString(cursor.getColumnIndex("name"));
                if (currentColumnName.equals(columnName)) {
                    exists = true;
                    break;
                }
            }
            // The break only leaves the loop, so the cursor is still closed when a match is found.
            cursor.close();
        }
        return exists;
    }

    //main data

    public boolean addFolder(String TableName, DBModel_New data) {
        // The name check runs against the same table that is written. Rows are matched by exact
        // name and regardless of isTrash, so a trashed entry still blocks a new one with its name.
        // On a duplicate the method returns false and inserts nothing. Otherwise it returns true
        // and drops the row id that insert gives back; addFolderWithId returns that id.
        SQLiteDatabase db = this.getWritableDatabase();
        if (isNameExists(TableName, data.getName())) return false;
        ContentValues values = new ContentValues();
        // Only the sub table has mainId and subId columns, so they are put only for it. Putting
        // them for the main table would name columns that do not exist there.
        if(TableName.equals(TABLE_SUB)){
            values.put(KEY_MAIN_ID, data.getMainId());
            values.put(KEY_SUB_ID, data.getSubId());
        }
        values.put(KEY_TYPE, data.getType());
        values.put(KEY_NAME, data.getName());
        values.put(KEY_DATE, data.getDate());
        values.put(KEY_TAG, data.getTag());
        values.put(KEY_FIRST_IMG, data.getFirstImg());
        values.put(KEY_FAVOURITE, data.getFavourite());
        values.put(KEY_BACKUP, data.getBackup());
        values.put(KEY_LOCK, data.getLock());
        values.put(KEY_IS_NEW, data.getIsNew());
        values.put(KEY_IS_TRASH, data.getIsTrash());

        db.insert(TableName, null, values);
        // After close, the helper's next get...Database call opens a new connection.
        db.close(); // Closing database connection
        return true;
    }


    /**
     * Uses SQLite's "=" with the default binary collation, so "Scan" and "scan" count as different
     * names.
     */
    private boolean isNameExists(String tableName, String name) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] columns = {KEY_NAME};
        String selection = KEY_NAME + " = ?";
        String[] selectionArgs = {name};

        Cursor cursor = db.query(tableName, columns, selection, selectionArgs, null, null, null);
        // A count above zero means at least one row, trashed or not, already has the name.
        boolean exists = (cursor != null && cursor.getCount() > 0);

        if (cursor != null) {
            cursor.close();
        }

        return exists;
    }


    /**
     * Same row as addFolder, but with no duplicate-name check. It returns the new row id from
     * insert, which is -1 when the insert fails. A caller can store that id as the mainId or docId
     * of child rows.
     */
    public long addFolderWithId(String TableName, DBModel_New data) {
        long id;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        if(TableName.equals(TABLE_SUB)){
            values.put(KEY_MAIN_ID, data.getMainId());
            values.put(KEY_SUB_ID, data.getSubId());
        }
        values.put(KEY_TYPE, data.getType());
        values.put(KEY_NAME, data.getName());
        values.put(KEY_DATE, data.getDate());
        values.put(KEY_TAG, data.getTag());
        values.put(KEY_FIRST_IMG, data.getFirstImg());
        values.put(KEY_FAVOURITE, data.getFavourite());
        values.put(KEY_BACKUP, data.getBackup());
        values.put(KEY_LOCK, data.getLock());
        values.put(KEY_IS_NEW, data.getIsNew());
        values.put(KEY_IS_TRASH, data.getIsTrash());

        id =  db.insert(TableName, null, values);
        db.close(); // Closing database connection
        return id;
    }

    //document

    public void addDocument(DBModel_New data) {
        // Adds one page row with no duplicate check. The docId, mainId and subId triple decides
        // which getDocuments call will return it.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DOC_ID, data.getDocId());
        values.put(KEY_MAIN_ID, data.getMainId());
        values.put(KEY_SUB_ID, data.getSubId());
        values.put(KEY_IMG_NAME, data.getImgName());
        values.put(KEY_ORIGINAL_IMG_PATH, data.getOriginalImgPath());
        values.put(KEY_IMG_PATH, data.getImgPath());
        values.put(KEY_CROPED_IMG_PATH, data.getCropedimgpath());
        values.put(KEY_SELECTED_FILTER, data.getSelectedfilter());
        values.put(KEY_FAVOURITE, data.getFavourite());
        values.put(KEY_BACKUP, data.getBackup());
        values.put(KEY_IS_NEW, data.getIsNew());
        values.put(KEY_IS_TRASH, data.getIsTrash());

        db.insert(TABLE_DOCUMENT, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Filters getMainData1 while keeping its order (folders first). Each non-folder row costs one
     * extra count query, so a list with N documents runs N more queries.
     */
    @SuppressLint("Range")
    public ArrayList<DBModel_New> getMainData() {
        ArrayList<DBModel_New> mainList = new ArrayList<>();
        ArrayList<DBModel_New> mainList1 = getMainData1();
        for (DBModel_New mainData : mainList1) {
            // Because of the short-circuit, folder rows skip the page count entirely.
            if (mainData.getType().equals(KEY_TYPE_FOLDER) || hasAtLeastOneImage(mainData)) {
                mainList.add(mainData);
            }
        }
        return mainList;
    }
    private boolean hasAtLeastOneImage(DBModel_New mainData) {
        // getMainData1 never sets mainId or subId from the cursor, so the count uses whatever
        // those model fields hold along with the row id as docId.
        return getDocumentPagesNumber(mainData.getId(), mainData.getMainId(), mainData.getSubId()) > 0;
    }

    /**
     * Returns every live main row. The CASE expression gives folders sort key 0 and everything
     * else 1; rows with the same key come back in whatever order SQLite yields, since there is no
     * second sort key.
     */
    @SuppressLint("Range")
    public ArrayList<DBModel_New> getMainData1() {
        ArrayList<DBModel_New> mainList = new ArrayList<>();
        // The folder type is inlined as a quoted literal, while isTrash is bound as the string
        // "0"; SQLite compares it against the integer column through column affinity.
        String query = "SELECT * FROM " + TABLE_MAIN + " WHERE " + KEY_IS_TRASH + " = ? " + " ORDER BY " + "CASE WHEN " + KEY_TYPE + " = '" + KEY_TYPE_FOLDER + "' THEN 0 ELSE 1 END";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(0)});
        // moveToFirst returns false on an empty result, leaving the list empty.
        if (cursor.moveToFirst()) {
            do {
                DBModel_New data = new DBModel_New();

                data.setId(cursor.getInt(0));
                data.setType(cursor.getString(1));
                data.setName(cursor.getString(2));
                data.setDate(cursor.getString(3));
                data.setTag(cursor.getString(4));
                data.setFirstImg(cursor.getString(5));
                data.setFavourite(cursor.getInt(6));
                data.setBackup(cursor.getInt(7));
                data.setLock(cursor.getInt(8));
                data.setIsNew(cursor.getInt(9));
                data.setIsTrash(cursor.getInt(10));

                mainList.add(data);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return mainList;
    }

    /**
     * Same live main rows as getMainData1, newest first by date. Because date is a TEXT column,
     * DESC sorts by string comparison, so newest-first holds only for a date format whose strings
     * sort in time order.
     */
    @SuppressLint("Range")
    public ArrayList<DBModel_New> getCallerData() {
        ArrayList<DBModel_New> callerTypeList = new ArrayList<>();
        String query = "SELECT * FROM " + TABLE_MAIN + " WHERE " + KEY_IS_TRASH + " = ? " + " ORDER BY " + KEY_DATE + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{ String.valueOf(0)});
        if (cursor.moveToFirst()) {
            do {
                DBModel_New data = new DBModel_New();

                data.setId(cursor.getInt(0));
                data.setType(cursor.getString(1));
                data.setName(cursor.getString(2));
                data.setDate(cursor.getString(3));
                data.setTag(cursor.getString(4));
                data.setFirstImg(cursor.getString(5));
                data.setFavourite(cursor.getInt(6));
                data.setBackup(cursor.getInt(7));
                data.setLock(cursor.getInt(8));
                data.setIsNew(cursor.getInt(9));
                data.setIsTrash(cursor.getInt(10));

                callerTypeList.add(data);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return callerTypeList;
    }


    /**
     * Lists live sub rows whose mainId and subId both equal the arguments; for example
     * getSubData(5, 0) returns only rows stored with mainId 5 and subId 0. There is no ORDER BY.
     */
    @SuppressLint("Range")
    public ArrayList<DBModel_New> getSubData(int mainId, int subId) {
        ArrayList<DBModel_New> subList = new ArrayList<>();
        String query = "SELECT  * FROM " + TABLE_SUB + " WHERE " + KEY_IS_TRASH + " = ? "+ "AND " + KEY_MAIN_ID + " = ? " + "AND " + KEY_SUB_ID + " = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(0), String.valueOf(mainId), String.valueOf(subId)});
        if (cursor.moveToFirst()) {
            do {
                DBModel_New data = new DBModel_New();

                data.setId(cursor.getInt(0));
                data.setMainId(cursor.getInt(1));
                data.setSubId(cursor.getInt(2));
                data.setType(cursor.getString(3));
                data.setName(cursor.getString(4));
                data.setDate(cursor.getString(5));
                data.setTag(cursor.getString(6));
                data.setFirstImg(cursor.getString(7));
                data.setFavourite(cursor.getInt(8));
                data.setBackup(cursor.getInt(9));
                data.setLock(cursor.getInt(10));
                data.setIsNew(cursor.getInt(11));
                data.setIsTrash(cursor.getInt(12));

                subList.add(data);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return subList;
    }

    /**
     * Returns the live pages of one document, matched on the full docId, mainId and subId triple.
     * There is no ORDER BY, so page order is whatever SQLite returns. The result size equals
     * getDocumentPagesNumber for the same arguments.
     */
    @SuppressLint("Range")
    public ArrayList<DBModel_New> getDocuments(int docId, int mainId, int subId) {
        ArrayList<DBModel_New> docList = new ArrayList<>();

        try {
            String query = "SELECT  * FROM " + TABLE_DOCUMENT + " WHERE " + KEY_IS_TRASH + " = ? "+ "AND " + KEY_DOC_ID + " = ? " + "AND " + KEY_MAIN_ID + " = ? " + "AND " + KEY_SUB_ID + " = ? ";
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(0), String.valueOf(docId), String.valueOf(mainId), String.valueOf(subId)});
            if (cursor.moveToFirst()) {
                do {
                    DBModel_New data = new DBModel_New();

                    data.setId(cursor.getInt(0));
                    data.setDocId(cursor.getInt(1));
                    data.setMainId(cursor.getInt(2));
                    data.setSubId(cursor.getInt(3));
                    data.setImgName(cursor.getString(4));
                    data.setOriginalImgPath(cursor.getString(5));
                    data.setImgPath(cursor.getString(6));
                    data.setCropedimgpath(cursor.getString(7));
                    data.setSelectedfilter(cursor.getInt(8));
                    data.setFavourite(cursor.getInt(9));
                    data.setBackup(cursor.getInt(10));
                    data.setIsNew(cursor.getInt(11));

                    docList.add(data);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e) {
            // Any failure, including SQLiteException, reaches the caller as an unchecked
            // RuntimeException that carries the original as its cause.
            throw new RuntimeException(e);
        }

        return docList;
    }

    //common update delete

    public void updateFolderDoc(String tableName, DBModel_New data) {
        // Overwrites every column of one main or sub row with the model's values. A sub row is
        // matched by id plus the model's mainId and subId, so only a row already stored under that
        // parent is changed. Any other table name writes nothing, but still opens and closes the
        // database.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        if(tableName.equals(TABLE_SUB)){
            values.put(KEY_MAIN_ID, data.getMainId());
            values.put(KEY_SUB_ID, data.getSubId());
        }
        values.put(KEY_TYPE, data.getType());
        values.put(KEY_NAME, data.getName());
        values.put(KEY_DATE, data.getDate());
        values.put(KEY_TAG, data.getTag());
        values.put(KEY_FIRST_IMG, data.getFirstImg());
        values.put(KEY_FAVOURITE, data.getFavourite());
        values.put(KEY_BACKUP, data.getBackup());
        values.put(KEY_LOCK, data.getLock());
        values.put(KEY_IS_NEW, data.getIsNew());
        values.put(KEY_IS_TRASH, data.getIsTrash());
        if (tableName.equals(TABLE_MAIN)){
            db.update(TABLE_MAIN, values, KEY_ID + " = ?", new String[]{String.valueOf(data.getId())});
        }else if (tableName.equals(TABLE_SUB)){
            db.update(TABLE_SUB, values, KEY_ID + " = ? AND " + KEY_MAIN_ID + " = ? AND " + KEY_SUB_ID + " = ? ", new String[]{String.valueOf(data.getId()), String.valueOf(data.getMainId()), String.valueOf(data.getSubId())});
        }
        db.close();
    }


    /**
     * The where clause needs name, mainId and subId columns, and of the tables here only the sub
     * table has all three, so tableName must be TABLE_SUB.
     */
    public void updateSubFolderName(String tableName, String name, int id, int mainId, int subId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, name);

        db.update(tableName, values, KEY_ID + " = ?" + " AND " + KEY_MAIN_ID + " = ?" + " AND " + KEY_SUB_ID + " = ?", new String[]{String.valueOf(id), String.valueOf(mainId), String.valueOf(subId)});
        db.close();
    }

    /**
     * For the main table only id is matched and mainId and subId are ignored. For the sub table
     * all three must match, and any other table name changes nothing.
     */
    public void updateFolderName(String tableName, String name, int id, int mainId, int subId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, name);

        if (tableName.equals(TABLE_MAIN)){
            db.update(TABLE_MAIN, values, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        }else if (tableName.equals(TABLE_SUB)){
            db.update(TABLE_SUB, values, KEY_ID + " = ? AND " + KEY_MAIN_ID + " = ? AND " + KEY_SUB_ID + " = ? ", new String[]{String.valueOf(id), String.valueOf(mainId), String.valueOf(subId)});
        }
        db.close();
    }

    /**
     * Sets the single column named by statusType to value, so statusType must be a column of the
     * target table; KEY_LOCK, for instance, exists only in the main and sub tables. Example:
     * (TABLE_MAIN, KEY_IS_TRASH, 1, 7, 0, 0) marks main row 7 as trashed, so getMainData1 drops it
     * and getAllTrashes lists it.
     */
    public void updateStatusFolderDoc(String tableName, String statusType, int value, int id, int mainId, int subId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(statusType, value);

        if (tableName.equals(TABLE_MAIN)) {
            Log.d("TAG", "updateStatusFolderDoc: IF" + id);
            db.update(TABLE_MAIN, values, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        } else if (tableName.equals(TABLE_SUB)) {
            Log.d("TAG", "updateStatusFolderDoc: ELSEIF");
            db.update(TABLE_SUB, values, KEY_ID + " = ? AND " + KEY_MAIN_ID + " = ? AND " + KEY_SUB_ID + " = ? ", new String[]{String.valueOf(id), String.valueOf(mainId), String.valueOf(subId)});
        } else {
            Log.d("TAG", "updateStatusFolderDoc: ELSE");
            // Any table name other than main or sub lands here, where the document table is
            // matched by id alone and mainId and subId are ignored.
            db.update(TABLE_DOCUMENT, values, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        }

        db.close();
    }

    /**
     * The row is chosen by the id parameter, not by data.getId(). Every page column is replaced,
     * including docId, mainId and subId, so this can also move the page. The logged count is 0
     * when no row has that id.
     */
    public void updateDocument(int id, DBModel_New data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DOC_ID, data.getDocId());
        values.put(KEY_MAIN_ID, data.getMainId());
        values.put(KEY_SUB_ID, data.getSubId());
        values.put(KEY_IMG_NAME, data.getImgName());
        values.put(KEY_ORIGINAL_IMG_PATH, data.getOriginalImgPath());
        values.put(KEY_IMG_PATH, data.getImgPath());
        values.put(KEY_CROPED_IMG_PATH, data.getCropedimgpath());
        values.put(KEY_SELECTED_FILTER, data.getSelectedfilter());
        values.put(KEY_FAVOURITE, data.getFavourite());
        values.put(KEY_BACKUP, data.getBackup());
        values.put(KEY_IS_NEW, data.getIsNew());
        values.put(KEY_IS_TRASH, data.getIsTrash());

        int r = db.update(TABLE_DOCUMENT, values, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        db.close();
        Log.e("LLL_Update : ", r + "");
    }
    /**
     * Moves the pages of one document (oldDocId under oldMainId and oldSubId). Each matching row
     * gets all three new values.
     */
    public void updateAfterMoveDocument( int oldDocId, int oldMainId, int oldSubId, int docId, int mainId, int subId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DOC_ID, docId);
        values.put(KEY_MAIN_ID, mainId);
        values.put(KEY_SUB_ID, subId);
        // r is the number of page rows moved, trashed ones included, since isTrash is not
        // filtered. Example: moving (3, 5, 0) to (3, 9, 2) makes getDocuments(3, 9, 2) return
        // those pages and getDocuments(3, 5, 0) return none.
        int r = db.update(TABLE_DOCUMENT, values, KEY_DOC_ID + " = ? AND " + KEY_MAIN_ID + " = ? AND " + KEY_SUB_ID + " = ? ", new String[]{String.valueOf(oldDocId), String.valueOf(oldMainId), String.valueOf(oldSubId)});
        db.close();
        Log.e("LLL_Update : ", r + "");
    }

    /**
     * Hard delete of one main or sub row, matched the same way as updateFolderName. Page rows that
     * point at it in the document table are left as they are, and other table names delete
     * nothing.
     */
    public void deleteFolderDoc(String tableName, int id, int mainId, int subId) {
        SQLiteDatabase db = this.getWritableDatabase();

        if (tableName.equals(TABLE_MAIN)){
            db.delete(TABLE_MAIN, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        }else if (tableName.equals(TABLE_SUB)){
            db.delete(TABLE_SUB, KEY_ID + " = ? AND " + KEY_MAIN_ID + " = ? AND " + KEY_SUB_ID + " = ? ", new String[]{String.valueOf(id), String.valueOf(mainId), String.valueOf(subId)});
        }

        db.close();
    }

    /**
     * Removes one page row by primary key. The image files its paths name are not touched, since
     * this class does no file I/O.
     */
    public void deleteImg(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_DOCUMENT, KEY_ID + " = ? ", new String[]{String.valueOf(id)});
        db.close();
    }

    //tags

    public void updateFolderDocTag(String oldTag, String tag) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TAG, tag);
        db.update(TABLE_MAIN, values, KEY_TAG + " = ?", new String[]{String.valueOf(oldTag)});
        db.update(TABLE_SUB, values, KEY_TAG + " = ?", new String[]{String.valueOf(oldTag)});
        db.close();
    }

    /**
     * Live main rows with exactly this tag, in no specified order.
     */
    @SuppressLint("Range")
    public ArrayList<DBModel_New> getMainDataByTag(String tag) {
        ArrayList<DBModel_New> dataList = new ArrayList<>();
        String query = "SELECT * FROM " + TABLE_MAIN + " WHERE " + KEY_IS_TRASH + " = ? " + "AND " + KEY_TAG + " = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(0), tag});
        if (cursor.moveToFirst()) {
            do {
                DBModel_New data = new DBModel_New();

                data.setId(cursor.getInt(0));
                data.setType(cursor.getString(1));
                data.setName(cursor.getString(2));
                data.setDate(cursor.getString(3));
                data.setTag(cursor.getString(4));
                data.setFirstImg(cursor.getString(5));
                data.setFavourite(cursor.getInt(6));
                data.setBackup(cursor.getInt(7));
                data.setLock(cursor.getInt(8));
                data.setIsNew(cursor.getInt(9));

                dataList.add(data);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return dataList;
    }

    /**
     * Always returns a model. When no row has the id, it is a freshly constructed DBModel_New with
     * none of its fields set from the database. id is the primary key, so the loop runs at most
     * once.
     */
    @SuppressLint("Range")
    public DBModel_New getMainDataById(int id) {
        DBModel_New data = new DBModel_New();
        String query = "SELECT * FROM " + TABLE_MAIN + " WHERE " + KEY_ID + " = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                data.setId(cursor.getInt(0));
                data.setType(cursor.getString(1));
                data.setName(cursor.getString(2));
                data.setDate(cursor.getString(3));
                data.setTag(cursor.getString(4));
                data.setFirstImg(cursor.getString(5));
                data.setFavourite(cursor.getInt(6));
                data.setBackup(cursor.getInt(7));
                data.setLock(cursor.getInt(8));
                data.setIsNew(cursor.getInt(9));
                data.setIsTrash(cursor.getInt(10));

            } while (cursor.moveToNext());
        }
        cursor.close();

        return data;
    }


    //count

    public long getDocumentPagesNumber(int docId, int mainId, int subId) {
        String countQuery = "SELECT * FROM " + TABLE_DOCUMENT + " WHERE " + KEY_IS_TRASH + " = ? " + "AND " + KEY_DOC_ID + " = ? " + "AND " + KEY_MAIN_ID + " = ? " + "AND " + KEY_SUB_ID + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(0), String.valueOf(docId), String.valueOf(mainId), String.valueOf(subId)});
        long count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts live sub rows under a parent, meaning child entries rather than page images; the
     * result equals the size of getSubData for the same mainId and subId.
     */
    public long getFolderPagesNumber(int mainId, int subId) {
        String countQuery = "SELECT * FROM " + TABLE_SUB + " WHERE " + KEY_IS_TRASH + " = ? " + "AND " + KEY_MAIN_ID + " = ? " + "AND " + KEY_SUB_ID + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(0), String.valueOf(mainId), String.valueOf(subId)});
        long count = cursor.getCount();
        cursor.close();
        return count;
    }


    //get values by type
    @SuppressLint("Range")
    public ArrayList<DBModel_New> getAllFavourites() {
        // Builds one mixed list from three queries: live favourite main rows first, then sub rows,
        // then page rows. Each entry has only the fields of its own table set, so callers must
        // tell the kinds apart by those fields.
        ArrayList<DBModel_New> dataList = new ArrayList<>();
        String query = "SELECT * FROM " + TABLE_MAIN + " WHERE " + KEY_IS_TRASH + " = ? "+ "AND " + KEY_FAVOURITE + " = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(0), String.valueOf(1)});
        if (cursor.moveToFirst()) {
            Log.d("TAG", "getAllFavourites: IFF1");
            do {
                DBModel_New data = new DBModel_New();

                data.setId(cursor.getInt(0));
                data.setType(cursor.getString(1));
                data.setName(cursor.getString(2));
                data.setDate(cursor.getString(3));
                data.setTag(cursor.getString(4));
                data.setFirstImg(cursor.getString(5));
                data.setFavourite(cursor.getInt(6));
                data.setBackup(cursor.getInt(7));
                data.setLock(cursor.getInt(8));
                data.setIsNew(cursor.getInt(9));
                data.setIsTrash(cursor.getInt(10));


                dataList.add(data);

            } while (cursor.moveToNext());
        }
        cursor.close();

        String query2 = "SELECT * FROM " + TABLE_SUB + " WHERE " + KEY_IS_TRASH + " = ? "+ "AND " + KEY_FAVOURITE + " = ? ";
        // SQLiteOpenHelper returns its cached open connection here, so db, db2 and db3 are the
        // same object.
        SQLiteDatabase db2 = this.getReadableDatabase();
        Cursor cursor2 = db2.rawQuery(query2, new String[]{String.valueOf(0), String.valueOf(1)});
        if (cursor2.moveToFirst()) {
            Log.d("TAG", "getAllFavourites: IFF2");
            do {
                DBModel_New data = new DBModel_New();

                data.setId(cursor2.getInt(0));
                data.setMainId(cursor2.getInt(1));
                data.setSubId(cursor2.getInt(2));
                data.setType(cursor2.getString(3));
                data.setName(cursor2.getString(4));
                data.setDate(cursor2.getString(5));
                data.setTag(cursor2.getString(6));
                data.setFirstImg(cursor2.getString(7));
                data.setFavourite(cursor2.getInt(8));
                data.setBackup(cursor2.getInt(9));
                data.setLock(cursor2.getInt(10));
                data.setIsNew(cursor2.getInt(11));
                data.setIsTrash(cursor2.getInt(12));

                dataList.add(data);

            } while (cursor2.moveToNext());
        }
        cursor2.close();

        String query3 = "SELECT * FROM " + TABLE_DOCUMENT + " WHERE " + KEY_IS_TRASH + " = ? "+ "AND " + KEY_FAVOURITE + " = ? ";
        SQLiteDatabase db3 = this.getReadableDatabase();
        Cursor cursor3 = db3.rawQuery(query3, new String[]{String.valueOf(0), String.valueOf(1)});
        if (cursor3.moveToFirst()) {
            Log.d("TAG", "getAllFavourites: IFF3");
            do {
                DBModel_New data = new DBModel_New();
                data.setId(cursor3.getInt(0));
                data.setDocId(cursor3.getInt(1));
                data.setMainId(cursor3.getInt(2));
                data.setSubId(cursor3.getInt(3));
                data.setImgName(cursor3.getString(4));
                data.setOriginalImgPath(cursor3.getString(5));
                data.setImgPath(cursor3.getString(6));
                data.setCropedimgpath(cursor3.getString(7));
                data.setSelectedfilter(cursor3.getInt(8));
                data.setFavourite(cursor3.getInt(9));
                data.setBackup(cursor3.getInt(10));
                data.setIsNew(cursor3.getInt(11));

                dataList.add(data);

            } while (cursor3.moveToNext());
        }
        cursor3.close();

        return dataList;
    }


    /**
     * Same three-part shape as getAllFavourites, in the order main, sub, pages, but it selects
     * rows with isTrash 1 whatever their other flags.
     */
    @SuppressLint("Range")
    public ArrayList<DBModel_New> getAllTrashes() {
        ArrayList<DBModel_New> dataList = new ArrayList<>();
        String query = "SELECT * FROM " + TABLE_MAIN + " WHERE " + KEY_IS_TRASH + " = ? ";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(1)});
        if (cursor.moveToFirst()) {
            do {
                DBModel_New data = new DBModel_New();

                data.setId(cursor.getInt(0));
                data.setType(cursor.getString(1));
                data.setName(cursor.getString(2));
                data.setDate(cursor.getString(3));
                data.setTag(cursor.getString(4));
                data.setFirstImg(cursor.getString(5));
                data.setFavourite(cursor.getInt(6));
                data.setBackup(cursor.getInt(7));
                data.setLock(cursor.getInt(8));
                data.setIsNew(cursor.getInt(9));
                data.setIsTrash(cursor.getInt(10));


                dataList.add(data);

            } while (cursor.moveToNext());
        }
        cursor.close();

        String query2 = "SELECT * FROM " + TABLE_SUB + " WHERE " + KEY_IS_TRASH + " = ? ";
        SQLiteDatabase db2 = this.getReadableDatabase();
        Cursor cursor2 = db2.rawQuery(query2, new String[]{String.valueOf(1)});
        if (cursor2.moveToFirst()) {
            do {
                DBModel_New data = new DBModel_New();

                data.setId(cursor2.getInt(0));
                data.setMainId(cursor2.getInt(1));
                data.setSubId(cursor2.getInt(2));
                data.setType(cursor2.getString(3));
                data.setName(cursor2.getString(4));
                data.setDate(cursor2.getString(5));
                data.setTag(cursor2.getString(6));
                data.setFirstImg(cursor2.getString(7));
                data.setFavourite(cursor2.getInt(8));
                data.setBackup(cursor2.getInt(9));
                data.setLock(cursor2.getInt(10));
                data.setIsNew(cursor2.getInt(11));
                data.setIsTrash(cursor2.getInt(12));

                dataList.add(data);

            } while (cursor2.moveToNext());
        }
        cursor2.close();

        String query3 = "SELECT * FROM " + TABLE_DOCUMENT + " WHERE " + KEY_IS_TRASH + " = ? ";
        SQLiteDatabase db3 = this.getReadableDatabase();
        Cursor cursor3 = db3.rawQuery(query3, new String[]{String.valueOf(1)});
        if (cursor3.moveToFirst()) {
            do {
                DBModel_New data = new DBModel_New();
                data.setId(cursor3.getInt(0));
                data.setDocId(cursor3.getInt(1));
                data.setMainId(cursor3.getInt(2));
                data.setSubId(cursor3.getInt(3));
                data.setImgName(cursor3.getString(4));
                data.setOriginalImgPath(cursor3.getString(5));
                data.setImgPath(cursor3.getString(6));
                data.setCropedimgpath(cursor3.getString(7));
                data.setSelectedfilter(cursor3.getInt(8));
                data.setFavourite(cursor3.getInt(9));
                data.setBackup(cursor3.getInt(10));
                data.setIsNew(cursor3.getInt(11));

                dataList.add(data);

            } while (cursor3.moveToNext());
        }
        cursor3.close();

        return dataList;
    }

    //signature
    public void insertSignature(SignatureModel signatureModel) {
        // SQLite assigns the id because the id column is INTEGER PRIMARY KEY and no id is put.
        // Opacity is stored as an integer and the image path as text.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_SIGN_OPACITY, signatureModel.getOpacity());
        values.put(KEY_SIGN_IMG, signatureModel.getPath());
        db.insert(TABLE_SIGNAUTRE, null, values);
        db.close();
    }

    public void deleteSignature(SignatureModel signatureModel) {
        // Only the model's id is used to pick the row. Models from getAllSignature carry their row
        // id, so they can be passed straight in.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SIGNAUTRE, KEY_ID + " = ?", new String[]{String.valueOf(signatureModel.getId())});
        db.close();
    }

    /**
     * Passes id, sign_opacity and sign_image to the SignatureModel constructor in that order.
     * Without an ORDER BY, the row order is not guaranteed.
     */
    @SuppressLint("Range")
    public ArrayList<SignatureModel> getAllSignature() {
        ArrayList<SignatureModel> signList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_SIGNAUTRE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SignatureModel signatureModel = new SignatureModel(
                        cursor.getInt(0),
                        cursor.getInt(1),
                        cursor.getString(2)
                );
                signList.add(signatureModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return signList;
    }

}
