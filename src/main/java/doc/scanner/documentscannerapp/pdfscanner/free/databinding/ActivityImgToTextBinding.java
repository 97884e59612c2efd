/*
 * Binds the activity_img_to_text layout, whose root is a RelativeLayout holding a sliding-up
 * panel, a scroll view, a thumbnail, copy and export icons, a toolbar and a text view. inflate
 * creates the tree and passes the root to bind, which looks up eight children by id in a fixed
 * order and builds the instance only when all are found. The first view that is absent stops the
 * lookups and ends in a NullPointerException that names it.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityImgToTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgExport;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final SlidingUpPanelLayout mSlidingLayout;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final TextView txt;

  /**
   * Each argument is stored unchanged in the field of the same name; the fields are final, so the
   * references stay fixed for the life of the binding.
   */
  private ActivityImgToTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dragView, @NonNull ImageView imgCopy, @NonNull ImageView imgExport,
      @NonNull ImageView imgThumbnail, @NonNull ScrollView mScrollView,
      @NonNull SlidingUpPanelLayout mSlidingLayout, @NonNull Toolbar mToolBar,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.imgCopy = imgCopy;
    this.imgExport = imgExport;
    this.imgThumbnail = imgThumbnail;
    this.mScrollView = mScrollView;
    this.mSlidingLayout = mSlidingLayout;
    this.mToolBar = mToolBar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params and is left
    // unattached, so the caller must place it, for example by setting it as an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, when asked for, is done by the addView call
    // that follows.
    View root = inflater.inflate(R.layout.activity_img_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgToTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Views are searched in a fixed order: if imgThumbnail is absent, dragView, imgCopy and
      // imgExport have already been found, id holds R.id.imgThumbnail, and the four later views
      // are never looked up.
      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgExport;
      ImageView imgExport = ViewBindings.findChildViewById(rootView, id);
      if (imgExport == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mSlidingLayout;
      SlidingUpPanelLayout mSlidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSlidingLayout == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another type throws
      // ClassCastException even after all eight children are found.
      return new ActivityImgToTextBinding((RelativeLayout) rootView, dragView, imgCopy, imgExport,
          imgThumbnail, mScrollView, mSlidingLayout, mToolBar, txt);
    }
    // Resources come from the root view, so the name is resolved in that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
