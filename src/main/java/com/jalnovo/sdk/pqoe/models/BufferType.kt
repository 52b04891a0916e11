package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/**
 * Specifies a type of the buffering incident
 */
@Keep
enum class BufferType {
    /**
     * Constant names double as serialized values, so renaming one changes what is written and
     * read.
     */
    buffering,
    initializing,
    rebuffering,
    resuming,
    seeking,
    segmentDownloadFailure,
    segmentGap,
    stalePlaylist,
    unknown
}
