/*
 * Comparison operators for conditions; GT, LT and EQUALS map to symbols in JSON, the others to
 * their names.
 */
package com.evtetec.api.commerce.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Comparator {
    CONTAINS,

    @Json(name = ">")
    GT,

    @Json(name = "<")
    LT,

    @Json(name = "==")
    EQUALS,

    EMPTY
}
