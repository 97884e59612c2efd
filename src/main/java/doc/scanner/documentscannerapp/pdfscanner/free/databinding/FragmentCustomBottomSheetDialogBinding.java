/*
 * Wraps the fragment_custom_bottom_sheet_dialog layout under a LinearLayout root. A TextView, an
 * ImageView and seven MaterialRippleLayout rows are found once and kept in final public fields, so
 * a caller can set text, images and click handlers on them. inflate always builds the view tree
 * unattached, adds it to the parent only when asked, and then hands it to bind. bind also works on
 * a view tree that already exists. It checks all nine views in declaration order and either
 * returns a binding with every field set or throws, naming the first missing id.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class FragmentCustomBottomSheetDialogBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is typed LinearLayout because bind casts the given view to
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView gridText;

    @NonNull
    public final ImageView imgViewtype;

    @NonNull
    public final MaterialRippleLayout mFApps;

    @NonNull
    public final MaterialRippleLayout mFavourite;

    @NonNull
    public final MaterialRippleLayout mFeedback;

    @NonNull
    public final MaterialRippleLayout mRateUs;

    @NonNull
    public final MaterialRippleLayout mSettings;

    @NonNull
    public final MaterialRippleLayout mTag;

    @NonNull
    public final MaterialRippleLayout mViewAsGrid;

    private FragmentCustomBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView gridText,
            @NonNull ImageView imgViewtype, @NonNull MaterialRippleLayout mFApps,
            @NonNull MaterialRippleLayout mFavourite, @NonNull MaterialRippleLayout mFeedback,
            @NonNull MaterialRippleLayout mRateUs, @NonNull MaterialRippleLayout mSettings,
            @NonNull MaterialRippleLayout mTag, @NonNull MaterialRippleLayout mViewAsGrid) {
        this.rootView = rootView;
        this.gridText = gridText;
        this.imgViewtype = imgViewtype;
        this.mFApps = mFApps;
        this.mFavourite = mFavourite;
        this.mFeedback = mFeedback;
        this.mRateUs = mRateUs;
        this.mSettings = mSettings;
        this.mTag = mTag;
        this.mViewAsGrid = mViewAsGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take the root's layout params
        // from the parent without adding the root. The addView below does the attaching, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_custom_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomBottomSheetDialogBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // Each failed lookup breaks out with id still holding that view's resource id, and later
        // views are not checked. For example, if gridText and imgViewtype are found but mFApps is
        // not, the exception names mFApps even when mTag is also absent.
        missingId: {
            id = R.id.gridText;
            TextView gridText = ViewBindings.findChildViewById(rootView, id);
            if (gridText == null) {
                break missingId;
            }

            id = R.id.imgViewtype;
            ImageView imgViewtype = ViewBindings.findChildViewById(rootView, id);
            if (imgViewtype == null) {
                break missingId;
            }

            id = R.id.mFApps;
            MaterialRippleLayout mFApps = ViewBindings.findChildViewById(rootView, id);
            if (mFApps == null) {
                break missingId;
            }

            id = R.id.mFavourite;
            MaterialRippleLayout mFavourite = ViewBindings.findChildViewById(rootView, id);
            if (mFavourite == null) {
                break missingId;
            }

            id = R.id.mFeedback;
            MaterialRippleLayout mFeedback = ViewBindings.findChildViewById(rootView, id);
            if (mFeedback == null) {
                break missingId;
            }

            id = R.id.mRateUs;
            MaterialRippleLayout mRateUs = ViewBindings.findChildViewById(rootView, id);
            if (mRateUs == null) {
                break missingId;
            }

            id = R.id.mSettings;
            MaterialRippleLayout mSettings = ViewBindings.findChildViewById(rootView, id);
            if (mSettings == null) {
                break missingId;
            }

            id = R.id.mTag;
            MaterialRippleLayout mTag = ViewBindings.findChildViewById(rootView, id);
            if (mTag == null) {
                break missingId;
            }

            id = R.id.mViewAsGrid;
            MaterialRippleLayout mViewAsGrid = ViewBindings.findChildViewById(rootView, id);
            if (mViewAsGrid == null) {
                break missingId;
            }

            // This line runs only after all nine lookups succeed. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentCustomBottomSheetDialogBinding((LinearLayout) rootView, gridText, imgViewtype, mFApps,
                    mFavourite, mFeedback, mRateUs, mSettings, mTag, mViewAsGrid);
        }
        // The resource name, not the raw int, goes into the message so the missing view can be
        // identified. getResourceName itself throws if id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
