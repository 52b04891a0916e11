/*
 * Reads and writes AnalyticsDto as a JSON object with the fields vision and adobe, delegating each
 * to an adapter taken from Moshi. Unknown names are skipped, and when a name repeats the last
 * value wins.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * An absent vision or adobe object takes the model's default (an all-null one); an explicit null
 * fails.
 */
class AnalyticsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsDto>() {
  /**
   * The indexes that selectName returns follow this order, and the when branches below depend on
   * it.
   */
  val options: JsonReader.Options = JsonReader.Options.of("vision", "adobe")

  val visionAdapter: JsonAdapter<VisionAnalyticsDto> = moshi.adapter(VisionAnalyticsDto::class.java, emptySet(), "vision")

  val adobeAdapter: JsonAdapter<AdobeAnalyticsDto> = moshi.adapter(AdobeAnalyticsDto::class.java, emptySet(), "adobe")

  override fun fromJson(reader: JsonReader): AnalyticsDto {
    var vision: VisionAnalyticsDto? = null
    var adobe: AdobeAnalyticsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options; that name and its value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> vision = visionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vision", "vision", reader)
        1 -> adobe = adobeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adobe", "adobe", reader)
      }
    }
    reader.endObject()
    // A default AnalyticsDto is built only to borrow its default values for fields the JSON left
    // out.
    val defaults = AnalyticsDto()
    return AnalyticsDto(
            vision = vision ?: defaults.vision,
            adobe = adobe ?: defaults.adobe
    )
  }

  override fun toJson(writer: JsonWriter, value: AnalyticsDto?) {
    // Callers that need null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vision")
    // Both fields are always written, whatever their values.
    visionAdapter.toJson(writer, value.vision)
    writer.name("adobe")
    adobeAdapter.toJson(writer, value.adobe)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AnalyticsDto)"
}
