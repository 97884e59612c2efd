/*
 * Gives typed access to the views of the sort dialog, which has five checkboxes (name, created
 * time, file size, ascending, descending) and the five rows that hold them, and keeps those views
 * in step with eleven bindable variables. Each setter except setIsSortOrderSelected stores its
 * value, sets one bit in mDirtyFlags, announces the property change and asks for a rebind. Later,
 * executeBindings takes and clears the bits under the same lock and updates only the views whose
 * bits are set. Each Boolean drives both the checked state and the visibility of its checkbox.
 * Each click listener goes on the surrounding row, not on the checkbox.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public class DialogSortLayoutBindingImpl extends DialogSortLayoutBinding {

    /**
     * Stays null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expressions to their slots in the bindings
        // array, 11 to 18. Slots 0 to 10 are filled from the layout's own tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_created_time, 12);
        sViewsWithIds.put(R.id.file_size, 13);
        sViewsWithIds.put(R.id.tv_sort_order, 14);
        sViewsWithIds.put(R.id.tv_ascending, 15);
        sViewsWithIds.put(R.id.tv_descending, 16);
        sViewsWithIds.put(R.id.btn_cancel, 17);
        sViewsWithIds.put(R.id.btn_save, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    public DialogSortLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 19 views, slots 0 to 18, so
        // each index cast in the private constructor must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogSortLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find these views, so the views' tags hold no
        // binding markers afterwards.
        this.checkboxAscending.setTag(null);
        this.checkboxCreatedTime.setTag(null);
        this.checkboxDescending.setTag(null);
        this.checkboxName.setTag(null);
        this.checkboxSize.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, so the views get their values without any setter being
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them in. 0x800 is part of every mask in
                // executeBindings (0x802, 0x810, 0xa00, 0xc00 and so on), so the next pass
                // refreshes every view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran after the last executeBindings; that
            // method resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends each numeric variable id to its setter and returns false for ids this layout does
        // not declare, so callers can tell the variable was not taken. A value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (16 == variableId) {
            setIsSortOrderSelected((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setIsDescendingSelected((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setOnNameClick((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setOnDescendingClick((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setIsCreatedTimeSelected((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setOnFileSizeClick((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setOnCreatedTimeClick((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setIsNameBoxSelected((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setIsFileSizeSelected((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setOnAscendingClick((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setIsAscendingSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSortOrderSelected(@Nullable java.lang.Boolean IsSortOrderSelected) {
        this.mIsSortOrderSelected = IsSortOrderSelected;
    }
    /**
     * Bits used by the setters: 0x2 descending, 0x4 name click, 0x8 descending click, 0x10 created
     * time, 0x20 file-size click, 0x40 created-time click, 0x80 name, 0x100 file size, 0x200
     * ascending click, 0x400 ascending.
     */
    @Override
    public void setIsDescendingSelected(@Nullable java.lang.Boolean IsDescendingSelected) {
        this.mIsDescendingSelected = IsDescendingSelected;
        // The flags are updated under the lock that executeBindings holds while it reads and
        // clears them, so no bit set here is lost.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(6);
        // Only schedules executeBindings instead of touching views now, so several setters called
        // in a row lead to one update pass.
        super.requestRebind();
    }
    @Override
    public void setOnNameClick(@Nullable android.view.View.OnClickListener OnNameClick) {
        this.mOnNameClick = OnNameClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOnDescendingClick(@Nullable android.view.View.OnClickListener OnDescendingClick) {
        this.mOnDescendingClick = OnDescendingClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsCreatedTimeSelected(@Nullable java.lang.Boolean IsCreatedTimeSelected) {
        this.mIsCreatedTimeSelected = IsCreatedTimeSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOnFileSizeClick(@Nullable android.view.View.OnClickListener OnFileSizeClick) {
        this.mOnFileSizeClick = OnFileSizeClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnCreatedTimeClick(@Nullable android.view.View.OnClickListener OnCreatedTimeClick) {
        this.mOnCreatedTimeClick = OnCreatedTimeClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsNameBoxSelected(@Nullable java.lang.Boolean IsNameBoxSelected) {
        this.mIsNameBoxSelected = IsNameBoxSelected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsFileSizeSelected(@Nullable java.lang.Boolean IsFileSizeSelected) {
        this.mIsFileSizeSelected = IsFileSizeSelected;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setOnAscendingClick(@Nullable android.view.View.OnClickListener OnAscendingClick) {
        this.mOnAscendingClick = OnAscendingClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIsAscendingSelected(@Nullable java.lang.Boolean IsAscendingSelected) {
        this.mIsAscendingSelected = IsAscendingSelected;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step. A setter that runs during this pass
        // sets its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every check below sees one consistent value even
        // if a setter runs at the same time.
        java.lang.Boolean isDescendingSelected = mIsDescendingSelected;
        android.view.View.OnClickListener onNameClick = mOnNameClick;
        android.view.View.OnClickListener onDescendingClick = mOnDescendingClick;
        java.lang.Boolean isCreatedTimeSelected = mIsCreatedTimeSelected;
        android.view.View.OnClickListener onFileSizeClick = mOnFileSizeClick;
        android.view.View.OnClickListener onCreatedTimeClick = mOnCreatedTimeClick;
        java.lang.Boolean isNameBoxSelected = mIsNameBoxSelected;
        java.lang.Boolean isFileSizeSelected = mIsFileSizeSelected;
        android.view.View.OnClickListener onAscendingClick = mOnAscendingClick;
        java.lang.Boolean isAscendingSelected = mIsAscendingSelected;
        int isDescendingSelectedViewVISIBLEViewINVISIBLE = 0;
        boolean isCreatedTimeSelectedBoolean = false;
        int isNameBoxSelectedViewVISIBLEViewINVISIBLE = 0;
        int isFileSizeSelectedViewVISIBLEViewINVISIBLE = 0;
        int isAscendingSelectedViewVISIBLEViewINVISIBLE = 0;
        boolean isDescendingSelectedBoolean = false;
        int isCreatedTimeSelectedViewVISIBLEViewINVISIBLE = 0;
        boolean isNameBoxSelectedBoolean = false;
        boolean isFileSizeSelectedBoolean = false;
        boolean isAscendingSelectedBoolean = false;

        // Example: after only setIsDescendingSelected(true), the flags are 0x2. 0x2 & 0x802 is
        // non-zero, so this block runs. 0x2 & 0x810 is zero, so the created-time block below is
        // skipped.
        if ((dirtyFlags & 0x802L) != 0) {



                // A null Boolean is left as false, so the checkbox ends up unchecked and
                // INVISIBLE.
                if (isDescendingSelected != null) {
                    // read isDescendingSelected
                    isDescendingSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isDescendingSelected);
                }
            if ((dirtyFlags & 0x802L) != 0) {
                if(isDescendingSelectedBoolean) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read isDescendingSelected ? View.VISIBLE : View.INVISIBLE
                isDescendingSelectedViewVISIBLEViewINVISIBLE = ((isDescendingSelectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x810L) != 0) {



                if (isCreatedTimeSelected != null) {
                    // read isCreatedTimeSelected
                    isCreatedTimeSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isCreatedTimeSelected);
                }
            if ((dirtyFlags & 0x810L) != 0) {
                if(isCreatedTimeSelectedBoolean) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }


                // read isCreatedTimeSelected ? View.VISIBLE : View.INVISIBLE
                isCreatedTimeSelectedViewVISIBLEViewINVISIBLE = ((isCreatedTimeSelectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x880L) != 0) {



                if (isNameBoxSelected != null) {
                    // read isNameBoxSelected
                    isNameBoxSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNameBoxSelected);
                }
            if ((dirtyFlags & 0x880L) != 0) {
                if(isNameBoxSelectedBoolean) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read isNameBoxSelected ? View.VISIBLE : View.INVISIBLE
                isNameBoxSelectedViewVISIBLEViewINVISIBLE = ((isNameBoxSelectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x900L) != 0) {



                if (isFileSizeSelected != null) {
                    // read isFileSizeSelected
                    isFileSizeSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFileSizeSelected);
                }
            if ((dirtyFlags & 0x900L) != 0) {
                if(isFileSizeSelectedBoolean) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read isFileSizeSelected ? View.VISIBLE : View.INVISIBLE
                isFileSizeSelectedViewVISIBLEViewINVISIBLE = ((isFileSizeSelectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xc00L) != 0) {



                if (isAscendingSelected != null) {
                    // read isAscendingSelected
                    isAscendingSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isAscendingSelected);
                }
            if ((dirtyFlags & 0xc00L) != 0) {
                if(isAscendingSelectedBoolean) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read isAscendingSelected ? View.VISIBLE : View.INVISIBLE
                isAscendingSelectedViewVISIBLEViewINVISIBLE = ((isAscendingSelectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // From here on, the values worked out above are written to the views. Each view is touched
        // only when its own bit or the invalidate bit 0x800 is set.
        if ((dirtyFlags & 0xc00L) != 0) {

            // Each checkbox gets both its checked state and its visibility from the same Boolean,
            // so a checkbox that is shown is always checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxAscending, isAscendingSelectedBoolean);
            this.checkboxAscending.setVisibility(isAscendingSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxCreatedTime, isCreatedTimeSelectedBoolean);
            this.checkboxCreatedTime.setVisibility(isCreatedTimeSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxDescending, isDescendingSelectedBoolean);
            this.checkboxDescending.setVisibility(isDescendingSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxName, isNameBoxSelectedBoolean);
            this.checkboxName.setVisibility(isNameBoxSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxSize, isFileSizeSelectedBoolean);
            this.checkboxSize.setVisibility(isFileSizeSelectedViewVISIBLEViewINVISIBLE);
        }
        // Each listener mask joins the invalidate bit with the bit of one click setter; for
        // example, 0x804 is the name-click bit 0x4 plus 0x800. A null listener removes any click
        // handler from the row.
        if ((dirtyFlags & 0x804L) != 0) {

            this.mboundView1.setOnClickListener(onNameClick);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.mboundView3.setOnClickListener(onCreatedTimeClick);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.mboundView5.setOnClickListener(onFileSizeClick);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.mboundView7.setOnClickListener(onAscendingClick);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.mboundView9.setOnClickListener(onDescendingClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
