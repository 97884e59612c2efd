/*
 * Binds the activity_main layout, whose ConstraintLayout root holds a bottom navigation view, a
 * content frame, an ad frame with two plain border views, and a shimmer container. inflate builds
 * the tree and passes its root to bind, which finds seven children by id in order and wraps them
 * in a binding whose fields stay fixed. Any child that cannot be found stops binding with a
 * NullPointerException that names it.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomnavigation;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as a plain View, so any view type in the layout under this id binds without a cast
   * failure.
   */
  @NonNull
  public final View mAdBoarder;

  @NonNull
  public final View mAdBoarder2;

  @NonNull
  public final FrameLayout mFLAd;

  @NonNull
  public final ShimmerFrameLayout mShimmer;

  @NonNull
  public final RelativeLayout relativeShimmerContainer;

  /**
   * Private; bind is its only caller and checks every argument for null before calling it.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomnavigation, @NonNull FrameLayout frameLayout,
      @NonNull View mAdBoarder, @NonNull View mAdBoarder2, @NonNull FrameLayout mFLAd,
      @NonNull ShimmerFrameLayout mShimmer, @NonNull RelativeLayout relativeShimmerContainer) {
    this.rootView = rootView;
    this.bottomnavigation = bottomnavigation;
    this.frameLayout = frameLayout;
    this.mAdBoarder = mAdBoarder;
    this.mAdBoarder2 = mAdBoarder2;
    this.mFLAd = mFLAd;
    this.mShimmer = mShimmer;
    this.relativeShimmerContainer = relativeShimmerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; a given parent only shapes the layout params of the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.bottomnavigation;
      BottomNavigationView bottomnavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomnavigation == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // mAdBoarder and mAdBoarder2 are separate ids, each needing its own view in the layout.
      id = R.id.mAdBoarder;
      View mAdBoarder = ViewBindings.findChildViewById(rootView, id);
      if (mAdBoarder == null) {
        break missingId;
      }

      id = R.id.mAdBoarder2;
      View mAdBoarder2 = ViewBindings.findChildViewById(rootView, id);
      if (mAdBoarder2 == null) {
        break missingId;
      }

      id = R.id.mFLAd;
      FrameLayout mFLAd = ViewBindings.findChildViewById(rootView, id);
      if (mFLAd == null) {
        break missingId;
      }

      id = R.id.mShimmer;
      ShimmerFrameLayout mShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mShimmer == null) {
        break missingId;
      }

      // Last of the seven lookups; when it succeeds, every field passed below is known to be
      // non-null.
      id = R.id.relativeShimmerContainer;
      RelativeLayout relativeShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeShimmerContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomnavigation, frameLayout,
          mAdBoarder, mAdBoarder2, mFLAd, mShimmer, relativeShimmerContainer);
    }
    // If mFLAd is absent, the four earlier views have been found, mShimmer and
    // relativeShimmerContainer are never searched for, and the message ends with the resource name
    // of R.id.mFLAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
