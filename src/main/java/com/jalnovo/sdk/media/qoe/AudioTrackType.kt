/*
 * Enumerates audio track kinds, with unknown as a catch-all value.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class AudioTrackType {
    primary,
    descriptive,
    unknown
}
