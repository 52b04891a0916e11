/*
 * Converts SessionConfigurationExtras to and from a JSON object with a single ttlSeconds key. The
 * number itself is handed to a nullable Long adapter obtained from Moshi. Reading ignores unknown
 * keys and leaves ttlSeconds null when the key is absent or holds null. Writing rejects a null
 * object.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SessionConfigurationExtrasJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionConfigurationExtras>() {
    /**
     * selectName returns index 0 in this option list for the ttlSeconds key and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ttlSeconds")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "ttlSeconds")

    override fun toString(): String {
        // Capacity 48 is the exact length: a 21-character prefix, a 26-character type name and one
        // closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("SessionConfigurationExtras")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SessionConfigurationExtras {
        var ttlSeconds: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> ttlSeconds = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SessionConfigurationExtras(
            ttlSeconds = ttlSeconds
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionConfigurationExtras?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ttlSeconds")
        // A null ttlSeconds is written as a JSON null, which Moshi's writer drops together with
        // the name unless serializeNulls is enabled.
        nullableLongAdapter.toJson(writer, value.ttlSeconds)
        writer.endObject()
    }

}
