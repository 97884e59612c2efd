/*
 * Declares the data-binding contract for favorite_item_layout. It holds eight child views as final
 * fields, plus one bindable Boolean variable that drives the checkbox. The static inflate and bind
 * methods delegate to ViewDataBinding, which creates the concrete subclass registered for this
 * layout, and that subclass's constructor fills the fields. Callers change the variable through
 * setIsCheckBoxSelected, and the subclass turns each change into a scheduled rebind.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public abstract class FavoriteItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RelativeLayout llRelative;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Boxed and nullable, so null is a distinct state until it is unboxed at bind time. It is
   * written only through setIsCheckBoxSelected.
   */
  @Bindable
  protected Boolean mIsCheckBoxSelected;

  protected FavoriteItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView ivFavorite, ImageView ivIcon, ImageView ivLock,
      ImageView ivOption, RelativeLayout llRelative, TextView tvDateTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivFavorite = ivFavorite;
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.ivOption = ivOption;
    this.llRelative = llRelative;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete binding implements this. It must store the value, mark it dirty and request a
   * rebind so the checkbox follows the new value.
   */
  public abstract void setIsCheckBoxSelected(@Nullable Boolean IsCheckBoxSelected);

  @Nullable
  public Boolean getIsCheckBoxSelected() {
    return mIsCheckBoxSelected;
  }

  @NonNull
  public static FavoriteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent registered on DataBindingUtil, which may be null when
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance created for this layout
    // id. The type argument fixes the returned type.
    return ViewDataBinding.<FavoriteItemLayoutBinding>inflateInternal(inflater, R.layout.favorite_item_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FavoriteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent, so the root is neither given a parent's layout
    // params nor attached.
    return ViewDataBinding.<FavoriteItemLayoutBinding>inflateInternal(inflater, R.layout.favorite_item_layout, null, false, component);
  }

  @NonNull
  public static FavoriteItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding class by the layout id, so the view passed in is
    // expected to be the root of favorite_item_layout.
    return (FavoriteItemLayoutBinding)bind(component, view, R.layout.favorite_item_layout);
  }
}
