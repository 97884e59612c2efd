/*
 * Wraps the activity_merge_pdfactivity layout, whose root is a RelativeLayout, in a typed object.
 * The inflate overloads create the tree and pass its root to bind. bind resolves eleven child
 * views one after another: layouts, a button, an EditText, several ImageViews, a
 * LottieAnimationView, a Toolbar, a RecyclerView and a ripple wrapper. The first lookup that fails
 * stops the process with an exception naming that id. Once built, the object exposes each view as
 * a final public field for the life of the binding, and getRoot hands back the top RelativeLayout
 * for the activity to display.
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

public final class ActivityMergePdfactivityBinding implements ViewBinding {
  /**
   * The top RelativeLayout of the inflated tree. It is kept private and reached through getRoot.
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
   * Private, so instances are created only by bind, once all eleven lookups have succeeded. That
   * is what makes the NonNull markings on the fields hold.
   */
  private ActivityMergePdfactivityBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityMergePdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergePdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that inflate returns the layout's own root, the view bind
    // expects. Passing parent still lets the root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.activity_merge_pdfactivity, parent, false);
    // When this flag is true, parent must not be null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergePdfactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every lookup share one failure path. On break, id names the first
    // view not found, because ids are assigned just before each search.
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
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.im_search1;
      ImageView imSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (imSearch1 == null) {
        break missingId;
      }

      // A LottieAnimationView is required like any other view here. If the layout lacks this id,
      // the whole bind fails rather than leaving the field empty.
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

      // Reached only when all eleven views exist. The cast requires the supplied root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityMergePdfactivityBinding((RelativeLayout) rootView, bottomRelative,
          btnContinue, etSearch, imSearch1, imageNodatafound, ivClearTxt, ivCloseSearch, mToolBar,
          recycleFile, rippleGradient, rlSearchBar);
    }
    // Example: if bottom_relative and btn_continue resolve but et_search does not, id is
    // R.id.et_search, and the exception message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
