// Stand-in for GuideView (smartdevelop.ir.eram.showcaseviewlib, not served by any registry here):
// what closes the guide; the app uses only anywhere (a touch anywhere).
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    anywhere
}
