/*
 * Wraps the preview_grid_item tree. Its RelativeLayout root also serves as a public field and
 * holds an image and its progress bar. inflate builds the tree, and bind collects the two children
 * by ID, throwing on the first one that is missing.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class PreviewGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, exposed publicly; it is never looked up by ID.
   */
  @NonNull
  public final RelativeLayout PreviewGridItemRelativeLayout;

  @NonNull
  public final ImageView previewGridImage;

  @NonNull
  public final ProgressBar previewGridImageProgressbar;

  private PreviewGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PreviewGridItemRelativeLayout, @NonNull ImageView previewGridImage,
      @NonNull ProgressBar previewGridImageProgressbar) {
    this.rootView = rootView;
    this.PreviewGridItemRelativeLayout = PreviewGridItemRelativeLayout;
    this.previewGridImage = previewGridImage;
    this.previewGridImageProgressbar = previewGridImageProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; bind needs the layout's own root, which inflate returns
    // only when it does not attach.
    View root = inflater.inflate(R.layout.preview_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView by cast, so this view can never be missing or reach the error path; a
      // root of another type throws ClassCastException here instead.
      RelativeLayout PreviewGridItemRelativeLayout = (RelativeLayout) rootView;

      id = R.id.preview_grid_image;
      ImageView previewGridImage = ViewBindings.findChildViewById(rootView, id);
      if (previewGridImage == null) {
        break missingId;
      }

      // Checked only after the image is found, so a layout missing both views reports
      // preview_grid_image.
      id = R.id.preview_grid_image_progressbar;
      ProgressBar previewGridImageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (previewGridImageProgressbar == null) {
        break missingId;
      }

      return new PreviewGridItemBinding((RelativeLayout) rootView,
          PreviewGridItemRelativeLayout, previewGridImage, previewGridImageProgressbar);
    }
    // The id variable still holds the ID of the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
