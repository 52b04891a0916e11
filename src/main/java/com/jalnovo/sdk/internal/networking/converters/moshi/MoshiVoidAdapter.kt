/*
 * Treats Void as having no content: reading skips whatever JSON value comes next and returns null,
 * and writing always emits a JSON null whatever value is passed.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter for converting to and from Java's Void object.
 */
internal class MoshiVoidAdapter : JsonAdapter<Void>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Void? {
        reader.skipValue()
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Void?) {
        writer.nullValue()
    }
}
