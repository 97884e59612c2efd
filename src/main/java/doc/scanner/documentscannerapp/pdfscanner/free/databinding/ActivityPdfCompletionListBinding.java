/*
 * Wraps the activity_pdf_completion_list layout in a typed object. inflate creates the tree, and
 * bind checks for four required child views: a LottieAnimationView, an ImageView, a RecyclerView
 * and a TextView. bind either returns an object holding the root RelativeLayout and those views,
 * or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityPdfCompletionListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot. bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView imSuccess;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView splitFileList;

  @NonNull
  public final TextView txSuccess;

  private ActivityPdfCompletionListBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView imSuccess, @NonNull ImageView ivClose,
      @NonNull RecyclerView splitFileList, @NonNull TextView txSuccess) {
    this.rootView = rootView;
    this.imSuccess = imSuccess;
    this.ivClose = ivClose;
    this.splitFileList = splitFileList;
    this.txSuccess = txSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfCompletionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfCompletionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout's own root reaches bind. Manual attachment below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_completion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfCompletionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the missing view's id, which is used for
    // the error below.
    missingId: {
      id = R.id.im_success;
      LottieAnimationView imSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imSuccess == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.split_file_list;
      RecyclerView splitFileList = ViewBindings.findChildViewById(rootView, id);
      if (splitFileList == null) {
        break missingId;
      }

      id = R.id.tx_success;
      TextView txSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txSuccess == null) {
        break missingId;
      }

      // Reached only when all four views exist. A root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new ActivityPdfCompletionListBinding((RelativeLayout) rootView, imSuccess, ivClose,
          splitFileList, txSuccess);
    }
    // Example: if im_success and iv_close resolve but split_file_list does not, id is
    // R.id.split_file_list, and the message ends with that resource name. tx_success is never
    // searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
