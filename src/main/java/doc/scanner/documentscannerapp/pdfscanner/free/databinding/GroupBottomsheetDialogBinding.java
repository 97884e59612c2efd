/*
 * Binds the children of the group_bottomsheet_dialog layout to typed final fields, so callers
 * reach each view directly instead of looking it up by ID each time. Control enters through one of
 * the two inflate methods or through bind. inflate builds the view tree from the layout resource,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up every required
 * child by ID in a fixed order and either passes all of them to the private constructor or throws,
 * naming the first ID it could not find. An instance only holds these references and shares no
 * state with other instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Instances exist only through bind, so a held binding always has all 31 child references plus the
 * root filled in.
 */
public final class GroupBottomsheetDialogBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. It is typed LinearLayout because bind
     * casts whatever root it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the child that bind found under the matching R.id. They are
     * final, and they are never null once built, because bind throws before construction if any
     * lookup returns null.
     */
    @NonNull
    public final ImageView imgLock;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivFavourite;

    @NonNull
    public final ImageView ivFileIcon;

    @NonNull
    public final ImageView ivMove;

    @NonNull
    public final ImageView ivRename;

    @NonNull
    public final ImageView ivSaveGallery;

    @NonNull
    public final ImageView ivSavePdf;

    @NonNull
    public final ImageView ivSendMail;

    @NonNull
    public final ImageView ivShare;

    /**
     * The LinearLayout children are looked up the same way as the image views; their order in bind
     * only decides which ID gets reported when several are absent.
     */
    @NonNull
    public final LinearLayout linearDelete;

    @NonNull
    public final LinearLayout linearEdit;

    @NonNull
    public final LinearLayout linearEmail;

    @NonNull
    public final LinearLayout linearLock;

    @NonNull
    public final LinearLayout linearPrint;

    @NonNull
    public final LinearLayout linearShare;

    @NonNull
    public final LinearLayout llTop;

    /**
     * These three fields use the ripple container class from the com.balysv.materialripple library
     * rather than a platform widget, so the layout must declare that class for these IDs.
     */
    @NonNull
    public final MaterialRippleLayout ripple1;

    @NonNull
    public final MaterialRippleLayout ripple7;

    @NonNull
    public final MaterialRippleLayout rippleGradient;

    /**
     * RelativeLayout children, including topLayout, which is found under R.id.top_layout like any
     * other child and is distinct from rootView.
     */
    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final RelativeLayout rlFavourite;

    @NonNull
    public final RelativeLayout rlMoveFolder;

    @NonNull
    public final RelativeLayout rlSaveAsPdf;

    @NonNull
    public final RelativeLayout rlSaveToGallery;

    @NonNull
    public final RelativeLayout rlSendToMail;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * The three TextView children are the last group that bind resolves.
     */
    @NonNull
    public final TextView tvDialogDate;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView txtLock;

    /**
     * Private so that construction goes through bind, which has already null-checked every
     * argument; the constructor itself only stores the references without checks.
     */
    private GroupBottomsheetDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLock,
            @NonNull ImageView ivDelete, @NonNull ImageView ivFavourite, @NonNull ImageView ivFileIcon,
            @NonNull ImageView ivMove, @NonNull ImageView ivRename, @NonNull ImageView ivSaveGallery,
            @NonNull ImageView ivSavePdf, @NonNull ImageView ivSendMail, @NonNull ImageView ivShare,
            @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearEdit, @NonNull LinearLayout linearEmail,
            @NonNull LinearLayout linearLock, @NonNull LinearLayout linearPrint, @NonNull LinearLayout linearShare,
            @NonNull LinearLayout llTop, @NonNull MaterialRippleLayout ripple1,
            @NonNull MaterialRippleLayout ripple7, @NonNull MaterialRippleLayout rippleGradient,
            @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlFavourite,
            @NonNull RelativeLayout rlMoveFolder, @NonNull RelativeLayout rlSaveAsPdf,
            @NonNull RelativeLayout rlSaveToGallery, @NonNull RelativeLayout rlSendToMail,
            @NonNull RelativeLayout rlShare, @NonNull RelativeLayout topLayout,
            @NonNull TextView tvDialogDate, @NonNull TextView tvDialogTitle, @NonNull TextView txtLock) {
        this.rootView = rootView;
        this.imgLock = imgLock;
        this.ivDelete = ivDelete;
        this.ivFavourite = ivFavourite;
        this.ivFileIcon = ivFileIcon;
        this.ivMove = ivMove;
        this.ivRename = ivRename;
        this.ivSaveGallery = ivSaveGallery;
        this.ivSavePdf = ivSavePdf;
        this.ivSendMail = ivSendMail;
        this.ivShare = ivShare;
        this.linearDelete = linearDelete;
        this.linearEdit = linearEdit;
        this.linearEmail = linearEmail;
        this.linearLock = linearLock;
        this.linearPrint = linearPrint;
        this.linearShare = linearShare;
        this.llTop = llTop;
        this.ripple1 = ripple1;
        this.ripple7 = ripple7;
        this.rippleGradient = rippleGradient;
        this.rlDelete = rlDelete;
        this.rlFavourite = rlFavourite;
        this.rlMoveFolder = rlMoveFolder;
        this.rlSaveAsPdf = rlSaveAsPdf;
        this.rlSaveToGallery = rlSaveToGallery;
        this.rlSendToMail = rlSendToMail;
        this.rlShare = rlShare;
        this.topLayout = topLayout;
        this.tvDialogDate = tvDialogDate;
        this.tvDialogTitle = tvDialogTitle;
        this.txtLock = txtLock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: inflates with no parent and no attachment, so root layout_ attributes that
     * need a parent container are not resolved against one.
     */
    @NonNull
    public static GroupBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static GroupBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand afterwards, so the returned
        // root is the inflated view rather than the parent; parent still supplies layout params
        // when given.
        View root = inflater.inflate(R.layout.group_bottomsheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, whether or not it was attached.
        return bind(root);
    }

    /**
     * Resolves each required child under rootView with ViewBindings.findChildViewById, in field
     * order, and builds the binding only if all of them are present.
     */
    @NonNull
    public static GroupBottomsheetDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Labeled block: any failed lookup breaks out to the error path after the block and skips
        // the constructor; reaching the return means every lookup succeeded.
        missingId: {
            // Example: if imgLock is found but iv_delete is not, id is left at R.id.iv_delete, the
            // second check breaks, and the exception names that resource.
            id = R.id.imgLock;
            // The result type is inferred from the assignment, so a view with this ID but a
            // different class raises ClassCastException here rather than the missing-view error.
            ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_favourite;
            ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavourite == null) {
                break missingId;
            }

            id = R.id.iv_file_icon;
            ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFileIcon == null) {
                break missingId;
            }

            id = R.id.iv_move;
            ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
            if (ivMove == null) {
                break missingId;
            }

            id = R.id.iv_rename;
            ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
            if (ivRename == null) {
                break missingId;
            }

            id = R.id.iv_save_gallery;
            ImageView ivSaveGallery = ViewBindings.findChildViewById(rootView, id);
            if (ivSaveGallery == null) {
                break missingId;
            }

            id = R.id.iv_save_pdf;
            ImageView ivSavePdf = ViewBindings.findChildViewById(rootView, id);
            if (ivSavePdf == null) {
                break missingId;
            }

            id = R.id.iv_send_mail;
            ImageView ivSendMail = ViewBindings.findChildViewById(rootView, id);
            if (ivSendMail == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // From here the lookups move to LinearLayout children; the same null check and break
            // apply to each.
            id = R.id.linearDelete;
            LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
            if (linearDelete == null) {
                break missingId;
            }

            id = R.id.linearEdit;
            LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
            if (linearEdit == null) {
                break missingId;
            }

            id = R.id.linearEmail;
            LinearLayout linearEmail = ViewBindings.findChildViewById(rootView, id);
            if (linearEmail == null) {
                break missingId;
            }

            id = R.id.linearLock;
            LinearLayout linearLock = ViewBindings.findChildViewById(rootView, id);
            if (linearLock == null) {
                break missingId;
            }

            id = R.id.linearPrint;
            LinearLayout linearPrint = ViewBindings.findChildViewById(rootView, id);
            if (linearPrint == null) {
                break missingId;
            }

            id = R.id.linearShare;
            LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
            if (linearShare == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // Same pattern for the library ripple container; a view of another class under this ID
            // fails with ClassCastException at this assignment.
            id = R.id.ripple1;
            MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
            if (ripple1 == null) {
                break missingId;
            }

            id = R.id.ripple7;
            MaterialRippleLayout ripple7 = ViewBindings.findChildViewById(rootView, id);
            if (ripple7 == null) {
                break missingId;
            }

            id = R.id.rippleGradient;
            MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
            if (rippleGradient == null) {
                break missingId;
            }

            id = R.id.rl_delete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.rl_favourite;
            RelativeLayout rlFavourite = ViewBindings.findChildViewById(rootView, id);
            if (rlFavourite == null) {
                break missingId;
            }

            id = R.id.rl_move_folder;
            RelativeLayout rlMoveFolder = ViewBindings.findChildViewById(rootView, id);
            if (rlMoveFolder == null) {
                break missingId;
            }

            id = R.id.rl_save_as_pdf;
            RelativeLayout rlSaveAsPdf = ViewBindings.findChildViewById(rootView, id);
            if (rlSaveAsPdf == null) {
                break missingId;
            }

            id = R.id.rl_save_to_gallery;
            RelativeLayout rlSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (rlSaveToGallery == null) {
                break missingId;
            }

            id = R.id.rl_send_to_mail;
            RelativeLayout rlSendToMail = ViewBindings.findChildViewById(rootView, id);
            if (rlSendToMail == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            // Looked up as a child like the others; rootView itself is never checked by any of
            // these lookups.
            id = R.id.top_layout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_dialog_date;
            TextView tvDialogDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDate == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // Last required lookup; once it passes, all 31 locals are non-null and the constructor
            // can run.
            id = R.id.txtLock;
            TextView txtLock = ViewBindings.findChildViewById(rootView, id);
            if (txtLock == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout happens only here, after every lookup, so a
            // root of another class passes all checks and then fails with ClassCastException.
            return new GroupBottomsheetDialogBinding((LinearLayout) rootView, imgLock, ivDelete, ivFavourite,
                    ivFileIcon, ivMove, ivRename, ivSaveGallery, ivSavePdf, ivSendMail, ivShare, linearDelete,
                    linearEdit, linearEmail, linearLock, linearPrint, linearShare, llTop, ripple1, ripple7,
                    rippleGradient, rlDelete, rlFavourite, rlMoveFolder, rlSaveAsPdf, rlSaveToGallery, rlSendToMail,
                    rlShare, topLayout, tvDialogDate, tvDialogTitle, txtLock);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message, and itself throws Resources.NotFoundException if those
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning means a caller never gets a binding with some fields
        // unset; the message carries the resource name of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
