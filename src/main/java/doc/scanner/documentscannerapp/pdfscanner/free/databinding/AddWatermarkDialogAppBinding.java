/*
 * Wraps the add_watermark_dialog_app layout: it resolves ten required child views of mixed widget
 * types under a LinearLayout root and keeps them in public final fields. inflate creates the view
 * tree and passes it to bind, so both entry points share the same checks. bind tries each id in a
 * fixed order and builds the holder only when all ten are present. Otherwise it throws an
 * exception that names the first id it could not find.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.google.android.material.textfield.TextInputEditText;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class AddWatermarkDialogAppBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton ok;

  @NonNull
  public final CardView okImageView;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final EditText watermarkAngle;

  @NonNull
  public final ColorPickerView watermarkColor;

  @NonNull
  public final Spinner watermarkFontFamily;

  @NonNull
  public final EditText watermarkFontSize;

  @NonNull
  public final Spinner watermarkStyle;

  @NonNull
  public final TextInputEditText watermarkText;

  /**
   * Private, so every instance goes through bind and holds ten views that were each found under
   * the root.
   */
  private AddWatermarkDialogAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatButton ok, @NonNull CardView okImageView,
      @NonNull MaterialRippleLayout rippleGradient, @NonNull EditText watermarkAngle,
      @NonNull ColorPickerView watermarkColor, @NonNull Spinner watermarkFontFamily,
      @NonNull EditText watermarkFontSize, @NonNull Spinner watermarkStyle,
      @NonNull TextInputEditText watermarkText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.okImageView = okImageView;
    this.rippleGradient = rippleGradient;
    this.watermarkAngle = watermarkAngle;
    this.watermarkColor = watermarkColor;
    this.watermarkFontFamily = watermarkFontFamily;
    this.watermarkFontSize = watermarkFontSize;
    this.watermarkStyle = watermarkStyle;
    this.watermarkText = watermarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWatermarkDialogAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWatermarkDialogAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned. Attachment, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.add_watermark_dialog_app, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWatermarkDialogAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step below skips the constructor call and lands at the throw, with id still
    // holding the id that failed. For example, if the first four ids resolve but watermarkAngle is
    // absent, the message names that id and the remaining five are never looked up.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.ok_imageView;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. If the id is on a view of another class, this throws ClassCastException
      // instead of taking the missing-id path.
      CardView okImageView = ViewBindings.findChildViewById(rootView, id);
      if (okImageView == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.watermarkAngle;
      EditText watermarkAngle = ViewBindings.findChildViewById(rootView, id);
      if (watermarkAngle == null) {
        break missingId;
      }

      id = R.id.watermarkColor;
      ColorPickerView watermarkColor = ViewBindings.findChildViewById(rootView, id);
      if (watermarkColor == null) {
        break missingId;
      }

      id = R.id.watermarkFontFamily;
      Spinner watermarkFontFamily = ViewBindings.findChildViewById(rootView, id);
      if (watermarkFontFamily == null) {
        break missingId;
      }

      id = R.id.watermarkFontSize;
      EditText watermarkFontSize = ViewBindings.findChildViewById(rootView, id);
      if (watermarkFontSize == null) {
        break missingId;
      }

      id = R.id.watermarkStyle;
      Spinner watermarkStyle = ViewBindings.findChildViewById(rootView, id);
      if (watermarkStyle == null) {
        break missingId;
      }

      id = R.id.watermarkText;
      TextInputEditText watermarkText = ViewBindings.findChildViewById(rootView, id);
      if (watermarkText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even after every child lookup
      // succeeded.
      return new AddWatermarkDialogAppBinding((LinearLayout) rootView, cancel, ok, okImageView,
          rippleGradient, watermarkAngle, watermarkColor, watermarkFontFamily, watermarkFontSize,
          watermarkStyle, watermarkText);
    }
    // getResourceName converts the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
