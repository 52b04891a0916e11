package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads any JSON value as a TokenExtras, skipping what it holds, and writes an empty object.
 */
class TokenExtrasJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<TokenExtras>() {

    override fun toString(): String = "GeneratedJsonAdapter(TokenExtras)"

    override fun fromJson(reader: JsonReader): TokenExtras {
        reader.skipValue()
        return TokenExtras()
    }

    override fun toJson(writer: JsonWriter, value_: TokenExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
