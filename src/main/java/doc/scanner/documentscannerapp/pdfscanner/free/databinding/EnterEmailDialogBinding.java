/*
 * Binds the views of the enter_email_dialog layout to typed fields. inflate builds the view tree
 * and passes it to bind, which looks up an EditText, two MaterialRippleLayouts and two TextViews
 * by id and fails fast if any of them is absent. The binding keeps the root LinearLayout for
 * getRoot and exposes each child as a final field, so callers reach the views without searching
 * for them again.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class EnterEmailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final MaterialRippleLayout ripple1;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private EnterEmailDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmailId,
      @NonNull MaterialRippleLayout ripple1, @NonNull MaterialRippleLayout rippleGradient,
      @NonNull TextView tvCancel, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.etEmailId = etEmailId;
    this.ripple1 = ripple1;
    this.rippleGradient = rippleGradient;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached, so the caller must
    // add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false makes the inflater use the parent's layout params and still
    // return the layout root itself, which bind needs. Any attaching is done separately below.
    View root = inflater.inflate(R.layout.enter_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterEmailDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // failed. For example, if tv_cancel is absent, the first three lookups succeed and the
    // exception names tv_cancel.
    missingId: {
      id = R.id.et_emailId;
      EditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new EnterEmailDialogBinding((LinearLayout) rootView, etEmailId, ripple1,
          rippleGradient, tvCancel, tvDone);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
