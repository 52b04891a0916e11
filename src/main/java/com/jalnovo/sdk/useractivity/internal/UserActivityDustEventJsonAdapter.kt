/*
 * Moshi adapter for the generic `UserActivityDustEvent`. Because the class has the type parameter
 * `T`, Moshi passes the concrete type arguments, and the adapter for `client` is resolved from
 * `types[0]`. The JSON form is a single object with one `client` key, and other keys are skipped
 * on read.
 */
package com.jalnovo.sdk.useractivity.internal

import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * GeneratedJsonAdapter for [UserActivityDustEvent]
 */
internal class UserActivityDustEventJsonAdapter<T : TelemetryClientPayload>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<UserActivityDustEvent<T>>() {
    init {
        // Fails with `IllegalArgumentException` unless exactly one type argument is supplied,
        // matching the single parameter `T`.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options = JsonReader.Options.of("client")

    /**
     * Despite its name, a null result from this adapter is rejected in `fromJson`, because
     * `client` is required.
     */
    private val tNullableAnyAdapter = moshi.adapter<T>(types[0], emptySet(), "client")

    override fun fromJson(reader: JsonReader): UserActivityDustEvent<T> {
        var client: T? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A `client` value of JSON null throws immediately. An absent `client` key is
                // caught only after the object ends, in the constructor call below.
                0 -> client = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "client", "client", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserActivityDustEvent(
                client = client ?: throw Util.missingProperty("client", "client", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserActivityDustEvent<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        tNullableAnyAdapter.toJson(writer, value_.client)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 43 is exactly the length of "GeneratedJsonAdapter(UserActivityDustEvent)":
        // 21 + 21 + 1 characters.
        return buildString(43) { append("GeneratedJsonAdapter(").append("UserActivityDustEvent").append(')') }
    }
}
