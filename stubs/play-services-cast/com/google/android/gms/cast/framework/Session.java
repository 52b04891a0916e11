// Stand-in for com.google.android.gms.cast.framework.Session (Google Play services Cast framework, not served): a
// session with a receiver device, known by its id, connected or not.
package com.google.android.gms.cast.framework;

public abstract class Session {
    private final String sessionId;
    private boolean connected;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isDisconnected() {
        return !connected;
    }

    /** A session here ends at once, so it is never between connected and disconnected. */
    public boolean isDisconnecting() {
        return false;
    }

    protected final void setConnected(boolean connected) {
        this.connected = connected;
    }
}
