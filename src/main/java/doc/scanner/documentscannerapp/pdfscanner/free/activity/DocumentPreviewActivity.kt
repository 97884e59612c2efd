/*
 * Shows the pages of the current scanned document in a ViewPager2 and offers edit, share,
 * open-as-PDF and print actions. Page data comes from shared static state in Constant:
 * currentGroupList_new drives the page counter and single-page sharing, and currentDBModel
 * supplies the title and the three ids used to reload pages through DBHelper_New. Open-PDF and
 * share-all follow the same pipeline: reload pages on an IO coroutine, decode each image to a
 * Bitmap, pass the list to createPDFfromBitmap, then return to the main thread to dismiss the
 * progress dialog and either open PdfViewerActivity or a share chooser. Both actions build the PDF
 * path under the public Downloads folder from the app name and the document name. Their coroutines
 * run under openPdfJob, which onDestroy cancels, and back presses go through an interstitial-ad
 * callback.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2

import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.DocumentPreviewAdapter
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityDocumentPreviewBinding
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils
import doc.scanner.documentscannerapp.pdfscanner.free.utils.IntroUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

class DocumentPreviewActivity : BaseActivity() {
    /**
     * Holds this activity once init runs; it serves as the Context for dialogs, intents and the
     * database, including inside the background coroutines.
     */
    lateinit var ac: Activity
    private lateinit var binding: ActivityDocumentPreviewBinding
    lateinit var dbHelper: DBHelper_New
    /**
     * Index of the page to show first, read from the "selectedPosition" extra and defaulting to 0;
     * it also seeds the page counter text.
     */
    private var selectedPosition = 0
    /**
     * Parent job for every PDF-building coroutine; being a SupervisorJob, one failing child does
     * not cancel the others or the parent.
     */
    private val openPdfJob = SupervisorJob()
    /**
     * Enabled from construction; onCreate registers it, so both system back and the toolbar's
     * onBackPressed calls reach it.
     */
    private val onBackPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Extensions.showOnceInterstitialAd(this@DocumentPreviewActivity, object : Extensions.AdsCallBack  {
                override fun onShow() {
                    // The activity finishes only when the ad callback reports onShow.
                    finish()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        controlListener()

        // ac must already be set by init here; when there is no network the ad shimmer and ad
        // container are hidden.
        if (!MyApplication.instance.isNetworkAvailable(ac)){
            binding.mShimmer.visibility = View.GONE
            binding.mFLAd.visibility = View.GONE
        }

        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    private fun init() {
        ac = this
        dbHelper = DBHelper_New(ac)
        val intent1: Intent = intent
        // The intent must carry a valid index into currentGroupList_new, because the counter and
        // the pager both assume one.
        selectedPosition = intent1.getIntExtra("selectedPosition", 0)

        binding.mViewpager.adapter = DocumentPreviewAdapter(ac)
        // false jumps straight to the page without a scroll animation.
        binding.mViewpager.setCurrentItem(selectedPosition, false)


        // The counter shows only for two or more pages. The page-change callback updates the text.
        if (Constant.currentGroupList_new.size > 1) {
            binding.txtPageNo.text =
                (selectedPosition + 1).toString() + "/" + Constant.currentGroupList_new.size
        }else
            binding.relativePages.visibility = View.GONE

        // Any exception while reading the name, such as currentDBModel being null, falls back to
        // the default title.
        try{
            if (!Constant.currentDBModel.name.isNullOrEmpty()){
                binding.txtTitle.text = Constant.currentDBModel.name ?: "Doc Scanner"
            }
            else{
                binding.txtTitle.text = "Doc Scanner"
            }
        }catch (e: Exception){
            binding.txtTitle.text = "Doc Scanner"
        }

        // The guide appears only while IntroUtils.isDocumentPreview returns true, and its listener
        // calls setDocumentPreview when it is dismissed.
        showIntro("Document", "Tap here to Edit this document", binding.imgEdit)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // The job is cancelled before super.onDestroy, so a pending coroutine stops at its next
        // suspension point, such as the switch to the main thread.
        openPdfJob.cancel()
        super.onDestroy()
    }

    private fun controlListener() {
        //CLOSE ACTIVITY LISTENER
        binding.mToolBar.setNavigationOnClickListener{
            // In the single-favourite case the shared click list, current model and flag are reset
            // before going back.
            if (FavouriteActivity.isSinglefavourite){
                MyApplication.clickList.clear()
                Constant.currentDBModel  = null
                FavouriteActivity.isSinglefavourite = false
                // onBackPressed goes through the dispatcher, so the ad callback registered in
                // onCreate runs on this path too.
                onBackPressed()
            }else{
                onBackPressed()
            }
        }


        binding.linearEdit.setOnClickListener {
            Extensions.customEvent("doc_preview_edit_click", false)

            val intent1 = Intent(ac, EditActivity::class.java)
            intent1.putExtra("isAddNew", false)
            intent1.putExtra("isEdit", true)
            // Sends the page currently on screen, not the initial selectedPosition, so editing
            // starts at the page the user is viewing.
            intent1.putExtra("selectedPosition", binding.mViewpager.currentItem)
            // Static flag in the companion object, so it stays set after this activity is gone.
            isfrompreview = true
            intent1.putExtra("isOriginal", true)
            intent1.putExtra("effectAnim",false)
            startActivity(intent1)
        }

        binding.linearShare.setOnClickListener {
            Extensions.customEvent("doc_preview_share_click", false)
            showShareDialog()
        }

        binding.linearOpenpdf.setOnClickListener {
            Log.d("TAG", "controlListener: click")
            Extensions.customEvent("doc_preview_openpdf_click", false)
            val dialog = Constant.showProgressDialog(ac)
            // Each click starts a new scope, but openPdfJob as parent lets onDestroy cancel all of
            // them at once.
            CoroutineScope(Dispatchers.IO + openPdfJob).launch {
                // Pages are reloaded from the database by the model's three ids instead of being
                // taken from currentGroupList_new.
                val group = dbHelper.getDocuments(Constant.currentDBModel.docId, Constant.currentDBModel.mainId, Constant.currentDBModel.subId)
                val bitmapList = ArrayList<Bitmap>()

                for (dbmn in group) {
                    try {
                        val options = BitmapFactory.Options()
                        // ARGB_8888 takes four bytes per pixel, so a 2000×3000 page decodes to
                        // about 24 MB and the whole document sits in memory at once.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        val bitmap = withContext(Dispatchers.IO) {
                            // use closes the stream even when decoding throws.
                            FileInputStream(dbmn.imgPath).use {
                                BitmapFactory.decodeStream(
                                    it,
                                    null,
                                    options
                                )
                            }
                        }
                        bitmapList.add(bitmap)
                    } catch (e: IOException) {
                        // An IOException, such as a missing image file, only skips that page, so
                        // the PDF is built from the pages that remain.
                        e.printStackTrace()
                    }
                }

                // The document counts as present whenever at least one page was decoded
                var status = true
                if (bitmapList.size > 0) {
                    createPDFfromBitmap(
                        ac,
                        Constant.currentDBModel.name ?: "Doc Scanner",
                        bitmapList,
                        "temp"
                    )
                } else {
                    status = false
                }

                // Dialog, navigation and toast calls must run on the main thread.
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    if (status) {
                        // For a document named "Invoice" this resolves to Downloads/<app
                        // name>/Invoice.pdf; a null name gives "Doc Scanner.pdf", the same
                        // fallback that was passed to createPDFfromBitmap.
                        val path = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS
                        ).toString() + "/" + resources.getString(
                            R.string.app_name
                        ) + "/" + (Constant.currentDBModel.name ?: "Doc Scanner") + ".pdf"
                        getURIFromFile(path, ac)

                        // lastModified and length are read from the file at this moment; if the
                        // file does not exist, java.io.File returns 0 for both.
                        val fileModel = ModelFile(
                            1,
                            (Constant.currentDBModel.name ?: "Doc Scanner") + ".pdf",
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS
                            ).toString() + "/" + resources.getString(
                                R.string.app_name
                            ) + "/" + (Constant.currentDBModel.name ?: "Doc Scanner") + ".pdf",
                            File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS
                                ).toString() + "/" + resources.getString(
                                    R.string.app_name
                                ) + "/" + (Constant.currentDBModel.name ?: "Doc Scanner") + ".pdf"
                            ).lastModified(),
                            "PDF_FILE",
                            File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS
                                ).toString() + "/" + resources.getString(
                                    R.string.app_name
                                ) + "/" + (Constant.currentDBModel.name ?: "Doc Scanner") + ".pdf"
                            ).length(),
                            0,
                            "",
                            0,
                            false
                        )


                        val intent = Intent(ac, PdfViewerActivity::class.java)
                        Log.d("TAG", "onPostExecute: $fileModel")
                        intent.putExtra("FILE_MODEL", fileModel)
                        startActivity(intent)
                        // Finishing means back from the viewer does not return to this preview.
                        finish()
                    } else {
                        Toast.makeText(
                            ac,
                            resources.getString(R.string.noDocumentFound),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }

        binding.linearPrint.setOnClickListener {
            Extensions.customEvent("doc_preview_print_click", false)
            // Prints whatever file is at the Downloads PDF path; this listener does not build it,
            // so it depends on a PDF written earlier by open-PDF or share-all.
            FileUtils(ac).printFile(
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + resources.getString(
                        R.string.app_name
                    ) + "/" + (Constant.currentDBModel.name ?: "Doc Scanner") + ".pdf"
                )
            )
        }

        // Keeps the "n/total" counter in step with swipes; position is zero-based, so page index 0
        // shows as 1.
        binding.mViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.txtPageNo.text =
                    (position + 1).toString() + "/" + Constant.currentGroupList_new.size
            }
        })
    }

    private fun showShareDialog() {
        // Inflated without a parent because the AlertDialog becomes its container.
        val view = ac.layoutInflater.inflate(R.layout.dialog_share_document, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(ac)
        builder.setView(view)

        val alertDialog = builder.create()
        alertDialog.setCancelable(true)

        val rbSingle = view.findViewById<RadioButton>(R.id.rbSingle)
        val rbMultiple = view.findViewById<RadioButton>(R.id.rbMultiple)
        // A transparent window lets the layout's own background shape show; window is non-null
        // once create has run.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()

        // Single mode shares the image of the page on screen directly, without building a PDF.
        rbSingle.setOnClickListener {
            val uri = getURIFromFile(
                Constant.currentGroupList_new[binding.mViewpager.currentItem].imgPath,
                ac
            )
            var shareFileIntent = Intent()
            shareFileIntent.action = Intent.ACTION_SEND
            shareFileIntent.type = "image/*"
            shareFileIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // Assigning flags replaces any existing ones; the grant lets the receiving app read
            // the content URI.
            shareFileIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareFileIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                Constant.currentGroupList_new[binding.mViewpager.currentItem].name
            )
            // A null title leaves the chooser with the system's default heading.
            startActivity(Intent.createChooser(shareFileIntent, null))

            alertDialog.dismiss()
        }

        rbMultiple.setOnClickListener {
            // The choice dialog closes before the progress dialog opens, so the two never show
            // together.
            alertDialog.dismiss()
            val dialog = Constant.showProgressDialog(ac)
            // Same load-decode-build pipeline as open-PDF; it ends in a share chooser instead of
            // opening a viewer, and the activity stays open.
            CoroutineScope(Dispatchers.IO + openPdfJob).launch {
                val group = dbHelper.getDocuments(Constant.currentDBModel.docId, Constant.currentDBModel.mainId, Constant.currentDBModel.subId)
                val bitmapList = ArrayList<Bitmap>()

                for (dbmn in group) {
                    try {
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        val bitmap = withContext(Dispatchers.IO) {
                            FileInputStream(dbmn.imgPath).use {
                                BitmapFactory.decodeStream(
                                    it,
                                    null,
                                    options
                                )
                            }
                        }
                        bitmapList.add(bitmap)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                // The document counts as present whenever at least one page was decoded
                var status = true
                if (bitmapList.size > 0) {
                    createPDFfromBitmap(
                        ac,
                        Constant.currentDBModel.name ?: "Doc Scanner",
                        bitmapList,
                        "temp"
                    )
                } else {
                    status = false
                }

                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    if (status) {
                        val uri = getURIFromFile(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS
                            ).toString() + "/" + resources.getString(
                                R.string.app_name
                            ) + "/" + (Constant.currentDBModel.name ?: "Doc Scanner") + ".pdf",
                            ac
                        )
                        var shareFileIntent = Intent()
                        shareFileIntent.action = Intent.ACTION_SEND
                        shareFileIntent.type = "application/pdf"
                        shareFileIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        shareFileIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        shareFileIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            Constant.currentDBModel.name ?: "Doc Scanner"
                        )
                        startActivity(Intent.createChooser(shareFileIntent, null))
                    } else {
                        Toast.makeText(
                            ac,
                            resources.getString(R.string.noDocumentFound),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }
    }
    /**
     * Shows the one-time edit hint anchored on the given view and centred; a tap anywhere
     * dismisses it.
     */
    private fun showIntro(title: String, content: String, view: View) {
        if (IntroUtils.isDocumentPreview(ac)) {
            GuideView.Builder(ac)
                .setTitle(title)
                .setContentText(content)
                .setTargetView(view)
                .setTitleTextSize(14)
                .setContentTextSize(12)
                .setGravity(Gravity.center)
                .setPointerType(PointerType.circle)
                .setDismissType(DismissType.anywhere)
                .setGuideListener {
                    IntroUtils.setDocumentPreview(ac)
                }
                .build()
                .show()
        }
    }
    companion object {
        /**
         * Set to true just before EditActivity is launched from this screen; nothing in this class
         * resets it.
         */
        var isfrompreview = false
    }
}
