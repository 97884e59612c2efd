/*
 * Static toolkit that the app's screens share: it holds process-wide state such as page bitmap
 * lists, the current document, tab and tag, and preference key names, and it builds the app's
 * common dialogs. The password flow keeps its data in the "MyPref" preferences under KEY_PASSWORD,
 * KEY_SECURITY_QUESTION and KEY_SECURITY_ANSWER. showPasswordDialog either checks the stored
 * password or hands off to a biometric prompt. The forgot path chains an answer check,
 * new-password entry and question choice, and writes to storage only at the last step.
 * Bottom-sheet dialogs report back through BottomDialogListener, and the remaining helpers cover
 * connectivity, percentages, store links, date strings and pixel sizes.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.main_utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.customview.AdsHelper;
import com.example.customview.AdsParameters;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewManager;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.EditOverListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New;
import doc.scanner.documentscannerapp.pdfscanner.free.models.EditModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Every member is static and none of the fields is final, so a value assigned by one screen stays
 * visible to every other screen for the life of the process.
 */
public class Constant {
    public static TabLayout.Tab current_tab;
    /**
     * Each entry is a 4x5 ColorMatrix written row by row as 20 floats: the first four numbers of a
     * row scale R, G, B and A, and the fifth adds an offset. Results are clamped to 0..255. The
     * first entry leaves every pixel unchanged. With the second, a pixel of 200, 200, 200 becomes
     * 140, 140, 110. The third sets all colour channels to 0 and keeps alpha. The last two use the
     * same colour scales and differ only in the alpha multiplier, 0.7265625 versus 1.8671875.
     */
    public static ColorMatrixColorFilter[] coloreffect = {
            new ColorMatrixColorFilter(new float[]{1,0,0,0,0,0,1,0,0,0,0,0,1,0,0,0,0,0,1,0}),
            new ColorMatrixColorFilter(new float[]{1,0,0,0,-60, 0,1,0,0,-60, 0,0,1,0,-90 ,0,0,0,1,0}),
            new ColorMatrixColorFilter(new float[]{0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,1,0}),
            new ColorMatrixColorFilter(new float[]{1.1953125f, 0, 0, 0, 0, 0, 0.671875f, 0, 0, 0, 0, 0, 0.3984375f, 0, 0, 0, 0, 0, 0.7265625f, 0}),
            new ColorMatrixColorFilter(new float[]{1.1953125f, 0, 0, 0, 0, 0, 0.671875f, 0, 0, 0, 0, 0, 0.3984375f, 0, 0, 0, 0, 0, 1.8671875f, 0})
    };
    public static String current_tag = "";
    public static DBModel_New currentDBModel;
    public static String ascending_name = "Ascending name";
    public static String descending_name = "Descending name";
    public static String ascending_date = "Ascending date";
    public static String descending_date = "Descending date";

    public static int filterPosition = 1;
    public static int resizePosition = 0;
    private static ReviewManager reviewManager;
    public static int selectedFont=0;
    public static int selectedWatermarkFont=0;

    /**
     * Neither the back button nor a touch outside closes this dialog, so the caller must keep the
     * returned dialog and dismiss it itself, or the screen stays blocked. The transparent window
     * background lets the inflated layout's own shape show instead of the default dialog frame.
     */
    public static AlertDialog showProgressDialog(Activity ac){
        AlertDialog.Builder builder = new AlertDialog.Builder(ac);
        builder.setView(ac.getLayoutInflater().inflate(R.layout.dialog_progress,null));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }
    // dialog for edit over
    public static void showEditOverDialog(Activity ac, boolean isEdit, EditOverListener listener){
        // The plain layout is inflated first and replaced by the edit layout when isEdit is true.
        // Both layouts must contain rbOriginal and rbLastEdited, or the listener setup below
        // throws NullPointerException. Views are looked up on the inflated view itself, so these
        // lookups work before show().
        View view = ac.getLayoutInflater().inflate(R.layout.dialog_edit_over_normal,null);
        if(isEdit){
            view = ac.getLayoutInflater().inflate(R.layout.dialog_edit_over,null);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ac);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Because the dialog is cancelable, the back button or a touch outside closes it without
        // calling the listener, and the caller gets no callback in that case.
        dialog.setCancelable(true);

        CardView mCardViewMain = view.findViewById(R.id.mCardViewMain);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        RadioButton rbOriginal = view.findViewById(R.id.rbOriginal);
        RadioButton rbLastEdited = view.findViewById(R.id.rbLastEdited);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // A tap on either radio button counts as the choice at once: the original option passes
        // true and the last-edited option passes false, and the dialog then closes.
        rbOriginal.setOnClickListener(v -> {
            listener.onEditOver(true);
            dialog.dismiss();
        });
        rbLastEdited.setOnClickListener(v -> {
            listener.onEditOver(false);
            dialog.dismiss();
        });
    }

