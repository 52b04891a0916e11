/*
 * Holds a required country code and an optional, nullable flag named adsSupported.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class HomeLocation(
  public val countryCode: String,
  public val adsSupported: Boolean?,
)
