/*
 * Wraps the album-grid cell layout, whose root is itself the image view, so binding needs no child
 * lookup. inflate builds the view, adds it to parent only when asked, and passes it to bind, which
 * casts the root.
 */
package com.dallario.gallerypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallario.gallerypicker.R;

/**
 * One cell of an album card's 2x2 preview grid: the root itself is the cell's image (imgThumb).
 */
public final class ImgLayoutImgAlbumGridBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgThumb;

  private ImgLayoutImgAlbumGridBinding(@NonNull ImageView rootView, @NonNull ImageView imgThumb) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgLayoutImgAlbumGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgLayoutImgAlbumGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. The view is added below
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.img_layout_img_album_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgLayoutImgAlbumGridBinding bind(@NonNull View rootView) {
    // rootView and imgThumb are the same object. A root that is not an ImageView throws
    // ClassCastException.
    return new ImgLayoutImgAlbumGridBinding((ImageView) rootView, (ImageView) rootView);
  }
}
