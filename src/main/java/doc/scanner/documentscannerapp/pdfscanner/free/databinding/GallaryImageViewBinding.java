/*
 * Binds the gallary_image_view layout, a LinearLayout root holding a RoundedImageView, two
 * RelativeLayouts and a TextView, to final public fields. The inflate overloads inflate the layout
 * without letting the inflater attach it, then pass the root to bind. bind finds all four children
 * by id before constructing the binding, so its fields are never null. When a child is absent,
 * bind throws a NullPointerException naming that child.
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

public final class GallaryImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView itemView;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final RelativeLayout lyImg;

  @NonNull
  public final TextView tvFilterName;

  /**
   * Called only from bind once all four children are found. linear and lyImg share the
   * RelativeLayout type, so their argument order matters.
   */
  private GallaryImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView itemView, @NonNull RelativeLayout linear,
      @NonNull RelativeLayout lyImg, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.itemView = itemView;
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
  public static GallaryImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallaryImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent. The optional attachment follows, so
    // the root is added to parent at most once and bind always gets the layout root.
    View root = inflater.inflate(R.layout.gallary_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallaryImageViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Searched in this order: itemView, linear, ly_img, tv_filter_name. id keeps the id of the
      // current lookup, so a break leaves it naming the first absent view.
      id = R.id.itemView;
      RoundedImageView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new GallaryImageViewBinding((LinearLayout) rootView, itemView, linear, lyImg,
          tvFilterName);
    }
    // The leftover id becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
