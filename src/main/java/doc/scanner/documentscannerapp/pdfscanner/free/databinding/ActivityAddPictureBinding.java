/*
 * Binds the views of the activity_add_picture layout to typed final fields. The inflate overloads
 * inflate that resource and forward the root to bind; bind can also be called directly on a root
 * inflated elsewhere. bind resolves seventeen child ids in a fixed nested order and builds the
 * binding through the private constructor only if none is null. Otherwise it throws a
 * NullPointerException carrying the name of the first id it could not find. getRoot returns the
 * root those children were resolved under.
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
import com.google.android.material.slider.Slider;
import com.xiaopo.flying.sticker.StickerView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

/**
 * Instances come only from bind, since the constructor is private and the class is final.
 */
public final class ActivityAddPictureBinding implements ViewBinding {

    /**
     * This is the root passed to bind. It is cast rather than resolved by id, unlike relativeMain,
     * which is a separate RelativeLayout beneath it.
     */
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgCamera;
    @NonNull
    public final ImageView imgGallery;
    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final ImageView imgThumbnail;
    @NonNull
    public final LinearLayout linearBottom;
    /**
     * This is resolved from R.id.linear_camera, and linearGallery from R.id.linear_gallery. These
     * snake_case ids differ from the field names, unlike the camelCase ids of most other fields
     * here.
     */
    @NonNull
    public final LinearLayout linearCamera;
    @NonNull
    public final LinearLayout linearGallery;
    @NonNull
    public final LinearLayout linearOpacity;
    @NonNull
    public final Slider mSlider;
    @NonNull
    public final StickerView mStickerView;
    @NonNull
    public final Toolbar mToolBar;
    /**
     * This is a descendant found by R.id.relativeMain and is not the view getRoot returns.
     */
    @NonNull
    public final RelativeLayout relativeMain;
    @NonNull
    public final MaterialRippleLayout ripplecamera;
    @NonNull
    public final MaterialRippleLayout rippleeraser;
    @NonNull
    public final MaterialRippleLayout ripplegallery;
    /**
     * This is looked up by R.id.toolbar_title, not by an id matching the field name.
     */
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView txtOpacity;

