/*
 * Binds the activity_image_to_pdf layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up five child views by id and wraps them, with the root, in a new
 * instance. Callers use getRoot as the content view and reach the import button, image list,
 * toolbar and layouts through final fields that are set once.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityImageToPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton importBtn;

  @NonNull
  public final RelativeLayout importLayout;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final RecyclerView recyclerImgList;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  private ActivityImageToPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton importBtn, @NonNull RelativeLayout importLayout,
      @NonNull Toolbar mToolBar, @NonNull RecyclerView recyclerImgList,
      @NonNull MaterialRippleLayout rippleGradient) {
    this.rootView = rootView;
    this.importBtn = importBtn;
    this.importLayout = importLayout;
    this.mToolBar = mToolBar;
    this.recyclerImgList = recyclerImgList;
    this.rippleGradient = rippleGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the root, while a non-null parent still supplies its
    // layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_image_to_pdf, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageToPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id just searched for;
      // keep that order when adding a view.
      id = R.id.import_btn;
      AppCompatButton importBtn = ViewBindings.findChildViewById(rootView, id);
      if (importBtn == null) {
        break missingId;
      }

      id = R.id.import_layout;
      RelativeLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.recycler_img_list;
      RecyclerView recyclerImgList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgList == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityImageToPdfBinding((RelativeLayout) rootView, importBtn, importLayout,
          mToolBar, recyclerImgList, rippleGradient);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing import_layout
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
