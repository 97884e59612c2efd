/*
 * Gives typed access to the views of the activity_pdf_viewers layout and to eight bindable
 * variables, one view model and seven Boolean flags, that the layout's expressions can read. Each
 * static inflate overload either reads the default component from DataBindingUtil or takes one
 * explicitly, then calls ViewDataBinding.inflateInternal with the layout resource, so every path
 * builds the same binding type. The bind overloads wrap a view that is already inflated instead.
 * The class is abstract: the setters for the bindable variables have no body here, so a concrete
 * subclass must supply them, while the getters only read the protected fields.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.barteksc.pdfviewer.PDFView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.viewmodels.FileViewModel;

/**
 * Every view field is final and assigned exactly once in the constructor, so a binding instance
 * keeps the same view references for its whole life.
 */
public abstract class ActivityPdfViewersBinding extends ViewDataBinding {
  @NonNull
  public final View bannerDivider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterLine;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDraw;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHighlight;

  @NonNull
  public final ImageView ivPageByPage;

  @NonNull
  public final ImageView ivPdfOption;

  @NonNull
  public final ImageView ivPdfOrientation;

  @NonNull
  public final ImageView ivPdfTheme;

  @NonNull
  public final ImageView ivPhoneOrientation;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final ImageView ivUnderLine;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llAdsContainer;

  @NonNull
  public final LinearLayout llEditOption;

  @NonNull
  public final FrameLayout mFLAd;

  @NonNull
  public final ShimmerFrameLayout mShimmer;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout relativeShimmerContainer;

  @NonNull
  public final RelativeLayout rlColorView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final HorizontalScrollView scrollPdfEditOption;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final TextView tvScrollPages;

  @NonNull
  public final TextView tvSeekbarCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZoom;

  /**
   * Java defaults object fields to null, so getViewModel returns null until some code assigns this
   * field.
   */
  @Bindable
  protected FileViewModel mViewModel;

  /**
   * The flags are boxed Boolean rather than boolean, so each may be null, and a caller that
   * unboxes a getter's result directly will get a NullPointerException on null.
   */
  @Bindable
  protected Boolean mIsCopy;

  @Bindable
  protected Boolean mIsunderLine;

  @Bindable
  protected Boolean mIsCenterLine;

  @Bindable
  protected Boolean mIsHighlight;

  @Bindable
  protected Boolean mIsDraw;

  @Bindable
  protected Boolean mIsWatermark;

  @Bindable
  protected Boolean mIsPdfAnnotate;

