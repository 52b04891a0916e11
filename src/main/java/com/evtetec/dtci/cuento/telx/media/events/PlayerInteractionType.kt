/*
 * Fixed set of player interaction kinds carried by PlayerInteractionEvent.
 */
package com.evtetec.dtci.cuento.telx.media.events

/**
 * Opposite actions such as MUTE/UNMUTE are separate constants, not one toggle.
 */
enum class PlayerInteractionType {
    PLAY,
    PAUSE,
    REWIND,
    FAST_FORWARD,
    MAXIMIZE,
    MINIMIZE,
    CLOSED_CAPTION_ON,
    CLOSED_CAPTION_OFF,
    SEEK,
    REPLAY,
    RETRY,
    EXIT,
    NEXT,
    PREVIOUS,
    BOOKMARK,
    SHARE,
    PIP,
    LEARN_MORE,
    MUTE,
    UNMUTE,
    CAST,
    OVERFLOW
}
