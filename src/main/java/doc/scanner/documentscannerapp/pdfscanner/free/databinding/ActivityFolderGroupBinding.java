/*
 * Binds the activity_folder_group layout, whose root is a RelativeLayout, to four typed child
 * views. inflate loads the layout and passes the root to bind. bind checks each required view in
 * turn and either returns a full binding or throws, naming the first view that is absent.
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

public final class ActivityFolderGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar mToolBar;

  private ActivityFolderGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMore,
      @NonNull LinearLayout linearEmpty, @NonNull RecyclerView mRecyclerView,
      @NonNull Toolbar mToolBar) {
    this.rootView = rootView;
    this.imgMore = imgMore;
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
  public static ActivityFolderGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and attaching happens afterwards through addView if requested.
    View root = inflater.inflate(R.layout.activity_folder_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup. Leaving it by a break means id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.linearEmpty;
      // Typed as LinearLayout here, so a view with this ID of any other class throws
      // ClassCastException at this assignment.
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

      return new ActivityFolderGroupBinding((RelativeLayout) rootView, imgMore, linearEmpty,
          mRecyclerView, mToolBar);
    }
    // Example: if mRecyclerView is absent, the two earlier checks pass, id is R.id.mRecyclerView,
    // and the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
