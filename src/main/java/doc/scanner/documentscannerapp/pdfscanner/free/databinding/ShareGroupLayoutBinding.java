/*
 * Binds the share_group_layout resource to typed references. An inflate call builds the view tree
 * and hands its root to bind, which looks up each of 27 required child views by ID and passes
 * them, with the root, to the private constructor. The resulting object holds the root
 * LinearLayout and one final public field per child, so callers reach the buttons, switches, seek
 * bar, images and text views without doing their own lookups. If any child is missing, bind stops
 * at it and throws, so an instance exists only when every view was found.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ShareGroupLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, and typed as the layout's root class, so callers get
   * LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set once from a view that bind has already checked for
   * null, so callers may use each one without a null test.
   */
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final ImageView imRename;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final CardView okImageView;

  @NonNull
  public final Switch passwordSwitch;

  @NonNull
  public final RelativeLayout relativeCompress;

  @NonNull
  public final RelativeLayout relativeInternal;

  @NonNull
  public final RelativeLayout relativePassword;

  @NonNull
  public final MaterialRippleLayout ripple1;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ImageView shareIm;

  @NonNull
  public final ImageView shareInternal;

  @NonNull
  public final ImageView sharePass;

  @NonNull
  public final ImageView sharePdf;

  @NonNull
  public final ImageView shareZip;

  @NonNull
  public final TextView txCompessSize;

  @NonNull
  public final TextView txCompress;

  @NonNull
  public final TextView txFilenumber;

  @NonNull
  public final TextView txFilesize;

  @NonNull
  public final TextView txJpg;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txPdf;

  @NonNull
  public final TextView txSizes;

  /**
   * v1 and view1 are declared as plain View, so a view of any class carrying those IDs passes
   * bind, and callers need a cast to reach widget-specific methods.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View view1;

  @NonNull
  public final Switch zipSwitch;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads that call
   * it; the arguments come in the same order in which bind looks the views up.
   */
  private ShareGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnShare,
      @NonNull AppCompatButton cancel, @NonNull ImageView imRename,
      @NonNull LinearLayout linearShare, @NonNull CardView okImageView,
      @NonNull Switch passwordSwitch, @NonNull RelativeLayout relativeCompress,
      @NonNull RelativeLayout relativeInternal, @NonNull RelativeLayout relativePassword,
      @NonNull MaterialRippleLayout ripple1, @NonNull AppCompatSeekBar seekBar,
      @NonNull ImageView shareIm, @NonNull ImageView shareInternal, @NonNull ImageView sharePass,
      @NonNull ImageView sharePdf, @NonNull ImageView shareZip, @NonNull TextView txCompessSize,
      @NonNull TextView txCompress, @NonNull TextView txFilenumber, @NonNull TextView txFilesize,
      @NonNull TextView txJpg, @NonNull TextView txName, @NonNull TextView txPdf,
      @NonNull TextView txSizes, @NonNull View v1, @NonNull View view1, @NonNull Switch zipSwitch) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cancel = cancel;
    this.imRename = imRename;
    this.linearShare = linearShare;
    this.okImageView = okImageView;
    this.passwordSwitch = passwordSwitch;
    this.relativeCompress = relativeCompress;
    this.relativeInternal = relativeInternal;
    this.relativePassword = relativePassword;
    this.ripple1 = ripple1;
    this.seekBar = seekBar;
    this.shareIm = shareIm;
    this.shareInternal = shareInternal;
    this.sharePass = sharePass;
    this.sharePdf = sharePdf;
    this.shareZip = shareZip;
    this.txCompessSize = txCompessSize;
    this.txCompress = txCompress;
    this.txFilenumber = txFilenumber;
    this.txFilesize = txFilesize;
    this.txJpg = txJpg;
    this.txName = txName;
    this.txPdf = txPdf;
    this.txSizes = txSizes;
    this.v1 = v1;
    this.view1 = view1;
    this.zipSwitch = zipSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent instead of the layout root, and bind needs the root. The parent is still passed so
    // that LayoutParams matching its type are generated from the root's layout attributes. When
    // attachToParent is true, parent must be non-null or addView cannot be called on it.
    View root = inflater.inflate(R.layout.share_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareGroupLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the ID whose view
      // was not found, and the code after the block reads it from there.
      id = R.id.btnShare;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The result is cast to the declared local type at this assignment, so a view with this ID
      // but of another class fails with a ClassCastException rather than a null.
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.im_rename;
      ImageView imRename = ViewBindings.findChildViewById(rootView, id);
      if (imRename == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.ok_imageView;
      CardView okImageView = ViewBindings.findChildViewById(rootView, id);
      if (okImageView == null) {
        break missingId;
      }

      id = R.id.password_switch;
      Switch passwordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitch == null) {
        break missingId;
      }

      id = R.id.relative_compress;
      RelativeLayout relativeCompress = ViewBindings.findChildViewById(rootView, id);
      if (relativeCompress == null) {
        break missingId;
      }

      id = R.id.relativeInternal;
      RelativeLayout relativeInternal = ViewBindings.findChildViewById(rootView, id);
      if (relativeInternal == null) {
        break missingId;
      }

      id = R.id.relativePassword;
      RelativeLayout relativePassword = ViewBindings.findChildViewById(rootView, id);
      if (relativePassword == null) {
        break missingId;
      }

      id = R.id.ripple1;
      MaterialRippleLayout ripple1 = ViewBindings.findChildViewById(rootView, id);
      if (ripple1 == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.share_im;
      ImageView shareIm = ViewBindings.findChildViewById(rootView, id);
      if (shareIm == null) {
        break missingId;
      }

      id = R.id.share_internal;
      ImageView shareInternal = ViewBindings.findChildViewById(rootView, id);
      if (shareInternal == null) {
        break missingId;
      }

      id = R.id.share_pass;
      ImageView sharePass = ViewBindings.findChildViewById(rootView, id);
      if (sharePass == null) {
        break missingId;
      }

      id = R.id.share_pdf;
      ImageView sharePdf = ViewBindings.findChildViewById(rootView, id);
      if (sharePdf == null) {
        break missingId;
      }

      id = R.id.share_zip;
      ImageView shareZip = ViewBindings.findChildViewById(rootView, id);
      if (shareZip == null) {
        break missingId;
      }

      id = R.id.tx_compess_size;
      TextView txCompessSize = ViewBindings.findChildViewById(rootView, id);
      if (txCompessSize == null) {
        break missingId;
      }

      id = R.id.tx_compress;
      TextView txCompress = ViewBindings.findChildViewById(rootView, id);
      if (txCompress == null) {
        break missingId;
      }

      id = R.id.tx_filenumber;
      TextView txFilenumber = ViewBindings.findChildViewById(rootView, id);
      if (txFilenumber == null) {
        break missingId;
      }

      id = R.id.tx_filesize;
      TextView txFilesize = ViewBindings.findChildViewById(rootView, id);
      if (txFilesize == null) {
        break missingId;
      }

      id = R.id.tx_jpg;
      TextView txJpg = ViewBindings.findChildViewById(rootView, id);
      if (txJpg == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_pdf;
      TextView txPdf = ViewBindings.findChildViewById(rootView, id);
      if (txPdf == null) {
        break missingId;
      }

      id = R.id.tx_sizes;
      TextView txSizes = ViewBindings.findChildViewById(rootView, id);
      if (txSizes == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.zip_switch;
      Switch zipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zipSwitch == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The root is cast here, so a layout whose root
      // is not a LinearLayout throws ClassCastException after every child check has passed.
      return new ShareGroupLayoutBinding((LinearLayout) rootView, btnShare, cancel, imRename,
          linearShare, okImageView, passwordSwitch, relativeCompress, relativeInternal,
          relativePassword, ripple1, seekBar, shareIm, shareInternal, sharePass, sharePdf, shareZip,
          txCompessSize, txCompress, txFilenumber, txFilesize, txJpg, txName, txPdf, txSizes, v1,
          view1, zipSwitch);
    }
    // getResourceName returns the full name in the form package:type/entry; for R.id.seek_bar the
    // part after the colon is id/seek_bar. If the ID has no resource name, it throws
    // Resources.NotFoundException instead of reaching the line below.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the block stops at the first null. If both
    // cancel and zipSwitch are absent, the message names cancel, and zipSwitch is reported only
    // once cancel exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
