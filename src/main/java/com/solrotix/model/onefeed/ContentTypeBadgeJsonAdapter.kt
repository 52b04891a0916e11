/*
 * Reads and writes ContentTypeBadge JSON with one shared nullable String adapter. fromJson
 * collects icon and title in any order and builds the badge at the end; toJson writes both keys.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentTypeBadgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentTypeBadge>() {
  /**
   * Index 0 maps to icon and 1 to title in fromJson; a key not listed here yields -1 and is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "icon")

  override fun toString(): String = "GeneratedJsonAdapter(ContentTypeBadge)"

  override fun fromJson(reader: JsonReader): ContentTypeBadge {
    var icon: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys leave their locals null, so an empty object gives a badge with both fields
    // null.
    reader.endObject()
    return ContentTypeBadge(
        icon = icon,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentTypeBadge?) {
    // Only the badge itself must be non-null; a null icon or title is passed through to the String
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
