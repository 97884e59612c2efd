/*
 * Binds the activity_secure_document layout, whose root is a RelativeLayout, to eight child views:
 * three LinearLayout rows, two Switch controls, a toolbar and two MaterialRippleLayout wrappers.
 * The inflate overloads create the tree and pass its root to bind, which resolves every child by
 * ID in a fixed order. bind either returns a binding with all eight views set or throws, naming
 * the first ID it could not find. Callers read the public final fields directly and get the root
 * through getRoot.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivitySecureDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the private constructor and holds a found view, because
   * bind constructs an instance only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout linearBiometric;

  @NonNull
  public final LinearLayout linearChangePassword;

  @NonNull
  public final LinearLayout linearEnabled;

  @NonNull
  public final Switch mSwitchBiometric;

  @NonNull
  public final Switch mSwitchEnabled;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final MaterialRippleLayout ripple1;

  /**
   * Being private, this constructor is reached only from bind, after every view has been checked
   * for null.
   */
  private ActivitySecureDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearBiometric, @NonNull LinearLayout linearChangePassword,
      @NonNull LinearLayout linearEnabled, @NonNull Switch mSwitchBiometric,
      @NonNull Switch mSwitchEnabled, @NonNull Toolbar mToolBar,
      @NonNull MaterialRippleLayout ripple, @NonNull MaterialRippleLayout ripple1) {
    this.rootView = rootView;
    this.linearBiometric = linearBiometric;
    this.linearChangePassword = linearChangePassword;
    this.linearEnabled = linearEnabled;
    this.mSwitchBiometric = mSwitchBiometric;
    this.mSwitchEnabled = mSwitchEnabled;
    this.mToolBar = mToolBar;
    this.ripple = ripple;
    this.ripple1 = ripple1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true; that
    // case calls addView on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_secure_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one so that a break carries the
    // failing ID out; if both mSwitchBiometric and mToolBar were missing, the exception would name
    // only mSwitchBiometric.
    missingId: {
      id = R.id.linearBiometric;
      LinearLayout linearBiometric = ViewBindings.findChildViewById(rootView, id);
      if (linearBiometric == null) {
        break missingId;
      }

      id = R.id.linearChangePassword;
      LinearLayout linearChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (linearChangePassword == null) {
        break missingId;
      }

      id = R.id.linearEnabled;
      LinearLayout linearEnabled = ViewBindings.findChildViewById(rootView, id);
      if (linearEnabled == null) {
        break missingId;
      }

      id = R.id.mSwitchBiometric;
      Switch mSwitchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchBiometric == null) {
        break missingId;
      }

      id = R.id.mSwitchEnabled;
      Switch mSwitchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchEnabled == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type fails here
      // with a ClassCastException.
      return new ActivitySecureDocumentBinding((RelativeLayout) rootView, linearBiometric,
          linearChangePassword, linearEnabled, mSwitchBiometric, mSwitchEnabled, mToolBar, ripple,
          ripple1);
    }
    // The numeric id left by the last lookup is turned into its resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
