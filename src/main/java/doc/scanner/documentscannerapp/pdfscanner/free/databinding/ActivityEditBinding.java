/*
 * Binds the views of the R.layout.activity_edit layout to typed, final fields so callers reach
 * each one without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes a view it already inflated straight to
 * bind. bind looks up every required id under the root in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. Only when all lookups
 * succeed does it call the private constructor, which stores the root and each view. getRoot then
 * hands back the root ConstraintLayout for the caller to display.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.slider.Slider;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Implements ViewBinding, whose one required method is getRoot. The constructor is private, so
 * instances come only from bind, and every instance therefore holds a non-null view for each of
 * its 60 public fields.
 */
public final class ActivityEditBinding implements ViewBinding {
    /**
     * The root of the bound layout is kept private and exposed only through getRoot. bind casts
     * the view it receives to ConstraintLayout, so the layout's top element must be that class or
     * a subclass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout horizontalOptions;

    /**
     * The ImageView fields from here through ivDone are filled by assignment from a generic lookup
     * in bind. If the layout places a different view class under one of these ids, bind fails with
     * ClassCastException at that assignment, not with its missing-view NullPointerException.
     */
    @NonNull
    public final ImageView imageOld;

    @NonNull
    public final ImageView imgAdjust;

    @NonNull
    public final ImageView imgBrightness;

    @NonNull
    public final ImageView imgContrast;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgExposure;

    @NonNull
    public final ImageView imgFilter;

    @NonNull
    public final ImageView imgHighlight;

    @NonNull
    public final ImageView imgImgToText;

    @NonNull
    public final ImageView imgPicture;

    @NonNull
    public final ImageView imgRearrange;

    @NonNull
    public final ImageView imgResize;

    @NonNull
    public final ImageView imgRotate;

    @NonNull
    public final ImageView imgSaturation;

    @NonNull
    public final ImageView imgSignature;

    @NonNull
    public final ImageView imgText;

    @NonNull
    public final ImageView imgWatermark;

    /**
     * Filled from R.id.iv_done, and relDone is filled from R.id.rel_done. The id, not the field
     * name, is what bind looks up and what its error message reports.
     */
    @NonNull
    public final ImageView ivDone;

    /**
     * The LinearLayout fields from here through llMore work the same way: a view of a class not
     * assignable to LinearLayout under one of these ids fails the cast in bind.
     */
    @NonNull
    public final LinearLayout linearAdjust;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final LinearLayout linearCropRotate;

    @NonNull
    public final LinearLayout linearDelete;

    @NonNull
    public final LinearLayout linearFilter;

    @NonNull
    public final LinearLayout linearHighlight;

    @NonNull
    public final LinearLayout linearImagetotext;

    @NonNull
    public final LinearLayout linearMainAdjust;

    @NonNull
    public final LinearLayout linearMainFilter;

    @NonNull
    public final LinearLayout linearPicture;

    @NonNull
    public final LinearLayout linearRearrange;

    @NonNull
    public final LinearLayout linearResize;

    @NonNull
    public final LinearLayout linearRotate;

    @NonNull
    public final LinearLayout linearSignature;

    @NonNull
    public final LinearLayout linearText;

    @NonNull
    public final LinearLayout linearWatermark;

    @NonNull
    public final LinearLayout linearanotherfilter;

    @NonNull
    public final LinearLayout llMore;

    /**
     * Both fields are typed as LottieAnimationView, so the layout must declare that class or a
     * subclass under these two ids.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final LottieAnimationView lottieAnimationViewDot;

    /**
     * mAdBoarder and mAdBoarder2 are typed as plain View, so any view class under these ids
     * satisfies bind. Only a missing view makes these two lookups fail.
     */
    @NonNull
    public final View mAdBoarder;

    @NonNull
    public final View mAdBoarder2;

    @NonNull
    public final FrameLayout mFLAd;

