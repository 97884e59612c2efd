/*
 * Binds the favourite_item_grid layout to typed fields: an ImageView, a RoundShapeImageview, two
 * RelativeLayouts and four TextViews under a LinearLayout root. inflate builds the tree detached,
 * adds it to the parent if asked, then hands it to bind. bind resolves every child by id in a
 * fixed order and throws an exception naming the first one that is missing. The returned binding
 * keeps the root for getRoot, and each child is a final field.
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

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;

public final class FavouriteItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RoundShapeImageview imgThumbnail;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView txtGroupDate;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtGroupPage;

  @NonNull
  public final TextView txtNew;

  /**
   * Private, so every instance comes from bind, and every field is therefore non-null.
   */
  private FavouriteItemGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull RoundShapeImageview imgThumbnail, @NonNull RelativeLayout relativeBottom,
      @NonNull RelativeLayout rlGroup, @NonNull TextView txtGroupDate,
      @NonNull TextView txtGroupName, @NonNull TextView txtGroupPage, @NonNull TextView txtNew) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgThumbnail = imgThumbnail;
    this.relativeBottom = relativeBottom;
    this.rlGroup = rlGroup;
    this.txtGroupDate = txtGroupDate;
    this.txtGroupName = txtGroupName;
    this.txtGroupPage = txtGroupPage;
    this.txtNew = txtNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the parent's layout params while still
    // returning the layout root itself. Attaching happens separately.
    View root = inflater.inflate(R.layout.favourite_item_grid, parent, false);
    if (attachToParent) {
      // addView places the root after any children the parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteItemGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is assigned before its lookup, so after a break id holds the one that failed. For
    // example, with rl_group missing, imgMore, imgThumbnail and relativeBottom resolve, and the
    // message names rl_group.
    missingId: {
      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      // findChildViewById infers the RoundShapeImageview type from the local variable. A view of
      // another class under this id therefore fails with ClassCastException rather than returning
      // null.
      RoundShapeImageview imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.relativeBottom;
      RelativeLayout relativeBottom = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottom == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.txtGroupDate;
      TextView txtGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupDate == null) {
        break missingId;
      }

      id = R.id.txtGroupName;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txtGroupPage;
      TextView txtGroupPage = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupPage == null) {
        break missingId;
      }

      id = R.id.txtNew;
      TextView txtNew = ViewBindings.findChildViewById(rootView, id);
      if (txtNew == null) {
        break missingId;
      }

      // Casts the root itself to LinearLayout, so the layout's top element must be one.
      return new FavouriteItemGridBinding((LinearLayout) rootView, imgMore, imgThumbnail,
          relativeBottom, rlGroup, txtGroupDate, txtGroupName, txtGroupPage, txtNew);
    }
    // The full resource name makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
