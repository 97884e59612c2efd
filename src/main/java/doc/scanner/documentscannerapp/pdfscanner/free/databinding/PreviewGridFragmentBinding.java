/*
 * Wraps the preview_grid_fragment tree, a RelativeLayout root holding one required GridView;
 * inflate builds the tree, and bind finds the grid by ID or throws an error naming it.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class PreviewGridFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView previewGrid;

  private PreviewGridFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView previewGrid) {
    this.rootView = rootView;
    this.previewGrid = previewGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation means bind always receives this layout's root, never the parent;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.preview_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewGridFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_grid;
      GridView previewGrid = ViewBindings.findChildViewById(rootView, id);
      if (previewGrid == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the grid must sit below it, since the search
      // does not match the root itself.
      return new PreviewGridFragmentBinding((RelativeLayout) rootView, previewGrid);
    }
    // Reached only when the grid lookup fails; the message uses the ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
