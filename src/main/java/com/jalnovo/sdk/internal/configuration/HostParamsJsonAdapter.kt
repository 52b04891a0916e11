/*
 * Reads and writes HostParams as a JSON object whose single "map" member holds the entries, so the
 * JSON sits one level deeper than the map itself. The member's value goes through the Moshi
 * adapter for Map<ConfigurationHostName, String>.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HostParamsJsonAdapter(moshi: Moshi) : JsonAdapter<HostParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("map")

    private val mapOfConfigurationHostNameStringAdapter: JsonAdapter<Map<ConfigurationHostName, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, ConfigurationHostName::class.java, String::class.java), emptySet(), "map"
    )

    override fun toString(): String {
        // 32 is 21 for "GeneratedJsonAdapter(", 10 for "HostParams" and 1 for the closing
        // parenthesis.
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("HostParams").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): HostParams {
        var map: Map<ConfigurationHostName, String>? = null
        reader.beginObject()
        val jsonReader = reader
        while (jsonReader.hasNext()) {
            val index = jsonReader.selectName(options)
            when (index) {
                -1 -> {
                    // Members other than "map" are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    map = mapOfConfigurationHostNameStringAdapter.fromJson(reader)
                    // A null value fails here, and a repeated "map" member replaces the earlier
                    // one.
                    if (map == null) {
                        throw Util.unexpectedNull("map", "map", jsonReader)
                    }
                }
            }
        }

        jsonReader.endObject()
        // The "map" member is required: an object without it, such as {}, ends in a
        // missing-property exception rather than an empty HostParams.
        return map?.let {
            HostParams(it)
        } ?: throw Util.missingProperty("map", "map", jsonReader)
    }

    override fun toJson(writer: JsonWriter, value_: HostParams?) {
        val value = if (value_ != null) {
            value_
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("map")
        mapOfConfigurationHostNameStringAdapter.toJson(writer, value.map)
        writer.endObject()
    }
}
