/*
 * Stores the app's ad unit IDs, placement toggles, rating, subscription, update and first-run
 * settings in one private SharedPreferences file, using the name held in ADS_PARAMETERS. No
 * property caches a value. Each getter reads its key on every access and falls back to a fixed
 * default when the key is absent. Each setter writes one key through edit().apply(), which saves
 * in the background while later reads from the same preferences object see the new value at once.
 * Android hands back the same SharedPreferences object for the same file name within a process, so
 * separate instances of this class share stored values. The only per-instance state is needToShow.
 */
package com.example.customview

import android.content.Context
import android.content.SharedPreferences

/**
 * The Context parameter is not kept as a property. It is used once, in init, to open the
 * preferences file, so an instance holds no Activity reference.
 */
class AdsParameters(context: Context) {

    /**
     * This is the preferences file name. Changing it would start a new, empty file, and every
     * property would fall back to its default.
     */
    private val ADS_PARAMETERS = "ADS_PARAMETERS"
    /**
     * This is assigned only in init. The property initializers above it only define key strings,
     * so nothing touches preferences before it is set.
     */
    private val preferences: SharedPreferences

    /**
     * These constants are the stored key names. Renaming a Kotlin field is harmless, but changing
     * a string value loses access to values already saved under the old key.
     */
    private val is_splash_ad = "splash_ad"
    private val is_language_native = "language_native"
    private val is_home_banner = "home_banner"
    private val is_album_interstitial_click = "album_interstitial_click"
    private val is_photo_back_interstitial = "photo_back_interstitial"
    private val is_album_banner = "album_banner"
    private val is_photo_view_banner = "photo_view_banner"
    private val is_tools_native = "tools_native"
    private val is_insta_native = "insta_native"
    private val is_insta_save = "insta_save"
    private val is_insta_photo_select = "insta_photo_select"
    private val is_photo_editor_back_interstitial = "photo_editor_back_interstitial"
    private val is_photoeditor_save_interstitial = "photoeditor_save_interstitial"
    private val is_poster_home_banner = "poster_home_banner"
    private val is_poster_category_banner = "poster_category_banner"
    private val is_poster_post_click_interstitial = "poster_post_click_interstitial"
    private val is_poster_save = "poster_save"
    private val is_poster_discard = "poster_discard"
    private val is_recycle_bin_banner = "recycle_bin_banner"
    private val is_privacy_home_banner = "privacy_home_banner"
    private val is_privacy_album_banner = "privacy_album_banner"
    private val is_privacy_album_click_interstitial = "privacy_album_click_interstitial"
    private val is_privacy_photo_back_interstitial = "privacy_photo_back_interstitial"
    private val is_app_open_resume = "app_open_resume"
    private val is_show_subscription = "is_show_subscription"
    private val update_version = "updateVersion"
    private val force_update = "force_update"
    private val need_to_show = "need_to_show"
    private val need_update = "need_update"
    private val app_open = "app_open"
    private val f_app_open = "f_app_open"
    private val f_interstitial_ad_id = "f_interstitial_ad_id"
    private val banner_ad_id = "banner_ad_id"
    private val f_banner_ad_id = "f_banner_ad_id"
    private val language_native_ad_id = "language_native_ad_id"
    private val f_language_native_ad_id = "f_language_native_ad_id"
    private val exit_native_ad_id = "exit_native_ad_id"
    private val photo_native_ad_id = "photo_native_ad_id"
    private val f_photo_native_ad_id = "f_photo_native_ad_id"
    private val f_exit_native_ad_id = "f_exit_native_ad_id"
    private val interstitial_ad_id = "interstitial_ad_id"
    private val subscription_button_text = "subscription_button_text"
    private val first_Rate = "first_Rate"
    private val RATE_DATE = "RATE_DATE"
    private val NEEDTOSHOWRATE = "NEED_TO_SHOW_RATE"
    private val SUBSCRIBE = "SUBSCRIBE"
    private val SUBSCRIPTION_DATE = "SUBSCRIPTION_DATE"
    private val ADS_DATE = "ADS_DATE"
    private val REMOVE_AD = "REMOVE_AD"
    private val IS_NEED_TO_SHOW_INTRO = "IS_NEED_TO_SHOW_INTRO"
    /**
     * SharedPreferences accepts any string as a key, so the space in this key name is stored as
     * written.
     */
    private val ABOUT_US = "about us"
    private val PRIVACYLICY = "privacylicy"
    private val feedback_url = "feedback_url"
    private val update_url = "updateUrl"
    private val KEY_DOWNLOAD_COUNT = "KEY_DOWNLOAD_COUNT"
    /**
     * This reads 0 until a count has been saved. The setter writes one int with apply(), like the
     * one-line setters below.
     */
    var downloadCount: Int
        get() {
            return preferences.getInt(KEY_DOWNLOAD_COUNT, 0)
        }
        set(count) {
            val editor = preferences.edit()
            editor.putInt(KEY_DOWNLOAD_COUNT, count)
            editor.apply()
        }

