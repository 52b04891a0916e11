/*
 * States the button can take; NONE is the initial default.
 */
package com.solrotix.disney.media.player.features.playpause

enum class PlayPauseState {
    PLAY,

    PAUSE,

    BUFFERING,

    NONE,
}
