/*
 * Stand-in for androidx.databinding (databinding-runtime): what a module's generated mapper
 * answers: which binding class belongs to a layout, and the names behind its ids.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  /** A new binding for the root of layoutId, or null when the layout is not this mapper's. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /** The same for a layout with several roots (a merge layout attached to a parent). */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId);

  /** The layout id behind a root tag such as "layout/name_0", or 0. */
  public abstract int getLayoutId(String tag);

  /** The BR name of a variable id, or null. */
  public abstract String convertBrIdToString(int id);

  /** Mappers of the modules this one depends on; they are asked too. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
