/*
 * Binds a bottom-sheet layout to typed fields: a title text, two ImageViews, two RelativeLayout
 * rows and a MaterialRippleLayout under a LinearLayout root. Both inflate overloads lead to bind,
 * which resolves six required views and passes them to the private constructor in declaration
 * order. A binding is either complete or never created: bind returns every field non-null or
 * throws. The fields are final, so callers read the views from the binding instead of looking them
 * up again.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class BottomsheetTagMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSavePdf;

  @NonNull
  public final RelativeLayout relativeDelete;

  @NonNull
  public final RelativeLayout relativeRename;

  @NonNull
  public final MaterialRippleLayout rippleGradient;

  @NonNull
  public final TextView txtTagName;

  private BottomsheetTagMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSavePdf, @NonNull RelativeLayout relativeDelete,
      @NonNull RelativeLayout relativeRename, @NonNull MaterialRippleLayout rippleGradient,
      @NonNull TextView txtTagName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivSavePdf = ivSavePdf;
    this.relativeDelete = relativeDelete;
    this.relativeRename = relativeRename;
    this.rippleGradient = rippleGradient;
    this.txtTagName = txtTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTagMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no parent-derived layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTagMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached whatever the flag says, so the returned root is the
    // inflated view itself, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.bottomsheet_tag_more, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTagMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Checks run iv_delete, iv_save_pdf, relativeDelete, relativeRename, rippleGradient,
    // txtTagName. If both iv_save_pdf and rippleGradient were missing, only iv_save_pdf would be
    // reported, because the block is left at the first null.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_save_pdf;
      ImageView ivSavePdf = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePdf == null) {
        break missingId;
      }

      id = R.id.relativeDelete;
      RelativeLayout relativeDelete = ViewBindings.findChildViewById(rootView, id);
      if (relativeDelete == null) {
        break missingId;
      }

      id = R.id.relativeRename;
      RelativeLayout relativeRename = ViewBindings.findChildViewById(rootView, id);
      if (relativeRename == null) {
        break missingId;
      }

      id = R.id.rippleGradient;
      // A view with this id that is not a MaterialRippleLayout fails with ClassCastException at
      // this assignment, not with the missing-view message.
      MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
      if (rippleGradient == null) {
        break missingId;
      }

      id = R.id.txtTagName;
      TextView txtTagName = ViewBindings.findChildViewById(rootView, id);
      if (txtTagName == null) {
        break missingId;
      }

      return new BottomsheetTagMoreBinding((LinearLayout) rootView, ivDelete, ivSavePdf,
          relativeDelete, relativeRename, rippleGradient, txtTagName);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // turns it into a "package:id/name" string, and it throws Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
