/*
 * Wraps the popup_filter_layout view tree: a LinearLayout root with three RelativeLayout rows and
 * two Switch controls, all required. inflate builds the tree and passes it to bind, which finds
 * each view by ID and throws if any is absent, so a returned binding never has a missing field.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class PopupFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout menuGallery;

  @NonNull
  public final RelativeLayout menuGrid;

  @NonNull
  public final RelativeLayout menuSound;

  @NonNull
  public final Switch switchGrid;

  @NonNull
  public final Switch switchSound;

  private PopupFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout menuGallery, @NonNull RelativeLayout menuGrid,
      @NonNull RelativeLayout menuSound, @NonNull Switch switchGrid, @NonNull Switch switchSound) {
    this.rootView = rootView;
    this.menuGallery = menuGallery;
    this.menuGrid = menuGrid;
    this.menuSound = menuSound;
    this.switchGrid = switchGrid;
    this.switchSound = switchSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately so that bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.popup_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null exits the block with id still holding that
    // view's ID. For example, a layout without switch_sound fails only after the three rows and
    // switch_grid have been found.
    missingId: {
      id = R.id.menuGallery;
      RelativeLayout menuGallery = ViewBindings.findChildViewById(rootView, id);
      if (menuGallery == null) {
        break missingId;
      }

      id = R.id.menuGrid;
      RelativeLayout menuGrid = ViewBindings.findChildViewById(rootView, id);
      if (menuGrid == null) {
        break missingId;
      }

      id = R.id.menuSound;
      RelativeLayout menuSound = ViewBindings.findChildViewById(rootView, id);
      if (menuSound == null) {
        break missingId;
      }

      id = R.id.switch_grid;
      Switch switchGrid = ViewBindings.findChildViewById(rootView, id);
      if (switchGrid == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      Switch switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a LinearLayout.
      return new PopupFilterLayoutBinding((LinearLayout) rootView, menuGallery, menuGrid,
          menuSound, switchGrid, switchSound);
    }
    // Reached only through a break above; the message names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
