/*
 * Serializes AdMetadata to and from JSON with Moshi, pairing an Int adapter for the playhead
 * position with Moshi-resolved adapters for the pod data, placement and slot data, so those values
 * are read and written through their own adapters as nested JSON. Parsing stores each recognized
 * key in a nullable local, skips unrecognized ones, and constructs AdMetadata only once all four
 * are present; writing emits the keys in declaration order.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated from AdMetadata data class.
 */
class AdMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<AdMetadata>() {
    /**
     * Position in this list is the index selectName returns, which the when branches in fromJson
     * rely on.
     */
    private val options = JsonReader.Options.of("adPlayheadPosition","adPodData","adPodPlacement","adSlotData")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "adPlayheadPosition")
    private val adPodDataAdapter = moshi.adapter<AdPodData>(AdPodData::class.java, emptySet(), "adPodData")
    private val adPodPlacementAdapter = moshi.adapter<AdPodPlacement>(AdPodPlacement::class.java, emptySet(), "adPodPlacement")
    /**
     * These nested adapters are requested when this adapter is constructed, so Moshi must be able
     * to supply them at that point.
     */
    private val adSlotDataAdapter = moshi.adapter<AdSlotData>(AdSlotData::class.java, emptySet(), "adSlotData")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("AdMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): AdMetadata {
        var adPlayheadPosition: Int? = null
        var adPodData: AdPodData? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSlotData: AdSlotData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value; an unknown key returns -1 and is
            // skipped along with its whole value, nested objects included.
            when (reader.selectName(options)) {
                // An explicit null fails at once; absent keys are checked after endObject.
                0 -> adPlayheadPosition = intAdapter.fromJson(reader) ?: throw unexpectedNull("adPlayheadPosition", "adPlayheadPosition", reader)
                1 -> adPodData = adPodDataAdapter.fromJson(reader) ?: throw unexpectedNull("adPodData", "adPodData", reader)
                2 -> adPodPlacement = adPodPlacementAdapter.fromJson(reader) ?: throw unexpectedNull("adPodPlacement", "adPodPlacement", reader)
                3 -> adSlotData = adSlotDataAdapter.fromJson(reader) ?: throw unexpectedNull("adSlotData", "adSlotData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // E.g. JSON with adPlayheadPosition, adPodData and adPodPlacement but no adSlotData throws
        // missingProperty for adSlotData.
        return AdMetadata(
                adPlayheadPosition = adPlayheadPosition ?: throw missingProperty("adPlayheadPosition", "adPlayheadPosition", reader),
                adPodData = adPodData ?: throw missingProperty("adPodData", "adPodData", reader),
                adPodPlacement = adPodPlacement ?: throw missingProperty("adPodPlacement", "adPodPlacement", reader),
                adSlotData = adSlotData ?: throw missingProperty("adSlotData", "adSlotData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adPlayheadPosition")
        intAdapter.toJson(writer, value_.adPlayheadPosition)
        writer.name("adPodData")
        adPodDataAdapter.toJson(writer, value_.adPodData)
        writer.name("adPodPlacement")
        adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
        writer.name("adSlotData")
        adSlotDataAdapter.toJson(writer, value_.adSlotData)
        writer.endObject()
    }
}
