// Stand-in for the player state manager of the older Conviva SDK (com.conviva.api.player; the served 4.0.39
// keeps it only inside its own package): it holds what the player reports and logs it, nothing is sent.
package com.conviva.api.player;

import android.util.Log;

import com.conviva.api.Client;
import com.conviva.api.ContentMetadata;
import com.conviva.api.ConvivaException;

public class PlayerStateManager {

    public enum PlayerState { STOPPED, PLAYING, BUFFERING }

    private static final String TAG = "ConvivaPlayerState";

    private IClientMeasureInterface clientMeasureInterface;
    private String playerType;
    private String playerVersion;
    private PlayerState playerState = PlayerState.STOPPED;
    private int bitrateKbps = -1;
    private int videoWidth = -1;
    private int videoHeight = -1;
    private int duration = -1;
    private String streamUrl;

    public void setClientMeasureInterface(IClientMeasureInterface clientMeasureInterface) {
        this.clientMeasureInterface = clientMeasureInterface;
    }

    public void removeClientMeasureInterface() {
        clientMeasureInterface = null;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    /**
     * In this stub only a positive duration and a non-null stream URL are kept, and any other
     * metadata fields are dropped.
     */
    public void updateContentMetadata(ContentMetadata metadata) throws ConvivaException {
        if (metadata.duration > 0) {
            duration = metadata.duration;
        }
        if (metadata.streamUrl != null) {
            streamUrl = metadata.streamUrl;
        }
    }

    public void setPlayerState(PlayerState playerState) throws ConvivaException {
        this.playerState = playerState;
        // In this stub the playhead time is read from the measure interface only here, when the
        // state changes.
        Log.d(TAG, playerType + " " + playerVersion + " " + playerState + " at "
                + (clientMeasureInterface != null ? clientMeasureInterface.getPHT() : -1) + " ms of " + streamUrl);
    }

    public void setBitrateKbps(int bitrateKbps) throws ConvivaException {
        this.bitrateKbps = bitrateKbps;
    }

    public void setVideoWidth(int videoWidth) throws ConvivaException {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) throws ConvivaException {
        this.videoHeight = videoHeight;
    }

    public void setPlayerSeekStart(int seekToMs) throws ConvivaException {
        Log.d(TAG, "seek from " + playerState + " to " + seekToMs + " ms");
    }

    public void setUserSeekButtonUp() throws ConvivaException {
        Log.d(TAG, "seek ended");
    }

    public void sendError(String message, Client.ErrorSeverity severity) throws ConvivaException {
        Log.d(TAG, severity + ": " + message + " (" + bitrateKbps + " kbps, " + videoWidth + "x" + videoHeight
                + ", " + duration + " s)");
    }
}
