/*
 * Carries one playback sample: playhead is a required Long, and every other metric is nullable.
 * Only currentThroughput, the two program date-time fields and isLiveEdge default to null when
 * omitted.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackSampledEventData(
    override val playbackSessionId: String?,
    val playhead: Long,
    val currentThroughput: Long? = null,
    val currentBitrateAvg: Long?,
    val currentBitratePeak: Long?,
    val cpuAvailable: Int?,
    val memoryAvailable: Int?,
    val playheadProgramDateTime: Long? = null,
    val seekableRangeEndProgramDateTime: Long? = null,
    val isLiveEdge: Boolean? = null
) : BaseQosClientData
