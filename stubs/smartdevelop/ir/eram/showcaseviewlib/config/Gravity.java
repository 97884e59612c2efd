// Stand-in for GuideView (smartdevelop.ir.eram.showcaseviewlib, not served by any registry here):
// where the message box stands; the app uses only centre (centred on the target).
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    center
}
