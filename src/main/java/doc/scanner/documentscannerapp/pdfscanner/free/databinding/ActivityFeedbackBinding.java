/*
 * Binds the activity_feedback layout, a LinearLayout root, to nine typed views. inflate loads the
 * layout, optionally attaches it to a parent, and hands the root to bind. bind looks up every
 * required view and builds the instance. Any missing view stops bind with an exception, so a
 * caller gets either a complete binding or none.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Instances come only from bind, through the private constructor, so every field is assigned once
 * and refers into one view tree.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText edtSuggestion;

  @NonNull
  public final RatingBar mRatingBar;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final TextView txtFeature;

  @NonNull
  public final TextView txtOverAll;

  @NonNull
  public final TextView txtProper;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtUI;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText edtSuggestion,
      @NonNull RatingBar mRatingBar, @NonNull Toolbar mToolBar, @NonNull TextView txtFeature,
      @NonNull TextView txtOverAll, @NonNull TextView txtProper, @NonNull TextView txtSpeed,
      @NonNull TextView txtUI) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtSuggestion = edtSuggestion;
    this.mRatingBar = mRatingBar;
    this.mToolBar = mToolBar;
    this.txtFeature = txtFeature;
    this.txtOverAll = txtOverAll;
    this.txtProper = txtProper;
    this.txtSpeed = txtSpeed;
    this.txtUI = txtUI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater produce matching layout params. attachToRoot stays false,
    // and attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so after a break id names the first view not
    // found. When several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.btnSubmit;
      // The result is cast to the local's declared type, so a view of another class under this ID
      // throws ClassCastException instead of breaking.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtSuggestion;
      EditText edtSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (edtSuggestion == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      RatingBar mRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.txtFeature;
      TextView txtFeature = ViewBindings.findChildViewById(rootView, id);
      if (txtFeature == null) {
        break missingId;
      }

      id = R.id.txtOverAll;
      TextView txtOverAll = ViewBindings.findChildViewById(rootView, id);
      if (txtOverAll == null) {
        break missingId;
      }

      id = R.id.txtProper;
      TextView txtProper = ViewBindings.findChildViewById(rootView, id);
      if (txtProper == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtUI;
      TextView txtUI = ViewBindings.findChildViewById(rootView, id);
      if (txtUI == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, edtSuggestion,
          mRatingBar, mToolBar, txtFeature, txtOverAll, txtProper, txtSpeed, txtUI);
    }
    // Reached only by a break. getResourceName gives a full name such as package:id/txtSpeed when
    // txtSpeed was absent. The local String may share the label's name because Java keeps labels
    // and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
