/*
 * Holds four string settings read from JSON, each defaulting to empty when not supplied.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatchApi(
    val serviceUrl: String = "",
    val serviceUrlQa: String = "",
    val apiKey: String = "",
    val shieldApiKey: String = ""
)