    /**
     * The RecyclerView is bound here as a view only. Its adapter and layout manager are left for
     * the caller to set.
     */
    @NonNull
    public final RecyclerView mRecyclerViewFilter;

    @NonNull
    public final ShimmerFrameLayout mShimmer;

    /**
     * A Slider from the Material Components library. A framework SeekBar under this id would fail
     * the cast in bind.
     */
    @NonNull
    public final Slider mSliderAdjust;

    /**
     * This is android.widget.Switch, so the layout must use a class assignable to it. A view that
     * is not a subclass of it under this id fails the cast.
     */
    @NonNull
    public final Switch mSwitchFilter;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A framework Toolbar
     * under this id would fail the cast in bind.
     */
    @NonNull
    public final Toolbar mToolBar;

    /**
     * The ViewPager2 is bound here only. Its adapter and page callbacks are set by the caller.
     */
    @NonNull
    public final ViewPager2 mViewpager;

    @NonNull
    public final RelativeLayout relDone;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout relativePages;

    @NonNull
    public final RelativeLayout relativeShimmerContainer;

    /**
     * ripple1 and ripple7 are MaterialRippleLayout wrappers, and bind requires both to be present.
     */
    @NonNull
    public final MaterialRippleLayout ripple1;

    @NonNull
    public final MaterialRippleLayout ripple7;

    @NonNull
    public final TextView txtAdjust;

    @NonNull
    public final TextView txtAdjustTitle;

    @NonNull
    public final TextView txtKeepScanning;

    @NonNull
    public final TextView txtPageNo;

    @NonNull
    public final TextView txtSaveDocument;

    /**
     * txtTitle is also the last lookup in bind, so it is only checked when every earlier id was
     * found.
     */
    @NonNull
    public final TextView txtTitle;

