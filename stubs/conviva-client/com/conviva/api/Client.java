// Stand-in for the Conviva client of the older Conviva SDK (com.conviva.api.Client; the served 4.0.39 keeps
// it only inside its own package): sessions are numbered and their calls logged, nothing is measured or sent.
package com.conviva.api;

import android.util.Log;

import com.conviva.api.player.PlayerStateManager;

import java.util.HashMap;
import java.util.Map;

public class Client {

    public enum ErrorSeverity { FATAL, WARNING }

    private static final String TAG = "ConvivaClient";

    private final String customerKey;
    private final Map<Integer, PlayerStateManager> sessions = new HashMap<>();
    private int lastSessionId = -1;

    /**
     * In this stub the system factory is never used, whereas the real Conviva client builds its
     * platform services (logging, HTTP, storage) from it.
     */
    public Client(ClientSettings settings, SystemFactory systemFactory) {
        customerKey = settings.customerKey;
    }

    public synchronized int createSession(ContentMetadata metadata) throws ConvivaException {
        sessions.put(++lastSessionId, null);
        Log.d(TAG, "session " + lastSessionId + " of " + customerKey + ": " + metadata.assetName);
        return lastSessionId;
    }

    public synchronized void attachPlayer(int sessionId, PlayerStateManager playerStateManager) throws ConvivaException {
        if (!sessions.containsKey(sessionId)) {
            throw new ConvivaException("No session " + sessionId);
        }
        sessions.put(sessionId, playerStateManager);
    }

    public synchronized void cleanupSession(int sessionId) throws ConvivaException {
        sessions.remove(sessionId);
        Log.d(TAG, "session " + sessionId + " cleaned up");
    }

    public void reportError(int sessionId, String message, ErrorSeverity severity) throws ConvivaException {
        Log.d(TAG, "session " + sessionId + " " + severity + ": " + message);
    }

    public PlayerStateManager getPlayerStateManager() throws ConvivaException {
        return new PlayerStateManager();
    }

    public synchronized void releasePlayerStateManager(PlayerStateManager playerStateManager) throws ConvivaException {
        sessions.values().remove(playerStateManager);
    }
}
