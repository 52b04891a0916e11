// Stand-in for android.support.v7.app.MediaRouteActionProvider (the support library's mediarouter-v7, not served): the
// cast menu item's action provider, the androidx mediarouter stand-in's, making this library's MediaRouteButton. It
// is visible while a route other than the device's own output is selected; the router (the androidx stand-in) has
// only that output, always selected.
package android.support.v7.app;

import android.content.Context;
import android.view.View;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

public class MediaRouteActionProvider extends androidx.mediarouter.app.MediaRouteActionProvider {
    private MediaRouteButton button;

    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    @Override
    public void setRouteSelector(MediaRouteSelector selector) {
        super.setRouteSelector(selector);
        if (button != null) {
            button.setRouteSelector(selector);
        }
    }

    @Override
    public MediaRouteButton getMediaRouteButton() {
        return button;
    }

    @Override
    public View onCreateActionView() {
        button = new MediaRouteButton(getContext());
        button.setRouteSelector(getRouteSelector());
        return button;
    }

    @Override
    public boolean overridesItemVisibility() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return !MediaRouter.getInstance(getContext()).getSelectedRoute().isDefault();
    }
}
