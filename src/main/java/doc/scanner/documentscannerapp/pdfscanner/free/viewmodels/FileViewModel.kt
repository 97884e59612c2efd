/*
 * Backs the file-list and document-viewer screens. Viewer options live in ObservableBoolean flags,
 * and file lists are published through LiveData. The suspend methods pass straight through to
 * FileRepository. The loader methods launch in viewModelScope, collect a repository flow and
 * publish each emission. getAllFiles and getAllDocuments keep their Job, so a new call stops the
 * previous collector. getFavoriteFiles and getRecentFiles start a fresh collector on every call.
 * getAllDirectories runs synchronously on the caller's thread and appends to mutArrFolderList.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.viewmodels

import android.content.pm.ActivityInfo
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import doc.scanner.documentscannerapp.pdfscanner.free.db.FileRepository
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FileViewModel(
    private val repository: FileRepository
) : ViewModel() {

    var pdfPassword: String? = null
    /**
     * Must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var file: ModelFile
    var defaultPage: Int = 0
    var currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    var isDarkTheme = ObservableBoolean(false)
    var isOrientation = ObservableBoolean(false)
    var isCopy = ObservableBoolean(false)
    var isUnderLine = ObservableBoolean(false)
    var isCenterLine = ObservableBoolean(false)
    var isHighlight = ObservableBoolean(false)
    var isDraw = ObservableBoolean(false)
    var isSignature = ObservableBoolean(false)
    var isWatermark = ObservableBoolean(false)
    var isPdfAnnotate = ObservableBoolean(false)

    var isSearchView = ObservableBoolean(false)
    var isTitleView = ObservableBoolean(true)
    var isChangesView = ObservableBoolean(false)
    var isPageByPage = ObservableBoolean(false)

    /**
     * Only this class writes the backing MutableLiveData; observers see the read-only
     * mutArrAllFiles.
     */
    private val arrAllFile = MutableLiveData<ArrayList<ModelFile>>()
    val mutArrAllFiles: LiveData<ArrayList<ModelFile>> = arrAllFile

    private val arrFavoriteFile = MutableLiveData<List<ModelFile>>()
    val mutArrFavoriteFiles: LiveData<List<ModelFile>> = arrFavoriteFile

    private val arrRecentFile = MutableLiveData<List<ModelFile>>()
    val mutArrRecentFiles: LiveData<List<ModelFile>> = arrRecentFile

    /**
     * This list is not observable, so observers are not notified when it changes. Only
     * getAllDirectories fills it, and it adds entries without clearing what is already there.
     */
    var mutArrFolderList = ArrayList<ModelFile>()

    /**
     * Unlike the other lists, this one is exposed as MutableLiveData, so any holder of the
     * ViewModel can set it.
     */
    val mutArrDocuments = MutableLiveData<ArrayList<ModelFile>>()

    /**
     * These hold the collectors started by getAllFiles and getAllDocuments, so the next call to
     * the same method can cancel its predecessor.
     */
    private var allFilesJob: Job? = null
    private var documentsJob: Job? = null


    suspend fun insertFile(file: ModelFile) {
        repository.insertFile(file)
    }

    suspend fun insertMediaFile(file: ModelFile) {
        repository.insertMediaItem(file)
    }

    suspend fun updateFile(file: ModelFile) {
        repository.updateFile(file)
    }

    suspend fun deleteFile(file: ModelFile) {
        repository.deleteFile(file)
    }

    suspend fun deleteFileById(id: Int) {
        repository.deleteFileById(id)
    }

    suspend fun updateAsFavorite(
        favorite: Int,
        filePath: String,
        fileName: String
    ): Int? {
        // Returns the repository's result unchanged.
        return repository.updateAsFavorite(favorite, filePath, fileName)
    }

    /**
     * The update runs in a new coroutine, and the method returns its Job without waiting for the
     * update to finish.
     */
    suspend fun updateAsRecent(recent: Int, filePath: String, fileName: String) = viewModelScope.launch {
        repository.updateAsRecent(recent, filePath, fileName)
    }


    suspend fun clearFile() {
        repository.clearFile()
    }

    /**
     * Marks the file at path as a favourite, or clears the mark when it has one. Rows are matched
     * by file name, as updateAsFavorite does.
     */
    suspend fun favoriteToggle(path: String) {
        // Only the first emission of the favourite flow is read. A null list, or no entry whose
        // path equals path, counts as not favourite, so 1 is written; otherwise 0 is written.
        val isFavorite = repository.getFavoriteList().first()?.any { it?.path == path } == true
        repository.updateAsFavorite(if (isFavorite) 0 else 1, path, File(path).name)
    }

    /**
     * Removes the rows of the file at path.
     */
    suspend fun deleteFileFromTables(path: String) {
        repository.deleteFile(ModelFile(name = File(path).name, path = path, time = 0, fileType = null, size = 0))
    }

    /**
     * Stores name, and the path the file has under it in the same folder, in row id when that row
     * still holds path.
     */
    suspend fun renameRecentFile(path: String, name: String?, id: Long) {
        // If no row has this id, the method returns without changing anything.
        val file = repository.getMediaItemById(id) ?: return
        if (file.path == path) {
            // The new path keeps the parent folder of the old one. For example, "/a/b/old.pdf"
            // with name "new.pdf" becomes "/a/b/new.pdf". A null name becomes the text "null"
            // through toString.
            repository.updateFile(file.copy(name = name, path = File(File(path).parent, name.toString()).path))
        }
    }

    fun getAllFiles(isAscending: Boolean, sortedType: String) = viewModelScope.launch {
        // collectLatest cancels the block for an older list when a newer one arrives, so only the
        // latest list is published. Each call cancels the collector started by the previous
        // call.
        repository.getAllFiles(isAscending, sortedType).collectLatest { list ->
            val newArr = ArrayList<ModelFile>()
            newArr.clear()
            list?.filterNotNull()?.forEach {
                // Each emitted row is copied field by field, so the published list holds new
                // objects.
                val fileModel = ModelFile(
                    it.id,
                    it.name,
                    it.path,
                    it.time,
                    it.fileType,
                    it.size,
                    it.isFavorite,
                    it.filePathName,
                    it.recent,
                    it.isCheckBoxChecked
                )
                newArr.add(fileModel)
            }
            // viewModelScope runs on the main dispatcher, so setting value here on the collecting
            // coroutine is allowed.
            arrAllFile.value = newArr
        }
    }.also { allFilesJob?.cancel(); allFilesJob = it }

    /**
     * Same flow as getAllFiles, but rows are filtered by type in the repository, and results go to
     * mutArrDocuments. It keeps its own Job, separate from allFilesJob.
     */
    fun getAllDocuments(isAscending: Boolean, sortedType: String, type: String) =
        viewModelScope.launch {
            repository.filterDocumentsFromDb(isAscending, sortedType, type).collectLatest { list ->
                val newArr = ArrayList<ModelFile>()
                newArr.clear()
                list?.filterNotNull()?.forEach {
                    val fileModel = ModelFile(
                        it.id,
                        it.name,
                        it.path,
                        it.time,
                        it.fileType,
                        it.size,
                        it.isFavorite,
                        it.filePathName,
                        it.recent,
                        it.isCheckBoxChecked
                    )
                    newArr.add(fileModel)
                }
                mutArrDocuments.value = newArr
            }
        }.also { documentsJob?.cancel(); documentsJob = it }

    /**
     * No Job is stored here, so each call adds another collector that lives until the ViewModel is
     * cleared.
     */
    fun getFavoriteFiles() = viewModelScope.launch {
        repository.getFavoriteList().collectLatest { list ->
            arrFavoriteFile.value = list?.filterNotNull()
        }
    }

    /**
     * Same pattern as getFavoriteFiles, fed by the recent list.
     */
    fun getRecentFiles() = viewModelScope.launch {
        repository.getRecentList().collectLatest { list ->
            arrRecentFile.value = list?.filterNotNull()
        }
    }

    fun queryMediaStoreData() = viewModelScope.launch {
        val mediaStoreData = repository.getMediaStoreRepo().queryMediaStore()

        mediaStoreData.observeForever {

        }
    }

    fun getAllDirectories(dir: File) {
        // listFiles returns null when dir is not a directory or cannot be read; in that case
        // nothing is added.
        val fileArray = dir.listFiles()

        if (fileArray != null) {
            val londArr = java.util.ArrayList<ModelFile>()
            val dArr = java.util.ArrayList<ModelFile>()
            val fArr = java.util.ArrayList<ModelFile>()

            for (i in fileArray.indices) {
                val f = File(fileArray[i].path.toString())
                val newfb: ModelFile
                // Hidden entries are skipped, and so are entries that are neither a directory nor
                // a regular file.
                if (fileArray[i].isDirectory && !fileArray[i].isHidden) {

                    // Directory entries use lastModified for time and the type
                    // "FILE_TYPE_DIRECTORIES".
                    newfb = ModelFile(
                        0,
                        fileArray[i].name,
                        fileArray[i].path,
                        fileArray[i].lastModified(),
                        "FILE_TYPE_DIRECTORIES",
                        f.length(),
                        0,
                        "",
                        0,
                        false
                    )

                    dArr.add(newfb)

                } else if (fileArray[i].isFile && !fileArray[i].isHidden) {
                    // File entries get time 0 and a type taken from their extension by isSelected.
                    newfb = ModelFile(
                        0,
                        fileArray[i].name,
                        fileArray[i].path,
                        0,
                        isSelected(fileArray[i]),
                        fileArray[i].length(),
                        0,
                        "",
                        0,
                        false
                    )
                    fArr.add(newfb)
                }
            }

            // All directories come before all files. Within each group, the order is whatever
            // listFiles returned, which is not sorted here.
            londArr.addAll(dArr)
            londArr.addAll(fArr)
            mutArrFolderList.addAll(londArr)
        }
    }

    /**
     * Matches on the lower-cased name, so "Scan.PDF" gives "PDF_FILE". Both old and new Office
     * extensions map to one type each. Any unlisted extension, such as "photo.gif", gives an empty
     * string.
     */
    fun isSelected(file: File): String {
        val selected = file.name.lowercase()

        return if (selected.endsWith(".pdf"))
            "PDF_FILE"
        else if (selected.endsWith(".txt"))
            "TXT_FILE"
        else if (selected.endsWith(".xls") || selected.endsWith(".xlsx"))
            "EXCEL_FILE"
        else if (selected.endsWith(".doc") || selected.endsWith(".docx"))
            "WORD_FILE"
        else if (selected.endsWith(".ppt") || selected.endsWith(".pptx"))
            "PPT_FILE"
        else if (selected.endsWith(".jpeg") || selected.endsWith(".jpg")
            || selected.endsWith(".png")
        )
            "IMAGE_FILE"
        else ""

    }


}
