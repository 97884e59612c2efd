/*
 * Binds the activity_image_preview layout, a RelativeLayout root, to thirteen required child
 * views, including a CropImageView and a MaterialRippleLayout. inflate loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each view in a fixed
 * order. It returns a fully populated instance when all are present and otherwise throws an
 * exception naming the first ID it could not find.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * bind attaches no listeners and sets no content; it only collects references to views that
 * already exist in the inflated tree.
 */
public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bContinue;

  @NonNull
  public final AppCompatButton bRetake;

  @NonNull
  public final ImageView imgCropAutoDetect;

  @NonNull
  public final ImageView imgCropFree;

  @NonNull
  public final ImageView imgRotateLeft;

  /**
   * Typed as CropImageView rather than ImageView, so bind rejects a plain ImageView placed under
   * ivImage with ClassCastException.
   */
  @NonNull
  public final CropImageView ivImage;

  @NonNull
  public final LinearLayout linearAutodetect;

  @NonNull
  public final LinearLayout linearNocrop;

  @NonNull
  public final LinearLayout linearOption;

  @NonNull
  public final LinearLayout linearRotateLeft;

  @NonNull
  public final LinearLayout linearRotateRight;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final MaterialRippleLayout ripple1;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bContinue, @NonNull AppCompatButton bRetake,
      @NonNull ImageView imgCropAutoDetect, @NonNull ImageView imgCropFree,
      @NonNull ImageView imgRotateLeft, @NonNull CropImageView ivImage,
      @NonNull LinearLayout linearAutodetect, @NonNull LinearLayout linearNocrop,
      @NonNull LinearLayout linearOption, @NonNull LinearLayout linearRotateLeft,
      @NonNull LinearLayout linearRotateRight, @NonNull LinearLayout llOptions,
      @NonNull MaterialRippleLayout ripple1) {
    this.rootView = rootView;
    this.bContinue = bContinue;
    this.bRetake = bRetake;
    this.imgCropAutoDetect = imgCropAutoDetect;
    this.imgCropFree = imgCropFree;
    this.imgRotateLeft = imgRotateLeft;
    this.ivImage = ivImage;
    this.linearAutodetect = linearAutodetect;
    this.linearNocrop = linearNocrop;
    this.linearOption = linearOption;
    this.linearRotateLeft = linearRotateLeft;
    this.linearRotateRight = linearRotateRight;
    this.llOptions = llOptions;
    this.ripple1 = ripple1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The view is attached only by addView below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the view it was checking,
    // skipping the constructor call.
    missingId: {
      id = R.id.bContinue;
      // The lookup result is cast to the local's declared type, so a view of another class under
      // this ID throws ClassCastException rather than breaking.
      AppCompatButton bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.bRetake;
      AppCompatButton bRetake = ViewBindings.findChildViewById(rootView, id);
      if (bRetake == null) {
        break missingId;
      }

      id = R.id.imgCropAutoDetect;
      ImageView imgCropAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (imgCropAutoDetect == null) {
        break missingId;
      }

      id = R.id.imgCropFree;
      ImageView imgCropFree = ViewBindings.findChildViewById(rootView, id);
      if (imgCropFree == null) {
        break missingId;
      }

      id = R.id.imgRotateLeft;
      ImageView imgRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgRotateLeft == null) {
        break missingId;
      }

      id = R.id.ivImage;
      CropImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Resource names here mix styles, such as linear_autodetect beside linearOption. Each field
      // reads its own ID constant, so renaming an entry in the layout changes the constant this
      // line must use.
      id = R.id.linear_autodetect;
      LinearLayout linearAutodetect = ViewBindings.findChildViewById(rootView, id);
      if (linearAutodetect == null) {
        break missingId;
      }

      id = R.id.linear_nocrop;
      LinearLayout linearNocrop = ViewBindings.findChildViewById(rootView, id);
      if (linearNocrop == null) {
        break missingId;
      }

      id = R.id.linearOption;
      LinearLayout linearOption = ViewBindings.findChildViewById(rootView, id);
      if (linearOption == null) {
        break missingId;
      }

      id = R.id.linear_rotateLeft;
      LinearLayout linearRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearRotateLeft == null) {
        break missingId;
      }

      id = R.id.linear_rotateRight;
      LinearLayout linearRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (linearRotateRight == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast requires the root to
      // be a RelativeLayout.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, bContinue, bRetake,
          imgCropAutoDetect, imgCropFree, imgRotateLeft, ivImage, linearAutodetect, linearNocrop,
          linearOption, linearRotateLeft, linearRotateRight, llOptions, ripple1);
    }
    // Example: if linearOption is missing, the eight lookups before it succeed, id equals
    // R.id.linearOption, and the thrown NullPointerException ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
