/*
 * Binds a password dialog layout under a LinearLayout root: a prompt text, a password EditText, ok
 * and cancel texts and two MaterialRippleLayout wrappers. Either inflate overload creates
 * customlayout_dialog and passes the root to bind. bind resolves six views in order and builds the
 * binding only when all are present. ok and cancel are looked up as TextView, so a layout that
 * uses Button subclasses for them still binds.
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

public final class CustomlayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView enterPassword;

  @NonNull
  public final TextView ok;

  @NonNull
  public final EditText password;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  private CustomlayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView enterPassword, @NonNull TextView ok, @NonNull EditText password,
      @NonNull MaterialRippleLayout ripple, @NonNull MaterialRippleLayout rippleGradient) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.enterPassword = enterPassword;
    this.ok = ok;
    this.password = password;
    this.ripple = ripple;
    this.rippleGradient = rippleGradient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomlayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, leaving layout params to
    // whoever adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomlayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the return value is the dialog root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.customlayout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomlayoutDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The order is cancel, enter_password, ok, password, ripple, rippleGradient. For example, a
    // layout lacking both password and rippleGradient reports only password.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.enter_password;
      TextView enterPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.password;
      // password must be an EditText. A TextView under this id throws ClassCastException here, not
      // the missing-view message.
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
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

      // The root is cast only after all six lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new CustomlayoutDialogBinding((LinearLayout) rootView, cancel, enterPassword, ok,
          password, ripple, rippleGradient);
    }
    // id is the one whose lookup came back null, rendered as "package:id/name" in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
