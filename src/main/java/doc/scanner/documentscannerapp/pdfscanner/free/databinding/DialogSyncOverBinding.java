/*
 * Gives typed access to the sync-over dialog's root ConstraintLayout, its two radio buttons, their
 * RadioGroup and the cancel text. Like the other bindings here, inflate builds the layout and
 * hands off to bind, which fails if any of the four views is missing.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class DialogSyncOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbCellular;

  @NonNull
  public final RadioButton rbWifi;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView txtCancel;

  private DialogSyncOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbCellular, @NonNull RadioButton rbWifi, @NonNull RadioGroup rg,
      @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.rbCellular = rbCellular;
    this.rbWifi = rbWifi;
    this.rg = rg;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root is returned, then attaches it only when
    // asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sync_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncOverBinding bind(@NonNull View rootView) {
    int id;
    // Checks cellular, wifi, group and cancel in that order. The first one not found ends the
    // block, and id names it.
    missingId: {
      id = R.id.rbCellular;
      RadioButton rbCellular = ViewBindings.findChildViewById(rootView, id);
      if (rbCellular == null) {
        break missingId;
      }

      id = R.id.rbWifi;
      RadioButton rbWifi = ViewBindings.findChildViewById(rootView, id);
      if (rbWifi == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // Only reached once all four views have been found.
      return new DialogSyncOverBinding((ConstraintLayout) rootView, rbCellular, rbWifi, rg,
          txtCancel);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
