/*
 * Declares an abstract data-binding class for the fragment_documet_view layout. It holds
 * twenty-two views as final fields: text views, an EditText, ten ImageViews, linear and relative
 * layouts, a ProgressBar, a SwipeRefreshLayout and a RecyclerView. Beside these it has bindable
 * values: a title, two Boolean flags and eight click listeners. Each setter is abstract and left
 * to a concrete subclass, while the getters here just return the protected fields. Instances come
 * from the static inflate and bind methods. These hand the layout id and a binding component to
 * ViewDataBinding, using the default component unless a deprecated overload supplies one.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public abstract class FragmentDocumetViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView allow;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMultiSelected;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout llMultiSelected;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is a boxed Boolean, as is mIsSelected, so both start as null. Unboxing a getter's result
   * directly throws NullPointerException while the field is null.
   */
  @Bindable
  protected Boolean mIsSearchValue;

  @Bindable
  protected Boolean mIsSelected;

  /**
   * Like the other seven listener fields, this starts as null and is only read back by its getter
   * in this class.
   */
  @Bindable
  protected View.OnClickListener mOnBackClick;

  @Bindable
  protected View.OnClickListener mOnCloseClick;

  @Bindable
  protected View.OnClickListener mOnDeleteClick;

  @Bindable
  protected View.OnClickListener mOnMultiSelectedClick;

  @Bindable
  protected View.OnClickListener mOnSearchClick;

  @Bindable
  protected View.OnClickListener mOnSelectClick;

  @Bindable
  protected View.OnClickListener mOnShareClick;

  @Bindable
  protected View.OnClickListener mOnSortClick;

  @Bindable
  protected String mTitle;

  /**
   * The constructor is protected, so only a subclass creates instances. The static methods below
   * return those instances typed as this abstract class.
   */
  protected FragmentDocumetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView allow, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull ImageView ivMultiSelected,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShare, @NonNull ImageView ivSort,
      @NonNull ImageView ivTick, @NonNull LinearLayout llMultiSelected,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llSelected,
      @NonNull LinearLayout permissionLayout, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvFile, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allow = allow;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivMultiSelected = ivMultiSelected;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivSort = ivSort;
    this.ivTick = ivTick;
    this.llMultiSelected = llMultiSelected;
    this.llNoData = llNoData;
    this.llSelected = llSelected;
    this.permissionLayout = permissionLayout;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rlToolbar = rlToolbar;
    this.rvFile = rvFile;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  /**
   * This setter is abstract, so the subclass decides how the value reaches mTitle and the views.
   * getTitle reads mTitle directly.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);

  @Nullable
  public View.OnClickListener getOnBackClick() {
    return mOnBackClick;
  }

  public abstract void setOnSearchClick(@Nullable View.OnClickListener onSearchClick);

  @Nullable
  public View.OnClickListener getOnSearchClick() {
    return mOnSearchClick;
  }

  public abstract void setOnSortClick(@Nullable View.OnClickListener onSortClick);

  @Nullable
  public View.OnClickListener getOnSortClick() {
    return mOnSortClick;
  }

  public abstract void setOnSelectClick(@Nullable View.OnClickListener onSelectClick);

  @Nullable
  public View.OnClickListener getOnSelectClick() {
    return mOnSelectClick;
  }

  public abstract void setOnDeleteClick(@Nullable View.OnClickListener onDeleteClick);

  @Nullable
  public View.OnClickListener getOnDeleteClick() {
    return mOnDeleteClick;
  }

  public abstract void setOnShareClick(@Nullable View.OnClickListener onShareClick);

  @Nullable
  public View.OnClickListener getOnShareClick() {
    return mOnShareClick;
  }

  public abstract void setOnMultiSelectedClick(@Nullable View.OnClickListener onMultiSelectedClick);

  @Nullable
  public View.OnClickListener getOnMultiSelectedClick() {
    return mOnMultiSelectedClick;
  }

  public abstract void setOnCloseClick(@Nullable View.OnClickListener onCloseClick);

  @Nullable
  public View.OnClickListener getOnCloseClick() {
    return mOnCloseClick;
  }

  /**
   * Accepts null. getIsSelected returns mIsSelected unchanged, so it may also return null.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsSearchValue(@Nullable Boolean isSearchValue);

  @Nullable
  public Boolean getIsSearchValue() {
    return mIsSearchValue;
  }

  /**
   * Uses DataBindingUtil's default component. When root is given with attachToRoot false, root
   * only supplies layout params.
   */
  @NonNull
  public static FragmentDocumetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_documet_view and binds it with the given
    // component. The explicit type argument types the result.
    return ViewDataBinding.<FragmentDocumetViewBinding>inflateInternal(inflater, R.layout.fragment_documet_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching by going through the deprecated component overload
    // with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumetViewBinding>inflateInternal(inflater, R.layout.fragment_documet_view, null, false, component);
  }

  /**
   * Binds a view tree of this layout that is already inflated, using the default component.
   */
  public static FragmentDocumetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for the layout id, which is why the cast is
    // needed. view must be the root of fragment_documet_view.
    return (FragmentDocumetViewBinding)bind(component, view, R.layout.fragment_documet_view);
  }
}
