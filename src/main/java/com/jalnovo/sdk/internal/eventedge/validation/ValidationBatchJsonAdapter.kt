/*
 * Reads and writes ValidationBatch as a JSON object with "client" and "events" keys, handing each
 * value to an adapter obtained from Moshi. Unlike the message adapters, neither key has a default:
 * fromJson throws when either key is absent or null and skips any other key, while toJson always
 * writes both.
 */
package com.jalnovo.sdk.internal.eventedge.validation

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ValidationBatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidationBatch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client", "events")

  private val fedContextAdapter: JsonAdapter<FedContext> =
      moshi.adapter(FedContext::class.java, emptySet(), "client")

  private val listOfMessageEnvelopeAdapter: JsonAdapter<List<MessageEnvelope>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageEnvelope::class.java), emptySet(),
      "events")

  /**
   * 37 matches the output length: 21 prefix characters, 15 for the name, one closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ValidationBatch").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidationBatch {
    var client: FedContext? = null
    var events: List<MessageEnvelope>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key, whose name and
      // value are skipped; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> client = fedContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
        1 -> events = listOfMessageEnvelopeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events",
            reader)
      }
    }
    reader.endObject()
    // Checked after endObject, so a missing key is reported only once the whole object has been
    // consumed.
    return ValidationBatch(
      client = client ?: throw Util.missingProperty("client", "client", reader),
      events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidationBatch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    fedContextAdapter.toJson(writer, value_.client)
    writer.name("events")
    listOfMessageEnvelopeAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
