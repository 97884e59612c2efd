/*
 * Shared base for the activities: it launches screens, shows toasts, checks and requests storage
 * and camera permissions, shows the soft keyboard, themes the status bar and hides navigation.
 * Permission handling splits at Android 11 (R). From R on, it relies on all-files access granted
 * in the settings screen, and the result comes back with request code ABOVE_ANDROID_11. Below R,
 * it uses runtime permissions with BELOW_ANDROID_11. Subclasses must handle the matching result
 * callback, and checkPermission follows the same split.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils

open class BaseActivityPDF : AppCompatActivity() {

    /**
     * Request codes that subclasses match: BELOW_ANDROID_11 arrives in onRequestPermissionsResult
     * and ABOVE_ANDROID_11 in onActivityResult.
     */
    val BELOW_ANDROID_11 = 300
    val ABOVE_ANDROID_11 = 200
    private var progress: ProgressDialog? = null


    fun openActivity(destination: Class<*>) {
        val intent = Intent(this, destination)
        startActivity(intent)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * On Android 11 and above, only all-files access is tested and camera is not checked. Below
     * 11, the result is true only if read, write and camera are all granted.
     */
    protected fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The app-specific settings page is tried first. If that intent cannot be started, the
            // catch opens the general all-files access list instead. Either way the result returns
            // under ABOVE_ANDROID_11.
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // The data URI has the form package:<this app's package>, which points the
                // settings screen at this app's entry.
                intent.data = Uri.parse(java.lang.String.format("package:%s", applicationContext.packageName))
                startActivityForResult(intent, ABOVE_ANDROID_11)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, ABOVE_ANDROID_11)
            }
        } else {
            // Below Android 11 the two storage permissions and camera are asked for here.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), BELOW_ANDROID_11
            )
        }
    }


    open fun showKeyboard(editText: EditText) {
        // Focus is requested first because showSoftInput works on the view that has focus.
        editText.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    fun setCustomStatusBar() {
        // When THEME_VALUE is true, the bar uses the primary color with light icons
        // (isAppearanceLightStatusBars false). Otherwise it is white with dark icons, so the icons
        // stay visible against the background.
        if (PrefUtils.getBoolean(this, "THEME_VALUE")) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(this@BaseActivityPDF, R.color.div_colorPrimary)
                WindowCompat.getInsetsController(this, decorView)?.apply {
                    isAppearanceLightStatusBars = false
                }
            }
        } else {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(this@BaseActivityPDF, R.color.white)
                WindowCompat.getInsetsController(this, decorView)?.apply {
                    isAppearanceLightStatusBars = true
                }
            }
        }

    }

    /**
     * Replaces all current system UI flags. The navigation bar is hidden, and with
     * IMMERSIVE_STICKY a swipe shows it only briefly before it hides again.
     */
    fun onHideSystemNavigation() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Does nothing unless progress has been set and is currently showing.
     */
    open fun dismissLoadingDialog() {
        if (progress != null && progress!!.isShowing) {
            progress!!.dismiss()
        }
    }
}
