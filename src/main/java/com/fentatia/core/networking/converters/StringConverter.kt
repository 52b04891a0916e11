/*
 * Treats bodies as plain UTF-8 text: serializing calls toString, and every deserialize path
 * accepts only String as the target, throwing IllegalStateException otherwise.
 */
package com.fentatia.core.networking.converters

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSource
import okio.buffer
import okio.source
import java.io.InputStream
import java.lang.reflect.Type
import javax.inject.Inject

class StringConverter @Inject constructor(
        override val mediaType: MediaType? = try {
            "text/plain".toMediaTypeOrNull()
        } catch (e: IllegalArgumentException) {
            null
        }
) : Converter {
    override fun <T> deserialize(value: BufferedSource?, type: Type): T? {
        // A non-Class Type, such as a parameterized one, resolves to its implementation class and
        // so fails the String check.
        return deserialize(value, (type as? Class<*>) ?: type.javaClass)
    }

    override fun <T> serialize(model: T, type: Type): String {
        return serialize(model)
    }

    override fun <T> serialize(model: T): String {
        // A null model gives the text "null".
        return model.toString()
    }

    override fun <T> deserialize(value: String?, type: Class<*>): T? {
        if (type != String::class.java) {
            throw IllegalStateException("StringConverter can only deserialize to String")
        }
        return value as T?
    }

    override fun <T> deserialize(value: InputStream, type: Class<*>): T? =
            this.deserialize(value.source().buffer(), type)

    override fun <T> deserialize(value: BufferedSource?, type: Class<*>): T? {
        if (type != String::class.java) {
            throw IllegalStateException("StringConverter can only deserialize to String")
        }
        // Reads all remaining bytes as UTF-8 and closes the source, which also closes an
        // InputStream wrapped by the overload above; a null source yields null.
        return value?.use { it.readUtf8() } as T?
    }
}
