package com.solrotix.auth.adobe.core.model

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to 0 or false when missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class KickOut(
    val limit: Int = 0,
    val time: Int = 0,
    val logout: Boolean = false,
)
