/*
 * Holds typed references to the image-to-PDF screen's import button, import layout and image
 * RecyclerView. inflate builds the layout and passes its root to bind, which looks each view up by
 * id in that order. If one is absent, bind throws a NullPointerException naming the first missing
 * id, so every field of a returned instance is non-null.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class FragmentImageToPDFBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton importBtn;

  @NonNull
  public final RelativeLayout importLayout;

  @NonNull
  public final RecyclerView recyclerImgList;

  private FragmentImageToPDFBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton importBtn, @NonNull RelativeLayout importLayout,
      @NonNull RecyclerView recyclerImgList) {
    this.rootView = rootView;
    this.importBtn = importBtn;
    this.importLayout = importLayout;
    this.recyclerImgList = recyclerImgList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageToPDFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageToPDFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but attached only below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_image_to_p_d_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageToPDFBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // A break jumps past the return to the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.import_btn;
      AppCompatButton importBtn = ViewBindings.findChildViewById(rootView, id);
      if (importBtn == null) {
        break missingId;
      }

      id = R.id.import_layout;
      RelativeLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      id = R.id.recycler_img_list;
      RecyclerView recyclerImgList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImgList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new FragmentImageToPDFBinding((RelativeLayout) rootView, importBtn, importLayout,
          recyclerImgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
