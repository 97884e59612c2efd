/*
 * Binds the single_img layout to typed fields on a ConstraintLayout root. The layout uses the same
 * mCLColor and mIVColor IDs as single_color but has no card view. inflate builds the tree and
 * calls bind, which needs both children and throws for the first one that is missing.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class SingleImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCLColor;

  @NonNull
  public final ImageView mIVColor;

  private SingleImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCLColor, @NonNull ImageView mIVColor) {
    this.rootView = rootView;
    this.mCLColor = mCLColor;
    this.mIVColor = mIVColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent gives the root no container layout params. A non-null parent supplies them,
    // and when attachToParent is set, addView then attaches the root to it.
    View root = inflater.inflate(R.layout.single_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mCLColor;
      ConstraintLayout mCLColor = ViewBindings.findChildViewById(rootView, id);
      if (mCLColor == null) {
        break missingId;
      }

      id = R.id.mIVColor;
      ImageView mIVColor = ViewBindings.findChildViewById(rootView, id);
      if (mIVColor == null) {
        break missingId;
      }

      // Both children were found. Casting the root to ConstraintLayout throws ClassCastException
      // if the layout root is of another type.
      return new SingleImgBinding((ConstraintLayout) rootView, mCLColor, mIVColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When both views are missing, only mCLColor is reported, since the second lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
