/*
 * Gives typed access to the sort dialog layout: two buttons, five check boxes and six text views,
 * plus bindable state that the layout's expressions can read. Each Boolean flag and each click
 * listener sits in a protected field paired with a public abstract setter and a concrete getter.
 * How a set value reaches the views depends on the subclass that implements the setters. Instances
 * come from the inflate and bind factories, which hand the layout id to the ViewDataBinding
 * helpers, so callers never use the constructor directly.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Abstract, so callers receive a concrete subclass from the factories below while holding this
 * type.
 */
public abstract class DialogSortLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CheckBox checkboxAscending;

  @NonNull
  public final CheckBox checkboxCreatedTime;

  @NonNull
  public final CheckBox checkboxDescending;

  @NonNull
  public final CheckBox checkboxName;

  @NonNull
  public final CheckBox checkboxSize;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView tvAscending;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvDescending;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSortOrder;

  /**
   * Boxed Boolean rather than boolean, so it starts as null and stays null until a setter stores a
   * value; the getters return that null, so callers must handle it before unboxing.
   */
  @Bindable
  protected Boolean mIsNameBoxSelected;

  @Bindable
  protected Boolean mIsCreatedTimeSelected;

  @Bindable
  protected Boolean mIsFileSizeSelected;

  @Bindable
  protected Boolean mIsSortOrderSelected;

  @Bindable
  protected Boolean mIsAscendingSelected;

  @Bindable
  protected Boolean mIsDescendingSelected;

  /**
   * Click listener fields also start null, and getOnNameClick and the other listener getters
   * return null until the matching setter is called.
   */
  @Bindable
  protected View.OnClickListener mOnNameClick;

  @Bindable
  protected View.OnClickListener mOnCreatedTimeClick;

  @Bindable
  protected View.OnClickListener mOnFileSizeClick;

  @Bindable
  protected View.OnClickListener mOnAscendingClick;

  @Bindable
  protected View.OnClickListener mOnDescendingClick;

  /**
   * Protected and fed only by the factories; the first three arguments go straight to
   * ViewDataBinding, and the view arguments are stored in the final fields.
   */
  protected DialogSortLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnSave, CheckBox checkboxAscending,
      CheckBox checkboxCreatedTime, CheckBox checkboxDescending, CheckBox checkboxName,
      CheckBox checkboxSize, TextView fileSize, TextView tvAscending, TextView tvCreatedTime,
      TextView tvDescending, TextView tvName, TextView tvSortOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.checkboxAscending = checkboxAscending;
    this.checkboxCreatedTime = checkboxCreatedTime;
    this.checkboxDescending = checkboxDescending;
    this.checkboxName = checkboxName;
    this.checkboxSize = checkboxSize;
    this.fileSize = fileSize;
    this.tvAscending = tvAscending;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDescending = tvDescending;
    this.tvName = tvName;
    this.tvSortOrder = tvSortOrder;
  }

  /**
   * Abstract, so the effect of setting the flag, beyond what the getter later returns, is defined
   * by the implementing subclass.
   */
  public abstract void setIsNameBoxSelected(@Nullable Boolean isNameBoxSelected);

  @Nullable
  public Boolean getIsNameBoxSelected() {
    // Returns only the stored field; it reads what the subclass's setter stored, and is null
    // before any set call.
    return mIsNameBoxSelected;
  }

  public abstract void setIsCreatedTimeSelected(@Nullable Boolean isCreatedTimeSelected);

  @Nullable
  public Boolean getIsCreatedTimeSelected() {
    return mIsCreatedTimeSelected;
  }

  public abstract void setIsFileSizeSelected(@Nullable Boolean isFileSizeSelected);

  @Nullable
  public Boolean getIsFileSizeSelected() {
    return mIsFileSizeSelected;
  }

  public abstract void setIsSortOrderSelected(@Nullable Boolean isSortOrderSelected);

  @Nullable
  public Boolean getIsSortOrderSelected() {
    return mIsSortOrderSelected;
  }

  public abstract void setIsAscendingSelected(@Nullable Boolean isAscendingSelected);

  @Nullable
  public Boolean getIsAscendingSelected() {
    return mIsAscendingSelected;
  }

  public abstract void setIsDescendingSelected(@Nullable Boolean isDescendingSelected);

  @Nullable
  public Boolean getIsDescendingSelected() {
    return mIsDescendingSelected;
  }

  /**
   * Accepts null, which the getter then returns unchanged; as with the flags, the subclass decides
   * how the listener reaches the views.
   */
  public abstract void setOnNameClick(@Nullable View.OnClickListener onNameClick);

  @Nullable
  public View.OnClickListener getOnNameClick() {
    return mOnNameClick;
  }

  public abstract void setOnCreatedTimeClick(@Nullable View.OnClickListener onCreatedTimeClick);

  @Nullable
  public View.OnClickListener getOnCreatedTimeClick() {
    return mOnCreatedTimeClick;
  }

  public abstract void setOnFileSizeClick(@Nullable View.OnClickListener onFileSizeClick);

  @Nullable
  public View.OnClickListener getOnFileSizeClick() {
    return mOnFileSizeClick;
  }

  public abstract void setOnAscendingClick(@Nullable View.OnClickListener onAscendingClick);

  @Nullable
  public View.OnClickListener getOnAscendingClick() {
    return mOnAscendingClick;
  }

  public abstract void setOnDescendingClick(@Nullable View.OnClickListener onDescendingClick);

  @Nullable
  public View.OnClickListener getOnDescendingClick() {
    return mOnDescendingClick;
  }

  @NonNull
  public static DialogSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so most callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog_sort_layout resource into root, attaching it when
    // attachToRoot is true, and returns it typed as this class.
    return ViewDataBinding.<DialogSortLayoutBinding>inflateInternal(inflater, R.layout.dialog_sort_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component; there is no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the layout is inflated on its own, without layout params
    // from a parent.
    return ViewDataBinding.<DialogSortLayoutBinding>inflateInternal(inflater, R.layout.dialog_sort_layout, null, false, component);
  }

  @NonNull
  public static DialogSortLayoutBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout; the default component is supplied as
    // in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSortLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static helper is given the layout id so it can check the view against
    // dialog_sort_layout; its result is cast to this type.
    return (DialogSortLayoutBinding)bind(component, view, R.layout.dialog_sort_layout);
  }
}
