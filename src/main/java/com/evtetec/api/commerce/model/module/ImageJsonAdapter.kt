/*
 * Reads and writes an Image as a JSON object with the keys crops and accessibilityCaption, handing
 * each value to an adapter taken from the Moshi instance at construction. fromJson matches each
 * name against the options table by index, so the order of names there must match the when
 * branches. toJson writes both keys every time, including accessibilityCaption as null when it is
 * absent, and refuses a null Image.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A missing crops key falls back to the empty-list default; a missing accessibilityCaption is null.
 */
class ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Image>() {
  /**
   * Index 0 is crops and 1 is accessibilityCaption; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("crops", "accessibilityCaption")

  private val listOfCropAdapter: JsonAdapter<List<Crop>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Crop::class.java), emptySet(), "crops")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessibilityCaption")

  override fun fromJson(reader: JsonReader): Image? {
    reader.beginObject()
    var crops: List<Crop>? = null
    var accessibilityCaption: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value fails here instead of falling back to the empty-list default.
          crops = listOfCropAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crops",
              "crops", reader)
        }
        1 -> accessibilityCaption = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value replaces the earlier one.
    return Image(crops = crops ?: listOf(), accessibilityCaption = accessibilityCaption)
  }

  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crops")
    // Crops go through the list adapter, which writes each Crop with the adapter Moshi gives for
    // that type.
    listOfCropAdapter.toJson(writer, value.crops)
    writer.name("accessibilityCaption")
    nullableStringAdapter.toJson(writer, value.accessibilityCaption)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Image").append(')')
  }
}
