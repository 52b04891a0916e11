/*
 * Node kinds for a condition; in JSON each is written as its lowercase name.
 */
package com.evtetec.api.conditionevaluator.model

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
