/*
 * Contract for analytics payloads that carry a playback session identifier.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
interface BaseAnalyticsClientData {
    val playbackSessionId: String
}
