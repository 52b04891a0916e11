/*
 * Converts Playback to and from a JSON object that holds a single "scenario" string. Reading skips
 * unknown names and throws when the scenario is absent or JSON null, so a Playback is built only
 * with a non-null value. Writing emits that one name.
 */
package com.evtetec.dmp.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PlaybackJsonAdapter(moshi: Moshi) : JsonAdapter<Playback>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scenario")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scenario")

  /**
   * Capacity 30 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 8 for
   * "Playback" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Playback").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Playback {
    var scenario: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          scenario = stringAdapter.fromJson(reader)
          // A repeated "scenario" key is read again, so the last value wins, but a null in any
          // occurrence throws at once.
          if (scenario == null) {
            throw Util.unexpectedNull("scenario", "scenario", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (scenario == null) {
      throw Util.missingProperty("scenario", "scenario", reader)
    }
    return Playback(
        scenario = scenario
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Playback?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.endObject()
  }
}
