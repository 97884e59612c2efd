/*
 * Binds the signature_list_item layout. inflate builds the tree and passes its root to bind, which
 * requires two children, imgClose as an ImageView and imgSign as a RoundedImageView, and wraps
 * them together with the RelativeLayout root. A missing child aborts binding with an exception
 * that names it.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class SignatureListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RoundedImageView imgSign;

  private SignatureListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull RoundedImageView imgSign) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgSign = imgSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root rather than the
    // parent. When attachment is requested, addView does it, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.signature_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgSign;
      RoundedImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      // Both lookups passed. The root is cast to RelativeLayout here, so a different root type
      // fails with ClassCastException.
      return new SignatureListItemBinding((RelativeLayout) rootView, imgClose, imgSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If imgClose is missing, imgSign is never searched, so the message names imgClose alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
