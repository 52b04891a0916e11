/*
 * Wraps a single ExoPlayer for audio playback and exposes it through its own listener interfaces
 * and a MediaController.MediaPlayerControl. The constructor builds the player from the builder's
 * context and routes ExoPlayer's callbacks to the registered listeners; prepare attaches the
 * source the builder makes. reportState maps ExoPlayer's playback state to this class's STATE_
 * values and notifies listeners only when that state or playWhenReady changes. The preparing flag
 * is set by prepare and cleared on ready or ended, and it is what tells the preparing state apart
 * from buffering or idle.
 */
package com.solrotix.audio.exoplayer;

import android.content.Context;
import android.widget.MediaController;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The audio service's player: one ExoPlayer whose media source a {@link RendererBuilder} builds,
 * reporting its state with a preparing state of its own (from prepare() until it is first ready).
 */
public class WrappedExoPlayer {

    /** Builds the media source of a stream. */
    public interface RendererBuilder {
        /**
         * Called once, in the constructor, to build the ExoPlayer.
         */
        Context getContext();

        /**
         * Called on every prepare, so each prepare starts from a new source.
         */
        MediaSource buildMediaSource();
    }

    public interface Listener {
        /**
         * playbackState is one of this class's STATE_ values, not one of ExoPlayer's.
         */
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    public interface Id3MetadataListener {
        /**
         * Keys are ID3 frame ids; when two frames share an id, the later frame replaces the
         * earlier one.
         */
        void onId3Metadata(Map<String, Object> metadata);
    }

    public interface InfoListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
    }

    public interface InternalErrorListener {
        void onLoadError(IOException e);
    }

    /**
     * These numbers differ from ExoPlayer's Player.STATE_ values (ExoPlayer's buffering is 2, not
     * 3), so the two sets can't be mixed; listeners only ever get these.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    private final RendererBuilder rendererBuilder;
    /**
     * When false, autoSeek and the player control's seekTo do nothing and the control reports it
     * can't seek, but seekTo on this class still seeks.
     */
    private final boolean canSeek;
    private final ExoPlayer player;
    /**
     * Copy-on-write lets a listener be added while a callback loop is iterating, without a
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private Id3MetadataListener metadataListener;
    private InfoListener infoListener;
    private InternalErrorListener internalErrorListener;
    private boolean preparing;
    /**
     * Together with lastReportedState, this records what listeners last heard, so repeated
     * callbacks with the same values send nothing. Starting from false and STATE_IDLE means an
     * idle player that isn't asked to play reports nothing at first.
     */
    private boolean lastReportedPlayWhenReady;
    private int lastReportedState = STATE_IDLE;

