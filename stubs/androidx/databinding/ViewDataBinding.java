/*
 * Stand-in for androidx.databinding (databinding-runtime): the base of the generated *BindingImpl
 * classes. It finds the layout's views (by the binding_N / layout/..._0 tags the layouts carry
 * and by id), runs executeBindings when variables change (posted to the main thread, or at once
 * through executePendingBindings), and rebinds when an observed field such as an
 * ObservableBoolean changes.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";
  /** Root view to the binding made for it (setRootTag); nested roots are left to their own binding. */
  private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

  private final View mRoot;
  private final Handler mUiHandler = new Handler(Looper.getMainLooper());
  private final Observable[] mLocalFields;
  private final FieldListener[] mLocalFieldListeners;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
    mLocalFields = new Observable[localFieldCount];
    mLocalFieldListeners = new FieldListener[localFieldCount];
  }

  /** Marks every expression dirty and asks for a rebind. */
  public abstract void invalidateAll();

  /** Whether some change has not reached the views yet. */
  public abstract boolean hasPendingBindings();

  /** Sets the variable with the given BR id; false when the layout has no such variable. */
  public abstract boolean setVariable(int variableId, @Nullable Object value);

  /** An observed field (slot localFieldId) changed; true when that needs a rebind. */
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /** Writes the dirty expressions into the views. */
  protected abstract void executeBindings();

  @Override
  @NonNull
  public View getRoot() {
    return mRoot;
  }

  /** Brings the views up to date now, on the calling (main) thread. */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Schedules one executePendingBindings on the main thread, however often it is asked. */
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mUiHandler.post(mRebindRunnable);
  }

  protected void setRootTag(View view) {
    ROOT_BINDINGS.put(view, this);
  }

  /**
   * Observes observable in slot localFieldId (dropping whatever that slot observed before); a
   * change reaches onFieldChange. The observable holds this binding only weakly.
   */
  protected boolean updateRegistration(int localFieldId, Observable observable) {
    Observable old = mLocalFields[localFieldId];
    if (old == observable) {
      return false;
    }
    FieldListener listener = mLocalFieldListeners[localFieldId];
    if (old != null) {
      old.removeOnPropertyChangedCallback(listener);
    }
    mLocalFields[localFieldId] = observable;
    if (observable != null) {
      if (listener == null) {
        listener = new FieldListener(this, localFieldId);
        mLocalFieldListeners[localFieldId] = listener;
      }
      observable.addOnPropertyChangedCallback(listener);
    }
    return true;
  }

  private void handleFieldChange(int localFieldId, Observable sender, int fieldId) {
    if (mLocalFields[localFieldId] == sender && onFieldChange(localFieldId, sender, fieldId)) {
      requestRebind();
    }
  }

  public static boolean safeUnbox(Boolean boxed) {
    return boxed != null && boxed;
  }

  @SuppressWarnings("unchecked")
  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * Collects the views of a layout into an array indexed as the generated class expects: the root
   * (tag layout/name_N) at N, views tagged binding_N at N, and views whose id viewsWithIds maps.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    if (!isRoot && ROOT_BINDINGS.containsKey(view)) {
      return;
    }
    Object tag = view.getTag();
    String tagName = tag instanceof String ? (String) tag : null;
    int index = -1;
    if (isRoot && tagName != null && tagName.startsWith("layout")) {
      index = parseIndex(tagName, tagName.lastIndexOf('_') + 1);
    } else if (tagName != null && tagName.startsWith(BINDING_TAG_PREFIX)) {
      index = parseIndex(tagName, BINDING_TAG_PREFIX.length());
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static int parseIndex(String tag, int start) {
    try {
      return Integer.parseInt(tag.substring(start));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** The included layouts of a binding; the app's layouts include none. */
  protected static class IncludedLayouts {
  }

  private static class FieldListener extends Observable.OnPropertyChangedCallback {
    private final WeakReference<ViewDataBinding> mBinding;
    private final int mLocalFieldId;

    FieldListener(ViewDataBinding binding, int localFieldId) {
      mBinding = new WeakReference<>(binding);
      mLocalFieldId = localFieldId;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      ViewDataBinding binding = mBinding.get();
      if (binding == null) {
        sender.removeOnPropertyChangedCallback(this);
      } else {
        binding.handleFieldChange(mLocalFieldId, sender, propertyId);
      }
    }
  }
}
