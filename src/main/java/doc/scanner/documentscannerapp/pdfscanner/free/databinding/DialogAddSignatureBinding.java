/*
 * Binds the dialog_add_signature resource, whose LinearLayout root holds nine required children,
 * including a SignatureView from the app's utils package, a ColorSeekBar, a Material Slider and a
 * MaterialRippleLayout. inflate turns the layout into views and passes the root to bind. bind
 * finds each child below that root in declaration order and builds the binding, and getRoot
 * returns the root for display. The public fields are final, so a binding stays tied to one view
 * tree; inflating again yields a fresh binding with fresh views.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.google.android.material.slider.Slider;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.SignatureView;

public final class DialogAddSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ColorSeekBar mColorSeekBar;

  /**
   * Typed with the app's own SignatureView class, so for bind to succeed the layout must declare
   * that class or a subclass under mSignatureView.
   */
  @NonNull
  public final SignatureView mSignatureView;

  @NonNull
  public final Slider mSlider;

  @NonNull
  public final RelativeLayout mToolBar;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtSize;

  private DialogAddSignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgSave, @NonNull ColorSeekBar mColorSeekBar,
      @NonNull SignatureView mSignatureView, @NonNull Slider mSlider,
      @NonNull RelativeLayout mToolBar, @NonNull MaterialRippleLayout rippleGradient,
      @NonNull TextView txtClear, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgSave = imgSave;
    this.mColorSeekBar = mColorSeekBar;
    this.mSignatureView = mSignatureView;
    this.mSlider = mSlider;
    this.mToolBar = mToolBar;
    this.rippleGradient = rippleGradient;
    this.txtClear = txtClear;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so nothing is attached and the root gets no parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_signature, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but this branch dereferences it, so callers passing true must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSignatureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgClose;
      // findChildViewById searches the views under rootView, and the result is cast to the
      // declared type on assignment. A view with the right ID but another class therefore ends in
      // a ClassCastException rather than the missing-view error.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.mColorSeekBar;
      ColorSeekBar mColorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mColorSeekBar == null) {
        break missingId;
      }

      id = R.id.mSignatureView;
      SignatureView mSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (mSignatureView == null) {
        break missingId;
      }

      id = R.id.mSlider;
      Slider mSlider = ViewBindings.findChildViewById(rootView, id);
      if (mSlider == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      RelativeLayout mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.txtClear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new DialogAddSignatureBinding((LinearLayout) rootView, imgClose, imgSave,
          mColorSeekBar, mSignatureView, mSlider, mToolBar, rippleGradient, txtClear, txtSize);
    }
    // id holds the ID of the lookup that failed, since each step assigns id before searching;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
