// Stand-in for com.google.android.gms.cast.framework.CastSession (Google Play services Cast framework, not served):
// a Cast session and the client that controls media on its receiver.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient;

    public CastSession(String sessionId, RemoteMediaClient remoteMediaClient) {
        super(sessionId);
        this.remoteMediaClient = remoteMediaClient;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
