/*
 * Declares the view holder for the options bottom sheet. It has seven public view references, ten
 * @Bindable variables (two Booleans and eight click listeners), abstract setters and plain getters
 * for those variables, and static factories that inflate or bind the option_bottom_sheet_layout
 * resource. The setters are abstract: OptionBottomSheetLayoutBindingImpl stores each value, marks
 * it dirty and schedules a rebind. Every factory ends in a ViewDataBinding entry point, and the
 * forms without a component argument supply DataBindingUtil's default component.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public abstract class OptionBottomSheetLayoutBinding extends ViewDataBinding {
  /**
   * Views are resolved once, when the binding is built, and kept for its lifetime; each is final
   * and non-null.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView llCopy;

  @NonNull
  public final TextView llCreateShortcut;

  @NonNull
  public final LinearLayout llSavePdf;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  /**
   * Each binding variable starts null, is written only through its subclass setter and is read
   * back by the matching getter; when the views are bound, a null Boolean counts as false.
   */
  @Bindable
  protected Boolean mIsFavorite;

  @Bindable
  protected OnClickListener mOnRenameClick;

  @Bindable
  protected OnClickListener mOnFavoriteClick;

  @Bindable
  protected OnClickListener mOnDeleteClick;

  @Bindable
  protected OnClickListener mOnPrintClick;

  @Bindable
  protected OnClickListener mOnDetailsClick;

  @Bindable
  protected OnClickListener mOnShareClick;

  @Bindable
  protected OnClickListener mOnCopyClick;

  @Bindable
  protected OnClickListener mOnSavePdfClick;

  @Bindable
  protected Boolean mIsPdfViewOpen;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already resolved, read by the subclass from its bindings array.
   */
  protected OptionBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, ImageView ivFileIcon, TextView llCopy, TextView llCreateShortcut,
      LinearLayout llSavePdf, TextView tvDateTime, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivFileIcon = ivFileIcon;
    this.llCopy = llCopy;
    this.llCreateShortcut = llCreateShortcut;
    this.llSavePdf = llSavePdf;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
  }

  /**
   * The subclass setter also marks the variable dirty and requests a rebind. Assigning the
   * protected field directly would leave the views unchanged.
   */
  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  public abstract void setOnRenameClick(@Nullable OnClickListener onRenameClick);

  public abstract void setOnFavoriteClick(@Nullable OnClickListener onFavoriteClick);

  public abstract void setOnDeleteClick(@Nullable OnClickListener onDeleteClick);

  public abstract void setOnPrintClick(@Nullable OnClickListener onPrintClick);

  public abstract void setOnDetailsClick(@Nullable OnClickListener onDetailsClick);

  public abstract void setOnShareClick(@Nullable OnClickListener onShareClick);

  public abstract void setOnCopyClick(@Nullable OnClickListener onCopyClick);

  public abstract void setOnSavePdfClick(@Nullable OnClickListener onSavePdfClick);

  public abstract void setIsPdfViewOpen(@Nullable Boolean isPdfViewOpen);

  /**
   * Each getter returns the last value passed to the matching setter, or null if none has been
   * set.
   */
  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  @Nullable
  public OnClickListener getOnRenameClick() {
    return mOnRenameClick;
  }

  @Nullable
  public OnClickListener getOnFavoriteClick() {
    return mOnFavoriteClick;
  }

  @Nullable
  public OnClickListener getOnDeleteClick() {
    return mOnDeleteClick;
  }

  @Nullable
  public OnClickListener getOnPrintClick() {
    return mOnPrintClick;
  }

  @Nullable
  public OnClickListener getOnDetailsClick() {
    return mOnDetailsClick;
  }

  @Nullable
  public OnClickListener getOnShareClick() {
    return mOnShareClick;
  }

  @Nullable
  public OnClickListener getOnCopyClick() {
    return mOnCopyClick;
  }

  @Nullable
  public OnClickListener getOnSavePdfClick() {
    return mOnSavePdfClick;
  }

  @Nullable
  public Boolean getIsPdfViewOpen() {
    return mIsPdfViewOpen;
  }

  /**
   * Passes a null root with attachToRoot false, so the inflated tree gets no layout params from a
   * container and is left unattached.
   */
  @NonNull
  public static OptionBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OptionBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id and the caller's component straight to inflateInternal; root and
   * attachToRoot keep their usual LayoutInflater meaning.
   */
  @NonNull
  @Deprecated
  public static OptionBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptionBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.option_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OptionBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OptionBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.option_bottom_sheet_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast assumes the view came from
   * option_bottom_sheet_layout.
   */
  @NonNull
  public static OptionBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OptionBottomSheetLayoutBinding)bind(component, view, R.layout.option_bottom_sheet_layout);
  }
}
