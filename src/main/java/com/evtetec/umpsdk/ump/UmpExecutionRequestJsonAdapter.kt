/*
 * Converts UmpExecutionRequest to and from a JSON object with the single string key payload.
 * Reading matches keys against a prebuilt options table, keeps the last payload seen and skips any
 * other key. It fails if payload is null or absent. Writing emits the payload field and rejects a
 * null request.
 */
package com.evtetec.umpsdk.ump

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [UmpExecutionRequest].
 */
internal class UmpExecutionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UmpExecutionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "payload")

  public override fun toString(): String = StringBuilderHelper.appendWithCapacity(41, "GeneratedJsonAdapter(UmpExecutionRequest)", "toString(...)")

  public override fun fromJson(reader: JsonReader): UmpExecutionRequest {
    var payload: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for payload fails here at once, rather than being treated as a
        // missing key.
        0 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed, so an absent payload is reported after
    // every key has been read.
    return UmpExecutionRequest(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UmpExecutionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
