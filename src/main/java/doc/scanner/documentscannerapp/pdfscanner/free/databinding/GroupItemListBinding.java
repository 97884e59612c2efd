/*
 * Inflates the group_item_list layout and exposes its views as final fields, so callers reach them
 * directly instead of searching by ID on each use. Both inflate overloads end in bind. bind looks
 * up ten required IDs under the root and takes the root itself as mainLayout. It then either
 * builds the binding through the private constructor or throws with the name of the first ID it
 * could not find. An instance holds nothing but these view references, each set once.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;

public final class GroupItemListBinding implements ViewBinding {
    /**
     * Returned by getRoot; mainLayout points at the same LinearLayout, because bind passes the
     * root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundShapeImageview ivGroupFirstImg;

    @NonNull
    public final RoundShapeImageview ivGroupFolderImg;

    @NonNull
    public final ImageView ivGroupMore;

    @NonNull
    public final RelativeLayout linearLeft;

    @NonNull
    public final CardView llTop;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final RelativeLayout rlGroup;

    @NonNull
    public final TextView tvGroupDate;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvGroupPage;

    @NonNull
    public final TextView txNew;

    private GroupItemListBinding(@NonNull LinearLayout rootView,
                                 @NonNull RoundShapeImageview ivGroupFirstImg,
                                 @NonNull RoundShapeImageview ivGroupFolderImg,
                                 @NonNull ImageView ivGroupMore, @NonNull RelativeLayout linearLeft,
                                 @NonNull CardView llTop, @NonNull LinearLayout mainLayout,
                                 @NonNull RelativeLayout rlGroup, @NonNull TextView tvGroupDate,
                                 @NonNull TextView tvGroupName, @NonNull TextView tvGroupPage,
                                 @NonNull TextView txNew) {
        this.rootView = rootView;
        this.ivGroupFirstImg = ivGroupFirstImg;
        this.ivGroupFolderImg = ivGroupFolderImg;
        this.ivGroupMore = ivGroupMore;
        this.linearLeft = linearLeft;
        this.llTop = llTop;
        this.mainLayout = mainLayout;
        this.rlGroup = rlGroup;
        this.tvGroupDate = tvGroupDate;
        this.tvGroupName = tvGroupName;
        this.tvGroupPage = tvGroupPage;
        this.txNew = txNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with no parent and no attach, so the root has no parent to
     * build LayoutParams from and the caller must place it.
     */
    @NonNull
    public static GroupItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupItemListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true, so the parent only shapes the
        // root's LayoutParams and the add happens separately just below; a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.group_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupItemListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the failing ID
        // and reaches the throw below; a full pass returns from inside. Lookups run in this fixed
        // order, so if both iv_group_folder_img and tv_group_name are absent, the message names
        // iv_group_folder_img.
        missingId: {
            id = R.id.iv_group_first_img;
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries the ID; a view of another class under that ID fails the cast at assignment
            // instead.
            RoundShapeImageview ivGroupFirstImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupFirstImg == null) {
                break missingId;
            }

            id = R.id.iv_group_folder_img;
            RoundShapeImageview ivGroupFolderImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupFolderImg == null) {
                break missingId;
            }

            id = R.id.iv_group_more;
            ImageView ivGroupMore = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupMore == null) {
                break missingId;
            }

            id = R.id.linear_left;
            RelativeLayout linearLeft = ViewBindings.findChildViewById(rootView, id);
            if (linearLeft == null) {
                break missingId;
            }

            id = R.id.ll_top;
            CardView llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // No lookup here: the root itself becomes mainLayout, so a root that is not a
            // LinearLayout throws ClassCastException rather than the named error.
            LinearLayout mainLayout = (LinearLayout) rootView;

            id = R.id.rl_group;
            RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
            if (rlGroup == null) {
                break missingId;
            }

            id = R.id.tv_group_date;
            TextView tvGroupDate = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupDate == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_group_page;
            TextView tvGroupPage = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupPage == null) {
                break missingId;
            }

            id = R.id.tx_new;
            TextView txNew = ViewBindings.findChildViewById(rootView, id);
            if (txNew == null) {
                break missingId;
            }

            return new GroupItemListBinding((LinearLayout) rootView, ivGroupFirstImg,
                    ivGroupFolderImg, ivGroupMore, linearLeft, llTop, mainLayout, rlGroup,
                    tvGroupDate, tvGroupName, tvGroupPage, txNew);
        }
        // getResourceName turns the integer ID back into its package:type/entry name so the
        // message is readable; an ID unknown to these resources would throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
