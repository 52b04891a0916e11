/*
 * Holds a download's bitrate, video height, video width and video quality, and any of these values
 * may be null.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep
import com.jalnovo.sdk.media.offline.VideoQuality
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DownloadQualitySetting(
    val bitrate: Int?,
    val videoHeight: Int?,
    val videoWidth: Int?,
    val videoQuality: VideoQuality?
)
