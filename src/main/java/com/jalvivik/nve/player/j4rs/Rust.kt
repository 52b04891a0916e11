/*
 * Holds an entry's class_name, json text and serialized flag, defaulting to null, null and false.
 */
package com.jalvivik.nve.player.j4rs

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class Rust(
    @Json(name = "class_name") val className: String? = null,
    val json: String? = null,
    val serialized: Boolean = false,
)
