/*
 * Converts OfflineFallbackData to and from a JSON object that holds "session" and "featureFlags",
 * handling each value with the adapter Moshi gives for its type. Neither key is required when
 * reading: a missing key or a JSON null leaves that property null.
 */
package com.jalnovo.sdk.session

import com.jalnovo.sdk.orchestration.common.Session
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes OfflineFallbackData.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class OfflineFallbackDataJsonAdapter(moshi: Moshi) : JsonAdapter<OfflineFallbackData>() {
    /**
     * selectName returns positions in this list, so the branches in fromJson must match them: 0 is
     * "session" and 1 is "featureFlags".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session", "featureFlags")

    private val nullableSessionAdapter: JsonAdapter<Session?> = moshi.adapter(Session::class.java, emptySet(), "session")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "featureFlags")

    override fun toString(): String = "GeneratedJsonAdapter(OfflineFallbackData)"

    override fun fromJson(reader: JsonReader): OfflineFallbackData {
        var session: Session? = null
        var featureFlags: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> session = nullableSessionAdapter.fromJson(reader)
                1 -> featureFlags = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // For a name that is not in options (-1), the name and its whole value, nested
                    // objects included, are skipped. This lets JSON that was written with extra
                    // keys still be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfflineFallbackData(
            session = session,
            featureFlags = featureFlags
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfflineFallbackData?) {
        if (value_ == null) {
            // Writing needs a non-null value. A null OfflineFallbackData stops here with a
            // NullPointerException unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        nullableSessionAdapter.toJson(writer, value_.session)
        writer.name("featureFlags")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.featureFlags)
        writer.endObject()
    }
}
