/*
 * Converts Inline to and from JSON with one String adapter shared by all three fields. fromJson
 * fills locals by option index and always calls the primary constructor, so a key missing from the
 * JSON leaves that field null. toJson rejects a null Inline and writes action, title, then icon.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InlineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Inline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title", "icon")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "action")

  override fun fromJson(reader: JsonReader): Inline {
    var action: String? = null
    var title: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's position in options, or -1 for an unknown name whose value
      // is then skipped; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> action = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Inline(
        action = action,
        title = title,
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value: Inline?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  /**
   * Capacity 28 is the exact length of the built text.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Inline").append(')') }
}
