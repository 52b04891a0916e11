/*
 * Moshi-mapped pair of integer settings, each defaulting to 0 when absent.
 */
package com.solrotix.auth.adobe.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Heartbeat(
    val initialDelay: Int = 0,
    val interval: Int = 0,
)
