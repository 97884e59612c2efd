/*
 * Inflates the activity_add_text layout and holds typed references to its root RelativeLayout and
 * fourteen required children. These include the six LinearLayouts labelled bold, bottom, center,
 * italic, left and right, a ColorSeekBar, a RecyclerView and a StickerView. The inflate overloads
 * create the view tree and pass it to bind. bind checks the ids one at a time in a fixed order and
 * only constructs the object when every view is present. A single missing id stops the sequence
 * and raises an exception that names it, so a partly bound instance cannot exist.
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

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivityAddTextBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and assigned once, from a lookup that bind has already checked
     * for null.
     */
    @NonNull
    public final ImageView imgSave;

    @NonNull
    public final ImageView imgThumbnail;

    @NonNull
    public final LinearLayout linearBold;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final LinearLayout linearCenter;

    @NonNull
    public final LinearLayout linearItalic;

    @NonNull
    public final LinearLayout linearLeft;

    @NonNull
    public final LinearLayout linearRight;

    @NonNull
    public final ColorSeekBar mColorSeekBar;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final StickerView mStickerView;

    @NonNull
    public final Toolbar mToolBar;

    @NonNull
    public final RelativeLayout relativeMain;

    /**
     * Found under R.id.toolbar_title. It is the only field here whose name differs from its id's
     * spelling, so renaming the id in the layout means changing that lookup.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Only bind calls this, so the argument order must match the order bind passes them in. Two
     * LinearLayouts swapped here would compile and silently bind the wrong views.
     */
    private ActivityAddTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSave,
            @NonNull ImageView imgThumbnail, @NonNull LinearLayout linearBold,
            @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearCenter,
            @NonNull LinearLayout linearItalic, @NonNull LinearLayout linearLeft,
            @NonNull LinearLayout linearRight, @NonNull ColorSeekBar mColorSeekBar,
            @NonNull RecyclerView mRecyclerView, @NonNull StickerView mStickerView,
            @NonNull Toolbar mToolBar, @NonNull RelativeLayout relativeMain,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.imgSave = imgSave;
        this.imgThumbnail = imgThumbnail;
        this.linearBold = linearBold;
        this.linearBottom = linearBottom;
        this.linearCenter = linearCenter;
        this.linearItalic = linearItalic;
        this.linearLeft = linearLeft;
        this.linearRight = linearRight;
        this.mColorSeekBar = mColorSeekBar;
        this.mRecyclerView = mRecyclerView;
        this.mStickerView = mStickerView;
        this.mToolBar = mToolBar;
        this.relativeMain = relativeMain;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no container and no attaching. The returned root is left for the
     * caller to place.
     */
    @NonNull
    public static ActivityAddTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated against parent but never attached by the inflater itself. When
     * attachToParent is true it is added with addView, which requires parent to be non-null.
     */
    @NonNull
    public static ActivityAddTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes an already built tree. Its top must be a RelativeLayout containing every id checked
     * below.
     */
    @NonNull
    public static ActivityAddTextBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // Any break leaves the block before the return, so control reaches the throw only on
        // failure and id names the lookup that broke out.
        missingId: {
            id = R.id.imgSave;
            ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.imgThumbnail;
            ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbnail == null) {
                break missingId;
            }

            // The six LinearLayout lookups run in the listed order. For example, if linearBold and
            // linearBottom are found but linearCenter is absent, the later four are never searched
            // and id stays R.id.linearCenter.
            id = R.id.linearBold;
            LinearLayout linearBold = ViewBindings.findChildViewById(rootView, id);
            if (linearBold == null) {
                break missingId;
            }

            id = R.id.linearBottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.linearCenter;
            LinearLayout linearCenter = ViewBindings.findChildViewById(rootView, id);
            if (linearCenter == null) {
                break missingId;
            }

            id = R.id.linearItalic;
            LinearLayout linearItalic = ViewBindings.findChildViewById(rootView, id);
            if (linearItalic == null) {
                break missingId;
            }

            id = R.id.linearLeft;
            LinearLayout linearLeft = ViewBindings.findChildViewById(rootView, id);
            if (linearLeft == null) {
                break missingId;
            }

            id = R.id.linearRight;
            LinearLayout linearRight = ViewBindings.findChildViewById(rootView, id);
            if (linearRight == null) {
                break missingId;
            }

            id = R.id.mColorSeekBar;
            ColorSeekBar mColorSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (mColorSeekBar == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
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

            // Reached only after all fourteen lookups succeed. rootView itself is not looked up,
            // only cast, so a non-RelativeLayout top fails here.
            return new ActivityAddTextBinding((RelativeLayout) rootView, imgSave, imgThumbnail,
                    linearBold, linearBottom, linearCenter, linearItalic, linearLeft, linearRight,
                    mColorSeekBar, mRecyclerView, mStickerView, mToolBar, relativeMain,
                    toolbarTitle);
        }
        // The resource name gives a readable package:id/name in the exception text, where the raw
        // integer id would not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
