/*
 * Holds two optional adaptive track selection settings, each null unless given.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AdaptiveTrackSelectionConfig(
  val initialBitrateKbps: Long? = null,
  val minDurationForQualityIncreaseMs: Int? = null
)
