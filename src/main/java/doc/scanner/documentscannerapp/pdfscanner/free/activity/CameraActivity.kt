/*
 * Runs the scanner's camera screen. It captures document, book, ID-card and photo pages in three
 * ways: the manual shutter, a timed auto capture driven by an object-detection workflow, or a
 * gallery picker. Resulting bitmaps are appended to the shared lists in Constant, and the screen
 * then hands off to CropRotateActivity or ImagePreviewActivity. Two camera surfaces cooperate:
 * mCameraView takes the full-resolution picture, and cameraPreview is fed by a CameraSource whose
 * frame processor pushes states into WorkflowModel, which the observers turn into preview starts,
 * stops and prompts. The current tab lives in selectOption and is latched into the static
 * option_selected whenever pictures are loaded, so that onStart can lock the tabs to that mode.
 * Decoding and page splitting happen in the LoadBitmaps and LoadPreview task classes, whose
 * onPostExecute steps update the views and choose the next screen.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.dallario.gallerypicker.PickerMainActivity
import com.dallario.gallerypicker.models.MediaItemObj
import com.example.livecamerademo.PreferenceUtils
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.base.Objects
import com.google.mlkit.md.camera.CameraSource
import com.google.mlkit.md.camera.WorkflowModel
import com.google.mlkit.md.objectdetection.MultiObjectProcessor
import com.google.mlkit.md.objectdetection.ProminentObjectProcessor
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityCameraBinding
import doc.scanner.documentscannerapp.pdfscanner.free.live_detection.camera.GraphicOverlay
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.AsyncTaskExecutorService
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import doc.scanner.documentscannerapp.pdfscanner.free.utils.CameraPreviewAnimation
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DialogUtils
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions
import doc.scanner.documentscannerapp.pdfscanner.free.utils.IntroUtils
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils
import java.io.FileNotFoundException
import java.io.IOException
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

/**
 * Keeps its state in two places: instance fields that live as long as this screen, and companion
 * fields that outlive it within the process, which is why onCreate and onDestroy reset some of
 * them explicitly.
 */
class CameraActivity : BaseActivity() {
    private lateinit var binding: ActivityCameraBinding
    /**
     * Animation dialog shown while a manual picture is being taken; it is dismissed when the
     * bitmap reaches LoadPreview, in onPause, and in onDestroy.
     */
    var mMaterialDialog: MaterialDialog? = null

    /**
     * Static flags shared across instances of this screen, so a recreated or relaunched camera
     * sees the mode and ID-card choice of the previous one until they are reset.
     */
    companion object {
        /**
         * Preference key holding "ON", "OFF" or "AUTO". setFlashMode writes it, and the flash
         * button reads it to pick the next mode in the cycle.
         */
        const val CAMERA_FLASH = "CAMERA_FLASH"
        @JvmField
        var idcard_single = false
        @JvmField
        var option_selected: String? = null
        var id_counter=0
    }

    /**
     * Context used by the click handlers for intents, drawables and dialogs. It is set in init,
     * which runs before controlListener wires those handlers.
     */
    private var ac: Activity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The "IS_ADD_NEW" extra marks adding pages to an existing document. It is a different key
        // from the "isAddNew" boolean read in init, and the two are checked independently
        // throughout. Keep scanning in Edit sends it false, so its pages stay.
        if (intent.getBooleanExtra("IS_ADD_NEW", false)) Constant.originalList.clear()
        // Built once per screen and reused for every manual capture instead of being recreated per
        // shot.
        mMaterialDialog =
            DialogUtils.getInstance().createAnimationDialog(this)
        // Transparent window and custom-view backgrounds leave only the dialog's animation visible
        // over the camera.
        mMaterialDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mMaterialDialog!!.customView!!
            .setBackground(ColorDrawable(Color.TRANSPARENT))
        // A fresh launch, or a restore with no captured pages, starts in two-sided ID mode. A
        // restore that still has pages keeps the previous choice.
        if (savedInstanceState == null || Constant.originalList.isEmpty()) idcard_single = false
        // init must run first: it clears the lists for a new scan and opens the camera before
        // controlListener attaches handlers that read those lists.
        init()
        controlListener()
        Log.d("TAG", "onCreate: " +option_selected)
        Log.d("TAG", "onCreate: " +Constant.originalList.size)
        // The overlay and the CameraSource bound to it must exist before setUpWorkflowModel and
        // recreateCamera, because the frame processors dereference graphicOverlay with !!.
        graphicOverlay = findViewById<GraphicOverlay>(R.id.cameraPreviewGraphicOverlay).apply {
            cameraSource = CameraSource(this)
        }
                Log.e(
                    "PrefUtils",
                    PrefUtils.getBoolean(this, "isAuto").toString()
                )
                // Registers the workflow observers before any capture is scheduled, because
                // takePicture reads workflowModel's current state.
                setUpWorkflowModel()

