/*
 * Holds typed references to the five required child views of the activity_rearrange_document
 * layout, whose root must be a RelativeLayout. Both inflate overloads load the layout and pass its
 * root to bind. bind looks up each view by ID in a fixed order and either returns a filled holder
 * or throws a NullPointerException naming the first ID it could not find.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityRearrangeDocumentBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityRearrangeDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSave, @NonNull RecyclerView mRecyclerView, @NonNull Toolbar mToolBar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.imgSave = imgSave;
    this.mRecyclerView = mRecyclerView;
    this.mToolBar = mToolBar;
    this.toolbarTitle = toolbarTitle;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRearrangeDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRearrangeDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. parent only supplies layout params here, and the add below happens only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rearrange_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRearrangeDocumentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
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

      // The field toolbarTitle maps to the resource ID toolbar_title, so an error message names
      // toolbar_title, not the field.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this line is reached only
      // when all five views were found.
      return new ActivityRearrangeDocumentBinding((RelativeLayout) rootView, imgSave, mRecyclerView,
          mToolBar, toolbarTitle, txtInfo);
    }
    // Example: if txtInfo is the missing one, the four earlier lookups succeed, id equals
    // R.id.txtInfo, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
