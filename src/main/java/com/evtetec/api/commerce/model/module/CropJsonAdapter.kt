package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * name and url share one non-null string adapter; darkUrl has a nullable one.
 */
class CropJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Crop>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "darkUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "darkUrl")

  override fun fromJson(reader: JsonReader): Crop? {
    reader.beginObject()
    var name: String? = null
    var url: String? = null
    var darkUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        2 -> {
          // An absent or null darkUrl both end up as null, so the two cases cannot be told apart
          // after parsing.
          darkUrl = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Crop(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        darkUrl = darkUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: Crop?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("darkUrl")
    nullableStringAdapter.toJson(writer, value.darkUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Crop").append(')')
  }
}
