package com.jalvivik.androidmediaplugin.data

/**
 * This enum represents the current playback
 * state of the player.
 */

enum class PlayState {

    /**
     * Device is preparing the video for playback.
     */
    Starting,

    /**
     * Player is currently playing
     */
    Playing,

    /**
     * Player has paused the content
     */
    Paused,

    /**
     * The underlying player is actively buffering
     */
    Buffering,

    /**
     * Player is cleaning up remains for this session
     */
    Closing,

    /**
     * Player and resources successfully released
     */
    Closed
}
