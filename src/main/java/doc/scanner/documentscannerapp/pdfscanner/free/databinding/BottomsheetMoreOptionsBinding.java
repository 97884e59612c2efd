/*
 * Wraps the bottomsheet_more_options layout: it resolves nine required TextView children under a
 * LinearLayout root and stores them in public final fields. inflate creates the view tree and
 * passes its root to bind. bind checks each id in a fixed order, builds the holder through the
 * private constructor only when all nine are found, and otherwise throws an exception naming the
 * first absent id.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class BottomsheetMoreOptionsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view the caller shows or attaches.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddPic;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHighlight;

  @NonNull
  public final TextView tvRearrange;

  @NonNull
  public final TextView tvResize;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvToText;

  @NonNull
  public final TextView tvWatermark;

  /**
   * Private, so every instance comes from bind and holds nine views that were all found under the
   * root.
   */
  private BottomsheetMoreOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddPic,
      @NonNull TextView tvDelete, @NonNull TextView tvHighlight, @NonNull TextView tvRearrange,
      @NonNull TextView tvResize, @NonNull TextView tvSignature, @NonNull TextView tvText,
      @NonNull TextView tvToText, @NonNull TextView tvWatermark) {
    this.rootView = rootView;
    this.tvAddPic = tvAddPic;
    this.tvDelete = tvDelete;
    this.tvHighlight = tvHighlight;
    this.tvRearrange = tvRearrange;
    this.tvResize = tvResize;
    this.tvSignature = tvSignature;
    this.tvText = tvText;
    this.tvToText = tvToText;
    this.tvWatermark = tvWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is detached and lacks container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root and not the parent;
    // attachment is handled on the next lines.
    View root = inflater.inflate(R.layout.bottomsheet_more_options, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMoreOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from tvAddPic through tvWatermark in the order written, and id always holds the
    // one being tried. If tvAddPic, tvDelete and tvHighlight resolve but tvRearrange does not, the
    // throw names R.id.tvRearrange and the last five are skipped.
    missingId: {
      id = R.id.tvAddPic;
      // If this id is on a view that is not a TextView, the implicit cast at this assignment
      // throws ClassCastException instead of breaking out.
      TextView tvAddPic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPic == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvHighlight;
      TextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlight == null) {
        break missingId;
      }

      id = R.id.tvRearrange;
      TextView tvRearrange = ViewBindings.findChildViewById(rootView, id);
      if (tvRearrange == null) {
        break missingId;
      }

      id = R.id.tvResize;
      TextView tvResize = ViewBindings.findChildViewById(rootView, id);
      if (tvResize == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvToText;
      TextView tvToText = ViewBindings.findChildViewById(rootView, id);
      if (tvToText == null) {
        break missingId;
      }

      id = R.id.tvWatermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new BottomsheetMoreOptionsBinding((LinearLayout) rootView, tvAddPic, tvDelete,
          tvHighlight, tvRearrange, tvResize, tvSignature, tvText, tvToText, tvWatermark);
    }
    // getResourceName turns the integer id into its resource name so the message can be read
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that catches a layout mismatch has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
