/*
 * Room row for file_databases, also Serializable; isFavorite and recent are Int flags that the DAO
 * queries test against 1, and an id of 0 lets Room assign the key.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "file_databases")
data class ModelFile(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,
        val name: String?,
        val path: String?,
        val time: Long,
        val fileType: String?,
        val size: Long,
        var isFavorite: Int = 0,
        var filePathName: String? = "",
        var recent: Int = 0,

        var isCheckBoxChecked : Boolean?= false,
) : Serializable
