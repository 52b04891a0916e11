// Stand-in for android.support.v7.app.MediaRouteDialogFactory (the support library's mediarouter-v7, not served): makes
// the fragments of the cast route chooser and controller dialogs that a MediaRouteButton shows.
package android.support.v7.app;

import androidx.annotation.NonNull;

public class MediaRouteDialogFactory {
    @NonNull
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        return new MediaRouteChooserDialogFragment();
    }

    @NonNull
    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        return new MediaRouteControllerDialogFragment();
    }
}
