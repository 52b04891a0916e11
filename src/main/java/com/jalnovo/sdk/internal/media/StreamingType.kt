package com.jalnovo.sdk.internal.media

/**
 * Whether a stream is on demand or live.
 */
enum class StreamingType {
    VOD,
    LIVE
}
