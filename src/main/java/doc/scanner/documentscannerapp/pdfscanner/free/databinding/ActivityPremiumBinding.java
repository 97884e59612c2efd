/*
 * Wraps the premium screen's inflated layout. inflate builds the view tree, and bind looks up the
 * required ViewPager2 and returns an instance holding it, the root ConstraintLayout, and the same
 * root again as mainLayOut.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mVPSubscription;

  @NonNull
  public final ConstraintLayout mainLayOut;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 mVPSubscription, @NonNull ConstraintLayout mainLayOut) {
    this.rootView = rootView;
    this.mVPSubscription = mVPSubscription;
    this.mainLayOut = mainLayOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps root as the inflated
    // layout itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block with id still set lets one exception path name whichever
    // required view was absent.
    missingId: {
      id = R.id.mVPSubscription;
      ViewPager2 mVPSubscription = ViewBindings.findChildViewById(rootView, id);
      if (mVPSubscription == null) {
        break missingId;
      }

      // The root doubles as mainLayOut, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout mainLayOut = (ConstraintLayout) rootView;

      return new ActivityPremiumBinding((ConstraintLayout) rootView, mVPSubscription, mainLayOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
