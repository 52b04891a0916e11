/*
 * Reads and writes ImageItem as a JSON object with id, displayData and analytics, each through an
 * adapter taken from Moshi. There are no defaults: parsing fails unless all three are present and
 * non-null. Unknown names are skipped, and when a name repeats the last value wins.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * All three properties are required: an absent or null one fails.
 */
class ImageItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageItem>() {
  /**
   * The indexes that selectName returns follow this order, and the when branches rely on it.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "displayData", "analytics")

  val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  val displayDataAdapter: JsonAdapter<DisplayDataDto> = moshi.adapter(DisplayDataDto::class.java, emptySet(), "displayData")

  val analyticsAdapter: JsonAdapter<AnalyticsDto> = moshi.adapter(AnalyticsDto::class.java, emptySet(), "analytics")

  override fun fromJson(reader: JsonReader): ImageItem {
    var id: String? = null
    var displayData: DisplayDataDto? = null
    var analytics: AnalyticsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails with unexpectedNull here, while the field is being read.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> displayData = displayDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayData", "displayData", reader)
        2 -> analytics = analyticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analytics", "analytics", reader)
      }
    }
    reader.endObject()
    // A field that never appeared is still null here and fails with missingProperty, so the error
    // tells a null value apart from an absent one.
    return ImageItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            displayData = displayData ?: throw Util.missingProperty("displayData", "displayData", reader),
            analytics = analytics ?: throw Util.missingProperty("analytics", "analytics", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageItem?) {
    // Callers that need null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three fields are always written, in the same order as options.
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("displayData")
    displayDataAdapter.toJson(writer, value.displayData)
    writer.name("analytics")
    analyticsAdapter.toJson(writer, value.analytics)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ImageItem)"
}