    /**
     * Arguments are positional and match the fields in declaration order. With four ImageViews,
     * four LinearLayouts and three MaterialRippleLayouts in a row, reordering arguments inside a
     * type group compiles cleanly but binds the wrong widgets.
     */
    private ActivityAddPictureBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull Slider slider, @NonNull StickerView stickerView, @NonNull Toolbar toolbar, @NonNull RelativeLayout relativeLayout2, @NonNull MaterialRippleLayout materialRippleLayout, @NonNull MaterialRippleLayout materialRippleLayout2, @NonNull MaterialRippleLayout materialRippleLayout3, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.imgCamera = imageView;
        this.imgGallery = imageView2;
        this.imgSave = imageView3;
        this.imgThumbnail = imageView4;
        this.linearBottom = linearLayout;
        this.linearCamera = linearLayout2;
        this.linearGallery = linearLayout3;
        this.linearOpacity = linearLayout4;
        this.mSlider = slider;
        this.mStickerView = stickerView;
        this.mToolBar = toolbar;
        this.relativeMain = relativeLayout2;
        this.ripplecamera = materialRippleLayout;
        this.rippleeraser = materialRippleLayout2;
        this.ripplegallery = materialRippleLayout3;
        this.toolbarTitle = textView;
        this.txtOpacity = textView2;
    }

    /**
     * Returns the view bind was given, already narrowed to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving it to the caller to place the returned
     * root.
     */
    @NonNull
    public static ActivityAddPictureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddPictureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the inflated view itself; the
        // parent, if any, only provides LayoutParams for the root.
        View inflate = layoutInflater.inflate(R.layout.activity_add_picture, viewGroup, false);
        // Precondition: a true attachToParent requires a non-null viewGroup, since addView is
        // invoked on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Attachment happens before binding, so a bind failure leaves the new view already inside
        // viewGroup.
        return bind(inflate);
    }

    /**
     * Lookups run from imgCamera to txtOpacity, each guarded by the success of the one before, so
     * only the first missing id in that sequence is reported. Constructing the result casts view
     * to RelativeLayout, so a layout whose root is some other type fails with ClassCastException.
     */
    @NonNull
    public static ActivityAddPictureBinding bind(@NonNull View view) {
        // This records which lookup failed. It is assigned in exactly one branch on every failure
        // path and read only by the throw at the end.
        int id;
        // findChildViewById returns null when no descendant of view has this id. A found view of
        // another class fails this cast before the null check runs.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCamera);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgGallery);
            if (imageView2 != null) {
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSave);
                if (imageView3 != null) {
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgThumbnail);
                    if (imageView4 != null) {
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearBottom);
                        if (linearLayout != null) {
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_camera);
                            if (linearLayout2 != null) {
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_gallery);
                                if (linearLayout3 != null) {
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearOpacity);
                                    if (linearLayout4 != null) {
                                        Slider slider = (Slider) ViewBindings.findChildViewById(view, R.id.mSlider);
                                        if (slider != null) {
                                            // mStickerView must be present as a StickerView, the
                                            // only third-party view type this binding resolves
                                            // besides Slider and MaterialRippleLayout.
                                            StickerView stickerView = (StickerView) ViewBindings.findChildViewById(view, R.id.mStickerView);
                                            if (stickerView != null) {
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.mToolBar);
                                                if (toolbar != null) {
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeMain);
                                                    if (relativeLayout != null) {
                                                        MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(view, R.id.ripplecamera);
                                                        if (materialRippleLayout != null) {
                                                            MaterialRippleLayout materialRippleLayout2 = (MaterialRippleLayout) ViewBindings.findChildViewById(view, R.id.rippleeraser);
                                                            if (materialRippleLayout2 != null) {
                                                                MaterialRippleLayout materialRippleLayout3 = (MaterialRippleLayout) ViewBindings.findChildViewById(view, R.id.ripplegallery);
                                                                if (materialRippleLayout3 != null) {
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar_title);
                                                                    if (textView != null) {
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtOpacity);
                                                                        if (textView2 != null) {
                                                                            // Only reached when all seventeen views were found,
                                                                            // and the argument order has to mirror the
                                                                            // constructor's parameter list.
                                                                            return new ActivityAddPictureBinding((RelativeLayout) view, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, slider, stickerView, toolbar, relativeLayout, materialRippleLayout, materialRippleLayout2, materialRippleLayout3, textView, textView2);
                                                                        }
                                                                        // Because the block above returns on success,
                                                                        // arriving here means the final lookup, txtOpacity,
                                                                        // returned null.
                                                                        id = R.id.txtOpacity;
                                                                    } else {
                                                                        id = R.id.toolbar_title;
                                                                    }
                                                                } else {
                                                                    id = R.id.ripplegallery;
                                                                }
                                                            } else {
                                                                id = R.id.rippleeraser;
                                                            }
                                                        } else {
                                                            id = R.id.ripplecamera;
                                                        }
                                                    } else {
                                                        id = R.id.relativeMain;
                                                    }
                                                } else {
                                                    id = R.id.mToolBar;
                                                }
                                            } else {
                                                id = R.id.mStickerView;
                                            }
                                        } else {
                                            id = R.id.mSlider;
                                        }
                                    } else {
                                        id = R.id.linearOpacity;
                                    }
                                } else {
                                    id = R.id.linear_gallery;
                                }
                            } else {
                                id = R.id.linear_camera;
                            }
                        } else {
                            id = R.id.linearBottom;
                        }
                    } else {
                        id = R.id.imgThumbnail;
                    }
                } else {
                    id = R.id.imgSave;
                }
            } else {
                id = R.id.imgGallery;
            }
        } else {
            // imgCamera is the first id checked, so its absence is what gets reported even if
            // other views are missing too.
            id = R.id.imgCamera;
        }
        // For example, a layout missing only ripplegallery runs the first fourteen lookups
        // successfully, sets id to R.id.ripplegallery, and the message gets that id's
        // package:type/entry name from getResourceName.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind, and both inflate methods built on it,
        // faithful to their @NonNull return types.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
