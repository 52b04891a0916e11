/*
 * Converts ServiceTiming to and from a JSON object with two required integer keys, and one Int
 * adapter serves both keys. fromJson collects the values in any order, skips unknown keys, and
 * throws if either value is null or absent. toJson writes requestStart and then requestEnd.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ServiceTiming].
 */
public class ServiceTimingJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceTiming>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestStart", "requestEnd")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "requestStart")

  /**
   * 35 is the exact length: 21 prefix characters, 13 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ServiceTiming").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceTiming {
    var requestStart: Int? = null
    var requestEnd: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> requestStart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestStart",
            "requestStart", reader)
        1 -> requestEnd = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestEnd", "requestEnd",
            reader)
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so the reader is already past the object when they
    // run. requestStart is checked first, so its error is the one reported when both keys are
    // missing.
    return ServiceTiming(requestStart ?: throw Util.missingProperty("requestStart", "requestStart", reader),
        requestEnd ?: throw Util.missingProperty("requestEnd", "requestEnd", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ServiceTiming?) {
    // A null value is rejected before any token is written, so the writer is left unchanged.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestStart")
    intAdapter.toJson(writer, value_.requestStart)
    writer.name("requestEnd")
    intAdapter.toJson(writer, value_.requestEnd)
    writer.endObject()
  }
}
