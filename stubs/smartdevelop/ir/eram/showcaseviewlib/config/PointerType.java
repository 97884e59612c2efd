// Stand-in for GuideView (smartdevelop.ir.eram.showcaseviewlib, not served by any registry here):
// how the target is marked; the app uses only circle (a clear circle around it).
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum PointerType {
    circle
}
