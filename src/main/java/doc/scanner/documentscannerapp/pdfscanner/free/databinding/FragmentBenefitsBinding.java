/*
 * Binds the fragment_benefits layout, whose ConstraintLayout root holds a CheckBox and four
 * TextViews. inflate creates the tree detached, attaches it if asked, and passes it to bind. bind
 * finds each child by id and throws with the resource name of the first one that is missing. The
 * resulting binding exposes the children as final fields and the root through getRoot.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class FragmentBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCBPrivacy;

  @NonNull
  public final TextView mTVCancel;

  @NonNull
  public final TextView mTVDetails;

  @NonNull
  public final TextView mTVPrivacy;

  @NonNull
  public final TextView mTVRestore;

  /**
   * Private, so every instance passes through bind's non-null checks.
   */
  private FragmentBenefitsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox mCBPrivacy,
      @NonNull TextView mTVCancel, @NonNull TextView mTVDetails, @NonNull TextView mTVPrivacy,
      @NonNull TextView mTVRestore) {
    this.rootView = rootView;
    this.mCBPrivacy = mCBPrivacy;
    this.mTVCancel = mTVCancel;
    this.mTVDetails = mTVDetails;
    this.mTVPrivacy = mTVPrivacy;
    this.mTVRestore = mTVRestore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller gets a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params without attaching, so the returned view is
    // the layout root itself.
    View root = inflater.inflate(R.layout.fragment_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in a fixed order, with id set first each time. For example, if mTVPrivacy is
    // absent, the checkbox and the first two labels resolve and the error names mTVPrivacy.
    missingId: {
      id = R.id.mCBPrivacy;
      CheckBox mCBPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mCBPrivacy == null) {
        break missingId;
      }

      id = R.id.mTVCancel;
      TextView mTVCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTVCancel == null) {
        break missingId;
      }

      id = R.id.mTVDetails;
      TextView mTVDetails = ViewBindings.findChildViewById(rootView, id);
      if (mTVDetails == null) {
        break missingId;
      }

      id = R.id.mTVPrivacy;
      TextView mTVPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mTVPrivacy == null) {
        break missingId;
      }

      id = R.id.mTVRestore;
      TextView mTVRestore = ViewBindings.findChildViewById(rootView, id);
      if (mTVRestore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one, or
      // ClassCastException follows.
      return new FragmentBenefitsBinding((ConstraintLayout) rootView, mCBPrivacy, mTVCancel,
          mTVDetails, mTVPrivacy, mTVRestore);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
