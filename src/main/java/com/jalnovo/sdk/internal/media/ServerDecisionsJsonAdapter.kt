/*
 * Converts ServerDecisions to and from a JSON object through Moshi. Reading walks the object's
 * keys once, and the index that options gives for each key picks which field adapter reads the
 * value. Writing emits both keys in a fixed order. Both field adapters are fetched from the Moshi
 * instance once, at construction, and reused for every call.
 */
package com.jalnovo.sdk.internal.media

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ServerDecisionsJsonAdapter(moshi: Moshi) : JsonAdapter<ServerDecisions>() {
    /**
     * Index 0 is serverSettings and 1 is serverGroupIds; the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("serverSettings", "serverGroupIds")

    /**
     * Map values go through Moshi's adapter for Any, so a JSON number in the settings comes back
     * as a Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
            "serverSettings")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "serverGroupIds")

    override fun toString(): String {
        // 37 is the character count of the label text.
        val capacity = 37
        return StringBuilderHelper.appendWithCapacity(capacity, "GeneratedJsonAdapter(ServerDecisions)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): ServerDecisions {
        reader.beginObject()
        
        // A key absent from the JSON leaves its field null, and a repeated key keeps its last
        // value.
        var serverSettings: Map<String, Any>? = null
        var serverGroupIds: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> serverSettings = nullableMapOfStringAnyAdapter.fromJson(reader)
                1 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ServerDecisions(serverSettings, serverGroupIds)
    }

    override fun toJson(writer: JsonWriter, value_: ServerDecisions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serverSettings")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.serverSettings)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value_.serverGroupIds)
        writer.endObject()
    }
}
