/*
 * Data class holding one required linkToken string, converted to JSON by Moshi's generated
 * adapter.
 */
package com.jalnovo.sdk.internal.activation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActivationRequest(
    val linkToken: String
)
