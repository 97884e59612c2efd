/*
 * Binds the activity_invert layout, which holds a search bar with an edit text and clear, close
 * and search icons, a list, a no-data animation, a toolbar and a continue button inside a bottom
 * bar. inflate creates the tree and hands the root to bind, which looks up eleven children by id
 * and builds the binding only if all are present. Callers then work through the final fields and
 * use getRoot as the view to show.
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

public final class ActivityInvertBinding implements ViewBinding {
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

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final RelativeLayout rlSearchBar;

  /**
   * Private and reached only through bind; with eleven views of several types, the argument order
   * must match the call in bind, since two RelativeLayouts and three ImageViews could be swapped
   * without a compile error.
   */
  private ActivityInvertBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityInvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned free-standing and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the root is added to it
    // at most once, by the addView below.
    View root = inflater.inflate(R.layout.activity_invert, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's arguments; id is reassigned before each
      // search so a break reports the view that failed.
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

      // For example, if et_search is absent, bottom_relative and btn_continue have been found, id
      // holds R.id.et_search, and the eight lookups after it are skipped.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.im_search1;
      ImageView imSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (imSearch1 == null) {
        break missingId;
      }

      // The layout id image_nodatafound binds to a LottieAnimationView, so the view in the layout
      // must be that type or a subclass of it.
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

      // The cast needs a RelativeLayout root, or it throws ClassCastException.
      return new ActivityInvertBinding((RelativeLayout) rootView, bottomRelative, btnContinue,
          etSearch, imSearch1, imageNodatafound, ivClearTxt, ivCloseSearch, mToolBar, recycleFile,
          rippleGradient, rlSearchBar);
    }
    // getResourceName gives the package:type/entry form, and concat appends it to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
