/*
 * ExoPlayer-backed Conviva tracker. The base class opens the session, and attachPlayerListener
 * stores the PlayerStateManager and installs the measurement interface. After that, the state,
 * bitrate, size, seek and error methods forward to that manager. Each of those methods does
 * nothing until attach has stored a manager, and each logs a ConvivaException instead of throwing.
 * The first bitrate seen is remembered, so a session created again before cleanup gets it
 * replayed.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;

import com.conviva.api.Client;
import com.conviva.api.ConvivaException;
import com.conviva.api.player.PlayerStateManager;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.solrotix.watchespn.sdk.LogUtils.LOGE;

class Exoplayer2ConvivaTracker extends BaseConvivaTracker {

    private static final String TAG = LogUtils.makeLogTag(Exoplayer2ConvivaTracker.class);

    private PlayerStateManager playerStateManager;
    /**
     * -1 means no bitrate has been recorded. It holds the first bitrate reported while a manager
     * is stored, and cleanup resets it.
     */
    private int initialBitRate = -1;

    Exoplayer2ConvivaTracker(Application application, String packageVersion, boolean debug,
                             String sessionKey, String token, String appVersion, String type,
                             boolean isQA, SwidManager swidManager, String videoPlayerName) {
        // Arguments go to the base constructor in the same positions, where they fill appVersion,
        // enabled, userId, customerKey, playerName, partner, debugEnabled and swidManager,
        // followed by the video player name.
        super(application, packageVersion, debug, sessionKey, token, appVersion, type, isQA, swidManager, videoPlayerName);
    }

    @Override
    public void createConvivaDeferredSession(String foundZip, String connectionType, String authType,
                                             Map<String, Object> customDimensions, String streamUrl) throws ConvivaException {
        super.createConvivaDeferredSession(foundZip, connectionType, authType, customDimensions, streamUrl);
        // Only a bitrate recorded since the last cleanup is replayed, and bitrateChanged ignores
        // it if no manager is stored yet.
        if (initialBitRate != -1) {
            bitrateChanged(initialBitRate);
        }
    }

    @Override
    void attachPlayerListener(Object player, PlayerStateManager playerStateManager) {
        // Any other player type is ignored and no manager is stored here, so every event method
        // below stays a no-op.
        if (player instanceof ExoPlayer) {
            this.playerStateManager = playerStateManager;
            this.playerStateManager.setClientMeasureInterface(new Exoplayer2ClientMeasureInterface((ExoPlayer) player));
            this.playerStateManager.setPlayerType("ExoPlayer2");
            this.playerStateManager.setPlayerVersion(PlayerUtil.getPlayerVersion());
        }
    }

    @Override
    public long getDuration(Object player) {
        // Only SimpleExoPlayer instances are measured. Milliseconds are truncated to whole
        // seconds, so 90500 becomes 90, and C.TIME_UNSET maps to -1 so the base leaves the
        // duration unset.
        if (player != null && player instanceof SimpleExoPlayer) {
            long durationMs = ((ExoPlayer) player).getDuration();
            if (durationMs == C.TIME_UNSET) {
                return -1;
            }
            return TimeUnit.SECONDS.convert(durationMs, TimeUnit.MILLISECONDS);
        }
        return -1;
    }

    @Override
    void cleanup() {
        if (playerStateManager != null) {
            playerStateManager.removeClientMeasureInterface();
            // Resetting the bitrate lets the next session record a fresh first bitrate; both steps
            // need a stored manager.
            initialBitRate = -1;
        }
    }

    @Override
    void stateChanged(PlayerStateManager.PlayerState playerState) {
        if (playerStateManager != null) {
            try {
                playerStateManager.setPlayerState(playerState);
            } catch (ConvivaException e) {
                LOGE(TAG, "Exception Setting Conviva State", e);
            }
        }
    }

    @Override
    void bitrateChanged(int bitrate) {
        if (playerStateManager != null) {
            try {
                // The first value is kept for replay. The input is taken as bits per second and
                // integer-divided, so 2500000 is sent as 2500 kbps and anything below 1000 as 0.
                if (initialBitRate == -1) {
                    initialBitRate = bitrate;
                }
                playerStateManager.setBitrateKbps(bitrate / 1000);
            } catch (ConvivaException e) {
                LOGE(TAG, "Exception Setting Conviva Bitrate", e);
            }
        }
    }

    @Override
    void videoSizeChanged(int width, int height) {
        if (playerStateManager != null) {
            try {
                playerStateManager.setVideoWidth(width);
                playerStateManager.setVideoHeight(height);
            } catch (ConvivaException e) {
                LOGE(TAG, "Exception Setting Conviva Bitrate", e);
            }
        }
    }

    @Override
    void seekStarted(int position) {
        if (playerStateManager != null) {
            try {
                playerStateManager.setPlayerSeekStart(position);
            } catch (ConvivaException e) {
                LOGE(TAG, "Exception Setting Conviva SeekStart");
            }
        }
    }

    @Override
    void seekEnded() {
        if (playerStateManager != null) {
            try {
                playerStateManager.setUserSeekButtonUp();
            } catch (ConvivaException e) {
                LOGE(TAG, "Exception Setting Conviva SeekStart");
            }
        }
    }

    @Override
    void errorOccurred(String message, boolean fatal) {
        if (playerStateManager != null) {
            try {
                // Fatal errors go to Conviva as FATAL and all others as WARNING.
                playerStateManager.sendError(message, fatal ? Client.ErrorSeverity.FATAL : Client.ErrorSeverity.WARNING);
            } catch (ConvivaException e) {
                LOGE(TAG, "Exception Setting Conviva Error", e);
            }
        }
    }

}
