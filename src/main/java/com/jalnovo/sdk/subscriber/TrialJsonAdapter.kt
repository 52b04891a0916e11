/*
 * Reads and writes Trial as a JSON object whose single required key is duration. Unknown keys are
 * skipped, and a repeated duration keeps the last value.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TrialJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Trial>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  public override fun toString(): String = "GeneratedJsonAdapter(Trial)"

  public override fun fromJson(reader: JsonReader): Trial {
    var duration: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for duration fails here, before the object is finished.
        0 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Trial(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Trial?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    // Always writes duration, since the property can never be null.
    stringAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
