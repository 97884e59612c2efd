/*
 * Binds the bottom-sheet layout that holds import and scan options and a title text to typed
 * fields. Callers either inflate the bottomsheet_scan_signature layout or pass an existing view to
 * bind, and both paths end in bind. bind looks up the three TextViews under the root and hands
 * them, with the root, to the private constructor. The result keeps the same view objects for its
 * lifetime, and getRoot returns the LinearLayout root for the caller to attach or show.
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

public final class BottomsheetScanSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView txtTagName;

  private BottomsheetScanSignatureBinding(@NonNull LinearLayout rootView, @NonNull TextView tvImport,
      @NonNull TextView tvScan, @NonNull TextView txtTagName) {
    this.rootView = rootView;
    this.tvImport = tvImport;
    this.tvScan = tvScan;
    this.txtTagName = txtTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetScanSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container, so
    // whoever adds the root later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetScanSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params.
    // Attaching it by hand below keeps the return value the inflated root; inflating with attach
    // set to true would return the parent instead.
    View root = inflater.inflate(R.layout.bottomsheet_scan_signature, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so callers passing true must also pass a
      // non-null parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetScanSignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The block is left at the first null. For example, with tvImport present and tvScan absent,
    // id ends as R.id.tvScan and the message ends in ":id/tvScan", while txtTagName is never
    // checked.
    missingId: {
      id = R.id.tvImport;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.txtTagName;
      TextView txtTagName = ViewBindings.findChildViewById(rootView, id);
      if (txtTagName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout. A child
      // that has the right id but the wrong class fails earlier, at its typed assignment.
      return new BottomsheetScanSignatureBinding((LinearLayout) rootView, tvImport, tvScan,
          txtTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
