/*
 * Binds the activity_remove_password layout to eleven typed child views under a RelativeLayout
 * root. inflate loads the layout, optionally adds it to a parent, and passes the root to bind.
 * bind resolves the views one by one by ID and then calls the private constructor. Several fields
 * use types from outside the platform (AppCompat, RecyclerView, Lottie and MaterialRippleLayout),
 * so the layout must declare views of exactly those classes or subclasses for binding to succeed.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityRemovePasswordBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, handed back by getRoot; the other fields are all descendants of
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomRelative;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imSearch1;

  /**
   * Typed as a LottieAnimationView rather than an ImageView, so the layout element with this ID
   * must be that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView imageNodatafound;

  @NonNull
  public final ImageView ivClearTxt;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final RecyclerView recycleFile;

  /**
   * A MaterialRippleLayout container; it is looked up like any other child and must exist in the
   * layout.
   */
  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final RelativeLayout rlSearchBar;

  /**
   * Only reached from bind with every view already resolved, so the fields are never null.
   */
  private ActivityRemovePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRelative, @NonNull AppCompatButton btnContinue,
      @NonNull EditText etSearch, @NonNull ImageView imSearch1,
      @NonNull LottieAnimationView imageNodatafound, @NonNull ImageView ivClearTxt,
      @NonNull ImageView ivCloseSearch, @NonNull Toolbar mToolBar,
      @NonNull RecyclerView recycleFile, @NonNull MaterialRippleLayout rippleGradient,
      @NonNull RelativeLayout rlSearchBar) {
    this.rootView = rootView;
    this.bottomRelative = bottomRelative;
    this.btnContinue = btnContinue;
    this.etSearch = etSearch;
    this.imSearch1 = imSearch1;
    this.imageNodatafound = imageNodatafound;
    this.ivClearTxt = ivClearTxt;
    this.ivCloseSearch = ivCloseSearch;
    this.mToolBar = mToolBar;
    this.recycleFile = recycleFile;
    this.rippleGradient = rippleGradient;
    this.rlSearchBar = rlSearchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemovePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and attaching off, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemovePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so this method, not the inflater, decides about attaching.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remove_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemovePasswordBinding bind(@NonNull View rootView) {
    // Keeps the ID being resolved at each step, so the exception below can name the one that
    // failed.
    int id;
    // On any null lookup, control jumps past the return to the throw; the order of lookups decides
    // which missing ID is reported.
    missingId: {
      id = R.id.bottom_relative;
      RelativeLayout bottomRelative = ViewBindings.findChildViewById(rootView, id);
      if (bottomRelative == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_search;
      // Because the generic result is assigned to a typed local, a view with this ID that is not
      // an EditText fails with ClassCastException rather than a null check.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.im_search1;
      ImageView imSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (imSearch1 == null) {
        break missingId;
      }

      id = R.id.image_nodatafound;
      LottieAnimationView imageNodatafound = ViewBindings.findChildViewById(rootView, id);
      if (imageNodatafound == null) {
        break missingId;
      }

      id = R.id.iv_clear_txt;
      ImageView ivClearTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTxt == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      // mToolBar uses the camel-case ID mToolBar, while most IDs in this layout are snake_case.
      // The field name and ID match only for this entry, rippleGradient and the single-word ones.
      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.recycle_file;
      RecyclerView recycleFile = ViewBindings.findChildViewById(rootView, id);
      if (recycleFile == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.rl_search_bar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups. The cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityRemovePasswordBinding((RelativeLayout) rootView, bottomRelative, btnContinue,
          etSearch, imSearch1, imageNodatafound, ivClearTxt, ivCloseSearch, mToolBar, recycleFile,
          rippleGradient, rlSearchBar);
    }
    // Example: if only rl_search_bar is absent, the ten earlier lookups succeed and the exception
    // message ends with the full resource name of R.id.rl_search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
