/*
 * Binds the activity_settings layout, rooted in a LinearLayout, to thirteen child views. These are
 * an image view, seven LinearLayout rows, a SwitchCompat, a toolbar and three MaterialRippleLayout
 * wrappers. inflate builds the tree, and bind resolves every child by ID in a fixed order. bind
 * returns a binding with all thirteen views set, or throws a NullPointerException naming the first
 * ID it could not find. Callers then reach each view through a public final field and the root
 * through getRoot.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Instances exist only after a successful bind, so every public field here refers to a view found
 * in the layout.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final LinearLayout linearCloudSync;

  @NonNull
  public final LinearLayout linearDefaultFileName;

  @NonNull
  public final LinearLayout linearLanguages;

  @NonNull
  public final LinearLayout linearSecureDocument;

  @NonNull
  public final LinearLayout mCaller;

  @NonNull
  public final LinearLayout mPrivacypolicy;

  @NonNull
  public final SwitchCompat mSwitchTheme;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final MaterialRippleLayout ripple1;

  @NonNull
  public final MaterialRippleLayout ripple10;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final LinearLayout shareApp;

  /**
   * Private so that creation goes through bind, which supplies the thirteen views in the same
   * order as the fields are declared.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPro,
      @NonNull LinearLayout linearCloudSync, @NonNull LinearLayout linearDefaultFileName,
      @NonNull LinearLayout linearLanguages, @NonNull LinearLayout linearSecureDocument,
      @NonNull LinearLayout mCaller, @NonNull LinearLayout mPrivacypolicy,
      @NonNull SwitchCompat mSwitchTheme, @NonNull Toolbar mToolBar,
      @NonNull MaterialRippleLayout ripple1, @NonNull MaterialRippleLayout ripple10,
      @NonNull MaterialRippleLayout rippleGradient, @NonNull LinearLayout shareApp) {
    this.rootView = rootView;
    this.ivPro = ivPro;
    this.linearCloudSync = linearCloudSync;
    this.linearDefaultFileName = linearDefaultFileName;
    this.linearLanguages = linearLanguages;
    this.linearSecureDocument = linearSecureDocument;
    this.mCaller = mCaller;
    this.mPrivacypolicy = mPrivacypolicy;
    this.mSwitchTheme = mSwitchTheme;
    this.mToolBar = mToolBar;
    this.ripple1 = ripple1;
    this.ripple10 = ripple10;
    this.rippleGradient = rippleGradient;
    this.shareApp = shareApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach; the caller is responsible for adding getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that breaking out leaves the failing ID in it; the
    // checks stop at the first missing view, so if both mSwitchTheme and shareApp were absent only
    // mSwitchTheme would be reported.
    missingId: {
      id = R.id.ivPro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.linearCloudSync;
      LinearLayout linearCloudSync = ViewBindings.findChildViewById(rootView, id);
      if (linearCloudSync == null) {
        break missingId;
      }

      id = R.id.linearDefaultFileName;
      LinearLayout linearDefaultFileName = ViewBindings.findChildViewById(rootView, id);
      if (linearDefaultFileName == null) {
        break missingId;
      }

      id = R.id.linearLanguages;
      LinearLayout linearLanguages = ViewBindings.findChildViewById(rootView, id);
      if (linearLanguages == null) {
        break missingId;
      }

      id = R.id.linearSecureDocument;
      LinearLayout linearSecureDocument = ViewBindings.findChildViewById(rootView, id);
      if (linearSecureDocument == null) {
        break missingId;
      }

      id = R.id.mCaller;
      LinearLayout mCaller = ViewBindings.findChildViewById(rootView, id);
      if (mCaller == null) {
        break missingId;
      }

      id = R.id.mPrivacypolicy;
      LinearLayout mPrivacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (mPrivacypolicy == null) {
        break missingId;
      }

      id = R.id.mSwitchTheme;
      SwitchCompat mSwitchTheme = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchTheme == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      // ripple1 and ripple10 are separate IDs, each looked up and checked on its own.
      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      id = R.id.ripple10;
      MaterialRippleLayout ripple10 = ViewBindings.findChildViewById(rootView, id);
      if (ripple10 == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.shareApp;
      LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast; a different root class raises a
      // ClassCastException here.
      return new ActivitySettingsBinding((LinearLayout) rootView, ivPro, linearCloudSync,
          linearDefaultFileName, linearLanguages, linearSecureDocument, mCaller, mPrivacypolicy,
          mSwitchTheme, mToolBar, ripple1, ripple10, rippleGradient, shareApp);
    }
    // getResourceName converts the failing id into a resource name, which the thrown message
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
