/*
 * Wraps the activity_manage_tag layout in a typed object. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up five required child views by id and throws if any
 * is absent. The result holds the root LinearLayout and final references to an ImageView, a
 * RecyclerView, a Toolbar, a MaterialRippleLayout and a TextView, so callers read fields instead
 * of calling findViewById again.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityManageTagBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts whatever root it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so an instance only comes from bind, after every view has been found non-null.
   */
  private ActivityManageTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull RecyclerView mRecyclerView, @NonNull Toolbar mToolBar,
      @NonNull MaterialRippleLayout rippleGradient, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.mRecyclerView = mRecyclerView;
    this.mToolBar = mToolBar;
    this.rippleGradient = rippleGradient;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, inflate returns the parent
    // instead of the layout's own root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_manage_tag, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // Success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // If the root passed to bind is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityManageTagBinding((LinearLayout) rootView, imgAdd, mRecyclerView, mToolBar,
          rippleGradient, txtInfo);
    }
    // Only the first missing view in lookup order is reported. For example, if imgAdd is found but
    // mRecyclerView is not, id holds R.id.mRecyclerView, and the name comes back in
    // package:id/mRecyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
