/*
 * Runs a feedback screen on which the user toggles up to five improvement labels, may type a
 * suggestion and sets a rating, then submits them. Each toggle handler and the suggestion text
 * watcher enable the submit button when a label is selected or the suggestion is non-empty. They
 * disable it only when both are empty. Submit joins the selected labels and the suggestion into
 * one text, adds device details, the rating and an email read from shared preferences into a JSON
 * object, and posts it in the background. It then shows a toast and closes without waiting for the
 * reply.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityFeedbackBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;
    /**
     * Holds labels in the order they were selected, which is the order they appear in the
     * submitted text; a label is added on select and removed on deselect, so it appears at most
     * once.
     */
    private final ArrayList<String> selectedImprovements = new ArrayList<>();
    /**
     * Each flag records whether its label is currently in selectedImprovements, and its click
     * handler flips it only after the branch that reads it has run.
     */
    private boolean isSpeed = false, isUI = false, isProper = false, isFeature = false, isOverAll = false;
    private Activity ac;
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        controlListener();
    }

    private void init() {
        ac = this;
        // The same preferences file later supplies the stored email at submit time.
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        selectedImprovements.clear();
    }

    private void controlListener() {
        binding.mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        // Toggle for one label; the four handlers below repeat this pattern with their own label,
        // view and flag.
        binding.txtSpeed.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("feedback_speed_click", false);
            // A true flag means the label is selected, so this branch deselects it.
            if (isSpeed) {
                selectedImprovements.remove("Speed Efficiency");
                // Disables only when nothing is left to send: for example, if Speed was the only
                // label and the suggestion box is blank, the list size drops to 0 and the button
                // greys out at half alpha.
                if (selectedImprovements.size() < 1 && binding.edtSuggestion.getText().toString().isEmpty()) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setAlpha(0.5f);
                }
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
                // Unselected look: grey text, with the tint removed so the view's own background
                // shows.
                binding.txtSpeed.setTextColor(Color.parseColor("#858585"));
                binding.txtSpeed.setBackgroundTintList(null);
            } else {
                // Selecting always enables submit, because the list now has at least one entry.
                selectedImprovements.add("Speed Efficiency");
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setAlpha(1f);
                binding.txtSpeed.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                binding.txtSpeed.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // Flipped last so the next click takes the opposite branch.
            isSpeed = !isSpeed;
        });

        // Same toggle as the Speed label, for "UI design of App".
        binding.txtUI.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("feedback_UI_click", false);
            if (isUI) {
                selectedImprovements.remove("UI design of App");
                if (selectedImprovements.size() < 1 && binding.edtSuggestion.getText().toString().isEmpty()) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setAlpha(0.5f);
                }
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
                binding.txtUI.setTextColor(Color.parseColor("#858585"));
                binding.txtUI.setBackgroundTintList(null);
            } else {
                selectedImprovements.add("UI design of App");
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setAlpha(1f);
                binding.txtUI.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                binding.txtUI.setTextColor(Color.parseColor("#FFFFFF"));
            }
            isUI = !isUI;
        });

        // Same toggle as the Speed label, for "Proper Functionality".
        binding.txtProper.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("feedback_proper_click", false);
            if (isProper) {
                selectedImprovements.remove("Proper Functionality");
                if (selectedImprovements.size() < 1 && binding.edtSuggestion.getText().toString().isEmpty()) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setAlpha(0.5f);
                }
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
                binding.txtProper.setTextColor(Color.parseColor("#858585"));
                binding.txtProper.setBackgroundTintList(null);
            } else {
                selectedImprovements.add("Proper Functionality");
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setAlpha(1f);
                binding.txtProper.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                binding.txtProper.setTextColor(Color.parseColor("#FFFFFF"));
            }
            isProper = !isProper;
        });

        // Same toggle as the Speed label, for "Any Feature to add".
        binding.txtFeature.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("feedback_feature_click", false);
            if (isFeature) {
                selectedImprovements.remove("Any Feature to add");
                if (selectedImprovements.size() < 1 && binding.edtSuggestion.getText().toString().isEmpty()) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setAlpha(0.5f);
                }
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
                binding.txtFeature.setTextColor(Color.parseColor("#858585"));
                binding.txtFeature.setBackgroundTintList(null);
            } else {
                selectedImprovements.add("Any Feature to add");
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setAlpha(1f);
                binding.txtFeature.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                binding.txtFeature.setTextColor(Color.parseColor("#FFFFFF"));
            }
            isFeature = !isFeature;
        });

        // Same toggle as the Speed label, for "Overall Performance".
        binding.txtOverAll.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("feedback_overall_click", false);
            if (isOverAll) {
                selectedImprovements.remove("Overall Performance");
                if (selectedImprovements.size() < 1 && binding.edtSuggestion.getText().toString().isEmpty()) {
                    binding.btnSubmit.setEnabled(false);
                    binding.btnSubmit.setAlpha(0.5f);
                }
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.text_color, typedValue, true);
                binding.txtOverAll.setTextColor(Color.parseColor("#858585"));
                binding.txtOverAll.setBackgroundTintList(null);
            } else {
                selectedImprovements.add("Overall Performance");
                binding.btnSubmit.setEnabled(true);
                binding.btnSubmit.setAlpha(1f);
                binding.txtOverAll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                binding.txtOverAll.setTextColor(Color.parseColor("#FFFFFF"));
            }
            isOverAll = !isOverAll;
        });

        binding.btnSubmit.setOnClickListener(v -> {
            Extensions.INSTANCE.customEvent("feedback_submit_click", false);
            // Example: selecting Speed and then UI with the suggestion " fast " builds
            // "Improvements : Speed Efficiency,UI design of App\nOther Suggestion : fast".
            StringBuilder sb = new StringBuilder("Improvements : ");
            for (int i = 0; i < selectedImprovements.size(); i++) {
                sb.append(selectedImprovements.get(i));
                // A comma goes only between entries, never after the last; with no labels
                // selected, the prefix is followed directly by the newline.
                if (i != selectedImprovements.size() - 1) {
                    sb.append(",");
                }
            }
            sb.append("\nOther Suggestion : ");
            sb.append(binding.edtSuggestion.getText().toString().trim());

            try {
                String device_info = "Brand: " + getDeviceName() + " Android OS : " + Build.VERSION.RELEASE;
                // getRating returns a float, so a four-star rating is sent as the string "4.0".
                String rating = String.valueOf(binding.mRatingBar.getRating());
                String suggestion = sb.toString();
                // Falls back to an empty string when no email has been stored.
                String email = pref.getString(Constant.KEY_GOOGLE_EMAIL, "");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("package_name", getPackageName());
                jsonObject.put("device_info", device_info);
                jsonObject.put("rating", rating);
                jsonObject.put("suggestion", suggestion);
                jsonObject.put("email", email);
                jsonObject.put("version", "1.16");

                // The request is queued asynchronously, and both outcomes are only logged; nothing
                // below waits for or reacts to the result.
                AndroidNetworking.post("https://feedback.example/apps/feedback.php")
                        .addJSONObjectBody(jsonObject)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.d("Response", "onResponse: " + response.toString());
                            }

                            @Override
                            public void onError(ANError anError) {
                                Log.d("Response", "onResponse: " + anError.toString());
                            }
                        });
            } catch (JSONException e) {
                // A JSON error is rethrown unchecked, which ends the app rather than showing a
                // message.
                throw new RuntimeException(e);
            }
            // Runs straight after the request is queued, whatever its outcome.
            Toast.makeText(ac, "Thanks for Feedback", Toast.LENGTH_SHORT).show();
            finish();
        });

        binding.edtSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and applies the same rule as the toggles: blank text leaves
                // submit enabled only if a label is selected. The check uses the untrimmed text,
                // so whitespace alone counts as non-empty.
                if (s.toString().isEmpty()) {
                    if (selectedImprovements.size() > 0) {
                        binding.btnSubmit.setEnabled(true);
                        binding.btnSubmit.setAlpha(1f);
                    } else {
                        binding.btnSubmit.setEnabled(false);
                        binding.btnSubmit.setAlpha(0.5f);
                    }
                } else {
                    binding.btnSubmit.setEnabled(true);
                    binding.btnSubmit.setAlpha(1f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds a readable device name. With manufacturer "acme" and model "acme x1" the model
     * already starts with the manufacturer (case-sensitive), giving "Acme x1". With model "Z9" the
     * two are joined as "Acme Z9".
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves every other
     * character unchanged. Leading non-letters do not use up the pending capital, so "1st phone"
     * becomes "1St Phone". Null or empty input is returned as is.
     */
    private String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                // Skips the plain append below so the upper-cased character is not added a second
                // time.
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }
}
