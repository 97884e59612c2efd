/*
 * Gives typed access to the views of the activity_add_highlight layout. A caller either inflates
 * the layout through one of the two inflate methods or passes an already inflated root to bind.
 * Both paths end in bind, which looks up eighteen child views by id, one after another, and only
 * then calls the private constructor that stores them in final fields. If a lookup comes back
 * null, bind stops there and throws a NullPointerException naming that id, so an instance exists
 * only when every field holds a view. getRoot hands back the root the views were found under.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.google.android.material.slider.Slider;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * The class is final and its constructor private, so the static bind method is the only way to
 * obtain an instance.
 */
public final class ActivityAddHighlightBinding implements ViewBinding {

    /**
     * This is the view bind received, cast to RelativeLayout, and it is never looked up by id;
     * relativeMain is a different RelativeLayout found beneath it.
     */
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout eraserLinear;
    @NonNull
    public final LinearLayout highlightLinear;
    @NonNull
    public final ImageView imgEraser;
    @NonNull
    public final ImageView imgHighlight;
    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final LinearLayout linearBottom;
    @NonNull
    public final ColorSeekBar mColorSeekBar;
    @NonNull
    public final Slider mSliderSize;
    @NonNull
    public final Toolbar mToolBar;
    @NonNull
    public final PhotoEditorView photoEditorView;
    /**
     * This is found by R.id.relativeMain under the root, so it is a descendant and not the object
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout relativeMain;
    @NonNull
    public final MaterialRippleLayout rippleGradient;
    @NonNull
    public final MaterialRippleLayout rippleeraser;
    @NonNull
    public final MaterialRippleLayout ripplehighlight;
    /**
     * This is bound from R.id.toolbar_title, and txEraser and txHighlight come from tx_eraser and
     * tx_highlight. Search the layout by those snake_case ids, not by the field names.
     */
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView txEraser;
    @NonNull
    public final TextView txHighlight;
    @NonNull
    public final TextView txtSize;

