/*
 * Lists document files, PDFs by default, from a Room-backed repository fed by the MediaStore, with
 * search, sorting, multi-select sharing and deletion, all behind a storage-permission gate.
 * onCreateView inflates the binding and then calls initView, initObserver and initListener in that
 * order. initView builds the database, mediator, repository, factory and view model, so the
 * observers and listeners set up afterwards can use viewModel. When storage access is held, the
 * view model queries the MediaStore and the list is filled from mutArrDocuments; otherwise the
 * permission layout stays up until access is granted. arrDocumentsList keeps the full latest list
 * that search filters against, the adapter holds what is shown, and checkEmpty reconciles the
 * permission and empty-state layouts.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.customview.AdsHelper
import com.example.customview.AppOpenManager
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnItemFileClickListener
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnSortClick
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PdfViewerActivity
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.FileListAdapter
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.FragmentDocumetViewBinding
import doc.scanner.documentscannerapp.pdfscanner.free.db.AppDatabase
import doc.scanner.documentscannerapp.pdfscanner.free.db.FileRepository
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile
import doc.scanner.documentscannerapp.pdfscanner.free.mediator.MediaStoreRepo
import doc.scanner.documentscannerapp.pdfscanner.free.mediator.MediaStoreRoomMediator
import doc.scanner.documentscannerapp.pdfscanner.free.models.SortingModel
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtilsManager
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PDFUtils
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils
import doc.scanner.documentscannerapp.pdfscanner.free.utils.SelectedFileCount
import doc.scanner.documentscannerapp.pdfscanner.free.utils.SortBottomSheetDialog
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringFileUtils
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils
import doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModel
import doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModelFactory
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.OptionBottomSheetDialog

class FileListFragment : BaseFragment() {

    lateinit var binding: FragmentDocumetViewBinding
    /**
     * Full, unfiltered copy of the latest list emitted by the view model. Each emission clears it
     * and refills it, and filter searches this list rather than the adapter's current contents.
     */
    val arrDocumentsList = arrayListOf<ModelFile>()
    private val docList = arrayListOf<ModelFile>()
    /**
     * Selects the branch in getDocuments. Only "ALL_FILE" and "PDF_FILE" are handled; any other
     * value loads nothing and leaves the title blank.
     */
    private var documentsType: String = "PDF_FILE"
    private lateinit var fileDatabase: AppDatabase
    lateinit var viewModel: FileViewModel
    private lateinit var factory: FileViewModelFactory
    private lateinit var repository: FileRepository
    /**
     * Created with the fragment instance so that it already exists when initView attaches it to
     * the RecyclerView and initObserver sets its callbacks.
     */
    var fileListAdapter: FileListAdapter = FileListAdapter(arrDocumentsList)
    /**
     * Filled from PrefUtils in initView and read again after the sort sheet reports a choice;
     * getDocuments passes its direction and type to the view model.
     */
    lateinit var sortType: SortingModel
    private var executor: ExecutorService? = null
    private var handler: Handler? = null
    /**
     * Remembers the view lifecycle owner that the permission-result path has already attached a
     * mutArrDocuments observer to, so that a second grant on the same view does not register
     * another observer.
     */
    private var grantObserverOwner: LifecycleOwner? = null
    /**
     * Tracks the select-all toggle, which flips the icon and the adapter's bulk selection on each
     * tap.
     */
    var isMultiSelected = false

    private var mHomePath: String? = null
    private var mPageNumStyle: String? = null
    private var mPageColor = 0
    private var mSharedPreferences: SharedPreferences? = null
    private var mPDFUtils: PDFUtils? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_documet_view, container, false
        )

        // This order matters: initView creates viewModel and the adapter binding, and the
        // observers and listeners set up next dereference both.
        initView()
        initObserver()
        initListener()
        binding.executePendingBindings()

        Log.e("checkPermissions", " ! -   " + checkPermissions(requireActivity()))

        // Without storage access, the permission layout replaces the list until the user taps the
        // allow button.
        if (!checkPermissions(requireActivity())) {
            binding.permissionLayout.visibility = View.VISIBLE
            binding.rvFile.visibility = View.GONE
        } else {

            try {
                binding.permissionLayout.visibility = View.GONE
                binding.rvFile.visibility = View.VISIBLE
                binding.progress.visibility = View.VISIBLE
                binding.permissionLayout.visibility = View.GONE
                // Starts the MediaStore scan; its results reach this fragment later through the
                // view model's LiveData, not through a return value.
                viewModel.queryMediaStoreData()


                // The owner is captured now, and the delayed block returns early if that view was
                // destroyed during the 1000 ms wait, so nothing is observed on a dead view.
                val createdOwner = viewLifecycleOwner
                Handler(Looper.getMainLooper()).postDelayed({
                    if (createdOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@postDelayed
                    viewModel.mutArrDocuments.observe(createdOwner) { list ->
                        Log.e("mutArrAllFiles", "" + list.toString())
                        // Clearing and then adding keeps the backing list an exact mirror of the
                        // latest emission, which filter depends on.
                        if (arrDocumentsList.isNotEmpty()) {

                            arrDocumentsList.clear()
                        }
                        arrDocumentsList.addAll(list)

                        binding.rvFile.visibility = View.VISIBLE

                        // checkEmpty runs after setData inside the same coroutine, so the
                        // empty-state check sees the updated item count.
                        lifecycleScope.launch {
                            fileListAdapter.setData(list)
                            checkEmpty()
                        }
                    }
                    // Once the delay ends, the spinner and refresh indicator are cleared whether
                    // or not any data has arrived yet.
                    binding.refreshLayout.isRefreshing = false

                    binding.rvFile.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE

                }, 1000)


                // This runs immediately, before the delayed observer delivers data, so the no-data
                // layout can appear briefly while the adapter is still empty.
                checkEmpty()

            } catch (e: Exception) {
            }
        }



        // Sets the two ad-related flags before leaving the app for the permission screen, then
        // requests storage access.
        binding.allow.setOnClickListener {
            AdsHelper.palystore_return = true
            AppOpenManager.getInstance().disableAdResumeByClickAction()
            requestForStoragePermissions()
        }
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        mHomePath = StringFileUtils.getInstance().getDefaultStorageLocation()
        mPageNumStyle = "pg_num_style_x_of_n"
        // Stored page colour from the default preferences, falling back to white when the key is
        // missing.
        mPageColor = mSharedPreferences!!.getInt("DefaultPageColorITP", Color.WHITE)


        return binding.root
    }

    /**
     * Builds the data chain: AppDatabase singleton, then the MediaStore/Room mediator, the
     * repository, the factory and finally the view model.
     */
    private fun initView() {
        executor = Executors.newSingleThreadExecutor()
        val mainLooper = Looper.getMainLooper()
        handler = Handler(mainLooper)
        // The non-null assertion throws if getInstance returns null.
        fileDatabase = AppDatabase.getInstance(requireContext())!!
        // The content resolver comes from the host activity; the assertion holds here because
        // onCreateView runs while the fragment is attached.
        val mediatorSource = MediaStoreRoomMediator(
            fileDatabase.getFileDao(), activity?.contentResolver!!
        )
        repository = FileRepository(fileDatabase, MediaStoreRepo(mediatorSource))
        factory = FileViewModelFactory(repository)
        // The provider is scoped to this fragment, so the same view model instance survives view
        // recreation and configuration changes.
        viewModel = ViewModelProvider(this, factory)[FileViewModel::class.java]
        sortType = PrefUtils.getSortAppList(requireContext())
        mPDFUtils = PDFUtils(activity)
        binding.rvFile.adapter = fileListAdapter

        getDocuments()
        // Swipe-to-refresh is switched off, so the refresh listener below fires only if this flag
        // is enabled again elsewhere.
        binding.refreshLayout.isEnabled = false

        setFastScrollbar(binding.rvFile)

        checkEmpty()
    }

    private fun initObserver() {
        // Adapter callbacks are assigned before any data arrives, so every bound row already has
        // working handlers.
        fileListAdapter.onItemFileClickListener = object : OnItemFileClickListener {
            override fun onItemFavoriteClick(
                file: ModelFile, position: Int
            ) {
                // Toggles the flag: a value of 1 writes 0, and any other value writes 1. For
                // example, isFavorite 0 becomes 1.
                if (file.isFavorite == 1) {

                    // This scope is not tied to the fragment's lifecycle, so the update still
                    // completes if the view goes away.
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.updateAsFavorite(
                            0, file.path.toString(), file.name.toString()
                        )
                    }

                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.updateAsFavorite(
                            1, file.path.toString(), file.name.toString()
                        )

                    }
                }
            }

            // Opens the viewer with the whole ModelFile passed under "FILE_MODEL". Passing it
            // through putExtra requires ModelFile to be Parcelable or Serializable.
            override fun onClick(file: ModelFile, view: View) {
                Log.d("TAG", "onClick: $file")
                val intent = Intent(activity, PdfViewerActivity::class.java)

                intent.putExtra("FILE_MODEL", file)
                startActivity(intent)

            }

            // The option sheet receives the shared view model, so actions taken in it go through
            // the same repository and LiveData that this list observes.
            override fun onItemOptionClick(file: ModelFile, position: Int) {
                val bottomosheetdialog =
                    OptionBottomSheetDialog(file, viewModel)
                bottomosheetdialog.show(childFragmentManager, bottomosheetdialog.tag)
            }

            override fun onItemLongClick(file: ModelFile) {
            }

        }

        // Keeps the empty-state layout in sync with structural adapter changes.
        // notifyDataSetChanged reaches onChanged; range changes without insert or remove do not
        // call checkEmpty.
        fileListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                checkEmpty()
            }

            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeInserted(positionStart, itemCount)
                checkEmpty()
            }

            override fun onItemRangeRemoved(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeRemoved(positionStart, itemCount)
                checkEmpty()
            }
        })


        // The emitted value itself is ignored; the label always recounts from the adapter's
        // current selection.
        SelectedFileCount.fileCount.observe(viewLifecycleOwner) { list ->
            binding.tvCount.setText(fileListAdapter.getSelectedFiles().size.toString() + " Selected")
        }

        // Receives results of the "ALL_FILE" branch of getDocuments; null emissions are skipped by
        // the let.
        viewModel.mutArrAllFiles.observe(viewLifecycleOwner) { list ->
            Log.e("mutArrAllFiles", "" + list.toString())
            binding.refreshLayout.isRefreshing = false

            binding.rvFile.visibility = View.VISIBLE

            list?.let {
                if (arrDocumentsList.isNotEmpty()) {
                    arrDocumentsList.clear()
                }
                arrDocumentsList.addAll(list)
                fileListAdapter.setData(list)

            }
        }

        // Receives results of the "PDF_FILE" branch and of the MediaStore query. A null emission
        // stops the refresh indicator but leaves the list untouched.
        viewModel.mutArrDocuments.observe(viewLifecycleOwner) { list ->
            Log.e("mutArrDocuments", "" + list.toString())
            binding.refreshLayout.isRefreshing = false
            binding.rvFile.visibility = View.VISIBLE
            list?.let {
                if (arrDocumentsList.isNotEmpty()) {
                    arrDocumentsList.clear()
                }
                arrDocumentsList.addAll(list)
                binding.rvFile.visibility = View.VISIBLE
                lifecycleScope.launch {
                    fileListAdapter.setData(list)

                }
            }
        }


        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {

            }

            // An empty query matches every item, because contains("") is true, so clearing the
            // field restores the full list.
            override fun afterTextChanged(searchValue: Editable?) {
                binding.isSearchValue = searchValue.toString().isNotEmpty()

                filter(searchValue.toString())
            }
        })



        // Hides the list and reloads; the LiveData observers make the list visible again when the
        // data arrives.
        binding.refreshLayout.setOnRefreshListener {
            binding.rvFile.visibility = View.GONE

            getDocuments()
        }
    }

    private fun initListener() {
        binding.setOnSearchClick { v ->
            showKeyboard(binding.etSearch)
            binding.rlSearch.visibility = View.VISIBLE
            binding.rlTitle.visibility = View.GONE
            binding.ivBack.visibility = View.VISIBLE
        }

        // Back first leaves selection mode if it is active. Otherwise it closes search, and
        // clearing the text restores the full list through the TextWatcher.
        binding.setOnBackClick { v ->
            if (fileListAdapter.isFileSelected) {
                binding.isSelected = false
                fileListAdapter.isFileSelected = false
                fileListAdapter.onMultiFileSelected(false)
                fileListAdapter.notifyDataSetChanged()
                binding.ivBack.visibility = View.GONE
            } else {
                fileListAdapter.notifyDataSetChanged()

                binding.rlSearch.visibility = View.GONE
                binding.rlTitle.visibility = View.VISIBLE
                binding.ivBack.visibility = View.GONE
                binding.etSearch.setText("")

                binding.rvFile.visibility = View.VISIBLE

            }
        }

        binding.setOnSortClick {

            // The callback is set right after show; show commits asynchronously, so the callback
            // is in place before the user can pick an option.
            val bottomSheetDialogFragment = SortBottomSheetDialog()

            bottomSheetDialogFragment.show(
                childFragmentManager, bottomSheetDialogFragment.tag
            )
            bottomSheetDialogFragment.onSortClick = object : OnSortClick {
                override fun onClick() {
                    // Rereads the saved sort choice, because the sheet reports only that a choice
                    // was made, not what it was.
                    sortType = PrefUtils.getSortAppList(requireContext())
                    getDocuments()

                }

            }
        }

        // Enters selection mode; notifyDataSetChanged rebinds every row so each one can show its
        // selection state.
        binding.setOnSelectClick {
            binding.isSelected = true
            fileListAdapter.isFileSelected = true
            fileListAdapter.notifyDataSetChanged()
            binding.ivBack.visibility = View.VISIBLE
        }

        // The icon swaps on each tap, so it always reflects the action the next tap will perform.
        binding.setOnMultiSelectedClick {
            if (!isMultiSelected) {
                binding.ivMultiSelected.setImageResource(R.drawable.ic_multi_deselected)
                fileListAdapter.onMultiFileSelected(true)
                isMultiSelected = true
            } else {
                binding.ivMultiSelected.setImageResource(R.drawable.ic_multi_selected)
                fileListAdapter.onMultiFileSelected(false)
                isMultiSelected = false
            }
        }


        binding.setOnShareClick {

            // Sharing is allowed only for 1 to 50 selected files; for example, 51 selected shows
            // the limit toast and 0 selected shows the empty toast.
            if (((fileListAdapter.getSelectedFiles().size) > 50)) {
                Toast.makeText(
                    requireActivity(), "You can share maximum 50 files only", Toast.LENGTH_SHORT
                ).show()
            } else if (((fileListAdapter.getSelectedFiles().size) == 0)) {
                Toast.makeText(
                    requireActivity(), "No files selected ", Toast.LENGTH_SHORT
                ).show()
            } else {
                FileUtilsManager.shareMultiFile(context, fileListAdapter.getSelectedFiles())

            }
        }

        binding.setOnDeleteClick {
            if (fileListAdapter.getSelectedFiles().size > 0) {
                // The confirmation dialog cannot be cancelled by tapping outside it or pressing
                // back, so the user must press one of its two buttons.
                val dialog = Dialog(
                    requireActivity(),
                    R.style.BottomSheetDialogTheme
                )
                dialog.setContentView(R.layout.delete_dialog_layout)
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.setCancelable(false)
                val btnCancel = dialog.findViewById<TextView>(R.id.btn_cancel)
                val btnDelete = dialog.findViewById<TextView>(R.id.btn_delete)

                btnCancel.setOnClickListener {
                    dialog.dismiss()
                }

                btnDelete.setOnClickListener {
                    dialog.dismiss()

                    showLoadingDialog(requireContext())
                    // Deletion runs on the IO dispatcher; for each selected file the database
                    // record is removed through the view model first, and then the file on disk.
                    CoroutineScope(Dispatchers.IO).launch {
                        fileListAdapter.getSelectedFiles().forEach {
                            viewModel.deleteFile(it)
                            val file = File(it.path.toString())
                            file.delete()
                        }

                        // Dismiss the loading dialog on the main thread
                        activity?.runOnUiThread {
                            dismissLoadingDialog()
                        }
                    }
                }
                dialog.show()
            } else {
                showToast("No Item Selected")
            }
        }
        binding.setOnCloseClick {
            binding.etSearch.setText("")
        }
    }

    /**
     * Case-insensitive substring match on the name using Locale.ROOT, so letter-case mapping does
     * not depend on the device locale. For example, "Scan" matches "my_scan.pdf".
     */
    private fun filter(text: String) {
        val filteredList = ArrayList<ModelFile>()
        arrDocumentsList.let {
            for (item in it) {
                val matches = item.name?.lowercase(Locale.ROOT)
                    ?.contains(text.lowercase(Locale.ROOT))
                if (matches!!) {
                    filteredList.add(item)
                }
            }
        }
        fileListAdapter.setData(filteredList)
    }

    /**
     * Request codes: 300 is passed to the runtime permission dialog and 200 to
     * startActivityForResult in requestPermission.
     */
    var BELOW_ANDROID_11 = 300
    var ABOVE_ANDROID_11 = 200


    /**
     * Launches on the main dispatcher and returns before any data loads; results arrive through
     * mutArrAllFiles or mutArrDocuments.
     */
    internal fun getDocuments() {
        var fileTitle = ""

        CoroutineScope(Dispatchers.Main).launch {
            when (documentsType) {
                "ALL_FILE" -> {
                    fileTitle = getString(R.string.all_files)
                    viewModel.getAllFiles(sortType.isAscending, sortType.sortType)
                }

                "PDF_FILE" -> {
                    // getString needs an attached context, so the PDF branch does nothing while
                    // the fragment is detached.
                    if (isAdded && activity != null) {

                        fileTitle = getString(R.string.pdf_files)
                        viewModel.getAllDocuments(
                            sortType.isAscending, sortType.sortType, "PDF_FILE"
                        )
                    }
                }

            }
            binding.title = fileTitle
        }
    }

    /**
     * From Android 11 on, this checks all-files access; below that, both read and write storage
     * permissions must be granted.
     */
    private fun checkPermissions(context: Context): Boolean {
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            result = Environment.isExternalStorageManager()
        } else {
            val result1 = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val result2 = ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            result = result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
        }
        return result
    }

    private fun requestForStoragePermissions() {
        // From Android 11 on, this opens the all-files access screen for this package, and falls
        // back to the general list if launching that screen throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android is 11 (R) or above
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                storageActivityResultLauncher.launch(intent)
            } catch (e: Exception) {
                // Handle exception if the action is not recognized
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                storageActivityResultLauncher.launch(intent)
            }

        } else {
            // The result of this runtime dialog goes to the activity's permission callback, not to
            // storageActivityResultLauncher.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                BELOW_ANDROID_11
            )
            // Android is below 11 (R)
        }
    }

    /**
     * Same branching as requestForStoragePermissions, but the settings screen is started with
     * startActivityForResult and code 200, so its result arrives in onActivityResult.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android is 11 (R) or above
            try {
                val intent = Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                )
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse(
                    String.format(
                        "package:%s", requireActivity().packageName
                    )
                )
                startActivityForResult(
                    intent,
                    ABOVE_ANDROID_11
                )

            } catch (e: Exception) {
                val obj = Intent()
                obj.action =
                    Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(
                    obj,
                    ABOVE_ANDROID_11
                )
            }
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                BELOW_ANDROID_11
            )
            // Android is below 11 (R)
        }
    }


    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is started. The result code is ignored and access is checked again
     * directly.
     */
    private val storageActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            // perform action when allow permission success
            Log.d("TAG", "onActivityResult: enter here")
            binding.progress.visibility = View.VISIBLE
            binding.permissionLayout.visibility = View.GONE
            viewModel.queryMediaStoreData()

            // The view owner is captured for the 2000 ms delayed block, which returns early if
            // that view has been destroyed.
            val grantOwner = viewLifecycleOwner
            Handler(Looper.getMainLooper()).postDelayed({
                if (grantOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@postDelayed
                // Attaches the observer only once per view owner, using the owner recorded in
                // grantObserverOwner.
                if (grantObserverOwner !== grantOwner) {
                grantObserverOwner = grantOwner
                viewModel.mutArrDocuments.observe(grantOwner) { list ->
                    Log.e("mutArrAllFiles", "" + list.toString())
                    if (arrDocumentsList.isNotEmpty()) {

                        arrDocumentsList.clear()
                    }
                    arrDocumentsList.addAll(list)

                    binding.rvFile.visibility = View.VISIBLE

                    lifecycleScope.launch {
                        fileListAdapter.setData(list)
                        checkEmpty()
                    }
                }
                }
                binding.refreshLayout.isRefreshing = false

                binding.rvFile.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE

            }, 2000)

            // Runs before the delayed data arrives, so the no-data layout may show until the
            // observer fills the adapter.
            checkEmpty()
        } else {
            Log.d("TAG", "onActivityResult: else")
            // permission denied
            StringUtils.getInstance().showSnackbar(
                requireActivity(), "Please  allow permission"
            )
        }
    }

    /**
     * With access held, this hides the permission layout and shows the no-data layout when the
     * adapter has 0 items. Without access, it shows the permission layout and hides both the list
     * and the no-data layout.
     */
    internal fun checkEmpty() {
        Log.e("itemCount", fileListAdapter.itemCount.toString())
        Log.e("checkPermissions", " -   " + checkPermissions(requireActivity()))

        val checkPermissions: Boolean = checkPermissions(requireActivity())

        if (checkPermissions) {
            binding.permissionLayout.visibility = View.GONE
            if (fileListAdapter.itemCount <= 0) {
                binding.llNoData.visibility = View.VISIBLE
            } else {
                binding.llNoData.visibility = View.GONE

            }
        } else {
            binding.permissionLayout.visibility = View.VISIBLE
            binding.rvFile.visibility = View.GONE
            binding.llNoData.visibility = View.GONE
        }


    }


}
