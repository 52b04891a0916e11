/*
 * Converts GraphQlGrant to and from JSON, passing the one known name, device, to a DeviceGrant
 * adapter fetched from Moshi at construction.
 */
package com.jalnovo.sdk.content

import com.jalnovo.sdk.internal.device.DeviceGrant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes GraphQlGrant.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class GraphQlGrantJsonAdapter(moshi: Moshi) : JsonAdapter<GraphQlGrant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    private val nullableDeviceGrantAdapter: JsonAdapter<DeviceGrant?> = moshi.adapter(DeviceGrant::class.java, emptySet(), "device")

    override fun toString(): String = "GeneratedJsonAdapter(GraphQlGrant)"

    override fun fromJson(reader: JsonReader): GraphQlGrant {
        var device: DeviceGrant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null and an absent key both leave device null, and the grant is still
                // built; a repeated key keeps its last value.
                0 -> device = nullableDeviceGrantAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // The whole unknown value is skipped, so nested content does not upset the
                    // loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GraphQlGrant(
            device = device
        )
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlGrant?) {
        if (value_ == null) {
            // Wrapping with nullSafe() writes a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        // A null device is written by name; a writer that does not serialize nulls drops the pair.
        nullableDeviceGrantAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}
