/*
 * Maps the eleven child views of the activity_add_remove_password layout onto typed final fields.
 * Callers inflate through the inflate overloads or hand an existing root to bind, and both paths
 * converge on bind. bind resolves the ids in a fixed nested order and calls the private
 * constructor only when all are found. If one is missing it throws a NullPointerException with
 * that id's resource name. getRoot returns the bound root.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityAddRemovePasswordBinding implements ViewBinding {

    /**
     * This is the root given to bind, cast rather than looked up; bottomRelative and rlSearchBar
     * are separate RelativeLayouts found beneath it.
     */
    private final RelativeLayout rootView;
    /**
     * Every public field is set once by the constructor with a view bind has confirmed non-null.
     */
    @NonNull
    public final RelativeLayout bottomRelative;
    @NonNull
    public final AppCompatButton btnContinue;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView imSearch1;
    /**
     * The lookup casts to LottieAnimationView, so the layout's image_nodatafound element must be
     * that class, not a plain ImageView.
     */
    @NonNull
    public final LottieAnimationView imageNodatafound;
    @NonNull
    public final ImageView ivClearTxt;
    @NonNull
    public final ImageView ivCloseSearch;
    @NonNull
    public final Toolbar mToolBar;
    @NonNull
    public final RecyclerView recycleFile;
    @NonNull
    public final MaterialRippleLayout rippleGradient;
    @NonNull
    public final RelativeLayout rlSearchBar;

    /**
     * Parameters follow field declaration order. The three RelativeLayouts and three ImageViews
     * are easy to swap without a compile error.
     */
    private ActivityAddRemovePasswordBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull AppCompatButton appCompatButton, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull MaterialRippleLayout materialRippleLayout, @NonNull RelativeLayout relativeLayout3) {
        this.rootView = relativeLayout;
        this.bottomRelative = relativeLayout2;
        this.btnContinue = appCompatButton;
        this.etSearch = editText;
        this.imSearch1 = imageView;
        this.imageNodatafound = lottieAnimationView;
        this.ivClearTxt = imageView2;
        this.ivCloseSearch = imageView3;
        this.mToolBar = toolbar;
        this.recycleFile = recyclerView;
        this.rippleGradient = materialRippleLayout;
        this.rlSearchBar = relativeLayout3;
    }

    /**
     * Returns the view passed to bind, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAddRemovePasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup. The view is inflated unattached so that
     * bind gets the new root rather than the parent, then added to the parent if requested.
     */
    @NonNull
    public static ActivityAddRemovePasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_add_remove_password, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Resolves ids from bottom_relative through rl_search_bar, and only the first missing one in
     * that order is reported. Most ids are snake_case forms of the field names, while mToolBar and
     * rippleGradient keep their camelCase ids. A root that is not a RelativeLayout fails at the
     * final cast.
     */
    @NonNull
    public static ActivityAddRemovePasswordBinding bind(@NonNull View view) {
        // This is set on each failure branch to the id whose lookup returned null, and then used
        // by the throw below.
        int id;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.bottom_relative);
        if (relativeLayout != null) {
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_continue);
            if (appCompatButton != null) {
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_search);
                if (editText != null) {
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.im_search1);
                    if (imageView != null) {
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.image_nodatafound);
                        if (lottieAnimationView != null) {
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_clear_txt);
                            if (imageView2 != null) {
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close_search);
                                if (imageView3 != null) {
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.mToolBar);
                                    if (toolbar != null) {
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycle_file);
                                        if (recyclerView != null) {
                                            MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(view, R.id.rippleGradient);
                                            if (materialRippleLayout != null) {
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_search_bar);
                                                if (relativeLayout2 != null) {
                                                    // This is reached only when all eleven lookups are
                                                    // non-null, with arguments in the constructor's
                                                    // parameter order.
                                                    return new ActivityAddRemovePasswordBinding((RelativeLayout) view, relativeLayout, appCompatButton, editText, imageView, lottieAnimationView, imageView2, imageView3, toolbar, recyclerView, materialRippleLayout, relativeLayout2);
                                                }
                                                // Reaching this line means only the last lookup
                                                // failed. For example, a layout lacking
                                                // rl_search_bar produces a message ending in that
                                                // id's full package:type/entry name.
                                                id = R.id.rl_search_bar;
                                            } else {
                                                id = R.id.rippleGradient;
                                            }
                                        } else {
                                            id = R.id.recycle_file;
                                        }
                                    } else {
                                        id = R.id.mToolBar;
                                    }
                                } else {
                                    id = R.id.iv_close_search;
                                }
                            } else {
                                id = R.id.iv_clear_txt;
                            }
                        } else {
                            id = R.id.image_nodatafound;
                        }
                    } else {
                        id = R.id.im_search1;
                    }
                } else {
                    id = R.id.et_search;
                }
            } else {
                id = R.id.btn_continue;
            }
        } else {
            id = R.id.bottom_relative;
        }
        // getResourceName converts the numeric id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
