/*
 * Reads and writes AnalyticsEvent<T> as a JSON object with a single "client" key. The payload goes
 * through a Moshi adapter built for the one type argument given at construction. Reading skips
 * unknown names and fails when "client" is an explicit null or absent; writing fails on a null
 * event.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * [JsonAdapter] for [AnalyticsEvent].
 */
@Suppress("DEPRECATION_ERROR", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class AnalyticsEventJsonAdapter<T : TelemetryClientPayload>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<AnalyticsEvent<T>>() {

    private val options: JsonReader.Options = JsonReader.Options.of("client")
    private val tNullableAnyAdapter: JsonAdapter<T>

    init {
        // The generic type list must hold exactly one entry; for example, passing two types throws
        // and reports "received 2".
        val t = types.singleOrNull()
            ?: throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}")
        tNullableAnyAdapter = moshi.adapter(t, emptySet(), "client")
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("AnalyticsEvent")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AnalyticsEvent<T>? {
        reader.beginObject()
        var clientVal: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of being stored. If "client"
                    // appears twice, the later value replaces the earlier one.
                    clientVal = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                }
            }
        }
        reader.endObject()
        // This check runs only after the whole object is consumed, so a missing "client" is
        // reported once endObject has succeeded.
        return AnalyticsEvent(
            client = clientVal ?: throw Util.missingProperty("client", "client", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsEvent<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        tNullableAnyAdapter.toJson(writer, value_.client)
        writer.endObject()
    }
}