    /**
     * This flag is not backed by preferences and is not tied to the need_to_show key. It starts as
     * true for every new instance and is lost when the instance goes away.
     */
    var needToShow:Boolean = true

    init {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(ADS_PARAMETERS, Context.MODE_PRIVATE)
    }

    /**
     * The type is nullable because getString is a platform call. Assigning null makes putString
     * remove the key, so a later read returns the default. For example, appOpenId = null followed
     * by appOpenId gives "".
     */
    var appOpenId: String?
        get() = preferences.getString(app_open, "")
        set(s) {
            preferences.edit().putString(app_open, s).apply()
        }

    /**
     * The f-prefixed properties use keys separate from their unprefixed counterparts, so setting
     * one never changes the other.
     */
    var fAppOpenId: String?
        get() = preferences.getString(f_app_open, "")
        set(s) {
            preferences.edit().putString(f_app_open, s).apply()
        }
    var interstitialAdId: String?
        get() = preferences.getString(interstitial_ad_id, "")
        set(s) {
            preferences.edit().putString(interstitial_ad_id, s).apply()
        }
    var fInterstitialAdId: String?
        get() = preferences.getString(f_interstitial_ad_id, "")
        set(s) {
            preferences.edit().putString(f_interstitial_ad_id, s).apply()
        }
    var bannerAdId: String?
        get() = preferences.getString(banner_ad_id, "")
        set(s) {
            preferences.edit().putString(banner_ad_id, s).apply()
        }
    var fBannerAdId: String?
        get() = preferences.getString(f_banner_ad_id, "")
        set(s) {
            preferences.edit().putString(f_banner_ad_id, s).apply()
        }
    var languageNativeAdId: String?
        get() = preferences.getString(language_native_ad_id, "")
        set(s) {
            preferences.edit().putString(language_native_ad_id, s).apply()
        }
    var fLanguageNativeAdId: String?
        get() = preferences.getString(f_language_native_ad_id, "")
        set(s) {
            preferences.edit().putString(f_language_native_ad_id, s).apply()
        }
    var exitNativeAdId: String?
        get() = preferences.getString(exit_native_ad_id, "")
        set(s) {
           preferences.edit().putString(exit_native_ad_id, s).apply()
        }

    var photoNativeAdId: String?
        get() = preferences.getString(photo_native_ad_id, "")
        set(s) {
            preferences.edit().putString(photo_native_ad_id, s).apply()
        }

    /**
     * The key is written inline rather than as a constant. The value reads true on a fresh install
     * until something stores false.
     */
    var firstTimeDialog: Boolean
        get() = preferences.getBoolean("firstTimeDialog", true)
        set(b) {
            preferences.edit().putBoolean("firstTimeDialog", b).apply()
        }

    var defaultphotoNativeAdId: String?
        get() = preferences.getString("defaultphotoNativeAdId", "")
    set(s) {
        preferences.edit().putString("defaultphotoNativeAdId", s).apply()
    }

    /**
     * The stored key is "defaultphotoNativeFailAd_Id", with an underscore the property name lacks.
     * Any other code reading this file directly must use that exact spelling.
     */
    var defaultphotoNativeFailAdId: String?
        get() = preferences.getString("defaultphotoNativeFailAd_Id", "")
        set(s) {
            preferences.edit().putString("defaultphotoNativeFailAd_Id", s).apply()
        }

    /**
     * This defaults to "native" rather than an empty string, so callers get a value even when
     * nothing was saved.
     */
    var callAdType: String?
        get() = preferences.getString("call_ad_type","native")
        set(s) {
            preferences.edit().putString("call_ad_type", s).apply()
        }

    var fPhotoNativeAdId: String?
        get() = preferences.getString(f_photo_native_ad_id, "")
        set(s) {
            preferences.edit().putString(f_photo_native_ad_id, s).apply()
        }
    var fExitNativeAdId: String?
        get() = preferences.getString(f_exit_native_ad_id, "")
        set(s) {
            preferences.edit().putString(f_exit_native_ad_id, s).apply()
        }
    /**
     * This reads 0 until a version number is stored, so any comparison against it treats a
     * never-set value as 0.
     */
    var updateVersion: Int
        get() = preferences.getInt(update_version, 0)
        set(i) {
            preferences.edit().putInt(update_version, i).apply()
        }

    /**
     * This reads "Try Now" until text is saved. Saving null removes the key and brings that
     * default back.
     */
    var subscriptionButtonText: String?
        get() = preferences.getString(subscription_button_text, "Try Now")
        set(s) {
            preferences.edit().putString(subscription_button_text, s).apply()
        }

