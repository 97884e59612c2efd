/*
 * Keeps a database list of document files in step with the device's MediaStore files collection
 * and exposes that list as LiveData. The constructor routes the DAO's list LiveData into a
 * MediatorLiveData and registers a ContentObserver on the external files collection. When a uri
 * changes, a background coroutine checks whether its row still exists. If it does not, the record
 * with that id is deleted and the id is published; if it does, the record is rewritten from the
 * row. In both cases the row is then inserted if no record with that id exists yet. Separate
 * one-off queries read the collection filtered to document MIME types, and queryMediaStore also
 * stores rows the database does not know.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.mediator

import android.content.ContentResolver
import android.content.ContentUris
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.dallario.gallerypicker.Utils.CursorUtils

import doc.scanner.documentscannerapp.pdfscanner.free.db.FileDao
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile

import java.io.File
import java.text.DecimalFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Building an instance has side effects: the constructor reads from fileDao and registers an
 * observer through contentResolver, so both must be usable before construction.
 */
class MediaStoreRoomMediator(private val fileDao: FileDao, private val contentResolver: ContentResolver) {

    /**
     * Re-emits each list the DAO's LiveData produces, unchanged. A MediatorLiveData only observes
     * its sources while it has an active observer, so nothing flows until the UI observes
     * getAllMediaItems().
     */
    private val mediaItemsMediatorLiveData = MediatorLiveData<List<ModelFile>>()
    /**
     * Receives, on the main thread, the numeric last path segment of a changed uri whose
     * MediaStore row is gone, after the matching database record has been deleted.
     */
    private val deletedMediaItemsIdMediatorLiveData = MediatorLiveData<Long>()
    private val mediaStoreContentObserver: ContentObserver

    init {

        // Fetched once; later emissions reach callers only through addSource below.
        val roomDatabaseLiveData = fileDao.getAllMediaItems()


        mediaItemsMediatorLiveData.addSource(roomDatabaseLiveData) { mediaItems ->
            mediaItemsMediatorLiveData.value = mediaItems

        }

        // The observer must be assigned before registerContentObserver runs, because that method
        // reads this property and would otherwise register an unassigned observer.
        mediaStoreContentObserver = createMediaStoreContentObserver()
        registerContentObserver()
    }
    /**
     * Returns the mediator itself rather than a read-only view, so callers can also set values or
     * add sources to it.
     */
    fun getDeletedMediaItemsIdMediatorLiveData(): MediatorLiveData<Long> {
        return deletedMediaItemsIdMediatorLiveData
    }

    fun getAllMediaItems(): LiveData<List<ModelFile>> {
        return mediaItemsMediatorLiveData
    }

    /**
     * The non-null assertion throws NullPointerException for a null argument before the DAO is
     * reached; updateMediaItem behaves the same way.
     */
    suspend fun addMediaItem(modelFile: ModelFile?) {
        fileDao.insertMediaItem(modelFile!!)
    }

    suspend fun updateMediaItem(modelFile: ModelFile?) {
        fileDao.updateFile(modelFile!!)
    }

    suspend fun deleteMediaItem(modelFile: ModelFile) {

        // Records are matched by the string form of the path, not by id.
        fileDao.deleteFile(modelFile.path.toString())

    }


