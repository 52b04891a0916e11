/*
 * Converts a JarvisConfig to and from a JSON object whose one known key, "rule", holds a
 * string-keyed map handled by a Moshi map adapter that is built once in the constructor. Reading
 * matches each name against a prebuilt options table and skips unknown keys. It throws if "rule"
 * is absent or null. Writing emits only that key.
 */
package com.fentatia.player.services.loader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JarvisConfigJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisConfig>() {
    /**
     * selectName returns index 0 for "rule" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rule")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "rule")

    override fun toString(): String = "GeneratedJsonAdapter(JarvisConfig)"

    override fun fromJson(reader: JsonReader): JarvisConfig {
        var rule: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "rule" appears twice, the later value overwrites the earlier one. A JSON null
                // here throws rather than leaving rule unset.
                0 -> rule = mapOfStringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rule", "rule", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JarvisConfig(
            rule = rule ?: throw Util.missingProperty("rule", "rule", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JarvisConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rule")
        mapOfStringAnyAdapter.toJson(writer, value_.rule)
        writer.endObject()
    }
}
