/*
 * Binds the dialog_call_permission resource, which is rooted in a ConstraintLayout, to eight typed
 * children: a button, two image views, three LinearLayouts and two AppCompatCheckBoxes. inflate
 * creates the views, and bind resolves each ID below the root in a fixed order, constructing the
 * binding only when all are present. getRoot returns the ConstraintLayout, so callers get the
 * concrete root type without casting.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class DialogCallPermissionBinding implements ViewBinding {
  /**
   * Stored as a ConstraintLayout because bind casts the root to it, so a layout whose top element
   * is another type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPermission;

  @NonNull
  public final ImageView img;

  /**
   * Declared as a ShapeableImageView from the Material library while img is a plain ImageView, so
   * the two lookups need views of those respective classes.
   */
  @NonNull
  public final ShapeableImageView imgClose;

  /**
   * llCheckbox, llOverlay and llPhone are separate required IDs; dropping any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llOverlay;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final AppCompatCheckBox overlayCheckbox;

  @NonNull
  public final AppCompatCheckBox phoneCheckbox;

  private DialogCallPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPermission, @NonNull ImageView img,
      @NonNull ShapeableImageView imgClose, @NonNull LinearLayout llCheckbox,
      @NonNull LinearLayout llOverlay, @NonNull LinearLayout llPhone,
      @NonNull AppCompatCheckBox overlayCheckbox, @NonNull AppCompatCheckBox phoneCheckbox) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.img = img;
    this.imgClose = imgClose;
    this.llCheckbox = llCheckbox;
    this.llOverlay = llOverlay;
    this.llPhone = llPhone;
    this.overlayCheckbox = overlayCheckbox;
    this.phoneCheckbox = phoneCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached, with no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment, if requested, is done below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if overlayCheckbox and phoneCheckbox were both missing, the block stops at
    // overlayCheckbox and the exception names that ID.
    missingId: {
      id = R.id.btnPermission;
      AppCompatButton btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ShapeableImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      id = R.id.overlayCheckbox;
      AppCompatCheckBox overlayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (overlayCheckbox == null) {
        break missingId;
      }

      id = R.id.phoneCheckbox;
      AppCompatCheckBox phoneCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (phoneCheckbox == null) {
        break missingId;
      }

      // All eight children have been found by this point, so every constructor argument is
      // non-null, as the annotations require.
      return new DialogCallPermissionBinding((ConstraintLayout) rootView, btnPermission, img,
          imgClose, llCheckbox, llOverlay, llPhone, overlayCheckbox, phoneCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
