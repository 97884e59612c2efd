/*
 * Lets the user adjust the crop corners and rotation of each scanned page, then produces the
 * cropped pages for the edit screen. Page bitmaps come from the shared Constant.originalList and
 * appear in a non-swipeable ViewPager2 of CropImageView pages, while a thumbnail strip switches
 * pages through onItemSelected. When a page is bound, SmartCropper proposes four corners, and
 * points saved earlier in SharedPreferences override them; the toolbar actions reach the current
 * page through holderList. Saving crops, resizes and rotates every page on a background coroutine
 * into Constant.cropList and Constant.editList, then picks the next screen from the intent extras
 * and finishes. init must run before controlListener, because the listeners rely on ac and adp.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.example.customview.AdsHelper
import com.example.customview.AdsParameters
import com.example.customview.AppOpenManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.CropGallaryListAdapter
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityCropRotateBinding
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions
import doc.scanner.documentscannerapp.pdfscanner.free.utils.IntroUtils

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.pqpo.smartcropperlib.SmartCropper
import me.pqpo.smartcropperlib.view.CropImageView

import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

/**
 * Implements SelectedItemListener so that a tap in the thumbnail strip moves the pager to that
 * page.
 */
class CropRotateActivity : BaseActivity(), CropGallaryListAdapter.SelectedItemListener {
    private lateinit var binding: ActivityCropRotateBinding

    lateinit var originalBitmap: Bitmap
    private lateinit var colorFilterAdapter: CropGallaryListAdapter
    /**
     * Starts as the intent's page index; the auto-detect and no-crop actions later overwrite it
     * with the pager's current item.
     */
    var selectedPosition = 0
    lateinit var ac: Activity
    var isAddNew = false
    var isEdit = false
    /**
     * Created in init; the listeners use it to reach the bound holder for a page position.
     */
    var adp: CropImageListAdapter? = null
    /**
     * Used only when the intent has IS_ADD_NEW; a RESULT_OK from EditActivity is passed up to this
     * activity's caller before finishing.
     */
    val addPDFPage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    /**
     * Crop points are stored here as JSON strings, keyed by the string form of the page bitmap.
     */
    private val sharedPreferences by lazy {
        getSharedPreferences("CropPointsPrefs", Context.MODE_PRIVATE)
    }
    private val gson = Gson()
    /**
     * Maps a page position to its holder, filled only after that page's asynchronous bind
     * succeeds.
     */
    var holderList = HashMap<Int, CropRotateActivity.MyViewHolder>()
    /**
     * Guards the save button so that taps within five seconds of an accepted tap are ignored.
     */
    private var isButtonClickable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCropRotateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Closes MainActivity's shared dialog if it is still visible when this screen opens.
        if (MainActivity.dialog != null) {
            if (MainActivity.dialog!!.isShowing) {
                MainActivity.dialog!!.dismiss()
            }
        }
        Extensions.settingStatusBarColor(this)
        init()
        controlListener()
        // Ads load only with a network connection; the app-open callback's boolean is forwarded to
        // showBanner, and without a network both ad containers are hidden at once.
        if (MyApplication.instance.isNetworkAvailable(ac)) {
            loadBanner()
            AppOpenManager {
                (showBanner(it!!))
            }
        } else {
            binding.mShimmer.visibility = View.GONE
            binding.mFLAd.visibility = View.GONE
        }
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    /**
     * Chooses one of two ad unit IDs depending on firstTimeApp; the load, failure and show
     * callbacks do nothing.
     */
    private fun loadBanner() {
        val adsParameters = AdsParameters(this)
        AdsHelper.getInstance()?.let {
            it.showBanner(this,
                if (adsParameters.firstTimeApp  ) "ca-app-pub-0000000000000000/0000000000" else "ca-app-pub-0000000000000000/1111111111",
                binding.mFLAd,
                binding.mShimmer,
                object : AdsHelper.AdsCallResponse {
                    override fun adsLoad() {

                    }

                    override fun adsfield() {

                    }

                    override fun adsshow() {

                    }
                })
        }

    }

