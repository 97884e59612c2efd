/*
 * Shows a bottom sheet of actions for one stored document: share, copy or go to page, details,
 * delete, rename, save as PDF, favorite, print and home-screen shortcut. onCreateView binds the
 * layout, fills the header from the ModelFile and wires the click handlers. Every handler except
 * the shortcut one dismisses the sheet before acting. Files on disk are changed here through File,
 * while table updates go through the FileViewModel in coroutines on the main dispatcher. Delete,
 * rename, save and go-to-page are reported to the host through onPdfOptionInterface, and when that
 * listener is null they are not reported.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obsez.android.lib.filechooser.ChooserDialog

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnColorSelected
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPdfOptionInterface
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.OptionBottomSheetLayoutBinding
import doc.scanner.documentscannerapp.pdfscanner.free.db.AppDatabase
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtilsManager
import doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModel

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * tag chooses which variant of the menu setData builds. It is compared against three fixed
 * strings, and null or the default empty string falls to the else branch, which clears
 * isPdfViewOpen.
 */
class OptionBottomSheetDialog(val file: ModelFile,
                              val viewModel: FileViewModel,
                              private val tag: String? = ""
) : BottomSheetDialogFragment() {
    /**
     * Receives the page index picked in showGoToPageDialog; when it is null the choice is dropped.
     */
    var onSelectedPage :OnColorSelected? = null
    /**
     * Assigned in initView during onCreateView; reading it before then throws because it is
     * lateinit.
     */
    private lateinit var appDataBase: AppDatabase
    /**
     * Host callback for go-to-page, save PDF, delete and rename. Each call uses ?., so with no
     * listener set these actions do only their local work.
     */
    var onPdfOptionInterface: OnPdfOptionInterface? = null
    private lateinit var binding: OptionBottomSheetLayoutBinding

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding must be assigned first because setData and initListener write to it. The view is
        // inflated without attaching it to container, because the fragment attaches the returned
        // root itself.
        binding = OptionBottomSheetLayoutBinding.bind(inflater.inflate(R.layout.option_bottom_sheet_layout, container, false))

        initView()
        setData()
        initObserver()
        initListener()
        // Pushes the binding variables and click handlers set above into the views now, so the
        // sheet is correct on its first frame.
        binding.executePendingBindings()
        return binding.root
    }

    private fun initView() {
        // The !! throws if getInstance returns null, which fails onCreateView.
        appDataBase = AppDatabase.getInstance(requireContext())!!
    }

    private fun setData() {
        binding.tvName.text = file.name
        // Only the three known tags set isFavorite. PDF_VIEW_ACTIVITY keeps the layout's
        // visibility for llCopy and llSavePdf and only relabels the copy row.
        when (tag) {
            "TEXT_VIEW_ACTIVITY" -> {
                binding.isPdfViewOpen = true
                binding.llCopy.visibility = View.GONE
                binding.isFavorite = file.isFavorite == 1
                binding.llSavePdf.visibility = View.GONE

            }
            "OTHER_VIEW_ACTIVITY" -> {
                binding.isPdfViewOpen = true
                binding.llCopy.visibility = View.GONE
                binding.isFavorite = file.isFavorite == 1
                binding.llSavePdf.visibility = View.VISIBLE
            }
            "PDF_VIEW_ACTIVITY" -> {
                binding.isPdfViewOpen = true
                // The copy row becomes go-to-page here, and the copy click handler checks the same
                // tag, so it calls onGotoPageClick instead of opening the folder chooser.
                binding.llCopy.text = getString(R.string.go_to_page)
                binding.isFavorite = file.isFavorite == 1
            }
            else -> {
                binding.isPdfViewOpen = false
            }
        }
        // Other file types keep the icon set in the layout.
        if (file.fileType == "PDF_FILE"){
            binding.ivFileIcon.setImageResource(R.drawable.ic_pdf_icon)
        }
        // The header reads like "<date> | 1.2 MB". This formatted value is used only in the else
        // branch below.
        val size = Formatter.formatShortFileSize(context, file.size)

        // A stored size of zero falls back to the size on disk
        if (file.size == 0L) {
            val size2 = Formatter.formatShortFileSize(context, File(file.path.toString()).length()).toString()
            binding.tvDateTime.text = FileUtilsManager.formatDateToHumanReadable(file.time).toString() + " | " + size2
        } else {
            binding.tvDateTime.text = FileUtilsManager.formatDateToHumanReadable(file.time).toString() + " | " + size
        }
    }

    private fun initListener() {
        binding.setOnShareClick {
            dismiss()
            FileUtilsManager.shareFile(
                context,
                file.path.toString()
            )
        }
        binding.setOnCopyClick {
            if (tag == "PDF_VIEW_ACTIVITY") {
                dismiss()
                onPdfOptionInterface?.onGotoPageClick()
            } else {
                dismiss()
                openCopyDialog()
            }
        }
        binding.setOnDetailsClick {
            dismiss()
            openDetailsDialog()
        }
        binding.setOnDeleteClick {
            dismiss()
            openDeleteDialog()
        }
        binding.setOnRenameClick {
            dismiss()
            openRenameDialog()
        }
        binding.setOnSavePdfClick {
            dismiss()
            onPdfOptionInterface?.onSavePdfClick()
        }
        binding.setOnFavoriteClick {
            dismiss()
            // This scope is new and nothing cancels it, so the toggle still runs after the sheet
            // is dismissed.
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.favoriteToggle(file.path.toString())
            }
        }
        binding.setOnPrintClick {
            dismiss()
            FileUtilsManager.printPdfFile(
                requireActivity(),
                file.path.toString()
            )
        }
        // Unlike the other rows, this handler is set on the view directly rather than through a
        // binding variable, and it dismisses only after the shortcut is created.
        binding.llCreateShortcut.setOnClickListener {
            FileUtilsManager.createShortCut(requireContext(), file)
            dismiss()
        }

    }

    /**
     * Asks the media scanner to index one path with no MIME type hint; the completion callback
     * ignores its arguments.
     */
    fun scanFile(context: Context?, filePath: String) {
        MediaScannerConnection.scanFile(context, arrayOf(filePath), null) { _, _ -> }
    }


    //DETAILS DIALOG
    private fun openDetailsDialog() {
        // The dialog is built on the activity rather than on this sheet, which was dismissed just
        // before this call.
        val dialog = Dialog(requireActivity(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(R.layout.details_dialog_layout)
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Back or an outside tap cannot close it; only btnOk can.
        dialog.setCancelable(false)
        val btnOk = dialog.findViewById<TextView>(R.id.btn_ok)
        val tvName = dialog.findViewById<TextView>(R.id.tv_name)
        val tvSize = dialog.findViewById<TextView>(R.id.tv_size)
        val tvPath = dialog.findViewById<TextView>(R.id.tv_path)
        val tvModified = dialog.findViewById<TextView>(R.id.tv_modified)

        tvName.text = file.name
        tvPath.text = file.path
        // Triggers a media scan each time the details are shown; a null path skips the scan.
        file.path?.let { scanFile(activity, it) }
        val date = FileUtilsManager.formatDateToHumanReadable(file.time)
        tvModified.text = date
        // Uses the stored size as it is, without the on-disk fallback that setData applies, so a
        // stored 0 is shown as a zero size.
        val formatShortFileSize = Formatter.formatShortFileSize(activity, file.size)
        val size =formatShortFileSize
        tvSize.text = size
        btnOk.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.show()
    }


    //COPY DIALOG
    private fun openCopyDialog() {
        // Opens a folder-only chooser at the root of external storage, with hidden entries left
        // out. The target is the chosen folder plus "/" plus the file name, so the folder
        // "/storage/emulated/0/Docs" and the name "a.pdf" give "/storage/emulated/0/Docs/a.pdf".
        // The copy uses the application context.
        ChooserDialog(activity).withFilter(true, false)
            .withStartFile(Environment.getExternalStorageDirectory().absolutePath)
            .withDateFormat("dd-MM-yyyy")
            .withResources(R.string.choose_a_file, R.string.copy, com.artifex.mupdf.R.string.cancel)
            .withChosenListener { dir, _ ->
                FileUtilsManager.fileCopy(
                    MyApplication.instance,
                    file.path.toString(),
                    dir + "/" + file.name
                )
            }
            .build()
            .show()
    }


    //DELETE DIALOG
    private fun openDeleteDialog() {
        val dialog =
            Dialog(requireActivity(), com.artifex.mupdf.R.style.BottomSheetDialogTheme)
        dialog.setContentView(R.layout.delete_dialog_layout)
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only the two buttons close this dialog.
        dialog.setCancelable(false)
        val btnCancel = dialog.findViewById<TextView>(R.id.btn_cancel)
        val btnDelete = dialog.findViewById<TextView>(R.id.btn_delete)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnDelete.setOnClickListener {
            dialog.dismiss()
            // The file is removed from disk first, then from the tables, then the host is told.
            // The later steps run whatever delete returns.
            val file1 = File(file.path.toString())
            file1.delete()
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.deleteFileFromTables(file.path.toString())
            }
            // Dispatchers.Main queues the launch above, so onDeleteClick runs before
            // deleteFileFromTables starts.
            onPdfOptionInterface?.onDeleteClick()
        }
        dialog.show()
    }




    //RENAME DIALOG
    private fun openRenameDialog() {
        val dialog = Dialog(requireActivity(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(R.layout.rename_dialog_layout)
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.setCancelable(false)
        val btnCancel = dialog.findViewById<TextView>(R.id.btn_cancel)
        val btnOk = dialog.findViewById<TextView>(R.id.btn_ok)
        val etRename = dialog.findViewById<EditText>(R.id.et_rename)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
        val llNoValue = dialog.findViewById<LinearLayout>(R.id.ll_no_value)
        // For "my.scan.pdf" this gives baseName = "my.scan" and ext = ".pdf". The editor shows
        // the text before the last dot, and the new name re-appends ext as the extension.
        val baseName = file.name.toString().substringBeforeLast(".")
        // A name with no dot, such as "scan", gives baseName "scan" and ext "", so the new name
        // gets no extension.
        val ext = if (file.name.toString().contains(".")) "." + file.name.toString().substringAfterLast(".") else ""
        etRename.setText(baseName)
        etRename.requestFocus()
        // Clearing the text also fires onTextChanged, which hides llNoValue.
        ivClose.setOnClickListener {
            etRename.setText("")
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Only onTextChanged does work here: it hides the empty-name warning as soon as the text
        // changes.
        etRename.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                llNoValue.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        btnOk.setOnClickListener {
            // An empty field shows llNoValue and keeps the dialog open; any non-empty text is
            // accepted.
            if (etRename.text.isEmpty()) {
                llNoValue.visibility = View.VISIBLE
            } else {
                // The host receives the new name before the disk rename is tried, so it is told
                // even when renameTo fails below.
                onPdfOptionInterface?.onRenameClick((etRename.text).toString() + ext)
                llNoValue.visibility = View.GONE
                dialog.dismiss()
                // Every field but the name is copied, so model.path is still the old path. The
                // database update below matches the old path and id and stores the new name and
                // path.
                val model = ModelFile(
                    file.id,
                    (etRename.text).toString() + ext,
                    file.path,
                    file.time,
                    file.fileType,
                    file.size,
                    file.isFavorite,
                    file.filePathName,
                    file.recent,
                    file.isCheckBoxChecked
                )
                // Removes "/name" from the path to get the folder, so "/a/b/my.scan.pdf" with the
                // name "my.scan.pdf" gives "/a/b".
                val parentPath = file.path.toString().replace("/" + file.name, "")
                val parent = File(parentPath)
                // The disk rename and the database update both run only if the parent folder
                // exists. The database update runs only when the disk rename succeeds.
                if (parent.exists()) {
                    // file1 rebuilds the old path from the parent. file2 is the same folder with
                    // the new name and ext, such as "/a/b/new.pdf".
                    val file1 = File(parent, file.name.toString())
                    val file2 = File(parent, (etRename.text).toString() + ext)
                    if (file1.exists() && file1.renameTo(file2)) {
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.renameRecentFile(model.path.toString(),model.name,model.id)
                        }
                    }
                }
            }
        }
        dialog.show()
        // The window background is made transparent after show; the !! throws if the dialog has no
        // window.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }



    /**
     * Reads a page number from et_rename and passes it on through onSelectedPage. Only the two
     * buttons close this dialog.
     */
    private fun showGoToPageDialog() {
        var dialog = Dialog(requireActivity(), com.artifex.mupdf.R.style.BottomSheetDialogTheme)
        dialog!!.setContentView(R.layout.dialog_go_to_page)
        val window = dialog.window
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.btn_cancel)
        val btnOk = dialog.findViewById<AppCompatButton>(R.id.btn_ok)
        val etRename = dialog.findViewById<EditText>(R.id.et_rename)

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnOk.setOnClickListener {
            // Entering 5, for example, passes index 4 to onColorClick.
            var page = (etRename.text).toString().toInt()
            dialog.dismiss()
            // Pages are entered 1-based and passed on 0-based
            onSelectedPage?.onColorClick(if (page == 0) -1 else page - 1)
        }
        dialog.show()
    }

    private fun initObserver() {}
}