            // The label shows the mode a tap switches to, so auto mode reads "Manual".
            // takePicture(true) only arms when the workflow is already DETECTING; otherwise
            // onResume arms it after setting that state.
            if (PrefUtils.getBoolean(this, "isAuto")) {
                binding.tvAutoManual.setText("Manual")
                binding.mCameraView.visibility = View.VISIBLE
                binding.cameraPreview.visibility = View.VISIBLE
                takePicture(true)
            } else {
                binding.tvAutoManual.setText("Auto")
                binding.cameraPreview.visibility = View.VISIBLE
                binding.mCameraView.visibility = View.VISIBLE
                // In manual mode the detection preview is still started, so the workflow can drive
                // the prompt text while the shutter button takes the picture.
                binding.cameraPreview.start(cameraSource!!)

            }

    }

    /**
     * Last state handled by the workflow observer, used to drop repeated emissions. It is reset to
     * NOT_STARTED on pause and recreate so the next DETECTING is handled again.
     */
    private var currentWorkflowState: WorkflowModel.WorkflowState? = null
    private var graphicOverlay: GraphicOverlay? = null
    private var searchButton: ExtendedFloatingActionButton? = null
    private var searchProgressBar: ProgressBar? = null
    private var workflowModel: WorkflowModel? = null
    /**
     * Released and nulled in onDestroy, and also when a preview start throws; startCameraPreview
     * returns early while it is null.
     */
    private var cameraSource: CameraSource? = null
    private var settingsButton: View? = null

    /**
     * Prepares a capture session from the launching intent and the saved menu preferences. When
     * "isAddNew" is true, all four shared lists are emptied so the new document starts with no
     * pages.
     */
    private fun init() {
        ac = this
        isAddNew = intent.getBooleanExtra("isAddNew", false)
        if (isAddNew) {
            Constant.originalList.clear()
            Constant.cropList.clear()
            Constant.editList.clear()
            Constant.idCropList.clear()
        }
        // Binding mCameraView to this lifecycle lets it follow the screen's pause and resume; the
        // explicit open() below requests the camera immediately.
        binding.mCameraView.setLifecycleOwner(this)
        binding.imgGallery.visibility= View.VISIBLE
        binding.linearBookView.visibility=View.GONE
        binding.relativeImagePreview.visibility=View.GONE
        // Starts the guided tour at its "Camera" step; showIntro chains the following steps from
        // each dismissal.
        showIntro("Camera", "Tap here to capture document in camera", binding.imgTakePicture)
        binding.mCameraView.open()
        // Grid and shutter-sound settings are read from the same preference keys the popup
        // switches write, so the camera matches the last choice made there.
        if (PrefUtils.getBoolean(this, "MENU_GRID")) {
            binding.mCameraView.gridColor = resources.getColor(R.color.colorWhite)
            binding.mCameraView.set(Grid.DRAW_3X3)
        } else {
            binding.mCameraView.set(Grid.OFF)
        }
        if (PrefUtils.getBoolean(
                this,
                "MENU_PLAYSOUNDS"
            )
        ) binding.mCameraView.playSounds = true else binding.mCameraView.playSounds = false

    }

    /**
     * Only assigned inside showPopup. The menu button reads it only while menuPopupDialog is true,
     * which is set after assignment.
     */
    private lateinit var popupWindow: PopupWindow
    /**
     * True while the popup is showing. An outside tap on the menu icon first dismisses the popup,
     * and the reset is delayed 500 ms so that same tap's click handler still sees true and closes
     * instead of reopening.
     */
    var menuPopupDialog = false
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showPopup(v: View?) {
        val inflater = LayoutInflater.from(this)
        val inflatedView: View = inflater.inflate(R.layout.popup_filter_layout, null)
        val width = 400
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(inflatedView, width, height)
        val menuSound = inflatedView.findViewById<RelativeLayout>(R.id.menuSound)
        val menuGrid = inflatedView.findViewById<RelativeLayout>(R.id.menuGrid)
        val menuGallery = inflatedView.findViewById<RelativeLayout>(R.id.menuGallery)
        val switchSound = inflatedView.findViewById<Switch>(R.id.switch_sound)
        val switchGrid = inflatedView.findViewById<Switch>(R.id.switch_grid)

        // Tapping a row flips its switch, which fires the change listener below and so persists
        // and applies the setting.
        menuSound.setOnClickListener {
            if (switchSound.isChecked) switchSound.isChecked =
                false else switchSound.isChecked = true
        }
        menuGrid.setOnClickListener {
            if (switchGrid.isChecked) switchGrid.isChecked =
                false else switchGrid.isChecked = true
        }
        // Initial switch states are assigned before the change listeners are attached, so loading
        // them does not write the preferences back.
        if (PrefUtils.getBoolean(this, "MENU_GRID")) {
            switchGrid.isChecked = true
        } else switchGrid.isChecked = false
        if (PrefUtils.getBoolean(
                this,
                "MENU_PLAYSOUNDS"
            )
        ) switchSound.isChecked = true else switchSound.isChecked = false
        // Each toggle is stored immediately and applied to the live camera view without reopening
        // it.
        switchSound.setOnCheckedChangeListener { buttonView, isChecked ->
            PrefUtils.storeBoolean(
                this@CameraActivity,
                "MENU_PLAYSOUNDS",
                isChecked
            )
            if (isChecked) binding.mCameraView.playSounds = true else binding.mCameraView.playSounds =
                false
        }
        switchGrid.setOnCheckedChangeListener { buttonView, isChecked ->
            PrefUtils.storeBoolean(
                this@CameraActivity,
                "MENU_GRID",
                isChecked
            )
            if (isChecked) {
                binding.mCameraView.gridColor = resources.getColor(R.color.colorWhite)
                binding.mCameraView.set(Grid.DRAW_3X3)
            } else binding.mCameraView.set(Grid.OFF)
        }
        // Mirrors the imgGallery handler and also dismisses the popup. The when below still reads
        // the activity's intent, because the local val named intent is declared only afterwards.
        menuGallery.setOnClickListener {
            option_selected = selectOption
            Extensions.customEvent("camera_gallery_click",false)
            // Document and photo allow multiple picks unless the screen was opened with
            // IS_ADD_NEW; book and id always pick one image. LoadBitmaps reads "path" or
            // "imageUriList" to match this choice.
            when (selectOption) {
                "document", "photo" -> PickerMainActivity.setSingleSelection(intent.hasExtra("IS_ADD_NEW"))
                "book", "id" -> PickerMainActivity.setSingleSelection(true)
            }
            val intent = Intent(ac, PickerMainActivity::class.java)
            galleryActivityResultLauncher.launch(intent)
            popupWindow.dismiss()
        }

        // A background drawable is set together with isOutsideTouchable so that touches outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener {
            Handler(Looper.getMainLooper()).postDelayed({
                menuPopupDialog = false
            }, 500)
        }
        popupWindow.showAsDropDown(v)
        menuPopupDialog = true
    }

    /**
     * Wires every control: menu, flash, close, the four mode tabs, the auto/manual switch,
     * gallery, shutter, the thumbnail and Next buttons, and the CameraView picture callback. Each
     * tab handler sets the visibility layout for its mode and finally records the mode in
     * selectOption.
     */
    private fun controlListener() {
        binding.imgMenu.setOnClickListener {
            // The menu button toggles: a second tap while the popup is open closes it instead of
            // building a new one.
            if (menuPopupDialog) {
                popupWindow.dismiss()
                menuPopupDialog = false
                return@setOnClickListener
            }
            showPopup(it)
        }
        binding.imgFlash.setOnClickListener {
            Log.e("********", " - Flash Click - "+PrefUtils.getString(this, CAMERA_FLASH))
            // Cycles by the stored value: OFF becomes ON, ON becomes AUTO, AUTO becomes OFF. An
            // unset key defaults to "OFF", so the first tap turns the flash on; an unrecognised
            // stored string changes nothing.
            val cameraFlash = PrefUtils.getString(this, CAMERA_FLASH, "OFF")
            when(cameraFlash) {
                "ON" -> setFlashMode(FlashMode.AUTO)
                "OFF" -> setFlashMode(FlashMode.ON)
                "AUTO" -> setFlashMode(FlashMode.OFF)
            }
        }
        // Close opens MainActivity explicitly instead of simply returning, then finishes this
        // screen.
        binding.layoutClose.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(0, 0)
            finish()
        }
        // Document tab: multi-page mode with the gallery and auto/manual controls visible and
        // every ID-card control hidden. It also resets current_tag to "All DOCS".
        binding.txtDocument.setOnClickListener {
            idcard_single = false
            Constant.current_tag = "All DOCS"
            Extensions.customEvent("camera_document_click",false)
            binding.txtDocument.background = ac!!.getDrawable(R.drawable.ic_flash_active)

            binding.txtBook.background = null
            binding.txtIdCard.background = null
            binding.txtPhoto.background = null

            binding.txtDocument.setTextColor(getColor(R.color.colorWhite))
            binding.txtBook.setTextColor(getColor(R.color.black))
            binding.txtIdCard.setTextColor(getColor(R.color.black))
            binding.txtPhoto.setTextColor(getColor(R.color.black))

            binding.imgGallery.visibility= View.VISIBLE
            binding.linearBookView.visibility=View.GONE
            binding.btnMakeitnow.visibility=View.GONE
            binding.imIdcard.visibility=View.GONE
            binding.layoutSingle.visibility=View.GONE
            binding.layoutBothside.visibility=View.GONE

            binding.layoutGallery.visibility=View.VISIBLE
            binding.tvAutoManual.visibility=View.VISIBLE
            binding.layoutClose.visibility=View.VISIBLE
            binding.imgTakePicture.visibility=View.VISIBLE
            binding.txPrecise.visibility=View.VISIBLE

            selectOption = "document"
        }
        // Switches between auto and manual capture and stores the new mode in "isAuto". Leaving
        // auto stops the detection preview and reopens mCameraView 500 ms later. Entering auto
        // restarts detection and arms the timed capture.
        binding.tvAutoManual.setOnClickListener {
            val isAuto = PrefUtils.getBoolean(this, "isAuto")
            if (isAuto) {

                binding.cameraPreview.stop()
                binding.cameraPreview.visibility = View.GONE
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.mCameraView.visibility = View.VISIBLE
                    binding.mCameraView.open()
                }, 500)
                binding.tvAutoManual.text = "Auto"

                binding.txPrecise.text = getString(R.string.for_precise)

                PrefUtils.storeBoolean(this, "isAuto", false)
            } else {
                // The preference is written before takePicture, because the delayed capture
                // re-reads "isAuto" and would skip the shot if it were still false.
                PrefUtils.storeBoolean(this, "isAuto", true)
                binding.tvAutoManual.text = "Manual"
                binding.mCameraView.visibility = View.VISIBLE
                binding.cameraPreview.visibility = View.VISIBLE
                binding.cameraPreview.start(cameraSource!!)
                // recreateCamera sets the workflow to DETECTING, which takePicture requires, so
                // this order lets the capture be armed.
                recreateCamera()
                startCameraPreview()
                takePicture(true)

            }
        }
        // Book tab: shows the book guide and hides the gallery. Each capture in this mode is later
        // split into two pages by LoadPreview.
        binding.txtBook.setOnClickListener {
            idcard_single = false
            Extensions.customEvent("camera_book_click",false)
            binding.txtDocument.background =null
            binding.txtBook.background = getDrawable(R.drawable.ic_flash_active)
            binding.txtIdCard.background =null
            binding.txtPhoto.background =null
            binding.txtDocument.setTextColor(this.getColor(R.color.black))
            binding.txtBook.setTextColor(this.getColor(R.color.colorWhite))
            binding.txtIdCard.setTextColor(this.getColor(R.color.black))
            binding.txtPhoto.setTextColor(this.getColor(R.color.black))
            binding.linearBookView.visibility=View.VISIBLE
            binding.btnMakeitnow.visibility=View.GONE
            binding.imIdcard.visibility=View.GONE
            binding.layoutSingle.visibility=View.GONE
            binding.layoutBothside.visibility=View.GONE
            binding.layoutGallery.visibility=View.GONE
            binding.layoutClose.visibility=View.VISIBLE
            binding.imgTakePicture.visibility=View.VISIBLE
            binding.txPrecise.visibility=View.VISIBLE
            binding.tvAutoManual.visibility=View.VISIBLE

            selectOption = "book"
        }
        // ID tab: hides the shutter and the other capture controls and shows an instruction image
        // with single/both-sides toggles until btnMakeitnow is tapped. It starts in single-side
        // mode.
        binding.txtIdCard.setOnClickListener {

            idcard_single = true
            Extensions.customEvent("camera_idcard_click",false)
            binding.txtDocument.background = null
            binding.txtBook.background = null
            binding.txtIdCard.background = ac!!.getDrawable(R.drawable.ic_flash_active)
            binding.txtDocument.setTextColor(this.getColor(R.color.black))
            binding.txtBook.setTextColor(this.getColor(R.color.black))
            binding.txtIdCard.setTextColor(this.getColor(R.color.colorWhite))
            binding.txtPhoto.setTextColor(this.getColor(R.color.black))

            binding.txtPhoto.background = null
            binding.imIdcard.setImageDrawable(this.getDrawable(R.drawable.ic_idcard_single))
            binding.imgGallery.visibility= View.GONE
            binding.linearBookView.visibility=View.GONE
            binding.layoutNext.visibility=View.GONE
            binding.imIdcard.visibility=View.VISIBLE
            binding.btnMakeitnow.visibility=View.VISIBLE
            binding.layoutSingle.visibility=View.VISIBLE
            binding.imgsingleSide.drawable.setTint(ContextCompat.getColor(this, R.color.div_colorAccent))
            binding.txSingle.setTextColor(ContextCompat.getColor(this,R.color.div_colorAccent));
            binding.imgbothside.drawable.setTint(ContextCompat.getColor(this, R.color.gray))
            binding.txBothside.setTextColor(ContextCompat.getColor(this, R.color.gray))
            binding.layoutBothside.visibility=View.VISIBLE
            binding.layoutClose.visibility=View.GONE
            binding.tvAutoManual.visibility=View.GONE
            binding.layoutGallery.visibility=View.GONE
            binding.imgTakePicture.visibility=View.GONE
            binding.txPrecise.visibility=View.GONE
            binding.layoutClose.visibility=View.GONE
            // This handler is replaced every time the ID or photo tab is tapped, so btnMakeitnow
            // does whatever the last tapped tab installed. For ID cards it empties all four lists,
            // so page counting for the card starts from zero.
            binding.btnMakeitnow.setOnClickListener {
                // The "front" label appears only in two-sided mode, where a back side will follow.
                if (!idcard_single) {
                    binding.txFront.visibility = View.VISIBLE
                }
                binding.txPrecise.visibility= View.VISIBLE
                binding.btnMakeitnow.visibility= View.GONE
                binding.imIdcard.visibility= View.GONE
                binding.imgTakePicture.visibility= View.VISIBLE
                binding.layoutClose.visibility= View.VISIBLE
                binding.layoutBothside.visibility= View.GONE
                binding.layoutSingle.visibility= View.GONE
                binding.tvAutoManual.visibility= View.VISIBLE
                Constant.originalList.clear()
                Constant.cropList.clear()
                Constant.idCropList.clear()
                Constant.editList.clear()
            }
            // The side toggles only recolour the choice, swap the instruction image and set
            // idcard_single; no capture starts until btnMakeitnow.
            binding.layoutSingle.setOnClickListener {
                binding.imgsingleSide.drawable.setTint(ContextCompat.getColor(this, R.color.div_colorAccent))
                binding.txSingle.setTextColor(ContextCompat.getColor(this,R.color.div_colorAccent));
                binding.imIdcard.setImageDrawable(this.getDrawable(R.drawable.ic_idcard_single))
                binding.txBothside.setTextColor(ContextCompat.getColor(this, R.color.gray))
                binding.imgbothside.drawable.setTint(ContextCompat.getColor(this, R.color.gray))
                idcard_single = true
            }
            binding.layoutBothside.setOnClickListener {
                binding.imgbothside.drawable.setTint(ContextCompat.getColor(this, R.color.div_colorAccent))
                binding.txBothside.setTextColor(ContextCompat.getColor(this,R.color.div_colorAccent));
                binding.imgsingleSide.drawable.setTint(ContextCompat.getColor(this, R.color.gray))
                binding.txSingle.setTextColor(ContextCompat.getColor(this, R.color.gray))
                binding.imIdcard.setImageDrawable(this.getDrawable(R.drawable.ic_idcard_double))
                idcard_single = false
            }
            selectOption = "id"
        }
        // Photo tab: a single-image mode that still shows the instruction image and btnMakeitnow,
        // while the shutter stays visible.
        binding.txtPhoto.setOnClickListener {
            idcard_single = true
            Extensions.customEvent("camera_photo_click",false)
            binding.txtDocument.background = null
            binding.txtBook.background = null
            binding.txtIdCard.background = null
            binding.txtPhoto.background = ac!!.getDrawable(R.drawable.ic_flash_active)
            binding.imgGallery.visibility= View.VISIBLE
            binding.linearBookView.visibility=View.GONE
            binding.imIdcard.setImageDrawable(this.getDrawable(R.drawable.ic_passport_poster))
            binding.txtDocument.setTextColor(this.getColor(R.color.black))
            binding.txtBook.setTextColor(this.getColor(R.color.black))
            binding.txtIdCard.setTextColor(this.getColor(R.color.black))
            binding.txtPhoto.setTextColor(this.getColor(R.color.colorWhite))
            binding.btnMakeitnow.visibility=View.VISIBLE
            binding.layoutSingle.visibility=View.GONE
            binding.layoutBothside.visibility=View.GONE
            binding.layoutGallery.visibility=View.GONE
            binding.layoutClose.visibility=View.VISIBLE
            binding.tvAutoManual.visibility=View.VISIBLE
            binding.imgTakePicture.visibility=View.VISIBLE
            binding.imIdcard.visibility=View.VISIBLE
            binding.txPrecise.visibility= View.GONE
            selectOption = "photo"
            // Unlike the ID version, this handler leaves the shared lists untouched and only
            // reveals the capture controls.
            binding.btnMakeitnow.setOnClickListener {
                binding.txPrecise.visibility= View.VISIBLE
                binding.btnMakeitnow.visibility= View.GONE
                binding.imIdcard.visibility= View.GONE
                binding.imgTakePicture.visibility= View.VISIBLE
            }
        }
        // Records the mode in option_selected before launching the picker, so onStart locks the
        // tabs to it when the picker returns.
        binding.imgGallery.setOnClickListener {

            option_selected = selectOption

            Extensions.customEvent("camera_gallery_click", false)
            when (selectOption) {
                "document", "photo" -> PickerMainActivity.setSingleSelection(
                    intent.hasExtra(
                        "IS_ADD_NEW"
                    )
                )
                "book", "id" -> PickerMainActivity.setSingleSelection(true)
            }

            val intent = Intent(ac, PickerMainActivity::class.java)
            galleryActivityResultLauncher.launch(intent)
        }
        // Stops the detection preview before asking mCameraView for a picture. The dialog stays up
        // until the CameraListener result reaches LoadPreview.
        binding.imgTakePicture.setOnClickListener {
            Log.e("onPictureTaken - ", "CLICK");
            stopCameraPreview()
            binding.mCameraView.takePicture()
            mMaterialDialog?.show()
            Extensions.customEvent("camera_take_picture_click",false)

        }

        // When opened with IS_ADD_NEW, the crop screen goes through addPage, whose callback
        // finishes this screen with RESULT_OK. Otherwise CropRotateActivity starts at page 0 and
        // this screen stays on the back stack.
        binding.relativeImagePreview.setOnClickListener {
            Extensions.customEvent("camera_image_preview_click",false)
            if (intent.hasExtra("IS_ADD_NEW")) addPage.launch(
                Intent(
                    ac,
                    CropRotateActivity::class.java
                ).putExtra(
                    "IS_ADD_NEW",
                    true
                )
            ) else {
                startActivity(
                    Intent(ac, CropRotateActivity::class.java).putExtra(
                        "selectedPosition",
                        0
                    ).putExtra("isAddNew", isAddNew)
                )
            }
        }
        // Same routing as the thumbnail tap, so Next and the thumbnail open the same editor.
        binding.layoutNext.setOnClickListener {
            Extensions.customEvent("camera_image_preview_click", false)
            if (intent.hasExtra("IS_ADD_NEW")) addPage.launch(
                Intent(
                    ac,
                    CropRotateActivity::class.java
                ).putExtra(
                    "IS_ADD_NEW",
                    true
                )
            ) else {
                startActivity(
                    Intent(ac, CropRotateActivity::class.java).putExtra(
                        "selectedPosition",
                        0
                    ).putExtra("isAddNew", isAddNew)
                )
            }
        }
        // Handles every picture from mCameraView, whether taken by the shutter or by the timed
        // auto capture.
        binding.mCameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                val data = result.data
                // An empty result adds no page and only re-arms the auto capture if the workflow
                // is still DETECTING.
                if (data.isEmpty()) {
                    takePicture(false)
                    return
                }
                try {
                    result.toBitmap { bitmap ->
                        Log.e("onPictureTaken", bitmap.toString());
                        // Auto mode always goes through LoadPreview. In manual mode with
                        // IS_ADD_NEW, the raw bitmap goes straight into originalList alone,
                        // without resizing or cropList and editList entries, and the crop screen
                        // opens. Otherwise it uses LoadPreview.
                        if (PrefUtils.getBoolean(
                                this@CameraActivity,
                                "isAuto"
                            )
                        ) {
                            mMaterialDialog?.dismiss()
                            LoadPreview().execute(bitmap)
                        } else {
                            if (intent.hasExtra("IS_ADD_NEW")) {
                                Constant.originalList.add(bitmap)
                                addPage.launch(
                                    Intent(
                                        ac,
                                        CropRotateActivity::class.java
                                    ).putExtra(
                                        "IS_ADD_NEW",
                                        true
                                    )
                                )
                            } else {
                                mMaterialDialog?.dismiss()
                                LoadPreview().execute(bitmap)
                            }
                        }
                    }
                } catch (e: FileNotFoundException) {
                    Log.e("FileNotFoundException", e.message.toString());
                    e.printStackTrace()
                } catch (e: IOException) {
                    Log.e("IOException", e.message.toString());
                    e.printStackTrace()
                } catch (e: Exception) {
                    Log.e("Exception", e.message.toString());
                    e.printStackTrace()
                }
            }

        })

    }

    var isAuto = false

    var isEdit = true

    /**
     * Resets the handled state and cancels every pending timed capture, so no picture is taken
     * after the screen leaves the foreground; both camera surfaces stop and the capture dialog
     * closes.
     */
    override fun onPause() {
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        // A null token removes every pending runnable on captureHandler, including the inner 100
        // ms shutter post.
        captureHandler.removeCallbacksAndMessages(null)
        stopCameraPreview()
        binding.cameraPreview.stop()
        mMaterialDialog?.dismiss()
        super.onPause()

    }

    /**
     * Restores the thumbnail and count when returning to this screen. For example, with 3 pages it
     * shows originalList[2] and the text "3". It then disables every tab except the latched mode,
     * so one session cannot mix modes.
     */
    override fun onStart() {
        super.onStart()
        val size = Constant.originalList.size
        Log.d("TAG", "onStart: "+  size)
        Log.d("TAG", "onStart: "+ option_selected)
        if (size > 0) {

            binding.imgCameraPreview.setImageBitmap(Constant.originalList[size - 1])
            binding.txtPhotosNum.text = size.toString()
            binding.relativeImagePreview.visibility =
                View.VISIBLE
            binding.layoutNext.visibility = View.VISIBLE
            if (option_selected == "document") {
                binding.txtDocument.isEnabled = true
                binding.txtDocument.background = AppCompatResources.getDrawable(this, R.drawable.ic_textview_background)
                binding.txtDocument.setTextColor(this.getColor(R.color.colorWhite))
                binding.txtBook.isEnabled = false
                binding.txtBook.setTextColor(getColor(R.color.gray))
                binding.txtIdCard.isEnabled = false
                binding.txtIdCard.setTextColor(this.getColor(R.color.gray))
                binding.txtPhoto.isEnabled = false
                binding.txtPhoto.setTextColor(this.getColor(R.color.gray))

            }    else if (option_selected == "book") {
                binding.txtDocument.isEnabled = false
                binding.txtDocument.setTextColor(this.getColor(R.color.gray))

                binding.linearBookView.visibility=View.VISIBLE
                binding.layoutGallery.visibility=View.GONE

                binding.txtBook.isEnabled = true
                binding.txtBook.setTextColor(this.getColor(R.color.colorWhite))

                binding.txtBook.background = AppCompatResources.getDrawable(this, R.drawable.ic_textview_background)

                binding.txtIdCard.isEnabled = false
                binding.txtIdCard.setTextColor(this.getColor(R.color.gray))

                binding.txtPhoto.isEnabled = false
                binding.txtPhoto.setTextColor(this.getColor(R.color.gray))

            } else if (option_selected == "id") {

                binding.txtDocument.isEnabled = false
                binding.txtDocument.setTextColor(this.getColor(R.color.gray))

                binding.txtBook.isEnabled = false
                binding.txtBook.setTextColor(this.getColor(R.color.gray))

                binding.txtIdCard.isEnabled = true
                binding.txtIdCard.setTextColor(this.getColor(R.color.colorWhite))
                binding.txtIdCard.background = AppCompatResources.getDrawable(this, R.drawable.ic_textview_background)
                binding.txtPhoto.isEnabled = false
                binding.txtPhoto.setTextColor(this.getColor(R.color.gray))

            } else if (option_selected == "photo") {
                binding.txtDocument.isEnabled = false
                binding.txtPhoto.setTextColor(this.getColor(R.color.colorWhite))
                binding.txtDocument.setTextColor(this.getColor(R.color.gray))

                binding.txtBook.isEnabled = false
                binding.txtBook.setTextColor(this.getColor(R.color.gray))

                binding.txtIdCard.isEnabled = false
                binding.txtIdCard.setTextColor(this.getColor(R.color.gray))

                binding.txtPhoto.isEnabled = true
                binding.txtPhoto.background = AppCompatResources.getDrawable(this, R.drawable.ic_textview_background)

            }

        } else {

            binding.relativeImagePreview.visibility=View.GONE
            binding.layoutNext.visibility = View.GONE
            if (selectOption == "document") binding.layoutGallery.visibility = View.VISIBLE
        }
        // A null latch means nothing was loaded in this process, so the document tab gets the
        // default highlight. Otherwise selectOption is restored so the handlers and loaders use
        // the latched mode.
        if (option_selected == null) {
            binding.txtDocument.background = AppCompatResources.getDrawable(this, R.drawable.ic_textview_background)
            binding.txtDocument.setTextColor(this.getColor(R.color.colorWhite))

        } else {
            Log.d("TAG", "onStart: ELSE")
            selectOption = option_selected
        }

    }

    /**
     * Re-attaches a fresh frame processor and restarts detection. It needs graphicOverlay and
     * workflowModel to be non-null whenever cameraSource exists, which onCreate ensures.
     */
    fun recreateCamera() {

        // Marking the camera frozen first makes isCameraLive false, so the DETECTING handler's
        // startCameraPreview actually restarts the preview.
        workflowModel?.markCameraFrozen()
        settingsButton?.isEnabled = true
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        cameraSource?.let {
            // The multiple-objects preference chooses between the multi-object and the
            // prominent-object processor; both report into the same workflowModel.
            if (PreferenceUtils.isMultipleObjectsMode(this)) {
                MultiObjectProcessor(
                    graphicOverlay!!,
                    workflowModel!!
                )
            } else {
                ProminentObjectProcessor(
                    graphicOverlay!!,
                    workflowModel!!)
            }.let { frameProcessor -> it.setFrameProcessor(frameProcessor) }

        }
        // This state change reaches the observer in setUpWorkflowModel, which shows the prompt and
        // starts the preview.
        workflowModel?.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)

    }


    /**
     * One-step guide pointing at the thumbnail. It shows while IntroUtils reports it unseen, and
     * dismissing it marks it seen.
     */
    private fun showIntroPreview(
        title: String?,
        text: String?,
        targetView: View?
    ) {
        val isShowIntro: Boolean = IntroUtils.isCameraPreview(ac)
        if (isShowIntro) {
            GuideView.Builder(ac)
                .setTitle(title)
                .setContentText(text)
                .setTargetView(targetView)
                .setTitleTextSize(14)
                .setContentTextSize(12)
                .setGravity(Gravity.center)
                .setPointerType(PointerType.circle)
                .setDismissType(DismissType.anywhere)
                .setGuideListener { view ->
                    IntroUtils.setCameraPreview(
                        ac
                    )
                }
                .build()
                .show()
        }
    }

    /**
     * Guided tour chained through dismissals: Camera, then Gallery, then Flash, then More. Only
     * dismissing the last step reaches the else branch that marks the tour seen, so leaving
     * mid-tour shows the whole tour again next time.
     */
    private fun showIntro(
        title: String,
        text: String?,
        targetView: View?
    ) {
        val isShowIntro: Boolean = IntroUtils.isCamera(ac)
        if (isShowIntro) {
            GuideView.Builder(ac)
                .setTitle(title)
                .setContentText(text)
                .setTargetView(targetView)
                .setTitleTextSize(14)
                .setContentTextSize(12)
                .setGravity(Gravity.center)
                .setPointerType(PointerType.circle)
                .setDismissType(DismissType.anywhere)
                .setGuideListener { view ->
                    when (title) {
                        "Flash" -> showIntro(
                            "More",
                            "Tap here to set Sound,Grid and Gallery",
                            binding.imgMenu
                        )
                        "Preview" -> showIntro(
                            "Flash",
                            "Tap here to set Flash mode ",
                            binding.imgFlash
                        )
                        "Gallery" -> showIntro(
                            "Flash",
                            "Tap here to set Flash mode ",
                            binding.imgFlash
                        )
                        "Camera" -> showIntro(
                            "Gallery",
                            "Tap here to open Gallery to select photos",
                            binding.imgGallery
                        )
                        else -> IntroUtils.setCamera(
                            ac
                        )
                    }
                }
                .build()
                .show()
        }
    }

    /**
     * Used only for IS_ADD_NEW flows. Whatever the child returns, this screen reports RESULT_OK
     * and closes, handing control back to its caller.
     */
    private val addPage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(RESULT_OK)
            finish()
        }
    /**
     * ImagePreviewActivity returns here for auto-detected objects. Only RESULT_OK with CONTINUE
     * set adds Constant.bitmap as a page through LoadPreview; any other result discards it.
     */
    private val getAutoDetectBitmap =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                if (data != null) {
                    if (data.getBooleanExtra("CONTINUE", false)) {
                        LoadPreview().execute(Constant.bitmap)
                    }
                }
            }
        }

    /**
     * A cancelled picker or a missing result intent adds nothing.
     */
    private val galleryActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    LoadBitmaps(data).execute()
                }
            }
        }

    /**
     * Current tab: "document", "book", "id" or "photo". Each tab handler sets it, onStart restores
     * it from option_selected, and the loaders branch on it.
     */
    var selectOption: String? = "document"

    /**
     * Turns the picker result into pages: it decodes each chosen file bounded by 1080 x 1080 and
     * appends it to the shared lists, then updates the screen or opens the editor.
     */
    private inner class LoadBitmaps(private val data: Intent) :
        AsyncTaskExecutorService<Void?, Void?, Void?>() {
        private var dialog: AlertDialog? = null
        override fun onPreExecute() {
            super.onPreExecute()
            // The progress dialog covers decoding and is dismissed at the start of onPostExecute.
            dialog = Constant.showProgressDialog(ac)
        }

        override fun doInBackground(unused: Void?): Void? {
            if (selectOption == "document") {
                // The picker was set to single selection when IS_ADD_NEW is present, so one "path"
                // extra is read; otherwise the "imageUriList" extra holds every selected item.
                if (intent.hasExtra("IS_ADD_NEW")) {
                    val filePath = data.getStringExtra("path")
                    Constant.originalPathList.add(filePath)
                    val decodedBitmap =
                        Extensions.decodeSampledBitmapFromResource(filePath!!, 1080, 1080)
                    Constant.originalList.add(decodedBitmap)
                    Constant.cropList.add(decodedBitmap)
                    Constant.editList.add(decodedBitmap)
                } else {
                    // Each item's path is recorded in originalPathList alongside its bitmap, so
                    // the path list and originalList grow together.
                    val array_selected_images: MutableList<MediaItemObj> = data.getParcelableArrayListExtra("imageUriList")!!
                    for (image in array_selected_images) {

                        val imagePath = image.pathRaw
                        val decodedBitmap = Extensions.decodeSampledBitmapFromResource(
                            imagePath!!,
                            1080,
                            1080
                        )
                        Constant.originalPathList.add(imagePath)
                        Constant.originalList.add(decodedBitmap)
                        Constant.cropList.add(decodedBitmap)
                        Constant.editList.add(decodedBitmap)
                    }
                }
            } else if (selectOption == "book" || selectOption == "id" || selectOption == "photo") {  // ID card, book or photo
                // Book, ID and photo imports are single images and also go into idCropList, which
                // the document branch never fills.
                val filepath = data.getStringExtra("path")
                Constant.originalPathList.add(filepath)
                val decodeSampledBitmapFromResource =
                    Extensions.decodeSampledBitmapFromResource(filepath!!, 1080, 1080)
                Constant.originalList.add(decodeSampledBitmapFromResource)
                Constant.idCropList.add(decodeSampledBitmapFromResource)
                Constant.cropList.add(decodeSampledBitmapFromResource)
                Constant.editList.add(decodeSampledBitmapFromResource)
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            dialog!!.dismiss()
            // Documents stay on this screen to allow more pages: the thumbnail shows the newest
            // one, the tabs lock, and Next appears. The other modes go straight to the crop
            // screen.
            val size = Constant.originalList.size
            Log.d("TAG", "onPostExecute: "+  size)
            Log.d("TAG", "onPostExecute: "+ selectOption )
            if (selectOption == "document") {
                // The newest page is the last element, so the index is size - 1.
                binding.imgCameraPreview.setImageBitmap(Constant.originalList[size - 1])
                binding.txtPhotosNum.text = (Constant.originalList.size.toString())
                binding.relativeImagePreview.visibility=View.VISIBLE
                binding.txtDocument.isEnabled= true
                binding.txtDocument.background = AppCompatResources.getDrawable(this@CameraActivity, R.drawable.ic_textview_background)
                binding.txtBook.isEnabled = false
                binding.txtBook.setTextColor(getColor(R.color.div_tab_colorText))
                binding.txtIdCard.isEnabled = false
                binding.txtIdCard.setTextColor(getColor(R.color.div_tab_colorText))
                binding.txtPhoto.isEnabled = false
                binding.txtPhoto.setTextColor(getColor(R.color.div_tab_colorText))
                binding.layoutGallery.visibility = View.GONE
                binding.layoutNext.visibility = View.VISIBLE

            }  else if (selectOption == "book" || selectOption == "id" || selectOption == "photo") {  // ID card, book or photo
                if (intent.hasExtra("IS_ADD_NEW")) {
                   // With IS_ADD_NEW the result comes back through addPage, which finishes this
                   // screen; otherwise the editor opens at page 0.
                   addPage.launch(Intent(ac, CropRotateActivity::class.java).putExtra("IS_ADD_NEW", true))
                } else {
                    startActivity(Intent(ac, CropRotateActivity::class.java).putExtra("selectedPosition", 0).putExtra("isAddNew", isAddNew))
                }
                overridePendingTransition(0, 0)
            }

        }
    }

    /**
     * Finishes with no transition animation, so the screen closes without sliding.
     */
    override fun onBackPressed() {
        overridePendingTransition(0, 0)
        finish()
        super.onBackPressed()
    }

    /**
     * On a granted request code 100, rebuilds the overlay and CameraSource, because a source
     * created before the grant could not open the camera. A denial only shows a toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    graphicOverlay = findViewById<GraphicOverlay>(R.id.cameraPreviewGraphicOverlay).apply {
                        cameraSource = CameraSource(this)
                    }

            } else {  Toast.makeText(this, "Allow permission", Toast.LENGTH_SHORT).show();  }
        }
    }

    /**
     * In auto mode, repeats recreateCamera's steps inline: freeze, reset the handled state, attach
     * a processor, set DETECTING, then arm the timed capture that onPause cancelled.
     */
    override fun onResume() {
        super.onResume()
        if (PrefUtils.getBoolean(this, "isAuto")) {

            binding.mCameraView.visibility = View.VISIBLE
            binding.cameraPreview.visibility = View.VISIBLE
            workflowModel?.markCameraFrozen()
            settingsButton?.isEnabled = true
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        cameraSource?.let {
            if (PreferenceUtils.isMultipleObjectsMode(this)) {
                MultiObjectProcessor(
                    graphicOverlay!!,
                    workflowModel!!
                )
            } else {
                ProminentObjectProcessor(
                    graphicOverlay!!,
                    workflowModel!!
                )
            }.let { frameProcessor -> it.setFrameProcessor(frameProcessor) }
        }
        workflowModel?.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)

                // Called after setWorkflowState(DETECTING) so that takePicture's state check can
                // pass and schedule the shot.
                takePicture(false)
        }
    }

    /**
     * Releases the camera source. Only a real finish, not a configuration change, resets the ID
     * flag and restores current_tag when an ID session was active.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (cameraSource != null) {
            cameraSource?.release()
            cameraSource = null
        }
        mMaterialDialog?.dismiss()
        if (isFinishing) {
            if (idcard_single) Constant.current_tag = "All DOCS"
            idcard_single = false
        }
    }

    /**
     * Starts the detection preview once. It returns if the source or model is missing or the
     * camera is already live, and it marks the camera live before starting so repeated state
     * callbacks do not restart it.
     */
    private fun startCameraPreview() {
        val cameraSource = this.cameraSource ?: return
        val workflowModel = this.workflowModel ?: return
        if (!workflowModel.isCameraLive) {
            try {
                workflowModel.markCameraLive()

                binding.cameraPreview.start(cameraSource)
                binding.cameraPreview.visibility = View.VISIBLE
            } catch (e: IOException) {
                Log.e("TAG", "Failed to start camera preview!", e)
                cameraSource.release()
                this.cameraSource = null
            }
        }
    }

    /**
     * The live check makes repeated stops harmless; it freezes the workflow and hides the preview
     * surface.
     */
    private fun stopCameraPreview() {
        if (workflowModel?.isCameraLive == true) {
            workflowModel!!.markCameraFrozen()

            binding.cameraPreview.stop()
            binding.cameraPreview.visibility = View.GONE
        }
    }
    /**
     * The model comes from the activity-scoped ViewModel provider, so it outlives a configuration
     * change of this screen.
     */
    private fun setUpWorkflowModel() {
        workflowModel = ViewModelProviders.of(this).get(WorkflowModel::class.java)

        // Observes the workflow state changes, if happens, update the overlay view indicators and
        // camera preview state.
        workflowModel!!.workflowState.observe(this, CameraActivityObserverAdapter { workflowState ->
            if (workflowState == null || Objects.equal(currentWorkflowState, workflowState)) {
                return@CameraActivityObserverAdapter
            }
            currentWorkflowState = workflowState
            Log.d("TAG", "Current workflow state: ${workflowState.name} ${isAuto}")
            // The auto-search preference chooses the handler. It is a separate switch from the
            // "isAuto" capture preference.
            if (PreferenceUtils.isAutoSearchEnabled(this)) {
                stateChangeInAutoSearchMode(workflowState)
            } else {
                stateChangeInManualSearchMode(workflowState)
            }
        })

        // Observes changes on the object to search, if happens, opens the image preview.
        workflowModel!!.objectToSearch.observe(this, CameraActivityObserverAdapter { detectObject ->
            Extensions.customEvent("camera_add_listener", false)
            // The detected crop is passed through Constant.bitmap, which getAutoDetectBitmap later
            // reads back if the preview screen answers CONTINUE.
            Constant.bitmap = detectObject.bitmap
            // In an add-page flow, the preview screen's result closes this screen through addPage;
            // otherwise the result decides whether the crop becomes a page.
            if (intent.hasExtra("IS_ADD_NEW")) addPage.launch(
                Intent(
                    this,
                    ImagePreviewActivity::class.java
                ).putExtra("IS_ADD_NEW", true)
            ) else {
                getAutoDetectBitmap.launch(Intent(this,ImagePreviewActivity::class.java))
            }

        })
    }

    /**
     * Main-thread handler dedicated to the timed capture, so clearing it cancels only capture
     * runnables.
     */
    private val captureHandler = Handler(Looper.getMainLooper())

    /**
     * Arms a hands-free capture only while the workflow is DETECTING. After 5000 ms it re-checks
     * "isAuto", stops the detection preview, opens mCameraView, shows the hold-still prompt, and
     * fires the shutter 100 ms later. Entering auto at t = 0 therefore captures at about 5.1 s.
     */
    private fun takePicture(isShow: Boolean) {
        if (workflowModel?.workflowState?.value == WorkflowModel.WorkflowState.DETECTING) {
            binding.mCameraView.visibility = View.VISIBLE
            // Clearing earlier posts makes a repeated call restart the 5 s countdown instead of
            // queuing a second shot.
            captureHandler.removeCallbacksAndMessages(null)
            captureHandler.postDelayed({
                // Switching to manual during the wait leaves the runnable in place, so this check
                // stops it from taking a picture.
                if (PrefUtils.getBoolean(this, "isAuto"))
                {
                    stopCameraPreview()
                    binding.cameraPreview.stop()
                    binding.mCameraView.open()
                    Extensions.customEvent("camera_take_picture_click",false)
                    binding.txPrecise.text = getString(R.string.don_t_move_capturing_picture)
                    captureHandler.postDelayed({
                        binding.mCameraView.takePicture();
                    }, 100)
                }
            }, 5000)
        }
    }

    /**
     * Auto-search handling: the detecting states show a prompt and keep the preview running, while
     * CONFIRMED, SEARCHING and SEARCHED stop it. Any other state hides the prompt.
     */
    private fun stateChangeInAutoSearchMode(workflowState: WorkflowModel.WorkflowState) {
        val wasPromptChipGone  = binding.txPrecise.visibility== View.GONE
        searchButton?.visibility = View.GONE
        searchProgressBar?.visibility = View.GONE
        when (workflowState) {
            WorkflowModel.WorkflowState.DETECTING, WorkflowModel.WorkflowState.DETECTED, WorkflowModel.WorkflowState.CONFIRMING -> {
                binding.txPrecise.visibility= View.VISIBLE
                // Manual capture shows the precision hint. Auto capture asks the user to hold
                // steady during CONFIRMING and to point at an object otherwise.
                if (!PrefUtils.getBoolean(this, "isAuto")) {
                    binding.txPrecise.text = getString(R.string.for_precise)
                } else {

                binding.txPrecise.setText(
                    if (workflowState == WorkflowModel.WorkflowState.CONFIRMING)
                R.string.prompt_hold_camera_steady
                else
                R.string.prompt_point_at_an_object
                )
                }
                startCameraPreview()
            }
            WorkflowModel.WorkflowState.CONFIRMED -> {
                binding.txPrecise.visibility= View.VISIBLE
                stopCameraPreview()
            }
            WorkflowModel.WorkflowState.SEARCHING -> {
                searchProgressBar?.visibility = View.VISIBLE
                binding.txPrecise.visibility= View.VISIBLE
                stopCameraPreview()
            }
            WorkflowModel.WorkflowState.SEARCHED -> {
                binding.txPrecise.visibility= View.GONE
                stopCameraPreview()
            }
            else -> {
                binding.txPrecise.visibility= View.GONE
            }
        }
    }

    /**
     * Manual-search handling. It differs from the auto-search handler in keeping the preview
     * running on CONFIRMED and in driving the search button's visibility, enabled state and
     * colour.
     */
    private fun stateChangeInManualSearchMode(workflowState: WorkflowModel.WorkflowState) {

        searchProgressBar?.visibility = View.GONE
        when (workflowState) {
            WorkflowModel.WorkflowState.DETECTING, WorkflowModel.WorkflowState.DETECTED, WorkflowModel.WorkflowState.CONFIRMING -> {
                binding.txPrecise.visibility= View.VISIBLE
                if (!PrefUtils.getBoolean(this, "isAuto")) {
                    binding.txPrecise.text = getString(R.string.for_precise)
                } else {
                binding.txPrecise.setText(
                    if (workflowState == WorkflowModel.WorkflowState.CONFIRMING)
                R.string.prompt_hold_camera_steady
                else
                R.string.prompt_point_at_an_object
                )
                }
                searchButton?.visibility = View.GONE
                startCameraPreview()
            }
            WorkflowModel.WorkflowState.CONFIRMED -> {
               binding.txPrecise.visibility= View.GONE
                searchButton?.visibility = View.VISIBLE
                searchButton?.isEnabled = true
                searchButton?.setBackgroundColor(Color.WHITE)
                startCameraPreview()
            }
            WorkflowModel.WorkflowState.SEARCHING -> {
                binding.txPrecise.visibility= View.GONE
                searchButton?.visibility = View.VISIBLE
                searchButton?.isEnabled = false
                searchButton?.setBackgroundColor(Color.GRAY)
                searchProgressBar!!.visibility = View.VISIBLE
                stopCameraPreview()
            }
            WorkflowModel.WorkflowState.SEARCHED -> {
            binding.txPrecise.visibility= View.GONE
                searchButton?.visibility = View.GONE
                stopCameraPreview()
            }
            else -> {
                binding.txPrecise.visibility= View.GONE

                searchButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Button-level flash choice; setFlashMode maps each value to the matching CameraView Flash
     * constant.
     */
    enum class FlashMode {
        AUTO,
        ON,
        OFF
    }

    /**
     * Previous flash toast, cancelled before a new one so rapid taps do not queue messages.
     */
    private var toast: Toast? = null
    /**
     * Read from the "isAddNew" extra in init and forwarded to CropRotateActivity on every
     * non-IS_ADD_NEW hand-off.
     */
    var isAddNew = false
    /**
     * Applies a flash mode in one place: it updates the icon, persists the string the flash button
     * reads back, replaces the toast, and only then sets the camera's flash.
     */
    fun setFlashMode(flashMode: FlashMode) {
        var flash = binding.mCameraView.flash
        if (toast != null) toast!!.cancel()
        when (flashMode) {
            FlashMode.AUTO -> {
                flash = Flash.AUTO
                binding.imgFlash.background = ac!!.getDrawable(R.drawable.ic_flash_active)
                binding.autoFlash.visibility= View.VISIBLE
                // Alpha runs 0–255, so the icon is fully opaque when flash is on or auto and
                // dimmed to 100 when off.
                binding.imgFlash.setAlpha(255)
                PrefUtils.storeString(this, CAMERA_FLASH,"AUTO")
                toast = Toast.makeText(ac, "Flash Auto", Toast.LENGTH_SHORT)
            }
            FlashMode.ON -> {
                flash = Flash.ON
                binding.imgFlash.setAlpha(255)
                binding.imgFlash.background = ac!!.getDrawable(R.drawable.ic_flash_active)
                binding.autoFlash.visibility = View.GONE
                PrefUtils.storeString(this, CAMERA_FLASH,"ON")
                toast = Toast.makeText(ac, "Flash On", Toast.LENGTH_SHORT)
            }
            FlashMode.OFF -> {
                flash = Flash.OFF
                binding.imgFlash.setAlpha(100)
                binding.imgFlash.background = ac!!.getDrawable(R.drawable.ic_flash_inactive)
                binding.autoFlash.visibility= View.VISIBLE
                binding.autoFlash.visibility= View.GONE
                PrefUtils.storeString(this, CAMERA_FLASH,"OFF")
                toast = Toast.makeText(ac, "Flash Off", Toast.LENGTH_SHORT)
            }
        }
        toast?.show()
        binding.mCameraView.flash = flash
    }

    /**
     * Turns one captured bitmap into pages. onPreExecute latches the mode and locks the tabs,
     * doInBackground resizes and appends according to the mode, and onPostExecute animates the
     * thumbnail and decides whether to open the editor.
     */
    private inner class LoadPreview : AsyncTaskExecutorService<Bitmap, Void?, Bitmap>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // The mode is latched before doInBackground, which branches on option_selected, so a
            // tab change during processing cannot redirect the page.
            option_selected = selectOption
            binding.relativeImagePreview.visibility=View.VISIBLE
            when (selectOption) {
                "document" -> {

                    binding.txtDocument.setTextColor(getColor(R.color.colorWhite))
                    binding.txtDocument.isEnabled = true

                    binding.txtBook.isEnabled = false
                    binding.txtBook.setTextColor(getColor(R.color.div_tab_colorText))

                    binding.txtIdCard.isEnabled = false
                    binding.txtIdCard.setTextColor(getColor(R.color.div_tab_colorText))

                    binding.txtPhoto.isEnabled = false
                    binding.txtPhoto.setTextColor(getColor(R.color.div_tab_colorText))

                }
                "photo" -> {
                    binding.txtDocument.isEnabled = false
                    binding.txtDocument.setTextColor(getColor(R.color.div_tab_colorText))

                    binding.txtBook.isEnabled = false
                    binding.txtBook.setTextColor(getColor(R.color.div_tab_colorText))

                    binding.txtIdCard.isEnabled = false
                    binding.txtIdCard.setTextColor(getColor(R.color.div_tab_colorText))

                    binding.txtPhoto.isEnabled = true
                    binding.txtPhoto.setTextColor(getColor(R.color.colorWhite))

                }
                "book" -> {
                    binding.txtDocument.isEnabled = false
                    binding.txtDocument.setTextColor(getColor(R.color.div_tab_colorText))

                    binding.txtBook.isEnabled = true
                    binding.txtBook.setTextColor(getColor(R.color.colorWhite))

                    binding.txtIdCard.isEnabled = false
                    binding.txtIdCard.setTextColor(getColor(R.color.div_tab_colorText))

                    binding.txtPhoto.isEnabled = false
                    binding.txtPhoto.setTextColor(getColor(R.color.div_tab_colorText))

                }
                "id" -> {
                    binding.txtDocument.isEnabled = false
                    binding.txtDocument.setTextColor(getColor(R.color.div_tab_colorText))

                    binding.txtBook.isEnabled = false
                    binding.txtBook.setTextColor(getColor(R.color.div_tab_colorText))

                    binding.txtIdCard.isEnabled = true
                    binding.txtIdCard.setTextColor(getColor(R.color.colorWhite))

                    binding.txtPhoto.isEnabled = false
                    binding.txtPhoto.setTextColor(getColor(R.color.div_tab_colorText))

                }
            }
            // This runs before the new page is appended, so an empty list means a first capture;
            // the thumbnail stays hidden until the animation callback shows it.
            if (Constant.originalList.size == 0){
                binding.txtPhotosNum.visibility= View.INVISIBLE
                binding.imgCameraPreview.visibility= View.INVISIBLE
                binding.layoutGallery.visibility= View.VISIBLE
                binding.layoutNext.visibility= View.GONE
            }
        }

        override fun doInBackground(bitmap: Bitmap): Bitmap {
            // Each capture is resized once here, and the same result feeds every list it is added
            // to.
            var originalBitmap = Extensions.getResizedBitmap(bitmap)
            when (option_selected) {
                "document" -> {
                    // Document pages skip idCropList; only the ID and photo modes fill it.
                    Constant.originalList.add(originalBitmap)
                    Constant.cropList.add(originalBitmap)
                    Constant.editList.add(originalBitmap)
                }
                "photo", "id" -> {
                    Constant.originalList.add(originalBitmap)
                    Constant.idCropList.add(originalBitmap)
                    Constant.cropList.add(originalBitmap)
                    Constant.editList.add(originalBitmap)
                    // In two-sided ID mode, the lists were emptied by btnMakeitnow. The first
                    // capture gives size 1 and the flag stays false, so the screen asks for the
                    // back side; the second gives size 2 and sets the flag, which sends
                    // onPostExecute to the editor.
                    if (option_selected == "id" && Constant.originalList.size == 2) idcard_single = true
                }
                "book" -> {
                    // Rotates the spread, scales it down and splits it into two pages
                    val matrix = Matrix()
                    // After a 90° turn, the page's left half becomes the top half of the rotated
                    // image, so splitting top from bottom separates the two facing pages.
                    matrix.postRotate(90f)
                    val safe = Bitmap.createBitmap(originalBitmap!!, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
                    // Halving both sides keeps the aspect ratio. For example, a 1000 x 1500 shot
                    // turns to 1500 x 1000, scales to 750 x 500, and splits into two 750 x 250
                    // halves.
                    val scalePreserveRatio = scalePreserveRatio(safe, safe.width / 2, safe.height / 2)
                    // The matrix already holds +90°, so this leaves a net −90° that turns each
                    // half upright again; each 750 x 250 half becomes 250 x 750.
                    matrix.postRotate(-180f)
                    // The top half, the left page of the spread, is added first, so the pages keep
                    // reading order in the lists.
                    val safe2 = Bitmap.createBitmap(scalePreserveRatio!!, 0, 0, scalePreserveRatio.width, scalePreserveRatio.height / 2, matrix, true)
                    originalBitmap = Bitmap.createBitmap(scalePreserveRatio, 0, scalePreserveRatio.height / 2, scalePreserveRatio.width, scalePreserveRatio.height / 2, matrix, true)
                    Constant.originalList.add(safe2)
                    Constant.cropList.add(safe2)
                    Constant.editList.add(safe2)
                    Constant.originalList.add(originalBitmap)
                    Constant.cropList.add(originalBitmap)
                    Constant.editList.add(originalBitmap)
                }
            }
            // For a book spread this returns the second page, so the thumbnail shows the last page
            // added.
            return originalBitmap!!
        }

        /**
         * Shows the new page, closes the capture dialog, and runs the thumbnail animation, whose
         * callback reveals Next and the updated count. It then routes photo and finished-ID
         * captures to the editor.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            binding.imgCameraPreview.setImageBitmap(bitmap)
            if (mMaterialDialog != null && mMaterialDialog!!.isShowing) mMaterialDialog!!.dismiss()
                    CameraPreviewAnimation.preview(ac, binding.imgCameraPreview, binding.txtPhotosNum, {
                    binding.imgCameraPreview.setImageBitmap(bitmap)
                    binding.imgCameraPreview.visibility= View.VISIBLE
                    binding.layoutGallery.visibility= View.GONE
                    binding.layoutNext.visibility= View.VISIBLE
                    binding.txtPhotosNum.text= Constant.originalList.size.toString()
                    binding.txtPhotosNum.visibility= View.VISIBLE
                    showIntroPreview("Preview", "Tap here to preview and edit document", binding.relativeImagePreview)
                }, 500)

            // Photo mode is single-shot, so every capture goes straight to cropping.
            if (selectOption.equals("photo", ignoreCase = true)) {
                Log.d("TAG", "onPostExecute: Enter in ID")
                if (intent.hasExtra("IS_ADD_NEW")) addPage.launch(
                    Intent(
                        ac,
                        CropRotateActivity::class.java
                    ).putExtra(
                        "IS_ADD_NEW",
                        true
                    )
                ) else {
                    startActivity(
                        Intent(ac, CropRotateActivity::class.java).putExtra(
                            "selectedPosition",
                            0
                        ).putExtra("isAddNew", isAddNew)
                    )
                }
                overridePendingTransition(0, 0)
            }
            // In ID mode, Next stays hidden. A completed card opens the editor; otherwise the
            // front label is repurposed to ask for the back side.
            if (selectOption.equals("id", ignoreCase = true)) {
                binding.layoutNext.visibility= View.GONE
                if (idcard_single) {
                    if (intent.hasExtra("IS_ADD_NEW")) addPage.launch(
                        Intent(
                            ac,
                            CropRotateActivity::class.java
                        ).putExtra(
                            "IS_ADD_NEW",
                            true
                        )
                    ) else {
                        startActivity(
                            Intent(ac, CropRotateActivity::class.java).putExtra(
                                "selectedPosition",
                                0
                            ).putExtra("isAddNew", isAddNew)
                        )
                    }
                    overridePendingTransition(0, 0)
                } else {
                    binding.txFront.visibility= View.VISIBLE
                    binding.txFront.text="Back Side"
                }
            }
            // In auto mode, detection restarts after each capture through recreateCamera's
            // DETECTING state.
            if (PrefUtils.getBoolean(this@CameraActivity, "isAuto")) {
                recreateCamera()
            }


        }
    }

    /**
     * Fits an image inside requestedWidth x requestedHeight without distortion and centres it on a
     * new transparent ARGB_8888 bitmap of exactly that size. A null image or a non-positive size
     * returns the input unchanged.
     */
    private fun scalePreserveRatio(imageBitmap: Bitmap?, requestedWidth: Int, requestedHeight: Int): Bitmap? {
        var imageBitmap= imageBitmap
        if (requestedHeight > 0 &&
            requestedWidth > 0 && imageBitmap != null){
            val widthRatio = requestedWidth.toFloat() / imageBitmap.width
            val heightRatio = requestedHeight.toFloat() / imageBitmap.height
            var newBitmapWidth = Math.floor((imageBitmap.width * widthRatio).toDouble()).toInt()
            // The first attempt scales both sides by widthRatio (fit to width); the height ratio
            // is used only if that overflows.
            var newBitmapHeight = Math.floor((imageBitmap.height * widthRatio).toDouble()).toInt()
            // For example, 500 x 1000 into 500 x 500 gives a width ratio of 1 and 500 x 1000,
            // which is too tall. The height ratio of 0.5 then gives 250 x 500, which fits.
            if (newBitmapWidth > requestedWidth || newBitmapHeight > requestedHeight) {
                newBitmapWidth = Math.floor((imageBitmap.width * heightRatio).toDouble()).toInt()
                newBitmapHeight = Math.floor((imageBitmap.height * heightRatio).toDouble()).toInt()
            }
            val scaledBitmap = Bitmap.createScaledBitmap(imageBitmap, newBitmapWidth, newBitmapHeight, true)
            val returnedBitmap = Bitmap.createBitmap(requestedWidth, requestedHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            val ratioBitmap = newBitmapWidth.toFloat() / newBitmapHeight.toFloat()
            val ratioImageView = requestedWidth.toFloat() / requestedHeight.toFloat()
            // The wider of the two shapes decides the padding axis. For example, 1000 x 500 into
            // 500 x 500 scales to 500 x 250 with a ratio of 2 ≥ 1, so left = 0 and top = (500 -
            // 250) / 2 = 125. The 250 x 500 case gets left = 125 and top = 0.
            var left = if (ratioBitmap >= ratioImageView) 0f else (requestedWidth - newBitmapWidth) / 2.toFloat()
            var top = if (ratioBitmap >= ratioImageView) (requestedHeight - newBitmapHeight) / 2.toFloat() else 0f
            canvas.drawBitmap(scaledBitmap, left, top, null)
            // The padded canvas replaces the input, so callers always receive a bitmap of the
            // requested size when the inputs are valid.
            imageBitmap = returnedBitmap
        }
        return imageBitmap
    }
}
