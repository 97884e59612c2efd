/*
 * Binds the views of the img_activity_main_picker layout: two ConstraintLayouts, two ImageViews, a
 * TextView and a FragmentContainerView. inflate builds the view tree and hands its root to bind.
 * bind looks up each required child by ID and passes them all to the private constructor, which
 * stores them in final fields. getRoot returns the top ConstraintLayout. If any of the five IDs is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.dallario.gallerypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallario.gallerypicker.R;

public final class ImgActivityMainPickerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout mCLToolBar;

  @androidx.annotation.NonNull
  public final ImageView mIVBack;

  @androidx.annotation.NonNull
  public final ImageView mIVMoreOption;

  @androidx.annotation.NonNull
  public final TextView mTVTitle;

  @androidx.annotation.NonNull
  public final FragmentContainerView pickerNavHostFragment;

  private ImgActivityMainPickerBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout mCLToolBar, @androidx.annotation.NonNull ImageView mIVBack,
      @androidx.annotation.NonNull ImageView mIVMoreOption, @androidx.annotation.NonNull TextView mTVTitle,
      @androidx.annotation.NonNull FragmentContainerView pickerNavHostFragment) {
    this.rootView = rootView;
    this.mCLToolBar = mCLToolBar;
    this.mIVBack = mIVBack;
    this.mIVMoreOption = mIVMoreOption;
    this.mTVTitle = mTVTitle;
    this.pickerNavHostFragment = pickerNavHostFragment;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImgActivityMainPickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImgActivityMainPickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root. Passing false makes
    // inflate return the layout's own root rather than parent, which bind needs. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.img_activity_main_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImgActivityMainPickerBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks past the return with id still naming
    // the failed view. Only the first missing view in this order is reported. For example, with
    // mIVBack absent, the checks stop after mCLToolBar succeeds and the message names mIVBack.
    missingId: {
      id = R.id.mCLToolBar;
      ConstraintLayout mCLToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mCLToolBar == null) {
        break missingId;
      }

      id = R.id.mIVBack;
      ImageView mIVBack = ViewBindings.findChildViewById(rootView, id);
      if (mIVBack == null) {
        break missingId;
      }

      id = R.id.mIVMoreOption;
      ImageView mIVMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (mIVMoreOption == null) {
        break missingId;
      }

      id = R.id.mTVTitle;
      TextView mTVTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTVTitle == null) {
        break missingId;
      }

      id = R.id.picker_nav_host_fragment;
      FragmentContainerView pickerNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (pickerNavHostFragment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ImgActivityMainPickerBinding((ConstraintLayout) rootView, mCLToolBar, mIVBack,
          mIVMoreOption, mTVTitle, pickerNavHostFragment);
    }
    // Turns the int ID into a readable name such as "com.dallario.gallerypicker:id/mIVBack" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
