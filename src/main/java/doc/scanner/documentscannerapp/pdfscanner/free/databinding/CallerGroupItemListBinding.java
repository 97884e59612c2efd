/*
 * Binds one group list item: two RoundShapeImageview images, four TextViews and the LinearLayout,
 * CardView and RelativeLayout containers around them. Both inflate overloads create the view from
 * caller_group_item_list and defer to bind. bind resolves nine required views by id and reuses the
 * root itself as mainLayout. It either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CallerGroupItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundShapeImageview ivGroupFirstImg;

  @NonNull
  public final RoundShapeImageview ivGroupFolderImg;

  @NonNull
  public final LinearLayout linearLeft;

  @NonNull
  public final CardView llTop;

  /**
   * This is the same object as rootView. bind takes it from the root cast rather than an id
   * lookup, so it never triggers the missing-view error.
   */
  @NonNull
  public final LinearLayout mainLayout;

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

  private CallerGroupItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundShapeImageview ivGroupFirstImg, @NonNull RoundShapeImageview ivGroupFolderImg,
      @NonNull LinearLayout linearLeft, @NonNull CardView llTop, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout rlGroup, @NonNull TextView tvGroupDate, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupPage, @NonNull TextView txNew) {
    this.rootView = rootView;
    this.ivGroupFirstImg = ivGroupFirstImg;
    this.ivGroupFolderImg = ivGroupFolderImg;
    this.linearLeft = linearLeft;
    this.llTop = llTop;
    this.mainLayout = mainLayout;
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
  public static CallerGroupItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout_ attributes unresolved until a caller adds it
    // to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallerGroupItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is always inflated unattached so the returned view is the item root. When
    // attachToParent is true it is added by hand on the next line, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.caller_group_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallerGroupItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups follow the field order shown, and only the first absent id is named. For example, if
    // ll_top and tx_new were both missing, the message would name ll_top, because the block exits
    // before tx_new is tried.
    missingId: {
      id = R.id.iv_group_first_img;
      RoundShapeImageview ivGroupFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupFirstImg == null) {
        break missingId;
      }

      id = R.id.iv_group_folder_img;
      RoundShapeImageview ivGroupFolderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupFolderImg == null) {
        break missingId;
      }

      id = R.id.linear_left;
      LinearLayout linearLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLeft == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // ll_top must be a CardView. A view with that id but another class throws ClassCastException
      // here instead of the missing-view message.
      CardView llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // No id check is needed here: the root is always present, and this cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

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

      // rootView is cast a second time, so the rootView and mainLayout arguments refer to one
      // LinearLayout.
      return new CallerGroupItemListBinding((LinearLayout) rootView, ivGroupFirstImg,
          ivGroupFolderImg, linearLeft, llTop, mainLayout, rlGroup, tvGroupDate, tvGroupName,
          tvGroupPage, txNew);
    }
    // id holds the id whose lookup returned null, and getResourceName renders it as
    // "package:id/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