    var aboutUs: String?
        get() = preferences.getString(ABOUT_US, "")
        set(i) {
            preferences.edit().putString(ABOUT_US, i).apply()
        }

    /**
     * The getter and setter both use the key "privacylicy", so values stay consistent under that
     * spelling.
     */
    var privacylicy: String?
        get() = preferences.getString(PRIVACYLICY, "")
        set(i) {
            preferences.edit().putString(PRIVACYLICY, i).apply()
        }

    /**
     * This is false until explicitly set to true.
     */
    var forceUpdate: Boolean
        get() = preferences.getBoolean(force_update, false)
        set(b) {
            preferences.edit().putBoolean(force_update, b).apply()
        }

    var temprate: Boolean
        get() = preferences.getBoolean("temprate", false)
        set(b) {
            preferences.edit().putBoolean("temprate", b).apply()
        }

    /**
     * Unlike most flags in the block above it, this defaults to true.
     */
    var exitDialogStaus: Boolean
        get() = preferences.getBoolean("exitDialogStaus", true)
        set(b) {
            preferences.edit().putBoolean("exitDialogStaus", b).apply()
        }

    var appopenNoti: Boolean
        get() = preferences.getBoolean("appopenNoti", false)
        set(b) {
            preferences.edit().putBoolean("appopenNoti", b).apply()
        }

    /**
     * Incrementing with appopenCounter++ is a read followed by a separate write. For example, a
     * stored 3 is read, and 4 is then written with apply().
     */
    var appopenCounter: Int
        get() = preferences.getInt("appopenCounter", 0)
        set(i) {
            preferences.edit().putInt("appopenCounter", i).apply()
        }

    var firebasedtoken: String?
        get() = preferences.getString("firebasedtoken", "")
        set(str) {
            preferences.edit().putString("firebasedtoken", str).apply()
        }

    var needUpdate: Boolean
        get() = preferences.getBoolean(need_update, false)
        set(b) {
            preferences.edit().putBoolean(need_update, b).apply()
        }

    /**
     * This and the other placement toggles below read true until false is stored. A cleared key
     * therefore also returns true.
     */
    var splash_ad: Boolean
        get() = preferences.getBoolean(is_splash_ad, true)
        set(b) {
            preferences.edit().putBoolean(is_splash_ad, b).apply()
        }

    var privacy_photo_back_interstitial: Boolean
        get() = preferences.getBoolean(is_privacy_photo_back_interstitial, true)
        set(b) {
            preferences.edit().putBoolean(is_privacy_photo_back_interstitial, b).apply()
        }

    var appOpenResume: Boolean
        get() = preferences.getBoolean(is_app_open_resume, true)
        set(b) {
            preferences.edit().putBoolean(is_app_open_resume, b).apply()
        }

    var isShowSubscription: Boolean
        get() = preferences.getBoolean(is_show_subscription, true)
        set(b) {
            preferences.edit().putBoolean(is_show_subscription, b).apply()
        }

    var privacy_album_click_interstitial: Boolean
        get() = preferences.getBoolean(is_privacy_album_click_interstitial, true)
        set(b) {
            preferences.edit().putBoolean(is_privacy_album_click_interstitial, b).apply()
        }

    /**
     * This is a stored count that reads 0 until first written.
     */
    var adsOpenAdsCount: Int
        get() = preferences.getInt("adsOpenAdsCount", 0)
        set(i) {
            preferences.edit().putInt("adsOpenAdsCount", i).apply()
        }

    var privacy_album_banner: Boolean
        get() = preferences.getBoolean(is_privacy_album_banner, true)
        set(b) {
            preferences.edit().putBoolean(is_privacy_album_banner, b).apply()
        }

    var privacy_home_banner: Boolean
        get() = preferences.getBoolean(is_privacy_home_banner, true)
        set(b) {
            preferences.edit().putBoolean(is_privacy_home_banner, b).apply()
        }

    var insta_photo_select: Boolean
        get() = preferences.getBoolean(is_insta_photo_select, true)
        set(b) {
            preferences.edit().putBoolean(is_insta_photo_select, b).apply()
        }

    var photo_editor_back_interstitial: Boolean
        get() = preferences.getBoolean(is_photo_editor_back_interstitial, true)
        set(b) {
            preferences.edit().putBoolean(is_photo_editor_back_interstitial, b).apply()
        }

    var photoeditor_save_interstitial: Boolean
        get() = preferences.getBoolean(is_photoeditor_save_interstitial, true)
        set(b) {
            preferences.edit().putBoolean(is_photoeditor_save_interstitial, b).apply()
        }

