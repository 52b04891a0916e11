// Stand-in for com.google.android.gms.cast.framework.CastSession (Google Play services Cast framework, not served):
// a Cast session, the client that controls media on its receiver, and the messages of custom namespaces. Without a
// Cast device no session connects: it has no device, keeps the message callbacks it is given, and a message sent
// ends at once with the status "API not connected".
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient;
    private final Map<String, Cast.MessageReceivedCallback> messageReceivedCallbacks = new ConcurrentHashMap<>();

    public CastSession(String sessionId, RemoteMediaClient remoteMediaClient) {
        super(sessionId);
        this.remoteMediaClient = remoteMediaClient;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    /** The receiver device of the session; none is connected here. */
    public CastDevice getCastDevice() {
        return null;
    }

    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callbacks)
            throws IOException {
        if (namespace == null || namespace.isEmpty()) {
            throw new IllegalArgumentException("Channel namespace cannot be null or empty");
        }
        if (callbacks == null) {
            messageReceivedCallbacks.remove(namespace);
        } else {
            messageReceivedCallbacks.put(namespace, callbacks);
        }
    }

    public PendingResult<Status> sendMessage(String namespace, String message) {
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
    }
}
