/*
 * Lets the user turn on a document password, change it, reset it through a security question, and
 * toggle a biometric unlock flag, all stored in the "MyPref" shared preferences. init reads the
 * stored password and fingerprint flag into hasPassword, hasFingerprint and the two switches, and
 * controlListener then wires the rows, which are the only way those switches change. Tapping the
 * enable row flips its switch at once and opens a dialog, and each dialog either commits the new
 * state to preferences or sets the switch back to hasPassword. Setting a password runs
 * showPasswordDialog and then showSecurityQuestionDialog, and the password, question and answer
 * are written only when that second dialog is confirmed.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivitySecureDocumentBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.util.concurrent.Executor;

public class SecureDocumentActivity extends AppCompatActivity {
    private ActivitySecureDocumentBinding binding;
    private Activity ac;
    private SharedPreferences pref;
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    /**
     * True when a non-empty password is stored. Dialogs set the enable switch back to this value
     * when they are cancelled or rejected, so it must be updated whenever the stored password
     * changes.
     */
    private boolean hasPassword = false;
    /**
     * Mirrors the stored fingerprint flag. The biometric switch listener keeps this field and the
     * preference in step, and the toggles use its negation as the next state.
     */
    private boolean hasFingerprint = false;
    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. When the enrollment or set-password screen returns RESULT_OK, the biometric switch
     * is flipped, and its change listener then saves the new flag.
     */
    private final ActivityResultLauncher<Intent> fingerprintResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    binding.mSwitchBiometric.setChecked(!hasFingerprint);
                }
            });

    /**
     * Shared by the eye icons of whichever password dialog is open. Each dialog resets these to
     * false on opening, so the first tap on an eye icon always unmasks the text.
     */
    private boolean isVisiblePassword = false;
    private boolean isVisiblePasswordConfirm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        binding = ActivitySecureDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ac = this;
        // Mode 0 is MODE_PRIVATE. Every read and write on this screen, including the keys from
        // Constant, goes to this same file.
        pref = getSharedPreferences("MyPref", 0);

        // Main-thread executor, so the BiometricPrompt callbacks in initBiometricSupport can touch
        // views directly.
        executor = ContextCompat.getMainExecutor(this);

        // init must run before controlListener. The switches are set from preferences while no
        // change listener is attached, so that initial setChecked does not write the fingerprint
        // flag back.
        init();
        controlListener();
    }

    private void init() {
        // The switches ignore direct taps. Only the row click handlers below change them, so every
        // change goes through the password or biometric checks.
        binding.mSwitchEnabled.setClickable(false);
        binding.mSwitchBiometric.setClickable(false);
        try {
            // A password counts as set only when the stored string is non-empty. Disabling the
            // password stores an empty string rather than removing the key.
            hasPassword = !TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""));
            hasFingerprint = pref.getBoolean(Constant.KEY_FINGERPRINT, false);
            binding.mSwitchBiometric.setChecked(hasFingerprint);
            binding.mSwitchEnabled.setChecked(hasPassword);
        } catch (Exception e) {
            Log.e("LLL_error : ", "" + e.getLocalizedMessage());
            // A failure while reading preferences is logged and then rethrown as an unchecked
            // exception, so onCreate stops here instead of continuing.
            throw new RuntimeException(e);
        }
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(v -> onBackPressed());
        binding.linearEnabled.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("secure_document_enable_click",false);
            // The switch is flipped before the dialog opens, so it already shows the requested
            // state, and each dialog path sets it back on cancel. Example: with a password set,
            // isChecked is true, so the switch turns off and showChangePasswordDialog(false) asks
            // for the current password before clearing it.
            boolean isChecked = binding.mSwitchEnabled.isChecked();
            binding.mSwitchEnabled.setChecked(!isChecked);
            if (isChecked)
                showChangePasswordDialog(false);
            else
                showPasswordDialog(true, false);
        });
        // Changing the password needs an existing one. This check reads preferences directly
        // rather than hasPassword.
        binding.linearChangePassword.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("secure_document_change_password_click",false);
            if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                Toast.makeText(ac, "Please setup password first.", Toast.LENGTH_SHORT).show();
            } else {
                showChangePasswordDialog(true);
            }
        });
        binding.linearBiometric.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("secure_document_biometric_click",false);
            if (TextUtils.isEmpty(pref.getString(Constant.KEY_PASSWORD, ""))) {
                Toast.makeText(ac, "Please setup password first.", Toast.LENGTH_SHORT).show();
            } else {
                // Both biometrics and the device credential are accepted here. On success the flag
                // is toggled without any prompt. When nothing is enrolled the user is sent to
                // enrollment, on API 30 and up only; below that the tap does nothing. When the
                // result is unsupported, the user is sent to the set-screen-lock screen. Other
                // results leave the switch unchanged.
                int check = checkFingerprint();
                if (check == BiometricManager.BIOMETRIC_SUCCESS) {
                    binding.mSwitchBiometric.setChecked(!hasFingerprint);
                } else if (check == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                        enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG | DEVICE_CREDENTIAL);
                        fingerprintResultLauncher.launch(enrollIntent);
                    }
                } else if (check == BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED) {
                    Intent enrollIntent = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
                    fingerprintResultLauncher.launch(enrollIntent);
                }
            }
        });
        // The one place where the fingerprint flag is saved. Any setChecked on this switch updates
        // both hasFingerprint and the preference, whether it comes from a row tap, the result
        // launcher, authentication or clearing the password.
        binding.mSwitchBiometric.setOnCheckedChangeListener((compoundButton, b) -> {
            hasFingerprint = b;
            pref.edit().putBoolean(Constant.KEY_FINGERPRINT, b).apply();
        });
    }

    /**
     * Returns a BiometricManager status code for strong biometrics or the device credential.
     * Callers compare it with BIOMETRIC_SUCCESS and the error constants.
     */
    private int checkFingerprint() {
        BiometricManager biometricManager = BiometricManager.from(this);
        return biometricManager.canAuthenticate(BIOMETRIC_STRONG | DEVICE_CREDENTIAL);
    }

    /**
     * Runs the same capability check as checkFingerprint, but on success builds a prompt and
     * starts authentication. Failure codes are only logged, except the not-enrolled and
     * unsupported cases, which start those screens with request code 1001.
     */
    private void checkBiometricSupport() {
        Log.e("MY_APP_TAG", "Checking...");
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate(BIOMETRIC_STRONG | DEVICE_CREDENTIAL)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.e("MY_APP_TAG", "App can authenticate using biometrics.");
                // The prompt must be created before authenticate is called, because
                // biometricPrompt stays null until then.
                initBiometricSupport();
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("Unlock Doc Scanner")
                        .setSubtitle("Use fingerprint or password to unlock")
                        .setNegativeButtonText("Use Password")
                        .build();
                biometricPrompt.authenticate(promptInfo);
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Log.e("MY_APP_TAG", "Biometric features are currently BIOMETRIC_ERROR_NONE_ENROLLED.");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                    enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG | DEVICE_CREDENTIAL);
                    startActivityForResult(enrollIntent, 1001);
                }
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                Log.e("MY_APP_TAG", "Biometric features are currently BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                Log.e("MY_APP_TAG", "Biometric features are currently BIOMETRIC_ERROR_UNSUPPORTED.");
                Intent intent2 = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
                startActivityForResult(intent2, 1001);
                break;
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                Log.e("MY_APP_TAG", "Biometric features are currently BIOMETRIC_STATUS_UNKNOWN.");
                break;
        }
    }

    /**
     * Creates the prompt bound to this activity and the main executor. A success toggles the
     * biometric switch the same way a row tap does. An error whose text equals the negative button
     * label opens the password check that clears the password. Other errors are shown as a toast,
     * and a failed attempt only shows a toast.
     */
    private void initBiometricSupport() {
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Toast.makeText(getApplicationContext(), "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
                if (errString.equals("Use Password")) {
                    showChangePasswordDialog(false);
                } else {
                    Toast.makeText(getApplicationContext(), "" + errString, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Toast.makeText(getApplicationContext(), "Authentication succeeded!", Toast.LENGTH_SHORT).show();
                binding.mSwitchBiometric.setChecked(!hasFingerprint);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * isForgot picks the branch, and isBiometric only decides the switch state when input is
     * rejected; every caller here passes true for isBiometric. Example: from the enable row (true,
     * false), an empty or mismatched entry sets the switch to false. From a reset (true, true), it
     * sets it to true, because the old password is still stored.
     */
    private void showPasswordDialog(boolean isBiometric, boolean isForgot) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SecureDocumentActivity.this);
        LayoutInflater inflater1 = getLayoutInflater();
        View dialogView = inflater1.inflate(R.layout.dialog_set_password, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // Not cancelable, so the dialog can only close through its own buttons, which are what
        // restore the switch.
        dialog.setCancelable(false);
        // A ColorDrawable with value 0 is fully transparent, so only the inflated layout's own
        // drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        EditText edtPass = dialog.findViewById(R.id.edtPassword);
        ImageView imgVisPass = dialog.findViewById(R.id.imgVisiblePassword);
        EditText edtPassConfirm = dialog.findViewById(R.id.edtPasswordConfirm);
        ImageView imgVisPassConfirm = dialog.findViewById(R.id.imgVisiblePasswordConfirm);
        isVisiblePassword = false;
        isVisiblePasswordConfirm = false;
        TextView txtCancel = dialog.findViewById(R.id.btnCancel);
        TextView txtOk = dialog.findViewById(R.id.btnOk);

        imgVisPass.setOnClickListener(view -> {
            if (isVisiblePassword) {
                edtPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imgVisPass.setImageResource(R.drawable.vec_visibility_off);
            } else {
                edtPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imgVisPass.setImageResource(R.drawable.vec_visibility_on);
            }
            isVisiblePassword = !isVisiblePassword;
        });
        imgVisPassConfirm.setOnClickListener(view -> {
            if (isVisiblePasswordConfirm) {
                edtPassConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imgVisPassConfirm.setImageResource(R.drawable.vec_visibility_off);
            } else {
                edtPassConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imgVisPassConfirm.setImageResource(R.drawable.vec_visibility_on);
            }
            isVisiblePasswordConfirm = !isVisiblePasswordConfirm;
        });
        txtCancel.setOnClickListener(v -> {
            binding.mSwitchEnabled.setChecked(hasPassword);
            dialog.dismiss();
        });
        // Both fields are trimmed before comparing, so leading or trailing spaces never become
        // part of the stored password. A match hands the password to the security question dialog,
        // and nothing is saved here.
        txtOk.setOnClickListener(v -> {
            String pass = edtPass.getText().toString().trim();
            String passConfirm = edtPassConfirm.getText().toString().trim();
            if (isForgot) {
                if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(passConfirm)) {
                    binding.mSwitchEnabled.setChecked(isBiometric);
                    dialog.dismiss();
                } else {
                    if (!pass.equals(passConfirm)) {
                        binding.mSwitchEnabled.setChecked(isBiometric);
                        dialog.dismiss();
                    } else {
                        showSecurityQuestionDialog(pass);
                    }
                }
            } else {
                if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(passConfirm)) {
                    binding.mSwitchEnabled.setChecked(!isBiometric);
                    dialog.dismiss();
                } else {
                    if (!pass.equals(passConfirm)) {
                        binding.mSwitchEnabled.setChecked(!isBiometric);
                        dialog.dismiss();
                    } else {
                        showSecurityQuestionDialog(pass);
                    }
                }
            }
            // Runs on every path, so this dialog closes even when the security question dialog has
            // just opened on top of it.
            dialog.dismiss();
        });
    }

    /**
     * The password is saved only here, together with the chosen question and answer, so a stored
     * password always has a recovery answer. Cancel sets the switch back to hasPassword, which
     * leaves an unsaved password switched off.
     */
    private void showSecurityQuestionDialog(String pass) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SecureDocumentActivity.this);
        LayoutInflater inflater1 = getLayoutInflater();
        View dialogView = inflater1.inflate(R.layout.dialog_security_question, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        RadioGroup radioGroup = dialog.findViewById(R.id.rg);
        EditText edtAnswer = dialog.findViewById(R.id.edtAnswer);
        TextView txtCancel = dialog.findViewById(R.id.btnCancel);
        AppCompatButton btnok = dialog.findViewById(R.id.btnOk);

        txtCancel.setOnClickListener(view -> {
            binding.mSwitchEnabled.setChecked(hasPassword);
            dialog.dismiss();
        });
        btnok.setOnClickListener(view -> {
            String answer = edtAnswer.getText().toString().trim();
            if (TextUtils.isEmpty(answer)) {
                Toast.makeText(ac, "Please Enter Answer", Toast.LENGTH_SHORT).show();
            } else {
                // Defaults to the first question, so having no radio button selected behaves the
                // same as choosing rb_1.
                String question = getResources().getString(R.string.what_is_the_name_of_the_town_where_you_were_born);
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_1) {
                    question = getResources().getString(R.string.what_is_the_name_of_the_town_where_you_were_born);
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_2) {
                    question = getResources().getString(R.string.what_elementary_school_did_you_attend);
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_3) {
                    question = getResources().getString(R.string.what_was_your_favorite_subject_in_school);
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_4) {
                    question = getResources().getString(R.string.who_was_your_childhood_hero);
                }
                // The question text itself is stored rather than the button id, so the forgot
                // dialog can show it directly as a hint.
                pref.edit().putString(Constant.KEY_SECURITY_QUESTION, question).apply();
                pref.edit().putString(Constant.KEY_SECURITY_ANSWER, answer).apply();
                pref.edit().putString(Constant.KEY_PASSWORD, pass).apply();
                // Keeps hasPassword in step with the stored value, so later cancels put the switch
                // back on.
                hasPassword = true;
                binding.mSwitchEnabled.setChecked(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Reset path. The trimmed answer must equal the stored answer exactly, including case, before
     * showPasswordDialog(true, true) asks for a new password. An empty answer is treated as a
     * mismatch and closes the dialog.
     */
    private void showForgotPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SecureDocumentActivity.this);
        LayoutInflater inflater1 = getLayoutInflater();
        View dialogView = inflater1.inflate(R.layout.dialog_forget_password, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        EditText edtAnswer = dialog.findViewById(R.id.edtAnswer);
        AppCompatButton btnCancel = dialog.findViewById(R.id.btnCancel);
        AppCompatButton btnok = dialog.findViewById(R.id.btnOk);

        // Shows the stored question as the hint; if none is stored, the hint is empty.
        edtAnswer.setHint(pref.getString(Constant.KEY_SECURITY_QUESTION, ""));
        btnCancel.setOnClickListener(view -> {
            binding.mSwitchEnabled.setChecked(hasPassword);
            dialog.dismiss();
        });
        btnok.setOnClickListener(view -> {
            String answer = edtAnswer.getText().toString().trim();
            if (TextUtils.isEmpty(answer)) {
                Toast.makeText(ac, "Answer not matched.", Toast.LENGTH_SHORT).show();
                binding.mSwitchEnabled.setChecked(hasPassword);
                dialog.dismiss();
            } else {
                if (pref.getString(Constant.KEY_SECURITY_ANSWER, "").equals(answer)) {
                    showPasswordDialog(true, true);
                } else {
                    Toast.makeText(ac, "Answer not matched.", Toast.LENGTH_SHORT).show();
                    binding.mSwitchEnabled.setChecked(hasPassword);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * btnText true means changing the password; false means disabling it after the enable switch
     * was flipped off. In both modes the trimmed entry must equal the stored password. Example:
     * with "abc" stored, the entry " abc " trims to "abc" and matches; with btnText false the
     * password is then cleared, the biometric flag is turned off and hasPassword becomes false.
     */
    private void showChangePasswordDialog(boolean btnText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SecureDocumentActivity.this);
        LayoutInflater inflater1 = getLayoutInflater();
        View dialogView = inflater1.inflate(R.layout.dialog_change_password, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        EditText edtPass = dialog.findViewById(R.id.edtPassword);
        ImageView imgPass = dialog.findViewById(R.id.imgVisiblePassword);
        isVisiblePassword = false;
        TextView txtForgot = dialog.findViewById(R.id.txtForgot);
        TextView txtCancel = dialog.findViewById(R.id.btnCancel);
        TextView txtOk = dialog.findViewById(R.id.btnOk);

        imgPass.setOnClickListener(view -> {
            if (isVisiblePassword) {
                edtPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imgPass.setImageResource(R.drawable.vec_visibility_off);
            } else {
                edtPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imgPass.setImageResource(R.drawable.vec_visibility_on);
            }
            isVisiblePassword = !isVisiblePassword;
        });
        // Opens the reset flow before dismissing this dialog. The switch is not restored here,
        // because the forgot dialog's own buttons do that.
        txtForgot.setOnClickListener(v -> {
            showForgotPasswordDialog();
            dialog.dismiss();
        });
        txtCancel.setOnClickListener(v -> {
            // Only the disable flow flipped the switch beforehand, so only it needs restoring. The
            // change-password row never touches the switch.
            if (!btnText) {
                binding.mSwitchEnabled.setChecked(hasPassword);
            }
            dialog.dismiss();
        });
        txtOk.setOnClickListener(v -> {
            String pass = edtPass.getText().toString().trim();
            if (TextUtils.isEmpty(pass)) {
                if (!btnText) {
                    binding.mSwitchEnabled.setChecked(hasPassword);
                }
                dialog.dismiss();
            } else {
                if (pref.getString(Constant.KEY_PASSWORD, "").equals(pass)) {
                    dialog.dismiss();
                    if (btnText) {
                        showPasswordDialog(true, true);
                    } else {
                        // Clearing uses an empty string, which init and the row checks read as no
                        // password. Turning the biometric switch off also saves the fingerprint
                        // flag through its listener, since the biometric row requires a password.
                        pref.edit().putString(Constant.KEY_PASSWORD, "").apply();
                        binding.mSwitchBiometric.setChecked(false);
                        binding.mSwitchEnabled.setChecked(false);
                        hasPassword = false;
                    }
                } else {
                    if (!btnText) {
                        binding.mSwitchEnabled.setChecked(hasPassword);
                    }
                    Toast.makeText(ac, "Password incorrect !!!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
    }
}
