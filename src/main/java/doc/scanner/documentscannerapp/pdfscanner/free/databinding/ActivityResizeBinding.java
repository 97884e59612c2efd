/*
 * Binds the activity_resize layout, whose root is a ConstraintLayout, to typed references for its
 * child views. inflate loads the layout and passes the root to bind. bind first takes the root
 * itself as constraintLayoutMain, then resolves eleven more views by ID in order, and either
 * builds the holder or throws a NullPointerException naming the first missing ID. A wrong root
 * type fails earlier, with ClassCastException.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityResizeBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object as constraintLayoutMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final RelativeLayout relativeNext;

  @NonNull
  public final RelativeLayout relativePages;

  @NonNull
  public final RelativeLayout relativePrevious;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtPageNo;

  /**
   * A ViewPager2 from AndroidX; the layout must declare one with the viewpager ID.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private; bind passes the root twice, once as rootView and once as constraintLayoutMain.
   */
  private ActivityResizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutMain, @NonNull ImageView imgSave,
      @NonNull LinearLayout linearBottom, @NonNull RecyclerView mRecyclerView,
      @NonNull Toolbar mToolBar, @NonNull RelativeLayout relativeNext,
      @NonNull RelativeLayout relativePages, @NonNull RelativeLayout relativePrevious,
      @NonNull MaterialRippleLayout rippleGradient, @NonNull TextView toolbarTitle,
      @NonNull TextView txtPageNo, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.constraintLayoutMain = constraintLayoutMain;
    this.imgSave = imgSave;
    this.linearBottom = linearBottom;
    this.mRecyclerView = mRecyclerView;
    this.mToolBar = mToolBar;
    this.relativeNext = relativeNext;
    this.relativePages = relativePages;
    this.relativePrevious = relativePrevious;
    this.rippleGradient = rippleGradient;
    this.toolbarTitle = toolbarTitle;
    this.txtPageNo = txtPageNo;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes layout params, and it must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResizeBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // The root is taken directly rather than searched for, since the lookups below only scan
      // below the root. This cast runs before any ID check, so a root that is not a
      // ConstraintLayout throws ClassCastException with no missing-ID message.
      ConstraintLayout constraintLayoutMain = (ConstraintLayout) rootView;

      id = R.id.imgSave;
      // Lookups run in a fixed order from here; the first null breaks out, and later IDs are never
      // checked.
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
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

      id = R.id.relativeNext;
      RelativeLayout relativeNext = ViewBindings.findChildViewById(rootView, id);
      if (relativeNext == null) {
        break missingId;
      }

      id = R.id.relativePages;
      RelativeLayout relativePages = ViewBindings.findChildViewById(rootView, id);
      if (relativePages == null) {
        break missingId;
      }

      id = R.id.relativePrevious;
      RelativeLayout relativePrevious = ViewBindings.findChildViewById(rootView, id);
      if (relativePrevious == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      // The field toolbarTitle corresponds to the resource ID toolbar_title, which is the name an
      // error would report.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtPageNo;
      TextView txtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNo == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; this cast is on the same object already
      // cast above, so it cannot fail here.
      return new ActivityResizeBinding((ConstraintLayout) rootView, constraintLayoutMain, imgSave,
          linearBottom, mRecyclerView, mToolBar, relativeNext, relativePages, relativePrevious,
          rippleGradient, toolbarTitle, txtPageNo, viewpager);
    }
    // Example: with txtPageNo absent, the nine earlier lookups pass, id holds R.id.txtPageNo, and
    // its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
