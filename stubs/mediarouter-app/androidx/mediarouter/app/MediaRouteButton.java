// Stand-in for androidx.mediarouter.app.MediaRouteButton (androidx.mediarouter, not served): the cast button of
// the menu. It holds the route selector it is given; with no routes discovered it stays hidden.
package androidx.mediarouter.app;

import android.content.Context;
import android.view.View;

import androidx.mediarouter.media.MediaRouteSelector;

public class MediaRouteButton extends View {
    private MediaRouteSelector selector = MediaRouteSelector.EMPTY;

    public MediaRouteButton(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public MediaRouteSelector getRouteSelector() {
        return selector;
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        if (selector == null) {
            throw new IllegalArgumentException("selector must not be null");
        }
        this.selector = selector;
    }
}
