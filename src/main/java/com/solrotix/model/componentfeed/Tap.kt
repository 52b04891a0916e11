/*
 * Immutable record holding a tap's action string, which may be null.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tap (
    val action: String?
)
