/*
 * Gives typed access to the ten identified views of R.layout.activity_single_camera: a CameraView,
 * a Toolbar, a RelativeLayout, a MaterialRippleLayout and six ImageViews, together with the
 * RelativeLayout root. inflate creates the tree and delegates to bind. bind finds each id in a
 * fixed order and calls the private constructor only when all ten are present. Otherwise it throws
 * a NullPointerException naming the first id it could not find, so a returned binding never has a
 * null field.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.otaliastudios.cameraview.CameraView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Holds references only. It starts no camera and attaches no listeners, so any camera lifecycle or
 * click handling belongs to whatever holds the binding.
 */
public final class ActivitySingleCameraBinding implements ViewBinding {
    @NonNull
    public final ImageView imgCancel;
    @NonNull
    public final ImageView imgFlash;
    @NonNull
    public final ImageView imgPreview;
    @NonNull
    public final ImageView imgReTake;
    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final ImageView imgTakePicture;
    @NonNull
    public final CameraView mCameraView;
    @NonNull
    public final Toolbar mToolBar;
    @NonNull
    public final RelativeLayout relativeBottom;
    @NonNull
    public final MaterialRippleLayout ripple1;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Six parameters are ImageViews, so swapping two of them where bind calls this would still
     * compile and attach, for example, the imgPreview view to imgSave.
     */
    private ActivitySingleCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancel, @NonNull ImageView imgFlash, @NonNull ImageView imgPreview, @NonNull ImageView imgReTake, @NonNull ImageView imgSave, @NonNull ImageView imgTakePicture, @NonNull CameraView mCameraView, @NonNull Toolbar mToolBar, @NonNull RelativeLayout relativeBottom, @NonNull MaterialRippleLayout ripple1) {
        this.rootView = rootView;
        this.imgCancel = imgCancel;
        this.imgFlash = imgFlash;
        this.imgPreview = imgPreview;
        this.imgReTake = imgReTake;
        this.imgSave = imgSave;
        this.imgTakePicture = imgTakePicture;
        this.mCameraView = mCameraView;
        this.mToolBar = mToolBar;
        this.relativeBottom = relativeBottom;
        this.ripple1 = ripple1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySingleCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attach set to false and then addView, so the value passed to bind is the layout's
        // root and not parent, which is what inflate with attach set to true would return. The
        // parent still shapes the LayoutParams. attachToParent set to true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_single_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySingleCameraBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // Lookups run in this fixed order. If imgCancel is present but imgFlash is not, the
            // block exits here with id set to R.id.imgFlash, and later ids are never checked. A
            // found view of the wrong class throws ClassCastException at its typed assignment.
            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.imgFlash;
            ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
            if (imgFlash == null) {
                break missingId;
            }

            id = R.id.imgPreview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.imgReTake;
            ImageView imgReTake = ViewBindings.findChildViewById(rootView, id);
            if (imgReTake == null) {
                break missingId;
            }

            id = R.id.imgSave;
            ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.imgTakePicture;
            ImageView imgTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (imgTakePicture == null) {
                break missingId;
            }

            id = R.id.mCameraView;
            CameraView mCameraView = ViewBindings.findChildViewById(rootView, id);
            if (mCameraView == null) {
                break missingId;
            }

            id = R.id.mToolBar;
            Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mToolBar == null) {
                break missingId;
            }

            id = R.id.relativeBottom;
            RelativeLayout relativeBottom = ViewBindings.findChildViewById(rootView, id);
            if (relativeBottom == null) {
                break missingId;
            }

            id = R.id.ripple1;
            MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
            if (ripple1 == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ActivitySingleCameraBinding((RelativeLayout) rootView, imgCancel, imgFlash,
                    imgPreview, imgReTake, imgSave, imgTakePicture, mCameraView, mToolBar,
                    relativeBottom, ripple1);
        }
        // id holds the last value assigned before the break, and getResourceName turns it into
        // package:id/name form. A missing mCameraView, for example, yields a message ending in
        // ":id/mCameraView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
