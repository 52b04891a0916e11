/*
 * Reads and writes Action as a JSON object through Moshi. fromJson walks the object's keys in any
 * order and stores each matched value in a local variable. It builds the Action once the object
 * ends, so a missing key leaves its field null. toJson writes all three keys in a fixed order,
 * each name before its value.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson must stay in the
   * same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullURL",
      "type",
      "url")

  /**
   * One shared String adapter reads and writes all three fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "fullURL")

  override fun fromJson(reader: JsonReader): Action {
    var fullURL: String? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fullURL = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Action(
        fullURL = fullURL,
        type = type,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullURL")
    stringAdapter.toJson(writer, value_.fullURL)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Action").append(')')
  }
}
