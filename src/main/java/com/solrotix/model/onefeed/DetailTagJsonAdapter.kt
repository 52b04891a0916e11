/*
 * Maps DetailTag to and from JSON. fromJson reads keys in any order into locals, skips unknown
 * ones, and builds the tag once the object closes. toJson writes the five keys in declaration
 * order. The four string fields share one String adapter, and quantity uses a boxed Int adapter.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailTag>() {
  /**
   * Indexes 0 to 4 here are the when branches in fromJson; reordering one without the other swaps
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "format", "quantity",
      "title", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "color")

  /**
   * javaObjectType requests boxed Integer, so a JSON null quantity decodes to null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

  override fun toString(): String = "GeneratedJsonAdapter(DetailTag)"

  override fun fromJson(reader: JsonReader): DetailTag {
    var color: String? = null
    var format: String? = null
    var quantity: Int? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> color = nullableStringAdapter.fromJson(reader)
        // format is kept as the raw string and is not converted to DetailTagDateFormat here.
        1 -> format = nullableStringAdapter.fromJson(reader)
        2 -> quantity = nullableIntAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DetailTag(
        color = color,
        format = format,
        quantity = quantity,
        title = title,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailTag?) {
    // Refuses a null DetailTag itself; null fields inside it are passed on to the field adapters.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