    /**
     * Stores views that bind has already checked and does no checks of its own. Its 61 parameters
     * run in the same order as the arguments bind passes. Adding or removing a view therefore
     * means changing the field, this parameter list, the assignment and the call in bind together,
     * or the wrong view lands in a field of the same type.
     */
    private ActivityEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout horizontalOptions, @NonNull ImageView imageOld,
            @NonNull ImageView imgAdjust, @NonNull ImageView imgBrightness,
            @NonNull ImageView imgContrast, @NonNull ImageView imgDelete,
            @NonNull ImageView imgExposure, @NonNull ImageView imgFilter,
            @NonNull ImageView imgHighlight, @NonNull ImageView imgImgToText,
            @NonNull ImageView imgPicture, @NonNull ImageView imgRearrange,
            @NonNull ImageView imgResize, @NonNull ImageView imgRotate,
            @NonNull ImageView imgSaturation, @NonNull ImageView imgSignature,
            @NonNull ImageView imgText, @NonNull ImageView imgWatermark, @NonNull ImageView ivDone,
            @NonNull LinearLayout linearAdjust, @NonNull LinearLayout linearBottom,
            @NonNull LinearLayout linearCropRotate, @NonNull LinearLayout linearDelete,
            @NonNull LinearLayout linearFilter, @NonNull LinearLayout linearHighlight,
            @NonNull LinearLayout linearImagetotext, @NonNull LinearLayout linearMainAdjust,
            @NonNull LinearLayout linearMainFilter, @NonNull LinearLayout linearPicture,
            @NonNull LinearLayout linearRearrange, @NonNull LinearLayout linearResize,
            @NonNull LinearLayout linearRotate, @NonNull LinearLayout linearSignature,
            @NonNull LinearLayout linearText, @NonNull LinearLayout linearWatermark,
            @NonNull LinearLayout linearanotherfilter, @NonNull LinearLayout llMore,
            @NonNull LottieAnimationView lottieAnimationView,
            @NonNull LottieAnimationView lottieAnimationViewDot, @NonNull View mAdBoarder,
            @NonNull View mAdBoarder2, @NonNull FrameLayout mFLAd,
            @NonNull RecyclerView mRecyclerViewFilter, @NonNull ShimmerFrameLayout mShimmer,
            @NonNull Slider mSliderAdjust, @NonNull Switch mSwitchFilter,
            @NonNull Toolbar mToolBar, @NonNull ViewPager2 mViewpager, @NonNull RelativeLayout relDone,
            @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativePages,
            @NonNull RelativeLayout relativeShimmerContainer,
            @NonNull MaterialRippleLayout ripple1, @NonNull MaterialRippleLayout ripple7,
            @NonNull TextView txtAdjust, @NonNull TextView txtAdjustTitle,
            @NonNull TextView txtKeepScanning, @NonNull TextView txtPageNo,
            @NonNull TextView txtSaveDocument, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.horizontalOptions = horizontalOptions;
        this.imageOld = imageOld;
        this.imgAdjust = imgAdjust;
        this.imgBrightness = imgBrightness;
        this.imgContrast = imgContrast;
        this.imgDelete = imgDelete;
        this.imgExposure = imgExposure;
        this.imgFilter = imgFilter;
        this.imgHighlight = imgHighlight;
        this.imgImgToText = imgImgToText;
        this.imgPicture = imgPicture;
        this.imgRearrange = imgRearrange;
        this.imgResize = imgResize;
        this.imgRotate = imgRotate;
        this.imgSaturation = imgSaturation;
        this.imgSignature = imgSignature;
        this.imgText = imgText;
        this.imgWatermark = imgWatermark;
        this.ivDone = ivDone;
        this.linearAdjust = linearAdjust;
        this.linearBottom = linearBottom;
        this.linearCropRotate = linearCropRotate;
        this.linearDelete = linearDelete;
        this.linearFilter = linearFilter;
        this.linearHighlight = linearHighlight;
        this.linearImagetotext = linearImagetotext;
        this.linearMainAdjust = linearMainAdjust;
        this.linearMainFilter = linearMainFilter;
        this.linearPicture = linearPicture;
        this.linearRearrange = linearRearrange;
        this.linearResize = linearResize;
        this.linearRotate = linearRotate;
        this.linearSignature = linearSignature;
        this.linearText = linearText;
        this.linearWatermark = linearWatermark;
        this.linearanotherfilter = linearanotherfilter;
        this.llMore = llMore;
        this.lottieAnimationView = lottieAnimationView;
        this.lottieAnimationViewDot = lottieAnimationViewDot;
        this.mAdBoarder = mAdBoarder;
        this.mAdBoarder2 = mAdBoarder2;
        this.mFLAd = mFLAd;
        this.mRecyclerViewFilter = mRecyclerViewFilter;
        this.mShimmer = mShimmer;
        this.mSliderAdjust = mSliderAdjust;
        this.mSwitchFilter = mSwitchFilter;
        this.mToolBar = mToolBar;
        this.mViewpager = mViewpager;
        this.relDone = relDone;
        this.relativeLayout = relativeLayout;
        this.relativePages = relativePages;
        this.relativeShimmerContainer = relativeShimmerContainer;
        this.ripple1 = ripple1;
        this.ripple7 = ripple7;
        this.txtAdjust = txtAdjust;
        this.txtAdjustTitle = txtAdjustTitle;
        this.txtKeepScanning = txtKeepScanning;
        this.txtPageNo = txtPageNo;
        this.txtSaveDocument = txtSaveDocument;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns the same root instance on every call, namely the view that bind received. Unless
     * inflate already attached it to a parent, the caller must place it in the window or a parent
     * itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach. With a null parent, the inflater does not turn the
     * root's own layout_ attributes into LayoutParams.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is then called on it.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching and attaches by hand afterwards. LayoutInflater
        // returns the parent rather than the inflated view when it attaches, so this keeps root
        // pointing at the layout itself, which is what bind needs. A non-null parent still
        // supplies LayoutParams for the root during inflation.
        View root = inflater.inflate(R.layout.activity_edit, parent, false);
        if (attachToParent) {
            // addView with no index appends the root after the parent's existing children.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing, the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds all 60 ids, not only one built by inflate. It returns a
     * binding or throws; it never returns null.
     */
    @NonNull
    public static ActivityEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is the one reported.
        int id;
        // A labeled block: each break jumps past the return straight to the error path, with id
        // still holding the failed lookup. The block ends in a return, so control reaches the code
        // after it only through a break. Java keeps labels and local variable names apart, so the
        // later String named missingId does not clash with this label.
        missingId: {
            // Lookups run in a fixed order, and that order decides which id is reported. For
            // example, if both imgRotate and txtTitle were absent, the lookups through imgResize
            // succeed, id becomes R.id.imgRotate, the null check breaks, and the message names
            // imgRotate. txtTitle is never looked up.
            id = R.id.horizontalOptions;
            // findChildViewById returns null when no view with that id is found under rootView.
            // Its generic result is cast to the declared type of this local.
            LinearLayout horizontalOptions = ViewBindings.findChildViewById(rootView, id);
            if (horizontalOptions == null) {
                break missingId;
            }

            id = R.id.imageOld;
            ImageView imageOld = ViewBindings.findChildViewById(rootView, id);
            if (imageOld == null) {
                break missingId;
            }

            id = R.id.imgAdjust;
            ImageView imgAdjust = ViewBindings.findChildViewById(rootView, id);
            if (imgAdjust == null) {
                break missingId;
            }

            id = R.id.imgBrightness;
            ImageView imgBrightness = ViewBindings.findChildViewById(rootView, id);
            if (imgBrightness == null) {
                break missingId;
            }

            id = R.id.imgContrast;
            ImageView imgContrast = ViewBindings.findChildViewById(rootView, id);
            if (imgContrast == null) {
                break missingId;
            }

            id = R.id.imgDelete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.imgExposure;
            ImageView imgExposure = ViewBindings.findChildViewById(rootView, id);
            if (imgExposure == null) {
                break missingId;
            }

            id = R.id.imgFilter;
            ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
            if (imgFilter == null) {
                break missingId;
            }

            id = R.id.imgHighlight;
            ImageView imgHighlight = ViewBindings.findChildViewById(rootView, id);
            if (imgHighlight == null) {
                break missingId;
            }

            id = R.id.imgImgToText;
            ImageView imgImgToText = ViewBindings.findChildViewById(rootView, id);
            if (imgImgToText == null) {
                break missingId;
            }

            id = R.id.imgPicture;
            ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgPicture == null) {
                break missingId;
            }

            id = R.id.imgRearrange;
            ImageView imgRearrange = ViewBindings.findChildViewById(rootView, id);
            if (imgRearrange == null) {
                break missingId;
            }

            id = R.id.imgResize;
            ImageView imgResize = ViewBindings.findChildViewById(rootView, id);
            if (imgResize == null) {
                break missingId;
            }

            id = R.id.imgRotate;
            ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
            if (imgRotate == null) {
                break missingId;
            }

            id = R.id.imgSaturation;
            ImageView imgSaturation = ViewBindings.findChildViewById(rootView, id);
            if (imgSaturation == null) {
                break missingId;
            }

            id = R.id.imgSignature;
            ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
            if (imgSignature == null) {
                break missingId;
            }

            id = R.id.imgText;
            ImageView imgText = ViewBindings.findChildViewById(rootView, id);
            if (imgText == null) {
                break missingId;
            }

            id = R.id.imgWatermark;
            ImageView imgWatermark = ViewBindings.findChildViewById(rootView, id);
            if (imgWatermark == null) {
                break missingId;
            }

            // The lookup uses the underscored id iv_done, even though the local and field are
            // named ivDone.
            id = R.id.iv_done;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.linearAdjust;
            LinearLayout linearAdjust = ViewBindings.findChildViewById(rootView, id);
            if (linearAdjust == null) {
                break missingId;
            }

            id = R.id.linearBottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.linearCropRotate;
            LinearLayout linearCropRotate = ViewBindings.findChildViewById(rootView, id);
            if (linearCropRotate == null) {
                break missingId;
            }

            id = R.id.linearDelete;
            LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
            if (linearDelete == null) {
                break missingId;
            }

            id = R.id.linearFilter;
            LinearLayout linearFilter = ViewBindings.findChildViewById(rootView, id);
            if (linearFilter == null) {
                break missingId;
            }

            id = R.id.linearHighlight;
            LinearLayout linearHighlight = ViewBindings.findChildViewById(rootView, id);
            if (linearHighlight == null) {
                break missingId;
            }

            id = R.id.linearImagetotext;
            LinearLayout linearImagetotext = ViewBindings.findChildViewById(rootView, id);
            if (linearImagetotext == null) {
                break missingId;
            }

            id = R.id.linearMainAdjust;
            LinearLayout linearMainAdjust = ViewBindings.findChildViewById(rootView, id);
            if (linearMainAdjust == null) {
                break missingId;
            }

            id = R.id.linearMainFilter;
            LinearLayout linearMainFilter = ViewBindings.findChildViewById(rootView, id);
            if (linearMainFilter == null) {
                break missingId;
            }

            id = R.id.linearPicture;
            LinearLayout linearPicture = ViewBindings.findChildViewById(rootView, id);
            if (linearPicture == null) {
                break missingId;
            }

            id = R.id.linearRearrange;
            LinearLayout linearRearrange = ViewBindings.findChildViewById(rootView, id);
            if (linearRearrange == null) {
                break missingId;
            }

            id = R.id.linearResize;
            LinearLayout linearResize = ViewBindings.findChildViewById(rootView, id);
            if (linearResize == null) {
                break missingId;
            }

            id = R.id.linearRotate;
            LinearLayout linearRotate = ViewBindings.findChildViewById(rootView, id);
            if (linearRotate == null) {
                break missingId;
            }

            id = R.id.linearSignature;
            LinearLayout linearSignature = ViewBindings.findChildViewById(rootView, id);
            if (linearSignature == null) {
                break missingId;
            }

            id = R.id.linearText;
            LinearLayout linearText = ViewBindings.findChildViewById(rootView, id);
            if (linearText == null) {
                break missingId;
            }

            id = R.id.linearWatermark;
            LinearLayout linearWatermark = ViewBindings.findChildViewById(rootView, id);
            if (linearWatermark == null) {
                break missingId;
            }

            id = R.id.linearanotherfilter;
            LinearLayout linearanotherfilter = ViewBindings.findChildViewById(rootView, id);
            if (linearanotherfilter == null) {
                break missingId;
            }

            id = R.id.llMore;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.lottieAnimationViewDot;
            LottieAnimationView lottieAnimationViewDot = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationViewDot == null) {
                break missingId;
            }

