/*
 * Carries raw octet-stream bytes: every read returns a ByteArray cast to T, and serializing
 * decodes a ByteArray as UTF-8. The type arguments are ignored.
 */
package com.fentatia.core.networking.converters

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSource
import java.io.InputStream
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Generic converter that parses [ByteArray] from/to a string
 *
 */
class RawBytesConverter @Inject constructor() : Converter {
    override val mediaType: MediaType? = try {
        "application/octet-stream".toMediaTypeOrNull()
    } catch (e: IllegalArgumentException) {
        null
    }

    override fun <T> deserialize(value: InputStream, type: Class<*>): T? {
        // use closes the stream once all bytes are read, even if reading throws.
        return value.use {
            val bytes = it.readBytes()
            bytes as T
        }
    }

    override fun <T> deserialize(value: BufferedSource?, type: Class<*>): T? {
        return if (value != null) {
            // Reads to the end of the source without closing it, unlike the InputStream overload.
            val bytes = value.readByteArray()
            bytes as T
        } else {
            null
        }
    }

    override fun <T> serialize(model: T): String {
        // Invalid UTF-8 sequences are replaced while decoding, so such bytes do not survive a
        // round trip through the String overload.
        return String(model as ByteArray, Charsets.UTF_8)
    }

    override fun <T> serialize(model: T, type: Type): String {
        return serialize(model)
    }

    override fun <T> deserialize(value: BufferedSource?, type: Type): T? {
        return deserialize(value, type.javaClass)
    }

    override fun <T> deserialize(value: String?, type: Class<*>): T? {
        return value
                ?.toByteArray(Charsets.UTF_8)
                as T?
    }
}
