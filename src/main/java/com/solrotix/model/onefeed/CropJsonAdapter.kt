/*
 * Converts Crop to and from JSON. Strings go through a shared nullable String adapter, and size is
 * handed to the Size adapter that Moshi provides. fromJson accepts keys in any order and ignores
 * unknown ones; toJson always writes name, url and size in that order.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CropJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Crop>() {
  /**
   * Order must match the branch numbers in fromJson: name is 0, url is 1, size is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "size")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableSizeAdapter: JsonAdapter<Size?> =
      moshi.adapter(Size::class.java, emptySet(), "size")

  override fun toString(): String = "GeneratedJsonAdapter(Crop)"

  override fun fromJson(reader: JsonReader): Crop {
    var name: String? = null
    var url: String? = null
    var size: Size? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        // A JSON null for size gives a null Size, the same result as leaving the key out.
        2 -> size = nullableSizeAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Crop(
        name = name,
        url = url,
        size = size
    )
  }

  override fun toJson(writer: JsonWriter, value_: Crop?) {
    // Refuses a null Crop; null fields inside it are still written through their adapters.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("size")
    nullableSizeAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
