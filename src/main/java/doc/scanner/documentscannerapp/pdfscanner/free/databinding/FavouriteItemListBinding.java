/*
 * Binds the favourite_item_list layout to typed fields: an ImageView, a RoundShapeImageview, a
 * RelativeLayout and four TextViews, plus the root LinearLayout exposed a second time as
 * mainLayout. inflate creates the tree detached, adds it to the parent if asked, and passes it to
 * bind. bind looks up each child by id, stops at the first that is missing, and throws with that
 * view's resource name.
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

public final class FavouriteItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RoundShapeImageview imgThumbnail;

  @NonNull
  public final RelativeLayout linearTop;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView txtGroupDate;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtGroupPage;

  @NonNull
  public final TextView txtNew;

  /**
   * Private, so instances come only from bind. rootView and mainLayout end up as the same view.
   */
  private FavouriteItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull RoundShapeImageview imgThumbnail, @NonNull RelativeLayout linearTop,
      @NonNull LinearLayout mainLayout, @NonNull TextView txtGroupDate,
      @NonNull TextView txtGroupName, @NonNull TextView txtGroupPage, @NonNull TextView txtNew) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgThumbnail = imgThumbnail;
    this.linearTop = linearTop;
    this.mainLayout = mainLayout;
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
  public static FavouriteItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout params and returns the layout root, which
    // bind expects.
    View root = inflater.inflate(R.layout.favourite_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteItemListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id being searched. For example, if txtGroupPage is missing, the message
    // names txtGroupPage even though the four views before it were found.
    missingId: {
      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      RoundShapeImageview imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.linearTop;
      RelativeLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // The main layout is the root view itself, so it needs no lookup and cannot be missing. If
      // the root is not a LinearLayout, this cast throws before the remaining lookups run.
      LinearLayout mainLayout = (LinearLayout) rootView;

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

      // Passes the same root twice, once for getRoot and once as mainLayout.
      return new FavouriteItemListBinding((LinearLayout) rootView, imgMore, imgThumbnail,
          linearTop, mainLayout, txtGroupDate, txtGroupName, txtGroupPage, txtNew);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
