/*
 * Binds R.layout.activity_splash: inflate creates the tree, and bind looks up its two ImageViews,
 * imgSplash and splash_bg. bind returns an object holding them and the RelativeLayout root, or
 * throws a NullPointerException naming the first id not found.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ImageView imgSplash;
    @NonNull
    public final ImageView splashBg;
    @NonNull
    private final RelativeLayout rootView;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSplash, @NonNull ImageView splashBg) {
        this.rootView = rootView;
        this.imgSplash = imgSplash;
        this.splashBg = splashBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams until a container
        // adds it with its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here and the view is added separately, so bind receives the layout
        // root rather than parent. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // imgSplash is checked first, so if both views are missing only imgSplash is named in
            // the exception.
            id = R.id.imgSplash;
            ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
            if (imgSplash == null) {
                break missingId;
            }

            id = R.id.splash_bg;
            ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
            if (splashBg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a RelativeLayout, even
            // when both children were found.
            return new ActivitySplashBinding((RelativeLayout) rootView, imgSplash, splashBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
