/*
 * Request body for the minor-login notification, which Moshi writes as an object with one appId
 * field.
 */
package com.evtetec.fantasygames.minorlogin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinorLoginEmailRequestBody(
    @Json(name = "appId") val appId: String,
)
