/*
 * Binds the tree of R.layout.activity_signature, whose root is held as a LinearLayout, to four
 * typed fields: an ImageView, a smartcropper CropImageView, a Toolbar and a MaterialRippleLayout.
 * inflate builds the tree and passes it to bind. bind resolves the ids in order and builds the
 * object only when all four are found; otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivitySignatureBinding implements ViewBinding {
    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final CropImageView ivPreviewCrop;
    @NonNull
    public final Toolbar mToolBar;
    @NonNull
    public final MaterialRippleLayout rippleGradient;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so every instance comes from bind with all four views already found.
     */
    private ActivitySignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSave,
            @NonNull CropImageView ivPreviewCrop, @NonNull Toolbar mToolBar,
            @NonNull MaterialRippleLayout rippleGradient) {
        this.rootView = rootView;
        this.imgSave = imgSave;
        this.ivPreviewCrop = ivPreviewCrop;
        this.mToolBar = mToolBar;
        this.rippleGradient = rippleGradient;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view separately keeps the returned
        // root as the layout's own LinearLayout rather than parent. Passing true for
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignatureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // The lookup order decides the error message: with both imgSave and mToolBar absent,
            // only imgSave is named. A view with the right id but the wrong class throws
            // ClassCastException at the typed assignment.
            id = R.id.imgSave;
            ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.ivPreviewCrop;
            CropImageView ivPreviewCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewCrop == null) {
                break missingId;
            }

            id = R.id.mToolBar;
            Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mToolBar == null) {
                break missingId;
            }

            id = R.id.rippleGradient;
            MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
            if (rippleGradient == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException even though every child was found.
            return new ActivitySignatureBinding((LinearLayout) rootView, imgSave, ivPreviewCrop,
                    mToolBar, rippleGradient);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
