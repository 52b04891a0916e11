/*
 * Decodes strings into a reflected Type; the reified shortcut passes only the erased class of T.
 */
package com.fentatia.core.networking.converters

import java.lang.reflect.Type

inline fun <reified T> JsonTypeConverter.deserialize(value: String?): T? = this.deserialize(value, T::class.java)

interface JsonTypeConverter {
    fun <T> deserialize(value: String?, type: Type): T?
}
