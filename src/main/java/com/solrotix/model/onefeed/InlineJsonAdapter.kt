/*
 * Converts Inline values to and from JSON objects with Moshi, using one shared nullable string
 * adapter for all three keys. Because Inline declares no defaults, fromJson needs no mask or
 * reflection and calls the primary constructor directly. Any key that is missing stays null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InlineJsonAdapter(moshi: Moshi) : JsonAdapter<Inline>() {
  public val options: JsonReader.Options = JsonReader.Options.of("action", "title", "icon")

  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "action")

  override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("Inline")
      .append(')') }

  override fun fromJson(reader: JsonReader): Inline {
    var action: String? = null
    var title: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and their values are skipped. A repeated known key keeps its last
      // value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> action = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> icon = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A JSON null and an absent key both end up as null here, so the two cases cannot be told
    // apart after reading.
    return Inline(
        action = action,
        title = title,
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value: Inline?) {
    // Writing null throws, and nullSafe() is needed to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
