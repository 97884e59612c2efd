/*
 * Binds a resize_item_list row: a RelativeLayout root holding an ImageView and a TextView, which
 * bind finds by ID. Both inflate overloads end in bind, so a row built by inflation and one
 * rebound from an existing view go through the same checks.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ResizeItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView txtName;

  private ResizeItemListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgThumbnail,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResizeItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResizeItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView does that, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.resize_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResizeItemListBinding bind(@NonNull View rootView) {
    ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, R.id.imgThumbnail);
    if (imgThumbnail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imgThumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when imgThumbnail was found; a layout missing both views reports imgThumbnail.
    TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txt_name);
    if (txtName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout fails this cast with ClassCastException, after both
    // lookups have succeeded.
    return new ResizeItemListBinding((RelativeLayout) rootView, imgThumbnail, txtName);
  }
}
