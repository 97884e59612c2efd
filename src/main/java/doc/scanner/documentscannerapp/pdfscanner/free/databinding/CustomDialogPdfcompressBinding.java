/*
 * Binds a dialog layout to typed fields under a ConstraintLayout root: a name EditText, cancel and
 * ok buttons, a CardView and two MaterialRippleLayout wrappers. inflate creates the
 * custom_dialog_pdfcompress layout and calls bind, which resolves six views and constructs the
 * binding. Any missing view aborts with an exception that names it. CustomDialogPdfsaveBinding
 * looks up the same six ids with the same types; only the root type differs.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class CustomDialogPdfcompressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private CustomDialogPdfcompressBinding(@NonNull ConstraintLayout rootView,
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
   * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers can use
   * the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPdfcompressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root without parent-derived layout params, which suits
    // a dialog that sets the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPdfcompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned root is the dialog view and not the
    // parent. When attachToParent is true, a null parent makes the addView below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_pdfcompress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPdfcompressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Checks run cancel, namefile, ok, ok_imageView, ripple, rippleGradient. If ok and ripple were
    // both absent, the message would name only ok.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.namefile;
      // namefile must be an EditText. Another view class under this id throws ClassCastException
      // here, not the missing-view message.
      EditText namefile = ViewBindings.findChildViewById(rootView, id);
      if (namefile == null) {
        break missingId;
      }

      id = R.id.ok;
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

      // All six lookups succeed before this cast. A root that is not a ConstraintLayout therefore
      // fails here with ClassCastException, even though every child was found.
      return new CustomDialogPdfcompressBinding((ConstraintLayout) rootView, cancel, namefile, ok,
          okImageView, ripple, rippleGradient);
    }
    // id holds the id whose lookup came back null; its "package:id/name" form completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
