/*
 * Binds the activity_compress layout to typed fields. inflate builds the view tree with
 * LayoutInflater and passes its root to bind, which looks up 11 required ids in a fixed order and
 * hands the found views to the private constructor. The views include a toolbar, a search field
 * with its icons, a RecyclerView, a Lottie animation view, a ripple container and a button, each
 * held in a final field. A missing id stops binding with an exception naming that id.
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

/**
 * Each field is assigned once, so an instance belongs to exactly one inflated tree; a fresh tree
 * needs a fresh bind call.
 */
public final class ActivityCompressBinding implements ViewBinding {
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
   * Parameter order mirrors the constructor call in bind. Several parameters share the ImageView
   * or RelativeLayout type, so a mismatch would compile but wire the wrong views.
   */
  private ActivityCompressBinding(@NonNull RelativeLayout rootView,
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
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root instead of parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root. Children are located below it, and the root
   * itself is cast when the binding is created.
   */
  @NonNull
  public static ActivityCompressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Because id is assigned before the lookup rather than after, it is already correct for the
      // error message when the break runs.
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
      // This is the AppCompat Toolbar class, so a platform Toolbar with this id would fail the
      // implicit cast here rather than return null.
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

      // Reached only after all 11 lookups returned non-null views.
      return new ActivityCompressBinding((RelativeLayout) rootView, bottomRelative, btnContinue,
          etSearch, imSearch1, imageNodatafound, ivClearTxt, ivCloseSearch, mToolBar, recycleFile,
          rippleGradient, rlSearchBar);
    }
    // getResourceName gives the full package:id/name form. For example, a layout lacking
    // rl_search_bar yields a message ending in id/rl_search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
