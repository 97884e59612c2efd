/*
 * Holds one process-wide LiveData list of ModelFile entries that any screen can post to or
 * observe.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils

import androidx.lifecycle.MutableLiveData

import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile

object SelectedFileCount {

    val fileCount = MutableLiveData<ArrayList<ModelFile>>()
}
