package com.solrotix.android.media.player.driver.watch.player.model;

/**
 * This message indicates that playback has completed on the player.
 */
public class PlaybackCompleteMessage extends PlayerMessage {

    public final long timeSpent;

    public PlaybackCompleteMessage(long timeSpent) {
        // The type is fixed here, unlike PlaybackTimeListenedMessage, which takes its type from
        // the caller.
        super(MessageType.PLAYBACK_COMPLETE);
        this.timeSpent = timeSpent;
    }
}
