/*
 * Lets the user adjust the crop and rotation of the shared Constant.bitmap and passes the result
 * on through Constant's lists. On Continue, Constant.bitmap is replaced by the crop and then by
 * its rotated copy. With IS_ADD_NEW, the page goes to originalList and CropRotateActivity opens.
 * Without it, the page goes to cropList and editList and the screen returns CONTINUE=true. Retake
 * and back return CONTINUE=false. Until Continue, rotation lives only in the view's rotation
 * property.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityImagePreviewBinding
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions

@Suppress("UNREACHABLE_CODE", "DEPRECATION")
class ImagePreviewActivity : AppCompatActivity() {

    lateinit var binding: ActivityImagePreviewBinding
    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. Whatever CropRotateActivity returns, this screen then reports RESULT_OK and
     * closes, which hands control back to its own caller.
     */
    private val addPage: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The auto-detect button repeats this same call, which restores the initial crop on the
        // unchanged bitmap.
        binding.ivImage.setImageToCrop(Constant.bitmap)

        binding.bContinue.setOnClickListener {

            // The crop is taken before rotation is applied, so the crop points refer to the
            // unrotated image.
            Constant.bitmap = binding.ivImage.crop()

            val isAddNew = intent.hasExtra("IS_ADD_NEW")
            if (isAddNew) {
                // In the add-new flow the view's rotation is applied too before the cropped bitmap
                // goes to originalList.
                if (binding.ivImage.rotation != 0f) {
                    // The rotation value is the sum of all taps, so two right taps give 180.
                    // createBitmap with filter true builds a new rotated bitmap, and at 90 or 270
                    // its width and height swap.
                    val matrix = Matrix()
                    matrix.postRotate(binding.ivImage.rotation)
                    Constant.bitmap = Bitmap.createBitmap(
                        Constant.bitmap, 0, 0, Constant.bitmap.width, Constant.bitmap.height, matrix, true
                    )
                }
                Constant.originalList.add(Constant.bitmap)
                addPage.launch(
                    Intent(this, CropRotateActivity::class.java)
                        .putExtra("IS_ADD_NEW", true).putExtra("isEdit", false)
                )
            } else {
                Log.e("Rotation", "${binding.ivImage.rotation} ${Constant.bitmap}")
                // Both branches add the same final bitmap to cropList and editList; they differ
                // only in whether a rotated copy is made first.
                if (binding.ivImage.rotation != 0f) {
                    val matrix = Matrix()
                    matrix.postRotate(binding.ivImage.rotation)
                    Constant.bitmap = Bitmap.createBitmap(
                        Constant.bitmap,
                        0,
                        0,
                        Constant.bitmap.width,
                        Constant.bitmap.height,
                        matrix,
                        true
                    )
                    Constant.cropList.add(Constant.bitmap)
                    Constant.editList.add(Constant.bitmap)
                } else {
                    Constant.cropList.add(Constant.bitmap)
                    Constant.editList.add(Constant.bitmap)
                }

                val intent = Intent()
                // CONTINUE true tells the caller a page was added; Retake and back send false.
                intent.putExtra("CONTINUE", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        binding.bRetake.setOnClickListener {
            val intent = Intent()
            intent.putExtra("CONTINUE", false)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.linearAutodetect.setOnClickListener {
            Extensions.customEvent("crop_rotate_crop_auto_detect_click", false)
            binding.ivImage.setImageToCrop(Constant.bitmap)
        }

        binding.linearNocrop.setOnClickListener {
            Extensions.customEvent("crop_rotate_cropfree_click", false)
            binding.ivImage.setFullImgCrop()
        }

        binding.linearRotateLeft.setOnClickListener {
            Extensions.customEvent("crop_rotate_rotateleft_click", false)
            // Each tap turns the view by 90 degrees over 100 ms. The angle builds up in rotation
            // and is written into the pixels only on Continue.
            binding.ivImage.animate()
                .rotationBy(-90f)
                .setDuration(100)
                .setInterpolator(LinearInterpolator())
                .start()
        }

        binding.linearRotateRight.setOnClickListener {
            Extensions.customEvent("crop_rotate_rotateright_click", false)
            binding.ivImage.animate()
                .rotationBy(90f)
                .setDuration(100)
                .setInterpolator(LinearInterpolator())
                .start()
        }

    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed, which finishes the activity; a result
        // set after finishing would not reach the caller.
        val intent = Intent()
        intent.putExtra("CONTINUE", false)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
        finish()
    }
}
