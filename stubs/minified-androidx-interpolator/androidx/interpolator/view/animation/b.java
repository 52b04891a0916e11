// Stand-in for the minified androidx.interpolator.view.animation.b of the app's build (androidx.interpolator's
// FastOutSlowInInterpolator, served): the standard ease-in-out curve that DynaToggleView's toggle transition runs on;
// it hands on to FastOutSlowInInterpolator.
package androidx.interpolator.view.animation;

public class b extends FastOutSlowInInterpolator {
    public b() {
        super();
    }
}
