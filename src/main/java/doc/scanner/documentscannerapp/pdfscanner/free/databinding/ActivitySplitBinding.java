/*
 * Binds the tree of R.layout.activity_split to eleven typed fields: two RelativeLayouts, an
 * AppCompatButton, an EditText, three ImageViews, a LottieAnimationView, a Toolbar, a RecyclerView
 * and a MaterialRippleLayout, plus the RelativeLayout root. inflate creates the tree and passes it
 * to bind. bind resolves each id in a fixed order and calls the private constructor only after all
 * eleven are found. The first id that is not found ends binding with a NullPointerException that
 * names its resource.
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

/**
 * bottomRelative and rlSearchBar share the root's RelativeLayout type but are children found by
 * id, distinct from the root that getRoot returns.
 */
public final class ActivitySplitBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout bottomRelative;
    @NonNull
    public final AppCompatButton btnContinue;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView imSearch1;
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
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only bind calls this. With three ImageView parameters and three RelativeLayouts counting the
     * root, a misordered argument would compile and bind the wrong view to a field.
     */
    private ActivitySplitBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomRelative, @NonNull AppCompatButton btnContinue, @NonNull EditText etSearch, @NonNull ImageView imSearch1, @NonNull LottieAnimationView imageNodatafound, @NonNull ImageView ivClearTxt, @NonNull ImageView ivCloseSearch, @NonNull Toolbar mToolBar, @NonNull RecyclerView recycleFile, @NonNull MaterialRippleLayout rippleGradient, @NonNull RelativeLayout rlSearchBar) {
        this.rootView = rootView;
        this.bottomRelative = bottomRelative;
        this.btnContinue = btnContinue;
        this.etSearch = etSearch;
        this.imSearch1 = imSearch1;
        this.imageNodatafound = imageNodatafound;
        this.ivClearTxt = ivClearTxt;
        this.ivCloseSearch = ivCloseSearch;
        this.mToolBar = mToolBar;
        this.recycleFile = recycleFile;
        this.rippleGradient = rippleGradient;
        this.rlSearchBar = rlSearchBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView afterwards keeps the inflated
        // root as the value handed to bind; inflate with attach set to true would return parent
        // instead. The parent still builds LayoutParams from the root's attributes. attachToParent
        // set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_split, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplitBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // The order of these checks decides the reported id: with bottom_relative and
            // et_search both absent, only bottom_relative is named.
            id = R.id.bottom_relative;
            RelativeLayout bottomRelative = ViewBindings.findChildViewById(rootView, id);
            if (bottomRelative == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.et_search;
            // Typed as EditText, so a subclass such as AppCompatEditText under this id also binds,
            // while a view of an unrelated class throws ClassCastException at this assignment.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.im_search1;
            ImageView imSearch1 = ViewBindings.findChildViewById(rootView, id);
            if (imSearch1 == null) {
                break missingId;
            }

            id = R.id.image_nodatafound;
            LottieAnimationView imageNodatafound = ViewBindings.findChildViewById(rootView, id);
            if (imageNodatafound == null) {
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

            id = R.id.mToolBar;
            Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mToolBar == null) {
                break missingId;
            }

            id = R.id.recycle_file;
            RecyclerView recycleFile = ViewBindings.findChildViewById(rootView, id);
            if (recycleFile == null) {
                break missingId;
            }

            id = R.id.rippleGradient;
            MaterialRippleLayout rippleGradient = ViewBindings.findChildViewById(rootView, id);
            if (rippleGradient == null) {
                break missingId;
            }

            id = R.id.rl_search_bar;
            RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchBar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException for a
            // root that is not a RelativeLayout.
            return new ActivitySplitBinding((RelativeLayout) rootView, bottomRelative, btnContinue,
                    etSearch, imSearch1, imageNodatafound, ivClearTxt, ivCloseSearch, mToolBar,
                    recycleFile, rippleGradient, rlSearchBar);
        }
        // id keeps the value set just before the failed lookup. A missing rl_search_bar, for
        // example, reports a name ending in ":id/rl_search_bar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
