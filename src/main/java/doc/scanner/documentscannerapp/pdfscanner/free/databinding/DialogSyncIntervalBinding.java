/*
 * Holds direct references to the sync-interval dialog's root ConstraintLayout, its six radio
 * buttons, their RadioGroup and the cancel text. bind finds them once. inflate builds the layout
 * and then hands off to bind, so both paths check the same views.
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

public final class DialogSyncIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rb12Hours;

  @NonNull
  public final RadioButton rb1Hours;

  @NonNull
  public final RadioButton rbDaily;

  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbTap;

  @NonNull
  public final RadioButton rbWeekly;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView txtCancel;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private DialogSyncIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rb12Hours, @NonNull RadioButton rb1Hours, @NonNull RadioButton rbDaily,
      @NonNull RadioButton rbMonthly, @NonNull RadioButton rbTap, @NonNull RadioButton rbWeekly,
      @NonNull RadioGroup rg, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.rb12Hours = rb12Hours;
    this.rb1Hours = rb1Hours;
    this.rbDaily = rbDaily;
    this.rbMonthly = rbMonthly;
    this.rbTap = rbTap;
    this.rbWeekly = rbWeekly;
    this.rg = rg;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so that the root's layout params are built, and attaches the root by
    // hand afterwards. This way inflate returns the layout's own root, which bind needs, and never
    // the parent. Asking for attachment requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sync_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncIntervalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. The first view not found breaks out of the
    // block with id still pointing at it, and the method reports that id.
    missingId: {
      id = R.id.rb12Hours;
      RadioButton rb12Hours = ViewBindings.findChildViewById(rootView, id);
      if (rb12Hours == null) {
        break missingId;
      }

      id = R.id.rb1Hours;
      RadioButton rb1Hours = ViewBindings.findChildViewById(rootView, id);
      if (rb1Hours == null) {
        break missingId;
      }

      id = R.id.rbDaily;
      RadioButton rbDaily = ViewBindings.findChildViewById(rootView, id);
      if (rbDaily == null) {
        break missingId;
      }

      id = R.id.rbMonthly;
      RadioButton rbMonthly = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthly == null) {
        break missingId;
      }

      id = R.id.rbTap;
      RadioButton rbTap = ViewBindings.findChildViewById(rootView, id);
      if (rbTap == null) {
        break missingId;
      }

      id = R.id.rbWeekly;
      RadioButton rbWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekly == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogSyncIntervalBinding((ConstraintLayout) rootView, rb12Hours, rb1Hours,
          rbDaily, rbMonthly, rbTap, rbWeekly, rg, txtCancel);
    }
    // Looks up the full resource name of the id that failed, so the error names the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
