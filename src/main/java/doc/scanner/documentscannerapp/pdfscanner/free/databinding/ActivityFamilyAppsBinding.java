/*
 * Wraps the activity_family_apps layout: its root RelativeLayout plus a RecyclerView and a Toolbar
 * found by id. inflate builds the tree and passes it to bind; bind checks both ids and throws a
 * NullPointerException naming the first one that is absent, so an instance always holds both
 * views.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityFamilyAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar mToolBar;

  private ActivityFamilyAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull Toolbar mToolBar) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mToolBar = mToolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view, which bind casts to
    // RelativeLayout; parent only supplies layout params unless attachToParent is true, and then
    // it must be non-null.
    View root = inflater.inflate(R.layout.activity_family_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyAppsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Reached only when both lookups succeed; if both ids are missing, the RecyclerView is
      // checked first, so the message names mRecyclerView.
      return new ActivityFamilyAppsBinding((RelativeLayout) rootView, mRecyclerView, mToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
