/*
 * Gives typed access to every view of the crop-and-rotate screen layout, so callers reach them
 * through fields instead of repeated id lookups. Control flows from either inflate overload into
 * bind, which resolves each id under the root in a fixed order and either builds the binding or
 * throws. Every field is final and set once in the private constructor, so a binding never changes
 * which views it points to. Callers must hand bind a root whose top view is a RelativeLayout and
 * that holds every id listed there, or creation fails.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityCropRotateBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and reached only through getRoot, which callers pass to
   * the host as its content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is guaranteed non-null after creation, because bind refuses to build the
   * object when any of these views is absent, so callers need no null checks before using them.
   */
  @NonNull
  public final LinearLayout btmads;

  @NonNull
  public final ImageView imgCropAutoDetect;

  @NonNull
  public final ImageView imgCropFree;

  @NonNull
  public final ImageView imgRotateLeft;

  @NonNull
  public final ImageView imgRotateRight;

  @NonNull
  public final AppCompatImageView imgSave;

  @NonNull
  public final RecyclerView languagesGallery;

  @NonNull
  public final LinearLayout linearAutodetect;

  @NonNull
  public final LinearLayout linearNocrop;

  @NonNull
  public final LinearLayout linearOption;

  @NonNull
  public final LinearLayout linearRotateLeft;

  @NonNull
  public final LinearLayout linearRotateRight;

  @NonNull
  public final View mAdBoarder;

  @NonNull
  public final View mAdBoarder2;

  @NonNull
  public final FrameLayout mFLAd;

  @NonNull
  public final ShimmerFrameLayout mShimmer;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final ViewPager2 mViewpager;

  @NonNull
  public final RelativeLayout relativePages;

  @NonNull
  public final RelativeLayout relativeShimmerContainer;

  @NonNull
  public final MaterialRippleLayout ripple1;

  @NonNull
  public final MaterialRippleLayout ripple2;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final ProgressBar saveProgress;

  @NonNull
  public final RelativeLayout swipeView;

  @NonNull
  public final TextView txtPageNo;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the argument order here must match the order bind passes them in.
   */
  private ActivityCropRotateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btmads,
      @NonNull ImageView imgCropAutoDetect, @NonNull ImageView imgCropFree,
      @NonNull ImageView imgRotateLeft, @NonNull ImageView imgRotateRight,
      @NonNull AppCompatImageView imgSave, @NonNull RecyclerView languagesGallery,
      @NonNull LinearLayout linearAutodetect, @NonNull LinearLayout linearNocrop,
      @NonNull LinearLayout linearOption, @NonNull LinearLayout linearRotateLeft,
      @NonNull LinearLayout linearRotateRight, @NonNull View mAdBoarder, @NonNull View mAdBoarder2,
      @NonNull FrameLayout mFLAd, @NonNull ShimmerFrameLayout mShimmer, @NonNull Toolbar mToolBar,
      @NonNull ViewPager2 mViewpager, @NonNull RelativeLayout relativePages,
      @NonNull RelativeLayout relativeShimmerContainer, @NonNull MaterialRippleLayout ripple1,
      @NonNull MaterialRippleLayout ripple2, @NonNull MaterialRippleLayout rippleGradient,
      @NonNull ProgressBar saveProgress, @NonNull RelativeLayout swipeView,
      @NonNull TextView txtPageNo) {
    this.rootView = rootView;
    this.btmads = btmads;
    this.imgCropAutoDetect = imgCropAutoDetect;
    this.imgCropFree = imgCropFree;
    this.imgRotateLeft = imgRotateLeft;
    this.imgRotateRight = imgRotateRight;
    this.imgSave = imgSave;
    this.languagesGallery = languagesGallery;
    this.linearAutodetect = linearAutodetect;
    this.linearNocrop = linearNocrop;
    this.linearOption = linearOption;
    this.linearRotateLeft = linearRotateLeft;
    this.linearRotateRight = linearRotateRight;
    this.mAdBoarder = mAdBoarder;
    this.mAdBoarder2 = mAdBoarder2;
    this.mFLAd = mFLAd;
    this.mShimmer = mShimmer;
    this.mToolBar = mToolBar;
    this.mViewpager = mViewpager;
    this.relativePages = relativePages;
    this.relativeShimmerContainer = relativeShimmerContainer;
    this.ripple1 = ripple1;
    this.ripple2 = ripple2;
    this.rippleGradient = rippleGradient;
    this.saveProgress = saveProgress;
    this.swipeView = swipeView;
    this.txtPageNo = txtPageNo;
  }

  /**
   * Returns the same view that bind received, narrowed to RelativeLayout, so the caller can attach
   * it as the whole screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, meant for a host that sets the returned root as its
   * content itself.
   */
  @NonNull
  public static ActivityCropRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller decides whether the new root joins the given parent; with attachToParent true a
   * parent is needed, since addView is called on it directly.
   */
  @NonNull
  public static ActivityCropRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given: the parent still supplies layout
    // params to the inflated root, while adding the view is done by hand below.
    View root = inflater.inflate(R.layout.activity_crop_rotate, parent, false);
    // Adding here instead of through the inflater keeps the returned value the inflated root
    // itself rather than the parent, so bind always sees the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same id checks apply however the layout was created.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and builds the binding only when every one is
   * found; otherwise it throws with the name of the first absent id.
   */
  @NonNull
  public static ActivityCropRotateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below, with no flag or nested ifs.
    missingId: {
      // id is declared outside the block and reassigned before each lookup, so after a break it
      // still holds the id that failed, which the error message reads.
      id = R.id.btmads;
      // ViewBindings.findChildViewById gives null when no view with this id exists under the root,
      // which is the one failure case each step tests for.
      LinearLayout btmads = ViewBindings.findChildViewById(rootView, id);
      if (btmads == null) {
        // Stops at the first missing view, so later lookups are skipped; for example, if imgSave
        // is absent the break leaves id equal to R.id.imgSave and the views after it are never
        // searched.
        break missingId;
      }

      id = R.id.imgCropAutoDetect;
      ImageView imgCropAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (imgCropAutoDetect == null) {
        break missingId;
      }

      id = R.id.imgCropFree;
      ImageView imgCropFree = ViewBindings.findChildViewById(rootView, id);
      if (imgCropFree == null) {
        break missingId;
      }

      id = R.id.imgRotateLeft;
      ImageView imgRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgRotateLeft == null) {
        break missingId;
      }

      id = R.id.imgRotateRight;
      ImageView imgRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRotateRight == null) {
        break missingId;
      }

      id = R.id.imgSave;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.languagesGallery;
      RecyclerView languagesGallery = ViewBindings.findChildViewById(rootView, id);
      if (languagesGallery == null) {
        break missingId;
      }

      id = R.id.linear_autodetect;
      LinearLayout linearAutodetect = ViewBindings.findChildViewById(rootView, id);
      if (linearAutodetect == null) {
        break missingId;
      }

      id = R.id.linear_nocrop;
      LinearLayout linearNocrop = ViewBindings.findChildViewById(rootView, id);
      if (linearNocrop == null) {
        break missingId;
      }

      id = R.id.linearOption;
      LinearLayout linearOption = ViewBindings.findChildViewById(rootView, id);
      if (linearOption == null) {
        break missingId;
      }

      id = R.id.linear_rotateLeft;
      LinearLayout linearRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearRotateLeft == null) {
        break missingId;
      }

      id = R.id.linear_rotateRight;
      LinearLayout linearRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRotateRight == null) {
        break missingId;
      }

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

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.mViewpager;
      ViewPager2 mViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mViewpager == null) {
        break missingId;
      }

      id = R.id.relativePages;
      RelativeLayout relativePages = ViewBindings.findChildViewById(rootView, id);
      if (relativePages == null) {
        break missingId;
      }

      id = R.id.relativeShimmerContainer;
      RelativeLayout relativeShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeShimmerContainer == null) {
        break missingId;
      }

      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      id = R.id.ripple2;
      MaterialRippleLayout ripple2 = ViewBindings.findChildViewById(rootView, id);
      if (ripple2 == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.saveProgress;
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.swipeView;
      RelativeLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.txtPageNo;
      TextView txtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the layout's top view is a
      // RelativeLayout, and any other root type would throw ClassCastException here.
      return new ActivityCropRotateBinding((RelativeLayout) rootView, btmads, imgCropAutoDetect,
          imgCropFree, imgRotateLeft, imgRotateRight, imgSave, languagesGallery, linearAutodetect,
          linearNocrop, linearOption, linearRotateLeft, linearRotateRight, mAdBoarder, mAdBoarder2,
          mFLAd, mShimmer, mToolBar, mViewpager, relativePages, relativeShimmerContainer, ripple1,
          ripple2, rippleGradient, saveProgress, swipeView, txtPageNo);
    }
    // Turns the numeric id left over from the failed lookup into its readable resource name, so
    // the message says which view is missing rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used because a required non-null view came back null, and it ends
    // creation so no binding with a missing field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
