/*
 * Moshi-mapped rating record; every field is nullable and defaults to null, so keys absent from
 * the JSON stay null.
 */
package com.solrotix.fantasy.bootstrap.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rating(
    val uid: String? = null,
    val type: String? = null,
    val promptAfterCount: Int? = null,
    val maybeLaterCount: Int? = null,
    val snoozeCount: Int? = null,
    val title: String? = null,
    val message: String? = null,
    val buttons: List<RatingButton>? = null,
)
