/*
 * Holds one QoE playback error as a data record for Moshi to turn into JSON, with its severity,
 * source, identifiers, optional message and timestamp, playback intent and preloaded flag.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing this class, and generateAdapter has Moshi's code
 * generator build its JSON adapter at compile time.
 */
@Keep
@JsonClass(generateAdapter = true)
data class QoeError(
    val applicationContext: ApplicationContext,
    val isFatal: Boolean,
    val source: ErrorSource,
    val errorId: String,
    val errorLevel: ErrorLevel,
    val errorName: QoePlaybackError,
    val errorLocalizationKey: String?,
    val dictionaryVersion: String?,
    val underlyingSdkError: ErrorReason?,
    val errorMessage: String?,
    val monotonicTimestamp: Int?,
    val playbackIntent: PlaybackIntent?,
    val preloaded: Boolean
)
