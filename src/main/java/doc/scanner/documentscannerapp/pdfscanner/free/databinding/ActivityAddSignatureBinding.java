/*
 * Inflates the activity_add_signature layout and resolves its root RelativeLayout and thirteen
 * required child views into final fields. Callers then use typed references instead of repeated id
 * lookups. Both inflate overloads end in bind, which also works on a view tree that was inflated
 * elsewhere. bind looks the views up in a fixed order and builds the object only if every lookup
 * succeeds. Otherwise it throws, naming the first id that was absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.xiaopo.flying.sticker.StickerView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityAddSignatureBinding implements ViewBinding {
    /**
     * Top of the view tree, and the same object bind received after its cast to RelativeLayout. It
     * is separate from relativeMain, which is found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public fields from here on are set only by the private constructor, after bind has
     * confirmed that each lookup returned a view. They are therefore non-null for any instance
     * that exists.
     */
    @NonNull
    public final ImageView imgSave;

    @NonNull
    public final ImageView imgThumbnail;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final LinearLayout linearOpacity;

    @NonNull
    public final LinearLayout linearaddsign;

    @NonNull
    public final LinearLayout linearscansign;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final Slider mSlider;

    @NonNull
    public final StickerView mStickerView;

    @NonNull
    public final Toolbar mToolBar;

    @NonNull
    public final RelativeLayout relativeMain;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView txtOpacity;

    /**
     * Private, so instances come only from bind. It stores the references without checks of its
     * own and relies on bind having rejected missing views.
     */
    private ActivityAddSignatureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSave,
            @NonNull ImageView imgThumbnail, @NonNull LinearLayout linearBottom,
            @NonNull LinearLayout linearOpacity, @NonNull LinearLayout linearaddsign,
            @NonNull LinearLayout linearscansign, @NonNull RecyclerView mRecyclerView,
            @NonNull Slider mSlider, @NonNull StickerView mStickerView, @NonNull Toolbar mToolBar,
            @NonNull RelativeLayout relativeMain, @NonNull TextView toolbarTitle,
            @NonNull TextView txtOpacity) {
        this.rootView = rootView;
        this.imgSave = imgSave;
        this.imgThumbnail = imgThumbnail;
        this.linearBottom = linearBottom;
        this.linearOpacity = linearOpacity;
        this.linearaddsign = linearaddsign;
        this.linearscansign = linearscansign;
        this.mRecyclerView = mRecyclerView;
        this.mSlider = mSlider;
        this.mStickerView = mStickerView;
        this.mToolBar = mToolBar;
        this.relativeMain = relativeMain;
        this.toolbarTitle = toolbarTitle;
        this.txtOpacity = txtOpacity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build LayoutParams from, so layout_
     * attributes on the layout's top element are not applied until the caller places the root
     * somewhere.
     */
    @NonNull
    public static ActivityAddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build LayoutParams that suit that container, while
     * attachToRoot false keeps the view detached so addView can attach it only on request. A true
     * attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose top view is a RelativeLayout holding these ids. A different top type
     * fails at the cast just before construction.
     */
    @NonNull
    public static ActivityAddSignatureBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // The labelled block is a single failure exit. Each break skips the constructor call and
        // falls through to the throw, with id still set to the lookup that failed.
        missingId: {
            id = R.id.imgSave;
            // findChildViewById searches the views beneath rootView and yields null when the id is
            // not present there.
            ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.imgThumbnail;
            ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbnail == null) {
                break missingId;
            }

            id = R.id.linearBottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.linearOpacity;
            LinearLayout linearOpacity = ViewBindings.findChildViewById(rootView, id);
            if (linearOpacity == null) {
                break missingId;
            }

            id = R.id.linearaddsign;
            LinearLayout linearaddsign = ViewBindings.findChildViewById(rootView, id);
            if (linearaddsign == null) {
                break missingId;
            }

            id = R.id.linearscansign;
            LinearLayout linearscansign = ViewBindings.findChildViewById(rootView, id);
            if (linearscansign == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mSlider;
            Slider mSlider = ViewBindings.findChildViewById(rootView, id);
            if (mSlider == null) {
                break missingId;
            }

            id = R.id.mStickerView;
            StickerView mStickerView = ViewBindings.findChildViewById(rootView, id);
            if (mStickerView == null) {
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

            // Reached only when all thirteen lookups returned views. The cast requires rootView to
            // be a RelativeLayout.
            return new ActivityAddSignatureBinding((RelativeLayout) rootView, imgSave, imgThumbnail,
                    linearBottom, linearOpacity, linearaddsign, linearscansign, mRecyclerView,
                    mSlider, mStickerView, mToolBar, relativeMain, toolbarTitle, txtOpacity);
        }
        // getResourceName turns the numeric id into its package:id/name form for the message. For
        // example, if imgSave is found but imgThumbnail is not, id holds R.id.imgThumbnail and the
        // message ends with id/imgThumbnail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
