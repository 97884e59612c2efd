/*
 * Binds the img_card_album layout under a LinearLayout root: four included sub-layouts, each
 * wrapped in its own ImgLayoutImgAlbumGridBinding, and two TextViews. inflate builds the view tree
 * and passes its root to bind. bind finds each child by ID, wraps each include as soon as it is
 * found, and returns one instance that keeps every result in final fields. A missing required ID
 * ends in a NullPointerException that names it.
 */
package com.dallario.gallerypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallario.gallerypicker.R;

public final class ImgCardAlbumBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImgLayoutImgAlbumGridBinding layout1;

  @androidx.annotation.NonNull
  public final ImgLayoutImgAlbumGridBinding layout2;

  @androidx.annotation.NonNull
  public final ImgLayoutImgAlbumGridBinding layout3;

  @androidx.annotation.NonNull
  public final ImgLayoutImgAlbumGridBinding layout4;

  @androidx.annotation.NonNull
  public final TextView txtName;

  @androidx.annotation.NonNull
  public final TextView txtNrItems;

  private ImgCardAlbumBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImgLayoutImgAlbumGridBinding layout1,
      @androidx.annotation.NonNull ImgLayoutImgAlbumGridBinding layout2,
      @androidx.annotation.NonNull ImgLayoutImgAlbumGridBinding layout3,
      @androidx.annotation.NonNull ImgLayoutImgAlbumGridBinding layout4,
      @androidx.annotation.NonNull TextView txtName, @androidx.annotation.NonNull TextView txtNrItems) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.txtName = txtName;
    this.txtNrItems = txtNrItems;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImgCardAlbumBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card root is neither given container LayoutParams nor
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImgCardAlbumBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here. Because false makes inflate return the
    // card root itself, attaching is done by hand below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.img_card_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImgCardAlbumBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The checks run in field order, and id is set before each lookup. A break therefore leaves id
    // on the first ID whose view is missing.
    missingId: {
      id = R.id.layout1;
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      // Each include is wrapped right after it is found and before the next lookup. Any exception
      // thrown from ImgLayoutImgAlbumGridBinding.bind for layout1 therefore leaves this method
      // before layout2 is checked. Such an exception is not turned into the message below.
      ImgLayoutImgAlbumGridBinding binding_layout1 = ImgLayoutImgAlbumGridBinding.bind(layout1);

      id = R.id.layout2;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      ImgLayoutImgAlbumGridBinding binding_layout2 = ImgLayoutImgAlbumGridBinding.bind(layout2);

      id = R.id.layout3;
      View layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }
      ImgLayoutImgAlbumGridBinding binding_layout3 = ImgLayoutImgAlbumGridBinding.bind(layout3);

      id = R.id.layout4;
      View layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }
      ImgLayoutImgAlbumGridBinding binding_layout4 = ImgLayoutImgAlbumGridBinding.bind(layout4);

      // The two TextViews are looked up only after all four includes were found and wrapped.
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNrItems;
      TextView txtNrItems = ViewBindings.findChildViewById(rootView, id);
      if (txtNrItems == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after
      // every lookup passed.
      return new ImgCardAlbumBinding((LinearLayout) rootView, binding_layout1, binding_layout2,
          binding_layout3, binding_layout4, txtName, txtNrItems);
    }
    // This runs only after a break, when id holds the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
