/*
 * Shows the shared captured image in a cropping view and, when the user saves, produces the edited
 * bitmap. The crop runs on an IO coroutine, where it is resized with Extensions.getResizedBitmap
 * and then rotated if the view itself is rotated. The result goes into
 * Constant.edited_single_image. Control then returns to the main thread to dismiss the progress
 * dialog, log the event and close with RESULT_OK.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivitySignatureBinding
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignatureActivity : AppCompatActivity() {
    lateinit var binding: ActivitySignatureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView runs, because initView reads every view through
        // it.
        binding = ActivitySignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

    }

    private fun initView() {
        val bitmap = Constant.captured_single_image
        Log.e("bitmap",bitmap.toString())
        // The bitmap comes from global Constant state set before this activity starts, and this
        // activity keeps no copy of its own.
        binding.ivPreviewCrop.setImageToCrop(bitmap)

        binding.imgSave.setOnClickListener {


            // The dialog is shown on the main thread before the background work starts, and it is
            // only dismissed in the Main block below.
            val dialog = Constant.showProgressDialog(this)

            CoroutineScope(Dispatchers.IO).launch {
                // The crop is left in Constant.edited_single_image only: the document's page lists
                // are not touched.
                for (z in Constant.originalList.indices) {
                    val cropperView = binding.ivPreviewCrop


                    var cropImage = cropperView.crop()
                    var bitmap=Extensions.getResizedBitmap(cropImage!!)

                    // This reads the rotation of the crop view itself in degrees. For example, at
                    // 90f the matrix turns the bitmap a quarter turn, so a 800x600 result becomes
                    // 600x800.
                    if (cropperView.rotation != 0f) {
                        val matrix = Matrix()
                        matrix.postRotate(
                            cropperView.rotation
                        )
                        val rotatedBit = Bitmap.createBitmap(
                            bitmap!!,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                        Constant.edited_single_image = rotatedBit
                    } else {
                        Constant.edited_single_image = bitmap
                    }
                }

                // dismiss, setResult and finish touch the UI, so they need the main thread.
                // setResult comes before finish so the caller receives RESULT_OK.
                withContext(Dispatchers.Main){
                    dialog.dismiss()
                    Extensions.customEvent("single_camera_save_click",false)
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }
}
