/*
 * Declares the Room statements for the file_databases table. Writes run as suspend calls, and list
 * reads return Flows that emit again whenever the table changes. Sorting is done in SQL, with one
 * query per sort column, and each takes an isAscending flag. The fileType variants add a WHERE
 * filter, and FileRepository picks among them by a sort-type string.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow

@Dao
interface FileDao {

    /**
     * A row whose primary key already exists is skipped without error, so the stored row stays
     * unchanged; an id of 0 lets Room generate a new key.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFile(users: ModelFile)

    @Update
    suspend fun updateFile(user: ModelFile)

    @Query("DELETE FROM file_databases WHERE path = :filepath")
    suspend fun deleteFile(filepath: String)

    @Query("DELETE FROM file_databases WHERE id = :id")
    suspend fun deleteNoteById(id: Int)

    @Query("DELETE FROM file_databases")
    suspend fun clearFile()

    /**
     * This uses the default ABORT strategy, so unlike insertFile a clashing id throws instead of
     * being ignored.
     */
    @Insert
    suspend fun insertMediaItem(mediaItem: ModelFile)

    /**
     * This is not suspend, so it blocks the calling thread, which the database permits on the main
     * thread.
     */
    @Query("DELETE FROM file_databases WHERE id = :id")
    fun deleteByMediaItemId(id: Long)

    /**
     * Rows are matched by name, not path, so every row sharing the name changes; the returned Int
     * is the number of rows updated.
     */
    @Query("UPDATE file_databases SET isFavorite = :favorite WHERE name =:fileName")
    suspend fun updateAsFavorite(favorite: Int, fileName: String):Int

    @Query("UPDATE file_databases SET recent = :recent , filePathName =:filePath WHERE name = :fileName")
    suspend fun updateAsRecent(recent: Int, fileName:String, filePath: String)

    @Query("SELECT * from file_databases WHERE isFavorite = 1 ORDER BY time DESC")
    fun getFavoriteList(): Flow<List<ModelFile?>?>

    @Query("SELECT * from file_databases WHERE recent = 1 ORDER BY time DESC")
    fun getAllRecentList(): Flow<List<ModelFile?>?>

    //order by

    @RawQuery(observedEntities = [ModelFile::class])
    fun getFilterAllData(query: SupportSQLiteQuery): Flow<List<ModelFile>>



    /**
     * For a given flag only one CASE yields the column, and the other is NULL for every row, so it
     * adds no ordering. For example, isAscending false makes the first key constant and sorts by
     * name DESC. Room binds the Boolean as 1 or 0.
     */
    @Query(
        "SELECT * FROM file_databases ORDER BY " +
                "CASE WHEN :isAscending = 1 THEN name END ASC, " +
                "CASE WHEN :isAscending = 0 THEN name END DESC"
    )
    fun getAllFileSortedByName(isAscending: Boolean): Flow<List<ModelFile?>?>

    @Query(
        "SELECT * FROM file_databases ORDER BY " +
                "CASE WHEN :isAscending = 1 THEN time END ASC, " +
                "CASE WHEN :isAscending = 0 THEN time END DESC"
    )
    fun getAllFileSortedByTime(isAscending: Boolean): Flow<List<ModelFile?>?>

    @Query(
        "SELECT * FROM file_databases ORDER BY " +
                "CASE WHEN :isAscending = 1 THEN size END ASC, " +
                "CASE WHEN :isAscending = 0 THEN size END DESC"
    )
    fun getAllFileSortedBySize(isAscending: Boolean): Flow<List<ModelFile?>?>


    //order by filters
    @Query(
        "SELECT * FROM file_databases WHERE fileType = :fileType ORDER BY " +
                "CASE WHEN :isAscending = 1 THEN name END ASC, " +
                "CASE WHEN :isAscending = 0 THEN name END DESC"
    )

    fun filterDocumentsFromDbName(isAscending: Boolean, fileType: String): Flow<List<ModelFile?>?>


    @Query(
        "SELECT * FROM file_databases WHERE fileType = :fileType ORDER BY " +
                "CASE WHEN :isAscending = 1 THEN time END ASC, " +
                "CASE WHEN :isAscending = 0 THEN time END DESC"
    )
    fun filterDocumentsFromDbTime(isAscending: Boolean, fileType: String): Flow<List<ModelFile?>?>


    @Query(
        "SELECT * FROM file_databases WHERE fileType = :fileType ORDER BY " +
                "CASE WHEN :isAscending = 1 THEN size END ASC, " +
                "CASE WHEN :isAscending = 0 THEN size END DESC"
    )
    fun filterDocumentsFromDbSize(isAscending: Boolean, fileType: String): Flow<List<ModelFile?>?>


    @Query("SELECT * FROM file_databases")
    fun getAllMediaItems(): LiveData<List<ModelFile>>

    @Query("SELECT * FROM file_databases WHERE id = :mediaItemId")
    fun getMediaItemById(mediaItemId: Long): ModelFile?
}
