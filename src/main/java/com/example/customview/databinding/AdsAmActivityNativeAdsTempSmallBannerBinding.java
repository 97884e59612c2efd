/*
 * Turns the small native-ad layout into typed fields. inflate creates the view tree, optionally
 * adds it to a parent, and passes it to bind. bind looks up each required child by id and stops at
 * the first id it cannot find, reporting it by resource name in a NullPointerException. A binding
 * is created only when every child is found and the root is a NativeAdView.
 */
package com.example.customview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import com.example.customview.R;

/**
 * Binding of ads_am_activity_native_ads_temp_small_banner, the small banner-style native ad. The root NativeAdView
 * takes the headline (primary), body (secondary), call to action (cta), icon.
 */
public final class AdsAmActivityNativeAdsTempSmallBannerBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  private AdsAmActivityNativeAdsTempSmallBannerBinding(@NonNull NativeAdView rootView,
      @NonNull Button cta, @NonNull ImageView icon, @NonNull TextView primary,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.cta = cta;
    this.icon = icon;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsAmActivityNativeAdsTempSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsAmActivityNativeAdsTempSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only lends its layout params. It is added by
    // hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_am_activity_native_ads_temp_small_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsAmActivityNativeAdsTempSmallBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the constructor with id still holding the
    // missing view's id. The checks run in the order cta, icon, primary, secondary, so only the
    // first absent view is named.
    missingId: {
      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a NativeAdView.
      return new AdsAmActivityNativeAdsTempSmallBannerBinding((NativeAdView) rootView, cta, icon,
          primary, secondary);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
