/*
 * Holds typed references to the root RelativeLayout of the activity_edit_id layout and 44 views
 * inside it, among them an AspectRatioLayout, a StickerHolderView, a ViewPager2, a Toolbar and
 * rows of image, text, linear, relative and ripple views. Callers get an instance through inflate,
 * which builds the view tree from the layout resource, or through bind, which wraps a tree that
 * already exists; both inflate overloads end in bind. bind looks up each view by id in a fixed
 * order and calls the private constructor only once every one has been found, so a built instance
 * never holds a null view. If any id is absent, bind throws instead of returning a partial
 * binding. All fields are final and set once, so the references stay tied to the one tree they
 * were found in.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.scrapbook.StickerHolderView;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.AspectRatioLayout;

public final class ActivityEditIdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectRatioLayout aspectRatioLayout;

  @NonNull
  public final ImageView imgCrop;

  @NonNull
  public final ImageView imgCropAutoDetect;

  @NonNull
  public final ImageView imgCropFree;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgReTake;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgVertical;

  /**
   * Bound to R.id.linear_autodetect: the id is written with an underscore while the field is camel
   * case, so search the layout by the id, not by the field name.
   */
  @NonNull
  public final LinearLayout linearAutodetect;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearBottomView;

  @NonNull
  public final LinearLayout linearCrop;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearRetake;

  @NonNull
  public final LinearLayout linearRotate;

  /**
   * A separate field from linearCrop above: it maps to R.id.linearcrop, an id that differs only in
   * letter case, so renaming either id in the layout must keep the two apart.
   */
  @NonNull
  public final LinearLayout linearcrop;

  @NonNull
  public final LinearLayout linearnoCrop;

  /**
   * The lookup result is cast to this field's type, so the view at this id must be the androidx
   * appcompat Toolbar imported here, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final ViewPager2 mViewpager;

  @NonNull
  public final RelativeLayout relativeMain;

  @NonNull
  public final RelativeLayout relativeNext;

  @NonNull
  public final RelativeLayout relativePages;

  @NonNull
  public final RelativeLayout relativePrevious;

  @NonNull
  public final MaterialRippleLayout ripple1;

  @NonNull
  public final MaterialRippleLayout ripple16;

  @NonNull
  public final MaterialRippleLayout ripple2;

  @NonNull
  public final MaterialRippleLayout ripple3;

  @NonNull
  public final MaterialRippleLayout ripple4;

  @NonNull
  public final MaterialRippleLayout ripple5;

  @NonNull
  public final StickerHolderView stickerHolderView;

  /**
   * This and the next five fields are bound to ids spelled with underscores (tx_auto through
   * tx_rotate), while the txt fields further down use ids spelled exactly like the field.
   */
  @NonNull
  public final TextView txAuto;

  @NonNull
  public final TextView txCrop;

  @NonNull
  public final TextView txCropfree;

  @NonNull
  public final TextView txDelete;

  @NonNull
  public final TextView txRetake;

  @NonNull
  public final TextView txRotate;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtNextPage;

  @NonNull
  public final TextView txtPageNo;

  @NonNull
  public final TextView txtSaveDocument;

  /**
   * Only stores the references and does no checks of its own, relying on bind having confirmed
   * that each view is non-null. Its parameter order must match the argument list in bind one to
   * one; many neighbouring parameters share a type, so a swap would still compile and silently
   * bind the wrong view.
   */
  private ActivityEditIdBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioLayout aspectRatioLayout, @NonNull ImageView imgCrop,
      @NonNull ImageView imgCropAutoDetect, @NonNull ImageView imgCropFree,
      @NonNull ImageView imgDelete, @NonNull ImageView imgHorizontal, @NonNull ImageView imgLeft,
      @NonNull ImageView imgReTake, @NonNull ImageView imgRight, @NonNull ImageView imgRotate,
      @NonNull ImageView imgSave, @NonNull ImageView imgVertical,
      @NonNull LinearLayout linearAutodetect, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearBottomView, @NonNull LinearLayout linearCrop,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearRetake,
      @NonNull LinearLayout linearRotate, @NonNull LinearLayout linearcrop,
      @NonNull LinearLayout linearnoCrop, @NonNull Toolbar mToolBar,
      @NonNull ViewPager2 mViewpager, @NonNull RelativeLayout relativeMain,
      @NonNull RelativeLayout relativeNext, @NonNull RelativeLayout relativePages,
      @NonNull RelativeLayout relativePrevious, @NonNull MaterialRippleLayout ripple1,
      @NonNull MaterialRippleLayout ripple16, @NonNull MaterialRippleLayout ripple2,
      @NonNull MaterialRippleLayout ripple3, @NonNull MaterialRippleLayout ripple4,
      @NonNull MaterialRippleLayout ripple5, @NonNull StickerHolderView stickerHolderView,
      @NonNull TextView txAuto, @NonNull TextView txCrop, @NonNull TextView txCropfree,
      @NonNull TextView txDelete, @NonNull TextView txRetake, @NonNull TextView txRotate,
      @NonNull TextView txtContinue, @NonNull TextView txtNextPage, @NonNull TextView txtPageNo,
      @NonNull TextView txtSaveDocument) {
    this.rootView = rootView;
    this.aspectRatioLayout = aspectRatioLayout;
    this.imgCrop = imgCrop;
    this.imgCropAutoDetect = imgCropAutoDetect;
    this.imgCropFree = imgCropFree;
    this.imgDelete = imgDelete;
    this.imgHorizontal = imgHorizontal;
    this.imgLeft = imgLeft;
    this.imgReTake = imgReTake;
    this.imgRight = imgRight;
    this.imgRotate = imgRotate;
    this.imgSave = imgSave;
    this.imgVertical = imgVertical;
    this.linearAutodetect = linearAutodetect;
    this.linearBottom = linearBottom;
    this.linearBottomView = linearBottomView;
    this.linearCrop = linearCrop;
    this.linearDelete = linearDelete;
    this.linearRetake = linearRetake;
    this.linearRotate = linearRotate;
    this.linearcrop = linearcrop;
    this.linearnoCrop = linearnoCrop;
    this.mToolBar = mToolBar;
    this.mViewpager = mViewpager;
    this.relativeMain = relativeMain;
    this.relativeNext = relativeNext;
    this.relativePages = relativePages;
    this.relativePrevious = relativePrevious;
    this.ripple1 = ripple1;
    this.ripple16 = ripple16;
    this.ripple2 = ripple2;
    this.ripple3 = ripple3;
    this.ripple4 = ripple4;
    this.ripple5 = ripple5;
    this.stickerHolderView = stickerHolderView;
    this.txAuto = txAuto;
    this.txCrop = txCrop;
    this.txCropfree = txCropfree;
    this.txDelete = txDelete;
    this.txRetake = txRetake;
    this.txRotate = txRotate;
    this.txtContinue = txtContinue;
    this.txtNextPage = txtNextPage;
    this.txtPageNo = txtPageNo;
    this.txtSaveDocument = txtSaveDocument;
  }

  /**
   * Returns the same view that was passed to bind; on the inflate paths that is the freshly
   * inflated tree, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own layout
   * attributes are not applied, and the caller must attach the root itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityEditIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and serves only as the source of layout params for the inflater.
   */
  @NonNull
  public static ActivityEditIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own top view rather than
    // the parent, which is the view bind needs to cast to RelativeLayout; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_edit_id, parent, false);
    // addView runs before bind, so if bind throws for a missing id, the tree has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks any required id fails the same way
    // as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be the layout's top RelativeLayout; a view of another class passes every lookup
   * but then fails with ClassCastException at the cast before the constructor call.
   */
  @NonNull
  public static ActivityEditIdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so it can still be read after a break, and it is
    // set just before each lookup so it always names the view that failed. Java's
    // definite-assignment rule also requires that no break come before the first assignment.
    missingId: {
      // Lookups run in this order and stop at the first failure. Example: if the layout lacks
      // imgCrop, this lookup succeeds, the next returns null with id left at R.id.imgCrop, and
      // none of the remaining 42 views are searched.
      id = R.id.aspectRatioLayout;
      // findChildViewById returns the view as the type of the variable it is assigned to, so a
      // view of a different class at this id throws ClassCastException here instead of yielding
      // null.
      AspectRatioLayout aspectRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioLayout == null) {
        break missingId;
      }

      id = R.id.imgCrop;
      ImageView imgCrop = ViewBindings.findChildViewById(rootView, id);
      if (imgCrop == null) {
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

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgHorizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgReTake;
      ImageView imgReTake = ViewBindings.findChildViewById(rootView, id);
      if (imgReTake == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.imgRotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.imgVertical;
      ImageView imgVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgVertical == null) {
        break missingId;
      }

      id = R.id.linear_autodetect;
      LinearLayout linearAutodetect = ViewBindings.findChildViewById(rootView, id);
      if (linearAutodetect == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearBottomView;
      LinearLayout linearBottomView = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomView == null) {
        break missingId;
      }

      id = R.id.linearCrop;
      LinearLayout linearCrop = ViewBindings.findChildViewById(rootView, id);
      if (linearCrop == null) {
        break missingId;
      }

      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearRetake;
      LinearLayout linearRetake = ViewBindings.findChildViewById(rootView, id);
      if (linearRetake == null) {
        break missingId;
      }

      id = R.id.linearRotate;
      LinearLayout linearRotate = ViewBindings.findChildViewById(rootView, id);
      if (linearRotate == null) {
        break missingId;
      }

      id = R.id.linearcrop;
      LinearLayout linearcrop = ViewBindings.findChildViewById(rootView, id);
      if (linearcrop == null) {
        break missingId;
      }

      id = R.id.linearnoCrop;
      LinearLayout linearnoCrop = ViewBindings.findChildViewById(rootView, id);
      if (linearnoCrop == null) {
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

      id = R.id.relativeMain;
      RelativeLayout relativeMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeMain == null) {
        break missingId;
      }

      id = R.id.relativeNext;
      RelativeLayout relativeNext = ViewBindings.findChildViewById(rootView, id);
      if (relativeNext == null) {
        break missingId;
      }

      id = R.id.relativePages;
      RelativeLayout relativePages = ViewBindings.findChildViewById(rootView, id);
      if (relativePages == null) {
        break missingId;
      }

      id = R.id.relativePrevious;
      RelativeLayout relativePrevious = ViewBindings.findChildViewById(rootView, id);
      if (relativePrevious == null) {
        break missingId;
      }

      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      id = R.id.ripple16;
      MaterialRippleLayout ripple16 = ViewBindings.findChildViewById(rootView, id);
      if (ripple16 == null) {
        break missingId;
      }

      id = R.id.ripple2;
      MaterialRippleLayout ripple2 = ViewBindings.findChildViewById(rootView, id);
      if (ripple2 == null) {
        break missingId;
      }

      id = R.id.ripple3;
      MaterialRippleLayout ripple3 = ViewBindings.findChildViewById(rootView, id);
      if (ripple3 == null) {
        break missingId;
      }

      id = R.id.ripple4;
      MaterialRippleLayout ripple4 = ViewBindings.findChildViewById(rootView, id);
      if (ripple4 == null) {
        break missingId;
      }

      id = R.id.ripple5;
      MaterialRippleLayout ripple5 = ViewBindings.findChildViewById(rootView, id);
      if (ripple5 == null) {
        break missingId;
      }

      id = R.id.stickerHolderView;
      StickerHolderView stickerHolderView = ViewBindings.findChildViewById(rootView, id);
      if (stickerHolderView == null) {
        break missingId;
      }

      id = R.id.tx_auto;
      TextView txAuto = ViewBindings.findChildViewById(rootView, id);
      if (txAuto == null) {
        break missingId;
      }

      id = R.id.tx_crop;
      TextView txCrop = ViewBindings.findChildViewById(rootView, id);
      if (txCrop == null) {
        break missingId;
      }

      id = R.id.tx_cropfree;
      TextView txCropfree = ViewBindings.findChildViewById(rootView, id);
      if (txCropfree == null) {
        break missingId;
      }

      id = R.id.tx_delete;
      TextView txDelete = ViewBindings.findChildViewById(rootView, id);
      if (txDelete == null) {
        break missingId;
      }

      id = R.id.tx_retake;
      TextView txRetake = ViewBindings.findChildViewById(rootView, id);
      if (txRetake == null) {
        break missingId;
      }

      id = R.id.tx_rotate;
      TextView txRotate = ViewBindings.findChildViewById(rootView, id);
      if (txRotate == null) {
        break missingId;
      }

      id = R.id.txtContinue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txtNextPage;
      TextView txtNextPage = ViewBindings.findChildViewById(rootView, id);
      if (txtNextPage == null) {
        break missingId;
      }

      id = R.id.txtPageNo;
      TextView txtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNo == null) {
        break missingId;
      }

      id = R.id.txtSaveDocument;
      TextView txtSaveDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveDocument == null) {
        break missingId;
      }

      // Reached only after all 44 lookups have returned non-null; the arguments follow the
      // constructor's parameter order.
      return new ActivityEditIdBinding((RelativeLayout) rootView, aspectRatioLayout, imgCrop,
          imgCropAutoDetect, imgCropFree, imgDelete, imgHorizontal, imgLeft, imgReTake, imgRight,
          imgRotate, imgSave, imgVertical, linearAutodetect, linearBottom, linearBottomView,
          linearCrop, linearDelete, linearRetake, linearRotate, linearcrop, linearnoCrop, mToolBar,
          mViewpager, relativeMain, relativeNext, relativePages, relativePrevious, ripple1,
          ripple16, ripple2, ripple3, ripple4, ripple5, stickerHolderView, txAuto, txCrop,
          txCropfree, txDelete, txRetake, txRotate, txtContinue, txtNextPage, txtPageNo,
          txtSaveDocument);
    }
    // getResourceName turns the numeric id back into its full resource name in package:type/entry
    // form, so the message shows the id as written in the layout, for example id/linear_autodetect
    // rather than the field name linearAutodetect.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when the binding is created, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