    /**
     * The stored key is "NEED_TO_SHOW_RATE", not the property name.
     */
    var needToRate: Boolean
        get() = preferences.getBoolean(NEEDTOSHOWRATE, true)
        set(b) {
            preferences.edit().putBoolean(NEEDTOSHOWRATE, b).apply()
        }

    /**
     * This reads true until something stores false.
     */
    var firstRate: Boolean
        get() = preferences.getBoolean(first_Rate, true)
        set(b) {
            preferences.edit().putBoolean(first_Rate, b).apply()
        }

    var firstTimeAppLang: Boolean
        get() = preferences.getBoolean("firstTimeAppLang", true)
        set(b) {
            preferences.edit().putBoolean("firstTimeAppLang", b).apply()
        }

    var firstTimeApp: Boolean
        get() = preferences.getBoolean("firstTimeApp", true)
        set(b) {
            preferences.edit().putBoolean("firstTimeApp", b).apply()
        }

    /**
     * This defaults to false, while the two caller flags after it default to true.
     */
    var callerdialog_status:Boolean
        get() = preferences.getBoolean("callerdialog_status",false)
        set(b) {
            preferences.edit().putBoolean("callerdialog_status", b).apply()
        }
    /**
     * The stored key carries a "_v" suffix, as does the key for show_callercad. Values saved under
     * a key without the suffix are never read here.
     */
    var callerdialog_closable: Boolean
        get() = preferences.getBoolean("callerdialog_closable_v", true)
        set(b) {
            preferences.edit().putBoolean("callerdialog_closable_v", b).apply()
        }
    var show_callercad: Boolean
        get() = preferences.getBoolean("show_callercad_v",true)
        set(b) {
            preferences.edit().putBoolean("show_callercad_v", b).apply()
        }

    /**
     * This reads false until something stores true.
     */
    var isSubscribed: Boolean
        get() = preferences.getBoolean(SUBSCRIBE, false)
        set(b) {
            preferences.edit().putBoolean(SUBSCRIBE, b).apply()
        }

    /**
     * This is stored under SUBSCRIPTION_DATE. The string format is whatever callers write, and the
     * value is empty when never set.
     */
    var todayDate: String?
        get() = preferences.getString(SUBSCRIPTION_DATE, "")
        set(b) {
            preferences.edit().putString(SUBSCRIPTION_DATE, b).apply()
        }

    /**
     * This uses its own key, ADS_DATE, separate from the subscription and rate dates.
     */
    var todayAdsDate: String?
        get() = preferences.getString(ADS_DATE, "")
        set(b) {
            preferences.edit().putString(ADS_DATE, b).apply()
        }

    /**
     * This is stored under RATE_DATE and read back as the same string, or as empty when never set.
     */
    var rateDate: String?
        get() = preferences.getString(RATE_DATE, "")
        set(b) {
            preferences.edit().putString(RATE_DATE, b).apply()
        }

    /**
     * The value is stored under REMOVE_AD, so it is kept separate from isSubscribed.
     */
    var isRemoveAds: Boolean
        get() = preferences.getBoolean(REMOVE_AD, false)
        set(b) {
            preferences.edit().putBoolean(REMOVE_AD, b).apply()
        }

    /**
     * This flag uses a literal key distinct from IS_NEED_TO_SHOW_INTRO. The two are independent
     * and have opposite defaults: this one is false, the one below is true.
     */
    var isNeedToShowIntroActivity: Boolean
        get() = preferences.getBoolean("isNeedToShowIntroActivity", false)
        set(b) {
            preferences.edit().putBoolean("isNeedToShowIntroActivity", b).apply()
        }

    /**
     * This reads true until false is stored.
     */
    var isNeedToShowIntro: Boolean
        get() = preferences.getBoolean(IS_NEED_TO_SHOW_INTRO, true)
        set(b) {
            preferences.edit().putBoolean(IS_NEED_TO_SHOW_INTRO, b).apply()
        }

    /**
     * Empty until a URL string is saved. No format is checked here.
     */
    var feedbackUrl: String?
        get() = preferences.getString(feedback_url, "")
        set(b) {
            preferences.edit().putString(feedback_url, b).apply()
        }

    /**
     * The key is "updateUrl". Saving null removes it, and the getter then returns "".
     */
    var updateUrl: String?
        get() = preferences.getString(update_url, "")
        set(b) {
            preferences.edit().putString(update_url, b).apply()
        }
    /**
     * This is an empty string until set.
     */
    var callfrom:String?
            get() = preferences.getString("callfrom", "")
        set(b) {
            preferences.edit().putString("callfrom", b).apply()
        }
    /**
     * The default is "native". This uses a key separate from callAdType, so the two values can
     * differ.
     */
    var callercad_ad_type:String?
        get() = preferences.getString("callercad_ad_type","native")
        set(b) {
            preferences.edit().putString("callercad_ad_type", b).apply()
        }

}
