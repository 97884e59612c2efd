/*
 * Binds the trash_item_list layout to typed fields. inflate builds the tree and calls bind, which
 * finds nine required children by ID, takes mainLayout from the root itself, and passes all ten
 * public views with the root to the private constructor. The root LinearLayout is reachable both
 * through getRoot and through mainLayout, which hold the same object. Any missing child stops
 * binding with an exception that names the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;

public final class TrashItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgThumbnail is typed as the app's RoundShapeImageview, so a view with this ID but of another
   * class fails the lookup with ClassCastException rather than null.
   */
  @NonNull
  public final RoundShapeImageview imgThumbnail;

  @NonNull
  public final RelativeLayout linearTop;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialRippleLayout ripple7;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtGroupDate;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtGroupPage;

  @NonNull
  public final TextView txtNew;

  @NonNull
  public final TextView txtRestore;

  /**
   * Receives the root twice, as rootView and as mainLayout, in the order in which bind collects
   * the views.
   */
  private TrashItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundShapeImageview imgThumbnail, @NonNull RelativeLayout linearTop,
      @NonNull LinearLayout mainLayout, @NonNull MaterialRippleLayout ripple7,
      @NonNull TextView txtDelete, @NonNull TextView txtGroupDate, @NonNull TextView txtGroupName,
      @NonNull TextView txtGroupPage, @NonNull TextView txtNew, @NonNull TextView txtRestore) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.linearTop = linearTop;
    this.mainLayout = mainLayout;
    this.ripple7 = ripple7;
    this.txtDelete = txtDelete;
    this.txtGroupDate = txtGroupDate;
    this.txtGroupName = txtGroupName;
    this.txtGroupPage = txtGroupPage;
    this.txtNew = txtNew;
    this.txtRestore = txtRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrashItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrashItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root take layout params suited to
    // the parent and still returns the item root. When attachToParent is true, addView attaches it
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.trash_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrashItemListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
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

      // The root is cast and used directly instead of being looked up, because the child search
      // does not match the root view itself. id still holds R.id.linearTop at this point, which
      // does no harm because no break can happen before the next assignment.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.ripple7;
      MaterialRippleLayout ripple7 = ViewBindings.findChildViewById(rootView, id);
      if (ripple7 == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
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

      id = R.id.txtRestore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      // The first argument and mainLayout are the same object. The earlier cast for mainLayout
      // runs first, so a root that is not a LinearLayout throws right after imgThumbnail and
      // linearTop are found.
      return new TrashItemListBinding((LinearLayout) rootView, imgThumbnail, linearTop, mainLayout,
          ripple7, txtDelete, txtGroupDate, txtGroupName, txtGroupPage, txtNew, txtRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If txtNew is missing but txtRestore is present, the message names txtNew; a missing
    // imgThumbnail would be named before any other view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
