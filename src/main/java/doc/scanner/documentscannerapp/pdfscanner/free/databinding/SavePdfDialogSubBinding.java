/*
 * Binds the save_pdf_dialog_sub tree: a LinearLayout root holding an EditText, a
 * MaterialRippleLayout and three TextViews. The inflate overloads build the views from the layout
 * resource and pass the root to bind. bind looks up the five children by ID and stops with a
 * NullPointerException naming the first one absent; otherwise it builds the binding through the
 * private constructor.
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

public final class SavePdfDialogSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPdfName;

  /**
   * Typed as the com.balysv.materialripple MaterialRippleLayout. A view of another class under
   * this ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout ripple1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  private SavePdfDialogSubBinding(@NonNull LinearLayout rootView, @NonNull EditText etPdfName,
      @NonNull MaterialRippleLayout ripple1, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPdfName = etPdfName;
    this.ripple1 = ripple1;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePdfDialogSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavePdfDialogSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build the root's layout params for that container type,
    // while attaching waits for the addView call below.
    View root = inflater.inflate(R.layout.save_pdf_dialog_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavePdfDialogSubBinding bind(@NonNull View rootView) {
    EditText etPdfName = ViewBindings.findChildViewById(rootView, R.id.et_pdf_name);
    if (etPdfName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.et_pdf_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById searches every level beneath rootView, so this view may be nested at any
    // depth, not only as a direct child.
    MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, R.id.ripple1);
    if (ripple1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ripple1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
    if (tvCancel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_cancel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvDone = ViewBindings.findChildViewById(rootView, R.id.tv_done);
    if (tvDone == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_done);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // RenameDialogLayoutBinding looks up the same tv_title ID, but the search is limited to this
    // rootView, so only this tree's view is bound.
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast makes a non-LinearLayout root fail with ClassCastException, but only after all five
    // lookups have passed.
    return new SavePdfDialogSubBinding((LinearLayout) rootView, etPdfName, ripple1, tvCancel, tvDone,
        tvTitle);
  }
}
