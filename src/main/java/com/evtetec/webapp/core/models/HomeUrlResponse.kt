/*
 * Holds a nullable key that Moshi reads and writes through its generated adapter.
 */
package com.evtetec.webapp.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeUrlResponse(
    val key: String?
)
