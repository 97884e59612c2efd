/*
 * Binds the dialog_add_tag resource to seven typed children of its LinearLayout root: an EditText,
 * three TextViews, an ImageView and two MaterialRippleLayouts. Construction goes from inflate to
 * bind to the private constructor. bind is also public, so an already inflated view can be wrapped
 * without inflating again. The labelled-block lookup in bind makes construction all or nothing.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class DialogAddTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTagName;

  @NonNull
  public final TextView errorTx;

  @NonNull
  public final ImageView ivClose;

  /**
   * ripple and rippleGradient have separate IDs and are found independently, so the layout must
   * contain both.
   */
  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDone;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private DialogAddTagBinding(@NonNull LinearLayout rootView, @NonNull EditText edtTagName,
      @NonNull TextView errorTx, @NonNull ImageView ivClose, @NonNull MaterialRippleLayout ripple,
      @NonNull MaterialRippleLayout rippleGradient, @NonNull TextView txtCancel,
      @NonNull TextView txtDone) {
    this.rootView = rootView;
    this.edtTagName = edtTagName;
    this.errorTx = errorTx;
    this.ivClose = ivClose;
    this.ripple = ripple;
    this.rippleGradient = rippleGradient;
    this.txtCancel = txtCancel;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding manually means the returned root is always
    // the layout's own LinearLayout, whether or not it was attached.
    View root = inflater.inflate(R.layout.dialog_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTagBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order follows the field order; for example, if error_tx and txtDone were both absent,
    // the message would name error_tx, the earlier one.
    missingId: {
      id = R.id.edtTagName;
      EditText edtTagName = ViewBindings.findChildViewById(rootView, id);
      if (edtTagName == null) {
        break missingId;
      }

      id = R.id.error_tx;
      TextView errorTx = ViewBindings.findChildViewById(rootView, id);
      if (errorTx == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a wrongly typed root surfaces as
      // a ClassCastException instead of the missing-view error.
      return new DialogAddTagBinding((LinearLayout) rootView, edtTagName, errorTx, ivClose, ripple,
          rippleGradient, txtCancel, txtDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
