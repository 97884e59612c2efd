/*
 * Gives typed access to the views of the activity_call_settings layout. inflate expands the layout
 * and passes its root to bind. bind resolves fifteen required children by id and passes them,
 * together with the root, to the private constructor. Callers either inflate here or bind a tree
 * they already hold, then use the public fields and getRoot. bind throws at the first id it cannot
 * find, so an instance exists only when every field is non-null.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityCallSettingsBinding implements ViewBinding {
  /**
   * bind casts the root it is given to RelativeLayout, so the layout's top-level element must be
   * of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPermission;

  @NonNull
  public final RelativeLayout callerView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearCallInformation;

  /**
   * Typed as RelativeLayout, and the lookup in bind casts the found view to this type. The layout
   * element with this id must therefore be a RelativeLayout or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearToolbar;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llOverlay;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final Switch mSwitch;

  @NonNull
  public final AppCompatCheckBox overlayCheckbox;

  @NonNull
  public final LinearLayout permissionNa;

  @NonNull
  public final RelativeLayout permissionYes;

  @NonNull
  public final AppCompatCheckBox phoneCheckbox;

  @NonNull
  public final TextView txtPermissionCallInformation;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityCallSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPermission, @NonNull RelativeLayout callerView,
      @NonNull AppCompatImageView img, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearCallInformation, @NonNull RelativeLayout linearToolbar,
      @NonNull LinearLayout llCheckbox, @NonNull LinearLayout llOverlay,
      @NonNull LinearLayout llPhone, @NonNull Switch mSwitch,
      @NonNull AppCompatCheckBox overlayCheckbox, @NonNull LinearLayout permissionNa,
      @NonNull RelativeLayout permissionYes, @NonNull AppCompatCheckBox phoneCheckbox,
      @NonNull TextView txtPermissionCallInformation) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.callerView = callerView;
    this.img = img;
    this.imgBack = imgBack;
    this.linearCallInformation = linearCallInformation;
    this.linearToolbar = linearToolbar;
    this.llCheckbox = llCheckbox;
    this.llOverlay = llOverlay;
    this.llPhone = llPhone;
    this.mSwitch = mSwitch;
    this.overlayCheckbox = overlayCheckbox;
    this.permissionNa = permissionNa;
    this.permissionYes = permissionYes;
    this.phoneCheckbox = phoneCheckbox;
    this.txtPermissionCallInformation = txtPermissionCallInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add the root to a window or container itself.
   */
  @NonNull
  public static ActivityCallSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent supplies layout params only, and the
    // explicit addView below lets the method return the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_call_settings, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was absent.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if btnPermission and
      // callerView are found but img is not, id is left at R.id.img and the remaining twelve
      // lookups are skipped.
      id = R.id.btnPermission;
      AppCompatButton btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.callerView;
      RelativeLayout callerView = ViewBindings.findChildViewById(rootView, id);
      if (callerView == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearCallInformation;
      LinearLayout linearCallInformation = ViewBindings.findChildViewById(rootView, id);
      if (linearCallInformation == null) {
        break missingId;
      }

      id = R.id.linearToolbar;
      RelativeLayout linearToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearToolbar == null) {
        break missingId;
      }

      id = R.id.llCheckbox;
      LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.llOverlay;
      LinearLayout llOverlay = ViewBindings.findChildViewById(rootView, id);
      if (llOverlay == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.overlayCheckbox;
      AppCompatCheckBox overlayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (overlayCheckbox == null) {
        break missingId;
      }

      id = R.id.permissionNa;
      LinearLayout permissionNa = ViewBindings.findChildViewById(rootView, id);
      if (permissionNa == null) {
        break missingId;
      }

      id = R.id.permissionYes;
      RelativeLayout permissionYes = ViewBindings.findChildViewById(rootView, id);
      if (permissionYes == null) {
        break missingId;
      }

      id = R.id.phoneCheckbox;
      AppCompatCheckBox phoneCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (phoneCheckbox == null) {
        break missingId;
      }

      id = R.id.txtPermissionCallInformation;
      TextView txtPermissionCallInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionCallInformation == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityCallSettingsBinding((RelativeLayout) rootView, btnPermission, callerView,
          img, imgBack, linearCallInformation, linearToolbar, llCheckbox, llOverlay, llPhone,
          mSwitch, overlayCheckbox, permissionNa, permissionYes, phoneCheckbox,
          txtPermissionCallInformation);
    }
    // Resolves the id to its full resource name so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails as soon as bind is called when the layout lacks any required id, rather than leaving a
    // null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
