/*
 * Wraps the activity_pdf_completion layout in a typed object with a RelativeLayout root. The
 * inflate overloads produce the view tree and pass its root to bind. bind resolves ten required
 * child views: a RoundedImageView, a LottieAnimationView, an ImageView, three TextViews, an
 * AppCompatButton, a nested RelativeLayout, a ripple wrapper and a RecyclerView. It throws as soon
 * as one is absent. Each found view is stored in a final field, so callers share one consistent
 * set of references for as long as they hold the binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityPdfCompletionBinding implements ViewBinding {
  /**
   * The top RelativeLayout of the inflated layout. It is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imPdf;

  @NonNull
  public final LottieAnimationView imSuccess;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatButton openPdf;

  @NonNull
  public final TextView path;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final RecyclerView splitFileList;

  @NonNull
  public final TextView txSuccess;

  /**
   * Private, so an instance exists only after bind has found all ten views. Every field is
   * therefore non-null.
   */
  private ActivityPdfCompletionBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imPdf, @NonNull LottieAnimationView imSuccess,
      @NonNull ImageView ivClose, @NonNull TextView name, @NonNull AppCompatButton openPdf,
      @NonNull TextView path, @NonNull RelativeLayout relative,
      @NonNull MaterialRippleLayout rippleGradient, @NonNull RecyclerView splitFileList,
      @NonNull TextView txSuccess) {
    this.rootView = rootView;
    this.imPdf = imPdf;
    this.imSuccess = imSuccess;
    this.ivClose = ivClose;
    this.name = name;
    this.openPdf = openPdf;
    this.path = path;
    this.relative = relative;
    this.rippleGradient = rippleGradient;
    this.splitFileList = splitFileList;
    this.txSuccess = txSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching would make inflate return the parent, while bind
    // needs the layout's own root to find the child ids.
    View root = inflater.inflate(R.layout.activity_pdf_completion, parent, false);
    // When attachToParent is true, parent has to be non-null, because it receives addView
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfCompletionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first failure breaks out with id set to the missing
    // view. Views later in the order are not checked in that case.
    missingId: {
      id = R.id.im_pdf;
      RoundedImageView imPdf = ViewBindings.findChildViewById(rootView, id);
      if (imPdf == null) {
        break missingId;
      }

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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_pdf;
      AppCompatButton openPdf = ViewBindings.findChildViewById(rootView, id);
      if (openPdf == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityPdfCompletionBinding((RelativeLayout) rootView, imPdf, imSuccess, ivClose,
          name, openPdf, path, relative, rippleGradient, splitFileList, txSuccess);
    }
    // Example: if im_pdf, im_success and iv_close are present but name is absent, id equals
    // R.id.name, and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
