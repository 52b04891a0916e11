package com.jalnovo.sdk.internal.telemetry.dust

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi adapter between a [DataPair] and its JSON form, an object with one member named after the
 * pair's key; the value is written and read as a plain JSON value (map, list, string, number,
 * boolean or null).
 */
class DataPairAdapter {

    @ToJson
    fun toJson(writer: JsonWriter, pair: DataPair) {
        writer.beginObject()
        writer.name(pair.key)
        // Null is written explicitly, so the key is kept even without a value.
        val serializeNulls = writer.serializeNulls
        writer.serializeNulls = true
        writer.jsonValue(pair.value)
        writer.serializeNulls = serializeNulls
        writer.endObject()
    }

    /**
     * An object with no member is no pair and fails the read; members after the first are skipped.
     */
    @FromJson
    fun fromJson(reader: JsonReader): DataPair {
        reader.beginObject()
        if (!reader.hasNext()) {
            throw JsonDataException("Expected one member for a DataPair at ${reader.path}")
        }
        val pair = DataPair(reader.nextName(), reader.readJsonValue())
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return pair
    }
}
