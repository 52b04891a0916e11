// Stand-in for androidx.mediarouter.media.MediaRouteSelector (androidx.mediarouter, not served):
// only EMPTY, the selector that matches no control category, which the app passes to ask for
// unfiltered route events.
package androidx.mediarouter.media;

public final class MediaRouteSelector {
    public static final MediaRouteSelector EMPTY = new MediaRouteSelector();

    private MediaRouteSelector() {
    }
}
