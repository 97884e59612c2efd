/*
 * Binds a filter list item under a LinearLayout root: a RoundedImageView preview, its name text
 * and two RelativeLayout wrappers. Either inflate overload leads into bind, which resolves the
 * four views in field order and builds the binding only if each one is found.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ColorFilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivFilterView;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final RelativeLayout lyImg;

  @NonNull
  public final TextView tvFilterName;

  private ColorFilterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivFilterView, @NonNull RelativeLayout linear,
      @NonNull RelativeLayout lyImg, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.ivFilterView = ivFilterView;
    this.linear = linear;
    this.lyImg = lyImg;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until a caller adds it
    // with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the item root. Attaching happens
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.color_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorFilterListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first null exits the block. If iv_filter_view and tv_filter_name were both missing, only
    // iv_filter_view would be reported.
    missingId: {
      id = R.id.iv_filter_view;
      // The value is typed as RoundedImageView, so a view with this id but another class throws
      // ClassCastException here.
      RoundedImageView ivFilterView = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterView == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.ly_img;
      RelativeLayout lyImg = ViewBindings.findChildViewById(rootView, id);
      if (lyImg == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ColorFilterListItemBinding((LinearLayout) rootView, ivFilterView, linear, lyImg,
          tvFilterName);
    }
    // getResourceName renders the failing id as "package:id/name", for example ending in
    // ":id/ly_img" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
