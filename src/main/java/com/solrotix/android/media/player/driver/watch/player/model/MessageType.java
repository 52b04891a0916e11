package com.solrotix.android.media.player.driver.watch.player.model;

/**
 * This enum represents the list of possible player messages coming from the Player
 */
public enum MessageType {
    /**
     * PLAYBACK_COMPLETE here comes from PlaybackCompleteMessage, which always uses that type;
     * PLAYER_LISTING_CHANGE comes from PlayerAiringUpdateMessage.
     */
    ERROR,
    STOP,
    PAUSE,

    /**
     * When playback finishes.
     */
    PLAYBACK_COMPLETE,

    /**
     * This is coming when player is ready.
     */
    PLAYBACK_LOADED,
    PLAYBACK_RENDER_START,

    /**
     * Player when playback is buffering to view.
     */
    PLAYBACK_BUFFER_START,

    /**
     * When buffer ends.
     */
    PLAYBACK_BUFFER_STOP,

    /**
     * Triggered when video size changes.
     */
    PLAYBACK_SIZE_CHANGE,

    /**
     * Triggered when the bit rate changes.
     */
    PLAYBACK_BIT_RATE_CHANGE,

    /**
     * This indicates that new meta data is coming.
     */
    PLAYBACK_METADATA,

    /**
     * When the codec is not supported.
     */
    PLAYBACK_CODEC_NOT_SUPPORTED,

    /**
     * A playback error.
     */
    PLAYBACK_ERROR,

    /**
     * Triggered when the listing is changed
     */
    PLAYER_LISTING_CHANGE
}
