/*
 * Converts ServerDecisions to and from JSON objects with the optional keys serverSettings and
 * serverGroupIds. fromJson reads each known key through a nullable adapter and skips any other
 * key. An absent key and an explicit null both leave the property null, so no key is required.
 * toJson always writes both names in the same order.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServerDecisionsJsonAdapter(moshi: Moshi) : JsonAdapter<ServerDecisions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serverSettings", "serverGroupIds")
    /**
     * Built for a MutableMap<String, Any> type, so each settings value holds whatever the Any
     * adapter decodes for it.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "serverSettings")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serverGroupIds")

    override fun toString(): String {
        return com.evtetec.dmp.StringDecoder.build(37, "GeneratedJsonAdapter(ServerDecisions)")
    }

    override fun fromJson(reader: JsonReader): ServerDecisions {
        var serverSettings: Map<String, Any>? = null
        var serverGroupIds: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the key repeats, the later value replaces the earlier one.
                    val result: Map<String, Any>? = this.nullableMapOfStringAnyAdapter.fromJson(reader)
                    serverSettings = result
                }

                1 -> {
                    val result: String? = this.nullableStringAdapter.fromJson(reader)
                    serverGroupIds = result
                }
            }
        }

        reader.endObject()
        // No missing-property checks are needed, since both constructor parameters accept null.
        return ServerDecisions(serverSettings, serverGroupIds)
    }

    override fun toJson(writer: JsonWriter, value_: ServerDecisions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serverSettings")
        // Null properties are written as JSON null only if the writer serializes nulls.
        this.nullableMapOfStringAnyAdapter.toJson(writer, value_.serverSettings)
        writer.name("serverGroupIds")
        this.nullableStringAdapter.toJson(writer, value_.serverGroupIds)
        writer.endObject()
    }
}
