/*
 * Binds the activity_group_document layout, a LinearLayout root with thirteen required child
 * views, to typed public fields. Both inflate overloads end in bind. bind looks up each view in a
 * fixed order and builds the instance only when all thirteen are present. A failed lookup raises
 * an exception naming the missing ID, so callers never receive a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * All fields are assigned once in the private constructor, so a binding always refers to the
 * single view tree passed to bind.
 */
public final class ActivityGroupDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreatePdf;

  @NonNull
  public final ImageView ivDocMore;

  @NonNull
  public final ImageView ivGroupCamera;

  @NonNull
  public final ImageView ivGroupGallery;

  /**
   * Declared as plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View mAdBoarder;

  @NonNull
  public final View mAdBoarder2;

  @NonNull
  public final FrameLayout mFLAd;

  /**
   * bind only checks that a ShimmerFrameLayout exists under mShimmer; nothing here starts or stops
   * its animation.
   */
  @NonNull
  public final ShimmerFrameLayout mShimmer;

  @NonNull
  public final RelativeLayout relativeShimmerContainer;

  @NonNull
  public final RecyclerView rvGroupDoc;

  @NonNull
  public final LinearLayout tooltoplayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupDocumentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCreatePdf, @NonNull ImageView ivDocMore,
      @NonNull ImageView ivGroupCamera, @NonNull ImageView ivGroupGallery,
      @NonNull View mAdBoarder, @NonNull View mAdBoarder2, @NonNull FrameLayout mFLAd,
      @NonNull ShimmerFrameLayout mShimmer, @NonNull RelativeLayout relativeShimmerContainer,
      @NonNull RecyclerView rvGroupDoc, @NonNull LinearLayout tooltoplayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCreatePdf = ivCreatePdf;
    this.ivDocMore = ivDocMore;
    this.ivGroupCamera = ivGroupCamera;
    this.ivGroupGallery = ivGroupGallery;
    this.mAdBoarder = mAdBoarder;
    this.mAdBoarder2 = mAdBoarder2;
    this.mFLAd = mFLAd;
    this.mShimmer = mShimmer;
    this.relativeShimmerContainer = relativeShimmerContainer;
    this.rvGroupDoc = rvGroupDoc;
    this.tooltoplayout = tooltoplayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached, and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params, while attachToRoot false
    // leaves attaching to the explicit addView below. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_group_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Resource entries use underscores (iv_back) while fields are camelCase (ivBack). The ID
    // constants, not the field names, must match the layout XML.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_create_pdf;
      ImageView ivCreatePdf = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatePdf == null) {
        break missingId;
      }

      id = R.id.iv_doc_more;
      ImageView ivDocMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDocMore == null) {
        break missingId;
      }

      id = R.id.iv_group_camera;
      ImageView ivGroupCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCamera == null) {
        break missingId;
      }

      id = R.id.iv_group_gallery;
      ImageView ivGroupGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupGallery == null) {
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

      id = R.id.relativeShimmerContainer;
      RelativeLayout relativeShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeShimmerContainer == null) {
        break missingId;
      }

      id = R.id.rv_group_doc;
      RecyclerView rvGroupDoc = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupDoc == null) {
        break missingId;
      }

      id = R.id.tooltoplayout;
      LinearLayout tooltoplayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltoplayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast requires the root to
      // be a LinearLayout.
      return new ActivityGroupDocumentBinding((LinearLayout) rootView, ivBack, ivCreatePdf,
          ivDocMore, ivGroupCamera, ivGroupGallery, mAdBoarder, mAdBoarder2, mFLAd, mShimmer,
          relativeShimmerContainer, rvGroupDoc, tooltoplayout, tvTitle);
    }
    // Example: if only tooltoplayout is missing, the first eleven lookups succeed. id is left at
    // R.id.tooltoplayout, and the exception message reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
