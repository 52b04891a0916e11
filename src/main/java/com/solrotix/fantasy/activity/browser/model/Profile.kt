/*
 * Holds five required non-null profile strings read from JSON.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    val email: String,
    val swid: String,
    val region: String,
    val displayName: String,
    val userZip: String
)
