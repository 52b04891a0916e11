/*
 * Maps AdSlotData to and from a flat JSON object with three keys. fromJson gathers values into
 * nullable locals in any key order and builds the object only after the whole JSON object has been
 * read. toJson always writes the keys in the fixed order adMediaId, plannedLength, slotNumber.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes AdSlotData.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class AdSlotDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdSlotData>() {
    /**
     * selectName returns a key's index in this list, so the branches 0, 1 and 2 in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adMediaId", "plannedLength", "slotNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "adMediaId")

    /**
     * One primitive Int adapter serves both plannedLength and slotNumber.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "plannedLength")

    override fun toString(): String = "GeneratedJsonAdapter(AdSlotData)"

    override fun fromJson(reader: JsonReader): AdSlotData {
        // A local that is still null after the loop means its key never appeared. A key that
        // appears more than once keeps its last value.
        var adMediaId: String? = null
        var plannedLength: Int? = null
        var slotNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> adMediaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adMediaId", "adMediaId", reader)
                1 -> plannedLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plannedLength", "plannedLength", reader)
                2 -> slotNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotNumber", "slotNumber", reader)
                -1 -> {
                    // When selectName returns -1 it leaves the unmatched name unread, so the name
                    // must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdSlotData(
            adMediaId = adMediaId ?: throw Util.missingProperty("adMediaId", "adMediaId", reader),
            plannedLength = plannedLength ?: throw Util.missingProperty("plannedLength", "plannedLength", reader),
            slotNumber = slotNumber ?: throw Util.missingProperty("slotNumber", "slotNumber", reader)
        )
    }

    /**
     * A null value throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AdSlotData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adMediaId")
        stringAdapter.toJson(writer, value_.adMediaId)
        writer.name("plannedLength")
        intAdapter.toJson(writer, value_.plannedLength)
        writer.name("slotNumber")
        intAdapter.toJson(writer, value_.slotNumber)
        writer.endObject()
    }
}
