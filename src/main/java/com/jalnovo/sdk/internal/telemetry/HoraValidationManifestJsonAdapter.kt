/*
 * Reads and writes HoraValidationManifest as a JSON object with Moshi. Incoming names are matched
 * against a prebuilt options table, and their positions drive the branches in fromJson. The three
 * string fields share one nullable adapter, while metadataMatcher goes through Moshi's generic
 * Object adapter.
 */
package com.jalnovo.sdk.internal.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class HoraValidationManifestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HoraValidationManifest>() {
    /**
     * Positions 0 to 3 here are the numbers selectName returns in fromJson, so adding or
     * reordering a name means changing both places.
     */
    private val options = JsonReader.Options.of(
        "description",
        "metadataMatcher",
        "owner",
        "url",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "description"
    )

    /**
     * Any JSON value is accepted here and comes back in Moshi's untyped form, such as maps, lists,
     * strings, doubles or booleans.
     */
    private val nullableAnyAdapter = moshi.adapter<Any?>(
        Any::class.java,
        emptySet(),
        "metadataMatcher"
    )

    /**
     * The capacity of 44 equals the length of the finished text, so the builder never grows.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HoraValidationManifest").append(')')
    }

    override fun fromJson(reader: JsonReader): HoraValidationManifest {
        // A key missing from the input leaves its variable null, which the constructor accepts
        // because every property is nullable.
        var description: String? = null
        var metadataMatcher: Any? = null
        var owner: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> metadataMatcher = nullableAnyAdapter.fromJson(reader)
                2 -> owner = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                // Unknown key: drop both the name and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HoraValidationManifest(
            description = description,
            metadataMatcher = metadataMatcher,
            owner = owner,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: HoraValidationManifest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("metadataMatcher")
        nullableAnyAdapter.toJson(writer, value_.metadataMatcher)

        writer.name("owner")
        nullableStringAdapter.toJson(writer, value_.owner)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
