/*
 * Binds a select_file_items row: a LinearLayout root containing a CheckBox, two RelativeLayouts, a
 * RoundShapeImageview, an ImageView and two TextViews. Inflation and bind share one path. The tree
 * is built from the layout resource, then bind runs seven ID lookups in field order and also
 * exposes the root itself as mainLayout. A failed lookup ends binding with a NullPointerException
 * naming that ID, so a returned instance has every field set.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.document_view.RoundShapeImageview;

public final class SelectFileItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imRight;

  /**
   * Declared with the RoundShapeImageview type, so the view under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundShapeImageview ivGroupFirstImg;

  @NonNull
  public final RelativeLayout llTop;

  /**
   * The same object as rootView and getRoot(); bind takes it from the root cast, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private SelectFileItemsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imRight, @NonNull RoundShapeImageview ivGroupFirstImg,
      @NonNull RelativeLayout llTop, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout rlGroup, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imRight = imRight;
    this.ivGroupFirstImg = ivGroupFirstImg;
    this.llTop = llTop;
    this.mainLayout = mainLayout;
    this.rlGroup = rlGroup;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFileItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFileItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToRoot false the inflater returns
    // the row's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.select_file_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFileItemsBinding bind(@NonNull View rootView) {
    // Each lookup searches only the root's descendants, never the root itself.
    CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
    if (checkbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView imRight = ViewBindings.findChildViewById(rootView, R.id.im_right);
    if (imRight == null) {
      String missingId = rootView.getResources().getResourceName(R.id.im_right);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RoundShapeImageview ivGroupFirstImg = ViewBindings.findChildViewById(rootView, R.id.iv_group_first_img);
    if (ivGroupFirstImg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_group_first_img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RelativeLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ll_top);
    if (llTop == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_top);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This step cannot fail on a missing ID, only with ClassCastException when the root is not a
    // LinearLayout. Because it comes before the rl_group lookup, a wrongly typed root is reported
    // before a missing rl_group.
    LinearLayout mainLayout = (LinearLayout) rootView;

    RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, R.id.rl_group);
    if (rlGroup == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rl_group);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
    if (tvDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice: once as the root and once as mainLayout.
    return new SelectFileItemsBinding((LinearLayout) rootView, checkbox, imRight, ivGroupFirstImg,
        llTop, mainLayout, rlGroup, tvDate, tvName);
  }
}
