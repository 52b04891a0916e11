/*
 * Holds an activation token, read from and written to JSON under the name linkToken.
 */
package com.jalnovo.sdk.activation

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActivationToken(
    @Json(name = "linkToken") val token: String
)
