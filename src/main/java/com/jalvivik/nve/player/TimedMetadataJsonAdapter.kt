/*
 * Reads and writes TimedMetadata as one JSON object whose only recognised key is metadata. The map
 * value goes through a Map<String, String> adapter obtained once from Moshi in the constructor.
 */
package com.jalvivik.nve.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TimedMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimedMetadata>() {
    /**
     * Index 0 here is the metadata key handled by case 0 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ), emptySet(), "metadata"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TimedMetadata)"

    override fun fromJson(reader: JsonReader): TimedMetadata? {
        var metadata: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for metadata throws; if the key repeats, the last value
                // wins.
                0 -> metadata =
                    mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "metadata",
                        "metadata",
                        reader
                    )
            }
        }
        reader.endObject()
        // An object without a metadata key throws instead of producing an empty map.
        return TimedMetadata(
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimedMetadata?) {
        if (value_ == null) {
            // Null is rejected, so nullable values need the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        mapOfStringStringAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
