/*
 * Maps the lowercase JSON strings unknown, whitelist and blacklist to enum constants through @Json
 * names.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RestrictionsType {
    @Json(name = "unknown")
    UNKNOWN,

    @Json(name = "whitelist")
    WHITELIST,

    @Json(name = "blacklist")
    BLACKLIST
}
