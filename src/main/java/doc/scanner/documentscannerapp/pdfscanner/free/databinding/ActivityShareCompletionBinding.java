/*
 * Wraps the view tree of R.layout.activity_share_completion in one object that holds a typed,
 * non-null reference to each of its 22 identified child views plus the root. Callers either call
 * inflate, which builds the tree and hands it to bind, or call bind directly on a tree they
 * already have. bind looks up each id in a fixed order and calls the private constructor only
 * after every lookup succeeds, so a returned instance never holds a null field. A missing view
 * stops binding with a NullPointerException that names that view's resource.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.makeramen.roundedimageview.RoundedImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * The fields are public and final. Callers read the views directly, and no field can be reassigned
 * after bind builds the object, though the views themselves stay mutable.
 */
public final class ActivityShareCompletionBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton cta;
    @NonNull
    public final Button done;
    @NonNull
    public final TextView fileType;
    @NonNull
    public final TextView filecount;
    @NonNull
    public final TextView filename;
    @NonNull
    public final TextView filesize;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RoundedImageView imPdf;
    @NonNull
    public final ImageView imSuccess;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout linearMain;
    @NonNull
    public final View mAdBoarder1;
    @NonNull
    public final ConstraintLayout mCLGridTop;
    @NonNull
    public final ShimmerFrameLayout mShimmerFrame;
    @NonNull
    public final TextView mTVAd;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final FrameLayout nativeTemplate;
    @NonNull
    public final TextView primary;
    @NonNull
    public final TextView secondary;
    @NonNull
    public final TextView txSuccess;
    @NonNull
    public final View vieww;
    /**
     * Kept private and reached through getRoot, which returns it already typed as the layout's
     * root class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only bind calls this, after every lookup has succeeded. Several parameters share a type
     * (eight TextViews, four ImageViews, two plain Views), so arguments passed out of order would
     * still compile and silently wire the wrong view to a field.
     */
    private ActivityShareCompletionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton cta, @NonNull Button done, @NonNull TextView fileType, @NonNull TextView filecount, @NonNull TextView filename, @NonNull TextView filesize, @NonNull ImageView icon, @NonNull RoundedImageView imPdf, @NonNull ImageView imSuccess, @NonNull ImageView imageView11, @NonNull ImageView ivClose, @NonNull LinearLayout linearMain, @NonNull View mAdBoarder1, @NonNull ConstraintLayout mCLGridTop, @NonNull ShimmerFrameLayout mShimmerFrame, @NonNull TextView mTVAd, @NonNull MediaView mediaView, @NonNull FrameLayout nativeTemplate, @NonNull TextView primary, @NonNull TextView secondary, @NonNull TextView txSuccess, @NonNull View vieww) {
        this.rootView = rootView;
        this.cta = cta;
        this.done = done;
        this.fileType = fileType;
        this.filecount = filecount;
        this.filename = filename;
        this.filesize = filesize;
        this.icon = icon;
        this.imPdf = imPdf;
        this.imSuccess = imSuccess;
        this.imageView11 = imageView11;
        this.ivClose = ivClose;
        this.linearMain = linearMain;
        this.mAdBoarder1 = mAdBoarder1;
        this.mCLGridTop = mCLGridTop;
        this.mShimmerFrame = mShimmerFrame;
        this.mTVAd = mTVAd;
        this.mediaView = mediaView;
        this.nativeTemplate = nativeTemplate;
        this.primary = primary;
        this.secondary = secondary;
        this.txSuccess = txSuccess;
        this.vieww = vieww;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareCompletionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share_completion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareCompletionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // Each lookup searches the descendants of rootView for the id. The result is assigned
            // to a typed local, so a view that has the id but a different class throws
            // ClassCastException here instead of yielding null. Order decides which id is
            // reported: if both cta and done are absent, only cta is named, because the block
            // exits at the first null.
            id = R.id.cta;
            AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missingId;
            }

            id = R.id.done;
            Button done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.fileType;
            TextView fileType = ViewBindings.findChildViewById(rootView, id);
            if (fileType == null) {
                break missingId;
            }

            id = R.id.filecount;
            TextView filecount = ViewBindings.findChildViewById(rootView, id);
            if (filecount == null) {
                break missingId;
            }

            id = R.id.filename;
            TextView filename = ViewBindings.findChildViewById(rootView, id);
            if (filename == null) {
                break missingId;
            }

            id = R.id.filesize;
            TextView filesize = ViewBindings.findChildViewById(rootView, id);
            if (filesize == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.im_pdf;
            RoundedImageView imPdf = ViewBindings.findChildViewById(rootView, id);
            if (imPdf == null) {
                break missingId;
            }

            id = R.id.im_success;
            ImageView imSuccess = ViewBindings.findChildViewById(rootView, id);
            if (imSuccess == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.linear_main;
            LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
            if (linearMain == null) {
                break missingId;
            }

            id = R.id.mAdBoarder1;
            View mAdBoarder1 = ViewBindings.findChildViewById(rootView, id);
            if (mAdBoarder1 == null) {
                break missingId;
            }

            id = R.id.mCLGridTop;
            ConstraintLayout mCLGridTop = ViewBindings.findChildViewById(rootView, id);
            if (mCLGridTop == null) {
                break missingId;
            }

            id = R.id.mShimmerFrame;
            ShimmerFrameLayout mShimmerFrame = ViewBindings.findChildViewById(rootView, id);
            if (mShimmerFrame == null) {
                break missingId;
            }

            id = R.id.mTVAd;
            TextView mTVAd = ViewBindings.findChildViewById(rootView, id);
            if (mTVAd == null) {
                break missingId;
            }

            id = R.id.media_view;
            MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.nativeTemplate;
            FrameLayout nativeTemplate = ViewBindings.findChildViewById(rootView, id);
            if (nativeTemplate == null) {
                break missingId;
            }

            id = R.id.primary;
            TextView primary = ViewBindings.findChildViewById(rootView, id);
            if (primary == null) {
                break missingId;
            }

            id = R.id.secondary;
            TextView secondary = ViewBindings.findChildViewById(rootView, id);
            if (secondary == null) {
                break missingId;
            }

            id = R.id.tx_success;
            TextView txSuccess = ViewBindings.findChildViewById(rootView, id);
            if (txSuccess == null) {
                break missingId;
            }

            id = R.id.vieww;
            View vieww = ViewBindings.findChildViewById(rootView, id);
            if (vieww == null) {
                break missingId;
            }

            // All 22 locals are non-null here, and they are passed in the constructor's parameter
            // order.
            return new ActivityShareCompletionBinding((RelativeLayout) rootView, cta, done,
                    fileType, filecount, filename, filesize, icon, imPdf, imSuccess, imageView11,
                    ivClose, linearMain, mAdBoarder1, mCLGridTop, mShimmerFrame, mTVAd, mediaView,
                    nativeTemplate, primary, secondary, txSuccess, vieww);
        }
        // id still holds the value set just before the failing lookup, and getResourceName renders
        // it in package:type/name form. A missing done view, for example, gives a message ending
        // in ":id/done".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
