package com.evtetec.mediaplayer.data

/**
 * Defines the reason a stall ended.
 */
enum class ReasonStallEnded {
    /**
     * The stall ended because buffering caught up with playback.
     */
    BUFFER_COMPLETE,

    CHANGED_MEDIA_CONTENT,

    LEFT_MEDIA_PLAYER,
}
