/*
 * Stateless helpers for document files: sharing them through FileProvider content URIs, copying
 * them, checking PDFs for text or encryption with iText, printing after a Pdfium open check,
 * pinning launcher shortcuts, and resolving paths, display names and dates. Several methods repeat
 * the same provider authority string, and FileProvider only accepts an authority that it has
 * registered. Files reach PdfViewerActivity as a Serializable ModelFile under the extra key
 * "FILE_MODEL". openFileWithPath also publishes that model to ModelFileObject first. Most failures
 * end in a toast or a stack trace, but shareMultiFile, getFileNameFromUri and createShortCut let
 * exceptions escape to the caller.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.print.PrintManager
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.print.PrintHelper

import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.shockwave.pdfium.PdfPasswordException
import com.shockwave.pdfium.PdfiumCore

import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PdfViewerActivity
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.PrintDocumentAdapter
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile
import doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModel

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object FileUtilsManager {
    private val CODE_RESULT_BOOKMARK: Int = 2
    val SELECT_PICTURE = 150

    fun shareFile(context: Context?, path: String) {
        try {
            val file = File(path)
            // FileProvider throws when the path lies outside its configured roots, or when context
            // is null through the `!!`. Either case falls back to a plain file URI.
            val uri = try {
                FileProvider.getUriForFile(
                    context!!,
                    "doc.scanner.documentscannerapp.pdfscanner.free.provider",
                    file
                )
            } catch (e: Exception) {
                Uri.fromFile(file)
            }

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "file/*"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            // With a null context the URI falls back to a file URI and no chooser is shown;
            // nothing is reported.
            context?.startActivity(Intent.createChooser(shareIntent, "Share Document!"))
        } catch (e: Exception) {
            Log.e("FSSFDSFSFSFSFSFS", "===${e.message}")
            e.printStackTrace()
        }
    }


    /**
     * Unlike shareFile, nothing here is caught, so a path outside the provider roots throws to the
     * caller.
     */
    fun shareMultiFile(context: Context?, arrFile: java.util.ArrayList<ModelFile>) {
        val uriArrayList = java.util.ArrayList<Uri>()
        for (item in arrFile) {
            val uri = FileProvider.getUriForFile(
                context!!,
                "doc.scanner.documentscannerapp.pdfscanner.free.provider",
                File(item.path.toString())
            )
            uriArrayList.add(uri)
        }
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "file/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList)
            // Lets the receiving app read the content URIs without holding storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context?.startActivity(Intent.createChooser(shareIntent, "Share files"))
    }


    fun setFileImage(imageView: ImageView, fileName: String) {
        if (fileName.endsWith(".pdf"))
            imageView.setImageResource(R.drawable.ic_pdf_icon)
        else
            imageView.setImageResource(R.drawable.ic_pdf_icon)

    }

    fun getDate(timestamp: Long): String {
        val cal = Calendar.getInstance(Locale.ENGLISH)
        // The timestamp is taken as seconds, so 1700 becomes 1700000 ms before formatting in the
        // default time zone.
        cal.timeInMillis = timestamp * 1000
        val date: String = DateFormat.format("dd-MM-yyyy", cal).toString()
        return date
    }

    fun openFile(
        activity: Activity,
        file: ModelFile,
        pageNumber: Int,
        viewModel: FileViewModel
    ) {
        val intent = Intent(activity, PdfViewerActivity::class.java).apply {
            putExtra("FILE_MODEL", file as Serializable)

        }
        activity.startActivity(intent)
    }

    /**
     * Returns true only when page 1 yields text that is not all whitespace. Any failure to open or
     * parse, such as a missing file, gives false.
     */
    fun isTextAvailable(filePath: String): Boolean {
        var text = ""
        var reader: PdfReader? = null
        try {
            reader = PdfReader(filePath)
            reader.numberOfPages
            for (pageNum in 1..1) {
                val parse = PdfTextExtractor.getTextFromPage(reader, pageNum)
                // Each page's text is trimmed of characters up to and including space, so a page
                // holding only spaces or newlines leaves text empty.
                text = """
                $text${parse.trim { it <= ' ' }}""".trimIndent()
            }
            return text.length > 0
        } catch (e: java.lang.Exception) {
            println(e)
        } finally {
            // Runs even after the early return, so the reader is closed on every path.
            reader?.close()
        }
        return false
    }

    // copy file from one folder to another
    fun fileCopy(context: Context, currentPath: String, destinationPath: String) {
        val oldFile = File(currentPath)
        val newFile = File(destinationPath)
        // An existing destination file is overwritten. The `use` blocks close both streams even
        // when a read or write throws.
        try {
            val input: InputStream = FileInputStream(oldFile)
            input.use {
                val output: OutputStream = FileOutputStream(newFile)
                output.use {
                    val buf = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream, which ends the loop; every chunk of up to
                    // 1024 bytes is written with its real length.
                    while (input.read(buf).also { len = it } > 0) {
                        output.write(buf, 0, len)
                    }
                }
            }
            Toast.makeText(context, "File copied", Toast.LENGTH_SHORT).show()
        } catch (exp: IOException) {
            exp.printStackTrace()
            Toast.makeText(context, exp.message, Toast.LENGTH_SHORT).show()
        }
    }

    // check PDF is protected
    fun isPDFEncrypted(path: String): Boolean {
        var reader: PdfReader? = null
        try {
            // An empty path, a missing file or an IOException all fall through to false.
            if (path.isNotEmpty()) {
                val file = File(path)
                if (file.exists()) {
                    reader = PdfReader(path)
                    val encriptionStatus = reader.isEncrypted
                    reader!!.close()
                    return encriptionStatus
                }
            }
        } catch (e: BadPasswordException) {
            e.printStackTrace()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Takes milliseconds directly, unlike getDate, and formats in the device locale, for example
     * "Jan 05, 2024".
     */
    fun formatDateToHumanReadable(dateInMillis: Long): String {
        return SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(
            Date(
                dateInMillis
            )
        )
    }

    fun createShortCut(mContext: Context, modelFile: ModelFile) {
        // The result of this check is not used; the shortcut is requested for any file type
        getMimeType(modelFile.path) == "pdf"
        val mShortcutManager =
            mContext.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager

        // Throws if the package has no launcher activity.
        val pdfImage = mContext.packageManager
            .getLaunchIntentForPackage(mContext.packageName)!!
        pdfImage.action = Intent.ACTION_CREATE_SHORTCUT
        // The raw file path is parsed as a URI, with no scheme added.
        pdfImage.data = Uri.parse(modelFile.path)

        // When the launcher cannot pin shortcuts, the method does nothing and reports nothing.
        if (mShortcutManager.isRequestPinShortcutSupported) {
            val file = File(modelFile.path.toString())
            // The shortcut id is the model's name, so two files with the same name share one id.
            val shortcutInfo = ShortcutInfo.Builder(mContext, modelFile.name)
                .setShortLabel(file.name)
                .setLongLabel(file.path)
                .setIcon(
                    Icon.createWithResource(
                        mContext,
                        R.drawable.ic_pdf_icon
                    )
                )
                .setIntent(pdfImage)
                .build()

            // Android 12 and later require every PendingIntent to declare its mutability, hence
            // FLAG_IMMUTABLE there.
            val successCallback = PendingIntent.getBroadcast(
                mContext, 1000, Intent("sc"),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            mShortcutManager.requestPinShortcut(
                shortcutInfo,
                successCallback.intentSender
            )
        }

    }

    fun getMimeType(uri: String?): String {
        val fileUri = Uri.fromFile(File(uri))
        return MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
    }

    // Change language of app
    fun setLanguage(context: Activity, selectedLanguage: String) {
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        val locale = Locale(selectedLanguage)
        // Sets the JVM default locale as well as the activity's resources, so date formatting that
        // uses the default locale follows the change.
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun printPdfFile(context: Context, filePath: String) {
        try {
            // Building the content URI first means a path outside the provider roots lands in the
            // generic error toast.
            val fileUri = getFileUriFromPath(context, filePath)

            // Opening the document fails early for protected or malformed PDFs
            val pdfiumCore = PdfiumCore(context)
            context.contentResolver.openFileDescriptor(fileUri, "r").use { fd ->
                pdfiumCore.closeDocument(pdfiumCore.newDocument(fd))
            }

            if (PrintHelper.systemSupportsPrint()) {
                // The safe cast gives null when the service is missing, and then print is skipped
                // without a message.
                val printManager: PrintManager? = context.getSystemService(Context.PRINT_SERVICE) as? PrintManager
                val jobName: String = context.getString(R.string.app_name) + " Document"
                printManager?.print(
                    jobName,
                    PrintDocumentAdapter(context, fileUri),
                    null
                )
            } else {
                Toast.makeText(
                    context,
                    R.string.toast_device_does_not_support_printing,
                    Toast.LENGTH_LONG
                ).show()
            }

        } catch (e: PdfPasswordException) {
            Toast.makeText(
                context,
                R.string.toast_cant_print_password_protected_pdf,
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()

        } catch (e: IOException) {
            Toast.makeText(
                context,
                R.string.toast_cannot_print_malformed_pdf,
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()

        } catch (e: Exception) {
            Toast.makeText(
                context,
                R.string.toast_cannot_print_unknown_error,
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        }


    }

    fun getFileUriFromPath(context: Context, filePath: String): Uri {
        // Throws IllegalArgumentException when the file is not under a root configured for this
        // authority.
        return FileProvider.getUriForFile(context, "doc.scanner.documentscannerapp.pdfscanner.free.provider", File(filePath))
    }

    fun getFilePathFromUri(context: Context?, uri: Uri?): String? {
        var filePath: String? = null
        try {
            // Every call writes to the same cache file, so it overwrites the previous copy and
            // earlier returned paths then point to new content.
            val tempFile = File(context?.cacheDir, "temp_file")
            val inputStream: InputStream? = context?.contentResolver?.openInputStream(uri!!)
            inputStream.use {
                val outputStream = FileOutputStream(tempFile)
                outputStream.use {
                    val buffer = ByteArray(1024)
                    var bytesRead: Int?
                    while ((inputStream?.read(buffer).also { bytesRead = it!! })!! != -1) {
                        outputStream.write(buffer, 0, bytesRead!!)
                    }
                }
            }
            // Reached only after a full copy. An IOException leaves filePath null.
            filePath = tempFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return filePath
    }

    fun getFileNameFromUri(contentUri: Uri?, contentResolver: ContentResolver): String {
        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
        // Throws when the uri is null or the provider returns no cursor.
        val cursor = contentResolver.query(contentUri!!, projection, null, null, null)!!
        // On an empty cursor this returns false and the following getString throws.
        cursor.moveToFirst()
        val fileName: String = cursor.getString(cursor.getColumnIndex(projection[0]))
        cursor.close()
        return fileName
    }


    fun getFilePathFromFilename(context: Context, filename: String): String? {
        // Returns null when app-specific external storage is not available.
        val externalDir = context.getExternalFilesDir(null)
        if (externalDir == null) {
            return null
        }
        return searchForFile(externalDir, filename)
    }

    /**
     * Searches depth first and returns the first exact, case-sensitive name match in listFiles
     * order, so a match inside an earlier subdirectory wins over a later sibling file. An
     * unreadable directory counts as no match.
     */
    private fun searchForFile(directory: File, filename: String): String? {
        val files = directory.listFiles() ?: return null
        for (file in files) {
            if (file.isDirectory) {
                val foundPath = searchForFile(file, filename)
                if (foundPath != null) {
                    return foundPath
                }
            } else if (file.name == filename) {
                return file.absolutePath
            }
        }
        return null
    }

    fun openFileWithPath(activity: Context, filePath: String, pageNumber: Int) {
        val file = File(filePath)
        // Builds a model from disk with id 0 and type "PDF_FILE". length() is 0 for a missing
        // file.
        val item =
            ModelFile(
                0,
                file.name,
                file.path,
                file.lastModified(),
                "PDF_FILE",
                File(file.path).length(),
                0,
            )

        // setValue must run on the main thread. The value is published even when the extension
        // check below fails.
        ModelFileObject.mutModelFile.value = item

        // Only ".pdf" and ".PDF" open the viewer; a mixed-case extension such as ".Pdf" does
        // nothing.
        if (filePath.endsWith(".pdf") || filePath.endsWith(".PDF")) {
            val intent = Intent(activity, PdfViewerActivity::class.java).apply {
                putExtra("FILE_MODEL", item as Serializable)

            }
            activity.startActivity(intent)
        }
    }

}
