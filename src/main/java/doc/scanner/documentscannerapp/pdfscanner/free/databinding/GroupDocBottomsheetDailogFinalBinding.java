/*
 * Inflates the group_doc_bottomsheet_dailog_final layout and keeps typed, final references to its
 * LinearLayout root and twenty-nine of its child views, so callers reach each control without
 * their own lookups. Both inflate overloads end in bind, which looks up every required child by
 * resource id in a fixed order and stops at the first one that is absent. When all are found, bind
 * hands them to the private constructor; otherwise it throws with the resource name of the missing
 * id. A binding instance therefore always refers to the views of the single tree it was built
 * from.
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

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Built only through bind, which guarantees every public field is non-null before the constructor
 * runs.
 */
public final class GroupDocBottomsheetDailogFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView ivDuplicate;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivSaveGallery;

  @NonNull
  public final ImageView ivSavePdf;

  @NonNull
  public final ImageView ivSendMail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearLock;

  @NonNull
  public final LinearLayout linearPrint;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MaterialRippleLayout ripple1;

  @NonNull
  public final RelativeLayout rlDuplicate;

  @NonNull
  public final RelativeLayout rlFavourite;

  @NonNull
  public final RelativeLayout rlMoveFolder;

  @NonNull
  public final RelativeLayout rlSaveAsPdf;

  @NonNull
  public final RelativeLayout rlSaveToGallery;

  @NonNull
  public final RelativeLayout rlSendToMail;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView txtLock;

  /**
   * Private, so the only way in is bind, which has already checked every argument against null;
   * the constructor just stores them.
   */
  private GroupDocBottomsheetDailogFinalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLock, @NonNull ImageView ivDuplicate, @NonNull ImageView ivFavourite,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivMove, @NonNull ImageView ivRename,
      @NonNull ImageView ivSaveGallery, @NonNull ImageView ivSavePdf,
      @NonNull ImageView ivSendMail, @NonNull ImageView ivShare,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearEdit,
      @NonNull LinearLayout linearEmail, @NonNull LinearLayout linearLock,
      @NonNull LinearLayout linearPrint, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout llTop, @NonNull MaterialRippleLayout ripple1,
      @NonNull RelativeLayout rlDuplicate, @NonNull RelativeLayout rlFavourite,
      @NonNull RelativeLayout rlMoveFolder, @NonNull RelativeLayout rlSaveAsPdf,
      @NonNull RelativeLayout rlSaveToGallery, @NonNull RelativeLayout rlSendToMail,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvPage, @NonNull TextView txtLock) {
    // Assignment order matches the parameter list, which matches the lookup order in bind; a
    // shifted argument position would silently swap two views of the same type.
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.ivDuplicate = ivDuplicate;
    this.ivFavourite = ivFavourite;
    this.ivFileIcon = ivFileIcon;
    this.ivMove = ivMove;
    this.ivRename = ivRename;
    this.ivSaveGallery = ivSaveGallery;
    this.ivSavePdf = ivSavePdf;
    this.ivSendMail = ivSendMail;
    this.ivShare = ivShare;
    this.linearDelete = linearDelete;
    this.linearEdit = linearEdit;
    this.linearEmail = linearEmail;
    this.linearLock = linearLock;
    this.linearPrint = linearPrint;
    this.linearShare = linearShare;
    this.llTop = llTop;
    this.ripple1 = ripple1;
    this.rlDuplicate = rlDuplicate;
    this.rlFavourite = rlFavourite;
    this.rlMoveFolder = rlMoveFolder;
    this.rlSaveAsPdf = rlSaveAsPdf;
    this.rlSaveToGallery = rlSaveToGallery;
    this.rlSendToMail = rlSendToMail;
    this.rlShare = rlShare;
    this.topLayout = topLayout;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPage = tvPage;
    this.txtLock = txtLock;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and the XML root's layout attributes are
   * not resolved against any container.
   */
  @NonNull
  public static GroupDocBottomsheetDailogFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDocBottomsheetDailogFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because inflating with true would return
    // the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.group_doc_bottomsheet_dailog_final, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDocBottomsheetDailogFinalBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names exactly the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it; reaching the
    // return inside means every lookup succeeded.
    missingId: {
      id = R.id.imgLock;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries the id; a found view of the wrong class fails at this assignment
      // with ClassCastException.
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.iv_duplicate;
      ImageView ivDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (ivDuplicate == null) {
        break missingId;
      }

      id = R.id.iv_favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      // Because lookups run in this order, if iv_move and rl_share were both absent, only iv_move
      // would be named in the exception.
      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_rename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.iv_save_gallery;
      ImageView ivSaveGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveGallery == null) {
        break missingId;
      }

      id = R.id.iv_save_pdf;
      ImageView ivSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePdf == null) {
        break missingId;
      }

      id = R.id.iv_send_mail;
      ImageView ivSendMail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMail == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linearEmail;
      LinearLayout linearEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearEmail == null) {
        break missingId;
      }

      id = R.id.linearLock;
      LinearLayout linearLock = ViewBindings.findChildViewById(rootView, id);
      if (linearLock == null) {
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

      // ll_top is bound here as a LinearLayout, while the same id constant is bound as a CardView
      // in the grid item binding, so the expected type depends on which layout is inflated.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      id = R.id.rl_duplicate;
      RelativeLayout rlDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (rlDuplicate == null) {
        break missingId;
      }

      id = R.id.rl_favourite;
      RelativeLayout rlFavourite = ViewBindings.findChildViewById(rootView, id);
      if (rlFavourite == null) {
        break missingId;
      }

      id = R.id.rl_move_folder;
      RelativeLayout rlMoveFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlMoveFolder == null) {
        break missingId;
      }

      id = R.id.rl_save_as_pdf;
      RelativeLayout rlSaveAsPdf = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveAsPdf == null) {
        break missingId;
      }

      id = R.id.rl_save_to_gallery;
      RelativeLayout rlSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveToGallery == null) {
        break missingId;
      }

      id = R.id.rl_send_to_mail;
      RelativeLayout rlSendToMail = ViewBindings.findChildViewById(rootView, id);
      if (rlSendToMail == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.txtLock;
      TextView txtLock = ViewBindings.findChildViewById(rootView, id);
      if (txtLock == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty-nine lookups succeed, so a root of
      // another type throws ClassCastException here rather than the NullPointerException below.
      return new GroupDocBottomsheetDailogFinalBinding((LinearLayout) rootView, imgLock,
          ivDuplicate, ivFavourite, ivFileIcon, ivMove, ivRename, ivSaveGallery, ivSavePdf,
          ivSendMail, ivShare, linearDelete, linearEdit, linearEmail, linearLock, linearPrint,
          linearShare, llTop, ripple1, rlDuplicate, rlFavourite, rlMoveFolder, rlSaveAsPdf,
          rlSaveToGallery, rlSendToMail, rlShare, topLayout, tvDialogTitle, tvPage, txtLock);
    }
    // Converts the failed id to its full resource name in package:type/entry form, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller wanting to handle it must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
