/*
 * Enumerates the reasons playback buffers, from startup and seeks to failures.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class BufferType {
    initializing,
    seeking,
    resuming,
    buffering,
    rebuffering,
    stalePlaylist,
    segmentGap,
    segmentDownloadFailure,
    unknown
}
