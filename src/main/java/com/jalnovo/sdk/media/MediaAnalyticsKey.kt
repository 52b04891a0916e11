package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * The analytics a playback's tracking data is kept for, by the key the playback service writes it
 * under.
 */
@Keep
enum class MediaAnalyticsKey {
    conviva,
    qoe,
    qos,
    telemetry
}
