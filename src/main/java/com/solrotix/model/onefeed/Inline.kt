/*
 * Holds three nullable strings that a generated Moshi adapter reads from and writes to JSON.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Inline(
    val action: String?,
    val title: String?,
    val icon: String?
)
