/*
 * Implements the Converter contract on top of a supplied Moshi instance, looking up an adapter for
 * the requested type on every call. Serialization can go by the value's runtime class or by an
 * explicit Type. Deserialization accepts either a BufferedSource or a String.
 */
package com.jalvivik.core.networking.converters.moshi

import com.jalvivik.core.networking.converters.Converter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSource
import java.lang.reflect.Type

class MoshiConverter2(val moshi: Moshi) : Converter {

    private val jsonMediaType = JSON_MEDIA_TYPE_STRING.toMediaTypeOrNull()

    override fun <T> serialize(data: T): String {
        // With Any as the type, Moshi serializes the value by its runtime class, so generic
        // arguments are not known.
        return moshi.adapter<Any>(Any::class.java, Util.NO_ANNOTATIONS).toJson(data)
    }

    override fun <T> serialize(data: T, type: Type): String {
        return moshi.adapter<Any>(type, Util.NO_ANNOTATIONS).toJson(data)
    }

    override fun <T> deserialize(value: BufferedSource?, type: Type): T {
        return moshi.adapter<T>(type, Util.NO_ANNOTATIONS).fromJson(value) as T
    }

    override fun <T> deserialize(value: BufferedSource?, type: Class<*>): T {
        val adapter = moshi.adapter<T>(type, Util.NO_ANNOTATIONS)
        // A null source returns null without asking the adapter to read; the Type overload above
        // passes the source through unchecked.
        return if (value != null)
            adapter.fromJson(value) as T
        else
            null as T
    }

    override fun <T> deserialize(value: String?, type: Class<*>): T {
        return moshi.adapter<T>(type, Util.NO_ANNOTATIONS)
                .fromJson(value) as T
    }

    /**
     * The explicit type keeps generic information that a class alone would lose.
     */
    fun <T> deserialize(value: String?, type: Type): T {
        return moshi.adapter<T>(type, Util.NO_ANNOTATIONS).fromJson(value) as T
    }

    companion object {
        private val JSON_MEDIA_TYPE_STRING = "application/json"
    }
}
