/*
 * Wraps the activity_favourite layout: the root RelativeLayout with an ImageView, a LinearLayout,
 * a RecyclerView and a Toolbar, looked up by id in that order. inflate builds the tree from the
 * layout resource and hands it to bind. bind returns an instance only when all four views are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewtype;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar mToolBar;

  private ActivityFavouriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgViewtype, @NonNull LinearLayout linearEmpty,
      @NonNull RecyclerView mRecyclerView, @NonNull Toolbar mToolBar) {
    this.rootView = rootView;
    this.imgViewtype = imgViewtype;
    this.linearEmpty = linearEmpty;
    this.mRecyclerView = mRecyclerView;
    this.mToolBar = mToolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then used for addView;
   * otherwise it may be null and serves only for layout params.
   */
  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favourite, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind runs, so a missing id throws after the tree is
      // already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Example: if both linearEmpty and mToolBar are absent, imgViewtype is found, the second
    // lookup fails with id set to R.id.linearEmpty, mToolBar is never searched, and the message
    // names linearEmpty.
    missingId: {
      id = R.id.imgViewtype;
      ImageView imgViewtype = ViewBindings.findChildViewById(rootView, id);
      if (imgViewtype == null) {
        break missingId;
      }

      id = R.id.linearEmpty;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityFavouriteBinding((RelativeLayout) rootView, imgViewtype, linearEmpty,
          mRecyclerView, mToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
