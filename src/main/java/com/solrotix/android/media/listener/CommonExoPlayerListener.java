package com.solrotix.android.media.listener;

import com.solrotix.utilities.LogHelper;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

/**
 * Listener used on Brand and Atom classes
 */

public abstract class CommonExoPlayerListener implements Player.Listener {

    private static final String TAG = CommonExoPlayerListener.class.getSimpleName();

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // Runs before every state dispatch so subclasses act on fresh references.
        updateReferences();

        switch (playbackState) {
            case Player.STATE_BUFFERING:
                bufferingMedia();
                break;
            case Player.STATE_ENDED:
                finishedPlayingMedia();
                break;
            case Player.STATE_IDLE:
                waitingForMedia();
                break;
            case Player.STATE_READY:
                // Called on every READY state, before the play or pause callback.
                checkIfBufferingCompleted();

                // READY with playWhenReady false means paused; true means playing.
                if (playWhenReady) {
                    playingMedia();
                } else {
                    pausedMedia();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException e) {
        LogHelper.e(TAG, "exoPlayerListener exception is " + e.getMessage());
        // The error is logged first, then passed on.
        onError((ExoPlaybackException) e);
    }

    /**
     * Use this method to update references whenever the player state changes
     */
    public abstract void updateReferences();

    /**
     * Use this method to perform an action when player is waiting for a set of media items
     * loaded to get to a ready state
     */
    public abstract void waitingForMedia();

    /**
     * Use this method to perform an action when Player is buffering content
     */
    public abstract void bufferingMedia();

    /**
     * Use this method to check if the current buffering has been completed
     */
    public abstract void checkIfBufferingCompleted();

    /**
     * Use this method to perform an action when Player has started playing
     * the media
     */
    public abstract void playingMedia();

    /**
     * Use this method to perform an action when Player has paused playing the
     * media
     */
    public abstract void pausedMedia();

    /**
     * Use this method to perform an action when Player has finished playing
     * the media
     */
    public abstract void finishedPlayingMedia();

    /**
     * Use this method to perform an action when the Player reports an error
     */
    public abstract void onError(ExoPlaybackException error);
}
