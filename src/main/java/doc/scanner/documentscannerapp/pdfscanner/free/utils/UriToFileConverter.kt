package doc.scanner.documentscannerapp.pdfscanner.free.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object UriToFileConverter {

    /**
     * A file Uri gives its own file. Other content is copied into the cache folder under its
     * display name, and that copy is returned. Null when uri is null or the content can't be read.
     */
    fun convertUriToFile(context: Context, uri: Uri?): File? {
        if (uri == null) return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path?.let { File(it) }
        var name: String? = null
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) name = cursor.getString(0)
        }
        val file = File(context.cacheDir, File(name ?: (uri.lastPathSegment ?: "document") + ".pdf").name)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { FileOutputStream(file).use { output -> it.copyTo(output) } }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
