/*
 * Holds an optional string that travels under the JSON key "JSON".
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomProperties(@Json(name = "JSON") val json: String? = null)
