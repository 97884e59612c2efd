/*
 * Inflates the activity_adding_watermark layout and binds its root RelativeLayout and eleven
 * required children. These include a search bar with an EditText and three ImageViews, a
 * RecyclerView, a LottieAnimationView, a MaterialRippleLayout and an AppCompatButton. inflate
 * builds the tree and calls bind. bind finds each id in a fixed order and either returns an
 * instance with every field set or throws naming the first missing id. Most layout ids use
 * underscores while the fields are camel case, so each lookup pairs them explicitly.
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

public final class ActivityAddingWatermarkBinding implements ViewBinding {
  /**
   * The RelativeLayout passed into bind, kept as the value of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null, taken from a lookup that bind checked before
   * construction.
   */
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
   * Private and called only from bind. The parameter order must track bind's argument list, since
   * several parameters share the ImageView and RelativeLayout types.
   */
  private ActivityAddingWatermarkBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Builds the tree with no container. Attaching it is left to the caller.
   */
  @NonNull
  public static ActivityAddingWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent gives the root matching LayoutParams without attaching it. addView
   * runs only for a true attachToParent, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAddingWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_adding_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout at the top of a tree holding all eleven ids.
   */
  @NonNull
  public static ActivityAddingWatermarkBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Every break in this block skips the return and lands on the throw, with id naming the view
    // whose lookup failed.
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

      // For example, if bottom_relative and btn_continue are found but et_search is missing, id
      // stays R.id.et_search and the later eight ids are not searched.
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

      // Reached only when all eleven lookups found a view. The cast requires rootView to be a
      // RelativeLayout.
      return new ActivityAddingWatermarkBinding((RelativeLayout) rootView, bottomRelative,
          btnContinue, etSearch, imSearch1, imageNodatafound, ivClearTxt, ivCloseSearch, mToolBar,
          recycleFile, rippleGradient, rlSearchBar);
    }
    // The message carries the resource name, such as a string ending in id/et_search for the case
    // above, rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
