package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * Quality level of the requested media.
 */
@Keep
enum class MediaQuality {
    /**
     * Constants are lowercase, so their names are the exact strings seen by name-based
     * serialization.
     */
    limited,
    regular,
    high
}
