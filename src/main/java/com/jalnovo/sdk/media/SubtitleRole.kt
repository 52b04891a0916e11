/*
 * Lists the values that SubtitleRendition's role property may hold.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
public enum class SubtitleRole {
    NORMAL,
    SDH,
    FORCED
}
