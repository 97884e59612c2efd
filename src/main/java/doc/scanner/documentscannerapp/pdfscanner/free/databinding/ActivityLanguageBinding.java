/*
 * Binds the activity_language layout, whose ConstraintLayout root holds a list, a card, a toolbar,
 * a done area with its icon, a check image, a logo, an animation and a name text. inflate creates
 * the tree and bind looks up nine children by id in a fixed order, building the binding only when
 * every one is found. A missing view stops the search and raises a NullPointerException carrying
 * its resource name.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field shares its name with the RecyclerView class; within this class a bare RecyclerView
   * in an expression resolves to this field, while in type position it still means the class.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final RelativeLayout doneRel;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LottieAnimationView lottieRight;

  @NonNull
  public final CardView mCVCard;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final MaterialTextView txtName;

  /**
   * Called only from bind, once all nine views have been found.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull RelativeLayout doneRel,
      @NonNull ImageView imgCheck, @NonNull ImageView imgLogo, @NonNull ImageView ivDone,
      @NonNull LottieAnimationView lottieRight, @NonNull CardView mCVCard,
      @NonNull Toolbar mToolBar, @NonNull MaterialTextView txtName) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.doneRel = doneRel;
    this.imgCheck = imgCheck;
    this.imgLogo = imgLogo;
    this.ivDone = ivDone;
    this.lottieRight = lottieRight;
    this.mCVCard = mCVCard;
    this.mToolBar = mToolBar;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only builds the tree; any attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.RecyclerView;
      // The local variable also takes the type's name; in this declaration RecyclerView is still
      // read as the type, but later in the block a bare RecyclerView means the variable.
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.done_rel;
      RelativeLayout doneRel = ViewBindings.findChildViewById(rootView, id);
      if (doneRel == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.lottie_right;
      LottieAnimationView lottieRight = ViewBindings.findChildViewById(rootView, id);
      if (lottieRight == null) {
        break missingId;
      }

      id = R.id.mCVCard;
      CardView mCVCard = ViewBindings.findChildViewById(rootView, id);
      if (mCVCard == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      // The layout id txt_Name, with its capital letter, maps to the field txtName; the lookup
      // must match the layout's spelling exactly.
      id = R.id.txt_Name;
      MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, RecyclerView, doneRel,
          imgCheck, imgLogo, ivDone, lottieRight, mCVCard, mToolBar, txtName);
    }
    // If img_logo is absent, RecyclerView, done_rel and img_check have been found, id holds
    // R.id.img_logo, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