    public WrappedExoPlayer(RendererBuilder rendererBuilder, boolean canSeek) {
        this.rendererBuilder = rendererBuilder;
        this.canSeek = canSeek;
        // The player is built here once and reused across prepare calls until release.
        player = new ExoPlayer.Builder(rendererBuilder.getContext()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                reportState();
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                reportState();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Errors go to every listener, in the order they were registered.
                for (Listener listener : listeners) {
                    listener.onError(error);
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                for (Listener listener : listeners) {
                    listener.onVideoSizeChanged(videoSize.width, videoSize.height,
                            videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
                }
            }

            @Override
            public void onMetadata(Metadata metadata) {
                // Without a metadata listener, the frames aren't even collected.
                if (metadataListener == null) {
                    return;
                }
                Map<String, Object> frames = new LinkedHashMap<>();
                for (int i = 0; i < metadata.length(); i++) {
                    Metadata.Entry entry = metadata.get(i);
                    // Only ID3 frames are kept; other metadata entries are dropped, and a batch
                    // with no ID3 frames sends nothing.
                    if (entry instanceof Id3Frame) {
                        frames.put(((Id3Frame) entry).id, entry);
                    }
                }
                if (!frames.isEmpty()) {
                    metadataListener.onId3Metadata(frames);
                }
            }
        });
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
                // The bandwidth and load-error callbacks each reach at most one listener, set
                // through the setters below; with none set, they are dropped.
                if (infoListener != null) {
                    infoListener.onBandwidthSample(totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
                }
            }

            @Override
            public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                if (internalErrorListener != null) {
                    internalErrorListener.onLoadError(error);
                }
            }
        });
    }

    public void addListener(Listener listener) {
        // Duplicates aren't checked, so a listener added twice hears each event twice.
        listeners.add(listener);
    }

    public void setMetadataListener(Id3MetadataListener listener) {
        metadataListener = listener;
    }

    public void setInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    public void setInternalErrorListener(InternalErrorListener listener) {
        internalErrorListener = listener;
    }

    /** A backgrounded player plays no video track. */
    public void setBackgrounded(boolean backgrounded) {
        // Only the video flag changes; every other track selection setting is copied from the
        // current parameters.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, backgrounded).build());
    }

    public void prepare() {
        // Set before the source is attached, so the reportState call below maps ExoPlayer's
        // buffering or idle state to STATE_PREPARING.
        preparing = true;
        // false tells ExoPlayer not to reset the position, so a repeated prepare keeps the current
        // playback position.
        player.setMediaSource(rendererBuilder.buildMediaSource(), false);
        player.prepare();
        // Reports at once, because ExoPlayer calls back only when its state changes.
        reportState();
    }

    public boolean isPreparing() {
        return preparing;
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    /** Seeks forward or back by the player's seek increment, where the stream can seek. */
    public void autoSeek(boolean forward) {
        // A stream that can't seek ignores the request without any signal.
        if (!canSeek) {
            return;
        }
        if (forward) {
            player.seekForward();
        } else {
            player.seekBack();
        }
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * Returns ExoPlayer's value as it is, so an unknown duration comes back as C.TIME_UNSET,
     * unlike the player control's getDuration below.
     */
    public long getDuration() {
        return player.getDuration();
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    /**
     * ExoPlayer can't be prepared again after release, and this wrapper doesn't build a new one.
     */
    public void release() {
        player.release();
    }

    public MediaController.MediaPlayerControl getPlayerControl() {
        return new MediaController.MediaPlayerControl() {
            @Override
            public void start() {
                player.setPlayWhenReady(true);
            }

            @Override
            public void pause() {
                player.setPlayWhenReady(false);
            }

            @Override
            public int getDuration() {
                // An unknown duration, C.TIME_UNSET, becomes 0 for the controller.
                long duration = player.getDuration();
                return duration == C.TIME_UNSET ? 0 : (int) duration;
            }

            @Override
            public int getCurrentPosition() {
                return (int) player.getCurrentPosition();
            }

            @Override
            public void seekTo(int pos) {
                // Seeks on a stream that can't seek are dropped here, to match canSeekBackward and
                // canSeekForward.
                if (canSeek) {
                    player.seekTo(pos);
                }
            }

            @Override
            public boolean isPlaying() {
                // Reports playWhenReady rather than ExoPlayer's isPlaying, so while playback is
                // requested but buffering, the controller still shows the pause state.
                return player.getPlayWhenReady();
            }

            @Override
            public int getBufferPercentage() {
                return player.getBufferedPercentage();
            }

            @Override
            public boolean canPause() {
                // Pausing is offered for every stream, seekable or not.
                return true;
            }

            @Override
            public boolean canSeekBackward() {
                return canSeek;
            }

            @Override
            public boolean canSeekForward() {
                return canSeek;
            }

            @Override
            public int getAudioSessionId() {
                return player.getAudioSessionId();
            }
        };
    }

    /**
     * Runs after prepare and on each ExoPlayer playback-state or playWhenReady callback, and
     * compares the mapped result with the last report before notifying anyone.
     */
    private void reportState() {
        int state;
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                // Buffering right after prepare is shown as STATE_PREPARING; once the player has
                // been ready, later buffering shows as STATE_BUFFERING.
                state = preparing ? STATE_PREPARING : STATE_BUFFERING;
                break;
            case Player.STATE_READY:
                // Reaching ready clears preparing, so the next buffering is reported as ordinary
                // buffering.
                preparing = false;
                state = STATE_READY;
                break;
            case Player.STATE_ENDED:
                preparing = false;
                state = STATE_ENDED;
                break;
            default:
                // Covers ExoPlayer's idle state, which still reads as STATE_PREPARING while
                // preparing is set.
                state = preparing ? STATE_PREPARING : STATE_IDLE;
                break;
        }
        boolean playWhenReady = player.getPlayWhenReady();
        // For example, pausing a ready player sends (false, STATE_READY) once, and a second
        // callback with the same values sends nothing.
        if (state != lastReportedState || playWhenReady != lastReportedPlayWhenReady) {
            lastReportedState = state;
            lastReportedPlayWhenReady = playWhenReady;
            for (Listener listener : listeners) {
                listener.onStateChanged(playWhenReady, state);
            }
        }
    }
}
