/*
 * Describes a place by a required type plus an optional country code, dma, zip code and
 * adsSupported flag.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class Location(
  public val countryCode: String?,
  public val dma: Int?,
  public val type: String,
  public val zipCode: String?,
  public val adsSupported: Boolean?,
)
