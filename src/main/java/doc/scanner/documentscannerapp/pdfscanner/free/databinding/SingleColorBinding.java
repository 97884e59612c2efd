/*
 * Binds the single_color layout to three required children under a ConstraintLayout root: mCLColor
 * as a ConstraintLayout, mCVColor as a CardView and mIVColor as an ImageView. inflate creates the
 * tree and calls bind. bind checks the children in that order and either builds the binding or
 * throws for the first one it cannot find.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class SingleColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mCLColor is a distinct ConstraintLayout from the root, because it is found by a search over
   * the root's children, which does not match the root view itself.
   */
  @NonNull
  public final ConstraintLayout mCLColor;

  @NonNull
  public final CardView mCVColor;

  @NonNull
  public final ImageView mIVColor;

  private SingleColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCLColor, @NonNull CardView mCVColor, @NonNull ImageView mIVColor) {
    this.rootView = rootView;
    this.mCLColor = mCLColor;
    this.mCVColor = mCVColor;
    this.mIVColor = mIVColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root requires attachToRoot to be false here. When attachToParent
    // is true, the root is added to the parent afterwards, and the parent must not be null.
    View root = inflater.inflate(R.layout.single_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleColorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mCLColor;
      ConstraintLayout mCLColor = ViewBindings.findChildViewById(rootView, id);
      if (mCLColor == null) {
        break missingId;
      }

      id = R.id.mCVColor;
      CardView mCVColor = ViewBindings.findChildViewById(rootView, id);
      if (mCVColor == null) {
        break missingId;
      }

      id = R.id.mIVColor;
      ImageView mIVColor = ViewBindings.findChildViewById(rootView, id);
      if (mIVColor == null) {
        break missingId;
      }

      return new SingleColorBinding((ConstraintLayout) rootView, mCLColor, mCVColor, mIVColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the ID that failed; when the card view is absent,
    // that name ends in id/mCVColor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
