/*
 * Inflates the activity_add_watermark layout and binds its root RelativeLayout and twelve required
 * children to final fields. These include an EditText, a ColorSeekBar, a RecyclerView and two
 * Slider views. The static inflate methods produce the tree and delegate to bind. bind resolves
 * each id in turn and either returns a fully populated instance or throws for the first id it
 * could not find. Nothing is bound lazily: every reference is fixed when the object is built.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.google.android.material.slider.Slider;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityAddWatermarkBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind. getRoot returns it so the whole tree can be shown or
     * attached.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgSave;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final ColorSeekBar mColorSeekBar;

    @NonNull
    public final EditText mEdit;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Both Slider fields share one type and differ only in the id they were found under,
     * R.id.mSliderOpacity and R.id.mSliderSize.
     */
    @NonNull
    public final Slider mSliderOpacity;

    @NonNull
    public final Slider mSliderSize;

    @NonNull
    public final Toolbar mToolBar;

    @NonNull
    public final RelativeLayout relativeMain;

    /**
     * Bound from R.id.toolbar_title, the one id here whose spelling differs from its field name.
     */
    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView txtOpacity;

    @NonNull
    public final TextView txtSize;

    /**
     * Reached only through bind, after the null checks. Argument positions must line up with
     * bind's call, since the two Sliders and three TextViews could be swapped without a type
     * error.
     */
    private ActivityAddWatermarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSave,
            @NonNull LinearLayout linearBottom, @NonNull ColorSeekBar mColorSeekBar,
            @NonNull EditText mEdit, @NonNull RecyclerView mRecyclerView,
            @NonNull Slider mSliderOpacity, @NonNull Slider mSliderSize, @NonNull Toolbar mToolBar,
            @NonNull RelativeLayout relativeMain, @NonNull TextView toolbarTitle,
            @NonNull TextView txtOpacity, @NonNull TextView txtSize) {
        this.rootView = rootView;
        this.imgSave = imgSave;
        this.linearBottom = linearBottom;
        this.mColorSeekBar = mColorSeekBar;
        this.mEdit = mEdit;
        this.mRecyclerView = mRecyclerView;
        this.mSliderOpacity = mSliderOpacity;
        this.mSliderSize = mSliderSize;
        this.mToolBar = mToolBar;
        this.relativeMain = relativeMain;
        this.toolbarTitle = toolbarTitle;
        this.txtOpacity = txtOpacity;
        this.txtSize = txtSize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. This is the form for building a tree that the
     * caller will set up as a whole.
     */
    @NonNull
    public static ActivityAddWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so LayoutParams match it. Attaching happens
     * afterwards through addView when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static ActivityAddWatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The top view must be a RelativeLayout and must contain all twelve ids. Otherwise the cast or
     * a failed lookup ends the call with an exception.
     */
    @NonNull
    public static ActivityAddWatermarkBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // A break here jumps past the return to the throw after the block. This gives all twelve
        // checks one shared error path, keyed by the current value of id.
        missingId: {
            id = R.id.imgSave;
            ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.linearBottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.mColorSeekBar;
            ColorSeekBar mColorSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (mColorSeekBar == null) {
                break missingId;
            }

            id = R.id.mEdit;
            EditText mEdit = ViewBindings.findChildViewById(rootView, id);
            if (mEdit == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mSliderOpacity;
            Slider mSliderOpacity = ViewBindings.findChildViewById(rootView, id);
            if (mSliderOpacity == null) {
                break missingId;
            }

            // Example of the fixed order: if every view up to mSliderOpacity is found but
            // mSliderSize is absent, the method stops here with id = R.id.mSliderSize and never
            // searches for mToolBar or the later views.
            id = R.id.mSliderSize;
            Slider mSliderSize = ViewBindings.findChildViewById(rootView, id);
            if (mSliderSize == null) {
                break missingId;
            }

            id = R.id.mToolBar;
            Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mToolBar == null) {
                break missingId;
            }

            id = R.id.relativeMain;
            RelativeLayout relativeMain = ViewBindings.findChildViewById(rootView, id);
            if (relativeMain == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.txtOpacity;
            TextView txtOpacity = ViewBindings.findChildViewById(rootView, id);
            if (txtOpacity == null) {
                break missingId;
            }

            id = R.id.txtSize;
            TextView txtSize = ViewBindings.findChildViewById(rootView, id);
            if (txtSize == null) {
                break missingId;
            }

            // Reached only when each of the twelve lookups returned a view.
            return new ActivityAddWatermarkBinding((RelativeLayout) rootView, imgSave, linearBottom,
                    mColorSeekBar, mEdit, mRecyclerView, mSliderOpacity, mSliderSize, mToolBar,
                    relativeMain, toolbarTitle, txtOpacity, txtSize);
        }
        // Converts id to a package:id/name string, so the message identifies the view, such as one
        // ending in id/mSliderSize for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
