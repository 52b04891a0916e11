/*
 * Converts Location to and from a JSON object with a required file string and a required integer
 * line. Keys may come in any order and unknown ones are skipped. A JSON null throws as soon as it
 * is read, and an absent key throws after the object closes.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// GENERATED CODE - DO NOT MODIFY BY HAND
class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file", "line")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "file")

  /**
   * The Int adapter relies on the reader's integer parsing, so a fractional or out-of-range number
   * makes the read fail rather than being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "line")

  /**
   * Capacity 30 is the exact length of GeneratedJsonAdapter(Location).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }

  override fun fromJson(reader: JsonReader): Location {
    var file: String? = null
    var line: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          file = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file", reader)
        }
        1 -> {
          line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A line of 0 or a negative line passes, since only null is treated as missing.
    return Location(
        file = file ?: throw Util.missingProperty("file_", "file", reader),
        line = line ?: throw Util.missingProperty("line", "line", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file")
    stringAdapter.toJson(writer, value_.file)
    writer.name("line")
    intAdapter.toJson(writer, value_.line)
    writer.endObject()
  }
}
