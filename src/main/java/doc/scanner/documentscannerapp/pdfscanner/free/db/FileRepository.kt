/*
 * Wraps the FileDao from the given AppDatabase. Writes pass through as suspend calls, and a
 * sort-type string is turned into the matching sorted Flow query. It also holds a MediaStoreRepo
 * that it only hands out through getMediaStoreRepo.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.db

import androidx.sqlite.db.SupportSQLiteQuery
import doc.scanner.documentscannerapp.pdfscanner.free.mediator.MediaStoreRepo
import kotlinx.coroutines.flow.Flow

class FileRepository constructor(private val fileDatabase: AppDatabase , private val mediaStoreRepo: MediaStoreRepo) {

    /**
     * A null file throws NullPointerException here before any database work, and updateFile and
     * deleteFile behave the same way.
     */
    suspend fun insertFile(file: ModelFile?) {
        fileDatabase.getFileDao().insertFile(file!!)
    }
    suspend fun updateFile(file: ModelFile?) {
        fileDatabase.getFileDao().updateFile(file!!)
    }

    suspend fun deleteFile(file: ModelFile?) {
        // Rows are deleted by path, so every row with this path is removed; a null path becomes
        // the string "null".
        fileDatabase.getFileDao().deleteFile(file!!.path.toString())
    }

    suspend fun deleteFileById(id: Int) = fileDatabase.getFileDao().deleteNoteById(id)

    suspend fun clearFile() = fileDatabase.getFileDao().clearFile()

    /**
     * filePath is not passed on, so only the name selects rows, and the count of changed rows is
     * returned.
     */
    suspend fun updateAsFavorite(favorite:Int,filePath:String,fileName:String):Int{
        return fileDatabase.getFileDao().updateAsFavorite(favorite,fileName)
    }

    suspend fun updateAsRecent(recent:Int,filePath:String,fileName:String){
        // The DAO takes the name before the path, so the arguments are reordered here.
        return fileDatabase.getFileDao().updateAsRecent(recent,fileName,filePath)
    }



    /**
     * Any sortedType other than SORT_BY_TIME or SORT_BY_SIZE, including a misspelling, sorts by
     * name.
     */
    fun getAllFiles(isAscending:Boolean,sortedType:String): Flow<List<ModelFile?>?> {
        return when(sortedType){
            "SORT_BY_TIME"-> fileDatabase.getFileDao().getAllFileSortedByTime(isAscending)
            "SORT_BY_SIZE"-> fileDatabase.getFileDao().getAllFileSortedBySize(isAscending)
            else-> fileDatabase.getFileDao().getAllFileSortedByName(isAscending)
        }

    }

    fun getFavoriteList()= fileDatabase.getFileDao().getFavoriteList()

    fun getRecentList() = fileDatabase.getFileDao().getAllRecentList()

    fun getMediaItemById(mediaItemId: Long):ModelFile?{
        return fileDatabase.getFileDao().getMediaItemById(mediaItemId)
    }
    suspend fun insertMediaItem(mediaItem: ModelFile){
        fileDatabase.getFileDao().insertMediaItem(mediaItem)
    }

    fun getMediaStoreRepo() = mediaStoreRepo

    fun getFilterAllData(query: SupportSQLiteQuery) = fileDatabase.getFileDao().getFilterAllData(query)

    fun filterDocumentsFromDb(isAscending: Boolean, sortedType: String, fileType: String): Flow<List<ModelFile?>?> {
        return when(sortedType){
            "SORT_BY_TIME"-> fileDatabase.getFileDao().filterDocumentsFromDbTime( isAscending , fileType)
            "SORT_BY_SIZE"-> fileDatabase.getFileDao().filterDocumentsFromDbSize(isAscending, fileType)
            else-> fileDatabase.getFileDao().filterDocumentsFromDbName( isAscending , fileType)
        }

    }

}
