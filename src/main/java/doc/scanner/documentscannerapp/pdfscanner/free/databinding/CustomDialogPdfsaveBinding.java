/*
 * Binds a save dialog layout under a LinearLayout root: a name EditText, cancel and ok buttons, a
 * CardView and two MaterialRippleLayout wrappers. Both inflate overloads create
 * custom_dialog_pdfsave and defer to bind, which resolves six required views and then builds the
 * binding. The ids and child types match CustomDialogPdfcompressBinding, so only the cast of the
 * root separates the two. For example, calling bind here on a view inflated from the compress
 * layout finds all six children and then fails at the LinearLayout cast.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class CustomDialogPdfsaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final EditText namefile;

  @NonNull
  public final AppCompatButton ok;

  @NonNull
  public final CardView okImageView;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  private CustomDialogPdfsaveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull EditText namefile, @NonNull AppCompatButton ok,
      @NonNull CardView okImageView, @NonNull MaterialRippleLayout ripple,
      @NonNull MaterialRippleLayout rippleGradient) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.namefile = namefile;
    this.ok = ok;
    this.okImageView = okImageView;
    this.ripple = ripple;
    this.rippleGradient = rippleGradient;
  }

  /**
   * The return type is narrowed to LinearLayout, matching the cast in bind, so callers need no
   * further cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPdfsaveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root's layout_ attributes unapplied until a caller
    // supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPdfsaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the dialog root. Attaching below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_pdfsave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPdfsaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first null, so only one missing id is ever reported. If cancel is
    // absent, nothing after it is checked.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.namefile;
      EditText namefile = ViewBindings.findChildViewById(rootView, id);
      if (namefile == null) {
        break missingId;
      }

      id = R.id.ok;
      // ok must be an AppCompatButton. A plain view class under this id throws ClassCastException
      // here instead of the missing-view message.
      AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.ok_imageView;
      CardView okImageView = ViewBindings.findChildViewById(rootView, id);
      if (okImageView == null) {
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

      // Cast after all six lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new CustomDialogPdfsaveBinding((LinearLayout) rootView, cancel, namefile, ok,
          okImageView, ripple, rippleGradient);
    }
    // id is the id whose lookup returned null, rendered by getResourceName as "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
