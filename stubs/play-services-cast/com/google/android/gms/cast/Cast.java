// Stand-in for com.google.android.gms.cast.Cast (Google Play services Cast, not served): the callback of the messages
// that a receiver sends on a custom namespace.
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }
}
