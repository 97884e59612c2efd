/*
 * Inflates the item_crop_document layout with a RelativeLayout root. It binds a ZoomClass view as
 * imgThumbnail and a ProgressBar as progressBarr. inflate hands the new view to bind, which either
 * returns the binding or throws naming the first required ID it did not find.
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
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ZoomClass;

public final class ItemCropDocumentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ZoomClass imgThumbnail;

    @NonNull
    public final ProgressBar progressBarr;

    private ItemCropDocumentBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ZoomClass imgThumbnail,
                                    @NonNull ProgressBar progressBarr) {
        this.rootView = rootView;
        this.imgThumbnail = imgThumbnail;
        this.progressBarr = progressBarr;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCropDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach; the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCropDocumentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attach is false in this call so that the attachToParent branch below is the only place
        // the view is added; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_crop_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCropDocumentBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // On break, id keeps the failing ID; a missing imgThumbnail is reported even if
        // progressBarr is also absent, because it is checked first.
        missingId: {
            id = R.id.imgThumbnail;
            ZoomClass imgThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbnail == null) {
                break missingId;
            }

            id = R.id.progressBarr;
            ProgressBar progressBarr = ViewBindings.findChildViewById(rootView, id);
            if (progressBarr == null) {
                break missingId;
            }

            return new ItemCropDocumentBinding((RelativeLayout) rootView, imgThumbnail, progressBarr);
        }
        // Converts the numeric ID to its resource name so the exception says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
