/*
 * Converts ServiceRequest objects to and from JSON objects with four string keys, and all four
 * must be present and non-null when reading. fromJson reads the keys in any order into local
 * variables and skips unknown keys. It builds the ServiceRequest only after the closing brace, and
 * any field still unset at that point raises a missing-property error. toJson writes the same four
 * keys in a fixed order.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ServiceRequest].
 */
public class ServiceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceRequest>() {
  /**
   * Indices 0 to 3 follow this order and must stay in step with the branches of the when in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("host", "path", "method",
      "requestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "host")

  /**
   * Capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ServiceRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ServiceRequest {
    var host: String? = null
    var path: String? = null
    var method: String? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming an unmatched name, so the name must be skipped
          // before its value.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value. A null result throws here at once, while an
        // absent key is only detected after the loop.
        0 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host", reader)
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
        2 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
        3 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId",
            reader)
      }
    }
    reader.endObject()
    return ServiceRequest(host ?: throw Util.missingProperty("host", "host", reader), path ?: throw Util.missingProperty("path",
        "path", reader), method ?: throw Util.missingProperty("method", "method", reader), requestId ?:
        throw Util.missingProperty("requestId", "requestId", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ServiceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("host")
    stringAdapter.toJson(writer, value_.host)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }
}
