/*
 * Condition node kinds, read from and written to JSON as the lowercase names and, not, or,
 * expression.
 */
package com.evtetec.api.commerce.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Type {
    @Json(name = "and")
    AND,

    @Json(name = "not")
    NOT,

    @Json(name = "or")
    OR,

    @Json(name = "expression")
    EXPRESSION
}
