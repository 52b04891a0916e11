package com.solrotix.android.media.player.driver.watch.player.model;

/**
 * This message carries the time spent in playback, with the given message type.
 */
public class PlaybackTimeListenedMessage extends PlayerMessage {

    public final long timeSpent;

    /**
     * The same time payload can be sent under any message type.
     */
    public PlaybackTimeListenedMessage(long timeSpent, MessageType messageType) {
        super(messageType);
        this.timeSpent = timeSpent;
    }
}
