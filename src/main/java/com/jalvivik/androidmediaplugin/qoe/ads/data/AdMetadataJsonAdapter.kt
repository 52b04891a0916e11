/*
 * Converts AdMetadata to and from a JSON object whose three nested values go to adapters that
 * Moshi resolves once, when this adapter is built. An Int adapter handles the playhead. fromJson
 * fills one nullable local per key and constructs the result only if all four keys were seen.
 * toJson writes the keys in options order.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AdMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<AdMetadata>() {
  public val options: JsonReader.Options = JsonReader.Options.of("adPodPlacement", "adPodData",
      "adSlotData", "adPlayheadPosition")

  /**
   * Each nested adapter is resolved from the same Moshi instance at construction, so a type Moshi
   * cannot adapt fails here rather than on the first read.
   */
  public val placementAdapter: JsonAdapter<AdPodPlacement> = moshi.adapter(AdPodPlacement::class.java,
      emptySet(), "adPodPlacement")

  public val podDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(AdPodData::class.java, emptySet(),
      "adPodData")

  public val slotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter(AdSlotData::class.java, emptySet(),
      "adSlotData")

  public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "adPlayheadPosition")

  public override fun fromJson(reader: JsonReader): AdMetadata {
    var adPodPlacement: AdPodPlacement? = null
    var adPodData: AdPodData? = null
    var adSlotData: AdSlotData? = null
    var adPlayheadPosition: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed name and value together, so extra fields in the input,
          // nested or not, are ignored.
          reader.skipName()
          reader.skipValue()
        }
        // Each nested object is read entirely by its own adapter, which leaves the reader at the
        // next key of this object. A null result throws.
        0 -> adPodPlacement = placementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adPodPlacement",
            "adPodPlacement", reader)
        1 -> adPodData = podDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adPodData", "adPodData",
            reader)
        2 -> adSlotData = slotDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adSlotData",
            "adSlotData", reader)
        3 -> adPlayheadPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adPlayheadPosition",
            "adPlayheadPosition", reader)
      }
    }
    reader.endObject()
    // The first absent key in constructor order is reported: {"adPlayheadPosition": 5} fails on
    // adPodPlacement.
    return AdMetadata(
        adPodPlacement = adPodPlacement ?: throw Util.missingProperty("adPodPlacement", "adPodPlacement", reader),
        adPodData = adPodData ?: throw Util.missingProperty("adPodData", "adPodData", reader),
        adSlotData = adSlotData ?: throw Util.missingProperty("adSlotData", "adSlotData", reader),
        adPlayheadPosition = adPlayheadPosition ?: throw Util.missingProperty("adPlayheadPosition",
            "adPlayheadPosition", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdMetadata?) {
    // This throws before beginObject, so a null value leaves the writer untouched.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adPodPlacement")
    placementAdapter.toJson(writer, value.adPodPlacement)
    writer.name("adPodData")
    podDataAdapter.toJson(writer, value.adPodData)
    writer.name("adSlotData")
    slotDataAdapter.toJson(writer, value.adSlotData)
    writer.name("adPlayheadPosition")
    intAdapter.toJson(writer, value.adPlayheadPosition)
    writer.endObject()
  }

  /**
   * Capacity 32: 21 prefix characters, 10 for AdMetadata and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AdMetadata").append(')')
  }
}
