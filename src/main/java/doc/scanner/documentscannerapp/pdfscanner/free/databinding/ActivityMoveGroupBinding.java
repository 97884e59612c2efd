/*
 * Wraps the activity_move_group layout in a typed object rooted at a LinearLayout. inflate builds
 * the view tree and forwards its root to bind. bind checks nine child views in a fixed order,
 * covering a button, an ImageView, a nested LinearLayout, a RecyclerView, two ripple wrappers, a
 * RelativeLayout and two TextViews. If any lookup fails it throws a NullPointerException naming
 * the first missing id. Otherwise it returns an object whose final fields point into that single
 * view tree.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityMoveGroupBinding implements ViewBinding {
  /**
   * The layout's top view. bind requires it to be a LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMoveHere;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linearCreateFolder;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MaterialRippleLayout ripple1;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after confirming that none of the nine views is null.
   */
  private ActivityMoveGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnMoveHere,
      @NonNull ImageView imgClose, @NonNull LinearLayout linearCreateFolder,
      @NonNull RecyclerView mRecyclerView, @NonNull MaterialRippleLayout ripple1,
      @NonNull MaterialRippleLayout rippleGradient, @NonNull RelativeLayout topLayout,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnMoveHere = btnMoveHere;
    this.imgClose = imgClose;
    this.linearCreateFolder = linearCreateFolder;
    this.mRecyclerView = mRecyclerView;
    this.ripple1 = ripple1;
    this.rippleGradient = rippleGradient;
    this.topLayout = topLayout;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout's root, not the parent.
    // Attaching then happens below, only when asked.
    View root = inflater.inflate(R.layout.activity_move_group, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup writes its id before searching. A break therefore leaves id pointing at the
    // view that could not be found.
    missingId: {
      id = R.id.btnMoveHere;
      Button btnMoveHere = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveHere == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linearCreateFolder;
      LinearLayout linearCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (linearCreateFolder == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // ripple1 and rippleGradient share the MaterialRippleLayout type and are told apart only by
      // their ids. Both must be present for bind to succeed.
      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the supplied root is a LinearLayout. Any other view type raises
      // ClassCastException instead of the missing-view error.
      return new ActivityMoveGroupBinding((LinearLayout) rootView, btnMoveHere, imgClose,
          linearCreateFolder, mRecyclerView, ripple1, rippleGradient, topLayout, txtSubTitle,
          txtTitle);
    }
    // Runs only after a break. For example, a layout lacking txtTitle but holding the other eight
    // views yields a message that ends with the resource name for R.id.txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
