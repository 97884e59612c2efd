/*
 * View binding for one page of the resize pager, holding typed references to a ConstraintLayout
 * root, an inner frame, an image and a label. inflate inflates without attaching, optionally adds
 * the view to the parent, and then calls bind. bind looks up the three children by id and throws,
 * naming the first one missing. The root appears twice: as the private root and as the public
 * constraintLayoutMain field.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * One page of the resize preview pager: the page frame (constraintLayout) inside the root
 * constraintLayoutMain, the page image in it, and the size label txt.
 */
public final class ViewpagerItemResizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView txt;

  private ViewpagerItemResizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayoutMain,
      @NonNull ImageView imgThumbnail, @NonNull TextView txt) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutMain = constraintLayoutMain;
    this.imgThumbnail = imgThumbnail;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemResizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.viewpager_item_resize, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemResizeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing child. The
    // children are checked in the order constraintLayout, imgThumbnail, txt.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // constraintLayoutMain is the root itself, so the cast root fills both the first and third
      // arguments instead of a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewpagerItemResizeBinding((ConstraintLayout) rootView, constraintLayout,
          (ConstraintLayout) rootView, imgThumbnail, txt);
    }
    // getResourceName turns the failing id into package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
