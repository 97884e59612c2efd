/*
 * Robolectric tests drive the app's settings-related flows on a simulated phone: app password and
 * its recovery, language, dark theme, cloud backup, feedback and rating, update prompt,
 * notification permission and first-use hints, the Pro and premium screens, and the drawer
 * adapters. Most tests reach Home through main(), then walk menus with helpers that click views
 * and read back the latest dialog, the latest toast, the next started intent or the "MyPref"
 * preferences. The before and after hooks clear AppCompat's static list of screens and reset night
 * mode, so one test's screens and theme do not reach the next. Each dialog helper reads
 * ShadowDialog's latest dialog, so a call made right after a tap sees whatever that tap opened.
 */
package doc.scanner.documentscannerapp.pdfscanner.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.biometrics.BiometricManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.customview.AdsParameters;
import com.karumi.dexter.DexterActivity;
import com.otaliastudios.cameraview.CameraView;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.BackupActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.CameraActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FamilyAppsActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.FeedbackActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.GroupDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.IntroOneActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.LanguageActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.MainActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PremiumActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.ProActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SecureDocumentActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SettingsActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.SplashActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.DrawerItem2Adapter;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.DrawerItemAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.db.DBHelper_New;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.BenefitsFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.HomeFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.SubscriptionFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DrawerModel;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.IntroUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The class holds no fields; every value a test checks comes from the app itself, from
 * Robolectric's shadows or from the static helpers below.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Runs before each test: the phone is prepared, biometric authentication is made unavailable
     * before any screen opens, and earlier tests' screens are dropped from AppCompat's list.
     */
    @Before
    public void phone() throws Exception {
        AppDriver.preparePhone();
        // A phone with no fingerprint or face unlock.
        ((ShadowBiometricManager) Shadow.extract(AppDriver.app().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        // Earlier tests' screens would still be in the list here, so clearing it before the test
        // keeps a night-mode change inside the test from recreating them.
        forgetEarlierScreens();
    }

    /**
     * Clears the screen list before resetting night mode, so the switch back to day mode has no
     * registered screen to recreate; in the reverse order every screen of the finished test would
     * be rebuilt.
     */
    @After
    public void dayMode() throws Exception {
        forgetEarlierScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Robolectric never destroys the screens of earlier tests, and AppCompat would recreate them all
     * on a change of night mode: keep only this test's screens in its list.
     */
    private static void forgetEarlierScreens() throws Exception {
        // The field is private and static, so it is read by reflection with a null receiver; if
        // AppCompat ever renamed it, getDeclaredField would throw and every test would fail in
        // setup.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /** A later run of the app, up to MainActivity (Home). */
    private static MainActivity main() {
        // The cast fails with a ClassCastException if the launch lands anywhere other than Home,
        // so skipFirstRun must come first.
        AppDriver.skipFirstRun();
        return (MainActivity) AppDriver.launch();
    }

    /**
     * Looks only at the activity's support fragment manager and returns the first HomeFragment
     * found; a missing Home fails the test at once instead of returning null.
     */
    private static HomeFragment home(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no HomeFragment");
    }

    /** Opens the ⋮ sheet on Home and taps one of its rows. */
    private static void sheetRow(Activity main, int id) {
        // The sheet is taken to be the first DialogFragment among the activity's fragments once
        // the menu button is clicked.
        AppDriver.click(main, R.id.moreMenu);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                // The row id must name a ViewGroup whose first child carries the click listener,
                // as tapRipple expects; getView() is assumed to be non-null once the sheet is
                // showing.
                tapRipple(f.getView().findViewById(id));
                return;
            }
        }
        throw new AssertionError("no sheet");
    }

    /** A MaterialRippleLayout hands its click listener on to its child. */
    private static void tapRipple(View ripple) {
        ((ViewGroup) ripple).getChildAt(0).performClick();
        // After the click, idle lets the screen settle so callers can read the next started
        // activity or the latest dialog.
        AppDriver.idle(0);
    }

    private static SettingsActivity settings(Activity main) {
        sheetRow(main, R.id.mSettings);
        // Fails unless the settings screen is the activity that AppDriver reports as started next
        // after the sheet row.
        return AppDriver.next(SettingsActivity.class);
    }

    private static Dialog dialog() {
        // Every helper that taps a dialog button relies on this returning the dialog the previous
        // tap opened, not one shown earlier.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the text with no idle; only tap() lets the app react afterwards.
     */
    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /**
     * The click is followed by idle so that any dialog, toast or activity the button starts is in
     * place before the next read.
     */
    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        AppDriver.idle(0);
    }

    private static boolean checked(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    private static SharedPreferences myPref() {
        // Mode 0 is Context.MODE_PRIVATE; this is the same preference file the password dialogs
        // write to.
        return AppDriver.app().getSharedPreferences("MyPref", 0);
    }

    private static String password() {
        // An empty string means no password is stored, and the tests assert "" for that case.
        return myPref().getString(Constant.KEY_PASSWORD, "");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Settings → Secure document. */
    private static SecureDocumentActivity secure() {
        // Opens the secure screen by way of the sheet and Settings, starting from a later run of
        // the app.
        SettingsActivity settings = settings(main());
        AppDriver.click(settings, R.id.linearSecureDocument);
        return AppDriver.next(SecureDocumentActivity.class);
    }

    /** The password and confirmation typed into the set-password dialog, then its question dialog answered. */
    private static void setPassword(String pass, String confirm, String answer) {
        // Each read of dialog() inside this helper picks up whichever dialog is latest at that
        // moment: first the set-password dialog, then the question dialog.
        Dialog set = dialog();
        type(set, R.id.edtPassword, pass);
        type(set, R.id.edtPasswordConfirm, confirm);
        tap(set, R.id.btnOk);
        // A null answer skips the question dialog; callers pass null when the passwords do not
        // match, or when they want to handle the question dialog themselves.
        if (answer != null) {
            Dialog question = dialog();
            type(question, R.id.edtAnswer, answer);
            tap(question, R.id.btnOk);
        }
    }

    // 1. App password

    @Test
    public void appPasswordIsSetChangedAndRecoveredByTheAnswer() {
        SecureDocumentActivity secure = secure();

        // With no password set, the enabled row opens the set-password dialog.
        AppDriver.click(secure, R.id.linearEnabled);
        Dialog set = dialog();
        type(set, R.id.edtPassword, "1234");
        type(set, R.id.edtPasswordConfirm, "1234");
        tap(set, R.id.btnOk);
        // Once both passwords match, OK opens the security-question dialog, and password() stays
        // empty until that dialog is answered.
        Dialog question = dialog();
        RadioGroup questions = question.findViewById(R.id.rg);
        String school = secure.getString(R.string.what_elementary_school_did_you_attend);
        // ticked at first: the question stored when no other is ticked
        assertEquals(secure.getString(R.string.what_is_the_name_of_the_town_where_you_were_born),
                ((RadioButton) question.findViewById(questions.getCheckedRadioButtonId())).getText().toString());
        // Picks the radio option whose text equals the school question; contentEquals compares the
        // String with the CharSequence label, so the check needs no toString().
        for (int i = 0; i < questions.getChildCount(); i++) {
            RadioButton option = (RadioButton) questions.getChildAt(i);
            if (school.contentEquals(option.getText())) option.performClick();
        }
        type(question, R.id.edtAnswer, "Hill School");
        tap(question, R.id.btnOk);
        // Saving the answer stores the password and the chosen question, and it turns the lock
        // switch on.
        assertEquals("1234", password());
        assertEquals(school, myPref().getString(Constant.KEY_SECURITY_QUESTION, ""));
        assertTrue(checked(secure, R.id.mSwitchEnabled));

        // Changing the password first asks for the current one; after it is accepted, setPassword
        // fills in a fresh set dialog and question dialog.
        AppDriver.click(secure, R.id.linearChangePassword);
        type(dialog(), R.id.edtPassword, "1234");
        tap(dialog(), R.id.btnOk);
        // setPassword ticks no option, so the question stored by this change is the default one.
        setPassword("5678", "5678", "Hill School");
        assertEquals("5678", password());

        // From the current-password dialog, Forgot opens an answer dialog whose hint is the stored
        // question.
        AppDriver.click(secure, R.id.linearChangePassword);
        tap(dialog(), R.id.txtForgot);
        Dialog forgot = dialog();
        // The change above answered the question dialog with its first (default) question.
        assertEquals(secure.getString(R.string.what_is_the_name_of_the_town_where_you_were_born), ((EditText) forgot.findViewById(R.id.edtAnswer)).getHint().toString());
        // The stored answer is still "Hill School", so recovery succeeds even though the stored
        // question has changed, and it opens a fresh set dialog.
        type(forgot, R.id.edtAnswer, "Hill School");
        tap(forgot, R.id.btnOk);
        setPassword("2468", "2468", "Hill School");
        assertEquals("2468", password());
    }

    @Test
    public void secureScreenRefusesWrongPasswordWrongAnswerAndMismatchAndHasNoBiometricHere() {
        SecureDocumentActivity secure = secure();

        // With no password set, both the change row and the biometric row only show a toast.
        AppDriver.click(secure, R.id.linearChangePassword);
        assertEquals("Please setup password first.", toast());
        AppDriver.click(secure, R.id.linearBiometric);
        assertEquals("Please setup password first.", toast());

        AppDriver.click(secure, R.id.linearEnabled);
        // A confirmation that does not match stores nothing and leaves the lock switch off.
        setPassword("1234", "4321", null);
        assertEquals("", password());
        assertFalse(checked(secure, R.id.mSwitchEnabled));

        AppDriver.click(secure, R.id.linearEnabled);
        // With matching passwords the question dialog opens; OK with an empty answer shows a toast
        // and still stores no password.
        setPassword("1234", "1234", null);
        tap(dialog(), R.id.btnOk);
        assertEquals("Please Enter Answer", toast());
        assertEquals("", password());
        // Only a non-empty answer completes the setup and stores the password.
        type(dialog(), R.id.edtAnswer, "Oak");
        tap(dialog(), R.id.btnOk);
        assertEquals("1234", password());

        AppDriver.click(secure, R.id.linearChangePassword);
        // A wrong current password shows a toast and keeps the stored one unchanged.
        type(dialog(), R.id.edtPassword, "9999");
        tap(dialog(), R.id.btnOk);
        assertEquals("Password incorrect !!!", toast());
        assertEquals("1234", password());

        AppDriver.click(secure, R.id.linearChangePassword);
        tap(dialog(), R.id.txtForgot);
        // A wrong recovery answer shows a toast and closes the answer dialog rather than leaving
        // it open for another try.
        type(dialog(), R.id.edtAnswer, "Elm");
        tap(dialog(), R.id.btnOk);
        assertEquals("Answer not matched.", toast());
        assertFalse(dialog().isShowing());

        // This phone has no biometric hardware: the row leaves fingerprint unlock off.
        AppDriver.click(secure, R.id.linearBiometric);
        assertFalse(checked(secure, R.id.mSwitchBiometric));
        assertFalse(myPref().getBoolean(Constant.KEY_FINGERPRINT, false));
        // No activity is started, so no biometric enrolment or prompt screen opens here.
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());

        // Turning the lock off asks the password; the right one clears it.
        AppDriver.click(secure, R.id.linearEnabled);
        // Turning the lock off asks for the current password; once it is given, the stored
        // password is emptied.
        type(dialog(), R.id.edtPassword, "1234");
        tap(dialog(), R.id.btnOk);
        assertEquals("", password());
        assertFalse(checked(secure, R.id.mSwitchEnabled));
    }

    @Test
    public void passwordDialogOfLockedItemsRefusesWrongInputAndRecoversByTheAnswer() {
        MainActivity main = main();
        // Seeds a password, question and answer straight into MyPref, so the dialog finds a lock
        // already set without going through the secure screen.
        myPref().edit().putString(Constant.KEY_PASSWORD, "1234")
                .putString(Constant.KEY_SECURITY_QUESTION, "Town?").putString(Constant.KEY_SECURITY_ANSWER, "Rome").apply();
        // A one-element array lets the lambda count its calls, since a lambda can only capture an
        // effectively final local.
        int[] opened = {0};

        // The callback runs only when the correct password is entered; the counter below shows how
        // many times it has run.
        Constant.showPasswordDialog(main, false, () -> opened[0]++);
        Dialog ask = dialog();
        // An empty password shows a toast and does not run the callback.
        tap(ask, R.id.btnOk);
        assertEquals("Please enter Password", toast());
        // A wrong password keeps the dialog open and does not run the callback.
        type(ask, R.id.edtPassword, "4321");
        tap(ask, R.id.btnOk);
        assertEquals("Password incorrect !!!", toast());
        assertTrue(ask.isShowing());
        assertEquals(0, opened[0]);
        // The right password runs the callback once and closes the dialog.
        type(ask, R.id.edtPassword, "1234");
        tap(ask, R.id.btnOk);
        assertEquals(1, opened[0]);
        assertFalse(ask.isShowing());

        Constant.showPasswordDialog(main, false, () -> opened[0]++);
        tap(dialog(), R.id.txtForgot);
        Dialog forgot = dialog();
        // The answer dialog's hint is the stored question itself, here the seeded "Town?".
        assertEquals("Town?", ((EditText) forgot.findViewById(R.id.edtAnswer)).getHint().toString());
        type(forgot, R.id.edtAnswer, "Paris");
        tap(forgot, R.id.btnOk);
        assertEquals("Answer not matched.", toast());
        // The correct answer opens a fresh set-password dialog, which becomes the latest dialog.
        type(forgot, R.id.edtAnswer, "Rome");
        tap(forgot, R.id.btnOk);
        Dialog fresh = dialog();
        // This dialog's empty-input toast has a lower-case "password", unlike the earlier one.
        tap(fresh, R.id.btnOk);
        assertEquals("Please enter password", toast());
        type(fresh, R.id.edtPassword, "1111");
        type(fresh, R.id.edtPasswordConfirm, "2222");
        tap(fresh, R.id.btnOk);
        assertEquals("Both passwords not matched", toast());
        // setPassword reads the latest dialog, which is still the fresh one, so the mismatch above
        // did not close it.
        setPassword("1111", "1111", "Milan");
        assertEquals("Password has been set successfully", toast());
        assertEquals("1111", password());
        assertEquals("Milan", myPref().getString(Constant.KEY_SECURITY_ANSWER, ""));
        // Recovery and the new password do not run the callback, so the count stays at the single
        // call from the first successful unlock.
        assertEquals(1, opened[0]);
    }

    // 2. Language

    @Test
    public void languageChosenInSettingsIsKeptAndShownAfterTheRestart() {
        SettingsActivity settings = settings(main());
        // The language screen lists 12 rows, and the row at position 1 stands for "de".
        AppDriver.click(settings, R.id.linearLanguages);
        LanguageActivity language = AppDriver.next(LanguageActivity.class);
        RecyclerView list = language.findViewById(R.id.RecyclerView);
        assertEquals(12, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.click(language, R.id.iv_done);
        // The assertions below rely on work that runs only during this longer idle: the finish of
        // Home and the restart.
        AppDriver.idle(3000);

        assertEquals("de", AppDriver.app().getSharedPreferences("Language_preference", 0).getString("lan_code", ""));
        // ac_finish is a static reference to the Home screen, and choosing a language finishes it.
        assertTrue(MainActivity.ac_finish.isFinishing());
        // The app restarts through the splash screen, and launching that intent ends on Home with
        // the saved locale applied.
        Intent restart = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        Activity again = AppDriver.launch(restart);
        assertTrue(again instanceof MainActivity);
        Configuration shown = again.getResources().getConfiguration();
        assertEquals("de", shown.getLocales().get(0).getLanguage());
        // The app's strings exist only in English, so a German screen still reads them in English.
        assertEquals("Cancel", again.getString(R.string.cancel));
    }

    @Test
    public void firstRunGoesThroughIntroAndLanguageToHome() {
        // With no skipFirstRun this is a first run, so the launch stops at the intro screen.
        Activity intro = AppDriver.launch();
        assertTrue(intro instanceof IntroOneActivity);
        AppDriver.click(intro, R.id.continuebtn);
        LanguageActivity language = AppDriver.next(LanguageActivity.class);
        ((RecyclerView) language.findViewById(R.id.RecyclerView)).findViewHolderForAdapterPosition(4).itemView.performClick();
        AppDriver.click(language, R.id.iv_done);
        AppDriver.idle(3000);

        MainActivity main = AppDriver.next(MainActivity.class);
        // Finishing the language step clears the first-run flag, so the next launch skips the
        // intro.
        assertFalse(new PrefManager(main).isFirstTime());
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    // 3. Dark theme

    /** A colour background darker than the text before it. */
    private static void lightOnDark(View background, TextView text) {
        // Thresholds for relative luminance: under 0.1 for the background and over 0.6 for the
        // text, so black at 0 with white text at 1 passes; the cast fails unless the background is
        // a plain colour.
        assertTrue(Color.luminance(((ColorDrawable) background.getBackground()).getColor()) < 0.1f);
        assertTrue(Color.luminance(text.getCurrentTextColor()) > 0.6f);
    }

    @Test
    public void darkThemeSwitchIsKeptAndAppliedToTheScreensAndTheShareSheet() throws Exception {
        // The document is added first so that Home has an entry for documentScreen to open later
        // in this test.
        aDocument();
        SettingsActivity settings = settings(main());
        ((CompoundButton) settings.findViewById(R.id.mSwitchTheme)).performClick();
        AppDriver.idle(0);
        assertTrue(new PrefManager(AppDriver.app()).isDarkThemeEnable());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A freshly opened Settings screen shows both the saved switch state and the night bits in
        // its configuration.
        SettingsActivity reopened = (SettingsActivity) AppDriver.open(new Intent(AppDriver.app(), SettingsActivity.class));
        assertTrue(checked(reopened, R.id.mSwitchTheme));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, reopened.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Compares the root of the content view with the first text inside the language row.
        lightOnDark(((ViewGroup) reopened.findViewById(android.R.id.content)).getChildAt(0),
                (TextView) ((ViewGroup) reopened.findViewById(R.id.linearLanguages)).getChildAt(0));
        assertEquals(Color.WHITE, ((TextView) ((ViewGroup) reopened.findViewById(R.id.ivPro).getParent()).getChildAt(0)).getCurrentTextColor());
        GroupDocumentActivity group = documentScreen(main());
        AppDriver.click(group, R.id.iv_doc_more);
        // waitUntil is used because the more sheet and its share sheet fill in after the click,
        // not at once.
        AppDriver.waitUntil(() -> dialog().findViewById(R.id.rl_share) != null);
        dialog().findViewById(R.id.rl_share).performClick();
        AppDriver.waitUntil(() -> dialog().findViewById(R.id.tx_pdf) != null);
        TextView pdf = dialog().findViewById(R.id.tx_pdf);
        // The sheet row's grandparent is the view that carries the dark background behind the PDF
        // label.
        lightOnDark((View) pdf.getParent().getParent(), pdf);
        // the camera keeps its day look: white under its dark bar, the picked mode and the grid white, the mode picked on opening on a dark ground, the others dark on their light strip
        PrefUtils.INSTANCE.storeBoolean(AppDriver.app(), "MENU_GRID", true);
        CameraActivity camera = (CameraActivity) AppDriver.open(new Intent(AppDriver.app(), CameraActivity.class));
        // The mode picked on opening has a dark gradient ground, with luminance under 0.2.
        assertTrue(Color.luminance(((GradientDrawable) camera.findViewById(R.id.txtDocument).getBackground()).getColor().getDefaultColor()) < 0.2f);
        // Picking Book moves the white highlight to it and leaves Document as an unpicked mode.
        AppDriver.click(camera, R.id.txtBook);
        assertEquals(Color.WHITE, ((ColorDrawable) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) camera.findViewById(R.id.txtBook)).getCurrentTextColor());
        TextView unpicked = camera.findViewById(R.id.txtDocument);
        // The unpicked label must be darker than its strip by more than 0.6 luminance; a white
        // strip at 1.0 needs text below 0.4.
        assertTrue(Color.luminance(((ColorDrawable) ((View) unpicked.getParent().getParent()).getBackground()).getColor()) - Color.luminance(unpicked.getCurrentTextColor()) > 0.6f);
        assertEquals(Color.WHITE, ((CameraView) camera.findViewById(R.id.mCameraView)).getGridColor());
        ((CompoundButton) reopened.findViewById(R.id.mSwitchTheme)).performClick();
        assertFalse(new PrefManager(AppDriver.app()).isDarkThemeEnable());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    // 4. Cloud backup

    @Test
    public void backupScreenKeepsTheSyncIntervalAndSyncNowAsksForABackup() {
        SettingsActivity settings = settings(main());
        AppDriver.click(settings, R.id.linearCloudSync);
        BackupActivity backup = AppDriver.next(BackupActivity.class);
        android.widget.TextView interval = backup.findViewById(R.id.txtSyncInterval);
        // With nothing saved, the interval label shows the tap-to-sync type.
        assertEquals(Constant.typeIntervalTap, interval.getText().toString());

        // Picking daily in the dialog updates both the label and the stored interval.
        AppDriver.click(backup, R.id.linearSyncInterval);
        ((RadioButton) dialog().findViewById(R.id.rbDaily)).performClick();
        AppDriver.idle(0);
        assertEquals(Constant.typeIntervalDaily, interval.getText().toString());
        assertEquals(Constant.typeIntervalDaily, myPref().getString(Constant.KEY_SYNC_INTERVAL, ""));

        // Sync now shows the progress view and records the service type as a backup.
        AppDriver.click(backup, R.id.btnSyncNow);
        assertEquals(View.VISIBLE, backup.findViewById(R.id.mProgressSync).getVisibility());
        assertEquals(Constant.typeBackup, myPref().getString(Constant.KEY_SERVICE_TYPE, ""));

        // Sign-in is not rebuilt: with no Google client, log out says so and keeps the screen.
        AppDriver.click(backup, R.id.linearLogout);
        assertEquals("Something went wrong", toast());
        assertFalse(backup.isFinishing());
    }

    // 5. Feedback, rating, share, privacy policy

    @Test
    public void feedbackWaitsForAnImprovementThenPostsAndCloses() {
        sheetRow(main(), R.id.mFeedback);
        // Submit starts disabled, since neither an improvement has been picked nor a suggestion
        // typed.
        FeedbackActivity feedback = AppDriver.next(FeedbackActivity.class);
        View submit = feedback.findViewById(R.id.btnSubmit);
        assertFalse(submit.isEnabled());
        // A second tap on the same improvement unselects it, and Submit is disabled again.
        AppDriver.click(feedback, R.id.txtSpeed);
        assertTrue(submit.isEnabled());
        AppDriver.click(feedback, R.id.txtSpeed);
        assertFalse(submit.isEnabled());
        ((EditText) feedback.findViewById(R.id.edtSuggestion)).setText("faster export");
        assertTrue(submit.isEnabled());
        ((EditText) feedback.findViewById(R.id.edtSuggestion)).setText("");
        assertFalse(submit.isEnabled());

        // An improvement and a rating are set before submitting; the toast and the finish happen
        // right away, before the post completes.
        AppDriver.click(feedback, R.id.txtUI);
        ((android.widget.RatingBar) feedback.findViewById(R.id.mRatingBar)).setRating(4);
        AppDriver.click(feedback, R.id.btnSubmit);
        assertEquals("Thanks for Feedback", toast());
        assertTrue(feedback.isFinishing());
        // No server answers here: the post fails in the background and the error is only logged.
        AppDriver.waitUntil(() -> !ShadowLog.getLogsForTag("Response").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("Response").get(0).msg.contains("ANError"));
    }

    /** Touches the rate dialog's stars at that many stars. */
    private static void rate(Dialog d, int stars) {
        // The touch lands at the centre of the chosen star, since each star is a fifth of the
        // bar's width: with a width of 500, two stars give x = 500 * 1.5 / 5 = 150.
        View bar = d.findViewById(R.id.rotationratingbar_main);
        float x = bar.getWidth() * (stars - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, with no ACTION_DOWN before it, at half the bar's height.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void rateDialogAtBackSendsFewStarsToFeedbackAndManyToReview() {
        MainActivity main = main();
        // Back on Home opens the rate dialog instead of leaving the app.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle(0);
        Dialog rateUs = dialog();
        assertTrue(rateUs.isShowing());
        // Rate with no stars only shows a toast and keeps the dialog.
        tap(rateUs, R.id.btn_rate);
        assertEquals("Rating error", toast());

        // Two stars close the dialog, open the feedback screen and set the RATEUS flag.
        rate(rateUs, 2);
        tap(rateUs, R.id.btn_rate);
        assertFalse(rateUs.isShowing());
        AppDriver.next(FeedbackActivity.class);
        assertTrue(PrefUtils.INSTANCE.getBoolean(main, "RATEUS"));

        // The flag is cleared so that back on Home shows the rate dialog again.
        PrefUtils.INSTANCE.storeBoolean(main, "RATEUS", false);
        main.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle(0);
        rateUs = dialog();
        // Five stars also close the dialog and set the flag, but no activity is started.
        rate(rateUs, 5);
        tap(rateUs, R.id.btn_rate);
        AppDriver.idle(1000);
        assertFalse(rateUs.isShowing());
        assertTrue(PrefUtils.INSTANCE.getBoolean(main, "RATEUS"));
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void sheetRateRowOpensTheStorePage() {
        MainActivity main = main();
        // The sheet's rate row opens the app's store page and marks the app as rated.
        sheetRow(main, R.id.mRateUs);
        Intent store = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(PrefUtils.INSTANCE.getBoolean(main, "RATEUS"));
    }

    @Test
    public void settingsSharesTheAppOpensThePrivacyPolicyAndHasNoDefaultFileNameYet() {
        SettingsActivity settings = settings(main());
        // The share text ends with the app's store details link built from its package name.
        AppDriver.click(settings, R.id.shareApp);
        Intent share = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + settings.getPackageName()));

        // Only the scheme of the privacy policy link is checked.
        AppDriver.click(settings, R.id.mPrivacypolicy);
        Intent policy = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().startsWith("https://"));

        // The default file name row is not built yet in the app: it only says so.
        AppDriver.click(settings, R.id.linearDefaultFileName);
        assertEquals("Remaining", toast());
    }

    // 6. Update

    @Test
    public void remoteConfigDefaultsAskNoUpdateAndAForcedOneCannotBeDismissed() {
        MainActivity main = main();
        // With remote config at its defaults, forceUpdate is false and no update alert is showing.
        AdsParameters ads = new AdsParameters(main);
        assertFalse(ads.getForceUpdate());
        AppDriver.idle(1000);
        assertFalse(dialog() instanceof AlertDialog && dialog().isShowing());

        // Forcing the update and calling showUpdate directly shows the alert without waiting on
        // remote config.
        ads.setForceUpdate(true);
        home(main).showUpdate();
        AppDriver.idle(1000);
        AlertDialog update = (AlertDialog) dialog();
        assertTrue(update.isShowing());
        // The positive button opens the store page but leaves the dialog showing.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(update.isShowing());
        Intent store = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        // Back does not dismiss a forced update dialog either.
        update.onBackPressed();
        assertTrue(update.isShowing());
    }

    // 7. Notification permission and first-use hints

    @Test
    public void deniedNotificationsShowTheRationaleThenTheHintsThenTheNotificationRequest() {
        // Notifications are denied before Home opens, so Home's permission request goes through
        // Dexter's screen.
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = main();
        DexterActivity asking = AppDriver.next(DexterActivity.class);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers a denial for the request Dexter made, using that request's own code.
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.idle(0);
        // Dismissing the rationale dialog lets Home show its first-use hints.
        tap(dialog(), R.id.btn_cancel);
        // The hints come in order: a click on the camera hint shows the folder hint, and a click
        // on the folder hint hides it.
        View cameraHint = main.findViewById(R.id.constraint_hint_camera_gallery);
        View folderHint = main.findViewById(R.id.constraint_hint_new_folder);
        assertEquals(View.VISIBLE, cameraHint.getVisibility());
        cameraHint.performClick();
        assertEquals(View.VISIBLE, folderHint.getVisibility());
        folderHint.performClick();
        assertEquals(View.GONE, folderHint.getVisibility());
        // Both hints are recorded as seen in IntroPref; the default of true would only come back
        // if a key had not been written.
        SharedPreferences intro = main.getSharedPreferences("IntroPref", 0);
        assertFalse(intro.getBoolean("isHomeCamera", true));
        assertFalse(intro.getBoolean("isHomeFolder", true));

        // After a longer idle, Home asks again; Allow opens the app's notification settings for
        // this package.
        AppDriver.idle(3000);
        Dialog ask = dialog();
        assertTrue(ask.isShowing());
        tap(ask, R.id.btn_allow);
        Intent settings = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
    }

    /** A document of one page in the library, as a scan saves it. */
    private static void aDocument() throws Exception {
        // Writes a real 30 by 40 JPEG into the app's external documents folder, so the document
        // has an image file to show.
        File page = new File(AppDriver.app().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        DBHelper_New db = new DBHelper_New(AppDriver.app());
        DBModel_New doc = new DBModel_New();
        doc.setType(DBHelper_New.KEY_TYPE_DOCUMENT);
        doc.setName("DOC_1");
        doc.setDate("17-12-2026");
        doc.setTag("");
        doc.setFirstImg(page.getPath());
        DBModel_New row = new DBModel_New();
        // The id returned when the document row is added, cast to int, links the page row to that
        // document.
        row.setDocId((int) db.addFolderWithId(DBHelper_New.TABLE_MAIN, doc));
        row.setImgName(page.getName());
        row.setImgPath(page.getPath());
        row.setOriginalImgPath(page.getPath());
        // All four page paths point at the same file, so the original, the cropped and the shown
        // image are one picture.
        row.setCropedimgpath(page.getPath());
        db.addDocument(row);
    }

    /** Home's first document, opened. */
    private static GroupDocumentActivity documentScreen(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_group);
        // Waits until Home's list has at least one item, then lays it out so that child 0 exists.
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AppDriver.layOut(list);
        // Tapping the entry starts the document screen, which is then opened from the next started
        // intent.
        list.getChildAt(0).findViewById(R.id.rl_group).performClick();
        AppDriver.idle(0);
        return (GroupDocumentActivity) AppDriver.open(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void documentScreenShowsItsFirstUseHintOnce() throws Exception {
        aDocument();
        GroupDocumentActivity group = documentScreen(main());
        // The guide is a GuideView attached to the window's decor on the first open of a document.
        GuideView guide = guide(group);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP anywhere on the guide dismisses it and clears the first-use flag.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertNull(guide(group));
        assertFalse(IntroUtils.isGroupDocument(group));
        // Opening the same document again shows no guide.
        assertNull(guide(AppDriver.open(group.getIntent())));
    }

    /**
     * Looks only at the decor view's direct children and returns null when none is a GuideView.
     */
    private static GuideView guide(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) return (GuideView) decor.getChildAt(i);
        }
        return null;
    }

    // 8. Go Pro and ads

    @Test
    public void goProListsTheSubscriptionAndAnUnfinishedPurchaseLeavesAdsOn() {
        MainActivity main = main();
        AppDriver.click(main, R.id.tvPro);
        ProActivity pro = AppDriver.next(ProActivity.class);
        // The price is read before the idle, so the check below shows the store's answer did not
        // replace it.
        CharSequence price = ((android.widget.TextView) pro.findViewById(R.id.tvPrice)).getText();
        AppDriver.idle(1000);
        // The store lists the product with no offer, so no price replaces the screen's own.
        assertEquals(price, ((android.widget.TextView) pro.findViewById(R.id.tvPrice)).getText());
        // The purchase is never completed here, so ads stay on and no other screen opens.
        AppDriver.click(pro, R.id.appbuy);
        AppDriver.idle(1000);
        assertFalse(new AdsParameters(pro).isRemoveAds());
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        AppDriver.click(pro, R.id.ivClose);
        assertTrue(pro.isFinishing());
    }

    @Test
    public void premiumScreenShowsSubscriptionThenBenefitsAndItsBackGoesHome() {
        // With isStart set, the pager holds two pages: the subscription page first, then the
        // benefits.
        PremiumActivity premium = (PremiumActivity) AppDriver.open(
                new Intent(AppDriver.app(), PremiumActivity.class).putExtra("isStart", true));
        ViewPager2 pages = premium.findViewById(R.id.mVPSubscription);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertTrue(premium.getSupportFragmentManager().getFragments().get(0) instanceof SubscriptionFragment);
        pages.setCurrentItem(1, false);
        AppDriver.idle(0);
        boolean benefits = false;
        // Checks every fragment, because the benefits page is only created once the pager moves to
        // it.
        for (Fragment f : premium.getSupportFragmentManager().getFragments()) benefits |= f instanceof BenefitsFragment;
        assertTrue(benefits);
        // Opened as the start screen, back goes on to Home; opened without the extra, as further
        // below, back only finishes it.
        premium.onBackPressed();
        AppDriver.next(MainActivity.class);
    }

    @Test
    public void everyAdTakesItsNoAdPath() {
        MainActivity main = main();
        assertNotNull(main);
        // With no ad loaded, both the ad frame and its border stay hidden.
        assertEquals(View.GONE, main.findViewById(R.id.mFLAd).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mAdBoarder).getVisibility());

        SettingsActivity settings = settings(main);
        // left by a tap on its toolbar's back button
        ViewGroup bar = settings.findViewById(R.id.mToolBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(settings.isFinishing());

        PremiumActivity premium = (PremiumActivity) AppDriver.open(new Intent(AppDriver.app(), PremiumActivity.class));
        premium.onBackPressed();
        assertTrue(premium.isFinishing());
    }

    // 9. Family apps and the drawer adapters

    @Test
    public void familyAppsAndDrawerRowsDoWhatTheirCodeSays() {
        MainActivity main = main();
        HomeFragment home = home(main);
        FrameLayout parent = new FrameLayout(main);
        ArrayList<DrawerModel> rows = new ArrayList<>();
        // Five rows, so position 4 is the last one.
        for (String name : new String[]{"Settings", "Feedback", "Rate us", "Share app", "Privacy policy"}) {
            rows.add(new DrawerModel(name, R.drawable.placeholder_icon));
        }

        DrawerItem2Adapter bottom = new DrawerItem2Adapter(main, rows, home);
        // The divider is shown under every row except the last one.
        assertEquals(View.VISIBLE, bottom.getView(0, null, parent).findViewById(R.id.view).getVisibility());
        assertEquals(View.GONE, bottom.getView(4, null, parent).findViewById(R.id.view).getVisibility());
        // The first row opens Settings, and the fourth row shares the app.
        tapRipple(bottom.getView(0, null, parent).findViewById(R.id.rippleGradient));
        assertEquals(SettingsActivity.class.getName(), shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
        tapRipple(bottom.getView(3, null, parent).findViewById(R.id.rippleGradient));
        assertEquals(Intent.ACTION_SEND, shadowOf(AppDriver.app()).getNextStartedActivity().getAction());

        // In this adapter, row 0 shows the theme switch in place of its name.
        View themeRow = new DrawerItemAdapter(main, rows, home).getView(0, null, parent);
        CompoundButton theme = themeRow.findViewById(R.id.mSwitchTheme);
        assertEquals(View.VISIBLE, theme.getVisibility());
        assertEquals(View.GONE, themeRow.findViewById(R.id.tv_item_name).getVisibility());
        // The preference changes on the click itself, while the night-mode change happens only
        // after a short idle.
        theme.performClick();
        assertTrue(new PrefManager(main).isDarkThemeEnable());
        AppDriver.idle(280);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        FamilyAppsActivity family = (FamilyAppsActivity) AppDriver.open(new Intent(AppDriver.app(), FamilyAppsActivity.class));
        family.onBackPressed();
        assertTrue(family.isFinishing());
    }
}
