/*
 * Converts Content to and from JSON by hand, using one Moshi adapter per field type. fromJson
 * walks the object's keys once and stores each matched value in a local, then builds Content after
 * endObject. toJson writes all six fields in a fixed order. The one String adapter serves id,
 * publishedDate and type alike.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content>() {
  /**
   * Key positions here must match the when branches in fromJson: selectName returns 0 for footer
   * up to 5 for type, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("footer", "header", "id",
      "items", "publishedDate", "type")

  private val nullableFooterAdapter: JsonAdapter<Footer?> =
      moshi.adapter(Footer::class.java, emptySet(), "footer")

  private val nullableHeaderAdapter: JsonAdapter<Header?> =
      moshi.adapter(Header::class.java, emptySet(), "header")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val listOfItemAdapter: JsonAdapter<List<Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
      "items")

  override fun toString(): String = "GeneratedJsonAdapter(Content)"

  override fun fromJson(reader: JsonReader): Content {
    var footer: Footer? = null
    var header: Header? = null
    var id: String? = null
    var items: List<Item>? = null
    var publishedDate: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> footer = nullableFooterAdapter.fromJson(reader)
        1 -> header = nullableHeaderAdapter.fromJson(reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        // If items is present but null, this fails at once; if the items key is missing, the
        // failure comes only after the whole object is read.
        3 -> items = listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        4 -> publishedDate = nullableStringAdapter.fromJson(reader)
        5 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped by both name and value, so the reader stays aligned for the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Content(
        footer = footer,
        header = header,
        id = id,
        items = items ?: throw Util.missingProperty("items", "items", reader),
        publishedDate = publishedDate,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: Content?) {
    // Null itself is refused rather than written. Null fields are still handed to the writer,
    // whose serializeNulls setting decides whether they appear.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("footer")
    nullableFooterAdapter.toJson(writer, value_.footer)
    writer.name("header")
    nullableHeaderAdapter.toJson(writer, value_.header)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("items")
    listOfItemAdapter.toJson(writer, value_.items)
    writer.name("publishedDate")
    nullableStringAdapter.toJson(writer, value_.publishedDate)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
