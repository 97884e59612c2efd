/*
 * Opens a PDF file passed in through the launching intent and shows it with the barteksc PDF
 * viewer. The toolbar buttons for theme, swipe direction and page-by-page mode each change a flag
 * in the FileViewModel and then reload the whole document, so those settings only take effect
 * through loadPdfFile. onPageChanged keeps the current page in the view model, and every reload
 * reopens at that page with the stored password. The activity also runs the password, go-to-page
 * and one-time guide dialogs, toggles full screen on tap, and sends the back action through an
 * interstitial-ad helper.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.multidex.MultiDex
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.PdfColorAdapter
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityPdfViewersBinding
import doc.scanner.documentscannerapp.pdfscanner.free.db.AppDatabase
import doc.scanner.documentscannerapp.pdfscanner.free.db.FileRepository
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.CustomScrollHandle
import doc.scanner.documentscannerapp.pdfscanner.free.mediator.MediaStoreRepo
import doc.scanner.documentscannerapp.pdfscanner.free.mediator.MediaStoreRoomMediator
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtilsManager
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils
import doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModel
import doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModelFactory
import java.io.File
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType
import unnamed.OptionBottomSheetDialog

class PdfViewerActivity : BaseActivityPDF(), OnTapListener, OnPageChangeListener {
    /**
     * Created with the activity, so it already exists when initView attaches it and initObserver
     * sets its selection listener.
     */
    private val pdfColorAdapter = PdfColorAdapter()

    lateinit var binding: ActivityPdfViewersBinding
    private lateinit var viewModel: FileViewModel
    /**
     * Tracks whether onTap last hid the toolbar and ad bar; each tap flips it.
     */
    private var isFullScreen = false
    private lateinit var repository: FileRepository
    private lateinit var factory: FileViewModelFactory

    private lateinit var fileDatabase: AppDatabase
    /**
     * Holds color resource IDs, not resolved color ints. setData fills it once per activity.
     */
    private val arrColor = ArrayList<Int>()
    /**
     * The document being viewed. initView sets it, and every later method reads its path and name,
     * so nothing may touch it before initView runs.
     */
    private lateinit var file: ModelFile

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags and status bar color are set before super.onCreate and setContentView,
        // so the first frame is drawn with them already applied.
        MultiDex.install(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.div_colorPrimaryDark)
        WindowCompat.getInsetsController(window,
            window.decorView)?.isAppearanceLightStatusBars = false
        // This is reset to false on every launch, so the orientation hint comes back on the first
        // orientation tap each time the viewer opens.
        PrefUtils.storeBoolean(this, "SHOW_ORIENTATION_HINT", false)

        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Extensions.settingStatusBarColor(this)
        // Order matters: initView builds the view model and reads the file, and setData,
        // initObserver and initListener all depend on both being set.
        initView()
        setData()
        initObserver()
        initListener()
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    private fun initView() {
        // The database, repository chain and factory are built here so the ViewModelProvider can
        // create a FileViewModel that keeps page, password and display flags across reloads.
        fileDatabase = AppDatabase.getInstance(this)!!
        repository =
            FileRepository(fileDatabase,
                MediaStoreRepo(MediaStoreRoomMediator(fileDatabase.getFileDao(), contentResolver)))
        factory = FileViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory)[FileViewModel::class.java]

        // Precondition: the launching intent must carry a ModelFile under "FILE_MODEL". If it is
        // missing or of another type, this cast throws and the activity does not start.
        file = intent.getSerializableExtra("FILE_MODEL") as ModelFile
        // The favorite state is copied into the shared companion field. The option sheet later
        // reads that field, not file.isFavorite.
        isFavoritePdf = file.isFavorite
        binding.rvColor.adapter = pdfColorAdapter
    }

    private fun showFileNamePopup() {
        val fadeIn: Animation = AlphaAnimation(0f, 1f)
        fadeIn.duration = 1000
        // Hide the name when it is missing or contains "null"
        if (file.name?.contains("null") != false) {
            binding.tvFileName.visibility = GONE
        } else {
            binding.tvFileName.startAnimation(fadeIn)
            binding.tvFileName.visibility = VISIBLE
            // The name stays visible for 4000 ms and then fades out over 1000 ms.
            Handler().postDelayed({
                val fadeOut: Animation = AlphaAnimation(1f, 0f)
                fadeOut.duration = 1000
                binding.tvFileName.startAnimation(fadeOut)
                binding.tvFileName.visibility = GONE
            }, 4000)
        }
    }

    private fun setData() {
        binding.viewModel = viewModel
        // For an encrypted file, only the password dialog opens here. Loading, the page-count hint
        // and the name popup are skipped, and the dialog's OK button does the load instead.
        if (FileUtilsManager.isPDFEncrypted(file.path.toString())) {
            showPasswordDialog()
        } else {
            loadPdfFile(file.path)
            // The page-count hint shows only while the flag is unset, and the flag is stored right
            // after, so it appears on the first unencrypted open only.
            if (!PrefUtils.getBoolean(this@PdfViewerActivity, "SHOW_COUNT_HINT")) {
                onShowCountHint()
                PrefUtils.storeBoolean(this@PdfViewerActivity, "SHOW_COUNT_HINT", true)
            }
            showFileNamePopup()

        }
        binding.tvTitle.text = file.name

        arrColor.add(R.color.colorWhite)
        arrColor.add(android.R.color.holo_green_dark)
        arrColor.add(R.color.black)
        arrColor.add(R.color.yellow)
        arrColor.add(R.color.orange)
        arrColor.add(R.color.grey)
        arrColor.add(android.R.color.holo_blue_dark)
        arrColor.add(R.color.colorAccent)
        arrColor.add(R.color.colorPrimary)

        // Nine entries are passed to the adapter. Because setData runs once from onCreate, the
        // list is not duplicated.
        pdfColorAdapter.setData(arrColor)
    }

    /**
     * Enabled from the start, so every back press, including the toolbar back button, goes to the
     * once-only interstitial helper rather than finishing the activity directly.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Extensions.showOnceInterstitialAd(this@PdfViewerActivity, PdfViewerBackAdsCallback(this@PdfViewerActivity))
        }
    }

    private fun initObserver() {
        pdfColorAdapter.onColorSelected = PdfColorSelectedListener()
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Mirrors the seek bar position in the counter text. The touch start and stop
                // callbacks do nothing.
                binding.tvSeekbarCount.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.ivPdfOption.setOnClickListener {
            // The sheet gets a fresh ModelFile copied field by field, except that isFavorite comes
            // from the shared isFavoritePdf.
            val optionsBottomSheet =
                OptionBottomSheetDialog(ModelFile(id = file.id, name = file.name,
                    path = file.path,
                    time = file.time,
                    fileType = file.fileType,
                    size = file.size,
                    isFavorite = isFavoritePdf,
                    filePathName = file.filePathName,
                    recent = file.recent,
                    isCheckBoxChecked = file.isCheckBoxChecked), viewModel, "PDF_VIEW_ACTIVITY")
            optionsBottomSheet.show(supportFragmentManager, optionsBottomSheet.tag)

            optionsBottomSheet.onPdfOptionInterface = PdfOptionListener(this)

            optionsBottomSheet.onSelectedPage = PdfSelectedPageListener(this)
        }

        binding.ivPdfOrientation.setOnClickListener {
            // The first tap shows the hint and still toggles in the same tap, unlike the
            // page-by-page button.
            if (!PrefUtils.getBoolean(this@PdfViewerActivity, "SHOW_ORIENTATION_HINT")) {
                onShowOrientationHint()
                PrefUtils.storeBoolean(this@PdfViewerActivity, "SHOW_ORIENTATION_HINT", true)
            }

            toggleOrientation()

        }
        binding.ivPdfTheme.setOnClickListener {
            toggleTheme()
        }
        binding.ivPageByPage.setOnClickListener {

            // The first tap only shows the hint and stores the flag. Page-by-page mode switches
            // only from the second tap on.
            if (PrefUtils.getBoolean(this@PdfViewerActivity, "SHOW_PAGE_BY_PAGE_HINT")) {
                if (viewModel.isPageByPage.get()) {
                    viewModel.isPageByPage.set(false)
                    // A reload is needed because pageFling is only read when the viewer is
                    // configured in loadPdfFile.
                    loadPdfFile(file.path)
                } else {
                    viewModel.isPageByPage.set(true)
                    loadPdfFile(file.path)
                }
            } else {
                showPageByPageHint()
                PrefUtils.storeBoolean(this@PdfViewerActivity, "SHOW_PAGE_BY_PAGE_HINT", true)
            }


        }
        binding.ivCopy.setOnClickListener {
            // Each of the six tool buttons sets exactly its own binding flag true and the other
            // five false, so at most one tool mode is active.
            binding.isCopy = true
            binding.isunderLine = false
            binding.isCenterLine = false
            binding.isHighlight = false
            binding.isDraw = false
            binding.isWatermark = false
        }
        binding.ivUnderLine.setOnClickListener {
            binding.isCopy = false
            binding.isunderLine = true
            binding.isCenterLine = false
            binding.isHighlight = false
            binding.isDraw = false
            binding.isWatermark = false
        }
        binding.ivCenterLine.setOnClickListener {
            binding.isCopy = false
            binding.isunderLine = false
            binding.isCenterLine = true
            binding.isHighlight = false
            binding.isDraw = false
            binding.isWatermark = false
        }
        binding.ivHighlight.setOnClickListener {
            binding.isCopy = false
            binding.isunderLine = false
            binding.isCenterLine = false
            binding.isHighlight = true
            binding.isDraw = false
            binding.isWatermark = false
        }
        binding.ivDraw.setOnClickListener {
            binding.isCopy = false
            binding.isunderLine = false
            binding.isCenterLine = false
            binding.isHighlight = false
            binding.isDraw = true
            binding.isWatermark = false
        }
        binding.ivWatermark.setOnClickListener {
            binding.isCopy = false
            binding.isunderLine = false
            binding.isCenterLine = false
            binding.isHighlight = false
            binding.isDraw = false
            binding.isWatermark = true
        }
        binding.tvPageCount.setOnClickListener {
            showGoToPageDialog()
        }


    }

    /**
     * Rebuilds the viewer from scratch with the current view-model state: defaultPage,
     * pdfPassword, isOrientation for horizontal swiping, isPageByPage for fling and isDarkTheme
     * for night mode. Each call creates a new scroll handle and registers a new observer on it
     * with this activity as lifecycle owner.
     */
    private fun loadPdfFile(filePath: String?) {
        val customScrollHandle = CustomScrollHandle(this)
        customScrollHandle.mutTouchScrollHandle.observe(this, Observer {

            val fadeIn: Animation = AlphaAnimation(0f, 1f)
            // Example: on page index 4 of 20 this builds "5/20", with separatorIndex 1. "5" is
            // drawn at 1.5x and bold, "20" from index 2 at 0.8x, and the slash at index 1 gets no
            // span.
            val originalString = "${binding.pdfView.currentPage + 1}/${binding.pdfView.pageCount}"
            val separatorIndex = originalString.indexOf("/")

            if (separatorIndex != -1) {
                val firstPart = originalString.substring(0, separatorIndex)
                val slashIndex = separatorIndex + 1
                val spannableString = SpannableString(originalString)

                spannableString.setSpan(RelativeSizeSpan(1.5f), 0, firstPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, firstPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(RelativeSizeSpan(0.8f),
                    slashIndex,
                    originalString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.NORMAL),
                    slashIndex,
                    originalString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.tvScrollPages.text = spannableString
            }


            binding.tvScrollPages.startAnimation(fadeIn)
            binding.tvScrollPages.visibility = VISIBLE
            // While the scroll-page label fades, the static page counter is made invisible. It
            // keeps its layout space, so the toolbar does not shift.
            binding.tvPageCount.visibility = View.INVISIBLE
            val fadeOut: Animation = AlphaAnimation(1f, 0f)
            fadeOut.duration = 1500

            fadeOut.setAnimationListener(PdfScrollPagesAnimationListener(this))

            binding.tvScrollPages.startAnimation(fadeOut)
        })
        // Local to each load, so zoom comparison restarts at 1f after every reload.
        var currentZoom = 1f
        binding.pdfView.maxZoom = 400f
        binding.pdfView.minZoom = 0f

        // filePath.toString() turns a null path into the text "null", so File never receives null.
        binding.pdfView.fromFile(File(filePath.toString()))
            .defaultPage(viewModel.defaultPage)
            .password(viewModel.pdfPassword)
            .swipeHorizontal(viewModel.isOrientation.get())
            .scrollHandle(customScrollHandle)
            .enableAnnotationRendering(true)
            .enableAntialiasing(true)
            .enableDoubletap(true)
            .pageSnap(true)
            .onPageChange(this)
            .pageFling(viewModel.isPageByPage.get())
            .onTap(this)
            .spacing(10)
            .fitEachPage(true)
            .nightMode(viewModel.isDarkTheme.get())
            .pageFitPolicy(FitPolicy.BOTH)
            .onError {
                Toast.makeText(this, it.localizedMessage ?: "Unable to open file", Toast.LENGTH_SHORT).show()
                // After a failed open of an encrypted file, for example with a wrong password, the
                // password dialog opens again, so the user can retry without leaving.
                if (FileUtilsManager.isPDFEncrypted(file.path.toString())) {
                    showPasswordDialog()
                }
            }
            .onDraw { canvas, pageWidth, pageHeight, displayedPage ->
                // Briefly show the zoom level whenever it changes
                val newZoom = binding.pdfView.zoom
                // onDraw runs on every redraw. Comparing with the last zoom updates the label only
                // when the zoom actually changes. Example: zoom 1.5 shows "150%" and then fades
                // out over 2000 ms.
                if (newZoom != currentZoom) {
                    currentZoom = newZoom

                    val zoomLevel = (currentZoom * 100).toInt()
                    val fadeIn: Animation = AlphaAnimation(0f, 1f)

                    binding.tvZoom.text = "$zoomLevel%"
                    binding.tvZoom.startAnimation(fadeIn)
                    binding.tvZoom.visibility = VISIBLE
                    val fadeOut: Animation = AlphaAnimation(1f, 0f)
                    fadeOut.duration = 2000
                    fadeOut.setAnimationListener(PdfZoomAnimationListener(this))
                    binding.tvZoom.startAnimation(fadeOut)
                }
            }

            .load()
    }

    private fun showPasswordDialog() {

        val dialog = Dialog(this, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(R.layout.rename_dialog_layout)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // Not cancelable, so the dialog closes only through Cancel, which also finishes the
        // activity, or through OK with a non-empty password.
        dialog.setCancelable(false)

        val btnCancel: TextView = dialog.findViewById(R.id.btn_cancel)
        val btnOk: TextView = dialog.findViewById(R.id.btn_ok)
        val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
        val tvErrorInfo: TextView = dialog.findViewById(R.id.tv_error_info)
        val etRename: EditText = dialog.findViewById(R.id.et_rename)
        val ivClose: ImageView = dialog.findViewById(R.id.iv_close)
        val llNoValue: LinearLayout = dialog.findViewById(R.id.ll_no_value)

        etRename.hint = getString(R.string.enter_password)
        tvErrorInfo.text = getString(R.string.password_can_not_be_empty)
        tvTitle.text = getString(R.string.password)

        ivClose.setOnClickListener {
            etRename.setText("")
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
            this.finish()
        }

        etRename.addTextChangedListener(PasswordTextWatcher(llNoValue))
        btnOk.setOnClickListener {
            if (etRename.text.toString().isEmpty()) {
                llNoValue.visibility = VISIBLE
            } else {
                dialog.dismiss()
                // The password is kept in the view model, so later reloads from theme, orientation
                // or page changes pass it to the viewer again.
                viewModel.pdfPassword = etRename.text.toString()
                loadPdfFile(file.path)
            }
        }
        dialog.show()
    }

    /**
     * Flips the night-mode flag and reloads, since nightMode is only applied when the viewer is
     * configured.
     */
    private fun toggleTheme() {
        if (viewModel.isDarkTheme.get()) {
            viewModel.isDarkTheme.set(false)
            loadPdfFile(file.path)
            viewModel.isDarkTheme.set(false)
        } else {
            viewModel.isDarkTheme.set(true)
            loadPdfFile(file.path)
            viewModel.isDarkTheme.set(true)
        }
    }

    /**
     * Flips horizontal swiping for pages, not the screen rotation. The reload applies it through
     * swipeHorizontal.
     */
    private fun toggleOrientation() {
        if (viewModel.isOrientation.get()) {
            viewModel.isOrientation.set(false)
            loadPdfFile(file.path)
            viewModel.isOrientation.set(false)
        } else {
            viewModel.isOrientation.set(true)
            loadPdfFile(file.path)
            viewModel.isOrientation.set(true)
        }
    }

    /**
     * Rotates the screen itself. From portrait it forces landscape and records UNDEFINED.
     * Otherwise it releases the lock to unspecified and records PORTRAIT, so calls alternate
     * between the two.
     */
    private fun togglePhoneOrientation() {
        if (viewModel.currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            viewModel.currentOrientation = Configuration.ORIENTATION_UNDEFINED
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            viewModel.currentOrientation = Configuration.ORIENTATION_PORTRAIT
        }
    }

    override fun onTap(event: MotionEvent): Boolean {
        if (!isFullScreen) {
            isFullScreen = true
            // The toolbar slides up 180 px and the ad bar down 180 px, and both become GONE after
            // 400 ms, once the slide has had time to run.
            binding.rlToolbar.animate().translationY(-180f)
            binding.llAdsContainer.animate().translationY(180f)
            Handler().postDelayed({
                binding.rlToolbar.visibility = GONE
                binding.llAdsContainer.visibility = GONE
            }, 400)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            // Visibility is restored before the slide back to 0, so the bars are visible while
            // they animate in.
            binding.rlToolbar.visibility = VISIBLE
            binding.llAdsContainer.visibility = VISIBLE
            binding.rlToolbar.animate().translationY(0f)
            binding.llAdsContainer.animate().translationY(0f)
            isFullScreen = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Returns false, so the tap is not reported as consumed to the viewer.
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // Saving the page here is what lets every loadPdfFile call reopen at the page the user was
        // on.
        viewModel.defaultPage = page
        // The library page is zero-based. Example: page 0 of 12 shows "1/12".
        binding.tvPageCount.text = "${page + 1}/${pageCount}"
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request code 150 with an OK result, the int extra "File_Path" becomes the default
        // page and the document reloads there. Default 0 if absent.
        if (requestCode == 150 && resultCode == RESULT_OK) {
            viewModel.defaultPage = data!!.getIntExtra("File_Path", 0)
            loadPdfFile(file.path)
        }
    }

    fun showGoToPageDialog() {
        val dialog = Dialog(this, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(R.layout.dialog_go_to_page)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)

        val btnCancel: TextView = dialog.findViewById(R.id.btn_cancel)
        val btnOk: TextView = dialog.findViewById(R.id.btn_ok)
        val tvErrorMessage: TextView = dialog.findViewById(R.id.tv_error_message)
        val etRename: EditText = dialog.findViewById(R.id.et_rename)
        val llNoValue: LinearLayout = dialog.findViewById(R.id.ll_no_value)
        val ivClose: ImageView = dialog.findViewById(R.id.iv_close)
        val tvErrorMessageInfo: TextView = dialog.findViewById(R.id.tv_error_message)
        // The hint shows the valid range. Example: a 10-page file shows "(1-10)".
        etRename.hint =
            this@PdfViewerActivity.getString(R.string.enter_page_number) + " (1-" + binding.pdfView.pageCount + ")"

        etRename.addTextChangedListener(
            GoToPageTextWatcher(ivClose, etRename, this, tvErrorMessageInfo, llNoValue))
        ivClose.setOnClickListener {
            etRename.setText("")
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnOk.setOnClickListener {

            // Example with 10 pages: empty input shows the empty message, 11 shows the range
            // message, and 10 jumps to index 9. An entry of 0 maps to -1, which skips the jump but
            // still closes the dialog.
            if (etRename.text.isNullOrEmpty()) {
                tvErrorMessageInfo.text = "Page can not be empty"
                llNoValue.visibility = VISIBLE
            } else if (etRename.text.toString().toInt() > binding.pdfView.pageCount) {
                tvErrorMessageInfo.text =
                    "Enter number between 1 to " + binding.pdfView.pageCount
                llNoValue.visibility = VISIBLE
            } else {
                llNoValue.visibility = INVISIBLE
                val pageNumber = etRename.text.toString().toInt()
                val pageIndex = if (pageNumber == 0) -1 else pageNumber - 1
                if (pageIndex <= binding.pdfView.pageCount && pageIndex != -1) {
                    binding.pdfView.jumpTo(pageIndex)
                }
                dialog.dismiss()
            }
        }
        dialog.show()
    }


    private fun onShowOrientationHint() {
        // The guide closes on a tap anywhere. It points a circle at the orientation button.
        GuideView.Builder(this).apply {
            setTitle(getString(R.string.swipe_left_right_to_turn_pages))
            setContentText(this@PdfViewerActivity.getString(R.string.click_for_use_the_advanced_features_of_all_document_reader))
            setTargetView(binding.ivPdfOrientation)
            setTitleTextSize(14)
            setContentTextSize(12)
            setGravity(Gravity.center)
            setPointerType(PointerType.circle)
            setDismissType(DismissType.anywhere)
        }.build().show()
    }


    private fun showPageByPageHint() {
        // Points at the page-by-page button. initListener shows it on the first press instead of
        // switching modes.
        GuideView.Builder(this).apply {
            setTitle(getString(R.string.swipe_up_down_to_single_pages))
            setContentText(this@PdfViewerActivity.getString(R.string.click_for_use_the_advanced_features_of_all_document_reader))
            setTargetView(binding.ivPageByPage)

            setTitleTextSize(14)
            setContentTextSize(12)
            setGravity(Gravity.center)
            setPointerType(PointerType.circle)
            setDismissType(DismissType.anywhere)
        }.build().show()
    }

    private fun onShowCountHint() {
        // Points at the page counter, which opens the go-to-page dialog when tapped.
        GuideView.Builder(this).apply {
            setTitle(getString(R.string.tap_here_to_jump_to_the_page_directly))
            setContentText(this@PdfViewerActivity.getString(R.string.click_for_use_the_advanced_features_of_all_document_reader))
            setTargetView(binding.tvPageCount)

            setTitleTextSize(14)
            setContentTextSize(12)
            setGravity(Gravity.center)
            setPointerType(PointerType.circle)
            setDismissType(DismissType.anywhere)
        }.build().show()
    }

    companion object {
        /**
         * Held in the companion object, so all instances in the process share one value, and it is
         * overwritten each time initView runs.
         */
        var isFavoritePdf: Int = 0
    }
}
