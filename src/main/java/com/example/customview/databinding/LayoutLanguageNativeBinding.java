/*
 * View binding for the language screen's native ad layout, holding typed references to five
 * required children. Both inflate overloads end in bind, which finds each child by id and builds
 * the binding only when every one is present; otherwise it throws. The fields are final and set
 * once in the private constructor, so a binding always refers to one view tree.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.example.customview.R;

/**
 * Binding of layout_language_native, the native ad of the language screen. The root NativeAdView
 * takes the headline (primary), body (secondary), call to action (cta), icon and media view.
 */
public final class LayoutLanguageNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  private LayoutLanguageNativeBinding(@NonNull NativeAdView rootView, @NonNull Button cta,
      @NonNull ImageView icon, @NonNull MediaView mediaView, @NonNull TextView primary,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.cta = cta;
    this.icon = icon;
    this.mediaView = mediaView;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters and the returned view is the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_language_native, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageNativeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and checked after it, so a break leaves id naming the
    // first missing child, in the order cta, icon, media_view, primary, secondary.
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

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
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

      // If the given root is not a NativeAdView, this cast throws ClassCastException rather than
      // the missing-view error.
      return new LayoutLanguageNativeBinding((NativeAdView) rootView, cta, icon, mediaView, primary,
          secondary);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
