package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

/**
 * How far the viewer may seek in the stream. The constant names are the JSON values.
 */
@Keep
internal enum class SeekRange {
    NO_SEEK,
    STARTOVER,
    JOIN_POINT
}
