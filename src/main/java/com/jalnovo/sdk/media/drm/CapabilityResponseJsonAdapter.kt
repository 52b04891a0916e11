/*
 * Turns the preflight answer into CapabilityResponse and back. fromJson walks the object once,
 * keeps the last "capability" value it meets and builds the response only after the closing brace.
 * toJson writes that one key. Both directions reuse capabilityAdapter, which is looked up once
 * from the Moshi instance.
 */
package com.jalnovo.sdk.media.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CapabilityResponse.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class CapabilityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CapabilityResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("capability")

    private val capabilityAdapter: JsonAdapter<Capability> = moshi.adapter(Capability::class.java, emptySet(), "capability")

    override fun toString(): String = "GeneratedJsonAdapter(CapabilityResponse)"

    override fun fromJson(reader: JsonReader): CapabilityResponse {
        var capability: Capability? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With Moshi's built-in enum adapter the value must match a constant's name
                // exactly: "fhd" gives Capability.fhd, while "FHD" or "sd" fails with
                // JsonDataException.
                0 -> capability = capabilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capability", "capability", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs after endObject, so {} and {"other":1} are both read to their end before
        // failing with the property name.
        return CapabilityResponse(
            capability = capability ?: throw Util.missingProperty("capability", "capability", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CapabilityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("capability")
        capabilityAdapter.toJson(writer, value_.capability)
        writer.endObject()
    }
}
