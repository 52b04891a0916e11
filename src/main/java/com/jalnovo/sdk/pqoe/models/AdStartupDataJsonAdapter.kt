/*
 * Converts AdStartupData to and from a JSON object with Moshi. fromJson keeps each known key in a
 * nullable local and builds the object only after the closing brace, so the keys may come in any
 * order. toJson writes both keys in a fixed order. One Int adapter, fetched from Moshi when the
 * adapter is built, reads and writes both fields.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes AdStartupData.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class AdStartupDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdStartupData>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering these
     * names without the branches would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestDuration", "startTimestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "requestDuration")

    override fun toString(): String = "GeneratedJsonAdapter(AdStartupData)"

    override fun fromJson(reader: JsonReader): AdStartupData {
        // Both locals start null so that a key never seen can be told apart, after the loop, from
        // one that was read.
        var requestDuration: Int? = null
        var startTimestamp: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a matching name, or -1 for any other, leaving that
            // name unread; this is why the -1 branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> requestDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestDuration", "requestDuration", reader)
                // If a key appears twice, the later value overwrites the earlier one.
                1 -> startTimestamp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTimestamp", "startTimestamp", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required keys are checked only here, after endObject, so {"startTimestamp":5} reads
        // the whole object and then fails on requestDuration.
        return AdStartupData(
            requestDuration = requestDuration ?: throw Util.missingProperty("requestDuration", "requestDuration", reader),
            startTimestamp = startTimestamp ?: throw Util.missingProperty("startTimestamp", "startTimestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdStartupData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestDuration")
        intAdapter.toJson(writer, value_.requestDuration)
        writer.name("startTimestamp")
        intAdapter.toJson(writer, value_.startTimestamp)
        writer.endObject()
    }
}
