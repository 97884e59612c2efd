/*
 * Binds the views of the activity_caller layout to typed, final fields so callers reach each child
 * without repeated lookups. The two inflate overloads inflate the layout, optionally add the
 * result to a parent, and then hand the root to bind. bind looks up each required child by
 * resource id in a fixed order. If every lookup succeeds, it passes the views to the private
 * constructor; if one is missing, it stops and throws an exception naming that id. The instance is
 * fixed once built, and getRoot exposes the root ConstraintLayout.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Can only be built through bind or inflate, because the constructor is private, so every instance
 * has passed the full set of id checks in bind.
 */
public final class ActivityCallerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout adLyt;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatButton cta;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView imageView11;
    /**
     * Typed as plain View, so any widget class carrying this id satisfies the lookup; the same
     * holds for mAdBoarder1 and viewTop.
     */
    @NonNull
    public final View mAdBoarder;
    @NonNull
    public final View mAdBoarder1;
    /**
     * The lookup in bind assigns this id to an ImageView, so the view in the layout with this id
     * must be an ImageView or a subclass, whatever its prefix suggests.
     */
    @NonNull
    public final ImageView mCLCall;
    @NonNull
    public final ConstraintLayout mCLGallery;
    @NonNull
    public final ConstraintLayout mCLGridTop;
    @NonNull
    public final ConstraintLayout mCLMessage;
    @NonNull
    public final ConstraintLayout mCLMore;
    @NonNull
    public final ImageView mIVAppIcon;
    @NonNull
    public final ImageView mIVBottom;
    @NonNull
    public final ImageView mIVGallery;
    @NonNull
    public final ImageView mIVMessage;
    @NonNull
    public final ImageView mIVMore;
    @NonNull
    public final ImageView mIVMute;
    @NonNull
    public final ImageView mIVProfile;
    @NonNull
    public final ImageView mIVTop;
    @NonNull
    public final ShimmerFrameLayout mShimmerFrame;
    @NonNull
    public final ConstraintLayout mTLMain;
    @NonNull
    public final TextView mTVAd;
    @NonNull
    public final TextView mTVDuration;
    @NonNull
    public final TextView mTVGallery;
    @NonNull
    public final TextView mTVHeader;
    @NonNull
    public final TextView mTVMessage;
    @NonNull
    public final TextView mTVMore;
    @NonNull
    public final TextView mTVTime;
    @NonNull
    public final TextView mTVType;
    @NonNull
    public final ViewPager2 mVPMain;
    /**
     * Filled from the resource id media_view rather than an id spelled like the field, so renaming
     * the id in the layout means changing the lookup in bind, not this field.
     */
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final FrameLayout nativeTemplate;
    @NonNull
    public final TextView primary;
    @NonNull
    public final TextView secondary;
    @NonNull
    public final View viewTop;
    /**
     * Private and reachable only through getRoot; it is the same view object that was passed to
     * bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Only stores references and does no checking of its own; bind is its sole caller and calls it
     * only after all 37 child lookups have returned non-null views.
     */
    private ActivityCallerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adLyt,
            @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton cta,
            @NonNull Guideline guideline, @NonNull ImageView icon, @NonNull ImageView imageView11,
            @NonNull View mAdBoarder, @NonNull View mAdBoarder1, @NonNull ImageView mCLCall,
            @NonNull ConstraintLayout mCLGallery, @NonNull ConstraintLayout mCLGridTop,
            @NonNull ConstraintLayout mCLMessage, @NonNull ConstraintLayout mCLMore,
            @NonNull ImageView mIVAppIcon, @NonNull ImageView mIVBottom, @NonNull ImageView mIVGallery,
            @NonNull ImageView mIVMessage, @NonNull ImageView mIVMore, @NonNull ImageView mIVMute,
            @NonNull ImageView mIVProfile, @NonNull ImageView mIVTop,
            @NonNull ShimmerFrameLayout mShimmerFrame, @NonNull ConstraintLayout mTLMain,
            @NonNull TextView mTVAd, @NonNull TextView mTVDuration, @NonNull TextView mTVGallery,
            @NonNull TextView mTVHeader, @NonNull TextView mTVMessage, @NonNull TextView mTVMore,
            @NonNull TextView mTVTime, @NonNull TextView mTVType, @NonNull ViewPager2 mVPMain,
            @NonNull MediaView mediaView, @NonNull FrameLayout nativeTemplate,
            @NonNull TextView primary, @NonNull TextView secondary, @NonNull View viewTop) {
        this.rootView = rootView;
        this.adLyt = adLyt;
        this.constraintLayout = constraintLayout;
        this.cta = cta;
        this.guideline = guideline;
        this.icon = icon;
        this.imageView11 = imageView11;
        this.mAdBoarder = mAdBoarder;
        this.mAdBoarder1 = mAdBoarder1;
        this.mCLCall = mCLCall;
        this.mCLGallery = mCLGallery;
        this.mCLGridTop = mCLGridTop;
        this.mCLMessage = mCLMessage;
        this.mCLMore = mCLMore;
        this.mIVAppIcon = mIVAppIcon;
        this.mIVBottom = mIVBottom;
        this.mIVGallery = mIVGallery;
        this.mIVMessage = mIVMessage;
        this.mIVMore = mIVMore;
        this.mIVMute = mIVMute;
        this.mIVProfile = mIVProfile;
        this.mIVTop = mIVTop;
        this.mShimmerFrame = mShimmerFrame;
        this.mTLMain = mTLMain;
        this.mTVAd = mTVAd;
        this.mTVDuration = mTVDuration;
        this.mTVGallery = mTVGallery;
        this.mTVHeader = mTVHeader;
        this.mTVMessage = mTVMessage;
        this.mTVMore = mTVMore;
        this.mTVTime = mTVTime;
        this.mTVType = mTVType;
        this.mVPMain = mVPMain;
        this.mediaView = mediaView;
        this.nativeTemplate = nativeTemplate;
        this.primary = primary;
        this.secondary = secondary;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, so the view an activity passes to
        // setContentView is the parent of all the bound fields.
        return rootView;
    }

    @NonNull
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root's XML layout parameters are not resolved
        // against any container; the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true. The parent
        // is still used to build layout parameters for the root, and the attach step is done by
        // hand below so that root is the inflated view itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_caller, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException before any binding is built.
            parent.addView(root);
        }
        // The layout is fully inflated at this point, so bind sees every child the XML declares.
        return bind(root);
    }

    @NonNull
    public static ActivityCallerBinding bind(@NonNull View rootView) {
        // Keeps the id of the most recent lookup, so after a break out of the block it names
        // exactly the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the constructor call.
        // Control then falls through to the exception below, so at most one missing view is
        // reported, the first in this order.
        missingId: {
            id = R.id.adLyt;
            // Searches rootView's descendants for the id. The generic result is cast to the
            // declared variable type at assignment, so a view of an incompatible class with this
            // id throws ClassCastException here rather than returning null.
            LinearLayout adLyt = ViewBindings.findChildViewById(rootView, id);
            if (adLyt == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.cta;
            AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.mAdBoarder;
            View mAdBoarder = ViewBindings.findChildViewById(rootView, id);
            if (mAdBoarder == null) {
                break missingId;
            }

            id = R.id.mAdBoarder1;
            View mAdBoarder1 = ViewBindings.findChildViewById(rootView, id);
            if (mAdBoarder1 == null) {
                break missingId;
            }

            id = R.id.mCLCall;
            // Expects an ImageView at this id; if the layout holds a different widget class here,
            // the assignment fails with a cast error rather than a missing-id exception.
            ImageView mCLCall = ViewBindings.findChildViewById(rootView, id);
            if (mCLCall == null) {
                break missingId;
            }

            id = R.id.mCLGallery;
            ConstraintLayout mCLGallery = ViewBindings.findChildViewById(rootView, id);
            if (mCLGallery == null) {
                break missingId;
            }

            id = R.id.mCLGridTop;
            ConstraintLayout mCLGridTop = ViewBindings.findChildViewById(rootView, id);
            if (mCLGridTop == null) {
                break missingId;
            }

            id = R.id.mCLMessage;
            ConstraintLayout mCLMessage = ViewBindings.findChildViewById(rootView, id);
            if (mCLMessage == null) {
                break missingId;
            }

            id = R.id.mCLMore;
            ConstraintLayout mCLMore = ViewBindings.findChildViewById(rootView, id);
            if (mCLMore == null) {
                break missingId;
            }

            id = R.id.mIVAppIcon;
            ImageView mIVAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (mIVAppIcon == null) {
                break missingId;
            }

            id = R.id.mIVBottom;
            ImageView mIVBottom = ViewBindings.findChildViewById(rootView, id);
            if (mIVBottom == null) {
                break missingId;
            }

            id = R.id.mIVGallery;
            ImageView mIVGallery = ViewBindings.findChildViewById(rootView, id);
            if (mIVGallery == null) {
                break missingId;
            }

            id = R.id.mIVMessage;
            ImageView mIVMessage = ViewBindings.findChildViewById(rootView, id);
            if (mIVMessage == null) {
                break missingId;
            }

            id = R.id.mIVMore;
            ImageView mIVMore = ViewBindings.findChildViewById(rootView, id);
            if (mIVMore == null) {
                break missingId;
            }

            id = R.id.mIVMute;
            ImageView mIVMute = ViewBindings.findChildViewById(rootView, id);
            if (mIVMute == null) {
                break missingId;
            }

            id = R.id.mIVProfile;
            ImageView mIVProfile = ViewBindings.findChildViewById(rootView, id);
            if (mIVProfile == null) {
                break missingId;
            }

            id = R.id.mIVTop;
            ImageView mIVTop = ViewBindings.findChildViewById(rootView, id);
            if (mIVTop == null) {
                break missingId;
            }

            id = R.id.mShimmerFrame;
            // Depends on the Shimmer library's ShimmerFrameLayout being the class used for this id
            // in the layout; a plain FrameLayout there would fail the cast at assignment.
            ShimmerFrameLayout mShimmerFrame = ViewBindings.findChildViewById(rootView, id);
            if (mShimmerFrame == null) {
                break missingId;
            }

            id = R.id.mTLMain;
            ConstraintLayout mTLMain = ViewBindings.findChildViewById(rootView, id);
            if (mTLMain == null) {
                break missingId;
            }

            id = R.id.mTVAd;
            TextView mTVAd = ViewBindings.findChildViewById(rootView, id);
            if (mTVAd == null) {
                break missingId;
            }

            id = R.id.mTVDuration;
            TextView mTVDuration = ViewBindings.findChildViewById(rootView, id);
            if (mTVDuration == null) {
                break missingId;
            }

            id = R.id.mTVGallery;
            TextView mTVGallery = ViewBindings.findChildViewById(rootView, id);
            if (mTVGallery == null) {
                break missingId;
            }

            id = R.id.mTVHeader;
            TextView mTVHeader = ViewBindings.findChildViewById(rootView, id);
            if (mTVHeader == null) {
                break missingId;
            }

            id = R.id.mTVMessage;
            TextView mTVMessage = ViewBindings.findChildViewById(rootView, id);
            if (mTVMessage == null) {
                break missingId;
            }

            id = R.id.mTVMore;
            TextView mTVMore = ViewBindings.findChildViewById(rootView, id);
            if (mTVMore == null) {
                break missingId;
            }

            id = R.id.mTVTime;
            TextView mTVTime = ViewBindings.findChildViewById(rootView, id);
            if (mTVTime == null) {
                break missingId;
            }

            id = R.id.mTVType;
            TextView mTVType = ViewBindings.findChildViewById(rootView, id);
            if (mTVType == null) {
                break missingId;
            }

            id = R.id.mVPMain;
            // Requires a ViewPager2 at this id; the binding only holds the reference, so any
            // adapter and page setup are left to the caller.
            ViewPager2 mVPMain = ViewBindings.findChildViewById(rootView, id);
            if (mVPMain == null) {
                break missingId;
            }

            id = R.id.media_view;
            // The id is media_view while the variable and field are mediaView; MediaView comes
            // from the Google Mobile Ads native ad package.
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

            id = R.id.viewTop;
            // This is the last check. If it passes, every one of the 37 child references is
            // non-null and construction can go ahead.
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level element is a ConstraintLayout. It runs only
            // after all lookups succeed, so a layout with every id present but a different root
            // class throws ClassCastException here instead of the missing-id error.
            return new ActivityCallerBinding((ConstraintLayout) rootView, adLyt, constraintLayout, cta,
                    guideline, icon, imageView11, mAdBoarder, mAdBoarder1, mCLCall, mCLGallery,
                    mCLGridTop, mCLMessage, mCLMore, mIVAppIcon, mIVBottom, mIVGallery, mIVMessage,
                    mIVMore, mIVMute, mIVProfile, mIVTop, mShimmerFrame, mTLMain, mTVAd, mTVDuration,
                    mTVGallery, mTVHeader, mTVMessage, mTVMore, mTVTime, mTVType, mVPMain, mediaView,
                    nativeTemplate, primary, secondary, viewTop);
        }
        // Turns the numeric id into its full resource name, for example package:id/cta if the cta
        // lookup failed. That holds only when adLyt, constraintLayout and every earlier check
        // found their views, since checks run in field order.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers of bind and inflate never receive a partly
        // filled binding; the message carries the resource name resolved just above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
