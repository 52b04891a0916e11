package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.AdSession
import com.jalnovo.sdk.internal.media.RangeReplacementOption
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Holds the data of an insertion.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class Insertion(
  val mode: InsertionMode = InsertionMode.SSAI,
  val adSession: AdSession? = null,
  val points: List<InsertionPoint>? = null,
  val ranges: List<RangeReplacementOption>? = null,
  val seekEnforcementBehaviors: SeekEnforcementBehaviors? = null
)
