/*
 * Connects the document-list fragment's layout to a set of bound variables. Each setter stores its
 * value, sets a bit in a shared dirty mask under the object's lock, and asks for a rebind.
 * executeBindings later reads and clears that mask and updates only the views whose bits are set.
 * isSelected switches the header between the selection bar (llMultiSelected, tvCount) and the
 * normal bar (llSelected, tvTitle), and isSearchValue shows or hides ivClose. Bit 0x800 means
 * "rebind everything" and is part of every mask executeBindings tests, so construction, which ends
 * in invalidateAll, makes the first pass bind all views.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * The view fields and the m-prefixed variable fields used here belong to
 * FragmentDocumetViewBinding, which receives the views through the super call below.
 */
public class FragmentDocumetViewBindingImpl extends FragmentDocumetViewBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 13 to 22 of the bindings array; slots 0 to 12 are filled by
     * mapBindings without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 13);
        sViewsWithIds.put(R.id.rl_search, 14);
        sViewsWithIds.put(R.id.et_search, 15);
        sViewsWithIds.put(R.id.rl_title, 16);
        sViewsWithIds.put(R.id.refreshLayout, 17);
        sViewsWithIds.put(R.id.rv_file, 18);
        sViewsWithIds.put(R.id.ll_no_data, 19);
        sViewsWithIds.put(R.id.permission_layout, 20);
        sViewsWithIds.put(R.id.allow, 21);
        sViewsWithIds.put(R.id.progress, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root's view tree into a 23-slot array, which is the smallest size that
     * holds the highest slot used, 22.
     */
    public FragmentDocumetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass expects in that argument position, so a layout
     * whose view in a slot has another type fails here with a ClassCastException.
     */
    private FragmentDocumetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on exactly the thirteen views in slots 0 to 12: the root plus the
        // twelve views that executeBindings updates.
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.ivDelete.setTag(null);
        this.ivMultiSelected.setTag(null);
        this.ivSearch.setTag(null);
        this.ivShare.setTag(null);
        this.ivSort.setTag(null);
        this.ivTick.setTag(null);
        this.llMultiSelected.setTag(null);
        this.llSelected.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvTitle.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run after every field is assigned, because the pass it schedules reads the views;
        // it replaces the all-ones starting mask with 0x800.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x800 alone already satisfies every mask in
     * executeBindings, so any single-variable bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock the setters write under; it is true from construction until the
     * first executeBindings clears the mask.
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
     * Dispatches on the same numeric ids the setters pass to notifyPropertyChanged, for example
     * setVariable(15, Boolean.TRUE) calls setIsSelected and returns true, while an id such as 99
     * returns false so the caller knows this layout lacks that variable; a value of the wrong type
     * throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setOnSortClick((android.view.View.OnClickListener) variable);
        }
        else if (35 == variableId) {
            setOnSelectClick((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setIsSearchValue((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setOnCloseClick((android.view.View.OnClickListener) variable);
        }
        else if (34 == variableId) {
            setOnSearchClick((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setOnDeleteClick((android.view.View.OnClickListener) variable);
        }
        else if (36 == variableId) {
            setOnShareClick((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setOnMultiSelectedClick((android.view.View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter that marks a bit follows this order: store the field, set its bit under the
     * lock, notify observers, then request a rebind. Bit 0x1 here makes executeBindings recompute
     * the four header visibilities.
     */
    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setOnSortClick(@Nullable android.view.View.OnClickListener OnSortClick) {
        this.mOnSortClick = OnSortClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setOnSelectClick(@Nullable android.view.View.OnClickListener OnSelectClick) {
        this.mOnSelectClick = OnSelectClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick) {
        this.mOnBackClick = OnBackClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x10 affects only ivClose's visibility, via mask 0x810; the ivSearch listener has its
     * own bit.
     */
    @Override
    public void setIsSearchValue(@Nullable java.lang.Boolean IsSearchValue) {
        this.mIsSearchValue = IsSearchValue;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x20 rebinds only ivClose's listener; ivClose's visibility stays driven by
     * isSearchValue.
     */
    @Override
    public void setOnCloseClick(@Nullable android.view.View.OnClickListener OnCloseClick) {
        this.mOnCloseClick = OnCloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setOnSearchClick(@Nullable android.view.View.OnClickListener OnSearchClick) {
        this.mOnSearchClick = OnSearchClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setOnDeleteClick(@Nullable android.view.View.OnClickListener OnDeleteClick) {
        this.mOnDeleteClick = OnDeleteClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setOnShareClick(@Nullable android.view.View.OnClickListener OnShareClick) {
        this.mOnShareClick = OnShareClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setOnMultiSelectedClick(@Nullable android.view.View.OnClickListener OnMultiSelectedClick) {
        this.mOnMultiSelectedClick = OnMultiSelectedClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }

    /**
     * No observable fields are registered, so changes inside objects handed to the setters never
     * cause a rebind; only calling a setter again does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setter that runs during this pass
        // sets its bit after the clear, so its change is applied on the next pass rather than
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass works from a single set of values even if a
        // setter replaces a field meanwhile.
        java.lang.Boolean isSelected = mIsSelected;
        android.view.View.OnClickListener onSortClick = mOnSortClick;
        android.view.View.OnClickListener onSelectClick = mOnSelectClick;
        android.view.View.OnClickListener onBackClick = mOnBackClick;
        java.lang.Boolean isSearchValue = mIsSearchValue;
        android.view.View.OnClickListener onCloseClick = mOnCloseClick;
        android.view.View.OnClickListener onSearchClick = mOnSearchClick;
        android.view.View.OnClickListener onDeleteClick = mOnDeleteClick;
        android.view.View.OnClickListener onShareClick = mOnShareClick;
        android.view.View.OnClickListener onMultiSelectedClick = mOnMultiSelectedClick;
        // These visibility results are only read inside blocks whose masks equal the masks of the
        // blocks that compute them, so their default of 0 is never applied.
        int tvTitleIsSelectedViewGONEViewVISIBLE = 0;
        int llMultiSelectedIsSelectedViewVISIBLEViewGONE = 0;
        int ivSearchIsSearchValueViewVISIBLEViewGONE = 0;
        int llSelectedIsSelectedViewGONEViewVISIBLE = 0;

        // Example: after setIsSelected(true) the mask is 0x1, and 0x1 & 0x801 is non-zero, so
        // llMultiSelected and tvCount become VISIBLE while llSelected and tvTitle become GONE;
        // false or null gives the reverse.
        if ((dirtyFlags & 0x801L) != 0) {
                // a null isSelected counts as false
                boolean isSelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
                if((dirtyFlags & 0x801L) != 0) {
                    if(isSelectedValue) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    llMultiSelectedIsSelectedViewVISIBLEViewGONE = ((isSelectedValue) ? (View.VISIBLE) : (View.GONE));
                    tvTitleIsSelectedViewGONEViewVISIBLE = ((isSelectedValue) ? (View.GONE) : (View.VISIBLE));
                    llSelectedIsSelectedViewGONEViewVISIBLE = ((isSelectedValue) ? (View.GONE) : (View.VISIBLE));
        }

        // true makes ivClose VISIBLE; false or null makes it GONE.
        if ((dirtyFlags & 0x810L) != 0) {
                // a null isSearchValue counts as false
                boolean isSearchValueValue = androidx.databinding.ViewDataBinding.safeUnbox(isSearchValue);
                if((dirtyFlags & 0x810L) != 0) {
                    if(isSearchValueValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    ivSearchIsSearchValueViewVISIBLEViewGONE = ((isSearchValueValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each listener block runs only when its own setter's bit or the full-rebind bit is set,
        // so one setter call touches one view.
        if ((dirtyFlags & 0x808L) != 0) {

            this.ivBack.setOnClickListener(onBackClick);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.ivClose.setOnClickListener(onCloseClick);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            this.ivClose.setVisibility(ivSearchIsSearchValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.ivDelete.setOnClickListener(onDeleteClick);
        }
        // 0xa00 is 0x800 combined with 0x200, the bit set by setOnMultiSelectedClick.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.ivMultiSelected.setOnClickListener(onMultiSelectedClick);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.ivSearch.setOnClickListener(onSearchClick);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.ivShare.setOnClickListener(onShareClick);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            this.ivSort.setOnClickListener(onSortClick);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            this.ivTick.setOnClickListener(onSelectClick);
        }
        // tvCount reuses the llMultiSelected value, so the count shows only while the selection
        // bar does.
        if ((dirtyFlags & 0x801L) != 0) {

            this.llMultiSelected.setVisibility(llMultiSelectedIsSelectedViewVISIBLEViewGONE);
            this.llSelected.setVisibility(llSelectedIsSelectedViewGONEViewVISIBLE);
            this.tvCount.setVisibility(llMultiSelectedIsSelectedViewVISIBLEViewGONE);
            this.tvTitle.setVisibility(tvTitleIsSelectedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
