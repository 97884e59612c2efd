/*
 * Wraps the overlay_layout view tree: a RelativeLayout root and six required child views. inflate
 * builds the tree and hands it to bind, which looks up each child by ID in a fixed order and
 * throws on the first one it cannot find, so a returned binding always has every field set.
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

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class OverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout constraintUser;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView mIVUser;

  @NonNull
  public final TextView mTVDuration;

  @NonNull
  public final TextView mTVNumber;

  @NonNull
  public final LinearLayout main;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private OverlayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout constraintUser, @NonNull ImageView icClose,
      @NonNull ImageView mIVUser, @NonNull TextView mTVDuration, @NonNull TextView mTVNumber,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.constraintUser = constraintUser;
    this.icClose = icClose;
    this.mIVUser = mIVUser;
    this.mTVDuration = mTVDuration;
    this.mTVNumber = mTVNumber;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately because inflate returns the parent rather than the layout's root when it
    // attaches, and bind needs the root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so breaking out of this block leaves id naming
    // the first missing view. findChildViewById searches the views under rootView, not rootView
    // itself.
    missingId: {
      id = R.id.constraintUser;
      RelativeLayout constraintUser = ViewBindings.findChildViewById(rootView, id);
      if (constraintUser == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.mIVUser;
      ImageView mIVUser = ViewBindings.findChildViewById(rootView, id);
      if (mIVUser == null) {
        break missingId;
      }

      id = R.id.mTVDuration;
      TextView mTVDuration = ViewBindings.findChildViewById(rootView, id);
      if (mTVDuration == null) {
        break missingId;
      }

      id = R.id.mTVNumber;
      TextView mTVNumber = ViewBindings.findChildViewById(rootView, id);
      if (mTVNumber == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other type throws
      // ClassCastException.
      return new OverlayLayoutBinding((RelativeLayout) rootView, constraintUser, icClose, mIVUser,
          mTVDuration, mTVNumber, main);
    }
    // getResourceName turns the ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
