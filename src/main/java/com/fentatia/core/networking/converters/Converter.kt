package com.fentatia.core.networking.converters

import okhttp3.MediaType
import okio.BufferedSource
import java.io.InputStream
import java.lang.reflect.Type

/**
 * Reified helper that passes the erased runtime class of T, so generic arguments such as List<Foo>
 * collapse to the raw class.
 */
inline fun <reified T: Any> Converter.serialize(model: T): String = this.serialize(model, T::class.java)

/**
 * A null source is passed on as is; each converter decides what null yields.
 */
inline fun <reified T> Converter.deserialize(value: BufferedSource?): T? =
        this.deserialize(value, T::class.java)

inline fun <reified T> Converter.deserialize(value: String?): T? = this.deserialize(value, T::class.java)

/**
 * Explicit type argument is needed here because the InputStream overload has no other way to infer
 * T.
 */
inline fun <reified T> Converter.deserialize(value: InputStream): T? =
        this.deserialize<T>(value, T::class.java)

/**
 * Converter interface that deserializes and serializes objects with the represented media type.
 *
 * @property mediaType The media type to be represented by this converter.
 */
interface Converter {
    // Nullable because converters build it with toMediaTypeOrNull and fall back to null on a parse
    // failure.
    val mediaType: MediaType?

    /**
     * Serialize an object into a string representation encoded in the media type of this converter.
     *
     * @param model The object to be serialized.
     * @return The string representation of [model].
     */
    fun <T> serialize(model: T): String

    // Lets callers supply a full reflective Type, keeping generic arguments that the
    // single-argument overload cannot see.
    fun <T> serialize(model: T, type: Type): String

    /**
     * Deserialize a string encoded with this converter that represents a specified type.
     *
     * @param value The string to deserialize
     * @param type The type to deserialize to
     *
     * @return An object of type [T] representation of the [value] string.
     */
    fun <T> deserialize(value: String?, type: Class<*>): T?
    fun <T> deserialize(value: InputStream, type: Class<*>): T?
    fun <T> deserialize(value: BufferedSource?, type: Class<*>): T?
    fun <T> deserialize(value: BufferedSource?, type: Type): T?
}
