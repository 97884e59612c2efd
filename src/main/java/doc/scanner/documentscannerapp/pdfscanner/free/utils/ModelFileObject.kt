/*
 * App-wide LiveData holder through which code shares the current ModelFile with observers.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils

import androidx.lifecycle.MutableLiveData

import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile

object ModelFileObject {
    val mutModelFile = MutableLiveData<ModelFile>()
}
