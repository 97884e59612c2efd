/*
 * Binds the img_card_photo layout: a ConstraintLayout root, a Group, two TextViews, two
 * RelativeLayouts and an ImageView. inflate builds the view tree and passes its root to bind,
 * which finds each child by ID and stores them in final fields of a new instance. Unlike the other
 * fields, card is not looked up; it is the root view itself, so card and getRoot() return the same
 * object.
 */
package com.dallario.gallerypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallario.gallerypicker.R;

public final class ImgCardPhotoBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout card;

  @androidx.annotation.NonNull
  public final Group mGPVisible;

  @androidx.annotation.NonNull
  public final TextView mTVSize;

  @androidx.annotation.NonNull
  public final TextView mTVTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeCheck;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayout6;

  @androidx.annotation.NonNull
  public final ImageView thumbnail;

  private ImgCardPhotoBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout card, @androidx.annotation.NonNull Group mGPVisible,
      @androidx.annotation.NonNull TextView mTVSize, @androidx.annotation.NonNull TextView mTVTitle,
      @androidx.annotation.NonNull RelativeLayout relativeCheck,
      @androidx.annotation.NonNull RelativeLayout relativeLayout6,
      @androidx.annotation.NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.card = card;
    this.mGPVisible = mGPVisible;
    this.mTVSize = mTVSize;
    this.mTVTitle = mTVTitle;
    this.relativeCheck = relativeCheck;
    this.relativeLayout6 = relativeLayout6;
    this.thumbnail = thumbnail;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImgCardPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImgCardPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card root rather than parent, which bind needs. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.img_card_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImgCardPhotoBinding bind(@androidx.annotation.NonNull View rootView) {
    // This cast runs before the labelled block and before any lookup. A root of another type
    // therefore fails with ClassCastException before any ID is checked.
    ConstraintLayout card = (ConstraintLayout) rootView;

    int id;
    // Six lookups run in this order, each setting id first so that a break reports the failed one.
    // For example, if only thumbnail is absent, five lookups succeed and the message names
    // thumbnail.
    missingId: {
      id = R.id.mGPVisible;
      Group mGPVisible = ViewBindings.findChildViewById(rootView, id);
      if (mGPVisible == null) {
        break missingId;
      }

      id = R.id.mTVSize;
      TextView mTVSize = ViewBindings.findChildViewById(rootView, id);
      if (mTVSize == null) {
        break missingId;
      }

      id = R.id.mTVTitle;
      TextView mTVTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTVTitle == null) {
        break missingId;
      }

      id = R.id.relativeCheck;
      RelativeLayout relativeCheck = ViewBindings.findChildViewById(rootView, id);
      if (relativeCheck == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast repeats the earlier one on the same object, so it cannot fail once that cast
      // passed. rootView and card are passed as the same view.
      return new ImgCardPhotoBinding((ConstraintLayout) rootView, card, mGPVisible, mTVSize,
          mTVTitle, relativeCheck, relativeLayout6, thumbnail);
    }
    // Reached only by a break; id then holds the first of the six IDs whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
