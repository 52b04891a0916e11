/*
 * Pairs an optional country code with a required type string for JSON exchange.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Portability(
    val countryCode: String?,
    val type: String
)
