/*
 * Inflates the historyitems layout and binds six child views found by ID, plus the root as
 * mainLayout, into final fields for callers. inflate hands the new view to bind. bind checks the
 * IDs in field order and either builds the instance through the private constructor or throws
 * naming the first missing ID.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;

public final class HistoryitemsBinding implements ViewBinding {
    /**
     * The root returned by getRoot; bind also stores this same object in mainLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundShapeImageview ivGroupFirstImg;

    @NonNull
    public final RelativeLayout llTop;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final MaterialRippleLayout ripple;

    @NonNull
    public final RelativeLayout rlGroup;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    private HistoryitemsBinding(@NonNull LinearLayout rootView,
                                @NonNull RoundShapeImageview ivGroupFirstImg,
                                @NonNull RelativeLayout llTop, @NonNull LinearLayout mainLayout,
                                @NonNull MaterialRippleLayout ripple, @NonNull RelativeLayout rlGroup,
                                @NonNull TextView tvDate, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivGroupFirstImg = ivGroupFirstImg;
        this.llTop = llTop;
        this.mainLayout = mainLayout;
        this.ripple = ripple;
        this.rlGroup = rlGroup;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryitemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryitemsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the parent only supplies LayoutParams; the explicit addView below
        // does the attaching and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.historyitems, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryitemsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // Each break skips the return and lands on the throw with id set to the failing lookup; if
        // ripple is missing, the message names ripple whatever later IDs may also be absent.
        missingId: {
            id = R.id.iv_group_first_img;
            RoundShapeImageview ivGroupFirstImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupFirstImg == null) {
                break missingId;
            }

            id = R.id.ll_top;
            RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // mainLayout is the root cast to LinearLayout, not a lookup, so id keeps the ll_top
            // value until ripple is checked.
            LinearLayout mainLayout = (LinearLayout) rootView;

            id = R.id.ripple;
            MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
            if (ripple == null) {
                break missingId;
            }

            id = R.id.rl_group;
            RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
            if (rlGroup == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, which is what the NonNull fields
            // rely on.
            return new HistoryitemsBinding((LinearLayout) rootView, ivGroupFirstImg, llTop, mainLayout,
                    ripple, rlGroup, tvDate, tvName);
        }
        // Resolves the numeric ID to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
