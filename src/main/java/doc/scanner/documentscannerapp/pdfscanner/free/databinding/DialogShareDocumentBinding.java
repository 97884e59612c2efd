/*
 * Holds typed references to the views of the share-document dialog layout: a card, a radio group,
 * two radio buttons and a title. Callers inflate the layout, optionally attaching it to a parent,
 * or pass an inflated root straight to bind. bind finds each required child by id and throws on
 * the first one it cannot find. Otherwise it returns an instance whose final fields point at those
 * views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class DialogShareDocumentBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot; bind casts the given root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mCardViewMain;

  @NonNull
  public final RadioButton rbMultiple;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so callers must go through bind, which supplies a found view for every parameter.
   */
  private DialogShareDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mCardViewMain, @NonNull RadioButton rbMultiple,
      @NonNull RadioButton rbSingle, @NonNull RadioGroup rg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.mCardViewMain = mCardViewMain;
    this.rbMultiple = rbMultiple;
    this.rbSingle = rbSingle;
    this.rg = rg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no layout params from a parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens below, and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks the five views in order and breaks at the first null, leaving id set to that view's
    // id; if rbSingle is absent, the thrown message names R.id.rbSingle.
    missingId: {
      id = R.id.mCardViewMain;
      CardView mCardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (mCardViewMain == null) {
        break missingId;
      }

      id = R.id.rbMultiple;
      RadioButton rbMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rbMultiple == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only when all five views were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogShareDocumentBinding((ConstraintLayout) rootView, mCardViewMain, rbMultiple,
          rbSingle, rg, txtTitle);
    }
    // Turns the numeric id into its package:type/entry name so the exception text shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
