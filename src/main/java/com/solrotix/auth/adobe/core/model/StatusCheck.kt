/*
 * Holds two integer timing values, both defaulting to zero, with a Moshi-generated adapter.
 */
package com.solrotix.auth.adobe.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusCheck(
    val initialDelay: Int = 0,
    val interval: Int = 0,
)
