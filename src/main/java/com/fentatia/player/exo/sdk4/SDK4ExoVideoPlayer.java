package com.fentatia.player.exo.sdk4;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentatia.player.PlayerEvents;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;

import timber.log.Timber;

/**
 * The sdk4 engine generation's video player: one ExoPlayer (2.19.1) whose media is loaded through the
 * engine's data source factory, so request properties set on that factory (the session cookie) go with
 * every stream request. Player state changes are reported on the engine's {@link PlayerEvents}.
 */
public class SDK4ExoVideoPlayer {

    private static final String TAG = "SDK4ExoVideoPlayer";

    /**
     * A live stream whose position is further than this behind the live edge is treated as far behind
     * live, so a resume jumps to live instead of playing stale content.
     */
    private static final long FAR_BEHIND_LIVE_MS = 60_000L;

    private final ExoPlayer player;
    private final PlayerEvents events;
    @Nullable
    private View renderingView;

    public SDK4ExoVideoPlayer(@NonNull Context context, @NonNull DataSource.Factory dataSourceFactory,
                              @NonNull PlayerEvents events) {
        this.events = events;
        player = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .build();
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    SDK4ExoVideoPlayer.this.events.playbackStarted();
                } else {
                    SDK4ExoVideoPlayer.this.events.playbackPaused();
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    SDK4ExoVideoPlayer.this.events.playbackEnded();
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Timber.tag(TAG).e(error, "playback error %s", error.getErrorCodeName());
            }
        });
    }

    /** The ExoPlayer this player drives. */
    @NonNull
    public ExoPlayer getExoPlayer() {
        return player;
    }

    /** Loads the stream at the uri and plays it from its default position. */
    public void play(@NonNull Uri streamUri) {
        player.setMediaItem(MediaItem.fromUri(streamUri));
        player.prepare();
        player.play();
        events.newMedia(streamUri);
    }

    /** Plays the loaded stream; a player that was stopped is prepared again first. */
    public void play() {
        if (player.getPlaybackState() == Player.STATE_IDLE && player.getMediaItemCount() > 0) {
            player.prepare();
        }
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Prepared: a stream is loaded and the player is not idle. */
    public boolean isPrepared() {
        return player.getMediaItemCount() > 0 && player.getPlaybackState() != Player.STATE_IDLE;
    }

    public boolean isLive() {
        return player.isCurrentMediaItemLive();
    }

    public boolean isFarBehindLivePosition() {
        if (!isLive()) {
            return false;
        }
        long offset = player.getCurrentLiveOffset();
        return offset != C.TIME_UNSET && offset > FAR_BEHIND_LIVE_MS;
    }

    /** A live stream's default position is its live edge. */
    public void seekToLive() {
        player.seekToDefaultPosition();
    }

    public void seek(long positionMs) {
        player.seekTo(positionMs);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /** The stream's duration, 0 while unknown. */
    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0L : duration;
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    public float getVolume() {
        return player.getVolume();
    }

    /** Stops playback and drops the loaded stream. */
    public void clear() {
        player.stop();
        player.clearMediaItems();
    }

    /** Stops playback and keeps the loaded stream, so a later {@link #play()} prepares it again. */
    public void stop() {
        player.stop();
    }

    /**
     * Renders on the given view: an exoplayer PlayerView or StyledPlayerView gets the player, a
     * SurfaceView or TextureView its surface; null detaches the player from the last view.
     */
    public void setRenderingView(@Nullable View view) {
        if (renderingView == view) {
            return;
        }
        if (renderingView instanceof StyledPlayerView) {
            ((StyledPlayerView) renderingView).setPlayer(null);
        } else if (renderingView instanceof com.google.android.exoplayer2.ui.PlayerView) {
            ((com.google.android.exoplayer2.ui.PlayerView) renderingView).setPlayer(null);
        } else {
            player.clearVideoSurface();
        }
        renderingView = view;
        if (view instanceof StyledPlayerView) {
            ((StyledPlayerView) view).setPlayer(player);
        } else if (view instanceof com.google.android.exoplayer2.ui.PlayerView) {
            ((com.google.android.exoplayer2.ui.PlayerView) view).setPlayer(player);
        } else if (view instanceof SurfaceView) {
            player.setVideoSurfaceView((SurfaceView) view);
        } else if (view instanceof TextureView) {
            player.setVideoTextureView((TextureView) view);
        }
    }

    @Nullable
    public View getRenderingView() {
        return renderingView;
    }

    public void release() {
        setRenderingView(null);
        player.release();
    }
}
