/*
 * Binds the fragment_more_options layout, a ConstraintLayout root holding six TextViews, to final
 * public fields. Either inflate overload feeds its inflated root into bind. bind resolves each
 * TextView by id before calling the private constructor, so a returned instance never holds a null
 * field. A missing view makes bind throw instead.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class FragmentMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mBAddCaller;

  @NonNull
  public final TextView mBCalender;

  @NonNull
  public final TextView mBCallInfo;

  @NonNull
  public final TextView mBMessage;

  @NonNull
  public final TextView mBSendMail;

  @NonNull
  public final TextView mBWeb;

  private FragmentMoreOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mBAddCaller, @NonNull TextView mBCalender, @NonNull TextView mBCallInfo,
      @NonNull TextView mBMessage, @NonNull TextView mBSendMail, @NonNull TextView mBWeb) {
    this.rootView = rootView;
    this.mBAddCaller = mBAddCaller;
    this.mBCalender = mBCalender;
    this.mBCallInfo = mBCallInfo;
    this.mBMessage = mBMessage;
    this.mBSendMail = mBSendMail;
    this.mBWeb = mBWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither given
    // container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent.
    // Attaching happens separately, and bind always sees the view whose children it must search.
    View root = inflater.inflate(R.layout.fragment_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOptionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup stores its id before searching. After a break, id identifies exactly the first
      // TextView that was not found, in the order mBAddCaller through mBWeb.
      id = R.id.mBAddCaller;
      TextView mBAddCaller = ViewBindings.findChildViewById(rootView, id);
      if (mBAddCaller == null) {
        break missingId;
      }

      id = R.id.mBCalender;
      TextView mBCalender = ViewBindings.findChildViewById(rootView, id);
      if (mBCalender == null) {
        break missingId;
      }

      id = R.id.mBCallInfo;
      TextView mBCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (mBCallInfo == null) {
        break missingId;
      }

      id = R.id.mBMessage;
      TextView mBMessage = ViewBindings.findChildViewById(rootView, id);
      if (mBMessage == null) {
        break missingId;
      }

      id = R.id.mBSendMail;
      TextView mBSendMail = ViewBindings.findChildViewById(rootView, id);
      if (mBSendMail == null) {
        break missingId;
      }

      id = R.id.mBWeb;
      TextView mBWeb = ViewBindings.findChildViewById(rootView, id);
      if (mBWeb == null) {
        break missingId;
      }

      // The six arguments share one type, so their order must match the constructor's parameters;
      // a swap would still compile and leave fields pointing at the wrong views.
      return new FragmentMoreOptionsBinding((ConstraintLayout) rootView, mBAddCaller, mBCalender,
          mBCallInfo, mBMessage, mBSendMail, mBWeb);
    }
    // The id left over from the failed lookup is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