    // dialog for password enter
    public static void showPasswordDialog(Activity ac, boolean enableFingerPrint, PasswordListener listener){
        // A one-element array lets the click lambda flip the flag, because captured locals must be
        // effectively final. The value false means the text is masked.
        final boolean[] isPasswordVisible = {false};
        SharedPreferences spf = ac.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // With enableFingerPrint set, the method hands off to the biometric prompt and returns
        // without building the password dialog. That prompt calls back here with false when the
        // user picks its password button.
        if(enableFingerPrint){
            showFingerprintDialog(ac,listener);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ac);
        builder.setView(ac.getLayoutInflater().inflate(R.layout.dialog_change_password,null));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        // The lookups below come after show() because AlertDialog installs its content view while
        // it is being shown. The window layout and the transparent background are then applied to
        // the live window.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText edtPassword = dialog.findViewById(R.id.edtPassword);
        ImageView imgVisiblePassword = dialog.findViewById(R.id.imgVisiblePassword);
        TextView txtForgot = dialog.findViewById(R.id.txtForgot);
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnOk = dialog.findViewById(R.id.btnOk);
        // Each tap switches between masked and plain text, and the icon shows vec_visibility_on
        // while plain text is visible. Example: the first tap finds the flag false, switches to
        // HideReturnsTransformationMethod and sets the flag to true.
        imgVisiblePassword.setOnClickListener(v -> {
            if (isPasswordVisible[0]) {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imgVisiblePassword.setImageResource(R.drawable.vec_visibility_off);
            } else {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imgVisiblePassword.setImageResource(R.drawable.vec_visibility_on);
            }
            isPasswordVisible[0] = !isPasswordVisible[0];
        });
        // The password dialog is dismissed before recovery starts, and the recovery chain ends in
        // showSecurityQuestionDialog, which never calls the PasswordListener. On this path the
        // caller is therefore never told of an unlock.
        txtForgot.setOnClickListener(v -> {
            dialog.dismiss();
            showForgotPasswordDialog(ac);
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Input is trimmed here, and showNewPasswordDialog trims the same way before storing, so
        // leading and trailing spaces never affect the match. Empty input is stopped with a toast
        // before any comparison.
        btnOk.setOnClickListener(v -> {
            String password = edtPassword.getText().toString().trim();
            if(TextUtils.isEmpty(password)){
                Toast.makeText(ac, "Please enter Password", Toast.LENGTH_SHORT).show();
                return;
            }
            // On a match the dialog closes before onPasswordCorrect runs. A wrong password shows a
            // toast and leaves the dialog open for another try.
            if(spf.getString(KEY_PASSWORD,"").equals(password)){
                dialog.dismiss();
                listener.onPasswordCorrect();
            }else{
                Toast.makeText(ac, "Password incorrect !!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // forgot password condition
    private static void showForgotPasswordDialog(Activity ac){
        // The stored security question becomes the answer field's hint, so the user sees which
        // question to answer.
        SharedPreferences spf = ac.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(ac);
        builder.setView(ac.getLayoutInflater().inflate(R.layout.dialog_forget_password,null));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        EditText edtAnswer = dialog.findViewById(R.id.edtAnswer);
        AppCompatButton btnCancel = dialog.findViewById(R.id.btnCancel);
        AppCompatButton btnOk = dialog.findViewById(R.id.btnOk);
        edtAnswer.setHint(spf.getString(KEY_SECURITY_QUESTION,""));
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The trimmed answer must equal KEY_SECURITY_ANSWER exactly, letter case included. A match
        // moves on to choosing a new password; a mismatch keeps this dialog open.
        btnOk.setOnClickListener(v -> {
            String answer = edtAnswer.getText().toString().trim();
            if(TextUtils.isEmpty(answer)){
                Toast.makeText(ac, "Please enter answer.", Toast.LENGTH_SHORT).show();
                return;
            }
            if(spf.getString(KEY_SECURITY_ANSWER,"").equals(answer)){
                dialog.dismiss();
                showNewPasswordDialog(ac);
            }else{
                Toast.makeText(ac, "Answer not matched.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Second step of recovery: it takes the new password twice and passes it on in memory only.
     * Nothing is saved here, so cancelling this dialog or the next one leaves the old password in
     * place.
     */
    private static void showNewPasswordDialog(Activity ac){
        final boolean[] isPasswordVisible = {false};
        final boolean[] isPasswordConfirmVisible = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(ac);
        builder.setView(ac.getLayoutInflater().inflate(R.layout.dialog_set_password,null));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        EditText edtPassword = dialog.findViewById(R.id.edtPassword);
        ImageView imgVisiblePassword = dialog.findViewById(R.id.imgVisiblePassword);
        EditText edtPasswordConfirm = dialog.findViewById(R.id.edtPasswordConfirm);
        ImageView imgVisiblePasswordConfirm = dialog.findViewById(R.id.imgVisiblePasswordConfirm);
        AppCompatButton btnCancel = dialog.findViewById(R.id.btnCancel);
        AppCompatButton btnOk = dialog.findViewById(R.id.btnOk);

        // This is the same toggle as in showPasswordDialog, with a separate flag for each field so
        // that each field shows or hides independently.
        imgVisiblePassword.setOnClickListener(v -> {
            if (isPasswordVisible[0]) {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imgVisiblePassword.setImageResource(R.drawable.vec_visibility_off);
            } else {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imgVisiblePassword.setImageResource(R.drawable.vec_visibility_on);
            }
            isPasswordVisible[0] = !isPasswordVisible[0];
        });
        imgVisiblePasswordConfirm.setOnClickListener(v -> {
            if (isPasswordConfirmVisible[0]) {
                edtPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imgVisiblePasswordConfirm.setImageResource(R.drawable.vec_visibility_off);
            } else {
                edtPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imgVisiblePasswordConfirm.setImageResource(R.drawable.vec_visibility_on);
            }
            isPasswordConfirmVisible[0] = !isPasswordConfirmVisible[0];
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Both fields must be non-empty after trimming and must be equal. Example: "abc" and "abc
        // " pass, because trimming removes the trailing space.
        btnOk.setOnClickListener(v -> {
            String password = edtPassword.getText().toString().trim();
            String passwordConfirm = edtPasswordConfirm.getText().toString().trim();
            if(TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordConfirm)){
                Toast.makeText(ac, "Please enter password", Toast.LENGTH_SHORT).show();
                return;
            }
            if(!password.equals(passwordConfirm)){
                Toast.makeText(ac, "Both passwords not matched", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            showSecurityQuestionDialog(ac,password);
        });
    }

    /**
     * Final recovery step, and the only place in this flow where a password is actually committed
     * to preferences.
     */
    private static void showSecurityQuestionDialog(Activity ac,String password){
        SharedPreferences spf = ac.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(ac);
        builder.setView(ac.getLayoutInflater().inflate(R.layout.dialog_security_question,null));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        RadioGroup rg = dialog.findViewById(R.id.rg);
        EditText edtAnswer = dialog.findViewById(R.id.edtAnswer);
        AppCompatButton btnCancel = dialog.findViewById(R.id.btnCancel);
        AppCompatButton btnOk = dialog.findViewById(R.id.btnOk);


        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnOk.setOnClickListener(v -> {
            String answer = edtAnswer.getText().toString().trim();
            if(TextUtils.isEmpty(answer)){
                Toast.makeText(ac, "Please Enter Answer", Toast.LENGTH_SHORT).show();
                return;
            }
            // The first question is the starting value, so if no radio button is checked,
            // getCheckedRadioButtonId returns -1, no branch matches, and the first question text
            // is stored.
            String questionText = ac.getResources().getString(R.string.what_is_the_name_of_the_town_where_you_were_born);
            if(rg.getCheckedRadioButtonId() == R.id.rb_1){
                questionText = ac.getResources().getString(R.string.what_is_the_name_of_the_town_where_you_were_born);
            }else if(rg.getCheckedRadioButtonId() == R.id.rb_2){
                questionText = ac.getResources().getString(R.string.what_elementary_school_did_you_attend);
            }else if(rg.getCheckedRadioButtonId() == R.id.rb_3){
                questionText = ac.getResources().getString(R.string.what_was_your_favorite_subject_in_school);
            }else if(rg.getCheckedRadioButtonId() == R.id.rb_4){
                questionText = ac.getResources().getString(R.string.who_was_your_childhood_hero);
            }
            // The question text is stored rather than the button id, so the forgot dialog can show
            // it as a hint later. Each put goes through its own apply(), and KEY_PASSWORD is
            // written last.
            spf.edit().putString(KEY_SECURITY_QUESTION,questionText).apply();
            spf.edit().putString(KEY_SECURITY_ANSWER,answer).apply();
            spf.edit().putString(KEY_PASSWORD,password).apply();
            Toast.makeText(ac, "Password has been set successfully", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
    }

    /**
     * Callbacks run on the main-thread executor, so they can show toasts and dialogs directly. The
     * cast requires ac to be a FragmentActivity; any other Activity throws ClassCastException
     * here.
     */
    private static void showFingerprintDialog(Activity ac, PasswordListener listener){
        Executor executor = ContextCompat.getMainExecutor(ac);
        BiometricPrompt biometricPrompt = new BiometricPrompt((FragmentActivity)ac,executor,new BiometricPrompt.AuthenticationCallback(){

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // When the error text equals the negative button label set below, the password
                // dialog opens with fingerprint disabled, so it does not come back to this prompt.
                // Any other error, such as a cancel, only shows the message and calls no listener.
                if(errString.equals("Use Password")){
                    showPasswordDialog(ac,false, listener);
                }else{
                    Toast.makeText(ac, ""+errString, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Success calls the same listener as a correct typed password, so callers don't
                // need to know which method unlocked.
                listener.onPasswordCorrect();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // BiometricPrompt reports each rejected attempt here, such as an unrecognized
                // finger, while the prompt stays open for another try.
                Toast.makeText(ac, "Authentication failed", Toast.LENGTH_SHORT).show();
            }
        });

        // Set up the BiometricPrompt info
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Unlock Doc Scanner")
                .setSubtitle("Use fingerprint or password to unlock")
                .setNegativeButtonText("Use Password")
                .build();

        // Authenticate the user
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Called once for each successful unlock, whether it came from the typed password or from
     * biometrics.
     */
    public interface PasswordListener{
        void onPasswordCorrect();
    }


    /**
     * The meaning of the boolean depends on the dialog that calls it: showBottomDialog passes the
     * checkbox state, and showBottomEXITDialog passes true.
     */
    public interface BottomDialogListener{
        void onCallBack(boolean isOk);
    }

    /**
     * Cancel dismisses without a callback, so the listener fires only on confirm. Its argument is
     * mCheckBoxTrash.isChecked(), which is read even when isShowCheckbox hid the box. Both layouts
     * must contain all five ids used below.
     */
    public static void showBottomDialog(Activity activity, boolean isEditScreen,boolean isShowCheckbox, String titleTxt, String contentTxt, String confirmTxt, BottomDialogListener listener){
        BottomSheetDialog bottomDialog = new BottomSheetDialog(activity);
        if(isEditScreen){
            bottomDialog.setContentView(R.layout.dialog_dark_bottom);
        }else{
            bottomDialog.setContentView(R.layout.dialog_bottom);
        }
        TextView txtTitle = bottomDialog.findViewById(R.id.txtTitle);
        TextView txtSubTitle = bottomDialog.findViewById(R.id.txtSubTitle);
        TextView txtCancel = bottomDialog.findViewById(R.id.txtCancel);
        TextView txtOK = bottomDialog.findViewById(R.id.txtOK);
        CheckBox mCheckBoxTrash = bottomDialog.findViewById(R.id.mCheckBoxTrash);
        if(!isShowCheckbox){
            mCheckBoxTrash.setVisibility(View.GONE);
        }

        txtTitle.setText(titleTxt);
        txtSubTitle.setText(contentTxt);
        txtOK.setText(confirmTxt);

        txtCancel.setOnClickListener(view -> {
            bottomDialog.dismiss();
        });
        txtOK.setOnClickListener(view -> {
            bottomDialog.dismiss();
            listener.onCallBack(mCheckBoxTrash.isChecked());
        });

        // The transparent background is set before show(), so the sheet's own rounded layout is
        // what appears.
        bottomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomDialog.show();
    }

    /**
     * The exit sheet always uses its own layout and theme. Only tv_exit calls the listener, always
     * with true; swiping the sheet away gives no callback.
     */
    public static void showBottomEXITDialog(Activity activity, boolean isEditScreen,boolean isShowCheckbox, String titleTxt, String contentTxt, String confirmTxt, BottomDialogListener listener){
        BottomSheetDialog bottomDialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        bottomDialog.setContentView(R.layout.bottom_navigation_exit);
        Objects.requireNonNull(bottomDialog.getWindow()).setNavigationBarColor(ContextCompat.getColor(activity, R.color.ads_bg_color));
        bottomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The sheet is forced to the expanded state so the ad and the exit button are fully
        // visible without dragging. design_bottom_sheet is the Material container id inside
        // BottomSheetDialog.
        BottomSheetBehavior.from((FrameLayout) bottomDialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView tv_exit = bottomDialog.findViewById(R.id.tv_exit);
        RelativeLayout adLayout = bottomDialog.findViewById(R.id.adLayout);
        FrameLayout shimmerFrameLayout = activity.getLayoutInflater().inflate(R.layout.layout_container_native_large, null).findViewById(R.id.shimmerFrameLayout);
        // The ad unit string is chosen by AdsParameters.getFirstTimeApp(), and the ad is loaded
        // into adLayout from the sheet.
        new AdsHelper().showNativeAdMain(activity,true,new AdsParameters(activity).getFirstTimeApp() ? "YOUR_NATIVE_EXIT_AD_UNIT_ID_FIRST_TIME" : "YOUR_NATIVE_EXIT_AD_UNIT_ID", R.layout.layout_native_large,adLayout,shimmerFrameLayout , true);
        tv_exit.setOnClickListener(view -> {
            bottomDialog.dismiss();
            listener.onCallBack(true);
        });
        bottomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomDialog.show();
    }


    /**
     * The lists below are shared static ArrayLists that screens change in place. They keep their
     * Bitmap references until a screen clears or replaces them.
     */
    public static ArrayList<DBModel_New> currentGroupList_new = new ArrayList<>();

    public static ArrayList<Bitmap> originalList = new ArrayList<>();
    public static ArrayList<String> originalPathList = new ArrayList<>();
    public static ArrayList<Bitmap> cropList = new ArrayList<>();
    public static ArrayList<Bitmap> editList = new ArrayList<>();


    public static Bitmap filterBitmap;


    public static HashMap<Integer, Integer> selectedPosList = new HashMap<>();

    public static Bitmap captured_single_image;
    public static Bitmap edited_single_image;


    public static Activity editActivity = null;
    public static String inputType = "Group";
    public static String currentGroupPages;
    public static int currentGroupPosition = 0;

    public static ArrayList<Bitmap> cameraGalleryList = new ArrayList<>();


    public static ArrayList<Bitmap> idCropList = new ArrayList<>();

    public static ArrayList<Bitmap> imgPDFList = new ArrayList<>();



    /**
     * The default tags are one comma-separated string with no space after each comma, holding four
     * entries.
     */
    public static String DEFAULT_TAG_LIST = "BUSINESS CARD,ID CARD,ACADEMIC DOCS,PERSONAL TAG";
    public static String KEY_TAG_LIST = "key_tag_list";

    /**
     * These are preference key names. Changing one of these strings leaves values saved under the
     * old name unreadable.
     */
    public static String KEY_CLOUD_SYNC_ENABLE = "key_cloud_sync_enable";
    public static String KEY_START_SYNC_ADD_NEW_DOC = "key_start_sync_add_new_doc";
    public static String KEY_SYNC_INTERVAL = "key_sync_interval";
    public static String KEY_SYNC_OVER = "key_sync_over";
    public static String KEY_LAST_SYNC_TIME = "key_last_sync_time";
    public static String KEY_FIRST_GOOGLE_SIGN_IN = "key_first_google_sign_in";
    public static String KEY_GOOGLE_NAME = "key_google_name";
    public static String KEY_GOOGLE_EMAIL = "key_google_email";
    public static String KEY_GOOGLE_PHOTO = "key_google_photo";
    public static String KEY_SERVICE_TYPE = "key_service_type";
    public static String KEY_SERVICE_RUNNING = "key_service_running";
    /**
     * The dialogs above read and write these three password keys only through the "MyPref"
     * preferences.
     */
    public static String KEY_PASSWORD = "key_password";
    public static String KEY_SECURITY_QUESTION = "key_security_question";
    public static String KEY_SECURITY_ANSWER = "key_security_answer";
    public static String KEY_FINGERPRINT = "key_fingerprint";


    /**
     * Labels for the sync interval options; no code in this class interprets them.
     */
    public static String typeIntervalTap = "Only when I tap Sync Now";
    public static String typeInterval1Hour = "1 Hour";
    public static String typeInterval12Hour = "12 Hour";
    public static String typeIntervalDaily = "Daily";
    public static String typeIntervalWeekly = "Weekly";
    public static String typeIntervalMonthly = "Monthly";

    public static String typeOverWiFi = "Wi-Fi";
    public static String typeOverCellular = "Wi-Fi or cellular";

    public static String typeRestore = "restore";
    public static String typeBackup = "backup";

    public static String FOLDER_NAME = "Doc Scanner";
    public static String BACKUP_FILE = "backup.json";

    public static GoogleSignInAccount googleSignInAccount = null;
    public static GoogleSignInClient mGoogleApiClient = null;

    public static ArrayList<EditModel> editModelArrayList = new ArrayList<>();
    public static Bitmap bitmap = null;


    /**
     * Returns true only when the active network declares NET_CAPABILITY_INTERNET. This is a
     * capability the network declares, not proof that a server can be reached. When no
     * capabilities come back, such as with no active network, the result is false.
     */
    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities nc = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());
        if (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            return true;
        else
            return false;
    }


    /**
     * Integer math truncates: 3 of 8 gives 300 / 8 = 37. A totalVal of 0 throws
     * ArithmeticException, and a currentProgress above about 21 million overflows the
     * multiplication.
     */
    public static int getProgressPercentage(int currentProgress, int totalVal) {
        return currentProgress * 100 / totalVal;
    }

    public static void rateApp(Activity activity) {
        // Opens this package's Play Store page through ACTION_VIEW. Unlike shareApp, no exception
        // is caught here, so a startActivity failure reaches the caller.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }

    public static void rateApp1(Activity activity) {


    }

    public static void shareApp(Activity activity) {

        // Any exception from startActivity, such as no app handling ACTION_SEND, is caught, so the
        // call returns normally whether or not sharing started.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            intent.setType("text/plain");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * The caller's pattern is parsed on every call with android.icu SimpleDateFormat, using the
     * default locale and time zone. An invalid pattern throws IllegalArgumentException.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateTime(String dateFormat) {

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date();
        return sdf.format(date);

    }

    /**
     * The pattern gives an abbreviated month, a two-digit day, a comma with no space after it, a
     * four-digit year and 24-hour time, all in the device locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentDate() {
        Date currentTime = Calendar.getInstance().getTime();
        return new SimpleDateFormat("MMM dd,yyyy HH:mm", Locale.getDefault()).format(currentTime);
    }

    /**
     * getSize reports the area available to the app window, which can be smaller than the physical
     * screen when system bars are excluded.
     */
    public static Point displaySize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point displayPoint = new Point();
        display.getSize(displayPoint);
        return displayPoint;
    }


    /**
     * converting dp to pixel
     */
    public static int dpToPx(int dp) {
        // Resources.getSystem() supplies the density without needing a Context, and the cast
        // truncates. Example: 16 dp at density 2.625 gives 42.0, so 42; 15 dp at density 1.5 gives
        // 22.5, so 22.
        Resources r = Resources.getSystem();
        int px = (int) (dp * r.getDisplayMetrics().density);
        return px;
    }

    /**
     * calculates the width of each column in the grid, leaving padding between the items
     */
    public static int getColumnWidth(int column, float grid_padding, Context context) {
        // grid_padding is in dp and becomes pixels here. Each row has column + 1 gaps, one at each
        // edge and one between every pair of items. Example: width 1080 px, 3 columns and padding
        // of 22 px give (1080 - 88) / 3 = 330.66, so 330. Float division means a column of 0
        // yields Integer.MAX_VALUE instead of an exception.
        Resources r = context.getResources();
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, grid_padding, r.getDisplayMetrics());
        return (int) ((getScreenWidth(context) - ((column + 1) * padding)) / column);
    }

    /**
     * Returns device width
     */
    private static int getScreenWidth(Context context) {
        // Only the default display's width is returned, in pixels. The height is read into the
        // Point but is not part of the result.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        size.x = display.getWidth();
        size.y = display.getHeight();
        int columnWidth = size.x;
        return columnWidth;
    }

}
