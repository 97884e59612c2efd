/*
 * Binds the activity_history layout, a RelativeLayout root, to three required views: a
 * RecyclerView, a LottieAnimationView and a Toolbar. Either inflate overload ends in bind. bind
 * returns a binding only when all three are found and otherwise throws, naming the first missing
 * ID.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView filelists;

  @NonNull
  public final LottieAnimationView imageNodatafound;

  @NonNull
  public final Toolbar mToolBar;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView filelists, @NonNull LottieAnimationView imageNodatafound,
      @NonNull Toolbar mToolBar) {
    this.rootView = rootView;
    this.filelists = filelists;
    this.imageNodatafound = imageNodatafound;
    this.mToolBar = mToolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the layout params here. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.filelists;
      RecyclerView filelists = ViewBindings.findChildViewById(rootView, id);
      if (filelists == null) {
        break missingId;
      }

      id = R.id.image_nodatafound;
      // The layout entry is image_nodatafound; the field turns the underscore into camelCase.
      LottieAnimationView imageNodatafound = ViewBindings.findChildViewById(rootView, id);
      if (imageNodatafound == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((RelativeLayout) rootView, filelists, imageNodatafound,
          mToolBar);
    }
    // Example: with filelists present but image_nodatafound absent, the second check breaks, and
    // the message names image_nodatafound's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
