package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * The HDR formats a display can show.
 */
@Keep
public enum class HdrType {
    HDR10,
    DOLBY_VISION
}
