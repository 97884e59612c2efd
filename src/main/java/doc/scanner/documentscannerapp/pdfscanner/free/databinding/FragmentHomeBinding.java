/*
 * Holds typed references to the home screen's views so callers avoid repeated lookups. inflate
 * builds the layout and hands its root to bind. bind looks up nineteen child views by id in a
 * fixed order and throws a NullPointerException naming the first id that is absent. The
 * constructor is private, so bind is the only way to get an instance, and every field is non-null
 * once one exists.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout itself, kept private and exposed only through getRoot with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is assigned once from a successful lookup in bind, so
   * callers can use it without null checks.
   */
  @NonNull
  public final ConstraintLayout constraintHintCameraGallery;

  @NonNull
  public final ConstraintLayout constraintHintNewFolder;

  @NonNull
  public final ImageView hintImgCreateFolder;

  @NonNull
  public final ImageView hintIvGroupCamera;

  @NonNull
  public final ImageView hintIvGroupGallery;

  @NonNull
  public final ImageView imgCreateFolder;

  @NonNull
  public final ImageView ivGroupCamera;

  @NonNull
  public final ImageView ivGroupGallery;

  @NonNull
  public final ProgressBar loadData;

  @NonNull
  public final LottieAnimationView lottieAds;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TabLayout tagTabs;

  @NonNull
  public final HorizontalScrollView textScrolll;

  @NonNull
  public final LinearLayout tooltoplayout;

  /**
   * tvPro is declared as an ImageView, so the layout view with that id must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView tvPro;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * Called only from bind, with arguments in the same order as the fields.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintHintCameraGallery,
      @NonNull ConstraintLayout constraintHintNewFolder, @NonNull ImageView hintImgCreateFolder,
      @NonNull ImageView hintIvGroupCamera, @NonNull ImageView hintIvGroupGallery,
      @NonNull ImageView imgCreateFolder, @NonNull ImageView ivGroupCamera,
      @NonNull ImageView ivGroupGallery, @NonNull ProgressBar loadData,
      @NonNull LottieAnimationView lottieAds, @NonNull LinearLayout lyEmpty, @NonNull Toolbar mToolBar,
      @NonNull ImageView moreMenu, @NonNull RecyclerView rvGroup, @NonNull TabLayout tagTabs,
      @NonNull HorizontalScrollView textScrolll, @NonNull LinearLayout tooltoplayout,
      @NonNull ImageView tvPro, @NonNull TextView txtSubTitle) {
    this.rootView = rootView;
    this.constraintHintCameraGallery = constraintHintCameraGallery;
    this.constraintHintNewFolder = constraintHintNewFolder;
    this.hintImgCreateFolder = hintImgCreateFolder;
    this.hintIvGroupCamera = hintIvGroupCamera;
    this.hintIvGroupGallery = hintIvGroupGallery;
    this.imgCreateFolder = imgCreateFolder;
    this.ivGroupCamera = ivGroupCamera;
    this.ivGroupGallery = ivGroupGallery;
    this.loadData = loadData;
    this.lottieAds = lottieAds;
    this.lyEmpty = lyEmpty;
    this.mToolBar = mToolBar;
    this.moreMenu = moreMenu;
    this.rvGroup = rvGroup;
    this.tagTabs = tagTabs;
    this.textScrolll = textScrolll;
    this.tooltoplayout = tooltoplayout;
    this.tvPro = tvPro;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root element have no parent to be resolved against.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout params be built for that
    // parent; the view is then added below only if asked. A null parent with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several views are missing. Each result
   * is assigned to a typed local, so a view of another type causes a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // A break skips the return and falls through to the throw with id still holding the failed
    // lookup. For example, if iv_group_camera is absent, the first six lookups succeed and the
    // message names that resource.
    missingId: {
      id = R.id.constraint_hint_camera_gallery;
      ConstraintLayout constraintHintCameraGallery = ViewBindings.findChildViewById(rootView, id);
      if (constraintHintCameraGallery == null) {
        break missingId;
      }

      id = R.id.constraint_hint_new_folder;
      ConstraintLayout constraintHintNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (constraintHintNewFolder == null) {
        break missingId;
      }

      id = R.id.hint_imgCreateFolder;
      ImageView hintImgCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (hintImgCreateFolder == null) {
        break missingId;
      }

      id = R.id.hint_iv_group_camera;
      ImageView hintIvGroupCamera = ViewBindings.findChildViewById(rootView, id);
      if (hintIvGroupCamera == null) {
        break missingId;
      }

      id = R.id.hint_iv_group_gallery;
      ImageView hintIvGroupGallery = ViewBindings.findChildViewById(rootView, id);
      if (hintIvGroupGallery == null) {
        break missingId;
      }

      id = R.id.imgCreateFolder;
      ImageView imgCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateFolder == null) {
        break missingId;
      }

      id = R.id.iv_group_camera;
      ImageView ivGroupCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCamera == null) {
        break missingId;
      }

      id = R.id.iv_group_gallery;
      ImageView ivGroupGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupGallery == null) {
        break missingId;
      }

      id = R.id.load_data;
      ProgressBar loadData = ViewBindings.findChildViewById(rootView, id);
      if (loadData == null) {
        break missingId;
      }

      id = R.id.lottie_ads;
      LottieAnimationView lottieAds = ViewBindings.findChildViewById(rootView, id);
      if (lottieAds == null) {
        break missingId;
      }

      id = R.id.ly_empty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      // The view must be the androidx.appcompat Toolbar, not the platform one, to match the
      // declared type.
      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.moreMenu;
      ImageView moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tag_tabs;
      TabLayout tagTabs = ViewBindings.findChildViewById(rootView, id);
      if (tagTabs == null) {
        break missingId;
      }

      id = R.id.textScrolll;
      HorizontalScrollView textScrolll = ViewBindings.findChildViewById(rootView, id);
      if (textScrolll == null) {
        break missingId;
      }

      id = R.id.tooltoplayout;
      LinearLayout tooltoplayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltoplayout == null) {
        break missingId;
      }

      id = R.id.tvPro;
      ImageView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other root
      // throws a ClassCastException here.
      return new FragmentHomeBinding((RelativeLayout) rootView, constraintHintCameraGallery,
          constraintHintNewFolder, hintImgCreateFolder, hintIvGroupCamera, hintIvGroupGallery,
          imgCreateFolder, ivGroupCamera, ivGroupGallery, loadData, lottieAds, lyEmpty, mToolBar,
          moreMenu, rvGroup, tagTabs, textScrolll, tooltoplayout, tvPro, txtSubTitle);
    }
    // getResourceName yields the full "package:type/entry" name, which makes the failing id
    // readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
