/*
 * Pairs the seek rules used by default with those used for recordings.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SeekEnforcementBehaviors(
    val default: SeekEnforcementBehavior,
    val isRecording: SeekEnforcementBehavior
)
