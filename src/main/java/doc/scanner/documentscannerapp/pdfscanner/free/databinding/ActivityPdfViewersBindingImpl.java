/*
 * Binds the PDF viewer screen's layout to eight bindable variables and to three observable
 * booleans of a FileViewModel, and turns them into button backgrounds, icons and one visibility.
 * Setters store a value, OR a bit into mDirtyFlags under the instance lock and request a rebind.
 * Changes inside the three observables arrive through onFieldChange and set bits 0x1, 0x2 and 0x4.
 * executeBindings later takes and clears the accumulated bits, computes a drawable or visibility
 * for each dirty group and applies it to the matching view. Bit 0x800, set by invalidateAll, is
 * part of every group's mask, so a full invalidation recomputes everything.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Each setter that marks itself dirty owns one bit: 0x8 highlight, 0x10 center line, 0x20
 * watermark, 0x40 underline, 0x100 copy, 0x200 view model and 0x400 draw. Bits 0x1 to 0x4 belong
 * to the view model's observables, and 0x800 belongs to a full invalidation. A view is updated
 * when its mask, built from these bits, overlaps the snapshot taken in executeBindings.
 */
public class ActivityPdfViewersBindingImpl extends ActivityPdfViewersBinding  {

    /**
     * Holds no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the ids of views that have no binding expressions to their slot in the bindings array.
     * Slots 11 to 33 come from here; slots 0 to 10 hold the root and the ten views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Indices must stay distinct and below the 34 passed to mapBindings; otherwise two views
        // would share a slot or the index would fall outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.iv_pdf_option, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.pdfView, 15);
        sViewsWithIds.put(R.id.iv_phone_orientation, 16);
        sViewsWithIds.put(R.id.tv_file_name, 17);
        sViewsWithIds.put(R.id.tv_scroll_pages, 18);
        sViewsWithIds.put(R.id.tv_zoom, 19);
        sViewsWithIds.put(R.id.tv_page_count, 20);
        sViewsWithIds.put(R.id.ll_edit_option, 21);
        sViewsWithIds.put(R.id.tv_seekbar_count, 22);
        sViewsWithIds.put(R.id.seekbar, 23);
        sViewsWithIds.put(R.id.rv_color, 24);
        sViewsWithIds.put(R.id.scroll_pdf_edit_option, 25);
        sViewsWithIds.put(R.id.iv_signature, 26);
        sViewsWithIds.put(R.id.iv_edit, 27);
        sViewsWithIds.put(R.id.ll_ads_container, 28);
        sViewsWithIds.put(R.id.mShimmer, 29);
        sViewsWithIds.put(R.id.banner_divider, 30);
        sViewsWithIds.put(R.id.relativeShimmerContainer, 31);
        sViewsWithIds.put(R.id.ll_ads, 32);
        sViewsWithIds.put(R.id.mFLAd, 33);
    }
    /**
     * Slot 0 of the bindings array is kept here because the parent constructor receives only the
     * child views.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks the inflated tree once and returns an Object array of 34 slots, which the
     * private constructor then unpacks by index.
     */
    public ActivityPdfViewersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityPdfViewersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observable fields this binding may register,
        // matching local field ids 0, 1 and 2 used by updateRegistration and onFieldChange. The
        // casts unpack slots by position, so a slot whose view has a different type fails here
        // with ClassCastException.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[33]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[29]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[15]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that mapBindings read to locate these bound views, so they no longer
        // carry binding tag values.
        this.ivCenterLine.setTag(null);
        this.ivCopy.setTag(null);
        this.ivDraw.setTag(null);
        this.ivHighlight.setTag(null);
        this.ivPageByPage.setTag(null);
        this.ivPdfOrientation.setTag(null);
        this.ivPdfTheme.setTag(null);
        this.ivUnderLine.setTag(null);
        this.ivWatermark.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlColorView.setTag(null);
        // Stores this binding on the root so that it can be looked up again from the view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll replaces
        // that with just 0x800 and schedules the first executeBindings, so every bound view
        // receives its initial value.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x800 alone is enough: every mask tested in executeBindings
     * includes it, for example 0x808 and 0xa01.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Only schedules the pass; executeBindings runs later rather than inside this call.
        requestRebind();
    }

    /**
     * Returns true while any bit is still waiting for executeBindings, which zeroes the field when
     * it takes its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; the ids match those each setter passes to
     * notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setIsHighlight((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setIsCenterLine((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setIsWatermark((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setIsunderLine((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setIsPdfAnnotate((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setIsCopy((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setViewModel((doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModel) variable);
        }
        else if (7 == variableId) {
            setIsDraw((java.lang.Boolean) variable);
        }
        else {
            // An unknown id changes nothing and is reported as false, so the caller can tell that
            // the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each dirty-marking setter follows the same order: store the field, set its bit under the
     * lock, notify property listeners, then request a rebind. Setting the bit before requestRebind
     * ensures the scheduled pass sees it. For example, setIsHighlight(true) sets 0x8, the next
     * pass enters the 0x808 branch, and ivHighlight gets the grey border background; with false or
     * null it gets a null background.
     */
    public void setIsHighlight(@Nullable java.lang.Boolean IsHighlight) {
        this.mIsHighlight = IsHighlight;
        // The lock is shared with the snapshot in executeBindings, so a bit set during a running
        // pass is either included in that pass or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers registered on this binding, using the same id 10 that setVariable
        // routes here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIsCenterLine(@Nullable java.lang.Boolean IsCenterLine) {
        this.mIsCenterLine = IsCenterLine;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setIsWatermark(@Nullable java.lang.Boolean IsWatermark) {
        this.mIsWatermark = IsWatermark;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setIsunderLine(@Nullable java.lang.Boolean IsunderLine) {
        this.mIsunderLine = IsunderLine;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setIsPdfAnnotate(@Nullable java.lang.Boolean IsPdfAnnotate) {
        this.mIsPdfAnnotate = IsPdfAnnotate;
    }
    public void setIsCopy(@Nullable java.lang.Boolean IsCopy) {
        this.mIsCopy = IsCopy;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x200 sits inside 0xa01, 0xa02 and 0xa04, so swapping the view model re-reads all three
     * observables and moves the listener registrations to the new model's objects.
     */
    public void setViewModel(@Nullable doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives two outputs at once, the ivDraw background and the rlColorView visibility,
     * both in the 0xc00 group.
     */
    public void setIsDraw(@Nullable java.lang.Boolean IsDraw) {
        this.mIsDraw = IsDraw;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable changes; localFieldId is the slot
     * given to updateRegistration: 0 is page-by-page, 1 is orientation and 2 is dark theme. A true
     * return makes the base class request a rebind, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPageByPage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsOrientation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsDarkTheme((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPageByPage(androidx.databinding.ObservableBoolean ViewModelIsPageByPage, int fieldId) {
        // Only fieldId 0 counts as a change, which is the id an ObservableBoolean reports when its
        // value is set; other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOrientation(androidx.databinding.ObservableBoolean ViewModelIsOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDarkTheme(androidx.databinding.ObservableBoolean ViewModelIsDarkTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending updates in two phases: first it computes a value for each dirty group, then
     * it writes those values to the views. A view is touched only when its group's mask overlaps
     * the snapshot, so clean views keep what they already show.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs after this
        // point marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals freeze the fields for this pass, so each branch sees one value even if a setter
        // runs meanwhile; such a setter has also set its bit, so its change is applied on the next
        // pass.
        java.lang.Boolean isHighlight = mIsHighlight;
        java.lang.Boolean isCenterLine = mIsCenterLine;
        java.lang.Boolean isWatermark = mIsWatermark;
        java.lang.Boolean isunderLine = mIsunderLine;
        java.lang.Boolean isCopy = mIsCopy;
        doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModel viewModel = mViewModel;
        java.lang.Boolean isDraw = mIsDraw;
        android.graphics.drawable.Drawable viewModelIsPageByPageIvPageByPageAndroidDrawableIcSliderSingleWhiteViewModelIsPageByPageIvPageByPageAndroidDrawableIcSliderMultiWhite = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsHighlightIvHighlightAndroidDrawableBgGreyBorderButton = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsCenterLineIvCenterLineAndroidDrawableBgGreyBorderButton = null;
        android.graphics.drawable.Drawable viewModelIsOrientationIvPdfOrientationAndroidDrawableIcPdfSliderHorizontalViewModelIsOrientationIvPdfOrientationAndroidDrawableIcPdfSliderVertical = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsUnderLineIvUnderLineAndroidDrawableBgGreyBorderButton = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsWatermarkIvWatermarkAndroidDrawableBgGreyBorderButton = null;
        android.graphics.drawable.Drawable viewModelIsDarkThemeIvPdfThemeAndroidDrawableIcPdfNightThemeViewModelIsDarkThemeIvPdfThemeAndroidDrawableIcPdfViewLight = null;
        androidx.databinding.ObservableBoolean viewModelIsPageByPage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCopy = false;
        androidx.databinding.ObservableBoolean viewModelIsOrientation = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHighlight = false;
        boolean viewModelIsDarkTheme = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsCopyIvCopyAndroidDrawableBgGreyBorderButton = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsDrawIvDraw = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsDrawViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsDarkTheme1 = null;
        boolean viewModelIsPageByPage1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDraw = false;
        boolean viewModelIsOrientation2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCenterLine = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsUnderLine = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsWatermark = false;

        // The mask 0x808 means the highlight changed or everything was invalidated. safeUnbox
        // turns a null Boolean into false, so an unset highlight yields a null background rather
        // than a NullPointerException.
        if ((dirtyFlags & 0x808L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isHighlight)
                    androidxDatabindingViewDataBindingSafeUnboxIsHighlight = androidx.databinding.ViewDataBinding.safeUnbox(isHighlight);
            // The bits OR'd here record the chosen branch in the local copy only; mDirtyFlags
            // itself is not changed.
            if((dirtyFlags & 0x808L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHighlight) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isHighlight) ? @drawable/bg_grey_border_button : null
                    androidxDatabindingViewDataBindingSafeUnboxIsHighlightIvHighlightAndroidDrawableBgGreyBorderButton = ((androidxDatabindingViewDataBindingSafeUnboxIsHighlight) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivHighlight.getContext(), R.drawable.bg_grey_border_button)) : (null));
        }
        // The center line follows the same rule under 0x810: true gives the grey border
        // background, and false or null gives none.
        if ((dirtyFlags & 0x810L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCenterLine)
                    androidxDatabindingViewDataBindingSafeUnboxIsCenterLine = androidx.databinding.ViewDataBinding.safeUnbox(isCenterLine);
            if((dirtyFlags & 0x810L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsCenterLine) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCenterLine) ? @drawable/bg_grey_border_button : null
                    androidxDatabindingViewDataBindingSafeUnboxIsCenterLineIvCenterLineAndroidDrawableBgGreyBorderButton = ((androidxDatabindingViewDataBindingSafeUnboxIsCenterLine) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCenterLine.getContext(), R.drawable.bg_grey_border_button)) : (null));
        }
        if ((dirtyFlags & 0x820L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isWatermark)
                    androidxDatabindingViewDataBindingSafeUnboxIsWatermark = androidx.databinding.ViewDataBinding.safeUnbox(isWatermark);
            if((dirtyFlags & 0x820L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsWatermark) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isWatermark) ? @drawable/bg_grey_border_button : null
                    androidxDatabindingViewDataBindingSafeUnboxIsWatermarkIvWatermarkAndroidDrawableBgGreyBorderButton = ((androidxDatabindingViewDataBindingSafeUnboxIsWatermark) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivWatermark.getContext(), R.drawable.bg_grey_border_button)) : (null));
        }
        if ((dirtyFlags & 0x840L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isunderLine)
                    androidxDatabindingViewDataBindingSafeUnboxIsUnderLine = androidx.databinding.ViewDataBinding.safeUnbox(isunderLine);
            if((dirtyFlags & 0x840L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsUnderLine) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isunderLine) ? @drawable/bg_grey_border_button : null
                    androidxDatabindingViewDataBindingSafeUnboxIsUnderLineIvUnderLineAndroidDrawableBgGreyBorderButton = ((androidxDatabindingViewDataBindingSafeUnboxIsUnderLine) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUnderLine.getContext(), R.drawable.bg_grey_border_button)) : (null));
        }
        // Copy uses 0x900, its own 0x100 plus 0x800, with the same true-to-grey-border and
        // false-to-null rule.
        if ((dirtyFlags & 0x900L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCopy)
                    androidxDatabindingViewDataBindingSafeUnboxIsCopy = androidx.databinding.ViewDataBinding.safeUnbox(isCopy);
            if((dirtyFlags & 0x900L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsCopy) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCopy) ? @drawable/bg_grey_border_button : null
                    androidxDatabindingViewDataBindingSafeUnboxIsCopyIvCopyAndroidDrawableBgGreyBorderButton = ((androidxDatabindingViewDataBindingSafeUnboxIsCopy) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCopy.getContext(), R.drawable.bg_grey_border_button)) : (null));
        }
        // The outer guard 0xa07 covers the three observable bits plus the view-model and
        // invalidation bits, so the three inner groups are checked only when at least one of them
        // could need work.
        if ((dirtyFlags & 0xa07L) != 0) {


            // 0xa01 means the page-by-page observable fired, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xa01L) != 0) {

                        // With a null view model the observable stays null and the boolean stays
                        // false, so the icon falls back to ic_slider_multi_white.
                        if (viewModel != null) {
                            // read viewModel.isPageByPage
                            viewModelIsPageByPage = viewModel.isPageByPage();
                        }

                        // Registration runs on every pass through this group so that slot 0
                        // follows the current model's observable; without it, later toggles of a
                        // new model's observable would not reach onFieldChange.
                        updateRegistration(0, viewModelIsPageByPage);


                        if (viewModelIsPageByPage != null) {
                            // read viewModel.isPageByPage.get()
                            viewModelIsPageByPage1 = viewModelIsPageByPage.get();
                        }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewModelIsPageByPage1) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                        // read viewModel.isPageByPage.get() ? @drawable/ic_slider_single_white : @drawable/ic_slider_multi_white
                        viewModelIsPageByPageIvPageByPageAndroidDrawableIcSliderSingleWhiteViewModelIsPageByPageIvPageByPageAndroidDrawableIcSliderMultiWhite = ((viewModelIsPageByPage1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPageByPage.getContext(), R.drawable.ic_slider_single_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPageByPage.getContext(), R.drawable.ic_slider_multi_white)));
            }
            // Orientation uses the same pattern on slot 1: true picks ic_pdf_slider_horizontal,
            // while false or a null model picks ic_pdf_slider_vertical.
            if ((dirtyFlags & 0xa02L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isOrientation
                            viewModelIsOrientation = viewModel.isOrientation();
                        }

                        updateRegistration(1, viewModelIsOrientation);


                        if (viewModelIsOrientation != null) {
                            // read viewModel.isOrientation.get()
                            viewModelIsOrientation2 = viewModelIsOrientation.get();
                        }
                if((dirtyFlags & 0xa02L) != 0) {
                    if(viewModelIsOrientation2) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                        // read viewModel.isOrientation.get() ? @drawable/ic_pdf_slider_horizontal : @drawable/ic_pdf_slider_vertical
                        viewModelIsOrientationIvPdfOrientationAndroidDrawableIcPdfSliderHorizontalViewModelIsOrientationIvPdfOrientationAndroidDrawableIcPdfSliderVertical = ((viewModelIsOrientation2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPdfOrientation.getContext(), R.drawable.ic_pdf_slider_horizontal)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPdfOrientation.getContext(), R.drawable.ic_pdf_slider_vertical)));
            }
            // Dark theme uses slot 2: true picks ic_pdf_night_theme, while false or a null model
            // picks ic_pdf_view_light.
            if ((dirtyFlags & 0xa04L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isDarkTheme
                            viewModelIsDarkTheme1 = viewModel.isDarkTheme();
                        }

                        updateRegistration(2, viewModelIsDarkTheme1);


                        if (viewModelIsDarkTheme1 != null) {
                            // read viewModel.isDarkTheme.get()
                            viewModelIsDarkTheme = viewModelIsDarkTheme1.get();
                        }
                if((dirtyFlags & 0xa04L) != 0) {
                    if(viewModelIsDarkTheme) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read viewModel.isDarkTheme.get() ? @drawable/ic_pdf_night_theme : @drawable/ic_pdf_view_light
                        viewModelIsDarkThemeIvPdfThemeAndroidDrawableIcPdfNightThemeViewModelIsDarkThemeIvPdfThemeAndroidDrawableIcPdfViewLight = ((viewModelIsDarkTheme) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPdfTheme.getContext(), R.drawable.ic_pdf_night_theme)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPdfTheme.getContext(), R.drawable.ic_pdf_view_light)));
            }
        }
        // 0xc00 is the draw bit plus 0x800. One unboxed value yields both the ivDraw background
        // and the visibility of rlColorView: true shows the row, while false or null uses GONE,
        // which removes the row from layout instead of leaving an empty gap.
        if ((dirtyFlags & 0xc00L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDraw)
                    androidxDatabindingViewDataBindingSafeUnboxIsDraw = androidx.databinding.ViewDataBinding.safeUnbox(isDraw);
            if((dirtyFlags & 0xc00L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDraw) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000000L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDraw) ? @drawable/bg_grey_border_button : null
                    androidxDatabindingViewDataBindingSafeUnboxIsDrawIvDraw = ((androidxDatabindingViewDataBindingSafeUnboxIsDraw) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDraw.getContext(), R.drawable.bg_grey_border_button)) : (null));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDraw) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsDrawViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsDraw) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written under the same mask that computed its value, so a local computed in
        // a skipped branch is never applied. Passing null to setBackground clears the background.
        if ((dirtyFlags & 0x810L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivCenterLine, androidxDatabindingViewDataBindingSafeUnboxIsCenterLineIvCenterLineAndroidDrawableBgGreyBorderButton);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivCopy, androidxDatabindingViewDataBindingSafeUnboxIsCopyIvCopyAndroidDrawableBgGreyBorderButton);
        }
        // ivDraw and rlColorView are updated together, so the highlighted draw button and the
        // visible colour row always change in the same pass.
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivDraw, androidxDatabindingViewDataBindingSafeUnboxIsDrawIvDraw);
            this.rlColorView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsDrawViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivHighlight, androidxDatabindingViewDataBindingSafeUnboxIsHighlightIvHighlightAndroidDrawableBgGreyBorderButton);
        }
        // Both branches of this group produce a drawable, so unlike the backgrounds above, the
        // ivPageByPage icon is replaced but never cleared.
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPageByPage, viewModelIsPageByPageIvPageByPageAndroidDrawableIcSliderSingleWhiteViewModelIsPageByPageIvPageByPageAndroidDrawableIcSliderMultiWhite);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPdfOrientation, viewModelIsOrientationIvPdfOrientationAndroidDrawableIcPdfSliderHorizontalViewModelIsOrientationIvPdfOrientationAndroidDrawableIcPdfSliderVertical);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPdfTheme, viewModelIsDarkThemeIvPdfThemeAndroidDrawableIcPdfNightThemeViewModelIsDarkThemeIvPdfThemeAndroidDrawableIcPdfViewLight);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivUnderLine, androidxDatabindingViewDataBindingSafeUnboxIsUnderLineIvUnderLineAndroidDrawableBgGreyBorderButton);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivWatermark, androidxDatabindingViewDataBindingSafeUnboxIsWatermarkIvWatermarkAndroidDrawableBgGreyBorderButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
