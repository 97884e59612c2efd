/*
 * Binds the activity_pro layout to typed view references. Both inflate overloads load the layout
 * and hand its root to bind. bind looks up the twelve required child views by ID in a fixed order
 * and builds the holder only when all of them are found. The constructor is private, so every
 * instance comes from bind, and a holder never has a null field: any absent view ends binding with
 * a NullPointerException that names that view's ID.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityProBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton appbuy;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTearm;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no checks are repeated
   * here.
   */
  private ActivityProBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton appbuy,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView ivClose,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvMonth,
      @NonNull TextView tvPrice, @NonNull TextView tvPrivacy, @NonNull TextView tvRestore,
      @NonNull TextView tvTearm, @NonNull View view2) {
    this.rootView = rootView;
    this.appbuy = appbuy;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivClose = ivClose;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvMonth = tvMonth;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
    this.tvTearm = tvTearm;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; its children are already captured in the
    // public fields.
    return rootView;
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The inflater still uses
    // parent to build layout params, and the returned view is the layout root rather than parent;
    // the attaching happens just below.
    View root = inflater.inflate(R.layout.activity_pro, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can read the ID of the lookup that
    // failed.
    int id;
    // Each failed lookup breaks out of this block to the error code below; only full success
    // returns from inside it.
    missingId: {
      id = R.id.appbuy;
      // The lookups run in this order, and the first one that finds nothing stops the scan.
      // Assigning the generic result to a typed local also means a view of the wrong class fails
      // here with ClassCastException.
      AppCompatButton appbuy = ViewBindings.findChildViewById(rootView, id);
      if (appbuy == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvTearm;
      TextView tvTearm = ViewBindings.findChildViewById(rootView, id);
      if (tvTearm == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityProBinding((ConstraintLayout) rootView, appbuy, imageView, imageView2,
          ivClose, textView2, textView3, tvMonth, tvPrice, tvPrivacy, tvRestore, tvTearm, view2);
    }
    // Example: if tvPrice is absent, the seven earlier lookups succeed and id is R.id.tvPrice at
    // the break. The message then ends with that ID's full resource name, in package:id/tvPrice
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
