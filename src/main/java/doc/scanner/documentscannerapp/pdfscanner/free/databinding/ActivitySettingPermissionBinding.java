/*
 * Binds the activity_setting_permission layout to its RelativeLayout root and three children: a
 * Lottie animation view, a bottom LinearLayout and a top RelativeLayout. The inflate overloads
 * create the tree and call bind, which resolves the three IDs in order and throws naming the first
 * one that is absent.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivitySettingPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView ivRight;

  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final RelativeLayout loutTop;

  private ActivitySettingPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView ivRight, @NonNull LinearLayout loutBottom,
      @NonNull RelativeLayout loutTop) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.loutBottom = loutBottom;
    this.loutTop = loutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so if lout_bottom is missing, the break leaves id set to
    // it and lout_top is never checked.
    missingId: {
      id = R.id.iv_right;
      LottieAnimationView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.lout_bottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.lout_top;
      RelativeLayout loutTop = ViewBindings.findChildViewById(rootView, id);
      if (loutTop == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown here.
      return new ActivitySettingPermissionBinding((RelativeLayout) rootView, ivRight, loutBottom,
          loutTop);
    }
    // The numeric id of the missing view becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
