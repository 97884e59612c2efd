/*
 * Stand-in for appcompat 1.6's DrawableWrapperCompat, which the served fastscroll 1.2.0 extends.
 * appcompat stays at 1.3.1 here (newer versions need resources that aapt v1 can't link); its
 * DrawableWrapper does the same work under the older name.
 */
package androidx.appcompat.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableWrapperCompat extends DrawableWrapper {

    public DrawableWrapperCompat(Drawable drawable) {
        super(drawable);
    }
}
