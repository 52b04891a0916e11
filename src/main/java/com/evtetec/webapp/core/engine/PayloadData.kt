/*
 * Holds the optional url and id from a JSON payload; Moshi reads url from the key "URL".
 */
package com.evtetec.webapp.core.engine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Payload data parsed from JSON
@JsonClass(
    generateAdapter = true,
)
data class PayloadData(
    @Json(name = "URL")
    val url: String? = null,
    val id: String? = null,
)
