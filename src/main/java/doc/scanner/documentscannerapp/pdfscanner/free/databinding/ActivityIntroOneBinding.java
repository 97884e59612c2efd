/*
 * Binds the activity_intro_one layout, whose LinearLayout root holds a continue button, a skip
 * text and a video view. inflate creates the tree and bind looks up these three children by id,
 * building the binding only if each one is found.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityIntroOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton continuebtn;

  @NonNull
  public final TextView skip;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, after each view has been checked for null.
   */
  private ActivityIntroOneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton continuebtn, @NonNull TextView skip, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.continuebtn = continuebtn;
    this.skip = skip;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params at this step, since the inflater is told not
    // to attach.
    View root = inflater.inflate(R.layout.activity_intro_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.continuebtn;
      AppCompatButton continuebtn = ViewBindings.findChildViewById(rootView, id);
      if (continuebtn == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The layout id video_view maps to the field videoView; changing the id in the layout means
      // changing this lookup as well.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout.
      return new ActivityIntroOneBinding((LinearLayout) rootView, continuebtn, skip, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If skip is absent, the message ends with the resource name of R.id.skip and video_view is
    // never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
