/*
 * Converts QOSEvent objects to and from a JSON object with one client field, handing that field's
 * contents to a Moshi adapter for the payload type T. The constructor checks the type arguments
 * and resolves that delegate once, and fromJson and toJson reuse it on every call.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class QOSEventJsonAdapter<T : TelemetryClientPayload>(
        moshi: Moshi,
        types: Array<Type>
) : JsonAdapter<QOSEvent<T>>() {
    init {
        // Moshi passes one entry per type parameter, so asking for a QOSEvent adapter with
        // anything other than one type argument fails construction with IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                    "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("client")
    private val tTelemetryClientPayloadAdapter: JsonAdapter<T> = moshi.adapter(types[0],
            emptySet(), "client")

    override fun fromJson(reader: JsonReader): QOSEvent<T> {
        var client: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for client throws instead of being stored; if client appears twice,
                // the later value overwrites the earlier one.
                0 -> client = tTelemetryClientPayloadAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("client", "client", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no client key is read to its end and only then rejected with a
        // missing-property error.
        return QOSEvent(
                client = client ?: throw Util.missingProperty("client", "client", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QOSEvent<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        tTelemetryClientPayloadAdapter.toJson(writer, value_.client)
        writer.endObject()
    }

    /**
     * The capacity 30 is the exact length: 21 characters of prefix, 8 of name and 1 closing
     * bracket.
     */
    override fun toString(): String = StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("QOSEvent")
            .append(')')
            .toString()
}
