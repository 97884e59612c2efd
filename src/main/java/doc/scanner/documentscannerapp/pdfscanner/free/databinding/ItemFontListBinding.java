/*
 * Inflates the item_font_list layout and binds a MaterialRippleLayout found by ripple and a
 * TextView found by tv_fontStyle. It exposes the RelativeLayout root a second time as rlMain. Both
 * inflate overloads end in bind, which checks the two IDs in that order.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ItemFontListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout ripple;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvFontStyle;

  private ItemFontListBinding(@NonNull RelativeLayout rootView, @NonNull MaterialRippleLayout ripple,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvFontStyle) {
    this.rootView = rootView;
    this.ripple = ripple;
    this.rlMain = rlMain;
    this.tvFontStyle = tvFontStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies LayoutParams; addView below performs the attach and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_font_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // ripple is checked before tv_fontStyle, so if both are missing the message names ripple.
    missingId: {
      id = R.id.ripple;
      MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before tv_fontStyle is checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_fontStyle;
      TextView tvFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvFontStyle == null) {
        break missingId;
      }

      return new ItemFontListBinding((RelativeLayout) rootView, ripple, rlMain, tvFontStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
