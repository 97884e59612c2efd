/*
 * Inflates the item_crop layout, whose root is a RelativeLayout, and binds its two children. One
 * is a CropImageView from the smartcropper library, found by the ID ivPreviewCrop; the other is a
 * ProgressBar found by progressBar. Both inflate overloads go through bind, which builds the
 * instance only when both IDs are found.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ItemCropBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CropImageView ivPreviewCrop;

    @NonNull
    public final ProgressBar progressBar;

    private ItemCropBinding(@NonNull RelativeLayout rootView, @NonNull CropImageView ivPreviewCrop,
                            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivPreviewCrop = ivPreviewCrop;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCropBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no LayoutParams from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCropBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams because attach is false; the explicit addView does
        // the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCropBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // ivPreviewCrop is checked first, so when both views are missing the exception names
        // ivPreviewCrop.
        missingId: {
            id = R.id.ivPreviewCrop;
            CropImageView ivPreviewCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewCrop == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a root of another type throws ClassCastException
            // here, after both lookups succeeded.
            return new ItemCropBinding((RelativeLayout) rootView, ivPreviewCrop, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
