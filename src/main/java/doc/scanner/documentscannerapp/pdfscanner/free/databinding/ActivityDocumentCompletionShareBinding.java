/*
 * Gives typed, non-null access to the views of the activity_document_completion_share layout,
 * whose root is a RelativeLayout. Both inflate overloads inflate that layout and pass the root to
 * bind, which looks up 36 child views by ID in a fixed order. If any lookup fails, bind throws a
 * NullPointerException naming that ID. Otherwise it passes the root and all found views to the
 * private constructor, which stores each in a final field. getRoot then returns the root for the
 * caller to display or attach.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;

public final class ActivityDocumentCompletionShareBinding implements ViewBinding {
  /**
   * Set once from the view bind received, cast to RelativeLayout, and readable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null, because the constructor is reached only after bind
   * has found all 36 views, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout adviewww;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView doulike;

  @NonNull
  public final TextView finalDocCount;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView icon;

  /**
   * The field type is the app's RoundShapeImageview, so the view with ID im_main must be that
   * class or a subclass. Because findChildViewById is generic, a mismatch shows up as a
   * ClassCastException at the assignment in bind, not as the missing-view error.
   */
  @NonNull
  public final RoundShapeImageview imMain;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearSavepdf;

  @NonNull
  public final LinearLayout linearSavetogallery;

  @NonNull
  public final LinearLayout linearStoragepath;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View mAdBoarder;

  @NonNull
  public final View mAdBoarder1;

  @NonNull
  public final ConstraintLayout mCLGridTop;

  @NonNull
  public final ShimmerFrameLayout mShimmerFrame;

  @NonNull
  public final TextView mTVAd;

  /**
   * MediaView comes from the Google Mobile Ads native ad library, and the same class rule as for
   * imMain applies to media_view.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final LinearLayout namesec;

  @NonNull
  public final FrameLayout nativeTemplate;

  @NonNull
  public final TextView primary;

  @NonNull
  public final ImageView renameFile;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvViewImage;

  @NonNull
  public final TextView txGood;

  @NonNull
  public final TextView txMorefeature;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txNotgood;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtShare;

  /**
   * Private, so instances come only from bind, directly or through inflate; it does no checks and
   * copies each argument into the field of the same name.
   */
  private ActivityDocumentCompletionShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adviewww, @NonNull AppCompatButton cta, @NonNull TextView done,
      @NonNull TextView doulike, @NonNull TextView finalDocCount, @NonNull ImageView home,
      @NonNull ImageView icon, @NonNull RoundShapeImageview imMain, @NonNull ImageView imageView11,
      @NonNull LinearLayout linearButton, @NonNull LinearLayout linearEmail,
      @NonNull LinearLayout linearSavepdf, @NonNull LinearLayout linearSavetogallery,
      @NonNull LinearLayout linearStoragepath, @NonNull View mAdBoarder, @NonNull View mAdBoarder1,
      @NonNull ConstraintLayout mCLGridTop, @NonNull ShimmerFrameLayout mShimmerFrame,
      @NonNull TextView mTVAd, @NonNull MediaView mediaView, @NonNull LinearLayout namesec,
      @NonNull FrameLayout nativeTemplate, @NonNull TextView primary,
      @NonNull ImageView renameFile, @NonNull MaterialRippleLayout ripple,
      @NonNull MaterialRippleLayout rippleGradient, @NonNull RelativeLayout rlMain,
      @NonNull TextView secondary, @NonNull RelativeLayout toolbar, @NonNull TextView tvViewImage,
      @NonNull TextView txGood, @NonNull TextView txMorefeature, @NonNull TextView txName,
      @NonNull TextView txNotgood, @NonNull TextView txtCancel, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.adviewww = adviewww;
    this.cta = cta;
    this.done = done;
    this.doulike = doulike;
    this.finalDocCount = finalDocCount;
    this.home = home;
    this.icon = icon;
    this.imMain = imMain;
    this.imageView11 = imageView11;
    this.linearButton = linearButton;
    this.linearEmail = linearEmail;
    this.linearSavepdf = linearSavepdf;
    this.linearSavetogallery = linearSavetogallery;
    this.linearStoragepath = linearStoragepath;
    this.mAdBoarder = mAdBoarder;
    this.mAdBoarder1 = mAdBoarder1;
    this.mCLGridTop = mCLGridTop;
    this.mShimmerFrame = mShimmerFrame;
    this.mTVAd = mTVAd;
    this.mediaView = mediaView;
    this.namesec = namesec;
    this.nativeTemplate = nativeTemplate;
    this.primary = primary;
    this.renameFile = renameFile;
    this.ripple = ripple;
    this.rippleGradient = rippleGradient;
    this.rlMain = rlMain;
    this.secondary = secondary;
    this.toolbar = toolbar;
    this.tvViewImage = tvViewImage;
    this.txGood = txGood;
    this.txMorefeature = txMorefeature;
    this.txName = txName;
    this.txNotgood = txNotgood;
    this.txtCancel = txtCancel;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind or created by inflate, so it is the
    // view to show or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityDocumentCompletionShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's own layout_width and layout_height
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentCompletionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so LayoutInflater builds
    // layout params of the parent's type from the root's XML attributes, and attaching is done
    // separately below so the returned view is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_document_completion_share, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly and
      // a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentCompletionShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return inside it and
    // falling through to the throw below. Because id is assigned just before each lookup, on a
    // break it still holds the ID that was not found.
    missingId: {
      id = R.id.adviewww;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null instead of throwing when no view has the ID.
      LinearLayout adviewww = ViewBindings.findChildViewById(rootView, id);
      if (adviewww == null) {
        break missingId;
      }

      id = R.id.cta;
      // Example: if adviewww is found but nothing has R.id.cta, id equals R.id.cta when the break
      // runs, so the message names cta and the 34 later lookups are never made.
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.doulike;
      TextView doulike = ViewBindings.findChildViewById(rootView, id);
      if (doulike == null) {
        break missingId;
      }

      // The resource entry is final_doc_count while the field is finalDocCount, and error messages
      // show the resource entry name, not the field name.
      id = R.id.final_doc_count;
      TextView finalDocCount = ViewBindings.findChildViewById(rootView, id);
      if (finalDocCount == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the earliest in this
      // sequence is reported, and resolving it may expose the next.
      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.im_main;
      RoundShapeImageview imMain = ViewBindings.findChildViewById(rootView, id);
      if (imMain == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.linear_button;
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.linear_email;
      LinearLayout linearEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearEmail == null) {
        break missingId;
      }

      id = R.id.linear_savepdf;
      LinearLayout linearSavepdf = ViewBindings.findChildViewById(rootView, id);
      if (linearSavepdf == null) {
        break missingId;
      }

      id = R.id.linear_savetogallery;
      LinearLayout linearSavetogallery = ViewBindings.findChildViewById(rootView, id);
      if (linearSavetogallery == null) {
        break missingId;
      }

      id = R.id.linear_storagepath;
      LinearLayout linearStoragepath = ViewBindings.findChildViewById(rootView, id);
      if (linearStoragepath == null) {
        break missingId;
      }

      id = R.id.mAdBoarder;
      View mAdBoarder = ViewBindings.findChildViewById(rootView, id);
      if (mAdBoarder == null) {
        break missingId;
      }

      id = R.id.mAdBoarder1;
      View mAdBoarder1 = ViewBindings.findChildViewById(rootView, id);
      if (mAdBoarder1 == null) {
        break missingId;
      }

      id = R.id.mCLGridTop;
      ConstraintLayout mCLGridTop = ViewBindings.findChildViewById(rootView, id);
      if (mCLGridTop == null) {
        break missingId;
      }

      id = R.id.mShimmerFrame;
      ShimmerFrameLayout mShimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (mShimmerFrame == null) {
        break missingId;
      }

      id = R.id.mTVAd;
      TextView mTVAd = ViewBindings.findChildViewById(rootView, id);
      if (mTVAd == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.namesec;
      LinearLayout namesec = ViewBindings.findChildViewById(rootView, id);
      if (namesec == null) {
        break missingId;
      }

      id = R.id.nativeTemplate;
      FrameLayout nativeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplate == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rename_file;
      ImageView renameFile = ViewBindings.findChildViewById(rootView, id);
      if (renameFile == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_viewImage;
      TextView tvViewImage = ViewBindings.findChildViewById(rootView, id);
      if (tvViewImage == null) {
        break missingId;
      }

      id = R.id.tx_good;
      TextView txGood = ViewBindings.findChildViewById(rootView, id);
      if (txGood == null) {
        break missingId;
      }

      id = R.id.tx_morefeature;
      TextView txMorefeature = ViewBindings.findChildViewById(rootView, id);
      if (txMorefeature == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_notgood;
      TextView txNotgood = ViewBindings.findChildViewById(rootView, id);
      if (txNotgood == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // The cast runs only after all 36 lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityDocumentCompletionShareBinding((RelativeLayout) rootView, adviewww, cta,
          done, doulike, finalDocCount, home, icon, imMain, imageView11, linearButton, linearEmail,
          linearSavepdf, linearSavetogallery, linearStoragepath, mAdBoarder, mAdBoarder1,
          mCLGridTop, mShimmerFrame, mTVAd, mediaView, namesec, nativeTemplate, primary, renameFile,
          ripple, rippleGradient, rlMain, secondary, toolbar, tvViewImage, txGood, txMorefeature,
          txName, txNotgood, txtCancel, txtShare);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/cta for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull result and every field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
