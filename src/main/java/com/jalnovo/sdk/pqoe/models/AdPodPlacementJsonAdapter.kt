/*
 * Converts AdPodPlacement to and from JSON with the keys midrollIndex and podPosition, passing
 * each value to an adapter obtained from Moshi. Reading accepts keys in any order and skips
 * unknown ones. If midrollIndex is absent or null, it stays null. If podPosition is absent or
 * null, reading throws. Writing emits midrollIndex and then podPosition.
 */
package com.jalnovo.sdk.pqoe.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdPodPlacementJsonAdapter(moshi: Moshi) : JsonAdapter<AdPodPlacement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("midrollIndex", "podPosition")

    /**
     * This adapter is looked up for the boxed Integer class, which matches the nullable
     * midrollIndex type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet(), "midrollIndex")

    private val podPositionAdapter: JsonAdapter<PodPosition> = moshi.adapter(PodPosition::class.java, emptySet(), "podPosition")

    public override fun toString(): String {
        return Strings.buildString(36, "GeneratedJsonAdapter(AdPodPlacement)")
    }

    override fun fromJson(reader: JsonReader): AdPodPlacement {
        var midrollIndex: Int? = null
        var podPosition: PodPosition? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so a missing key and a JSON null both leave
                // midrollIndex null.
                0 -> midrollIndex = nullableIntAdapter.fromJson(reader)
                1 -> podPosition = podPositionAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("podPosition", "podPosition", reader)
            }
        }
        reader.endObject()
        return AdPodPlacement(
            midrollIndex = midrollIndex,
            podPosition = podPosition ?: throw com.squareup.moshi.internal.Util.missingProperty("podPosition", "podPosition", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AdPodPlacement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("midrollIndex")
        // A null midrollIndex is passed on unchanged, and the writer's serializeNulls setting
        // decides whether its key appears.
        nullableIntAdapter.toJson(writer, value_.midrollIndex)
        writer.name("podPosition")
        podPositionAdapter.toJson(writer, value_.podPosition)
        writer.endObject()
    }
}
