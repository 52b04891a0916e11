/*
 * Comparison operators for a condition; GT, LT, EQUALS and NOT_EQUALS appear in JSON as symbols,
 * the others by name.
 */
package com.evtetec.api.conditionevaluator.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Comparator {
    CONTAINS,

    IN,

    @Json(name = ">")
    GT,

    @Json(name = "<")
    LT,

    @Json(name = "==")
    EQUALS,

    @Json(name = "!=")
    NOT_EQUALS,

    EMPTY
}
