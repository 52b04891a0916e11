/*
 * Reads and writes EventPlaybackConfig as a JSON object in the same way as the DmpConfig and
 * DmpDocument adapters. Names resolve to indexes through options, and unknown names are skipped
 * with their values. scenario must be present and non-null, while both dimensions may be missing
 * or null.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventPlaybackConfigJsonAdapter(moshi: Moshi) : JsonAdapter<EventPlaybackConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scenario", "maxVideoHeight",
        "maxVideoWidth")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "scenario")
    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; one instance
     * serves both maxVideoHeight and maxVideoWidth because they share a type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "maxVideoHeight")

    /**
     * 41 is the exact length of the result: 20 for the prefix, 19 for EventPlaybackConfig and 2
     * for the parentheses.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter").append('(').append("EventPlaybackConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): EventPlaybackConfig {
        var scenario: String? = null
        var maxVideoHeight: Int? = null
        var maxVideoWidth: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    scenario = stringAdapter.fromJson(reader)
                    // A JSON null scenario fails right away; an absent one gets through this loop
                    // and fails only when the object is built below.
                    if (scenario == null) {
                        throw Util.unexpectedNull("scenario", "scenario", reader)
                    }
                }
                1 -> {
                    maxVideoHeight = nullableIntAdapter.fromJson(reader)
                }
                2 -> maxVideoWidth = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventPlaybackConfig(
            scenario = scenario
                ?: throw Util.missingProperty("scenario", "scenario", reader),
            maxVideoHeight = maxVideoHeight,
            maxVideoWidth = maxVideoWidth
        )
    }

    override fun toJson(writer: JsonWriter, value: EventPlaybackConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Unlike fromJson, this does not check scenario for null, because its Kotlin type is
        // already non-null.
        writer.beginObject()
        writer.name("scenario")
        stringAdapter.toJson(writer, value.scenario)
        writer.name("maxVideoHeight")
        nullableIntAdapter.toJson(writer, value.maxVideoHeight)
        writer.name("maxVideoWidth")
        nullableIntAdapter.toJson(writer, value.maxVideoWidth)
        writer.endObject()
    }
}
