/*
 * Binds the rename_dialog_layout tree: a LinearLayout root with two buttons, an EditText, a close
 * icon, a nested LinearLayout and two TextViews. Callers get an instance from an inflate overload
 * or by calling bind on an existing tree. Either way, bind resolves all seven children by ID
 * before the constructor runs, so every public field is non-null once an instance exists. The
 * fields are final and set once, so a binding describes one tree for its whole life.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class RenameDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final EditText etRename;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoValue;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which has already checked each argument.
   */
  private RenameDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull EditText etRename, @NonNull ImageView ivClose, @NonNull LinearLayout llNoValue,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etRename = etRename;
    this.ivClose = ivClose;
    this.llNoValue = llNoValue;
    this.tvErrorInfo = tvErrorInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent; the caller must attach getRoot() itself, for instance
    // as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then attaching separately lets the parent supply
    // layout params. It also means bind gets the inflated root, whereas attachToRoot true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.rename_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameDialogLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in field order. The first ID not found among the root's descendants stops
    // binding with a NullPointerException, and later views are not checked.
    AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
    if (btnCancel == null) {
      // getResourceName turns the numeric ID into its full "package:id/btn_cancel" form so the
      // error names the view.
      String missingId = rootView.getResources().getResourceName(R.id.btn_cancel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
    if (btnOk == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_ok);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText etRename = ViewBindings.findChildViewById(rootView, R.id.et_rename);
    if (etRename == null) {
      String missingId = rootView.getResources().getResourceName(R.id.et_rename);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_close);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout llNoValue = ViewBindings.findChildViewById(rootView, R.id.ll_no_value);
    if (llNoValue == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_no_value);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, R.id.tv_error_info);
    if (tvErrorInfo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_error_info);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast rather than looked up, so a layout whose top element is not a LinearLayout
    // fails here with ClassCastException.
    return new RenameDialogLayoutBinding((LinearLayout) rootView, btnCancel, btnOk, etRename,
        ivClose, llNoValue, tvErrorInfo, tvTitle);
  }
}
