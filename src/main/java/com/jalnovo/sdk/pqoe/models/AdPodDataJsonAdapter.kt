/*
 * Converts AdPodData to and from JSON objects with the keys plannedLength and plannedSlotCount,
 * reading and writing both through one Int adapter taken from the Moshi instance. Reading stores
 * each field in a nullable local while it scans keys in any order. It builds the object only after
 * the closing brace, so a missing or null field throws instead of becoming zero.
 */
package com.jalnovo.sdk.pqoe.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdPodDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdPodData>() {
    /**
     * selectName returns indices in this order: 0 is plannedLength and 1 is plannedSlotCount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plannedLength", "plannedSlotCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "plannedLength")

    public override fun toString(): String {
        return Strings.buildString(31, "GeneratedJsonAdapter(AdPodData)")
    }

    override fun fromJson(reader: JsonReader): AdPodData {
        var plannedLength: Int? = null
        var plannedSlotCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value, and a repeated key
            // overwrites the earlier value. Example:
            // {"plannedSlotCount":2,"x":5,"plannedLength":30} yields AdPodData(30, 2).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> plannedLength = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("plannedLength", "plannedLength", reader)
                1 -> plannedSlotCount = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("plannedSlotCount", "plannedSlotCount", reader)
            }
        }
        reader.endObject()
        return AdPodData(
            plannedLength = plannedLength ?: throw com.squareup.moshi.internal.Util.missingProperty("plannedLength", "plannedLength", reader),
            plannedSlotCount = plannedSlotCount ?: throw com.squareup.moshi.internal.Util.missingProperty("plannedSlotCount", "plannedSlotCount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AdPodData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plannedLength")
        intAdapter.toJson(writer, value_.plannedLength)
        writer.name("plannedSlotCount")
        intAdapter.toJson(writer, value_.plannedSlotCount)
        writer.endObject()
    }
}
