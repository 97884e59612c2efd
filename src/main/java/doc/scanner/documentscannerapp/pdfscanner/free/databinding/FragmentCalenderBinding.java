/*
 * Wraps the fragment_calender layout by finding a RecyclerView and two ImageViews under a
 * RelativeLayout root and keeping them in final fields, so callers use the views without looking
 * them up again. Both inflate overloads end in bind. bind either returns a binding with every
 * field set or throws, so no field is null once an instance exists.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class FragmentCalenderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView mRVImages;

    @NonNull
    public final ImageView newScan;

    @NonNull
    public final ImageView noDataFound;

    private FragmentCalenderBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView mRVImages,
            @NonNull ImageView newScan, @NonNull ImageView noDataFound) {
        this.rootView = rootView;
        this.mRVImages = mRVImages;
        this.newScan = newScan;
        this.noDataFound = noDataFound;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached, and a given parent still supplies layout
        // params for the root. attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_calender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalenderBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // Views are looked up in a fixed order, and the first null breaks out, so only that view
        // is reported. For example, if mRVImages and newScan are found but noDataFound is not, id
        // stays at R.id.noDataFound.
        missingId: {
            id = R.id.mRVImages;
            RecyclerView mRVImages = ViewBindings.findChildViewById(rootView, id);
            if (mRVImages == null) {
                break missingId;
            }

            id = R.id.newScan;
            ImageView newScan = ViewBindings.findChildViewById(rootView, id);
            if (newScan == null) {
                break missingId;
            }

            id = R.id.noDataFound;
            ImageView noDataFound = ViewBindings.findChildViewById(rootView, id);
            if (noDataFound == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a RelativeLayout.
            return new FragmentCalenderBinding((RelativeLayout) rootView, mRVImages, newScan, noDataFound);
        }
        // getResourceName gives text of the form package:id/name, which ends in id/noDataFound for
        // the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
