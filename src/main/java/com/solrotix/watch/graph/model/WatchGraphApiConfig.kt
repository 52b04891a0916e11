/*
 * Moshi model with a generated adapter; serviceUrl and apiKey take defaults when absent, while
 * shieldApiKey must be present.
 */
package com.solrotix.watch.graph.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatchGraphApiConfig(
    val serviceUrl: String = "",
    val apiKey: String = "",
    val networks: String?,
    val networkSortOrder: List<String>?,
    val nlNetworks: String?,
    val shieldApiKey: String
)
