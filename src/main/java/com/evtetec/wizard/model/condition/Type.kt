/*
 * Logical kinds of condition nodes, read and written in JSON as the lowercase names and, not, or
 * and expression.
 */
package com.evtetec.wizard.model.condition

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