    /**
     * A true hide collapses all four ad views; without a network they are collapsed whatever hide
     * says.
     */
    private fun showBanner(hide: Boolean) {
        if (MyApplication.instance.isNetworkAvailable(this)) {
            if (hide) {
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
     * imageList is the same list object as originalList seen through a cast, not a copy, so
     * changes to Constant.originalList show up here.
     */
    inner class CropImageListAdapter(val ac: Activity, private val originalList: ArrayList<Bitmap?>) :
        RecyclerView.Adapter<CropRotateActivity.MyViewHolder>() {
        var imageList: ArrayList<Bitmap> = originalList as ArrayList<Bitmap>

        /**
         * Starting with a new empty map drops holders belonging to any earlier adapter.
         */
        init {
            holderList = HashMap<Int, CropRotateActivity.MyViewHolder>()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CropRotateActivity.MyViewHolder {
            return MyViewHolder(
                LayoutInflater.from(ac).inflate(R.layout.item_crop, parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: CropRotateActivity.MyViewHolder,
            position: Int
        ) {
            // Loading runs on IO, while scanning and all view updates happen on Main.
            // setImageToCrop must come before the points are assigned, and any saved points are
            // applied last so that they replace the scan. If loading fails, the error is only
            // logged and that position gets no holder, so the toolbar actions and save see null
            // for it.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val bitmap = loadOriginalBitmap(position)

                    // Switch to the main thread for UI updates
                    withContext(Dispatchers.Main) {
                        val array = SmartCropper.scan(bitmap)
                        if (array?.size == 4) {
                            holder.ivPreviewCrop.setImageToCrop(bitmap)
                            holder.ivPreviewCrop.cropPoints = array
                        } else {
                            holder.ivPreviewCrop.setImageToCrop(bitmap)
                        }

                        // Uses the same key expression as the save loop, so stored points are
                        // found again only when the key string matches.
                        val savedCropPoints = getCropPoints("${holder.ivPreviewCrop.bitmap}")
                        if (savedCropPoints != null) {
                            holder.ivPreviewCrop.cropPoints = savedCropPoints
                        }
                        holderList[position] = holder
                    }
                } catch (e: Exception) {
                    Log.e("YourTag", "Error loading bitmap: ${e.message}", e)
                }
            }
        }

        // Define a suspending function to load the Bitmap asynchronously
        suspend fun loadOriginalBitmap(position: Int): Bitmap {
            return withContext(Dispatchers.IO) {
                if (isEdit) {
                    if (imageList.size > 1) {
                        imageList[position]
                            ?: throw IllegalArgumentException("Bitmap at position $position is null")
                    } else {
                        Constant.edited_single_image ?: throw IllegalArgumentException("Constant.edited_single_image is null")
                    }
                } else {
                    imageList[position]
                        ?: throw IllegalArgumentException("Bitmap at position $position is null")
                }
            }
        }


        override fun getItemCount(): Int {
            return imageList.size
        }

        /**
         * Returns null until the bind for that position has finished on the main thread.
         */
        fun getViewByPosition(pos: Int): MyViewHolder? {
            return holderList[pos]
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPreviewCrop: CropImageView = itemView.findViewById(R.id.ivPreviewCrop)

    }

    /**
     * Reads the mode flags and start page, then decodes every path in Constant.originalPathList,
     * passing 1080 by 1080 to the decoder, but only when Constant.originalList is still empty.
     */
    private fun init() {
        ac = this
        isAddNew = intent.getBooleanExtra("isAddNew", false)
        isEdit = intent.getBooleanExtra("isEdit", false)
        selectedPosition = intent.getIntExtra("selectedPosition", 0)

        if (Constant.originalList.isEmpty()) {
            Constant.originalPathList.forEach {
                val decodedBitmap = Extensions.decodeSampledBitmapFromResource(it, 1080, 1080)
                Constant.originalList.add(decodedBitmap)
            }
        }

        colorFilterAdapter = CropGallaryListAdapter(this, Constant.originalList, this)
        binding.languagesGallery.adapter = colorFilterAdapter

        adp = CropImageListAdapter(ac, Constant.originalList )
        // for view pager implement
        binding.mViewpager.apply {
            // Swiping is disabled, so pages change only through the thumbnail strip or the initial
            // setCurrentItem.
            isUserInputEnabled = false
            adapter = adp
            // Keeping every page offscreen makes the pager create and bind all pages, which gives
            // the save loop a holder for each position. ViewPager2 rejects 0, so an empty list
            // uses 1; for example, five pages give a limit of 5.
            offscreenPageLimit =
                if (Constant.originalList.size == 0) 1 else Constant.originalList.size
            setCurrentItem(selectedPosition, false)
        }
        // first-time intro
        showIntro("Crop", "Tap here to scan your document automatically", binding.linearAutodetect)
    }

    override fun onItemSelected(index: Int) {
        binding.mViewpager.setCurrentItem(index, true)
    }

    /**
     * Hides the save spinner that may still be showing when the user returns from the next screen.
     */
    override fun onResume() {
        binding.saveProgress.visibility = View.GONE
        super.onResume()
    }

    // for all listener implement
    private fun controlListener() {
        binding.mToolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.imgSave.setOnClickListener {
            if (isButtonClickable) {
                isButtonClickable = false
            // Re-enables the save button after 5000 ms, whether or not the save has finished.
            Handler().postDelayed({
                try {
                    isButtonClickable = true
                } catch (ignored: Exception) {
                }
            }, 5000)
            Extensions.customEvent("crop_rotate_save_click", false)
            binding.saveProgress.visibility = View.VISIBLE
            // Both shared lists are cleared first, and every index then adds exactly one entry to
            // each, so list positions match page positions.
            CoroutineScope(Dispatchers.IO).launch() {
                Constant.cropList.clear()
                Constant.editList.clear()

                for (i in 0 until Constant.originalList.size) {
                    val cropImageView = adp?.getViewByPosition(i)?.ivPreviewCrop
                    // Points are stored before cropping, so a page bound later with the same
                    // bitmap key shows these corners.
                    saveCropPoints(
                        cropImageView?.bitmap.toString(),
                        cropImageView?.cropPoints
                    )
                    val crop = cropImageView?.crop()
                    val resizedBitmap = crop?.let { Extensions.getResizedBitmap(it) }
                    // The rotation is the view's own rotation, built up by the rotate animations:
                    // one left tap gives -90, and two right taps give 180. A missing holder also
                    // takes this branch because null differs from 0f, which adds null to both
                    // lists.
                    if (cropImageView?.rotation != 0f) {
                        val matrix = Matrix()
                        cropImageView?.let { matrix.postRotate(it.rotation) }
                        var rotatedBitmap: Bitmap? = null
                        if (resizedBitmap != null) {
                            rotatedBitmap = Bitmap.createBitmap(
                                resizedBitmap, 0, 0, resizedBitmap.width, resizedBitmap.height, matrix, true
                            )
                        }
                        Constant.cropList.add(rotatedBitmap)
                        Constant.editList.add(rotatedBitmap)
                    } else {
                        Constant.editList.add(resizedBitmap)
                        Constant.cropList.add(resizedBitmap)
                    }

                }
                // In edit mode only RESULT_OK is set. Otherwise IS_ADD_NEW launches EditActivity
                // for a result, an isAddNew extra passes that flag on, and with neither extra
                // EditActivity starts plainly. finish then runs in every case.
                withContext(Dispatchers.Main) {
                    if (isEdit) {
                        setResult(RESULT_OK)
                    } else {
                        if (intent.hasExtra("IS_ADD_NEW")) {
                            val intent = Intent(ac, EditActivity::class.java)
                            intent.putExtra("IS_ADD_NEW", true)
                            addPDFPage.launch(intent)
                        } else {
                            if (intent.hasExtra("isAddNew")) {
                                startActivity(
                                    Intent(
                                        ac, EditActivity::class.java
                                    ).putExtra("isAddNew", isAddNew)
                                )
                            } else {
                                startActivity(Intent(ac, EditActivity::class.java))
                            }

                        }
                    }
                }
                finish()

            }
            }
        }
        binding.linearAutodetect.setOnClickListener {
            Extensions.customEvent("crop_rotate_crop_auto_detect_click", false)
            selectedPosition = binding.mViewpager.currentItem
            val cropImageView = adp?.getViewByPosition(selectedPosition)?.ivPreviewCrop
            // Auto-detect rescans the image the view shows. With no four-corner result, the view
            // is reset through setImageToCrop.
            val source = cropImageView?.bitmap ?: Constant.originalList[selectedPosition]
            val array = SmartCropper.scan(source)
            if (array != null && array.size == 4) {
                cropImageView?.cropPoints = array
            } else {
                cropImageView?.setImageToCrop(source)

            }
        }
        binding.linearNocrop.setOnClickListener {
            Extensions.customEvent("crop_rotate_cropfree_click", false)
            selectedPosition = binding.mViewpager.currentItem
            val cropImageView = adp?.getViewByPosition(selectedPosition)?.ivPreviewCrop
            // Passes the current page's crop view to setFullImgCrop; nothing happens when the page
            // has no holder.
            cropImageView?.setFullImgCrop()
        }
        binding.linearRotateLeft.setOnClickListener {
            Extensions.customEvent("crop_rotate_rotateleft_click", false)
            val cropImageView =
                adp?.getViewByPosition(binding.mViewpager.currentItem)?.ivPreviewCrop
            // Only the view is turned here, animated over 100 ms; the bitmap itself is rotated by
            // the accumulated angle at save time.
            cropImageView?.animate()?.rotationBy(-90f)?.setDuration(100)?.setInterpolator(LinearInterpolator())?.start()
        }

        binding.linearRotateRight.setOnClickListener {
            Extensions.customEvent("crop_rotate_rotateright_click", false)
            val cropImageView =
                adp?.getViewByPosition(binding.mViewpager.currentItem)?.ivPreviewCrop
            cropImageView?.animate()?.rotationBy(90f)?.setDuration(100)?.setInterpolator(LinearInterpolator())?.start()
        }


        // The page-change callback adds nothing beyond the superclass call.
        binding.mViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

            }
        })
    }


    // Function to rotate a Bitmap
    fun rotateBitmap(originalBitmap: Bitmap, rotationAngle: Int): Bitmap {
        // Only 90, 180 and 270 add a rotation; any other angle leaves the matrix as the identity.
        val matrix = Matrix()
        when (rotationAngle) {
            90 -> matrix.postRotate(90f)
            180 -> matrix.postRotate(180f)
            270 -> matrix.postRotate(270f)
        }
        return Bitmap.createBitmap(
            originalBitmap, 0, 0,
            originalBitmap.width,
            originalBitmap.height,
            matrix, true
        )
    }

    fun saveCropPoints(cropPointsKey: String, cropPoints: Array<Point?>?) {
        // The whole point array is serialized with Gson, so a null array is stored as its JSON
        // null form.
        val json = gson.toJson(cropPoints)
        sharedPreferences.edit().putString(cropPointsKey, json).apply()
    }

    fun getCropPoints(cropPoints: String): Array<Point>? {
        // A missing key yields a null string, which Gson turns into a null result, so callers keep
        // the scanned corners.
        val json = sharedPreferences.getString(cropPoints, null)
        val type = object : TypeToken<Array<Point>?>() {}.type
        return gson.fromJson(json, type)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The activity finishes only after the helper reports onShow, not directly on the back
            // press.
            Extensions.showOnceInterstitialAd(this@CropRotateActivity, object : Extensions.AdsCallBack {
                override fun onShow() {
                    finish()
                }
            })

        }
    }

    private fun showIntro(title: String, contextText: String, targetView: View?) {
        // Runs only while IntroUtils.isCropRotate reports the intro as pending. Each dismissal
        // shows the next step: auto-detect, then no-crop, then save. After the save step,
        // setCropRotate marks the intro as done.
        if (IntroUtils.isCropRotate(ac)) {
            GuideView.Builder((ac)).setTitle(title).setContentText(contextText)
                .setTargetView(targetView).setTitleTextSize(14).setContentTextSize(12)
                .setGravity(Gravity.center).setPointerType(PointerType.circle)
                .setDismissType(DismissType.anywhere).setGuideListener {
                    // The chain matches on the exact content text, so editing a message without
                    // changing these comparisons ends the tour early.
                    if (contextText == "Tap here to scan your document automatically") {
                        showIntro("Crop", "Tap here to crop free document", binding.linearNocrop)
                    } else if (contextText == "Tap here to crop free document") {
                        showIntro("Save", "Tap here for more tools", binding.imgSave)
                    } else {
                        IntroUtils.setCropRotate(ac)
                    }
                }.build().show()
        }
    }

}
