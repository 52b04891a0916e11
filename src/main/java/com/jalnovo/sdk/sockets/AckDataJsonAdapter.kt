/*
 * Converts AckData to and from a JSON object through Moshi. fromJson streams the object's names,
 * matches each against options by index, gathers values into nullable locals and builds AckData
 * only after endObject. toJson writes all four names in a fixed order. The sub-adapters are
 * obtained once at construction and reused on every call.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AckDataJsonAdapter(moshi: Moshi) : JsonAdapter<AckData>() {
    /**
     * Positions must match the when branches in fromJson: 0 eventId, 1 status, 2 error, 3
     * retriesExhausted.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("eventId", "status", "error", "retriesExhausted")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null reads as null instead of failing
     * as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "retriesExhausted")

    /**
     * Capacity 29 is the exact length: 21 for the prefix, 7 for AckData and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(29) { append("GeneratedJsonAdapter(").append("AckData").append(')') }

    override fun fromJson(reader: JsonReader): AckData {
        reader.beginObject()
        var eventId: String? = null
        var status: String? = null
        var error: String? = null
        var retriesExhausted: Boolean? = null
        // A repeated name overwrites its earlier value, so the last one wins. A JSON null for
        // eventId or status throws at once, and unknown names are skipped with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                1 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> error = nullableStringAdapter.fromJson(reader)
                3 -> retriesExhausted = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared throws here.
        return AckData(
            eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            error,
            retriesExhausted
        )
    }

    override fun toJson(writer: JsonWriter, value_: AckData?) {
        // The adapter itself rejects null, so nullable values must go through nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("retriesExhausted")
        nullableBooleanAdapter.toJson(writer, value_.retriesExhausted)
        writer.endObject()
    }
}
