/*
 * Hands a watch session a SessionAnalyticsCallback that reads playback position and duration live
 * from one engine and answers every other tracker question with a value fixed for the flow.
 * sessionAnalyticsCallback captures the engine, the metadata map and the start position. The
 * callback keeps no other state and reads the engine anew on each call, so it can be polled for
 * the whole session, before preparation and after the engine is destroyed.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentatia.player.exo.sdk4.SDK4ExoPlaybackEngine;
import com.fentatia.player.exo.sdk4.SDK4ExoVideoPlayer;
import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.util.Map;

/**
 * Gives an auth flow's watch session what its analytics trackers read: the position and duration of
 * the flow's engine and the flow's metadata map. The DSS VOD screens name no play location, screen,
 * start type or tile for a stream, so those are reported missing; no consent is asked for, so
 * compliance is needed and not given.
 */
public class AuthFlowAnalyticsHelper {

    @NonNull
    public SessionAnalyticsCallback sessionAnalyticsCallback(@NonNull SDK4ExoPlaybackEngine engine,
                                                             @Nullable Map<String, String> metadata,
                                                             long startPosition) {
        // Each call makes a new callback. The metadata map is held by reference, not copied, so
        // later changes to it show in customMetadata.
        return new EngineAnalyticsCallback(engine, metadata, startPosition);
    }

    private static final class EngineAnalyticsCallback implements SessionAnalyticsCallback {
        private final SDK4ExoPlaybackEngine engine;
        @Nullable
        private final Map<String, String> metadata;
        private final long startPosition;

        EngineAnalyticsCallback(SDK4ExoPlaybackEngine engine, @Nullable Map<String, String> metadata,
                                long startPosition) {
            this.engine = engine;
            this.metadata = metadata;
            this.startPosition = startPosition;
        }

        /**
         * isDestroyed is checked first, so a destroyed engine's player is never asked whether it
         * is prepared; only a live, prepared player is read.
         */
        private boolean active() {
            return !engine.isDestroyed() && engine.getVideoPlayer().isPrepared();
        }

        /**
         * Position and duration read 0 before the player is prepared and after the engine is
         * destroyed.
         */
        @Override
        public long currentPosition() {
            return active() ? engine.getVideoPlayer().getCurrentPosition() : 0L;
        }

        @Override
        public long duration() {
            return active() ? engine.getVideoPlayer().getDuration() : 0L;
        }

        @Override
        public boolean preRoll() {
            return false;
        }

        @Override
        public int endCardSecondsRemaining() {
            return 0;
        }

        @Override
        public boolean isChromecasting() {
            return false;
        }

        @Nullable
        @Override
        public String startType() {
            return null;
        }

        /**
         * A flow started at its default position (0) reports a fresh start, and one created with
         * seekPosition 90000 reports a resume; negative positions also count as fresh.
         */
        @Override
        public boolean resumed() {
            return startPosition > 0;
        }

        /**
         * The viewer id is the SDK's swid, or null while WatchEspnManager holds no SDK.
         */
        @Nullable
        @Override
        public String convivaViewerId() {
            return WatchEspnManager.getInstance().getSdk() == null ? null : WatchEspnManager.getInstance().getSdk().getSwid();
        }

        @Nullable
        @Override
        public String convivaStartType() {
            return null;
        }

        @Override
        public boolean needsUserCompliance() {
            return true;
        }

        @Override
        public String comscoreConsent() {
            // comScore's user-consent label: "0", not given.
            return "0";
        }

        @Override
        public boolean isConvivaGdprConsentGiven() {
            return false;
        }

        @Nullable
        @Override
        public String tilePlacement() {
            return null;
        }

        @Nullable
        @Override
        public String playLocation() {
            return null;
        }

        @Nullable
        @Override
        public String sourceApplication() {
            return null;
        }

        /**
         * Both version fields report the version constant of the bundled ExoPlayer library.
         */
        @Override
        public String playerVersion() {
            return ExoPlayerLibraryInfo.VERSION;
        }

        @Override
        public boolean closedCaptioningEnabled() {
            return false;
        }

        @Nullable
        @Override
        public String playbackOption() {
            return null;
        }

        /**
         * -1 is returned in place of a measured frame rate; the engine's video format is not read.
         */
        @Override
        public int videoFramerate() {
            return -1;
        }

        @Nullable
        @Override
        public String screen() {
            return null;
        }

        @Nullable
        @Override
        public String videoType() {
            return null;
        }

        /**
         * The player name is the video player class's simple name, the same for every engine.
         */
        @Override
        public String playerName() {
            return SDK4ExoVideoPlayer.class.getSimpleName();
        }

        @Override
        public String dssPlayerVersion() {
            return ExoPlayerLibraryInfo.VERSION;
        }

        @Nullable
        @Override
        public String playerOrientation() {
            return null;
        }

        @Nullable
        @Override
        public Map<String, String> customMetadata() {
            return metadata;
        }
    }
}
