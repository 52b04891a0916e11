/*
 * Holds a required text and an optional analyticsKey that defaults to null.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Remember(
    val analyticsKey: String? = null,
    val text: String
)
