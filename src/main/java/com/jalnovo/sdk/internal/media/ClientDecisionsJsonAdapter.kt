/*
 * Converts ClientDecisions to and from a JSON object with two optional keys, reading them in any
 * order and ignoring unknown keys. When parsing, each name is matched against a fixed option list
 * by index, and each value is passed to one of two Moshi adapters that are built once when this
 * object is created.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClientDecisionsJsonAdapter(moshi: Moshi) : JsonAdapter<ClientDecisions>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is clientSettings and 1 is
     * clientGroupIds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientSettings", "clientGroupIds")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "clientSettings")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientGroupIds")

    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(").append("ClientDecisions").append(')').toString()
    override fun fromJson(reader: JsonReader): ClientDecisions {
        reader.beginObject()
        var clientSettings: Map<String, Any>? = null
        var clientGroupIds: String? = null
        while(reader.hasNext()) {
            // A missing key leaves its field null, and a repeated key keeps the last value read.
            when(reader.selectName(options)) {
                0 -> {
                    clientSettings = nullableMapOfStringAnyAdapter.fromJson(reader)
                }

                1 -> {
                    clientGroupIds = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unknown name gives -1, so both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ClientDecisions(clientSettings, clientGroupIds)
    }

    override fun toJson(writer: JsonWriter, value_: ClientDecisions?) {
        // A null input is rejected here instead of being written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("clientSettings")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.clientSettings)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value_.clientGroupIds)
        writer.endObject()
    }
}
