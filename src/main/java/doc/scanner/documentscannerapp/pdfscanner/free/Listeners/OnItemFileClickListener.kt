/*
 * Callbacks for a file list item: long press, favorite toggle, option menu and plain click. Each
 * receives the ModelFile; favorite and option also get the position, and click gets the tapped
 * View.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.Listeners

import android.view.View
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile

interface OnItemFileClickListener {

    fun onItemLongClick(file: ModelFile)
    fun onItemFavoriteClick(file: ModelFile, position: Int)
    fun onItemOptionClick(file: ModelFile, position: Int)
    fun onClick(file: ModelFile, view: View)

}
