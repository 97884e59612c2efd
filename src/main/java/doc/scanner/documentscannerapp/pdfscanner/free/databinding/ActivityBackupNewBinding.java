/*
 * Binds the activity_backup_new layout to typed view references. inflate expands the layout
 * resource and passes its root to bind. bind finds seventeen required child views by id and hands
 * them, together with the root, to the private constructor. Callers either inflate through this
 * class or call bind on a tree they have already inflated, then reach views through the public
 * fields and getRoot. bind throws rather than returning a partly filled object, so every public
 * field is non-null once an instance exists.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityBackupNewBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to RelativeLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSyncNow;

  @NonNull
  public final RoundedImageView imgThumbnail;

  @NonNull
  public final LinearLayout linearLogout;

  @NonNull
  public final LinearLayout linearSyncInterval;

  @NonNull
  public final LinearLayout linearSyncOver;

  @NonNull
  public final ProgressBar mProgressSync;

  @NonNull
  public final Switch mSwitchEnabled;

  @NonNull
  public final Switch mSwitchNewAdded;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final MaterialRippleLayout ripple1;

  @NonNull
  public final MaterialRippleLayout ripple7;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLastSync;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSyncInterval;

  @NonNull
  public final TextView txtSyncOver;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityBackupNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSyncNow,
      @NonNull RoundedImageView imgThumbnail, @NonNull LinearLayout linearLogout,
      @NonNull LinearLayout linearSyncInterval, @NonNull LinearLayout linearSyncOver,
      @NonNull ProgressBar mProgressSync, @NonNull Switch mSwitchEnabled,
      @NonNull Switch mSwitchNewAdded, @NonNull Toolbar mToolBar,
      @NonNull MaterialRippleLayout ripple1, @NonNull MaterialRippleLayout ripple7,
      @NonNull MaterialRippleLayout rippleGradient, @NonNull TextView txtEmail,
      @NonNull TextView txtLastSync, @NonNull TextView txtName, @NonNull TextView txtSyncInterval,
      @NonNull TextView txtSyncOver) {
    this.rootView = rootView;
    this.btnSyncNow = btnSyncNow;
    this.imgThumbnail = imgThumbnail;
    this.linearLogout = linearLogout;
    this.linearSyncInterval = linearSyncInterval;
    this.linearSyncOver = linearSyncOver;
    this.mProgressSync = mProgressSync;
    this.mSwitchEnabled = mSwitchEnabled;
    this.mSwitchNewAdded = mSwitchNewAdded;
    this.mToolBar = mToolBar;
    this.ripple1 = ripple1;
    this.ripple7 = ripple7;
    this.rippleGradient = rippleGradient;
    this.txtEmail = txtEmail;
    this.txtLastSync = txtLastSync;
    this.txtName = txtName;
    this.txtSyncInterval = txtSyncInterval;
    this.txtSyncOver = txtSyncOver;
  }

  /**
   * Returns the same root view that was given to bind, for example to pass to setContentView or to
   * return from a Fragment's onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params have nothing to resolve against, and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityBackupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the tree gets parent's layout params without
    // being added. Any attaching happens explicitly below, which keeps the returned root as the
    // inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.activity_backup_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it before searching, so after a break it names
    // the first view that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below.
    // The block itself can only end by returning or by breaking.
    missingId: {
      id = R.id.btnSyncNow;
      // The checks run in field order and stop at the first miss. For example, if btnSyncNow is
      // found but imgThumbnail is not, the break leaves id = R.id.imgThumbnail and no later
      // lookups run.
      Button btnSyncNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncNow == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      RoundedImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.linearLogout;
      LinearLayout linearLogout = ViewBindings.findChildViewById(rootView, id);
      if (linearLogout == null) {
        break missingId;
      }

      id = R.id.linearSyncInterval;
      LinearLayout linearSyncInterval = ViewBindings.findChildViewById(rootView, id);
      if (linearSyncInterval == null) {
        break missingId;
      }

      id = R.id.linearSyncOver;
      LinearLayout linearSyncOver = ViewBindings.findChildViewById(rootView, id);
      if (linearSyncOver == null) {
        break missingId;
      }

      id = R.id.mProgressSync;
      ProgressBar mProgressSync = ViewBindings.findChildViewById(rootView, id);
      if (mProgressSync == null) {
        break missingId;
      }

      id = R.id.mSwitchEnabled;
      Switch mSwitchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchEnabled == null) {
        break missingId;
      }

      id = R.id.mSwitchNewAdded;
      Switch mSwitchNewAdded = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchNewAdded == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      id = R.id.ripple7;
      MaterialRippleLayout ripple7 = ViewBindings.findChildViewById(rootView, id);
      if (ripple7 == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtLastSync;
      TextView txtLastSync = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSync == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSyncInterval;
      TextView txtSyncInterval = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncInterval == null) {
        break missingId;
      }

      id = R.id.txtSyncOver;
      TextView txtSyncOver = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncOver == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityBackupNewBinding((RelativeLayout) rootView, btnSyncNow, imgThumbnail,
          linearLogout, linearSyncInterval, linearSyncOver, mProgressSync, mSwitchEnabled,
          mSwitchNewAdded, mToolBar, ripple1, ripple7, rippleGradient, txtEmail, txtLastSync,
          txtName, txtSyncInterval, txtSyncOver);
    }
    // Converts the numeric id into its full resource name, so the message shows the missing view's
    // readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because a missing view throws here, a layout lacking any of these ids fails as soon as bind
    // is called rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
