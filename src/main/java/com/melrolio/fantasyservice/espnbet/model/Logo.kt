/*
 * Holds a pair of required strings named light and dark.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Logo(val light: String, val dark: String)