            // A plain View local, so no cast can fail here. Only absence stops binding at this
            // step.
            id = R.id.mAdBoarder;
            View mAdBoarder = ViewBindings.findChildViewById(rootView, id);
            if (mAdBoarder == null) {
                break missingId;
            }

            id = R.id.mAdBoarder2;
            View mAdBoarder2 = ViewBindings.findChildViewById(rootView, id);
            if (mAdBoarder2 == null) {
                break missingId;
            }

            id = R.id.mFLAd;
            FrameLayout mFLAd = ViewBindings.findChildViewById(rootView, id);
            if (mFLAd == null) {
                break missingId;
            }

            id = R.id.mRecyclerViewFilter;
            RecyclerView mRecyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewFilter == null) {
                break missingId;
            }

            id = R.id.mShimmer;
            ShimmerFrameLayout mShimmer = ViewBindings.findChildViewById(rootView, id);
            if (mShimmer == null) {
                break missingId;
            }

            id = R.id.mSliderAdjust;
            Slider mSliderAdjust = ViewBindings.findChildViewById(rootView, id);
            if (mSliderAdjust == null) {
                break missingId;
            }

            id = R.id.mSwitchFilter;
            Switch mSwitchFilter = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchFilter == null) {
                break missingId;
            }

            // The assignment casts to the androidx Toolbar imported above. A mismatch throws
            // ClassCastException here, before any later id is checked.
            id = R.id.mToolBar;
            Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mToolBar == null) {
                break missingId;
            }

            id = R.id.mViewpager;
            ViewPager2 mViewpager = ViewBindings.findChildViewById(rootView, id);
            if (mViewpager == null) {
                break missingId;
            }

            // The lookup uses rel_done, and a missing view is reported under that underscored
            // name.
            id = R.id.rel_done;
            RelativeLayout relDone = ViewBindings.findChildViewById(rootView, id);
            if (relDone == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.relativePages;
            RelativeLayout relativePages = ViewBindings.findChildViewById(rootView, id);
            if (relativePages == null) {
                break missingId;
            }

            id = R.id.relativeShimmerContainer;
            RelativeLayout relativeShimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (relativeShimmerContainer == null) {
                break missingId;
            }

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

            id = R.id.txtAdjust;
            TextView txtAdjust = ViewBindings.findChildViewById(rootView, id);
            if (txtAdjust == null) {
                break missingId;
            }

            id = R.id.txtAdjustTitle;
            TextView txtAdjustTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtAdjustTitle == null) {
                break missingId;
            }

            id = R.id.txtKeepScanning;
            TextView txtKeepScanning = ViewBindings.findChildViewById(rootView, id);
            if (txtKeepScanning == null) {
                break missingId;
            }

            id = R.id.txtPageNo;
            TextView txtPageNo = ViewBindings.findChildViewById(rootView, id);
            if (txtPageNo == null) {
                break missingId;
            }

            id = R.id.txtSaveDocument;
            TextView txtSaveDocument = ViewBindings.findChildViewById(rootView, id);
            if (txtSaveDocument == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means every one of the 60 lookups
            // returned a non-null view.
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast of rootView to ConstraintLayout happens only after all lookups pass. A root
            // of the wrong type that also lacks a child therefore reports the missing view first,
            // and the ClassCastException appears only once all children exist.
            return new ActivityEditBinding((ConstraintLayout) rootView, horizontalOptions, imageOld,
                    imgAdjust, imgBrightness, imgContrast, imgDelete, imgExposure, imgFilter,
                    imgHighlight, imgImgToText, imgPicture, imgRearrange, imgResize, imgRotate,
                    imgSaturation, imgSignature, imgText, imgWatermark, ivDone, linearAdjust,
                    linearBottom, linearCropRotate, linearDelete, linearFilter, linearHighlight,
                    linearImagetotext, linearMainAdjust, linearMainFilter, linearPicture,
                    linearRearrange, linearResize, linearRotate, linearSignature, linearText,
                    linearWatermark, linearanotherfilter, llMore, lottieAnimationView,
                    lottieAnimationViewDot, mAdBoarder, mAdBoarder2, mFLAd, mRecyclerViewFilter,
                    mShimmer, mSliderAdjust, mSwitchFilter, mToolBar, mViewpager, relDone,
                    relativeLayout, relativePages, relativeShimmerContainer, ripple1, ripple7,
                    txtAdjust, txtAdjustTitle, txtKeepScanning, txtPageNo, txtSaveDocument,
                    txtTitle);
        }
        // Reached only through a break. getResourceName turns the int id into the
        // package:type/entry form, so a missing R.id.rel_done gives a message ending in
        // ":id/rel_done".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws an unchecked NullPointerException, so callers need no try block. Binding is
        // aborted, and no instance with a null field is ever created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
