/*
 * Wraps the bottom_navigation_exit layout by resolving three required child views under a
 * LinearLayout root into public final fields. inflate builds the tree and calls bind. bind throws
 * on the first id it cannot find, so a returned holder has all three views.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class BottomNavigationExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvExit;

  private BottomNavigationExitBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull LinearLayout linearLayout3,
      @NonNull TextView tvExit) {
    // Only bind reaches this constructor, and only after every lookup succeeded.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.linearLayout3 = linearLayout3;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; any attachment is done below.
    View root = inflater.inflate(R.layout.bottom_navigation_exit, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order adLayout, linearLayout3, tv_exit. If linearLayout3 is absent, id names
    // it and tv_exit is never looked up.
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BottomNavigationExitBinding((LinearLayout) rootView, adLayout, linearLayout3,
          tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
