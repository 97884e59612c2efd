/*
 * Binds the set_pdf_pswrd tree: a LinearLayout root with two AppCompatButtons, two EditTexts, four
 * ImageViews, a CardView and two MaterialRippleLayouts. The inflate overloads build the tree and
 * pass it to bind. bind resolves the eleven children by ID in field order and hands them, with the
 * root, to the private constructor. Callers reach the views through the public final fields and
 * the root through getRoot(); the class does not react to input or change state after
 * construction.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class SetPdfPswrdBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot() so the caller can place it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final EditText etConfirmPswrd;

  @NonNull
  public final EditText etEnterPswrd;

  /**
   * The four ImageView fields form Hide/Show pairs, one pair per EditText, and each is resolved
   * separately; the class does not link a pair or change visibility.
   */
  @NonNull
  public final ImageView ivConfirmPswrdHide;

  @NonNull
  public final ImageView ivConfirmPswrdShow;

  @NonNull
  public final ImageView ivEnterPswrdHide;

  @NonNull
  public final ImageView ivEnterPswrdShow;

  @NonNull
  public final AppCompatButton ok;

  /**
   * Typed as CardView: bind assigns whatever is found under ok_imageView to a CardView, so any
   * other class there throws ClassCastException.
   */
  @NonNull
  public final CardView okImageView;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final MaterialRippleLayout ripple1;

  /**
   * Takes twelve arguments in field order. bind must keep this order, since several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private SetPdfPswrdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancel,
      @NonNull EditText etConfirmPswrd, @NonNull EditText etEnterPswrd,
      @NonNull ImageView ivConfirmPswrdHide, @NonNull ImageView ivConfirmPswrdShow,
      @NonNull ImageView ivEnterPswrdHide, @NonNull ImageView ivEnterPswrdShow,
      @NonNull AppCompatButton ok, @NonNull CardView okImageView,
      @NonNull MaterialRippleLayout ripple, @NonNull MaterialRippleLayout ripple1) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etConfirmPswrd = etConfirmPswrd;
    this.etEnterPswrd = etEnterPswrd;
    this.ivConfirmPswrdHide = ivConfirmPswrdHide;
    this.ivConfirmPswrdShow = ivConfirmPswrdShow;
    this.ivEnterPswrdHide = ivEnterPswrdHide;
    this.ivEnterPswrdShow = ivEnterPswrdShow;
    this.ok = ok;
    this.okImageView = okImageView;
    this.ripple = ripple;
    this.ripple1 = ripple1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPdfPswrdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root's layout_width and layout_height into
    // layout params until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPdfPswrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException
    // before bind runs.
    View root = inflater.inflate(R.layout.set_pdf_pswrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPdfPswrdBinding bind(@NonNull View rootView) {
    // Eleven lookups follow the same pattern: find the ID under rootView, and if it is absent
    // throw a NullPointerException whose message ends in the full resource name, such as
    // ":id/cancel". Only the first missing ID is reported.
    AppCompatButton cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
    if (cancel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cancel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText etConfirmPswrd = ViewBindings.findChildViewById(rootView, R.id.et_confirm_pswrd);
    if (etConfirmPswrd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.et_confirm_pswrd);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText etEnterPswrd = ViewBindings.findChildViewById(rootView, R.id.et_enter_pswrd);
    if (etEnterPswrd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.et_enter_pswrd);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivConfirmPswrdHide = ViewBindings.findChildViewById(rootView, R.id.iv_confirm_pswrd_hide);
    if (ivConfirmPswrdHide == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_confirm_pswrd_hide);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivConfirmPswrdShow = ViewBindings.findChildViewById(rootView, R.id.iv_confirm_pswrd_show);
    if (ivConfirmPswrdShow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_confirm_pswrd_show);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivEnterPswrdHide = ViewBindings.findChildViewById(rootView, R.id.iv_enter_pswrd_hide);
    if (ivEnterPswrdHide == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_enter_pswrd_hide);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivEnterPswrdShow = ViewBindings.findChildViewById(rootView, R.id.iv_enter_pswrd_show);
    if (ivEnterPswrdShow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_enter_pswrd_show);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The result of the generic lookup is assigned to AppCompatButton, so a view of another class
    // under this ID fails with ClassCastException rather than the missing-view error.
    AppCompatButton ok = ViewBindings.findChildViewById(rootView, R.id.ok);
    if (ok == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ok);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    CardView okImageView = ViewBindings.findChildViewById(rootView, R.id.ok_imageView);
    if (okImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ok_imageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, R.id.ripple);
    if (ripple == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ripple);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, R.id.ripple1);
    if (ripple1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ripple1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's top-level element is a LinearLayout; nothing checks this
    // beforehand.
    return new SetPdfPswrdBinding((LinearLayout) rootView, cancel, etConfirmPswrd, etEnterPswrd,
        ivConfirmPswrdHide, ivConfirmPswrdShow, ivEnterPswrdHide, ivEnterPswrdShow, ok, okImageView,
        ripple, ripple1);
  }
}
