// Stand-in for androidx.mediarouter.media.MediaRouter (androidx.mediarouter, not served): a router
// that knows one route, the device's own default output, which is always selected. No other
// route is discovered, so the callbacks that the app registers never fire.
package androidx.mediarouter.media;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaRouter {
    public static final int CALLBACK_FLAG_UNFILTERED_EVENTS = 2;

    private static MediaRouter instance;

    private final RouteInfo defaultRoute = new RouteInfo("DEFAULT_ROUTE", "Device");
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();

    private MediaRouter() {
    }

    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRouter();
        }
        return instance;
    }

    public RouteInfo getSelectedRoute() {
        return defaultRoute;
    }

    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** A route that media can be played on; here only the device's own default output. */
    public static final class RouteInfo {
        public static final int DEVICE_TYPE_UNKNOWN = 0;

        private final String id;
        private final String name;

        RouteInfo(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getDeviceType() {
            return DEVICE_TYPE_UNKNOWN;
        }

        public boolean isDefault() {
            return true;
        }

        public boolean isDeviceSpeaker() {
            return true;
        }

        public boolean isBluetooth() {
            return false;
        }
    }

    /** Route events; every method does nothing unless overridden, as in the library. */
    public abstract static class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route, int reason) {
        }

        public void onRouteAdded(MediaRouter router, RouteInfo route) {
        }

        public void onRouteRemoved(MediaRouter router, RouteInfo route) {
        }

        public void onRouteChanged(MediaRouter router, RouteInfo route) {
        }
    }
}
