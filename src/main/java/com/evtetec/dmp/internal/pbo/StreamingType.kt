package com.evtetec.dmp.internal.pbo

/**
 * Whether a stream is on demand or live.
 */
enum class StreamingType {
    VOD,
    LIVE
}
