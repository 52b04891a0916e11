/*
 * Pairs a device's id with its platform, both required non-null strings.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class Device(
  public val id: String,
  public val platform: String,
)
