package doc.scanner.documentscannerapp.pdfscanner.free.mediator

import androidx.lifecycle.LiveData
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile

/**
 * The repository's way to the device's documents in MediaStore, through the mediator that also
 * keeps Room's table in step with them.
 */
class MediaStoreRepo(private val mediator: MediaStoreRoomMediator) {

    /**
     * Call on the main thread; see MediaStoreRoomMediator.queryMediaStore.
     */
    fun queryMediaStore(): LiveData<List<ModelFile>> = mediator.queryMediaStore()
}
