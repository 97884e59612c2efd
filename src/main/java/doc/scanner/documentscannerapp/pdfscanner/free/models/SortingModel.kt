package doc.scanner.documentscannerapp.pdfscanner.free.models

/**
 * The file list's sort order as PrefUtils stores it: direction and one of the SORT_BY_* keys.
 */
data class SortingModel(val isAscending: Boolean, val sortType: String)
