/*
 * Edits a set of scanned page bitmaps held in shared lists on Constant: originalList, cropList,
 * editList and selectedPosList, plus currentGroupList_new for saved documents. The pages appear in
 * a ViewPager2. Filters and slider adjustments do not change editList directly. Their results wait
 * in applyFilterList and applyAdjustList, keyed by page index, and are drawn on the pager's
 * holders. They are written into editList only when AddGroup or AddImageToPdfDocuments saves.
 * Child editors get the current page through Constant.edited_single_image and report back through
 * two activity-result launchers. Deletes and reorders shift or move the index-keyed maps so that
 * they stay aligned with the lists. When a saved document is edited, LoadDocuments refills the
 * lists from its rows before the pager and the filter panel are set up.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.dallario.gallerypicker.PickerMainActivity
import com.example.customview.AdsHelper
import com.example.customview.AdsParameters
import com.example.customview.AppOpenManager
import com.example.customview.InterstitialAdHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.ColorFilterAdapter
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityEditBinding
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.BottomsheetMoreOptionsBinding
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.ColorFilter
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AdjustUtil
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.BitmapUtils
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions
import doc.scanner.documentscannerapp.pdfscanner.free.utils.IntroUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

/**
 * Acts as the filter strip's listener: ColorFilterAdapter is built with this activity as its
 * callback, so a tapped filter arrives in onColorFilterSelected.
 */
class EditActivity : BaseActivity(), ColorFilterAdapter.FilterSelectedListener {
    /**
     * Set to this in init. The many activity!! calls below therefore need init to have run first.
     */
    var activity: Activity? = null
    lateinit var binding: ActivityEditBinding
    /**
     * Drives the horizontal filter strip. Its changeImageforLoad is called with the current page
     * whenever the pager moves.
     */
    private var colorFilterAdapter: ColorFilterAdapter? = null
    /**
     * The pager's adapter. It is replaced whenever the pager is rebound, and each new instance
     * resets holderList.
     */
    private var adp: ImageListAdapter? = null
    /**
     * Index of the page the pager shows, kept up to date by onPageSelected. It is the key used for
     * the pending filter and adjust maps.
     */
    private var selectedPage = 0
    /**
     * Read from the "isImagePDF" extra. When true, saving goes through AddImageToPdfDocuments
     * instead of AddGroup.
     */
    private var isImagePDF = false
    /**
     * Read from the "effectAnim" extra. When true, init plays the fade-out intro over the first
     * page.
     */
    private var effect = true
    /**
     * Created in init. It is used to delete a page's database row when a saved document is being
     * edited.
     */
    var dbHelper: DBHelper_New? = null
    /**
     * True when a saved document is being edited. It makes init load pages from the database, and
     * it changes which pending results AddGroup commits.
     */
    var isEdit = false
    /**
     * Read from the "isAddNew" extra. Together with isEdit it keeps init from reloading the
     * document from the database.
     */
    var isAddNew = false
    /**
     * Name of the last tool picked. When not editing, AddGroup commits pending filter results only
     * if this is "filter", and pending adjust results only if it is "adjust".
     */
    var selectedOption = "crop"
    /**
     * Page index the caller asked to open on, read from the "selectedPosition" extra.
     */
    private var selectedPosition = 0
    /**
     * Which property a slider move changes in shildAdjustFile: "brightness", "contrast",
     * "saturation" or "exposure".
     */
    private var adjustType = "brightness"
    /**
     * Maps a position to the last holder bound at that position. getViewByPosition reads it, so a
     * page that was never bound has no holder and its thumbnail is skipped.
     */
    private var holderList: HashMap<Int, MyViewHolder> = HashMap()
    /**
     * Read from the "isOriginal" extra. LoadDocuments decodes original images into originalList
     * only when it is true.
     */
    private var isOriginal = false
    /**
     * Pending filter output per page index, along with the filter code that made it.
     * onBindViewHolder shows it in place of the editList page until a save writes it into
     * editList.
     */
    val applyFilterList: HashMap<Int, FilterModel> = HashMap()
    /**
     * Per-page adjust state: the slider values and the latest adjusted bitmap. Tool buttons create
     * an entry on first use, with the default values.
     */
    val applyAdjustList: HashMap<Int, AdjustModel> = HashMap()
    /**
     * The pages loaded as saved, each with the filter code it was saved with (already in its pixels),
     * keyed by the page's crop, which moves with the page on reorder and delete.
     */
    private val savedFilters: HashMap<Bitmap?, Int> = HashMap()
    /**
     * True while a tool button moves the slider in code. The slider listener then records the
     * model without recomputing any bitmap. It starts as true, so slider moves before any tool is
     * opened compute nothing.
     */
    private var isAdjustClick = true
    var adsParameters: AdsParameters? = null
    private lateinit var prefManager: PrefManager
    /**
     * Filled in init with the pages that editList holds at that moment.
     */
    private val customFilterList: ArrayList<Bitmap> = ArrayList()
    /**
     * The "MySharedPrefPosition" preferences, which keep the last chosen filter code under
     * "FILTERPOSITION".
     */
    private lateinit var sharedPreferences: SharedPreferences
    private var watermarkText = ""
    private var watermarkOriginal = true


