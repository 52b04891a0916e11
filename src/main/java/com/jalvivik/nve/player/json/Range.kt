/*
 * Two integer fields, secs and nanos, each defaulting to zero.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Range(
    val secs: Int = 0,
    val nanos: Int = 0
)
