/*
 * Backs both converter interfaces with one Moshi instance: each call asks it for an adapter for
 * the given class or Type and reads JSON from a string, stream or source, or writes it to a
 * string; the media type is application/json.
 */
package com.fentatia.core.networking.converters.moshi

import com.fentatia.core.networking.converters.Converter
import com.fentatia.core.networking.converters.JsonTypeConverter
import com.squareup.moshi.Moshi
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSource
import okio.buffer
import okio.source
import java.io.InputStream
import java.lang.reflect.Type

class MoshiConverter(val moshi: Moshi) : Converter, JsonTypeConverter {
    override val mediaType: MediaType? = try {
        "application/json".toMediaTypeOrNull()
    } catch (e: IllegalArgumentException) {
        null
    }

    override fun <T> deserialize(value: String?, type: Type): T? = moshi.adapter<T>(type).fromJson(value)
    /**
     * Without a type, Moshi's Object adapter picks an adapter from the model's runtime class.
     */
    override fun <T> serialize(model: T): String = moshi.adapter<T>(Any::class.java).toJson(model)
    override fun <T> deserialize(value: String?, type: Class<*>): T? = moshi.adapter<T>(type).fromJson(value)
    override fun <T> serialize(model: T, type: Type): String = moshi.adapter<T>(type).toJson(model)
    override fun <T> deserialize(value: InputStream, type: Class<*>): T? =
            value.use { this.deserialize(value.source().buffer(), type) }

    override fun <T> deserialize(value: BufferedSource?, type: Class<*>): T? {
        // The adapter is looked up before the null check, so an unsupported type throws even for a
        // null source.
        val adapter = moshi.adapter<T>(type)
        return value?.let { adapter.fromJson(it) }
    }
    override fun <T> deserialize(value: BufferedSource?, type: Type): T? {
        val adapter = moshi.adapter<T>(type)
        return value?.let { adapter.fromJson(it) }
    }
}
