/*
 * Converts IdleTimerResponse to and from a JSON object through Moshi. Reading walks the object's
 * keys, matches each against one option list, and hands the boolean to an adapter taken once from
 * the supplied Moshi instance. Writing emits the same single key, so the output can be read back
 * by this adapter.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdleTimerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdleTimerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "value")

  public override fun toString(): String = "GeneratedJsonAdapter(IdleTimerResponse)"

  public override fun fromJson(reader: JsonReader): IdleTimerResponse {
    var value_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options (0 for "value") or -1 for any other key. If
      // "value" repeats, the last one wins.
      when (reader.selectName(options)) {
        0 -> {
          value_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here instead of defaulting to false. For example, {} throws, while
    // {"value":true,"x":1} yields true.
    return IdleTimerResponse(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IdleTimerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    booleanAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
