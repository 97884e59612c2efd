/*
 * Hands ViewModelProvider a FileViewModel built on the one repository given, since that view model
 * takes a constructor argument; any class it cannot build is refused.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import doc.scanner.documentscannerapp.pdfscanner.free.db.FileRepository

/**
 * Builds the FileViewModel of a screen on the repository given.
 */
class FileViewModelFactory(private val repository: FileRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true for FileViewModel itself or for any supertype of it, but a subclass of
        // FileViewModel fails and falls through to the exception.
        if (modelClass.isAssignableFrom(FileViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FileViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
