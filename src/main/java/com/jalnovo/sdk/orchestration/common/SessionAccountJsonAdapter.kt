/*
 * Reads and writes SessionAccount as a JSON object holding one id string, using Moshi's String
 * adapter for the value. fromJson needs id to be present and non-null and ignores any other key,
 * while toJson refuses a null value instead of writing JSON null.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionAccountJsonAdapter(moshi: Moshi) : JsonAdapter<SessionAccount>() {
    /**
     * selectName returns 0 for id and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    override fun fromJson(reader: JsonReader): SessionAccount {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            reader.selectName(options).let {
                when (it) {
                    // A JSON null for id throws at once instead of being stored.
                    0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    -1 -> {
                        // The unknown name and its value are skipped together, so {"id":"a","x":1}
                        // still parses to id "a".
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
        }
        reader.endObject()
        return SessionAccount(id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SessionAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionAccount)"
}