    /**
     * Runs the query synchronously on the calling thread and delivers the list later through
     * postValue. If the cursor has no rows, nothing is posted and the returned LiveData never gets
     * a value. Each ModelFile has id 0, and its name, path, modification time and length come from
     * the file on disk rather than from MediaStore columns.
     */
    fun getDocument(): LiveData<List<ModelFile>> {
        val mediaItemsLiveData = MutableLiveData<List<ModelFile>>()

        val projection = arrayOf(
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE
        )
// Both branches request the same "external" volume uri, so the SDK check does not change the
// result.
val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
   MediaStore.Files.getContentUri("external")
} else {
    MediaStore.Files.getContentUri("external")
}
        // The LIKE patterns contain no wildcards, so each clause behaves as an equality test,
        // ignoring ASCII letter case in SQLite. Types accepted here are still labelled only by
        // getFileType's name suffix rules.
        val selection  = "mime_type IN ('application/pdf') OR " +
                "mime_type LIKE ('application/vnd.ms-excel') OR " +
                "mime_type LIKE ('application/vnd.openxmlformats-officedocument.spreadsheetml.sheet') OR " +
                "mime_type LIKE ('application/vnd.openxmlformats-officedocument.presentationml.presentation') OR " +
                "mime_type LIKE ('application/vnd.ms-powerpoint') OR " +
                "mime_type LIKE ('application/msword') OR " +
                "mime_type LIKE ('application/json') OR " +
                "mime_type LIKE ('text/plain') OR " +
                "mime_type LIKE ('application/xml') OR " +
                "mime_type LIKE ('text/csv') OR " +
                "mime_type LIKE ('text/html') OR " +
                "mime_type LIKE ('application/vnd.openxmlformats-officedocument.wordprocessingml.document')"



        // DATE_ADDED is in seconds since the epoch, so the newest additions come first.
        val sortOrder = "${MediaStore.MediaColumns.DATE_ADDED} DESC"

