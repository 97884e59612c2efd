/*
 * Binds the fragment_pdf_test layout, a LinearLayout root with twenty child views, to final typed
 * fields. The children are eleven CardViews, five ImageViews, two RelativeLayouts, an EditText and
 * a TextView. Callers inflate the layout through either inflate overload, or hand an existing root
 * to bind. bind looks up all twenty children in a fixed order and builds the binding only when
 * every lookup succeeds. The fields are set once in the private constructor, so a returned binding
 * never holds a null view.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class FragmentPdfTestBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addpassword;

  @NonNull
  public final CardView addwatermark;

  @NonNull
  public final CardView compressfragment;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imHistory;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final CardView imagetopdf;

  @NonNull
  public final CardView invertpdf;

  @NonNull
  public final ImageView ivClearTxt;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final CardView mergepdf;

  @NonNull
  public final CardView qrBarcode;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final CardView removepassword;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final CardView rotatePDF;

  @NonNull
  public final CardView splitpdf;

  @NonNull
  public final CardView texttopdf;

  @NonNull
  public final TextView txToolbar;

  /**
   * The parameters include runs of CardViews and ImageViews of the same type. Their order must
   * match the argument list in bind exactly, because a swapped pair compiles and silently binds a
   * field to the wrong view.
   */
  private FragmentPdfTestBinding(@NonNull LinearLayout rootView, @NonNull CardView addpassword,
      @NonNull CardView addwatermark, @NonNull CardView compressfragment,
      @NonNull EditText etSearch, @NonNull ImageView imHistory, @NonNull ImageView imSearch,
      @NonNull CardView imagetopdf, @NonNull CardView invertpdf, @NonNull ImageView ivClearTxt,
      @NonNull ImageView ivCloseSearch, @NonNull ImageView ivDrawer, @NonNull CardView mergepdf,
      @NonNull CardView qrBarcode, @NonNull RelativeLayout relative,
      @NonNull CardView removepassword, @NonNull RelativeLayout rlSearchBar,
      @NonNull CardView rotatePDF, @NonNull CardView splitpdf, @NonNull CardView texttopdf,
      @NonNull TextView txToolbar) {
    this.rootView = rootView;
    this.addpassword = addpassword;
    this.addwatermark = addwatermark;
    this.compressfragment = compressfragment;
    this.etSearch = etSearch;
    this.imHistory = imHistory;
    this.imSearch = imSearch;
    this.imagetopdf = imagetopdf;
    this.invertpdf = invertpdf;
    this.ivClearTxt = ivClearTxt;
    this.ivCloseSearch = ivCloseSearch;
    this.ivDrawer = ivDrawer;
    this.mergepdf = mergepdf;
    this.qrBarcode = qrBarcode;
    this.relative = relative;
    this.removepassword = removepassword;
    this.rlSearchBar = rlSearchBar;
    this.rotatePDF = rotatePDF;
    this.splitpdf = splitpdf;
    this.texttopdf = texttopdf;
    this.txToolbar = txToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root and not
    // parent. The parent is still used to build layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_pdf_test, parent, false);
    // Attaching is done here after inflation. bind is therefore always handed the layout's root,
    // whichever flag the caller passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfTestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups go alphabetically by resource id, with id updated before each search. A break
      // therefore leaves id naming the first absent view, and the views after it are not searched.
      id = R.id.addpassword;
      CardView addpassword = ViewBindings.findChildViewById(rootView, id);
      if (addpassword == null) {
        break missingId;
      }

      id = R.id.addwatermark;
      CardView addwatermark = ViewBindings.findChildViewById(rootView, id);
      if (addwatermark == null) {
        break missingId;
      }

      id = R.id.compressfragment;
      CardView compressfragment = ViewBindings.findChildViewById(rootView, id);
      if (compressfragment == null) {
        break missingId;
      }

      // Resource ids in snake_case, such as et_search, map to camelCase fields such as etSearch.
      // Renaming an id in the layout means changing the matching R.id reference here.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.im_history;
      ImageView imHistory = ViewBindings.findChildViewById(rootView, id);
      if (imHistory == null) {
        break missingId;
      }

      id = R.id.im_search;
      ImageView imSearch = ViewBindings.findChildViewById(rootView, id);
      if (imSearch == null) {
        break missingId;
      }

      id = R.id.imagetopdf;
      CardView imagetopdf = ViewBindings.findChildViewById(rootView, id);
      if (imagetopdf == null) {
        break missingId;
      }

      id = R.id.invertpdf;
      CardView invertpdf = ViewBindings.findChildViewById(rootView, id);
      if (invertpdf == null) {
        break missingId;
      }

      id = R.id.iv_clear_txt;
      ImageView ivClearTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTxt == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_drawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.mergepdf;
      CardView mergepdf = ViewBindings.findChildViewById(rootView, id);
      if (mergepdf == null) {
        break missingId;
      }

      id = R.id.qr_barcode;
      CardView qrBarcode = ViewBindings.findChildViewById(rootView, id);
      if (qrBarcode == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.removepassword;
      CardView removepassword = ViewBindings.findChildViewById(rootView, id);
      if (removepassword == null) {
        break missingId;
      }

      id = R.id.rl_search_bar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.rotatePDF;
      CardView rotatePDF = ViewBindings.findChildViewById(rootView, id);
      if (rotatePDF == null) {
        break missingId;
      }

      id = R.id.splitpdf;
      CardView splitpdf = ViewBindings.findChildViewById(rootView, id);
      if (splitpdf == null) {
        break missingId;
      }

      id = R.id.texttopdf;
      CardView texttopdf = ViewBindings.findChildViewById(rootView, id);
      if (texttopdf == null) {
        break missingId;
      }

      id = R.id.tx_toolbar;
      TextView txToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txToolbar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null. The cast requires the layout's root
      // element to be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentPdfTestBinding((LinearLayout) rootView, addpassword, addwatermark,
          compressfragment, etSearch, imHistory, imSearch, imagetopdf, invertpdf, ivClearTxt,
          ivCloseSearch, ivDrawer, mergepdf, qrBarcode, relative, removepassword, rlSearchBar,
          rotatePDF, splitpdf, texttopdf, txToolbar);
    }
    // Resolves the id kept from the failed lookup, for example R.id.rl_search_bar, to its full
    // resource name. The NullPointerException message then names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
