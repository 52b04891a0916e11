/*
 * Converts models to JSON strings and parses JSON into a GraphQlResponse of the given Type.
 */
package com.fentatia.sdk4.content

import java.lang.reflect.Type

interface GraphQlResponseConverter {
    fun <T> serialize(model: T): String
    fun <T> deserialize(json: String, type: Type): GraphQlResponse<T>
}
