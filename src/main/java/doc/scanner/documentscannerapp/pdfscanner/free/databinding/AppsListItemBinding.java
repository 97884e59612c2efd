/*
 * Wraps the apps_list_item layout: it looks up five required child views under a LinearLayout root
 * and exposes them as public final fields. inflate creates the tree and defers to bind. bind
 * checks the ids in order and throws on the first one that is absent, so a returned holder never
 * has a null field.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textview.MaterialTextView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class AppsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type the root is cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView btnInstall;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Called only from bind, once all five lookups have returned views.
   */
  private AppsListItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView btnInstall,
      @NonNull ImageView imgLogo, @NonNull MaterialRippleLayout rippleGradient,
      @NonNull MaterialTextView txtDesc, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.imgLogo = imgLogo;
    this.rippleGradient = rippleGradient;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets LayoutInflater build the root's layout params for that container,
    // while false keeps the layout's root as the return value.
    View root = inflater.inflate(R.layout.apps_list_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried in the order btnInstall, img_logo, rippleGradient, txt_Desc, txt_Title. If
    // txt_Desc is missing, id holds R.id.txt_Desc at the break and txt_Title is never searched.
    missingId: {
      id = R.id.btnInstall;
      MaterialTextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.txt_Desc;
      MaterialTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_Title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new AppsListItemBinding((LinearLayout) rootView, btnInstall, imgLogo, rippleGradient,
          txtDesc, txtTitle);
    }
    // The resource name of the failing id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
