/*
 * Lists the comparison operators for conditions; four map to symbolic JSON names such as ">", and
 * the rest use their constant names.
 */
package com.evtetec.wizard.model.condition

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
