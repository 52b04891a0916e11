/*
 * Carries the configurationId returned with a response, defaulting to an empty string.
 */
package com.jalnovo.sdk.flex

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public class FlexResponseMetadata constructor(
  public val configurationId: String = ""
)