  /**
   * The first three arguments go straight to the ViewDataBinding constructor. The remaining
   * arguments map one to one onto the fields by name, so adding a view means changing this
   * parameter list and every caller of the constructor.
   */
  protected ActivityPdfViewersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bannerDivider, ImageView ivBack, ImageView ivCenterLine, ImageView ivCopy,
      ImageView ivDraw, ImageView ivEdit, ImageView ivHighlight, ImageView ivPageByPage,
      ImageView ivPdfOption, ImageView ivPdfOrientation, ImageView ivPdfTheme,
      ImageView ivPhoneOrientation, ImageView ivSignature, ImageView ivUnderLine,
      ImageView ivWatermark, LinearLayout llAds, LinearLayout llAdsContainer,
      LinearLayout llEditOption, FrameLayout mFLAd, ShimmerFrameLayout mShimmer, PDFView pdfView,
      RelativeLayout relativeShimmerContainer, RelativeLayout rlColorView,
      RelativeLayout rlToolbar, RecyclerView rvColor, HorizontalScrollView scrollPdfEditOption,
      SeekBar seekbar, TextView tvFileName, TextView tvPageCount, TextView tvScrollPages,
      TextView tvSeekbarCount, TextView tvTitle, TextView tvZoom) {
    // The superclass call has to come first, since Java requires it before any field assignment in
    // a constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDivider = bannerDivider;
    this.ivBack = ivBack;
    this.ivCenterLine = ivCenterLine;
    this.ivCopy = ivCopy;
    this.ivDraw = ivDraw;
    this.ivEdit = ivEdit;
    this.ivHighlight = ivHighlight;
    this.ivPageByPage = ivPageByPage;
    this.ivPdfOption = ivPdfOption;
    this.ivPdfOrientation = ivPdfOrientation;
    this.ivPdfTheme = ivPdfTheme;
    this.ivPhoneOrientation = ivPhoneOrientation;
    this.ivSignature = ivSignature;
    this.ivUnderLine = ivUnderLine;
    this.ivWatermark = ivWatermark;
    this.llAds = llAds;
    this.llAdsContainer = llAdsContainer;
    this.llEditOption = llEditOption;
    this.mFLAd = mFLAd;
    this.mShimmer = mShimmer;
    this.pdfView = pdfView;
    this.relativeShimmerContainer = relativeShimmerContainer;
    this.rlColorView = rlColorView;
    this.rlToolbar = rlToolbar;
    this.rvColor = rvColor;
    this.scrollPdfEditOption = scrollPdfEditOption;
    this.seekbar = seekbar;
    this.tvFileName = tvFileName;
    this.tvPageCount = tvPageCount;
    this.tvScrollPages = tvScrollPages;
    this.tvSeekbarCount = tvSeekbarCount;
    this.tvTitle = tvTitle;
    this.tvZoom = tvZoom;
  }

  /**
   * No body is given here, so the effect of setting the view model on the layout's expressions
   * depends on the subclass.
   */
  public abstract void setViewModel(@Nullable FileViewModel viewModel);

  @Nullable
  public FileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The same pattern repeats for each flag: an abstract setter with no behaviour shown here, and a
   * getter that returns the protected field as stored.
   */
  public abstract void setIsCopy(@Nullable Boolean isCopy);

  @Nullable
  public Boolean getIsCopy() {
    return mIsCopy;
  }

  public abstract void setIsunderLine(@Nullable Boolean isunderLine);

  @Nullable
  public Boolean getIsunderLine() {
    return mIsunderLine;
  }

  public abstract void setIsCenterLine(@Nullable Boolean isCenterLine);

  @Nullable
  public Boolean getIsCenterLine() {
    return mIsCenterLine;
  }

  public abstract void setIsHighlight(@Nullable Boolean isHighlight);

  @Nullable
  public Boolean getIsHighlight() {
    return mIsHighlight;
  }

  public abstract void setIsDraw(@Nullable Boolean isDraw);

  @Nullable
  public Boolean getIsDraw() {
    return mIsDraw;
  }

  public abstract void setIsWatermark(@Nullable Boolean isWatermark);

  @Nullable
  public Boolean getIsWatermark() {
    return mIsWatermark;
  }

  public abstract void setIsPdfAnnotate(@Nullable Boolean isPdfAnnotate);

  @Nullable
  public Boolean getIsPdfAnnotate() {
    return mIsPdfAnnotate;
  }

  /**
   * Uses the process-wide default component, so with attachToRoot true the inflated tree is added
   * to root. With false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPdfViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload does the actual inflation for the three-argument form. It passes
   * R.layout.activity_pdf_viewers so the result matches this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityPdfViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfViewersBinding>inflateInternal(inflater, R.layout.activity_pdf_viewers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityPdfViewersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root together with attachToRoot false means the caller must add binding.getRoot() to
    // a view hierarchy itself.
    return ViewDataBinding.<ActivityPdfViewersBinding>inflateInternal(inflater, R.layout.activity_pdf_viewers, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere instead of inflating a new one, again using the
   * default component.
   */
  public static ActivityPdfViewersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfViewersBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding.bind result is cast to this type. The layout id tells the superclass
    // which layout the view is expected to come from.
    return (ActivityPdfViewersBinding)bind(component, view, R.layout.activity_pdf_viewers);
  }
}
