/*
 * Binds the dialog_bottom resource to a CheckBox, four TextViews and two MaterialRippleLayouts
 * held in a LinearLayout root. inflate produces the tree and forwards it to bind, which searches
 * for every child and builds the binding only when all seven exist. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first missing one. The binding keeps no
 * state beyond these final view references.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the framework CheckBox; bind assigns the looked-up view to this type, so the layout
   * entry must be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox mCheckBoxTrash;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOK;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private DialogBottomBinding(@NonNull LinearLayout rootView, @NonNull CheckBox mCheckBoxTrash,
      @NonNull MaterialRippleLayout ripple, @NonNull MaterialRippleLayout rippleGradient,
      @NonNull TextView txtCancel, @NonNull TextView txtOK, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.mCheckBoxTrash = mCheckBoxTrash;
    this.ripple = ripple;
    this.rippleGradient = rippleGradient;
    this.txtCancel = txtCancel;
    this.txtOK = txtOK;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    // Attaching after inflating, rather than letting the inflater attach, keeps root pointing at
    // the layout's own top view so bind can cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mCheckBoxTrash;
      CheckBox mCheckBoxTrash = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBoxTrash == null) {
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

      // txtOK is checked after txtCancel, so when both are absent the message names txtCancel.
      id = R.id.txtOK;
      TextView txtOK = ViewBindings.findChildViewById(rootView, id);
      if (txtOK == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogBottomBinding((LinearLayout) rootView, mCheckBoxTrash, ripple, rippleGradient,
          txtCancel, txtOK, txtSubTitle, txtTitle);
    }
    // Reached only by a break; getResourceName can itself throw if the ID is not in the resources,
    // which replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
