/*
 * Concrete binding for favorite_item_layout. It maps the inflated views into the base class fields
 * and keeps the checkbox's checked state matched to the IsCheckBoxSelected variable. A dirty-flag
 * long, guarded by synchronizing on this, records what changed. The setter and invalidateAll set
 * bits and request a rebind; executeBindings later reads and clears the flags and pushes the
 * unboxed value into the checkbox. Only this one variable is bindable, and setVariable reports
 * false for every other id.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public class FavoriteItemLayoutBindingImpl extends FavoriteItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 are not listed
        // here: they belong to the root and the checkbox, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_lock, 4);
        sViewsWithIds.put(R.id.tv_date_time, 5);
        sViewsWithIds.put(R.id.ll_relative, 6);
        sViewsWithIds.put(R.id.iv_favorite, 7);
        sViewsWithIds.put(R.id.iv_option, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FavoriteItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, which covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FavoriteItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the type of its field, and the argument order must match the
        // base constructor; for example, slot 7 becomes ivFavorite and slot 2 becomes ivIcon. The
        // 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the two views that mapBindings located by tag, so they carry no
        // binding marker afterwards.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on the same view can return it.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies the initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit. executeBindings tests against 0x3, so either this bit or
                // the variable bit 0x1 causes a checkbox update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of IsCheckBoxSelected, the same id passed to notifyPropertyChanged below. A
        // value that is not a Boolean throws ClassCastException in the cast.
        if (3 == variableId) {
            setIsCheckBoxSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCheckBoxSelected(@Nullable Boolean IsCheckBoxSelected) {
        this.mIsCheckBoxSelected = IsCheckBoxSelected;
        synchronized(this) {
            // Sets only the variable bit. notifyPropertyChanged then tells property listeners, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsCheckBoxSelected = mIsCheckBoxSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCheckBoxSelected = false;

        // safeUnbox turns null into false, so a null variable leaves the box unchecked.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(IsCheckBoxSelected)
                androidxDatabindingViewDataBindingSafeUnboxIsCheckBoxSelected = androidx.databinding.ViewDataBinding.safeUnbox(IsCheckBoxSelected);
            if((dirtyFlags & 0x3L) != 0) {
                // The 0x8 and 0x4 bits record which branch was taken, on the local copy only. The
                // test below still masks with 0x3.
                if(androidxDatabindingViewDataBindingSafeUnboxIsCheckBoxSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after setIsCheckBoxSelected(true) the flags are 0x1, 0x1 & 0x3 is
            // nonzero, and the checkbox is set checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, androidxDatabindingViewDataBindingSafeUnboxIsCheckBoxSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
