/*
 * Stand-in for androidx.databinding:databinding-adapters: the android:checked adapter that the
 * generated bindings call.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
  /** Sets the state only when it differs, so no change listener fires for an equal value. */
  public static void setChecked(CompoundButton view, boolean checked) {
    if (view.isChecked() != checked) {
      view.setChecked(checked);
    }
  }
}
