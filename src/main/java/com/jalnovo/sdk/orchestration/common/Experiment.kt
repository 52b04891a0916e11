/*
 * Names a feature and its variant, with an optional integer version that may be null.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class Experiment(
  public val featureId: String,
  public val variantId: String,
  public val version: Int?,
)
