/*
 * Inflates the item_document_preview layout and binds its single ZoomClass child, imgThumbnail,
 * under a RelativeLayout root. inflate forwards the new view to bind, which throws with the
 * resource name when that child is absent.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ZoomClass;

public final class ItemDocumentPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ZoomClass imgThumbnail;

    private ItemDocumentPreviewBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ZoomClass imgThumbnail) {
        this.rootView = rootView;
        this.imgThumbnail = imgThumbnail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is returned unattached, for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Parent is used only for LayoutParams since attach is false; the add follows when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_document_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentPreviewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // Only one lookup, so reaching the throw below always means imgThumbnail was not found
        // under the root.
        missingId: {
            id = R.id.imgThumbnail;
            ZoomClass imgThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbnail == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after the lookup, so a wrong root type surfaces as
            // ClassCastException rather than the missing-view message.
            return new ItemDocumentPreviewBinding((RelativeLayout) rootView, imgThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
