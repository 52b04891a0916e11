package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * The airing that the playback rights cover: its schedule, whether it may be started over, and
 * whether it is a recording (with its offset).
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class Airing(
    val scheduleStart: DateTime? = null,
    val scheduleEnd: DateTime? = null,
    val allowStartover: Boolean,
    val isRecording: Boolean? = null,
    val recordingOffsetMillis: Long? = null
)
