/*
 * Stand-in for androidx.databinding (databinding-runtime): the component that would carry
 * instance binding adapters. The app declares none, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
