/*
 * Binds the group_item_grid layout: a LinearLayout root and ten children reached by id, two of
 * them the app's RoundShapeImageview and one a CardView. inflate builds the tree detached,
 * optionally adds it to the given parent, and passes the root to bind. bind looks up each id in
 * declaration order, builds the binding only when all ten are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;

/**
 * Instances exist only through bind, so all ten public fields are non-null and fixed for the
 * binding's life.
 */
public final class GroupItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundShapeImageview ivGroupFirstImg;

  @NonNull
  public final RoundShapeImageview ivGroupFolderImg;

  @NonNull
  public final ImageView ivGroupMore;

  /**
   * Typed as CardView here, while the same ll_top id is bound as a LinearLayout in the
   * bottom-sheet binding; each lookup's type comes from the layout being bound.
   */
  @NonNull
  public final CardView llTop;

  @NonNull
  public final RelativeLayout r2;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvGroupDate;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupPage;

  @NonNull
  public final TextView txNew;

  /**
   * Private; bind has checked each argument against null before calling it.
   */
  private GroupItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull RoundShapeImageview ivGroupFirstImg,
      @NonNull RoundShapeImageview ivGroupFolderImg, @NonNull ImageView ivGroupMore,
      @NonNull CardView llTop, @NonNull RelativeLayout r2, @NonNull RelativeLayout rlGroup,
      @NonNull TextView tvGroupDate, @NonNull TextView tvGroupName, @NonNull TextView tvGroupPage,
      @NonNull TextView txNew) {
    this.rootView = rootView;
    this.ivGroupFirstImg = ivGroupFirstImg;
    this.ivGroupFolderImg = ivGroupFolderImg;
    this.ivGroupMore = ivGroupMore;
    this.llTop = llTop;
    this.r2 = r2;
    this.rlGroup = rlGroup;
    this.tvGroupDate = tvGroupDate;
    this.tvGroupName = tvGroupName;
    this.tvGroupPage = tvGroupPage;
    this.txNew = txNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; attaching to
    // parent, which must then be non-null, happens just below.
    View root = inflater.inflate(R.layout.group_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemGridBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, which the error path turns into a resource name.
    int id;
    missingId: {
      id = R.id.iv_group_first_img;
      // A found view of the wrong class fails at this assignment with ClassCastException rather
      // than reaching the missing-id path.
      RoundShapeImageview ivGroupFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupFirstImg == null) {
        break missingId;
      }

      id = R.id.iv_group_folder_img;
      RoundShapeImageview ivGroupFolderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupFolderImg == null) {
        break missingId;
      }

      id = R.id.iv_group_more;
      ImageView ivGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMore == null) {
        break missingId;
      }

      id = R.id.ll_top;
      CardView llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.r2;
      RelativeLayout r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_date;
      TextView tvGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDate == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_page;
      TextView tvGroupPage = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPage == null) {
        break missingId;
      }

      id = R.id.tx_new;
      TextView txNew = ViewBindings.findChildViewById(rootView, id);
      if (txNew == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every lookup has succeeded.
      return new GroupItemGridBinding((LinearLayout) rootView, ivGroupFirstImg, ivGroupFolderImg,
          ivGroupMore, llTop, r2, rlGroup, tvGroupDate, tvGroupName, tvGroupPage, txNew);
    }
    // For example, if rl_group is absent, id still holds R.id.rl_group here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
