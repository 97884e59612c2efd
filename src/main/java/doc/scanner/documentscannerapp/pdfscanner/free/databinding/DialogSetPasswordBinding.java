/*
 * Holds typed references to the views of the set-password dialog layout: two password fields, two
 * image views and the action controls. Callers inflate the layout, optionally attaching it to a
 * parent, or pass an inflated root to bind. Both routes end in bind, which looks up each required
 * child by id and either returns a filled instance or throws, naming the first id it could not
 * find. The fields are final, so a binding always points at the same views for its whole life.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class DialogSetPasswordBinding implements ViewBinding {
  /**
   * Private root of the layout, exposed through getRoot; it must be a ConstraintLayout for bind's
   * cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Typed as a TextView here, so callers get only TextView methods on it without a cast.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPasswordConfirm;

  @NonNull
  public final ImageView imgVisiblePassword;

  @NonNull
  public final ImageView imgVisiblePasswordConfirm;

  @NonNull
  public final MaterialRippleLayout ripple1;

  /**
   * Only bind calls this, after all seven views have been found.
   */
  private DialogSetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText edtPassword,
      @NonNull EditText edtPasswordConfirm, @NonNull ImageView imgVisiblePassword,
      @NonNull ImageView imgVisiblePasswordConfirm, @NonNull MaterialRippleLayout ripple1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtPassword = edtPassword;
    this.edtPasswordConfirm = edtPasswordConfirm;
    this.imgVisiblePassword = imgVisiblePassword;
    this.imgVisiblePasswordConfirm = imgVisiblePasswordConfirm;
    this.ripple1 = ripple1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching is
    // done below by hand. If attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is set before each lookup, so when a lookup returns null the break leaves it
    // pointing at that view; for example, a layout without imgVisiblePassword ends here with id
    // equal to R.id.imgVisiblePassword.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPasswordConfirm;
      EditText edtPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.imgVisiblePassword;
      ImageView imgVisiblePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgVisiblePassword == null) {
        break missingId;
      }

      id = R.id.imgVisiblePasswordConfirm;
      ImageView imgVisiblePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgVisiblePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      // Reached only if none of the seven lookups failed; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new DialogSetPasswordBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          edtPassword, edtPasswordConfirm, imgVisiblePassword, imgVisiblePasswordConfirm, ripple1);
    }
    // The full resource name, in package:type/entry form, makes the error point at the exact view
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
