// Stand-in for GuideView (smartdevelop.ir.eram.showcaseviewlib, not served by any registry here):
// told when the guide is closed, with its target view.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}
