/*
 * Gives typed, non-null access to the 17 child views of the activity_document_preview layout,
 * whose root is a RelativeLayout. The inflate overloads inflate that layout and hand the root to
 * bind, which finds each view by ID in field order. If it cannot find one, it throws a
 * NullPointerException naming that ID. When all are found, bind passes them with the root to the
 * private constructor, which stores them in final fields, and getRoot returns the root.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearOpenpdf;

  @NonNull
  public final LinearLayout linearOption;

  @NonNull
  public final LinearLayout linearPrint;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final View mAdBoarder;

  @NonNull
  public final View mAdBoarder2;

  @NonNull
  public final FrameLayout mFLAd;

  @NonNull
  public final ShimmerFrameLayout mShimmer;

  /**
   * Typed as the AndroidX Toolbar, so the view with ID mToolBar must be that class or a subclass;
   * an android.widget.Toolbar there would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Toolbar mToolBar;

  /**
   * The same class rule applies here: the mViewpager view must be a ViewPager2.
   */
  @NonNull
  public final ViewPager2 mViewpager;

  @NonNull
  public final RelativeLayout relativePages;

  @NonNull
  public final RelativeLayout relativeShimmerContainer;

  @NonNull
  public final MaterialRippleLayout ripple1;

  @NonNull
  public final TextView txtPageNo;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and reached only from bind, so no instance exists with a null field; it copies each
   * argument into the field of the same name.
   */
  private ActivityDocumentPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEdit, @NonNull LinearLayout linearEdit,
      @NonNull LinearLayout linearOpenpdf, @NonNull LinearLayout linearOption,
      @NonNull LinearLayout linearPrint, @NonNull LinearLayout linearShare,
      @NonNull View mAdBoarder, @NonNull View mAdBoarder2, @NonNull FrameLayout mFLAd,
      @NonNull ShimmerFrameLayout mShimmer, @NonNull Toolbar mToolBar,
      @NonNull ViewPager2 mViewpager, @NonNull RelativeLayout relativePages,
      @NonNull RelativeLayout relativeShimmerContainer, @NonNull MaterialRippleLayout ripple1,
      @NonNull TextView txtPageNo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.linearEdit = linearEdit;
    this.linearOpenpdf = linearOpenpdf;
    this.linearOption = linearOption;
    this.linearPrint = linearPrint;
    this.linearShare = linearShare;
    this.mAdBoarder = mAdBoarder;
    this.mAdBoarder2 = mAdBoarder2;
    this.mFLAd = mFLAd;
    this.mShimmer = mShimmer;
    this.mToolBar = mToolBar;
    this.mViewpager = mViewpager;
    this.relativePages = relativePages;
    this.relativeShimmerContainer = relativeShimmerContainer;
    this.ripple1 = ripple1;
    this.txtPageNo = txtPageNo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent still lets
    // LayoutInflater give the root layout params of the parent's type, and attaching separately
    // keeps the root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_document_preview, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // A break from any lookup skips the return and lands on the throw below, with id still holding
    // the ID just tried.
    missingId: {
      id = R.id.imgEdit;
      // findChildViewById looks in rootView's descendants only, not rootView itself, and yields
      // null when the ID is absent.
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linearOpenpdf;
      LinearLayout linearOpenpdf = ViewBindings.findChildViewById(rootView, id);
      if (linearOpenpdf == null) {
        break missingId;
      }

      id = R.id.linearOption;
      LinearLayout linearOption = ViewBindings.findChildViewById(rootView, id);
      if (linearOption == null) {
        break missingId;
      }

      id = R.id.linearPrint;
      LinearLayout linearPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearPrint == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.mAdBoarder;
      View mAdBoarder = ViewBindings.findChildViewById(rootView, id);
      if (mAdBoarder == null) {
        break missingId;
      }

      // Example: with mAdBoarder found but no view carrying mAdBoarder2, id is R.id.mAdBoarder2 at
      // the break, so the message names mAdBoarder2 and the nine later lookups are skipped.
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

      id = R.id.txtPageNo;
      TextView txtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNo == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityDocumentPreviewBinding((RelativeLayout) rootView, imgEdit, linearEdit,
          linearOpenpdf, linearOption, linearPrint, linearShare, mAdBoarder, mAdBoarder2, mFLAd,
          mShimmer, mToolBar, mViewpager, relativePages, relativeShimmerContainer, ripple1,
          txtPageNo, txtTitle);
    }
    // The message carries the full resource name in package:type/entry form, such as one ending in
    // id/mAdBoarder2 for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
