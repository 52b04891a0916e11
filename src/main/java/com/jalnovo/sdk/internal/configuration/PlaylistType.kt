package com.jalnovo.sdk.internal.configuration

/**
 * The playlist a media item plays: the complete one, the sliding (live window) one, or an offline
 * copy.
 */
enum class PlaylistType {
    COMPLETE,
    SLIDE,
    OFFLINE
}
