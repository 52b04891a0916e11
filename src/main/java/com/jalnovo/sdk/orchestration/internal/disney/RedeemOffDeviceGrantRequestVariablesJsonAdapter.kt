/*
 * Wraps and unwraps the single required "input" key of RedeemOffDeviceGrantRequestVariables and
 * passes the nested object to the RedeemOffDeviceGrantInput adapter from Moshi. An error raised in
 * that nested adapter, such as a missing refreshToken, propagates out of this fromJson, since
 * nothing here catches it.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RedeemOffDeviceGrantRequestVariablesJsonAdapter(moshi: Moshi) :
    JsonAdapter<RedeemOffDeviceGrantRequestVariables>() {
  private val options: JsonReader.Options = JsonReader.Options.of("input")

  private val redeemOffDeviceGrantInputAdapter: JsonAdapter<RedeemOffDeviceGrantInput> =
      moshi.adapter(RedeemOffDeviceGrantInput::class.java, emptySet(), "input")

  /**
   * 58 is the exact length: 21 for the prefix, 36 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("RedeemOffDeviceGrantRequestVariables")
      .append(')') }

  override fun fromJson(reader: JsonReader): RedeemOffDeviceGrantRequestVariables {
    var input: RedeemOffDeviceGrantInput? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // input
          input = redeemOffDeviceGrantInputAdapter.fromJson(reader) ?: throw Util.unexpectedNull("input", "input",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue passes over the whole value, so an unknown key holding an object or array is
          // skipped in one call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RedeemOffDeviceGrantRequestVariables(
        input = input ?: throw Util.missingProperty("input", "input", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RedeemOffDeviceGrantRequestVariables?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("input")
    redeemOffDeviceGrantInputAdapter.toJson(writer, value_.input)
    writer.endObject()
  }
}
