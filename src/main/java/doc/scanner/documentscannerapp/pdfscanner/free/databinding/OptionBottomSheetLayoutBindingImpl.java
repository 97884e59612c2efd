/*
 * Implements the options-sheet binding with one bit per variable in mDirtyFlags, so only changed
 * values reach the views. Each setter stores its value, sets its bit under the object lock,
 * notifies observers of the property id and requests a rebind. executeBindings later takes and
 * clears all bits in one step, then updates only the views whose bits are set. setVariable lets
 * generic callers reach the same setters by variable id. The constructor resolves the views from
 * the bindings array, then invalidates everything, so the first pass sets every listener, the
 * print row's visibility and the favourite state.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Each bit of mDirtyFlags marks one changed variable: 0x1 isFavorite, 0x2 rename, 0x4 favourite,
 * 0x8 delete, 0x10 print, 0x20 details, 0x40 share, 0x80 copy, 0x100 save PDF, 0x200
 * isPdfViewOpen. 0x400 means rebind everything.
 */
public class OptionBottomSheetLayoutBindingImpl extends OptionBottomSheetLayoutBinding {

  /**
   * There are no included layouts. Both tables are filled once in the static block and shared by
   * every instance.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * These private handles cover views the bindings touch that the base class does not expose. Slot
   * 0 is the root; slots 2, 4, 5, 7 and 8 carry the share, details, print (plus visibility),
   * delete and favourite (plus selected state) bindings.
   */
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final LinearLayout mboundView7;

