package com.fentatia.player

/**
 * The kind of playlist being played: video on demand, or live with a window that is complete
 * (an event playlist) or that slides.
 */
enum class PlaylistType {
    VOD,
    LIVE,
    LIVE_COMPLETE,
    LIVE_SLIDE
}
