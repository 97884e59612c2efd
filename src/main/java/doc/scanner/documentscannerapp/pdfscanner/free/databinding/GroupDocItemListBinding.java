/*
 * Wraps the group_doc_item_list layout: its LinearLayout root plus four children found by id, one
 * of them the app's RoundShapeImageview. Both inflate overloads end in bind, which checks the ids
 * in declaration order and throws on the first absent one, naming it by resource name.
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

public final class GroupDocItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout docLayout;

  /**
   * Typed as the app's RoundShapeImageview, so iv_doc must be declared with that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundShapeImageview ivDoc;

  @NonNull
  public final ImageView ivDocItemMore;

  @NonNull
  public final TextView tvDocName;

  private GroupDocItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout docLayout, @NonNull RoundShapeImageview ivDoc,
      @NonNull ImageView ivDocItemMore, @NonNull TextView tvDocName) {
    this.rootView = rootView;
    this.docLayout = docLayout;
    this.ivDoc = ivDoc;
    this.ivDocItemMore = ivDocItemMore;
    this.tvDocName = tvDocName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDocItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDocItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching so the inflater returns the layout root, not the parent;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.group_doc_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDocItemListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id to the error path; with docLayout present but iv_doc
    // absent, the message names iv_doc.
    missingId: {
      id = R.id.docLayout;
      RelativeLayout docLayout = ViewBindings.findChildViewById(rootView, id);
      if (docLayout == null) {
        break missingId;
      }

      id = R.id.iv_doc;
      RoundShapeImageview ivDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivDoc == null) {
        break missingId;
      }

      id = R.id.iv_doc_item_more;
      ImageView ivDocItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDocItemMore == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new GroupDocItemListBinding((LinearLayout) rootView, docLayout, ivDoc, ivDocItemMore,
          tvDocName);
    }
    // Reports the missing view by its resource name as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
