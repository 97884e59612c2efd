/*
 * Binds the img_card_picker_header layout. Its LinearLayout root also serves as mLLMain, and its
 * one TextView, txtTitle, is found under that root. inflate builds the tree and passes the root to
 * bind, which throws NullPointerException when txtTitle is absent.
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

public final class ImgCardPickerHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout mLLMain;

  @androidx.annotation.NonNull
  public final TextView txtTitle;

  private ImgCardPickerHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout mLLMain, @androidx.annotation.NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.mLLMain = mLLMain;
    this.txtTitle = txtTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImgCardPickerHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImgCardPickerHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the header root, not parent. A true attachToParent needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.img_card_picker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImgCardPickerHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // mLLMain is the root itself, so it can never be missing. A root of another type throws
      // ClassCastException here, before txtTitle is looked up.
      LinearLayout mLLMain = (LinearLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ImgCardPickerHeaderBinding((LinearLayout) rootView, mLLMain, txtTitle);
    }
    // txtTitle is the only lookup, so a break always leaves id set to R.id.txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