    /**
     * Parameters map one to one onto the fields in declaration order. Several share a type (three
     * ImageViews, three MaterialRippleLayouts, four TextViews), so swapping two arguments in bind
     * would still compile but wire the wrong view to a field.
     */
    private ActivityAddHighlightBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout3, @NonNull ColorSeekBar colorSeekBar, @NonNull Slider slider, @NonNull Toolbar toolbar, @NonNull PhotoEditorView photoEditorView, @NonNull RelativeLayout relativeLayout2, @NonNull MaterialRippleLayout materialRippleLayout, @NonNull MaterialRippleLayout materialRippleLayout2, @NonNull MaterialRippleLayout materialRippleLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = relativeLayout;
        this.eraserLinear = linearLayout;
        this.highlightLinear = linearLayout2;
        this.imgEraser = imageView;
        this.imgHighlight = imageView2;
        this.imgSave = imageView3;
        this.linearBottom = linearLayout3;
        this.mColorSeekBar = colorSeekBar;
        this.mSliderSize = slider;
        this.mToolBar = toolbar;
        this.photoEditorView = photoEditorView;
        this.relativeMain = relativeLayout2;
        this.rippleGradient = materialRippleLayout;
        this.rippleeraser = materialRippleLayout2;
        this.ripplehighlight = materialRippleLayout3;
        this.toolbarTitle = textView;
        this.txEraser = textView2;
        this.txHighlight = textView3;
        this.txtSize = textView4;
    }

    /**
     * Returns the exact view passed to bind, narrowed to RelativeLayout, which the ViewBinding
     * contract allows.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing a null parent and false means the root is not attached anywhere, and LayoutInflater
     * does not apply the root element's layout_ attributes for lack of a parent to build
     * LayoutParams from.
     */
    @NonNull
    public static ActivityAddHighlightBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddHighlightBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies LayoutParams. Attaching with true would make LayoutInflater return the parent,
        // and bind would then be handed the wrong root.
        View inflate = layoutInflater.inflate(R.layout.activity_add_highlight, viewGroup, false);
        // Precondition: attachToParent true needs a non-null viewGroup, because addView is called
        // on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The view is added to viewGroup before binding, so if bind throws, the inflated view
        // stays attached to that parent.
        return bind(inflate);
    }

    /**
     * Checks ids in a fixed order from eraserLinear down to txtSize, each nested inside the
     * previous success. When several views are missing, only the earliest in this order is
     * reported. The final cast of view to RelativeLayout assumes the layout's root element is a
     * RelativeLayout; any other root type fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public static ActivityAddHighlightBinding bind(@NonNull View view) {
        // Holds the id of the first lookup that failed. Every branch that does not return assigns
        // it before control falls through to the throw at the end.
        int id;
        // findChildViewById searches beneath view and yields null when no descendant has the id. A
        // view that is found but has a different widget type fails at this cast with
        // ClassCastException.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.eraserLinear);
        if (linearLayout != null) {
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.highlightLinear);
            if (linearLayout2 != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgEraser);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgHighlight);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSave);
                        if (imageView3 != null) {
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearBottom);
                            if (linearLayout3 != null) {
                                ColorSeekBar colorSeekBar = (ColorSeekBar) ViewBindings.findChildViewById(view, R.id.mColorSeekBar);
                                if (colorSeekBar != null) {
                                    Slider slider = (Slider) ViewBindings.findChildViewById(view, R.id.mSliderSize);
                                    if (slider != null) {
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.mToolBar);
                                        if (toolbar != null) {
                                            PhotoEditorView photoEditorView = (PhotoEditorView) ViewBindings.findChildViewById(view, R.id.photoEditorView);
                                            if (photoEditorView != null) {
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeMain);
                                                if (relativeLayout != null) {
                                                    MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(view, R.id.rippleGradient);
                                                    if (materialRippleLayout != null) {
                                                        MaterialRippleLayout materialRippleLayout2 = (MaterialRippleLayout) ViewBindings.findChildViewById(view, R.id.rippleeraser);
                                                        if (materialRippleLayout2 != null) {
                                                            MaterialRippleLayout materialRippleLayout3 = (MaterialRippleLayout) ViewBindings.findChildViewById(view, R.id.ripplehighlight);
                                                            if (materialRippleLayout3 != null) {
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar_title);
                                                                if (textView != null) {
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tx_eraser);
                                                                    if (textView2 != null) {
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tx_highlight);
                                                                        if (textView3 != null) {
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txtSize);
                                                                            if (textView4 != null) {
                                                                                // This is reached only when all eighteen lookups
                                                                                // succeeded, and the arguments must follow the
                                                                                // constructor's parameter order.
                                                                                return new ActivityAddHighlightBinding((RelativeLayout) view, linearLayout, linearLayout2, imageView, imageView2, imageView3, linearLayout3, colorSeekBar, slider, toolbar, photoEditorView, relativeLayout, materialRippleLayout, materialRippleLayout2, materialRippleLayout3, textView, textView2, textView3, textView4);
                                                                            }
                                                                            // The return above exits on success, so reaching
                                                                            // this line means the last lookup, txtSize, was
                                                                            // null.
                                                                            id = R.id.txtSize;
                                                                        } else {
                                                                            id = R.id.tx_highlight;
                                                                        }
                                                                    } else {
                                                                        id = R.id.tx_eraser;
                                                                    }
                                                                } else {
                                                                    id = R.id.toolbar_title;
                                                                }
                                                            } else {
                                                                id = R.id.ripplehighlight;
                                                            }
                                                        } else {
                                                            id = R.id.rippleeraser;
                                                        }
                                                    } else {
                                                        id = R.id.rippleGradient;
                                                    }
                                                } else {
                                                    id = R.id.relativeMain;
                                                }
                                            } else {
                                                id = R.id.photoEditorView;
                                            }
                                        } else {
                                            id = R.id.mToolBar;
                                        }
                                    } else {
                                        id = R.id.mSliderSize;
                                    }
                                } else {
                                    id = R.id.mColorSeekBar;
                                }
                            } else {
                                id = R.id.linearBottom;
                            }
                        } else {
                            id = R.id.imgSave;
                        }
                    } else {
                        id = R.id.imgHighlight;
                    }
                } else {
                    id = R.id.imgEraser;
                }
            } else {
                id = R.id.highlightLinear;
            }
        } else {
            // This is the outermost failure: eraserLinear is checked first, so its absence is
            // reported even if later views are also missing.
            id = R.id.eraserLinear;
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // a layout that has eraserLinear and highlightLinear but lacks imgEraser leaves id as
        // R.id.imgEraser, and the message ends with that id's full name.
        String resourceName = view.getResources().getResourceName(id);
        // Failing with an exception instead of returning null keeps the @NonNull return type of
        // bind, and of both inflate methods that call it, true.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
