/*
 * Binds the activity_trash layout by checking that seven required child views exist under a
 * RelativeLayout root and storing them in public final fields. inflate builds the view tree and
 * hands it to bind. bind stops at the first id it cannot find and throws an exception naming it. A
 * holder that is returned therefore always has every field populated.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityTrashBinding implements ViewBinding {
  /**
   * Exposed through getRoot. This is the view an activity would install as its content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgRestore;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private ActivityTrashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgRestore, @NonNull LinearLayout linearEmpty,
      @NonNull RecyclerView mRecyclerView, @NonNull Toolbar mToolBar,
      @NonNull MaterialRippleLayout ripple, @NonNull MaterialRippleLayout rippleGradient) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgRestore = imgRestore;
    this.linearEmpty = linearEmpty;
    this.mRecyclerView = mRecyclerView;
    this.mToolBar = mToolBar;
    this.ripple = ripple;
    this.rippleGradient = rippleGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so the
    // value passed to bind is always the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_trash, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order imgDelete, imgRestore, linearEmpty, mRecyclerView, mToolBar,
    // ripple, rippleGradient. If only mRecyclerView is absent, the first three succeed, id is left
    // as R.id.mRecyclerView, and the last three are skipped.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgRestore;
      ImageView imgRestore = ViewBindings.findChildViewById(rootView, id);
      if (imgRestore == null) {
        break missingId;
      }

      id = R.id.linearEmpty;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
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

      id = R.id.ripple;
      MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityTrashBinding((RelativeLayout) rootView, imgDelete, imgRestore, linearEmpty,
          mRecyclerView, mToolBar, ripple, rippleGradient);
    }
    // The message shows the resource name of the first missing id, found through the view's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