        contentResolver.query(
            collection,
            projection,
            selection,
            null,
            sortOrder
        ).use { cursor ->
            if (cursor!!.moveToFirst()) {
                val pathColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                val nameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                val mediaItems = mutableListOf<ModelFile>()

                // Rows with a null display name are skipped. Rows whose file has length 0, missing
                // or empty, are skipped.
                do {
                    val path = cursor.getString(pathColumn)
                    val name = cursor.getString(nameColumn)
                    // A null DATA value makes the File constructor throw NullPointerException,
                    // which is not caught here and escapes to the caller.
                    val file = File(path)
                    if (name != null) {
                        if (file.length() != 0L) {
                            val modelFile =
                                ModelFile(
                                    0,
                                    file.name, file.absolutePath,file.lastModified(), getFileType(file.name),
                                    file.length()

                                )
                            mediaItems.add(modelFile)
                        }
                    }else{
                        // Inside a do-while, continue jumps to the loop condition, so the cursor
                        // still advances and the row is simply skipped.
                        continue
                    }
                } while (cursor.moveToNext())
                mediaItemsLiveData.postValue(mediaItems)
            }
        }
        return mediaItemsLiveData
    }


    /**
     * Unlike getDocument, each ModelFile keeps the MediaStore _ID as its id. The observer relies
     * on this when it deletes by the uri's last path segment. Rows are sorted by display name.
     */
    fun queryMediaStore(): LiveData<List<ModelFile>> {
        val mediaItems = MutableLiveData<List<ModelFile>>()

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.DATE_ADDED
        )


        val selection  = "mime_type IN ('application/pdf') OR " +
                "mime_type LIKE ('application/vnd.ms-excel') OR " +
                "mime_type LIKE ('application/vnd.openxmlformats-officedocument.spreadsheetml.sheet') OR " +
                "mime_type LIKE ('application/vnd.openxmlformats-officedocument.presentationml.presentation') OR " +
                "mime_type LIKE ('application/vnd.ms-powerpoint') OR " +
                "mime_type LIKE ('application/msword') OR " +
                "mime_type LIKE ('application/json') OR " +
                "mime_type LIKE ('text/plain') OR " +
                "mime_type LIKE ('application/xml') OR " +
                "mime_type LIKE ('text/csv') OR " +
                "mime_type LIKE ('text/html') OR " +
                "mime_type LIKE ('application/vnd.openxmlformats-officedocument.wordprocessingml.document')"


        val sortOrder = "${MediaStore.Files.FileColumns.DISPLAY_NAME} ASC"

        try {
            val contentUri = MediaStore.Files.getContentUri("external")
            // A null cursor skips the block, and the returned LiveData never gets a value.
            contentResolver.query(contentUri, projection, selection, null, sortOrder)?.use { cursor ->
                val idColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val bucketDisplayNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                val displayNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val data =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val mediaTypeColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                val mimeTypeColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                val durationColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                val dateAddedColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)


                val mediaItemList = mutableListOf<ModelFile>()

                // The cursor starts before the first row, so moveToNext visits every row. An empty
                // result still sets an empty list.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val bucketDisplayName = cursor.getString(bucketDisplayNameColumn)
                    // A missing display name becomes "", which getFileType maps to "".
                    val displayName = cursor.getString(displayNameColumn) ?: ""
                    val contentUris = cursor.getString(data)
                    val size = cursor.getLong(sizeColumn)
                    val mediaType = cursor.getInt(mediaTypeColumn)
                    val duration = cursor.getLong(durationColumn)
                    val mimeType = cursor.getString(mimeTypeColumn)
                    val timeAdded = cursor.getLong(dateAddedColumn)


                    val contentUri = ContentUris.withAppendedId(
                        CursorUtils.getMediaContentUri(mediaType),
                        id
                    )

                    // The lookup runs here, on the calling thread, before the coroutine starts.
                    // The insert decision therefore uses the database state at scan time.
                    val mediaItemById = fileDao.getMediaItemById(id)

                    // The path comes from the DATA column, while time and size are read from disk;
                    // File.lastModified and length return 0 for a missing file. A null DATA makes
                    // File throw NullPointerException, which the IllegalStateException handler
                    // below does not catch.
                    val modelFile = ModelFile(id, displayName,contentUris,
                        File(contentUris).lastModified(),(getFileType(displayName)),File(contentUris).length())

                    mediaItemList.add(modelFile)


                    // Store items that are not yet known to the database
                    CoroutineScope(Dispatchers.IO).launch {
                        if (mediaItemById == null) {
                            fileDao.insertMediaItem(modelFile)
                        }
                    }

                }

                // setValue must run on the main thread. Called elsewhere, it throws
                // IllegalStateException, which the catch below absorbs, and the LiveData is left
                // without a value.
                mediaItems.value = mediaItemList
            }
        }catch (e: IllegalStateException){
            e.printStackTrace()
        }

        return mediaItems
    }

    /**
     * Chooses the unit by comparing against powers of 1024. For example, 1536 bytes is below
     * 1048576, so it emits "1.50 Kb", and 512 bytes emits "0.50 Kb". A size of 1024^4 or more
     * matches no branch, so the flow completes without emitting anything. DecimalFormat uses the
     * default locale's decimal separator.
     */
    private fun getStringSizeLengthFile(size: Long): Flow<String> = flow {
        val df = DecimalFormat("0.00")

        val sizeKb = 1024.0f
        val sizeMb = sizeKb * sizeKb
        val sizeGb = sizeMb * sizeKb
        val sizeTerra = sizeGb * sizeKb

        if (size < sizeMb) emit(df.format(size / sizeKb).toString() + " Kb")
        else if (size < sizeGb) emit(df.format(size/sizeMb).toString() + " Mb")
        else if (size < sizeTerra) emit(df.format(size/sizeGb).toString() + " Gb")
    }.flowOn(Dispatchers.IO)


    private fun createMediaStoreContentObserver(): ContentObserver {
        // A main-looper handler means onChange arrives on the main thread, which is why the
        // database and provider work is moved to an IO coroutine.
        val handler = Handler(Looper.getMainLooper())
        return object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                if (uri != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {

                            // No MediaStore row for the uri means the file was deleted
                            if (!isFileExists(uri)){
                                Log.e("DeleteUri", "onChange:$uri ", )
                                // A last path segment that is not a number, such as the
                                // collection's own uri, throws NumberFormatException; the handler
                                // below catches it and nothing is deleted.
                                fileDao.deleteByMediaItemId(uri.lastPathSegment!!.toLong())
                                withContext(Dispatchers.Main) {
                                    // The switch to Main is needed because LiveData.setValue may
                                    // only be called on the main thread.
                                    deletedMediaItemsIdMediatorLiveData.value = uri.lastPathSegment?.toLong()
                                }
                                Log.e("DeletedFiles",uri.lastPathSegment.toString() + " ")
                            }else{
                                // getFileInfo returns null for an empty cursor or a caught
                                // exception, and then the existing record is left untouched.
                                val updateItem = getFileInfo(uri)
                                if (updateItem != null) {
                                    fileDao.updateFile(updateItem)
                                }
                            }
                        }catch (exception:Exception) {
                            exception.printStackTrace()
                        }

                        // This sits outside the try, so it runs after a delete, after an update,
                        // and after a caught exception. For a deleted row, its query finds no row
                        // and inserts nothing.
                        handleMediaStoreChange(uri)
                    }
                }
            }
        }
    }


    private fun registerContentObserver() {
        val contentUri = MediaStore.Files.getContentUri("external")
        // With notifyForDescendants set to true, changes to individual item uris under the
        // collection are also reported, and onChange receives the item's own uri.
        contentResolver.registerContentObserver(contentUri, true, mediaStoreContentObserver)
    }




    /**
     * Acts only when no record with the uri's id exists. It then queries that single uri and
     * inserts the row if its DATA path ends with a listed extension. Matching is case-sensitive
     * except for PDF: "a.PDF" is inserted but "a.DOCX" is not. ".html" is not in the list,
     * although getFileType would label it.
     */
    private suspend fun handleMediaStoreChange(uri: Uri) {

        try {
            var result : String = ""

            // A non-numeric last segment throws NumberFormatException here; it is caught at the
            // end, and the method returns without changes.
            val mediaItemById = fileDao.getMediaItemById(uri.lastPathSegment!!.toLong())

            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns.DATE_ADDED
            )

            Log.e("", "")

            // An existing record is left as it is. Updates to it come only from the observer's
            // getFileInfo branch.
            if (mediaItemById != null){

            }else{
                Log.d("TAG", "handleMediaStoreChange: insert ")
                contentResolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                        val bucketDisplayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                        val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                        val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                        val mediaTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                        val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                        val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                        val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)

                        val id = cursor.getLong(idColumn)
                        val bucketDisplayName = cursor.getString(bucketDisplayNameColumn)
                        val displayName = cursor.getString(displayNameColumn)
                        val data = cursor.getString(dataColumn)
                        val fileSize = cursor.getLong(sizeColumn)
                        val mediaType = cursor.getInt(mediaTypeColumn)
                        val mimeType = cursor.getString(mimeTypeColumn)
                        val duration = cursor.getLong(durationColumn)
                        val timeAdded = cursor.getLong(dateAddedColumn)

                        val contentUri = ContentUris.withAppendedId(
                            CursorUtils.getMediaContentUri(mediaType),
                            id
                        )

                        // A null DATA value throws NullPointerException at endsWith; it is caught
                        // below, so nothing is inserted.
                        if (data.endsWith(".pdf") || data.endsWith(".PDF") || data.endsWith(".txt") || data.endsWith(".xls") || data.endsWith(".xlsx") || data.endsWith(".doc") || data.endsWith(".docx") || data.endsWith(".ppt") || data.endsWith(".pptx") || data.endsWith(".xml") || data.endsWith(".json") || data.endsWith(".csv")) {
                            // If the display name is null, the empty result string is used both as
                            // the name and for type detection, which then yields "".
                            val modelFile = ModelFile(id, displayName ?:result,data, File(data).lastModified(),(getFileType(displayName ?:result)), File(data).length())
                            fileDao.insertFile(modelFile)
                        }
                    }
                }
            }

        }catch (exception: Exception){
            exception.printStackTrace()
        }

    }


    /**
     * Despite the parameter name, this receives a whole file name and tests its suffix. Only
     * ".pdf" has an upper-case variant, so "notes.TXT" yields "" while "scan.PDF" yields
     * "PDF_FILE".
     */
    private fun getFileType(extension: String): String {
        return when {
            extension.endsWith(".pdf") || extension.endsWith(".PDF") -> "PDF_FILE"
            extension.endsWith(".xlsx") || extension.endsWith(".xls") -> "EXCEL_FILE"
            extension.endsWith(".docx") || extension.endsWith(".doc") -> "WORD_FILE"
            extension.endsWith(".txt") -> "TXT_FILE"
            extension.endsWith(".pptx") || extension.endsWith(".ppt") -> "PPT_FILE"
            extension.endsWith(".xml") || extension.endsWith(".json") || extension.endsWith(".html") || extension.endsWith(".csv") -> "OTHER_FILE"
            else -> ""
        }
    }

    fun getRealPathFromURI(contentUri: Uri?): String? {
        // MediaStore.Images.Media.DATA names the same "_data" column as the Files DATA column, so
        // this works for any MediaStore item uri. Only the first row is read.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = contentUri?.let { contentResolver.query(it, projection, null, null, null)
        }
        // A null uri or a null cursor throws NullPointerException. If the cursor is empty,
        // this returns null.
        return cursor!!.use {
            val columnIndexName = it.getColumnIndexOrThrow(projection[0])
            if (it.moveToFirst()) it.getString(columnIndexName) else null
        }
    }

    /**
     * A row count above zero means the item still exists. A null cursor also returns false, so the
     * observer treats an unavailable provider the same as a deletion.
     */
    private fun isFileExists(uri: Uri): Boolean {
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
        val cursor = contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            cursor.use {
                return it.count > 0
            }
        }
        return false
    }

    /**
     * Builds a ModelFile from the first row of the uri, taking time and size from disk. Every
     * failure path returns null: SecurityException, IllegalArgumentException from
     * getColumnIndexOrThrow, IllegalStateException, and finally any other Exception.
     */
    private suspend fun getFileInfo(uri: Uri): ModelFile? {
        return try {
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns.DATE_ADDED
            )


            val cursor: Cursor? = contentResolver.query(uri, projection, null, null, null)

            // When the cursor is null, the safe call yields null, and that becomes the result.
            cursor?.use {
                if (it.moveToFirst()) {


                    val idColumnIndex =
                        it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val bucketDisplayNameColumnIndex =
                        it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                    val displayNameColumnIndex =
                        it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    val dataNameColumnIndex =
                        it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    val sizeColumnIndex =
                        it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                    val mediaTypeColumnIndex =
                        it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    val mimeTypeColumnIndex =
                        it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                    val durationColumnIndex =
                        it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                    val dateAddedColumnIndex =
                        it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)


                    val id = it.getLong(idColumnIndex)
                    val bucketDisplayName = it.getString(bucketDisplayNameColumnIndex)
                    val displayName = it.getString(displayNameColumnIndex)
                    val data = it.getString(dataNameColumnIndex)
                    val size = it.getLong(sizeColumnIndex)
                    val mediaType = it.getInt(mediaTypeColumnIndex)
                    val mimeType = it.getString(mimeTypeColumnIndex)
                    val duration = it.getLong(durationColumnIndex)
                    val timeAdded = it.getLong(dateAddedColumnIndex)

                    val contentUri = ContentUris.withAppendedId(
                        CursorUtils.getMediaContentUri(mediaType),
                        id
                    )

                    // A null DATA value makes File throw NullPointerException, which the final
                    // catch turns into a null result.
                    ModelFile(id,displayName ?: "",data, File(data).lastModified(),(getFileType(displayName ?: "")),File(data).length())

                } else {
                    null
                }
            }
        }catch (securityException: SecurityException) {
        securityException.printStackTrace()

        null
    } catch (illegalArgumentException: IllegalArgumentException) {
        Log.e("MediaStoreHelper", "Column not available for the media item.")
        illegalArgumentException.printStackTrace()
        null

    } catch (illegalStateException: IllegalStateException){
            illegalStateException.printStackTrace()
        null
        }
        catch (exception: Exception){
            exception.printStackTrace()
            null
        }
    }
}
