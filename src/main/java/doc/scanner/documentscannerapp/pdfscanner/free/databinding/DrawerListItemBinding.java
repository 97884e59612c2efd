/*
 * Gives typed access to one drawer row: the row's root LinearLayout, an icon, a theme switch, a
 * ripple container, an ad label and the item name. bind needs all five child views, so a row
 * layout without the switch or the ad label fails as well. inflate builds the row and hands off to
 * bind, so rows from either path are checked the same way.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class DrawerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final SwitchCompat mSwitchTheme;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvItemName;

  private DrawerListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemIcon,
      @NonNull SwitchCompat mSwitchTheme, @NonNull MaterialRippleLayout rippleGradient,
      @NonNull TextView tvAd, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.mSwitchTheme = mSwitchTheme;
    this.rippleGradient = rippleGradient;
    this.tvAd = tvAd;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the row itself and not the parent,
    // which matters when rows are created for a list. The parent is still passed so the row's
    // layout params are built.
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    int id;
    // Searches in order: icon, theme switch, ripple container, ad label, name. id always holds the
    // view being looked for, so a break leaves the name of the failing view for the error below.
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.mSwitchTheme;
      SwitchCompat mSwitchTheme = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchTheme == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new DrawerListItemBinding((LinearLayout) rootView, ivItemIcon, mSwitchTheme,
          rippleGradient, tvAd, tvItemName);
    }
    // Throws NullPointerException with the missing view's resource name instead of letting a null
    // field surface later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
