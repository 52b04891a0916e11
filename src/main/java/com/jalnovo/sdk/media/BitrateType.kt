/*
 * Whether a bitrate value is an average or a peak figure.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class BitrateType {
    average,
    peak
}
