/*
 * Reads and writes PcsNetwork as a JSON object with four millisecond timeout keys, all decoded and
 * encoded through one shared nullable Long adapter. fromJson collects values in local variables as
 * keys arrive in any order and builds the object after the closing brace; toJson writes the four
 * keys in a fixed order.
 */
package com.evtetec.dmp.internal.pcs

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// -- BEGIN GENERATED CODE --

internal class PcsNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PcsNetwork>() {
    /**
     * Indices 0 to 3 returned by selectName follow this order, which the when branches in fromJson
     * must match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "connectTimeoutMs",
            "readTimeoutMs",
            "writeTimeoutMs",
            "completionTimeoutMs"
        )

    /**
     * Shared by all four fields even though it is looked up under the first field's name.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "connectTimeoutMs")

    override fun fromJson(reader: JsonReader): PcsNetwork? {
        var connectTimeoutMs: Long? = null
        var readTimeoutMs: Long? = null
        var writeTimeoutMs: Long? = null
        var completionTimeoutMs: Long? = null

        reader.beginObject()
        // Unknown keys are skipped; a key missing from the input leaves its timeout null, and a
        // repeated key keeps the last value, e.g. readTimeoutMs 500 then 800 gives 800.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> connectTimeoutMs = nullableLongAdapter.fromJson(reader)
                1 -> readTimeoutMs = nullableLongAdapter.fromJson(reader)
                2 -> writeTimeoutMs = nullableLongAdapter.fromJson(reader)
                3 -> completionTimeoutMs = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return PcsNetwork(
            connectTimeoutMs = connectTimeoutMs,
            readTimeoutMs = readTimeoutMs,
            writeTimeoutMs = writeTimeoutMs,
            completionTimeoutMs = completionTimeoutMs
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PcsNetwork?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null timeouts still go through the Long adapter; whether a null is written depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("connectTimeoutMs")
        nullableLongAdapter.toJson(writer, value_.connectTimeoutMs)
        writer.name("readTimeoutMs")
        nullableLongAdapter.toJson(writer, value_.readTimeoutMs)
        writer.name("writeTimeoutMs")
        nullableLongAdapter.toJson(writer, value_.writeTimeoutMs)
        writer.name("completionTimeoutMs")
        nullableLongAdapter.toJson(writer, value_.completionTimeoutMs)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(32, "GeneratedJsonAdapter(PcsNetwork)")
}

// -- END GENERATED CODE --
