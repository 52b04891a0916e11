/*
 * Holds the seek rules for one playback case, read from and written to JSON by its generated Moshi
 * adapter, with a default for every property.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SeekEnforcementBehavior @JvmOverloads constructor(
    val playoutRequired: Boolean = false,
    val forwardSeekSnapTo: SeekLocation = SeekLocation.seekLocation,
    val backwardSeekSnapTo: SeekLocation = SeekLocation.seekLocation,
    @Json(name = "gracePeriodOverride") val gracePeriodOverrideSeconds: Long? = null,
    val forwardSeekOverDisabled: Boolean = false
)
