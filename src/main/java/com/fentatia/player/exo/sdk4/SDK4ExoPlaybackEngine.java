package com.fentatia.player.exo.sdk4;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fentatia.player.PlayerEvents;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * The sdk4 generation's playback engine, as the DSS coordinators use it: one {@link SDK4ExoVideoPlayer}
 * over ExoPlayer 2.19.1 and the {@link PlayerEvents} it reports on, with the lifecycle calls of the
 * screen that shows it. The engine lifecycle keeps the stream across a stop: a stopped engine pauses,
 * and starting it again plays on only if it was playing when it stopped.
 */
public class SDK4ExoPlaybackEngine {

    private final Context context;
    private final SDK4ExoVideoPlayer videoPlayer;
    private final PlayerEvents events;
    private boolean playingWhenStopped;
    private boolean destroyed;

    public SDK4ExoPlaybackEngine(@NonNull Context context, @NonNull DataSource.Factory dataSourceFactory) {
        this(context, dataSourceFactory, new PlayerEvents());
    }

    public SDK4ExoPlaybackEngine(@NonNull Context context, @NonNull DataSource.Factory dataSourceFactory,
                                 @NonNull PlayerEvents events) {
        this.context = context.getApplicationContext();
        this.events = events;
        this.videoPlayer = new SDK4ExoVideoPlayer(this.context, dataSourceFactory, events);
    }

    /** The application context the engine plays in. */
    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public SDK4ExoVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @NonNull
    public PlayerEvents getEvents() {
        return events;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Resumes what {@link #lifecycleStop()} paused; the player's events are attached. */
    public void lifecycleStart() {
        if (destroyed) {
            return;
        }
        events.attach();
        if (playingWhenStopped) {
            playingWhenStopped = false;
            videoPlayer.play();
        }
    }

    /** Pauses, remembering whether the player was playing. */
    public void lifecycleStop() {
        if (destroyed) {
            return;
        }
        playingWhenStopped = videoPlayer.isPlaying();
        videoPlayer.pause();
    }

    /** Releases the player and ends the events; the engine can't be started again. */
    public void lifecycleDestroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        videoPlayer.release();
        events.destroy();
    }
}
