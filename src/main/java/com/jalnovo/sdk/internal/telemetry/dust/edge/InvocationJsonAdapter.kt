/*
 * Reads and writes Invocation as a JSON object with two required keys, urn and location. The
 * location value is handed to the adapter Moshi supplies for Location, so the nested file and line
 * are handled there. fromJson collects both fields in any key order and then checks that they were
 * present. toJson always writes urn before location.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
class InvocationJsonAdapter(moshi: Moshi) : JsonAdapter<Invocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("urn", "location")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "urn")

    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
            emptySet(), "location")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Invocation" + ")"

    override fun fromJson(reader: JsonReader): Invocation {
        var urn: String? = null
        var location: Location? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key fails at once through unexpectedNull. A key
                // that never appears is caught only after the object ends, by missingProperty
                // below.
                0 -> urn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urn", "urn", reader)
                1 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays, so they do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Invocation(
            urn = urn ?: throw Util.missingProperty("urn", "urn", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Invocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urn")
        stringAdapter.toJson(writer, value.urn)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
