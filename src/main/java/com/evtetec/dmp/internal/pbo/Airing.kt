/*
 * Holds one airing's schedule window and recording flags; only allowStartover lacks a default, so
 * JSON must supply it.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
@Keep
internal data class Airing(
    val scheduleStart: DateTime? = null,
    val scheduleEnd: DateTime? = null,
    val allowStartover: Boolean,
    val isRecording: Boolean? = null,
    val recordingOffsetMillis: Long? = null
)
