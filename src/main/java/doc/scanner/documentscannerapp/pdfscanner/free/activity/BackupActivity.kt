/*
 * Shows the signed-in Google account and the cloud sync settings, and saves each choice straight
 * into the "MyPref" SharedPreferences. onCreate runs its steps in a fixed order: init copies the
 * saved values into the views, setData may mark a restore, and controlListener attaches the
 * listeners last. No sync work is started here. A restore or backup is requested only by writing
 * KEY_SERVICE_TYPE and showing the progress bar, and nothing in this class hides that bar again.
 * The interval and network dialogs each save one string and update the matching label.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import doc.scanner.documentscannerapp.pdfscanner.free.R
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityBackupNewBinding
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import doc.scanner.documentscannerapp.pdfscanner.free.utils.DriveServiceHelper
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions

class BackupActivity : BaseActivity(), View.OnClickListener {

    private lateinit var ac: Activity
    private lateinit var binding: ActivityBackupNewBinding
    private lateinit var pref: SharedPreferences
    private lateinit var dbHelper: DBHelper
    private var mDriveServiceHelper: DriveServiceHelper? = null
    /**
     * A snapshot of the Wi-Fi network state, taken once in onCreate. setData reads its isConnected
     * value, so later Wi-Fi changes on this screen are not seen.
     */
    private var mWifi: NetworkInfo? = null
    private var folderId = ""

    /**
     * Back presses close the screen. The toolbar's navigation click goes through the same
     * dispatcher, so both paths end here.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackupNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ac = this
        pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        dbHelper = DBHelper(ac)
        mWifi = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // init must run before controlListener. The switches are set from prefs before their
        // listeners exist, so loading a value never writes it back.
        init()
        setData()
        controlListener()
    }

    /**
     * Missing keys fall back to defaults: both switches on, the "tap" interval and Wi-Fi only. The
     * last-sync label falls back to a fixed prefix.
     */
    private fun init() {
        binding.txtName.text = pref.getString(Constant.KEY_GOOGLE_NAME, "")
        binding.txtEmail.text = pref.getString(Constant.KEY_GOOGLE_EMAIL, "")
        // Loads the stored profile photo URI. The placeholder icon is shown until the image
        // arrives.
        Glide.with(ac).load(Uri.parse(pref.getString(Constant.KEY_GOOGLE_PHOTO, ""))).placeholder(R.drawable.splash_center_icon).into(binding.imgThumbnail)
        binding.mSwitchEnabled.isChecked = pref.getBoolean(Constant.KEY_CLOUD_SYNC_ENABLE, true)
        binding.mSwitchNewAdded.isChecked = pref.getBoolean(Constant.KEY_START_SYNC_ADD_NEW_DOC, true)
        binding.txtSyncInterval.text = pref.getString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalTap)
        binding.txtSyncOver.text = pref.getString(Constant.KEY_SYNC_OVER, Constant.typeOverWiFi)
        binding.txtLastSync.text = pref.getString(Constant.KEY_LAST_SYNC_TIME, "Last sync time : ")
    }

    private fun controlListener() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.mToolBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.mSwitchEnabled.setOnCheckedChangeListener { _, isChecked ->
            pref.edit().putBoolean(Constant.KEY_CLOUD_SYNC_ENABLE, isChecked).apply()
        }
        binding.mSwitchNewAdded.setOnCheckedChangeListener { _, isChecked ->
            pref.edit().putBoolean(Constant.KEY_START_SYNC_ADD_NEW_DOC, isChecked).apply()
        }
        // These four views share the activity's onClick, which tells them apart by view id.
        listOf(binding.btnSyncNow, binding.linearSyncInterval, binding.linearSyncOver, binding.linearLogout).forEach { it.setOnClickListener(this) }
    }

    /**
     * Marks a restore only on first Google sign-in, when the database has no groups and the device
     * is online. With the default Wi-Fi-only setting, Wi-Fi must also be connected. With cellular
     * saved, any online connection is enough. For example: cellular setting, online, empty
     * database gives KEY_SERVICE_TYPE = typeRestore and a visible progress bar. Nothing here
     * clears KEY_FIRST_GOOGLE_SIGN_IN.
     */
    private fun setData() {
        if (pref.getBoolean(Constant.KEY_FIRST_GOOGLE_SIGN_IN, true)) {
            if (!dbHelper.isGroupExist() && Constant.isDeviceOnline(this@BackupActivity)) {
                if (pref.getString(Constant.KEY_SYNC_OVER, Constant.typeOverWiFi) == Constant.typeOverWiFi) {
                    // On Wi-Fi-only without a connected Wi-Fi, nothing is flagged and the progress
                    // bar stays hidden.
                    if (mWifi!!.isConnected) {
                        binding.mProgressSync.visibility = View.VISIBLE
                        pref.edit().putString(Constant.KEY_SERVICE_TYPE, Constant.typeRestore).apply()
                    }
                } else {
                    binding.mProgressSync.visibility = View.VISIBLE
                    pref.edit().putString(Constant.KEY_SERVICE_TYPE, Constant.typeRestore).apply()
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each branch logs an analytics event before acting. Sync now only records typeBackup
            // as the service type and shows the progress bar.
            R.id.btnSyncNow -> {
                Extensions.customEvent("backup_sync_now_click", false)
                binding.mProgressSync.visibility = View.VISIBLE
                pref.edit().putString(Constant.KEY_SERVICE_TYPE, Constant.typeBackup).apply()
            }

            R.id.linearSyncInterval -> {
                Extensions.customEvent("backup_sync_interval_click", false)
                showIntervalDialog()
            }

            R.id.linearSyncOver -> {
                Extensions.customEvent("backup_sync_over_click", false)
                showOverDialog()
            }

            R.id.linearLogout -> {
                Extensions.customEvent("backup_logout_click", false)
                // The stored profile is wiped only after sign-out succeeds, and then RESULT_OK
                // goes back to the caller. If sign-out fails, no listener runs, so the screen
                // stays open and the stored name, email and photo are kept.
                if (Constant.mGoogleApiClient != null) {
                    Constant.mGoogleApiClient.signOut().addOnSuccessListener {
                        pref.edit().putString(Constant.KEY_GOOGLE_NAME, "").apply()
                        pref.edit().putString(Constant.KEY_GOOGLE_EMAIL, "").apply()
                        pref.edit().putString(Constant.KEY_GOOGLE_PHOTO, "").apply()
                        setResult(RESULT_OK)
                        finish()
                    }
                } else {
                    Toast.makeText(ac, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Shows the interval choices with the saved one pre-selected. Picking another option saves it,
     * updates the label and closes the dialog.
     */
    private fun showIntervalDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setView(layoutInflater.inflate(R.layout.dialog_sync_interval, null))
        val dialog = builder.create()
        dialog.setCancelable(true)
        // Clears the window's default background so only the inflated layout's own background
        // shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog must be shown before the lookups below. An AlertDialog installs its content
        // view only then, so findViewById would return null earlier.
        dialog.show()
        val rg: RadioGroup? = dialog.findViewById(R.id.rg)
        val rbTap: RadioButton? = dialog.findViewById(R.id.rbTap)
        val rb1Hours: RadioButton? = dialog.findViewById(R.id.rb1Hours)
        val rb12Hours: RadioButton? = dialog.findViewById(R.id.rb12Hours)
        val rbDaily: RadioButton? = dialog.findViewById(R.id.rbDaily)
        val rbWeekly: RadioButton? = dialog.findViewById(R.id.rbWeekly)
        val rbMonthly: RadioButton? = dialog.findViewById(R.id.rbMonthly)
        val txtCancel: TextView? = dialog.findViewById(R.id.txtCancel)
        // Pre-selects the saved interval. This happens before the group listener is attached, so
        // it does not save or dismiss. A stored value matching none of the six types leaves every
        // button unchecked.
        if (pref.getString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalTap) == Constant.typeIntervalTap) {
            rbTap!!.isChecked = true
        } else if (pref.getString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalTap) == Constant.typeInterval1Hour) {
            rb1Hours!!.isChecked = true
        } else if (pref.getString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalTap) == Constant.typeInterval12Hour) {
            rb12Hours!!.isChecked = true
        } else if (pref.getString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalTap) == Constant.typeIntervalDaily) {
            rbDaily!!.isChecked = true
        } else if (pref.getString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalTap) == Constant.typeIntervalWeekly) {
            rbWeekly!!.isChecked = true
        } else if (pref.getString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalTap) == Constant.typeIntervalMonthly) {
            rbMonthly!!.isChecked = true
        }
        txtCancel!!.setOnClickListener { dialog.dismiss() }
        // The listener fires only when the checked button changes. Tapping the option that is
        // already selected does nothing, and only Cancel or an outside touch closes the dialog
        // then.
        rg!!.setOnCheckedChangeListener { _, i ->
            val alarmManager = this.getSystemService(ALARM_SERVICE) as AlarmManager
            when (i) {
                R.id.rbTap -> {
                    binding.txtSyncInterval.text = Constant.typeIntervalTap
                    pref.edit().putString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalTap).apply()
                }

                R.id.rb1Hours -> {
                    binding.txtSyncInterval.text = Constant.typeInterval1Hour
                    pref.edit().putString(Constant.KEY_SYNC_INTERVAL, Constant.typeInterval1Hour).apply()
                }

                R.id.rb12Hours -> {
                    binding.txtSyncInterval.text = Constant.typeInterval12Hour
                    pref.edit().putString(Constant.KEY_SYNC_INTERVAL, Constant.typeInterval12Hour).apply()
                }

                R.id.rbDaily -> {
                    binding.txtSyncInterval.text = Constant.typeIntervalDaily
                    pref.edit().putString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalDaily).apply()
                }

                R.id.rbWeekly -> {
                    binding.txtSyncInterval.text = Constant.typeIntervalWeekly
                    pref.edit().putString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalWeekly).apply()
                }

                R.id.rbMonthly -> {
                    binding.txtSyncInterval.text = Constant.typeIntervalMonthly
                    pref.edit().putString(Constant.KEY_SYNC_INTERVAL, Constant.typeIntervalMonthly).apply()
                }
            }
            // Every selection that reaches the listener closes the dialog right after saving.
            dialog.dismiss()
        }
    }

    /**
     * Works like the interval dialog but with two choices. The saved value is what setData
     * compares against typeOverWiFi to decide whether Wi-Fi is required.
     */
    private fun showOverDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setView(layoutInflater.inflate(R.layout.dialog_sync_over, null))
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val rg: RadioGroup? = dialog.findViewById(R.id.rg)
        val rbWifi: RadioButton? = dialog.findViewById(R.id.rbWifi)
        val rbCellular: RadioButton? = dialog.findViewById(R.id.rbCellular)
        val txtCancel: TextView? = dialog.findViewById(R.id.txtCancel)
        // Wi-Fi is pre-selected when nothing is stored, matching the default used in init and
        // setData.
        if (pref.getString(Constant.KEY_SYNC_OVER, Constant.typeOverWiFi) == Constant.typeOverWiFi) {
            rbWifi!!.isChecked = true
        } else if (pref.getString(Constant.KEY_SYNC_OVER, Constant.typeOverWiFi) == Constant.typeOverCellular) {
            rbCellular!!.isChecked = true
        }
        txtCancel!!.setOnClickListener { dialog.dismiss() }
        // Selecting a network type saves it and updates the label on the main screen before
        // dismissing. Re-tapping the current choice leaves the dialog open.
        rg!!.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rbWifi -> {
                    binding.txtSyncOver.text = Constant.typeOverWiFi
                    pref.edit().putString(Constant.KEY_SYNC_OVER, Constant.typeOverWiFi).apply()
                }

                R.id.rbCellular -> {
                    binding.txtSyncOver.text = Constant.typeOverCellular
                    pref.edit().putString(Constant.KEY_SYNC_OVER, Constant.typeOverCellular).apply()
                }
            }
            dialog.dismiss()
        }
    }
}