  @NonNull
  private final LinearLayout mboundView8;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x400, which
   * every mask in executeBindings includes.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // These views have an ID but no expressions. Their values are slots in the bindings array,
    // after the expression-bound slots 0 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_file_icon, 9);
    sViewsWithIds.put(R.id.tv_name, 10);
    sViewsWithIds.put(R.id.tv_date_time, 11);
    sViewsWithIds.put(R.id.ll_create_shortcut, 12);
  }

  /**
   * mapBindings walks the inflated tree once and fills the array: bound views go to slots 0 to 8,
   * and the views in sViewsWithIds go to their listed slots.
   */
  public OptionBottomSheetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the total slot count: nine expression-bound views plus the four ID-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private OptionBottomSheetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are registered, which is why onFieldChange has nothing to handle.
    // Slots 1, 9, 3, 12, 6, 11 and 10 map in order onto ivEdit, ivFileIcon, llCopy,
    // llCreateShortcut, llSavePdf, tvDateTime and tvName.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tags that placed these views in their slots, now that the views are held in
    // fields.
    this.ivEdit.setTag(null);
    this.llCopy.setTag(null);
    this.llSavePdf.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    // Stores this binding on the root so a later lookup from the view finds it; invalidateAll then
    // queues the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x400 alone already makes every view update, so any other bits
        // would add nothing.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, the full-rebind bit included, means executeBindings still has work; the check
      // uses the same lock as the setters.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Each id matches the one the corresponding setter passes to notifyPropertyChanged; for example,
   * 8 reaches setIsFavorite, which notifies 8. An unknown id returns false and changes nothing. A
   * value of the wrong type for a known id fails the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (8 == variableId) {
      setIsFavorite((Boolean) variable);
    }
    else if (32 == variableId) {
      setOnRenameClick((android.view.View.OnClickListener) variable);
    }
    else if (27 == variableId) {
      setOnFavoriteClick((android.view.View.OnClickListener) variable);
    }
    else if (24 == variableId) {
      setOnDeleteClick((android.view.View.OnClickListener) variable);
    }
    else if (31 == variableId) {
      setOnPrintClick((android.view.View.OnClickListener) variable);
    }
    else if (26 == variableId) {
      setOnDetailsClick((android.view.View.OnClickListener) variable);
    }
    else if (36 == variableId) {
      setOnShareClick((android.view.View.OnClickListener) variable);
    }
    else if (22 == variableId) {
      setOnCopyClick((android.view.View.OnClickListener) variable);
    }
    else if (33 == variableId) {
      setOnSavePdfClick((android.view.View.OnClickListener) variable);
    }
    else if (13 == variableId) {
      setIsPdfViewOpen((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * All ten setters follow this order: store the value, set the variable's bit under the lock,
   * notify property observers, then schedule executeBindings. Repeated calls before the pass runs
   * just OR the same bit again, so the views only ever see the last value.
   */
  public void setIsFavorite(@Nullable Boolean IsFavorite) {
    this.mIsFavorite = IsFavorite;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public void setOnRenameClick(@Nullable android.view.View.OnClickListener OnRenameClick) {
    this.mOnRenameClick = OnRenameClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  public void setOnFavoriteClick(@Nullable android.view.View.OnClickListener OnFavoriteClick) {
    this.mOnFavoriteClick = OnFavoriteClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  public void setOnDeleteClick(@Nullable android.view.View.OnClickListener OnDeleteClick) {
    this.mOnDeleteClick = OnDeleteClick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  public void setOnPrintClick(@Nullable android.view.View.OnClickListener OnPrintClick) {
    this.mOnPrintClick = OnPrintClick;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  public void setOnDetailsClick(@Nullable android.view.View.OnClickListener OnDetailsClick) {
    this.mOnDetailsClick = OnDetailsClick;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  public void setOnShareClick(@Nullable android.view.View.OnClickListener OnShareClick) {
    this.mOnShareClick = OnShareClick;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  public void setOnCopyClick(@Nullable android.view.View.OnClickListener OnCopyClick) {
    this.mOnCopyClick = OnCopyClick;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  public void setOnSavePdfClick(@Nullable android.view.View.OnClickListener OnSavePdfClick) {
    this.mOnSavePdfClick = OnSavePdfClick;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  public void setIsPdfViewOpen(@Nullable Boolean IsPdfViewOpen) {
    this.mIsPdfViewOpen = IsPdfViewOpen;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass sets
    // a fresh bit. That change is picked up by the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so every view in this pass uses the same snapshot of
    // each variable.
    android.view.View.OnClickListener onRenameClick = mOnRenameClick;
    android.view.View.OnClickListener onDeleteClick = mOnDeleteClick;
    android.view.View.OnClickListener onPrintClick = mOnPrintClick;
    android.view.View.OnClickListener onDetailsClick = mOnDetailsClick;
    android.view.View.OnClickListener onShareClick = mOnShareClick;
    android.view.View.OnClickListener onCopyClick = mOnCopyClick;
    android.view.View.OnClickListener onSavePdfClick = mOnSavePdfClick;
    android.view.View.OnClickListener onFavoriteClick = mOnFavoriteClick;
    java.lang.Boolean isFavorite = mIsFavorite;
    java.lang.Boolean isPdfViewOpen = mIsPdfViewOpen;
    // Computed only when bit 0x200 or 0x400 is set. Otherwise it stays 0 and is never applied,
    // because the visibility write uses the same mask.
    int isPdfViewOpenViewVISIBLEViewGONE = 0;

    // safeUnbox turns a null Boolean into false, so an unset isPdfViewOpen hides the print row:
    // true gives VISIBLE, while false or null gives GONE.
    if ((dirtyFlags & 0x600L) != 0) {
        // read safeUnbox(isPdfViewOpen)
        boolean isPdfViewOpenSafeUnbox_ = androidx.databinding.ViewDataBinding.safeUnbox(isPdfViewOpen);
        if((dirtyFlags & 0x600L) != 0) {
            if(isPdfViewOpenSafeUnbox_) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // read safeUnbox(isPdfViewOpen) ? View.VISIBLE : View.GONE
        isPdfViewOpenViewVISIBLEViewGONE = ((isPdfViewOpenSafeUnbox_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Each test pairs a variable's own bit with 0x400. For example, after only setOnCopyClick,
    // dirtyFlags is 0x80, so only the 0x480 test passes and only llCopy gets a new listener; a
    // null listener replaces the previous one.
    if ((dirtyFlags & 0x402L) != 0) {
        this.ivEdit.setOnClickListener(onRenameClick);
    }
    if ((dirtyFlags & 0x480L) != 0) {
        this.llCopy.setOnClickListener(onCopyClick);
    }
    if ((dirtyFlags & 0x500L) != 0) {
        this.llSavePdf.setOnClickListener(onSavePdfClick);
    }
    if ((dirtyFlags & 0x440L) != 0) {
        this.mboundView2.setOnClickListener(onShareClick);
    }
    if ((dirtyFlags & 0x420L) != 0) {
        this.mboundView4.setOnClickListener(onDetailsClick);
    }
    if ((dirtyFlags & 0x410L) != 0) {
        this.mboundView5.setOnClickListener(onPrintClick);
    }
    if ((dirtyFlags & 0x600L) != 0) {
        // mboundView5 carries two bindings with separate masks, so a change to the print listener
        // leaves its visibility alone, and the reverse.
        this.mboundView5.setVisibility(isPdfViewOpenViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x408L) != 0) {
        this.mboundView7.setOnClickListener(onDeleteClick);
    }
    if ((dirtyFlags & 0x404L) != 0) {
        this.mboundView8.setOnClickListener(onFavoriteClick);
    }
    if ((dirtyFlags & 0x401L) != 0) {
        // The favourite row shows its state through setSelected; a null isFavorite unboxes to
        // false and leaves the row unselected.
        this.mboundView8.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(isFavorite));
    }
  }

  /**
   * Always false, because the constructor registered zero observable fields, so no field change
   * ever needs a rebind from here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
