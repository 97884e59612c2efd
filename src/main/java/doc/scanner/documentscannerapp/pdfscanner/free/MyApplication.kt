/*
 * Sets up process-wide services when the app process starts: the ads SDK, Firebase and analytics,
 * split install support, ad preferences, a notification channel, a prebuilt ongoing sync
 * notification and the night-mode setting taken from stored preferences. It also tracks which
 * activity is started for AppOpenManager through activity lifecycle callbacks. Shared state lives
 * in companion fields that other classes read, and the lateinit ones throw if read before onCreate
 * has assigned them. The chosen language code is kept in its own private preferences file.
 */
package doc.scanner.documentscannerapp.pdfscanner.free

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.customview.AdsParameters
import com.example.customview.AppOpenManager
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager

class MyApplication : Application(), Application.ActivityLifecycleCallbacks,DefaultLifecycleObserver {
      companion object {
            /**
             * Assigned by setNotificationContent during onCreate; only the builder is stored and
             * nothing in this class posts it.
             */
            lateinit var notification: NotificationCompat.Builder
            private lateinit var notificationManager: NotificationManagerCompat
            const val notifyID = 1
            @JvmField
            var clickList: ArrayList<DBModel_New> = ArrayList()
        @JvmField
        var adsPref: AdsParameters?=null
          @get:Synchronized
          lateinit var instance: MyApplication
          lateinit var mFirebaseAnalytics: FirebaseAnalytics
            /**
             * filePath and comingFromNotification are process-wide, so the instance getters and
             * setters below all read and write the same values.
             */
            var filePath=""
            var comingFromNotification=false
          var isMainActivityOpen = false

      }
      private val channelId = "Synchronize Notification"

      fun getFilePath(): String {
          return filePath
      }

      fun setFilePath(filePath: String) {
          MyApplication.filePath = filePath
      }

      /**
       * Declared nullable, but it returns the non-null companion flag.
       */
      fun getComingFromNotification(): Boolean? {
          return comingFromNotification
      }

      fun setComingFromNotification(comingFromNotification: Boolean) {
          MyApplication.comingFromNotification = comingFromNotification
      }

      /**
       * Returns true on the first running service whose class name matches; an empty list gives
       * false.
       */
      private fun isServiceRunning(serviceClass: Class<*>): Boolean {
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                  if (serviceClass.name == service.service.className) {
                        return true
                    }
                }
            return false
        }


    override fun onCreate() {
        super<Application>.onCreate()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        instance = this;

          MobileAds.initialize(this)

        FirebaseApp.initializeApp(this)

          mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        SplitCompat.install(this)

          // Assigned before the non-null assertion on the next check reads it.
          adsPref = AdsParameters(this)

          // The language flag is set only when firstTimeApp is false. Otherwise it keeps its
          // stored value.
          if(!adsPref!!.firstTimeApp){
              adsPref?.firstTimeAppLang = true
          }

          // Builds the fcm channel; the sync notification builder refers to channelId instead.
          createNotificationChannel1()


          // Assigned here, so the private manager is unset until onCreate reaches this point.
          notificationManager = NotificationManagerCompat.from(this)

          setNotificationContent()

          registerActivityLifecycleCallbacks(this)

          ProcessLifecycleOwner.get().lifecycle.addObserver(this)


          // Dark Mode

          if ((PrefManager(this)).isDarkThemeEnable()) {
              // Set before any activity is created, so every activity picks up the stored theme
              // choice: true gives night mode, false or anything else gives day mode.
              AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
          }
          else
              AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

      }

    /**
     * Re-creating a channel with an existing ID does not change its importance, so repeated starts
     * keep the first settings.
     */
    private fun createNotificationChannel1() {
        val notificationChannel =
            NotificationChannel(
                "fcm_notification_channel",
                "fcm_notification_channel",
                NotificationManager.IMPORTANCE_HIGH
            )
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.GREEN
        notificationChannel.enableVibration(false)
        val notificationManager: NotificationManager =
            getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(notificationChannel)
    }

      /**
       * Uses channelId, the same ID the sync notification builder targets.
       */
      private fun createNotificationChannels() {
            val name = "Synchronize Notification"
            val descriptionText = "Synchronize Notification Channel"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, name, importance)
            mChannel.description = descriptionText
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(mChannel)
        }

        private fun setNotificationContent() {

            val intent = Intent(this, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK makes a tap discard the existing task and start
                // MainActivity as its new root.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            }
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // setProgress with indeterminate true shows a moving bar, so the 100 and 0 values are
            // ignored; setOngoing stops the user from swiping it away.
            notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.vec_cloud_sync)
                .setContentTitle("Synchronize")
                .setContentText("Synchronizing data")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setProgress(100, 0, true)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        }

      fun setLanguage(code: String) {

          val preferences = getSharedPreferences("Language_preference",MODE_PRIVATE)

          // apply writes asynchronously, so the new code is visible to later reads of the same
          // preferences at once but reaches disk later.
          with(preferences.edit()){
              putString("lan_code",code)
              apply()

          }

      }

      fun getLanguage() : String {

          val preferences = getSharedPreferences("Language_preference",MODE_PRIVATE)

          // Falls back to "en" when no code has been stored; the elvis covers a null from the
          // platform call.
          return preferences.getString("lan_code","en") ?: "en"

      }
      private fun startService1() {

      }

      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

      override fun onActivityStarted(activity: Activity) {
          // The most recently started activity becomes the one AppOpenManager uses.
          AppOpenManager.currentActivity = activity
      }

      override fun onActivityResumed(activity: Activity) {}

      override fun onActivityPaused(activity: Activity) {}

      override fun onActivityStopped(activity: Activity) {
          // Clears only if this activity is still current, because when switching from A to B, B's
          // onStart runs before A's onStop, and clearing unconditionally would wipe B.
          if (AppOpenManager.currentActivity === activity) {
              AppOpenManager.currentActivity = null
          }
      }

      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

      override fun onActivityDestroyed(activity: Activity) {
          if (AppOpenManager.currentActivity === activity) {
              AppOpenManager.currentActivity = null
          }
      }

      override fun onResume(owner: LifecycleOwner) {
          super<DefaultLifecycleObserver>.onResume(owner)

      }
      override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated process environments, so on real devices this
        // cleanup does not run.
        AppOpenManager.getInstance().clearOpenAds()
    }


    /**
     * Uses the given Context rather than this application; returns false when there is no active
     * network or it is not connected.
     */
    fun isNetworkAvailable(c: Context): Boolean {
          val connectivityManager =
              c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          val activeNetworkInfo = connectivityManager.activeNetworkInfo
          return activeNetworkInfo != null && activeNetworkInfo.isConnected
      }


  }
