/*
 * Binds the activity_camera layout to typed fields. The inflate methods build the view tree with
 * LayoutInflater and pass its root to bind. bind looks up 33 required child ids in a fixed order
 * and, only once every one is found, passes them with the root to the private constructor. Every
 * field is final and assigned once, and getRoot returns the RelativeLayout the binding was built
 * from. If any id is absent, bind throws instead of returning a partly filled binding.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.live_detection.camera.CameraSourcePreview;
import doc.scanner.documentscannerapp.pdfscanner.free.live_detection.camera.GraphicOverlay;

/**
 * Holds one reference per required view of the camera screen plus the root. There are no setters,
 * so an instance always reflects the single tree it was created from, and a new tree needs a new
 * bind or inflate call.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract with the
   * narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoFlash;

  @NonNull
  public final AppCompatButton btnMakeitnow;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final GraphicOverlay cameraPreviewGraphicOverlay;

  @NonNull
  public final ImageView imIdcard;

  @NonNull
  public final RoundedImageView imgCameraPreview;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgTakePicture;

  @NonNull
  public final ImageView imgbothside;

  @NonNull
  public final ImageView imgsingleSide;

  @NonNull
  public final LinearLayout layoutBothside;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutGallery;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutSingle;

  @NonNull
  public final LinearLayout linearBookView;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * This CameraView and the CameraSourcePreview in cameraPreview come from the same layout, and
   * bind requires both, so code using either can rely on the other also being present.
   */
  @NonNull
  public final CameraView mCameraView;

  @NonNull
  public final RelativeLayout relativeImagePreview;

  @NonNull
  public final TextView tvAutoManual;

  @NonNull
  public final TextView txBothside;

  @NonNull
  public final TextView txFront;

  @NonNull
  public final TextView txPrecise;

  @NonNull
  public final TextView txSingle;

  @NonNull
  public final TextView txtBook;

  @NonNull
  public final TextView txtDocument;

  @NonNull
  public final TextView txtIdCard;

  @NonNull
  public final TextView txtPhoto;

  @NonNull
  public final TextView txtPhotosNum;

  /**
   * Private, so bind is the only way to get an instance, and every argument is a view found in
   * rootView's tree. The parameter order must match the argument order in bind's return statement:
   * many parameters share a type, so a swap would still compile but wire the wrong views.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull TextView autoFlash,
      @NonNull AppCompatButton btnMakeitnow, @NonNull CameraSourcePreview cameraPreview,
      @NonNull GraphicOverlay cameraPreviewGraphicOverlay, @NonNull ImageView imIdcard,
      @NonNull RoundedImageView imgCameraPreview, @NonNull ImageView imgClose,
      @NonNull ImageView imgFlash, @NonNull ImageView imgGallery, @NonNull ImageView imgMenu,
      @NonNull ImageView imgNext, @NonNull ImageView imgTakePicture, @NonNull ImageView imgbothside,
      @NonNull ImageView imgsingleSide, @NonNull LinearLayout layoutBothside,
      @NonNull LinearLayout layoutClose, @NonNull LinearLayout layoutGallery,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutSingle,
      @NonNull LinearLayout linearBookView, @NonNull LinearLayout linearBottom,
      @NonNull CameraView mCameraView, @NonNull RelativeLayout relativeImagePreview,
      @NonNull TextView tvAutoManual, @NonNull TextView txBothside, @NonNull TextView txFront,
      @NonNull TextView txPrecise, @NonNull TextView txSingle, @NonNull TextView txtBook,
      @NonNull TextView txtDocument, @NonNull TextView txtIdCard, @NonNull TextView txtPhoto,
      @NonNull TextView txtPhotosNum) {
    this.rootView = rootView;
    this.autoFlash = autoFlash;
    this.btnMakeitnow = btnMakeitnow;
    this.cameraPreview = cameraPreview;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.imIdcard = imIdcard;
    this.imgCameraPreview = imgCameraPreview;
    this.imgClose = imgClose;
    this.imgFlash = imgFlash;
    this.imgGallery = imgGallery;
    this.imgMenu = imgMenu;
    this.imgNext = imgNext;
    this.imgTakePicture = imgTakePicture;
    this.imgbothside = imgbothside;
    this.imgsingleSide = imgsingleSide;
    this.layoutBothside = layoutBothside;
    this.layoutClose = layoutClose;
    this.layoutGallery = layoutGallery;
    this.layoutNext = layoutNext;
    this.layoutSingle = layoutSingle;
    this.linearBookView = linearBookView;
    this.linearBottom = linearBottom;
    this.mCameraView = mCameraView;
    this.relativeImagePreview = relativeImagePreview;
    this.tvAutoManual = tvAutoManual;
    this.txBothside = txBothside;
    this.txFront = txFront;
    this.txPrecise = txPrecise;
    this.txSingle = txSingle;
    this.txtBook = txtBook;
    this.txtDocument = txtDocument;
    this.txtIdCard = txtIdCard;
    this.txtPhoto = txtPhoto;
    this.txtPhotosNum = txtPhotosNum;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is the view a caller attaches
   * to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null because
   * it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Attaching is done by hand after inflation so that the layout root, not parent, is what bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView and either returns a complete binding or throws.
   * rootView must itself be a RelativeLayout, because it is cast when the binding is created.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before each lookup, so when a break occurs it still holds the id that failed
      // and the code after the block can name it.
      id = R.id.autoFlash;
      // findChildViewById is generic, so the declared local type acts as a check. A view with this
      // id but of another class causes a ClassCastException here rather than a null.
      TextView autoFlash = ViewBindings.findChildViewById(rootView, id);
      if (autoFlash == null) {
        break missingId;
      }

      id = R.id.btn_makeitnow;
      AppCompatButton btnMakeitnow = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeitnow == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cameraPreviewGraphicOverlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.im_idcard;
      ImageView imIdcard = ViewBindings.findChildViewById(rootView, id);
      if (imIdcard == null) {
        break missingId;
      }

      id = R.id.imgCameraPreview;
      RoundedImageView imgCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraPreview == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgTakePicture;
      ImageView imgTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePicture == null) {
        break missingId;
      }

      id = R.id.imgbothside;
      ImageView imgbothside = ViewBindings.findChildViewById(rootView, id);
      if (imgbothside == null) {
        break missingId;
      }

      id = R.id.imgsingleSide;
      ImageView imgsingleSide = ViewBindings.findChildViewById(rootView, id);
      if (imgsingleSide == null) {
        break missingId;
      }

      id = R.id.layout_bothside;
      LinearLayout layoutBothside = ViewBindings.findChildViewById(rootView, id);
      if (layoutBothside == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_gallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_single;
      LinearLayout layoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }

      id = R.id.linearBookView;
      LinearLayout linearBookView = ViewBindings.findChildViewById(rootView, id);
      if (linearBookView == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      // Lookups run strictly in declaration order, so only the first missing id is reported. For
      // example, if both this id and autoFlash were missing, the exception would name autoFlash.
      id = R.id.mCameraView;
      CameraView mCameraView = ViewBindings.findChildViewById(rootView, id);
      if (mCameraView == null) {
        break missingId;
      }

      id = R.id.relativeImagePreview;
      RelativeLayout relativeImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (relativeImagePreview == null) {
        break missingId;
      }

      id = R.id.tvAutoManual;
      TextView tvAutoManual = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoManual == null) {
        break missingId;
      }

      id = R.id.tx_bothside;
      TextView txBothside = ViewBindings.findChildViewById(rootView, id);
      if (txBothside == null) {
        break missingId;
      }

      id = R.id.tx_front;
      TextView txFront = ViewBindings.findChildViewById(rootView, id);
      if (txFront == null) {
        break missingId;
      }

      id = R.id.tx_precise;
      TextView txPrecise = ViewBindings.findChildViewById(rootView, id);
      if (txPrecise == null) {
        break missingId;
      }

      id = R.id.tx_single;
      TextView txSingle = ViewBindings.findChildViewById(rootView, id);
      if (txSingle == null) {
        break missingId;
      }

      id = R.id.txtBook;
      TextView txtBook = ViewBindings.findChildViewById(rootView, id);
      if (txtBook == null) {
        break missingId;
      }

      id = R.id.txtDocument;
      TextView txtDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtDocument == null) {
        break missingId;
      }

      id = R.id.txtIdCard;
      TextView txtIdCard = ViewBindings.findChildViewById(rootView, id);
      if (txtIdCard == null) {
        break missingId;
      }

      id = R.id.txtPhoto;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      id = R.id.txtPhotosNum;
      TextView txtPhotosNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotosNum == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null views. The cast throws
      // ClassCastException if rootView is a different ViewGroup type.
      return new ActivityCameraBinding((RelativeLayout) rootView, autoFlash, btnMakeitnow,
          cameraPreview, cameraPreviewGraphicOverlay, imIdcard, imgCameraPreview, imgClose, imgFlash,
          imgGallery, imgMenu, imgNext, imgTakePicture, imgbothside, imgsingleSide, layoutBothside,
          layoutClose, layoutGallery, layoutNext, layoutSingle, linearBookView, linearBottom,
          mCameraView, relativeImagePreview, tvAutoManual, txBothside, txFront, txPrecise, txSingle,
          txtBook, txtDocument, txtIdCard, txtPhoto, txtPhotosNum);
    }
    // Turns the numeric id into its full package:id/entry resource name so the message identifies
    // the view. For example, a missing txtPhotosNum yields a name ending in id/txtPhotosNum.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