    /**
     * Back press asks for confirmation in a bottom dialog. Only on "Discard" does it clear
     * DocumentPreviewActivity.isfrompreview and close the screen. Pending filter and adjust
     * results in the maps are not written to editList on this path.
     */
    private val  onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Constant.showBottomDialog(
                activity,
                true,
                false,
                "Discard Change",
                "Changes you have made will be discarded.",
                "Discard"
            ) {
                DocumentPreviewActivity.isfrompreview = false
                finish()
            }
        }
    }

    /**
     * Builds the view and then runs init and controlListener. Activity.runOnUiThread runs a block
     * at once when called on the main thread, so both run here in order, and init's setup is in
     * place before the listeners use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Kept so that init and onCreate can pick ad unit ids according to
        // AdsParameters.firstTimeApp.
        adsParameters = AdsParameters(this)
        runOnUiThread {
            init()
        }
        runOnUiThread {
            controlListener()
            // The ad area is shown and a banner is requested only when the network is available.
            // The AppOpenManager callback passes a premium flag to showBanner, which may hide the
            // area again.
            if (MyApplication.instance.isNetworkAvailable(this)) {
                binding.mShimmer.visibility = View.VISIBLE
                binding.mFLAd.visibility = View.VISIBLE
                binding.mAdBoarder2.visibility = View.VISIBLE
                binding.mAdBoarder.visibility = View.VISIBLE
                loadBanner()
                AppOpenManager { out: Boolean -> showBanner(out) }
            } else {
                binding.mShimmer.visibility = View.GONE
                binding.mFLAd.visibility = View.GONE
                binding.mAdBoarder2.visibility = View.GONE
                binding.mAdBoarder.visibility = View.GONE
            }
            Extensions.settingStatusBarColor(this)
            Log.e("", "ISEdit " + isEdit)
        }

        // Picks the native ad unit id from firstTimeApp. The preload call runs whether or not the
        // network check above passed.
        var mNativeLanguage = "ca-app-pub-0000000000000000/0000000001"
        if (adsParameters != null && adsParameters!!.firstTimeApp) {
            mNativeLanguage = "ca-app-pub-0000000000000000/0000000001"
        } else {
            mNativeLanguage = "ca-app-pub-0000000000000000/0000000002"
        }
        AdsHelper.getInstance()!!.preLoadLanguageNativeAd(this, mNativeLanguage)
    }

    /**
     * Requests a banner into mFLAd, with the shimmer and border views passed along. Nothing
     * happens when AdsHelper has no instance. The callbacks are empty, so the visibility of the ad
     * area comes only from onCreate and showBanner.
     */
    private fun loadBanner() {
        val adsParameters = AdsParameters(this)
        if (AdsHelper.getInstance() != null) {
            val bannerId = if (adsParameters.firstTimeApp)
                "ca-app-pub-0000000000000000/0000000003"
            else
                "ca-app-pub-0000000000000000/0000000004"
            AdsHelper
                .getInstance()!!
                .showBanner(
                    this, bannerId, binding.mFLAd, binding.mShimmer,
                    object : AdsHelper.AdsCallResponse {
                        // The ad callbacks do nothing here. Visibility is left as onCreate and
                        // showBanner set it.
                        override fun adsfield() {}
                        override fun adsshow() {}
                        override fun adsLoad() {}
                    },
                    binding.mAdBoarder, binding.mAdBoarder2
                )
        }
    }

    /**
     * Hides the four ad views when the user is premium or the device is offline, and shows them
     * otherwise.
     */
    private fun showBanner(isPremium: Boolean) {
        if (MyApplication.instance.isNetworkAvailable(this)) {
            if (isPremium) {
                binding.mFLAd.visibility = View.GONE
                binding.mShimmer.visibility = View.GONE
                binding.mAdBoarder.visibility = View.GONE
                binding.mAdBoarder2.visibility = View.GONE
            } else {
                binding.mFLAd.visibility = View.VISIBLE
                binding.mShimmer.visibility = View.VISIBLE
                binding.mAdBoarder.visibility = View.VISIBLE
                binding.mAdBoarder2.visibility = View.VISIBLE
            }
        } else {
            binding.mFLAd.visibility = View.GONE
            binding.mShimmer.visibility = View.GONE
            binding.mAdBoarder.visibility = View.GONE
            binding.mAdBoarder2.visibility = View.GONE
        }
    }


    /**
     * Reads the launch extras, builds both adapters and then takes one of three paths. A saved
     * document is reloaded from the database, an image-to-PDF set is shown from the shared lists,
     * or a fresh scan is shown from editList.
     */
    private fun init() {
        activity = this
        // Published on Constant so that code elsewhere can reach this screen.
        Constant.editActivity = this
        dbHelper = DBHelper_New(activity!!)
        prefManager = PrefManager(activity!!)
        // Private preferences that hold the last filter code between sessions. See
        // saveFilterLastPositon and filterLastPositon.
        sharedPreferences = getSharedPreferences("MySharedPrefPosition", Context.MODE_PRIVATE)
        customFilterList.addAll(Constant.editList)
        // Routes back presses to the discard-confirmation callback.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        isImagePDF = intent.getBooleanExtra("isImagePDF", false)
        isEdit = intent.getBooleanExtra("isEdit", false)
        isOriginal = intent.getBooleanExtra("isOriginal", false)
        effect = intent.getBooleanExtra("effectAnim", true)
        isAddNew = intent.getBooleanExtra("isAddNew", false)
        selectedPosition = intent.getIntExtra("selectedPosition", 0)
        // The strip is built with selectedPage as it is at this point, 0, because the requested
        // page is applied to selectedPage further down.
        colorFilterAdapter = ColorFilterAdapter(
            this@EditActivity,  getColorFilterName(),
            this, selectedPage
        )
        binding!!.mRecyclerViewFilter.adapter = colorFilterAdapter
        // This first binding is passed cropList. The adapter's rows still show editList pages, or
        // their pending filter result, and it counts editList's size.
        adp = ImageListAdapter(Constant.cropList)
        binding!!.mViewpager.adapter = adp
        binding!!.imageOld.visibility = View.VISIBLE
        // Preloads an interstitial only if none is held yet, so that the save paths can show one
        // without waiting.
        if (InterstitialAdHelper.getInstance()!!.mInterstitialAd == null) {
            var mInterstitialAd3 = "ca-app-pub-0000000000000000/0000000005"
            if (adsParameters != null && adsParameters!!.firstTimeApp) {
                mInterstitialAd3 = "ca-app-pub-0000000000000000/0000000005"
            } else {
                mInterstitialAd3 = "ca-app-pub-0000000000000000/0000000006"
            }
            InterstitialAdHelper.getInstance()!!.loadInterstitialAd(
               this@EditActivity,
                mInterstitialAd3
            )
        }
        // A single ID card scan shows only the save button and sets the current tag to "ID CARD".
        if (CameraActivity.idcard_single) {
            Constant.current_tag = "ID CARD"
            binding!!.txtKeepScanning.visibility = View.GONE
            binding!!.txtSaveDocument.visibility = View.VISIBLE
            binding!!.relDone.visibility = View.GONE
        }
        // Coming from preview, image-to-PDF or favourites shows only the done button. These checks
        // run in order, so a later matching flag overrides what an earlier one set.
        if (DocumentPreviewActivity.isfrompreview) {
            binding!!.txtKeepScanning.visibility = View.GONE
            binding!!.txtSaveDocument.visibility = View.GONE
            binding!!.relDone.visibility = View.VISIBLE
        }
        if (ImageToPDF.callfromimagetopdf) {
            binding!!.txtKeepScanning.visibility = View.GONE
            binding!!.txtSaveDocument.visibility = View.GONE
            binding!!.relDone.visibility = View.VISIBLE
        }
        if (FavouriteActivity.isFromFavourite) {
            binding!!.txtKeepScanning.visibility = View.GONE
            binding!!.txtSaveDocument.visibility = View.GONE
            binding!!.relDone.visibility = View.VISIBLE
        }
        // Page counter, one-based. For example, selectedPosition 2 with five pages in editList
        // shows "3/5".
        binding!!.txtPageNo.text = (selectedPosition + 1).toString() + "/" + Constant.editList.size
        // Greys all tool icons before any tool is picked. The adjust panel starts hidden, so the
        // slide-down part does nothing here.
        resetOption()

        // The filter strip scrolls horizontally. Fixed size lets RecyclerView skip re-measuring it
        // when items change.
        binding.apply {
            mRecyclerViewFilter.setHasFixedSize(true)
            mRecyclerViewFilter.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }

        // Editing a saved document, without adding pages, reloads every page from its database
        // rows. LoadDocuments then rebinds the pager and opens the filter panel itself.
        if (isEdit && !isAddNew) {
            Log.d("TAG", "init: " + isEdit)
            LoadDocuments().execute()
        } else if (isImagePDF) {
            // Image-to-PDF input starts on the requested page with no tool recorded, so a later
            // save commits nothing pending unless a tool is used.
            selectedPage = selectedPosition
            selectedOption = ""
            adp = ImageListAdapter(Constant.cropList)
            binding!!.mViewpager.adapter = adp
            binding!!.mViewpager.setCurrentItem(selectedPage)
            // The offscreen limit equals the page count, so every page gets bound and lands in
            // holderList. This lets filter passes over all pages find their thumbnails.
            binding!!.mViewpager.setOffscreenPageLimit(Constant.editList.size)
            // Opens the filter panel and applies the current filter code to the shown page. The
            // loop below then sets every page's recorded code to the last saved choice. The
            // delayed part of onColorFilterSelected later rewrites the shown page's entry.
            filterFile(true)
            for (i in Constant.cropList.indices) Constant.selectedPosList[i] = filterLastPositon
        } else {
            Log.e("", "selectedPosition")
            selectedPage = selectedPosition
            // Fresh scans turn pager swiping on and bind an adapter that reads editList.
            binding.apply {
                mViewpager.setUserInputEnabled(true)
                adp = ImageListAdapter(Constant.editList)
                mViewpager.adapter = adp
                mViewpager.setCurrentItem(selectedPage)
                // The apply-to-all switch and the page count row matter only with more than one
                // page. With one page the switch stays in the layout but is invisible.
                if (Constant.editList.size > 1) {
                    binding.mSwitchFilter.setVisibility(View.VISIBLE)
                    binding.relativePages.setVisibility(View.VISIBLE)
                } else {
                    binding.mSwitchFilter.setVisibility(View.INVISIBLE)
                    binding.relativePages.setVisibility(View.GONE)
                }
            }
            filterFile(true)
            for (i in Constant.cropList.indices) Constant.selectedPosList[i] = filterLastPositon
        }
        // Posted so that it runs after the filter strip has a layout manager and has been laid
        // out. Otherwise scrollToPositionWithOffset below would have nothing to scroll.
        binding.mRecyclerViewFilter.post {
            // The intro shows cropList's first page in imageOld above the pager and fades it from
            // full to zero opacity over 2000 ms while the Lottie views play. When the fade ends,
            // all three views are hidden.
            if (effect) {
                binding!!.lottieAnimationView.visibility = View.VISIBLE
                binding!!.lottieAnimationViewDot.visibility = View.VISIBLE
                Glide.with(this@EditActivity).load(Constant.cropList[0]).into(binding!!.imageOld)
                binding!!.lottieAnimationView.playAnimation()
                val anim = AlphaAnimation(1f, 0f)
                anim.duration = 2000
                binding!!.imageOld.startAnimation(anim)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        binding.apply {
                            imageOld.visibility = View.GONE
                            lottieAnimationView.visibility = View.GONE
                            lottieAnimationViewDot.visibility = View.GONE
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                // Rebinds the strip so that its previews reflect the page given to it.
                colorFilterAdapter?.notifyDataSetChanged()
            } else {
                // Without the effect, the overlay and both animations are hidden at once.
                binding!!.imageOld.visibility = View.GONE
                binding!!.lottieAnimationView.visibility = View.GONE
                binding!!.lottieAnimationViewDot.visibility = View.GONE
            }
            // Smooth scrollbar sizing is turned on before jumping. This matters only when the
            // strip is long enough to scroll.
            val layoutManager =
                binding.mRecyclerViewFilter.getLayoutManager() as LinearLayoutManager?
            layoutManager!!.setSmoothScrollbarEnabled(true)
            // Codes 0 to 3 leave the strip at its start. A larger code, for example 6, puts item 6
            // at the strip's left edge.
            if (Constant.filterPosition > 3) {
                layoutManager.scrollToPositionWithOffset(Constant.filterPosition, 0)
            }
        }


        // Points at the tool row with a one-time guide. showIntro shows it only while IntroUtils
        // reports the edit guide as not yet seen.
        showIntro(
            "Tools",
            "More tools to improve your document",
            binding!!.horizontalOptions
        )
    }

    /**
     * Result path for highlight, picture, signature and text editors, which leave their output in
     * Constant.edited_single_image.
     */
    private val addIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            PickerMainActivity.setSingleSelection(false)
            // Child editors leave their result in Constant.edited_single_image. When the editor
            // returns, that result replaces the page at the pager's current item, and a pending
            // filter result made from the page before it is dropped.
            if (result.resultCode == RESULT_OK) {
                val position: Int = binding!!.mViewpager.currentItem
                Constant.editList[position] = Constant.edited_single_image
                applyFilterList.remove(position)
                // Rebinding makes onBindViewHolder draw the new editList page, because that page's
                // pending filter entry was removed just before.
                adp?.notifyItemChanged(position)
            }
        }
    /**
     * Result path for crop, resize and rearrange. Those screens change the shared lists
     * themselves, so the whole pager is rebound here.
     */
    private val reArrangeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Children may reorder, resize or crop pages, so the whole list is rebound. Pending
                // filter and adjust results move with their pages to the indices a reorder gives
                // ("to"; the reorder screen moves the filter codes itself); after a resize or crop,
                // pending filter results, made from the pages before, are dropped.
                val moved = result.data?.getIntArrayExtra("to")?.let { to -> applyFilterList.mapKeys { to[it.key] } }
                applyFilterList.clear()
                moved?.let { applyFilterList.putAll(it) }
                // Adjust state follows the same reorder. It is left as it is when the child
                // returns no "to" array.
                result.data?.getIntArrayExtra("to")?.let { to -> applyAdjustList.movePages(to) }
                // A full rebind, because any page may have changed position or pixels.
                adp?.notifyDataSetChanged()
            }
        }

    /**
     * Wires every button, the slider and the pager. It uses the adapters, launchers and activity
     * set in init, so it has to run after init.
     */
    private fun controlListener() {
        binding.apply {
            mToolBar.setNavigationOnClickListener {
                // Goes through the back dispatcher, so the toolbar arrow also asks before
                // discarding.
                onBackPressed()
                Extensions.customEvent("edit_toolbar_click", false)
            }

            txtTitle.setOnClickListener {
                Extensions.customEvent("edit_toolbar_title_click", false)
            }

            // Opens the crop and rotate screen for the current page. Its result comes back through
            // reArrangeLauncher.
            linearCropRotate.setOnClickListener {
                cropFile()
            }
            // Rotates the current page by 90 degrees on a background coroutine. See rotateFile.
            linearRotate.setOnClickListener {
                rotateFile()
            }
            // Opens the filter panel and re-applies the current filter code.
            linearMainFilter.setOnClickListener {
                filterFile(true)
            }
            // Turning the switch on applies the current filter to all pages. Turning it off drops
            // every pending filter result. See switchFilter.
            mSwitchFilter.setOnCheckedChangeListener { buttonView , isChecked ->
                switchFilter(isChecked)
            }

            // Toggles the adjust panel open or closed.
            linearMainAdjust.setOnClickListener {
                adjustFile()
            }
            // These four buttons pick which property the slider edits and move the slider to the
            // page's stored value for it.
            imgBrightness.setOnClickListener {
                brightnessFile()
            }
            imgContrast.setOnClickListener {
                contrastFile()
            }
            imgSaturation.setOnClickListener {
                saturateFile()
            }
            imgExposure.setOnClickListener {
                exposureFile()
            }

            // Material's Slider calls this listener for setValue calls made in code as well as for
            // drags. This is why the tool buttons raise isAdjustClick around their setValue calls.
            this.mSliderAdjust.addOnChangeListener { slider, value, fromUser ->
                shildAdjustFile(value)
            }
            // The current editList page is handed to the highlight editor. Its result replaces the
            // page at the pager's current item when it returns.
            linearHighlight.setOnClickListener {
                Extensions.customEvent("edit_highlight_button_click", false)
                resetOption()
                selectedOption = "highlight"
                Constant.edited_single_image = Constant.editList[binding!!.mViewpager.currentItem]
                addIntentLauncher.launch(Intent(activity, AddHighlightActivity::class.java))
            }
            // Resize starts with resizePosition set to 0 here, and its result rebinds every page
            // through reArrangeLauncher.
            linearResize.setOnClickListener {
                Extensions.customEvent("edit_resize_button_click", false)
                resetOption()
                selectedOption = "resize"
                Constant.edited_single_image = Constant.editList[binding!!.mViewpager.currentItem]
                Constant.resizePosition = 0
                reArrangeLauncher.launch(Intent(activity, ResizeActivity::class.java))
            }
            // Picture and signature are hidden in the tool row. The same actions can still be
            // reached from the more-options sheet.
            linearPicture.visibility = View.GONE
            linearPicture.setOnClickListener {
                Extensions.customEvent("edit_picture_button_click", false)

                resetOption()
                selectedOption = "picture"
                Constant.edited_single_image = Constant.editList[binding!!.mViewpager.currentItem]
                addIntentLauncher.launch(Intent(activity, AddPictureActivity::class.java))
            }
            linearSignature.visibility = View.GONE
            linearSignature.setOnClickListener {
                Extensions.customEvent("edit_signature_button_click", false)
                resetOption()
                selectedOption = "signature"
                Constant.edited_single_image = Constant.editList[binding!!.mViewpager.currentItem]
                addIntentLauncher.launch(Intent(activity, AddSignatureActivity::class.java))
            }
            // The rearrange screen reorders the shared lists. Its "to" result tells
            // reArrangeLauncher where each page's pending entries go.
            linearRearrange.setOnClickListener {
                Extensions.customEvent("edit_rearrange_button_click", false)

                resetOption()
                selectedOption = "rearrange"
                reArrangeLauncher.launch(Intent(activity, RearrangePageActivity::class.java))
            }
            // Watermark only shows a toast. No page is changed.
            linearWatermark.setOnClickListener {
                Extensions.customEvent("edit_watermark_button_click", false)
                Toast.makeText(mContext, "Under development", Toast.LENGTH_SHORT).show()

            }
            // The text tool first asks for text in a dialog. showTextDialog then launches the text
            // editor with it through addIntentLauncher.
            linearText.setOnClickListener {
                Extensions.customEvent("edit_text_button_click", false)
                resetOption()
                selectedOption = "text"
                Constant.edited_single_image = Constant.editList[binding!!.mViewpager.currentItem]
                showTextDialog()
            }
            // Image-to-text receives the page's crop, not its edited version. It is started with
            // startActivity, so nothing comes back into the lists.
            linearImagetotext.setOnClickListener {
                Extensions.customEvent("edit_imagetotext_button_click", false)
                resetOption()
                selectedOption = "img_to_text"
                var position = binding!!.mViewpager.currentItem
                Constant.edited_single_image = Constant.cropList[position]
                startActivity(Intent(activity, ImageToTextActivity::class.java))
            }
            // Delete asks first. Only the dialog's confirm action removes the page.
            linearDelete.setOnClickListener {
                Extensions.customEvent("edit_delete_button_click", false)

                resetOption()
                selectedOption = "delete"
                Constant.showBottomDialog(
                    activity,
                    true,
                    false,
                    "Delete Page",
                    "Are you sure you want to delete this page from you have scan ?",
                    "Delete"
                ) {
                    var position = binding!!.mViewpager.currentItem
                    // The page is removed at the same index from all three lists (from originalList
                    // when it holds the page) and, when editing a saved document, its database row
                    // is deleted, keeping the lists aligned.
                    // Deleting the last page closes the screen.
                    if (position < Constant.originalList.size) Constant.originalList.removeAt(position)
                    Constant.cropList.removeAt(position)
                    Constant.editList.removeAt(position)
                    // removeAt returns the row it removed, and that row's id is used to delete it
                    // from the database. The list entry and the database row therefore go
                    // together.
                    if (isEdit) dbHelper!!.deleteImg(Constant.currentGroupList_new.removeAt(position).id)
                    // Shifts the pending filter and adjust entries and the recorded filter codes
                    // down past the removed index.
                    removePageEntries(position)
                    if (Constant.editList.size == 0) {
                        finish()
                    } else {
                        // The counter shows the page the pager moves to. With four pages, deleting
                        // index 3 shows "3/3" and deleting index 1 shows "2/3".
                        adp?.notifyItemRemoved(position)
                        binding.txtPageNo.text =
                            (minOf(position, Constant.editList.size - 1) + 1).toString() + "/" + Constant.editList.size
                    }
                }
            }
            // Returns to the camera to scan more pages and closes this screen, so pending results
            // here are not saved.
            txtKeepScanning.setOnClickListener {
                Extensions.customEvent("edit_keepscan_button_click", false)
                // Adding pages goes on adding: false keeps the pages scanned so far.
                startActivity(
                    Intent(
                        activity,
                        CameraActivity::class.java
                    ).apply { if (this@EditActivity.intent.hasExtra("IS_ADD_NEW")) putExtra("IS_ADD_NEW", false) }
                )
                // Companion flag set before this screen finishes, so code elsewhere can tell that
                // the camera was reopened from here.
                isFromEdit = true
                finish()
            }
            // Opens the bottom sheet with the secondary tools, given the pager and the counter it
            // updates.
            llMore.setOnClickListener {
                showMoreOptions(binding!!.mViewpager, binding!!.txtPageNo)
            }
            // Both save buttons are disabled at once so that a second tap cannot start a second
            // save. onResume turns them on again.
            txtSaveDocument.setOnClickListener {
                binding!!.txtSaveDocument.isEnabled = false
                binding!!.ivDone.isEnabled = false
                Log.e("isImagePDF", "$isImagePDF $isEdit ${intent.hasExtra("IS_ADD_NEW")}")

                // Adding pages to an existing document forces isEdit, so AddGroup commits every
                // pending filter result. handleResult then only sets RESULT_OK.
                if (intent.hasExtra("IS_ADD_NEW")) {
                    isEdit = true
                    isAddNew = false
                    AddGroup().execute()
                } else {
                    Extensions.customEvent("edit_save_button_click", false)
                    if (isImagePDF) {
                        AddImageToPdfDocuments().execute()
                    } else if (isEdit) {
                        // Editing a saved document asks for confirmation before overwriting it. A
                        // new scan saves straight away.
                        Constant.showBottomDialog(
                            activity,
                            true,
                            false,
                            "Save",
                            "Are you sure you want to change this document ?",
                            "Save"
                        ) {
                            AddGroup().execute()
                        }
                    } else {
                        AddGroup().execute()
                    }
                }
            }
            // Same as the save button, except that it has no add-pages branch. An "IS_ADD_NEW"
            // launch goes through the normal save paths here.
            ivDone.setOnClickListener {
                Log.d("TAG", "controlListener: ")
                binding!!.txtSaveDocument.isEnabled = false
                binding!!.ivDone.isEnabled = false

                Extensions.customEvent("edit_done_button_click", false)

                if (isImagePDF) {
                    AddImageToPdfDocuments().execute()
                } else if (isEdit) {
                    Constant.showBottomDialog(
                        activity,
                        true,
                        false,
                        "Save",
                        "Are you sure you want to change this document ?",
                        "Save"
                    ) {

                        AddGroup().execute()
                    }
                } else {
                    AddGroup().execute()
                }
            }
            mViewpager.setOnClickListener {

                Extensions.customEvent("edit_viewpager_click", false)

                // A tap on the pager greys the tool icons and closes the adjust panel, unless the
                // crop tool is the one recorded.
                if (selectedOption != "crop") {
                    resetOption()
                }
            }
            // Keeps selectedPage, the counter and the filter strip in step with the page the user
            // swipes to.
            mViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedPage = position
                    binding!!.txtPageNo.text =
                        (position + 1).toString() + "/" + Constant.editList.size
                    runOnUiThread {
                        try {
                            if (colorFilterAdapter != null) {
                                // Gives the strip the new page, with 0 as its second argument, so
                                // that its previews are drawn from that page.
                                colorFilterAdapter!!.changeImageforLoad(
                                    Constant.editList[position],
                                    0
                                )
                            }

                            // The page's recorded filter code becomes the current one. Pages
                            // without a record keep the previous page's code.
                            if (Constant.selectedPosList.size > 0 && Constant.selectedPosList!!.containsKey(
                                    selectedPage
                                )
                            ) {
                                Constant.filterPosition =
                                    Constant.selectedPosList.get(selectedPage)!!
                            }

                            // Re-runs the page's recorded filter 300 ms later, replacing its
                            // pending result. With the switch on, that rerun covers every page.
                            Constant.selectedPosList!![selectedPage]?.let { onColorFilterSelected(it) }

                            // A pending filter result's code wins over the recorded one for
                            // placing the strip.
                            if (applyFilterList.size > 0 && applyFilterList.containsKey(
                                    selectedPage
                                )
                            ) {
                                Constant.filterPosition =
                                    applyFilterList.get(selectedPage)!!.filterPosition
                            }
                            // Any failure while syncing the strip is swallowed, so a swipe cannot
                            // crash the screen here.
                            binding.mRecyclerViewFilter.scrollToPosition(Constant.filterPosition)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            })

            linearanotherfilter.setOnClickListener {
            }
        }
    }

    /**
     * Turns the save buttons back on when returning from an ad, a child screen or the background,
     * since tapping them disabled both.
     */
    override fun onResume() {
        super.onResume()
        binding!!.txtSaveDocument.isEnabled = true
        binding!!.ivDone.isEnabled = true
    }


    /**
     * Applies one slider value to the current page. The chosen effect is drawn twice: as a preview
     * on the page's ImageView, and into a bitmap stored in applyAdjustList.
     */
    private fun shildAdjustFile(value: Float) {
        Extensions.customEvent("edit_slider_adjust_button_click", false)
        // Each slider change starts again from the page in editList. The stored bitmap therefore
        // holds one effect, except for saturation, which also passes the stored contrast and
        // brightness values on.
        Constant.edited_single_image = Constant.editList[selectedPage]
        var modelAdjust =
            AdjustModel()
        modelAdjust.brightness = 128f
        modelAdjust.contrast = 78f
        modelAdjust.saturation = 66f
        modelAdjust.exposure = 0f
        modelAdjust.bitmap = Constant.edited_single_image

        // An existing model keeps the values already set for the other properties. Otherwise a new
        // model with the defaults 128, 78, 66 and 0 is used.
        if (applyAdjustList.containsKey(selectedPage)) {
            modelAdjust = applyAdjustList.get(selectedPage)!!
        }
        // Throws if the current page has no bound holder, since holder is dereferenced with !!.
        val holder: MyViewHolder? = adp?.getViewByPosition(selectedPage)
        val result = holder!!.imgThumbnail
        // Clears the previous preview before the new effect is set, so effects do not pile up on
        // the ImageView.
        result.setImageBitmap(Constant.edited_single_image)
        result.setColorFilter(null)
        // While a tool button is moving the slider, nothing is recomputed. The model is still
        // stored below and the percentage label is still updated.
        if (!isAdjustClick) {
            when (adjustType) {
                "brightness" -> {
                    modelAdjust.brightness = value
                    // Brightness passes half the slider value, rounded, to
                    // AdjustUtil.setBrightness. For example, a value of 128 gives 64.
                    result.colorFilter = AdjustUtil.setBrightness((value / 2).roundToInt())
                    val paint = Paint()
                    paint.colorFilter = AdjustUtil.setBrightness((value / 2).roundToInt())
                    // Draws the page through the same colour filter onto a mutable ARGB_8888 copy,
                    // so that the stored bitmap matches the preview.
                    val bmOut = Bitmap.createBitmap(Constant.edited_single_image!!)
                    val bmMut = bmOut.copy(Bitmap.Config.ARGB_8888, true)
                    val canvas = Canvas(bmMut)
                    canvas.drawBitmap(bmOut, 0f, 0f, paint)
                    modelAdjust.bitmap = bmMut
                }

                "contrast" -> {
                    // Contrast factor is value / 9.99 / 8. For example, the default 78 gives about
                    // 0.976. The brightness argument is 0.
                    val contrast = (value / 9.99 / 8).toFloat()
                    modelAdjust.contrast = value
                    result.setImageBitmap(
                        AdjustUtil.changeBitmapContrastBrightness(
                            Constant.edited_single_image, contrast, 0f
                        )
                    )
                    modelAdjust.bitmap =
                        AdjustUtil.changeBitmapContrastBrightness(
                            Constant.edited_single_image,
                            contrast,
                            0f
                        )
                }

                "saturation" -> {
                    // The saturation value is divided by 7 and converted by
                    // AdjustUtil.getConvertedValue. For example, 66 becomes about 9.43 before that
                    // conversion.
                    val progarr = value / 7
                    val sat = AdjustUtil.getConvertedValue(progarr)
                    modelAdjust.saturation = value
                    result.setImageBitmap(
                        AdjustUtil.changeBitmapSaturation(
                            modelAdjust.contrast,
                            modelAdjust.brightness,
                            sat,
                            Constant.edited_single_image
                        )
                    )
                    modelAdjust.bitmap = AdjustUtil.changeBitmapSaturation(
                        modelAdjust.contrast,
                        modelAdjust.brightness,
                        sat,
                        Constant.edited_single_image
                    )
                }

                "exposure" -> {
                    // Exposure lays white over the page with alpha round(value / 2) in SRC_OVER
                    // mode. For example, 100 gives a white overlay with alpha 50.
                    val progarrr = (value / 2).roundToInt()
                    modelAdjust.exposure = value
                    result.setColorFilter(
                        PorterDuffColorFilter(
                            Color.argb(progarrr, 255, 255, 255),
                            PorterDuff.Mode.SRC_OVER
                        )
                    )
                    val all = Paint()
                    all.colorFilter = PorterDuffColorFilter(
                        Color.argb(progarrr, 255, 255, 255), PorterDuff.Mode.SRC_OVER
                    )
                    val bmOut = Bitmap.createBitmap(Constant.edited_single_image!!)
                    val bmMut = bmOut.copy(Bitmap.Config.ARGB_8888, true)
                    val canvas = Canvas(bmMut)
                    canvas.drawBitmap(bmOut, 0f, 0f, all)
                    modelAdjust.bitmap = bmMut
                }
            }
        }
        // The label shows the value as a percentage of 255, computed by
        // Constant.getProgressPercentage.
        binding.txtAdjust.text = Constant.getProgressPercentage(value.roundToInt(), 255).toString()
        // Stores the model, which now holds this property's value and the latest bitmap.
        applyAdjustList[selectedPage] = modelAdjust
    }

    /**
     * Adjust state for one page. The defaults 128, 78, 66 and 0 are the values the tool buttons
     * move the slider to for a page with no entry.
     */
    class AdjustModel {
        var exposure: Float = 0f
        var bitmap: Bitmap? = null
        var brightness: Float = 128f
        var contrast: Float = 78f
        var saturation: Float = 66f
        /**
         * Set by the tool buttons and by adjustFile to the tool picked.
         */
        var lastTool: String = "brightness"
            get() {
                return field
            }
            set(value) {
                field = value
            }
    }

    /**
     * Selects exposure: tints its icon blue and the other three grey. It then moves the slider to
     * the page's stored exposure, or to 0 with a new default model.
     */
    private fun exposureFile() {
        Extensions.customEvent("edit_exposure_button_click", false)

        adjustType = "exposure"
        binding!!.txtAdjustTitle.setText("Exposure")
        binding.imgExposure.setColorFilter(
            ContextCompat.getColor(activity!!,
                R.color.blue_color), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgBrightness.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgContrast.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgSaturation.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        // Picks the base image for the tool. Where a model exists, it is replaced by the model's
        // latest bitmap.
        Constant.edited_single_image = Constant.editList[selectedPage]
        if (applyAdjustList.containsKey(selectedPage)) {
            val model = applyAdjustList.get(selectedPage)
            model!!.lastTool = adjustType
            applyAdjustList[selectedPage] = model
            Constant.edited_single_image = model.bitmap
            // Raised around setValue, so the slider listener this triggers stores the model
            // without recomputing a bitmap.
            isAdjustClick = true
            binding.mSliderAdjust.setValue(model.exposure)
            binding.txtAdjust.text =
                Constant.getProgressPercentage(model.exposure.roundToInt(), 255).toString()
        } else {
            val modelAdjust =
                AdjustModel()
            modelAdjust.brightness = 128f
            modelAdjust.contrast = 78f
            modelAdjust.saturation = 66f
            modelAdjust.exposure = 0f
            modelAdjust.bitmap = Constant.edited_single_image
            modelAdjust.lastTool = adjustType
            applyAdjustList[selectedPage] = modelAdjust
            isAdjustClick = true
            binding.mSliderAdjust.setValue(0f)
            binding.txtAdjust.text = Constant.getProgressPercentage(0, 255).toString()
        }
        // Lowered again, so only later slider moves recompute the page.
        isAdjustClick = false
    }

    /**
     * Selects saturation in the same way as exposureFile. A page with no entry starts the slider
     * at 66.
     */
    private fun saturateFile() {
        Extensions.customEvent("edit_saturation_button_click", false)

        adjustType = "saturation"
        binding!!.txtAdjustTitle.setText("Saturation")
        binding.imgBrightness.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgContrast.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgSaturation.setColorFilter(
            ContextCompat.getColor(activity!!,
                R.color.blue_color), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgExposure.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        Constant.edited_single_image = Constant.editList[selectedPage]
        if (applyAdjustList.containsKey(selectedPage)) {
            val model = applyAdjustList.get(selectedPage)
            model!!.lastTool = adjustType
            applyAdjustList[selectedPage] = model
            Constant.edited_single_image = model.bitmap
            isAdjustClick = true
            binding.mSliderAdjust.setValue(model.saturation)
            binding.txtAdjust.text =
                Constant.getProgressPercentage(model.saturation.roundToInt(), 255).toString()
        } else {
            val modelAdjust =
                AdjustModel()
            modelAdjust.brightness = 128f
            modelAdjust.contrast = 78f
            modelAdjust.saturation = 66f
            modelAdjust.exposure = 0f
            modelAdjust.bitmap = Constant.edited_single_image
            modelAdjust.lastTool = adjustType
            applyAdjustList[selectedPage] = modelAdjust
            isAdjustClick = true
            binding.mSliderAdjust.setValue(66f)
            binding.txtAdjust.text = Constant.getProgressPercentage(66, 255).toString()
        }
        isAdjustClick = false
    }

    /**
     * Selects contrast in the same way as exposureFile. A page with no entry starts the slider at
     * 78.
     */
    private fun contrastFile() {
        Extensions.customEvent("edit_contrast_button_click", false)

        adjustType = "contrast"
        binding!!.txtAdjustTitle.setText("Contrast")
        binding.imgBrightness.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgContrast.setColorFilter(
            ContextCompat.getColor(activity!!,
                R.color.blue_color), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgSaturation.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgExposure.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        Constant.edited_single_image = Constant.editList[selectedPage]
        if (applyAdjustList.containsKey(selectedPage)) {
            val model = applyAdjustList.get(selectedPage)
            model!!.lastTool = adjustType
            applyAdjustList[selectedPage] = model
            Constant.edited_single_image = model.bitmap
            isAdjustClick = true
            binding.mSliderAdjust.setValue(model.contrast)
            binding.txtAdjust.text =
                Constant.getProgressPercentage(model.contrast.roundToInt(), 255).toString()
        } else {
            val modelAdjust =
                AdjustModel()
            modelAdjust.brightness = 128f
            modelAdjust.contrast = 78f
            modelAdjust.saturation = 66f
            modelAdjust.exposure = 0f
            modelAdjust.bitmap = Constant.edited_single_image
            modelAdjust.lastTool = adjustType
            applyAdjustList[selectedPage] = modelAdjust
            isAdjustClick = true
            binding.mSliderAdjust.setValue(78f)
            binding.txtAdjust.text = Constant.getProgressPercentage(78, 255).toString()
        }
        isAdjustClick = false
    }

    /**
     * Selects brightness in the same way as exposureFile. A page with no entry starts the slider
     * at 128.
     */
    private fun brightnessFile() {
        Extensions.customEvent("edit_brightness_button_click", false)

        adjustType = "brightness"
        binding!!.txtAdjustTitle.setText("Brightness")
        binding.imgBrightness.setColorFilter(
            ContextCompat.getColor(activity!!,
                R.color.blue_color), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgContrast.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgSaturation.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        binding.imgExposure.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.MULTIPLY)
        Constant.edited_single_image = Constant.editList[selectedPage]
        if (applyAdjustList.containsKey(selectedPage)) {
            val model = applyAdjustList.get(selectedPage)
            model!!.lastTool = adjustType
            applyAdjustList[selectedPage] = model
            isAdjustClick = true
            Constant.edited_single_image = model.bitmap
            binding.mSliderAdjust.setValue(model.brightness)
            binding.txtAdjust.text =
                Constant.getProgressPercentage(model.brightness.roundToInt(), 255).toString()
        } else {
            val modelAdjust =
                AdjustModel()
            modelAdjust.brightness = 128f
            modelAdjust.contrast = 78f
            modelAdjust.saturation = 66f
            modelAdjust.exposure = 0f
            modelAdjust.bitmap = Constant.edited_single_image
            modelAdjust.lastTool = adjustType
            applyAdjustList[selectedPage] = modelAdjust
            isAdjustClick = true
            binding.mSliderAdjust.setValue(128f)
            binding.txtAdjust.text = Constant.getProgressPercentage(128, 255).toString()
        }
        isAdjustClick = false
    }

    /**
     * Toggles the adjust panel. An open panel slides down and is hidden. A closed one opens with
     * brightness selected and the slider at the page's stored brightness, or 128.
     */
    private fun adjustFile() {
        Extensions.customEvent("edit_adjust_button_click", false)

        Log.e("linearAdjust", (binding.linearAdjust.getVisibility() == View.VISIBLE).toString())
        // On close, the visibility change and resetOption wait for the slide-down animation to
        // end.
        if (binding.linearAdjust.getVisibility() == View.VISIBLE) {
            val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.down)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.linearAdjust.setVisibility(View.GONE)
                    // resetOption is launched on the main dispatcher from the animation callback,
                    // so it runs after the panel has been set to GONE.
                    CoroutineScope(Dispatchers.Main).launch {
                        resetOption()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.linearAdjust.startAnimation(anim)
        } else {
            // Greys the tool icons and records "adjust" as the last tool, so that a new-scan save
            // commits the adjust results.
            resetOption()
            binding.mViewpager.setUserInputEnabled(true)
            selectedOption = "adjust"
            // The panel always opens on brightness. adjustType itself is set to brightness only at
            // the end of this branch.
            binding!!.txtAdjustTitle.text = "Brightness"

            binding!!.imgBrightness.setColorFilter(
                ContextCompat.getColor(
                        activity!!,
                        R.color.blue_color
                    ),
                android.graphics.PorterDuff.Mode.MULTIPLY
            );
            binding!!.imgContrast.setColorFilter(
                Color.parseColor("#333333"),
                android.graphics.PorterDuff.Mode.MULTIPLY
            );
            binding!!.imgSaturation.setColorFilter(
                Color.parseColor("#333333"),
                android.graphics.PorterDuff.Mode.MULTIPLY
            );
            binding!!.imgExposure.setColorFilter(
                Color.parseColor("#333333"),
                android.graphics.PorterDuff.Mode.MULTIPLY
            );
            // Adjusting starts from the page's pending filter result, or from the page in editList
            // when it has none.
            Constant.edited_single_image = applyFilterList[selectedPage]?.bitmap ?: Constant.editList[selectedPage]
            Log.e("containsKey", applyAdjustList.containsKey(selectedPage).toString() + "")
            // lastTool below takes the adjustType that was current before this branch, because
            // adjustType is reset only after the model is stored.
            if (applyAdjustList.containsKey(selectedPage)) {
                val model: AdjustModel = applyAdjustList.get(selectedPage)!!
                model.lastTool = adjustType
                applyAdjustList[selectedPage] = model
                isAdjustClick = true
                binding!!.mSliderAdjust.setValue(model.brightness)
                binding!!.txtAdjust.text =
                    Constant.getProgressPercentage(model.brightness.roundToInt(), 255).toString()
            } else {
                val modelAdjust = AdjustModel()
                modelAdjust.brightness = 128f
                modelAdjust.contrast = 78f
                modelAdjust.saturation = 66f
                modelAdjust.exposure = 0f
                modelAdjust.bitmap = Constant.edited_single_image
                modelAdjust.lastTool = adjustType
                applyAdjustList[selectedPage] = modelAdjust
                isAdjustClick = true
                binding!!.mSliderAdjust.setValue(128f)
                binding!!.txtAdjust.text = Constant.getProgressPercentage(128, 255).toString()
            }
            // Lowered only after the setValue calls above, so the listener calls they caused did
            // not recompute a bitmap.
            isAdjustClick = false
            val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.up)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

            })
            binding.linearAdjust.startAnimation(anim)
            // Made visible right after the slide-up animation starts, so the panel animates in
            // from its hidden position.
            binding.linearAdjust.setVisibility(View.VISIBLE)
            adjustType = "brightness"
        }
    }


    /**
     * A pending filter result: the filter code chosen and the bitmap it produced for one page.
     */
    data class FilterModel(val filterPosition: Int, val bitmap: Bitmap)

    /**
     * Handles the apply-to-all switch. On, it filters every page in editList with the current code
     * on the main thread. Off, it drops all pending filter results and shows the editList pages.
     */
    private fun switchFilter(check: Boolean) {

        Extensions.customEvent("edit_switch_filter_button_click", false)

        Log.e("filterPosition", Constant.filterPosition.toString() + " " + check)
        /**
         * Starting from empty maps means that no earlier per-page result survives. Every page gets
         * the same code and a fresh result.
         */
        if (check) {
            Constant.selectedPosList.clear()
            applyFilterList.clear()
            val filter = ColorFilter()
            for (i in Constant.editList.indices) {
                var result = Constant.editList[i]
                // filterFor runs before the branch reads editList[i], so a page that it resets to
                // its crop is filtered from the crop. Codes 0 or above 12 leave the page as it is.
                // For example, a page saved with code 3 while code 3 is current comes back
                // unchanged.
                when (filterFor(i, Constant.filterPosition)) {
                    1 -> result = filter.applyBinaryFilter(
                        activity as Context?,
                        Constant.editList[i]
                    )

                    2 -> result = filter.filterOCVColor(Constant.editList[i])
                    3 -> result = filter.applyColorBinaryFilter(
                        Constant.editList[i],
                        activity as Context?
                    )

                    4 -> result = filter.filterBlackSharp(
                        Constant.editList[i],
                        activity as Context?
                    )

                    5 -> result = filter.filterLighten(
                        Constant.editList[i],
                        activity as Context?
                    )

                    6 -> result = filter.filterOCVBlack(
                        Constant.editList[i],
                        activity as Context?
                    )

                    7 -> result = filter.filterShadowRemoval(Constant.editList[i])
                    8 -> result = filter.filterMagic(Constant.editList[i])
                    9 -> result = filter.filter1(
                        activity as Context?,
                        Constant.editList[i]
                    )

                    10 -> result = filter.filter2(
                        activity as Context?,
                        Constant.editList[i]
                    )

                    11 -> result = filter.filter6(
                        activity as Context?,
                        Constant.editList[i]
                    )

                    12 -> result = filter.filter8(
                        activity as Context?,
                        Constant.editList[i]
                    )
                }
                // Pages without a bound holder skip the thumbnail update. Their result is still
                // recorded, and onBindViewHolder draws it when they are bound.
                adp?.getViewByPosition(i)?.imgThumbnail?.setImageBitmap(result)
                // Every page records the same code, so the strip shows it on whichever page is
                // swiped to.
                applyFilterList[i] = FilterModel(Constant.filterPosition, result)
                Constant.selectedPosList[i] = Constant.filterPosition
            }
            colorFilterAdapter?.notifyDataSetChanged()
        } else {
            Constant.selectedPosList.clear()
            applyFilterList.clear()
            for (i in Constant.editList.indices) {
                val result = Constant.editList[i]
                adp?.getViewByPosition(i)?.imgThumbnail?.setImageBitmap(result)
                if (i == selectedPage) {
                    Constant.selectedPosList[selectedPage] = Constant.filterPosition
                } else {
                    Constant.selectedPosList[i] = 0
                }
            }
            colorFilterAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Selects the filter tool, slides the filter panel up if it is hidden, and re-applies
     * Constant.filterPosition to the current page, or to all pages when the switch is on.
     */
    private fun filterFile(s: Boolean) {

        Extensions.customEvent("edit_filter_button_click", false)

        // Greys the icons and closes the adjust panel before "filter" is recorded. A later
        // new-scan save then commits the filter results.
        resetOption()
        selectedOption = "filter"
        Constant.edited_single_image = Constant.editList[selectedPage]
        if (binding!!.linearFilter.visibility == View.GONE) {
            val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.up)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding!!.linearFilter.startAnimation(anim)
            binding!!.linearFilter.visibility = View.VISIBLE
            binding!!.horizontalOptions.visibility = View.VISIBLE
        }


        // The switch and the page row are hidden entirely for a single page. The fresh-scan setup
        // in init uses INVISIBLE for the switch instead.
        if (Constant.editList.size > 1) {
            binding.mSwitchFilter.setVisibility(View.VISIBLE)
            binding.relativePages.setVisibility(View.VISIBLE)
        } else {
            binding.mSwitchFilter.setVisibility(View.GONE)
            binding.relativePages.setVisibility(View.GONE)
        }

        // Applies the current code at once, so the panel opens with the page already filtered.
        onColorFilterSelected(Constant.filterPosition)
    }

    /**
     * Writes the page's bytes to IMG_<page>.jpg in the app's external Documents folder on the IO
     * dispatcher, then decodes and rotates it on the main thread.
     */
    private fun rotateFile() {
        Extensions.customEvent("edit_rotate_button_click", false)

        // The progress dialog stays up until the main-thread block below finishes, whether or not
        // the decode worked.
        val dialog = Constant.showProgressDialog(activity)
        CoroutineScope(Dispatchers.IO).launch {
            val bytes = BitmapUtils.getBytes(
                Constant.editList[selectedPage]
            )
            // The file name depends only on the page index, so rotating the same page again
            // overwrites the same file.
            val file =
                File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "IMG_$selectedPage.jpg")
            try {
                val fos = FileOutputStream(file)
                fos.write(bytes)
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Touching editList and the adapter happens back on the main thread.
            withContext(Dispatchers.Main) {
                // Rotate the saved page by 90 degrees and show it in place of the current one
                val source = BitmapFactory.decodeFile(file.absolutePath)
                if (source != null) {
                    val matrix = Matrix()
                    // A positive angle turns the page clockwise on screen and swaps its size. For
                    // example, 1000 by 1500 becomes 1500 by 1000.
                    matrix.postRotate(90f)
                    Constant.editList[selectedPage] = Bitmap.createBitmap(
                        source, 0, 0, source.width, source.height, matrix, true
                    )
                    // The pending filter result was made from the unrotated page, so it is dropped
                    // and the rebound page shows the rotated editList bitmap.
                    applyFilterList.remove(selectedPage)
                    adp?.notifyItemChanged(selectedPage)
                }
                // When decoding fails, the page stays as it was and only the dialog is closed.
                dialog?.dismiss()
            }
        }
    }

    /**
     * Opens the crop and rotate screen on the pager's current page. Its result is handled by
     * reArrangeLauncher, which rebinds every page.
     */
    private fun cropFile() {
        Log.d("TAG", "controlListener: " + Constant.originalList)
        val intent = Intent(activity, CropRotateActivity::class.java)
        intent.putExtra("selectedPosition", binding!!.mViewpager.currentItem)
        intent.putExtra("isEdit", true)
        reArrangeLauncher.launch(intent)
        Extensions.customEvent("edit_crop_rotate_button_click", false)
    }

    /**
     * Greys every tool icon, re-enables pager swiping and slides the adjust panel down if it is
     * open. It does not change selectedOption, so callers set that afterwards.
     */
    fun resetOption() {
        binding!!.mViewpager.setUserInputEnabled(true)
        // The same grey is applied to all ten tool icons in MULTIPLY mode.
        var color = Color.parseColor("#B6B6B6")
        binding!!.imgFilter.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
        binding!!.imgHighlight.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
        binding!!.imgResize.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
        binding!!.imgPicture.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
        binding!!.imgSignature.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
        binding!!.imgRearrange.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
        binding!!.imgWatermark.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
        binding!!.imgText.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
        binding!!.imgImgToText.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
        binding!!.imgDelete.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)

        // The panel is set to GONE only when the slide-down animation ends.
        if (binding.linearAdjust.getVisibility() == View.VISIBLE) {
            val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.down)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.linearAdjust.setVisibility(View.GONE)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.linearAdjust.startAnimation(anim)
        }
        Log.e("selectedOption", selectedOption)
    }

    /**
     * Asks for the text to place on the page. Cancel closes the dialog, and OK passes the trimmed
     * text to the text editor.
     */
    private fun showTextDialog() {
        val dialog = AlertDialog.Builder(activity!!).setView(
            activity!!
                .layoutInflater.inflate(R.layout.dialog_input_text, null)
        ).create()
        dialog.setCancelable(true)
        // A transparent window background lets the dialog layout's own background show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val editText = dialog.findViewById<EditText>(R.id.edtText)
        val dialogButton = dialog.findViewById<TextView>(R.id.txtCancel)
        val dialogButton2 = dialog.findViewById<TextView>(R.id.txtOK)
        dialogButton!!.setOnClickListener { dialog.dismiss() }
        dialogButton2!!.setOnClickListener {
            // Trimming drops every character up to and including a space. A blank entry shows a
            // toast and keeps the dialog open.
            if (editText!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                Toast.makeText(activity, "Please Enter Text", Toast.LENGTH_SHORT).show()
            } else {
                dialog.dismiss()
                val intent = Intent(activity, AddTextActivity::class.java)
                intent.putExtra("input_text", editText.text.toString().trim { it <= ' ' })
                // The editor's result comes back through addIntentLauncher and replaces the
                // current page.
                addIntentLauncher.launch(intent)
            }
        }
        // Lifting a touch at or beyond the field's right edge clears the text and consumes the
        // event. Other touches fall through to the field.
        editText?.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                // event.x is relative to the field, so this checks for a release past its right
                // edge.
                if (event.x >= editText.width) {
                    editText.text.clear()
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    /**
     * Records and persists the chosen code at once. The filtering itself runs 300 ms later on the
     * main thread, which leaves time for the page's progress bar to appear first.
     */
    override fun onColorFilterSelected(colorFilter: Int) {
        Constant.filterPosition = colorFilter
        // Persisted so that filterLastPositon can offer it the next time a scan is opened.
        saveFilterLastPositon(colorFilter)
        Constant.selectedPosList[selectedPage] = colorFilter
        // The page is captured now, so a swipe during the delay still filters the page that was
        // shown when the filter was picked.
        val page = selectedPage
        val progressBarr = adp?.getViewByPosition(selectedPage)?.progressBarr
        progressBarr?.visibility = View.VISIBLE
        // The posted runnable runs on the main looper, so filtering blocks the UI while it runs.
        Handler(Looper.getMainLooper()).postDelayed({
            val filter = ColorFilter()
            var resultBitmap: Bitmap? = null
            // With the switch on, the chosen code is applied to every page, in the same way as
            // switchFilter.
            if (binding.mSwitchFilter.isChecked) {
                for (i in Constant.editList.indices) {
                    var result = Constant.editList[i]
                    when (filterFor(i, colorFilter)) {
                        1 -> result = filter.applyBinaryFilter(
                            activity as Context?,
                            Constant.editList[i]
                        )

                        2 -> result = filter.filterOCVColor(Constant.editList[i])
                        3 -> result = filter.applyColorBinaryFilter(
                            Constant.editList[i],
                            activity as Context?
                        )

                        4 -> result = filter.filterBlackSharp(
                            Constant.editList[i],
                            activity as Context?
                        )

                        5 -> result = filter.filterLighten(
                            Constant.editList[i],
                            activity as Context?
                        )

                        6 -> result = filter.filterOCVBlack(
                            Constant.editList[i],
                            activity as Context?
                        )

                        7 -> result = filter.filterShadowRemoval(Constant.editList[i])
                        8 -> result = filter.filterMagic(Constant.editList[i])
                        9 -> result = filter.filter1(
                            activity as Context?,
                            Constant.editList[i]
                        )

                        10 -> result = filter.filter2(
                            activity as Context?,
                            Constant.editList[i]
                        )

                        11 -> result = filter.filter6(
                            activity as Context?,
                            Constant.editList[i]
                        )

                        12 -> result = filter.filter8(
                            activity as Context?,
                            Constant.editList[i]
                        )
                    }
                    // The captured page's progress bar is hidden inside the loop, after the first
                    // page is filtered.
                    adp?.getViewByPosition(i)?.imgThumbnail?.setImageBitmap(result)
                    progressBarr?.visibility = View.GONE
                    // Replaces each page's pending result and recorded code with the new ones.
                    applyFilterList[i] = FilterModel(colorFilter, result)
                    Constant.selectedPosList[i] = colorFilter
                }
            } else {
                // filterFor may turn the code into 0, for a page already saved with this filter,
                // or reset the page to its crop before filtering.
                var code = colorFilter
                if (Constant.editList.size > 0) {
                    code = filterFor(page, colorFilter)
                    Constant.edited_single_image = Constant.editList[page]
                } else {
                    // With editList empty, the crop at that index is used as the base.
                    Constant.edited_single_image = Constant.cropList[page]
                }
                // Codes 1 to 12 select a ColorFilter routine. Anything else, including 0, keeps
                // the base page unchanged.
                when (code) {
                    1 -> resultBitmap = filter.applyBinaryFilter(
                        activity as Context?,
                        Constant.edited_single_image
                    )

                    2 -> resultBitmap = filter.filterOCVColor(Constant.edited_single_image)
                    3 -> resultBitmap = filter.applyColorBinaryFilter(
                        Constant.edited_single_image,
                        activity as Context?
                    )

                    4 -> resultBitmap = filter.filterBlackSharp(
                        Constant.edited_single_image,
                        activity as Context?
                    )

                    5 -> resultBitmap = filter.filterLighten(
                        Constant.edited_single_image,
                        activity as Context?
                    )

                    6 -> resultBitmap = filter.filterOCVBlack(
                        Constant.edited_single_image,
                        activity as Context?
                    )

                    7 -> resultBitmap = filter.filterShadowRemoval(Constant.edited_single_image)
                    8 -> resultBitmap = filter.filterMagic(Constant.edited_single_image)
                    9 -> resultBitmap = filter.filter1(
                        activity as Context?,
                        Constant.edited_single_image
                    )

                    10 -> resultBitmap = filter.filter2(
                        activity as Context?,
                        Constant.edited_single_image
                    )

                    11 -> resultBitmap = filter.filter6(
                        activity as Context?,
                        Constant.edited_single_image
                    )

                    12 -> resultBitmap = filter.filter8(
                        activity as Context?,
                        Constant.edited_single_image
                    )

                    else -> resultBitmap = Constant.edited_single_image
                }
                Log.e("selectedPage", selectedPage.toString())
                val result = adp?.getViewByPosition(page)?.imgThumbnail
                progressBarr?.visibility = View.GONE
                result?.setImageBitmap(resultBitmap)
                // The result is stored with the code as picked, not the one filterFor returned. A
                // page left unchanged because of its saved filter still records that filter's
                // code.
                applyFilterList[page] = FilterModel(colorFilter, resultBitmap!!)
                Constant.selectedPosList[page] = colorFilter
                // The last single-page filter output is also kept on Constant.
                Constant.filterBitmap = resultBitmap
            }
        }, 300)
    }

    /**
     * The filter to run on page i. A page saved with a filter holds it already: that filter again
     * leaves it as it is (0), another one starts again from the page's crop. A page saved without
     * one is filtered as it is.
     */
    private fun filterFor(i: Int, colorFilter: Int): Int {
        // Saved codes are looked up by the crop bitmap object. For example, a crop saved with 4
        // returns 0 when 4 is picked. When 7 is picked, its entry is removed, editList goes back
        // to the crop and 7 is returned. A saved code of 0 counts as none.
        val saved = savedFilters[Constant.cropList[i]]?.takeIf { it != 0 } ?: return colorFilter
        if (saved == colorFilter) return 0
        savedFilters.remove(Constant.cropList[i])
        Constant.editList[i] = Constant.cropList[i]
        return colorFilter
    }

    /**
     * Pending results and filter codes are keyed by page index: a deleted page's entries go, and
     * those of the pages after it move down one.
     */
    private fun removePageEntries(position: Int) {
        applyFilterList.removePage(position)
        applyAdjustList.removePage(position)
        Constant.selectedPosList.removePage(position)
    }

    /**
     * The later keys are copied before any change, so moving them down cannot overwrite an entry
     * still to be moved. For example, keys {0, 1, 3} with position 1 become {0, 2}.
     */
    private fun <T> HashMap<Int, T>.removePage(position: Int) {
        // filterKeys builds a new map, so the entries taken here stay readable after the removals
        // below.
        val later = filterKeys { it > position }
        remove(position)
        keys.removeAll(later.keys)
        later.forEach { (key, value) -> put(key - 1, value) }
    }

    /**
     * Re-keys every entry to to[old]. For example, {0: a, 2: b} with to = [2, 0, 1] becomes {2: a,
     * 1: b}. A key past the end of to throws.
     */
    private fun <T> HashMap<Int, T>.movePages(to: IntArray) {
        // The copy is needed because old and new keys overlap. Putting into the map while reading
        // it would lose entries.
        val old = HashMap(this)
        clear()
        old.forEach { (key, value) -> put(to[key], value) }
    }

    private fun showIntro(title: String, content: String, targetView: View) {
        // Shown only while IntroUtils says the edit guide has not been seen. Dismissing it
        // anywhere marks it as seen through the listener.
        if (IntroUtils.isEdit(activity)) {
            GuideView.Builder(activity)
                .setTitle(title)
                .setContentText(content)
                .setTargetView(targetView)
                .setTitleTextSize(14)
                .setContentTextSize(12)
                .setGravity(Gravity.center)
                .setPointerType(PointerType.circle)
                .setDismissType(DismissType.anywhere)
                .setGuideListener { view: View? -> IntroUtils.setEdit(activity) }
                .build()
                .show()
        }
    }

    /**
     * Bottom sheet with the same tools as the row, each closing the sheet after it starts. It acts
     * on the pager passed in and updates the counter passed in.
     */
    private fun showMoreOptions(mViewpager: ViewPager2, txtPageNo: TextView) {


        val dialog = BottomSheetDialog(activity!!)
        val view = BottomsheetMoreOptionsBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)
        view.tvHighlight.setOnClickListener {
            Extensions.customEvent("edit_highlight_button_click", false)

            resetOption()
            selectedOption = "highlight"
            Constant.edited_single_image = Constant.editList[mViewpager.currentItem]
            addIntentLauncher.launch(Intent(activity, AddHighlightActivity::class.java))
            dialog.dismiss()
        }
        view.tvResize.setOnClickListener {
            Extensions.customEvent("edit_resize_button_click", false)
            resetOption()
            selectedOption = "resize"
            Constant.edited_single_image = Constant.editList[mViewpager!!.currentItem]
            // Unlike the row's resize button, this passes the shown page's index as
            // resizePosition.
            Constant.resizePosition = selectedPage
            reArrangeLauncher.launch(Intent(activity, ResizeActivity::class.java))
            dialog.dismiss()
        }
        view.tvAddPic.setOnClickListener {

            Extensions.customEvent("edit_picture_button_click", false)

            resetOption()
            selectedOption = "picture"
            Constant.edited_single_image = Constant.editList[mViewpager!!.currentItem]
            addIntentLauncher.launch(Intent(activity, AddPictureActivity::class.java))
            dialog.dismiss()
        }
        view.tvSignature.setOnClickListener {
            Extensions.customEvent("edit_signature_button_click", false)
            resetOption()
            selectedOption = "signature"
            Constant.edited_single_image = Constant.editList[mViewpager!!.currentItem]
            addIntentLauncher.launch(Intent(activity, AddSignatureActivity::class.java))
            dialog.dismiss()
        }
        view.tvRearrange.setOnClickListener {
            Extensions.customEvent("edit_rearrange_button_click", false)
            resetOption()
            selectedOption = "rearrange"
            reArrangeLauncher.launch(Intent(activity, RearrangePageActivity::class.java))
            dialog.dismiss()
        }
        view.tvWatermark.setOnClickListener {
            Extensions.customEvent("edit_watermark_button_click", false)
            Toast.makeText(mContext, "Under development", Toast.LENGTH_SHORT).show()

            dialog.dismiss()
        }
        view.tvText.setOnClickListener {
            Extensions.customEvent("edit_text_button_click", false)

            resetOption()
            selectedOption = "text"
            Constant.edited_single_image = Constant.editList[mViewpager!!.currentItem]
            showTextDialog()
            dialog.dismiss()
        }
        view.tvToText.setOnClickListener {
            Extensions.customEvent("edit_imagetotext_button_click", false)

            resetOption()
            selectedOption = "img_to_text"
            val position = mViewpager!!.currentItem
            Constant.edited_single_image = Constant.cropList[position]
            // As in the row, image-to-text receives the crop, and nothing returns from it.
            startActivity(Intent(activity, ImageToTextActivity::class.java))
            dialog.dismiss()
        }
        view.tvDelete.setOnClickListener {
            Extensions.customEvent("edit_delete_button_click", false)

            resetOption()
            selectedOption = "delete"
            Constant.showBottomDialog(
                activity,
                true,
                false,
                "Delete Page",
                "Are you sure you want to delete this page from you have scan ?",
                "Delete"
            ) {
                // Each list removal is guarded on its own. A list shorter than the others is
                // skipped without stopping the rest, and originalPathList is trimmed here as well.
                val position = mViewpager!!.currentItem
                try {
                    Constant.originalList.removeAt(position)
                } catch (e: Exception) {
                }
                try {
                    Constant.originalPathList.removeAt(position)
                } catch (e: Exception) {
                }
                try {
                    Constant.cropList.removeAt(position)
                } catch (e: Exception) {
                }
                try {
                    Constant.editList.removeAt(position)
                } catch (e: Exception) {
                }
                // The row's id is read before the row is removed from currentGroupList_new, so
                // both refer to the same page.
                if (isEdit) {
                    dbHelper?.deleteImg(Constant.currentGroupList_new[position].id)
                    Constant.currentGroupList_new.removeAt(position)
                }
                // Shifts the pending entries and recorded codes in the same way as the row's
                // delete.
                removePageEntries(position)
                if (Constant.editList.size == 0) {
                    finish()
                } else {
                    adp?.notifyItemRemoved(position)
                    txtPageNo.text =
                        (position + 1).toString() + "/" + Constant.editList.size
                    // Follows the removal notice with a full rebind, so every row redraws from the
                    // shifted editList and applyFilterList.
                    adp?.notifyDataSetChanged()
                }
            }
            dialog.dismiss()
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Stores the code under "FILTERPOSITION". apply() writes it in the background without
     * blocking.
     */
    fun saveFilterLastPositon(value: Int) {
        sharedPreferences!!.edit().putInt("FILTERPOSITION", value).apply()
    }

    /**
     * The last saved filter code, defaulting to 1 and mapping a stored 0 to 1. For example,
     * nothing stored gives 1, 0 gives 1, and 5 gives 5.
     */
    val filterLastPositon: Int
        get() = if (sharedPreferences!!.getInt("FILTERPOSITION", 1) == 0) {
            1
        } else {
            sharedPreferences!!.getInt("FILTERPOSITION", 1)
        }

    /**
     * Pager adapter. Whatever list it is given, rows show editList pages, or their pending filter
     * result, and the count follows editList.
     */
    inner class ImageListAdapter(val cropList: ArrayList<Bitmap>) :
        RecyclerView.Adapter<MyViewHolder>() {

        /**
         * A new adapter starts with an empty holder map, so holders from the previous binding are
         * not looked up by position.
         */
        init {
            holderList = HashMap()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.item_crop_document, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
            Log.e("Constant", Constant.editList[position].toString() + "")
            // A pending filter result is shown in place of the editList page, so results survive
            // rebinding until they are committed or dropped.
            holder.imgThumbnail.setImageBitmap(applyFilterList[position]?.bitmap ?: Constant.editList[position])
            // Records the holder for getViewByPosition. Filter and adjust passes use it to redraw
            // a page in place.
            holderList[position] = holder
            // Touching a page while the adjust panel is open starts the slide-down animation, with
            // AdjustPanelAnimationListener handling its end.
            holder.imgThumbnail.setOnTouchListener { v, event ->
                if (binding.linearAdjust.visibility == View.VISIBLE) {
                    val anim =
                        AnimationUtils.loadAnimation(applicationContext, R.anim.down)
                    anim.setAnimationListener(AdjustPanelAnimationListener(this@EditActivity))
                    binding.linearAdjust.startAnimation(anim)
                }
                // Returns false so the touch still reaches the pager for swipes and clicks.
                false
            }
        }

        /**
         * Null for a position that has not been bound since this adapter was created.
         */
        fun getViewByPosition(position: Int): MyViewHolder? {
            return holderList[position]
        }

        /**
         * The page count comes from editList, the same list that onBindViewHolder reads.
         */
        override fun getItemCount(): Int {
            return Constant.editList.size
        }
    }

    /**
     * Save path for documents. It runs on the main scope it delegates to, and moves its disk and
     * database work onto the IO dispatcher in doInBackground.
     */
    inner class AddGroup: CoroutineScope by MainScope() {
        var dialog: AlertDialog? = null
        /**
         * The progress dialog is shown before the coroutine starts, so it is up while the pages
         * are written.
         */
        fun execute() {
            dialog = Constant.showProgressDialog(activity)
            launch {
                // The ad is shown after editList holds the committed bitmaps and the pages are
                // saved. Navigation happens only in the ad callback, whether or not an ad loaded.
                AddGroupExecute(this@AddGroup).execute()
            }
        }

        /**
         * Writes pending results into editList on the IO dispatcher, then hands off to
         * AddGroupDoInBackground.
         */
        suspend fun doInBackground() {
            withContext(Dispatchers.IO) {
                // A new scan commits only the last tool's results. For example, after filtering
                // and then adjusting, selectedOption is "adjust", so only adjust bitmaps are
                // written here.
                if (!isEdit) {
                    if (selectedOption == "filter") {
                        for ((key, value) in applyFilterList) {
                            Constant.editList[key] = value.bitmap
                        }
                    }
                    if (selectedOption == "adjust") {
                        for ((key, value) in applyAdjustList) {
                            Constant.editList[key] = value.bitmap
                        }
                    }
                } else {
                    // Editing commits every pending filter result whatever tool was used last.
                    if (applyFilterList.size > 0) {
                        for ((key, value) in applyFilterList) {
                            Constant.editList[key] = value.bitmap
                        }
                    }
                }
                // Commits the last tool's results again (adjust ones too when editing), then writes
                // the pages to disk and to the database.
                AddGroupDoInBackground(this@EditActivity).doInBackground()
            }
        }

        /**
         * Shows the interstitial with AddGroupShowInterstitialAd as the callback. It is given this
         * AddGroup so the callback can reach it.
         */
        fun showInterstitialAd() {
            InterstitialAdHelper.getInstance()!!
                .showInterstitialAd(
                    activity!!,
                    null,
                    AddGroupShowInterstitialAd(this)
                )
        }

        /**
         * Ends the save. Adding pages only reports RESULT_OK. Otherwise it opens
         * DocumentCompletionShare without a transition and closes this screen.
         */
        fun handleResult() {
            // The add-pages launch reports success to its caller and does not start another screen
            // here.
            if (intent.hasExtra("IS_ADD_NEW")) {
                setResult(RESULT_OK)
            } else {
                // Both branches open the share screen. Only the edit and add-new case also clears
                // DocumentPreviewActivity.isfrompreview.
                if (isEdit || isAddNew) {
                    DocumentPreviewActivity.isfrompreview = false
                    val intent = Intent(
                        activity,
                        DocumentCompletionShare::class.java
                    )
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(
                        activity,
                        DocumentCompletionShare::class.java
                    )
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                    finish()
                }
            }
        }

    }

    /**
     * Save path for image-to-PDF. It commits the last tool's pending results, copies editList into
     * imgPDFList, then shows an interstitial whose callback carries on.
     */
    inner class AddImageToPdfDocuments :
        AsyncTaskExecutorService<Void?, Void?, Void?>() {
        var dialog: AlertDialog? = null
        override fun onPreExecute() {
            super.onPreExecute()
            dialog = Constant.showProgressDialog(activity)
        }

        /**
         * As with a new scan in AddGroup, only the last tool's pending results reach editList.
         */
        override fun doInBackground(unused: Void?): Void? {
            if (selectedOption == "filter") {
                for ((key, value) in applyFilterList) {
                    Constant.editList[key] = value.bitmap
                }
            }
            if (selectedOption == "adjust") {
                for ((key, value) in applyAdjustList) {
                    Constant.editList[key] = value.bitmap
                }
            }
            // imgPDFList is refilled from editList, so it holds exactly the pages as committed.
            Constant.imgPDFList.clear()
            Constant.imgPDFList.addAll(Constant.editList)
            return null
        }

        /**
         * Continues in AddImageToPdfDocumentsAdsCallback, which is given this task and the
         * activity.
         */
        override fun onPostExecute(unused: Void?) {
            InterstitialAdHelper.getInstance()!!
                .showInterstitialAd(
                    activity!!,
                    null,
                    AddImageToPdfDocumentsAdsCallback(this, this@EditActivity)
                )
        }
    }

    /**
     * Rebuilds the shared page lists from the saved document's rows, then sets up the pager and
     * the filter panel for editing.
     */
    private inner class LoadDocuments :
        AsyncTaskExecutorService<Void?, Void?, Void?>() {
        var dialog: AlertDialog? = null
        override fun onPreExecute() {
            super.onPreExecute()
            dialog = Constant.showProgressDialog(activity)
            // The shared lists are emptied before reloading, so pages from a previous document are
            // not mixed in. This is done here, on the main thread, because the pager is already
            // bound to them.
            Constant.originalList.clear()
            Constant.cropList.clear()
            Constant.editList.clear()
            Constant.selectedPosList.clear()
        }

        /**
         * Decodes each row's images with a requested size of 1080 by 1080 and appends them to the
         * shared lists. Each row's saved filter code is recorded both under its crop and by row
         * index.
         */
        override fun doInBackground(unused: Void?): Void? {
            var i = 0
            // Rows are read in list order, so page indices follow the order of
            // currentGroupList_new.
            for (dbModel in Constant.currentGroupList_new) {
                Log.e("dbModeleee", dbModel.originalImgPath + "")
                // Rows without an original image path add no page.
                if (dbModel.originalImgPath != null) {
                    // Only this branch fills originalList. Both branches fill originalPathList,
                    // cropList and editList, and editList starts as the page as saved.
                    if (isOriginal) {
                        // The original image is decoded only in this branch and goes into
                        // originalList.
                        val bitmap = Extensions.decodeSampledBitmapFromResource(dbModel.originalImgPath, 1080, 1080)
                        val bitmap_crop = Extensions.decodeSampledBitmapFromResource(dbModel.cropedimgpath, 1080, 1080)
                        Log.e("originalPathList+", Constant.originalPathList.size.toString() + "")
                        Log.e(
                            "originalPathList++",
                            dbModel.originalImgPath.toString() + ""
                        )
                        Constant.originalList.add(bitmap)
                        Constant.originalPathList.add(dbModel.originalImgPath)
                        val bitmap_filter = Extensions.decodeSampledBitmapFromResource(dbModel.imgPath, 1080, 1080)
                        Constant.cropList.add(bitmap_crop)
                        Constant.editList.add(bitmap_filter)
                        // Keyed by the crop bitmap object, because Bitmap does not override
                        // equals. The entry then follows that page through reorders and deletes.
                        savedFilters[bitmap_crop] = dbModel.selectedfilter
                        dbModel.selectedfilter
                        Constant.selectedPosList[i] = dbModel.selectedfilter
                    } else {
                        Log.e("originalPathList-", Constant.originalPathList.size.toString() + "")
                        Log.e(
                            "originalPathList--",
                            dbModel.originalImgPath.toString() + ""
                        )
                        val bitmap = Extensions.decodeSampledBitmapFromResource(dbModel.originalImgPath, 1080, 1080)
                        val bitmap_crop = Extensions.decodeSampledBitmapFromResource(dbModel.cropedimgpath, 1080, 1080)
                        val bitmap_filter = Extensions.decodeSampledBitmapFromResource(dbModel.imgPath, 1080, 1080)

                        Constant.originalPathList.add(dbModel.originalImgPath)
                        Constant.cropList.add(bitmap_crop)
                        Constant.editList.add(bitmap_filter)
                        savedFilters[bitmap_crop] = dbModel.selectedfilter
                        dbModel.selectedfilter
                        Constant.selectedPosList[i] = dbModel.selectedfilter
                    }
                }
                // The row index advances for every row, including skipped ones, and it is the key
                // used in selectedPosList.
                i++
            }
            return null
        }

        /**
         * Runs after loading. It rebinds the pager, opens on the requested page and applies the
         * current filter through filterFile.
         */
        override fun onPostExecute(unused: Void?) {
            resetOption()
            selectedOption = ""
            // The adapter is passed cropList, but its rows read editList, which starts as each
            // page as saved.
            adp = ImageListAdapter(Constant.cropList)
            binding!!.mViewpager.adapter = adp
            Log.e("OFFSCREEN", Constant.editList.size.toString() + "")
            // Keeps every page bound, so filter passes find a holder for each page.
            binding!!.mViewpager.setOffscreenPageLimit(Constant.editList.size)
            selectedPage = selectedPosition
            // Jumps without animation so the pager does not scroll through the pages before the
            // requested one.
            binding!!.mViewpager.setCurrentItem(selectedPosition, false)
            dialog!!.dismiss()
            // Opening the filter panel re-applies Constant.filterPosition. Through filterFor, a
            // page saved with that same filter is left unchanged.
            filterFile(true)
        }
    }

    /**
     * Holds a page's image and the spinner shown while a filter runs on it.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgThumbnail: ImageView = itemView.findViewById(R.id.imgThumbnail)
        val progressBarr: ProgressBar = itemView.findViewById(R.id.progressBarr)
    }

    /**
     * Values shared across instances of this screen: a document name, and isFromEdit, set when
     * keep-scanning reopens the camera.
     */
    companion object {
        var document_name: String = ""
        var isFromEdit = false
    }
}
