/*
 * Wraps one inflated preview_pager_item_layout tree and exposes its root LinearLayout and its
 * image child as typed fields. Either inflate overload builds the tree and hands it to bind. bind
 * can also take a tree inflated elsewhere: it finds the child by ID, casts the root and calls the
 * private constructor.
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

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class PreviewPagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView PreviewPageImageView;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast rather than from
   * an ID lookup.
   */
  @NonNull
  public final LinearLayout PreviewPageLinearLayout;

  private PreviewPagerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView PreviewPageImageView, @NonNull LinearLayout PreviewPageLinearLayout) {
    this.rootView = rootView;
    this.PreviewPageImageView = PreviewPageImageView;
    this.PreviewPageLinearLayout = PreviewPageLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and addView does the attaching, so when attachToParent is
    // true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.preview_pager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPagerItemLayoutBinding bind(@NonNull View rootView) {
    ImageView PreviewPageImageView = ViewBindings.findChildViewById(rootView, R.id.PreviewPageImageView);
    if (PreviewPageImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.PreviewPageImageView);
      // The message ends with the full resource name, such as "<package>:id/PreviewPageImageView",
      // so the failure names the absent view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout PreviewPageLinearLayout = (LinearLayout) rootView;

    return new PreviewPagerItemLayoutBinding((LinearLayout) rootView, PreviewPageImageView,
        PreviewPageLinearLayout);
  }
}
