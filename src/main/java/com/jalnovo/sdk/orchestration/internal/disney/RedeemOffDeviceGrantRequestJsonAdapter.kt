/*
 * Converts RedeemOffDeviceGrantRequest to and from a JSON object with the keys "query" and
 * "variables", both required and non-null. The variables object goes to the adapter Moshi supplies
 * for RedeemOffDeviceGrantRequestVariables, which nests the input object in turn, so a request
 * serializes as {"query": ..., "variables": {"input": {...}}}.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RedeemOffDeviceGrantRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RedeemOffDeviceGrantRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "variables")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val redeemOffDeviceGrantRequestVariablesAdapter:
      JsonAdapter<RedeemOffDeviceGrantRequestVariables> =
      moshi.adapter(RedeemOffDeviceGrantRequestVariables::class.java, emptySet(), "variables")

  /**
   * 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RedeemOffDeviceGrantRequest").append(')') }

  override fun fromJson(reader: JsonReader): RedeemOffDeviceGrantRequest {
    var query: String? = null
    var variables: RedeemOffDeviceGrantRequestVariables? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // query
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
        }
        // A null variables value fails at once instead of being treated as absent.
        1 -> {
          // variables
          variables = redeemOffDeviceGrantRequestVariablesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("variables", "variables", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RedeemOffDeviceGrantRequest(
        query = query ?: throw Util.missingProperty("query", "query", reader),
        variables = variables ?: throw Util.missingProperty("variables", "variables", reader)
    )
  }

  /**
   * Output key order follows the name calls below, query first and then variables, not the order
   * of the JSON that was read.
   */
  override fun toJson(writer: JsonWriter, value_: RedeemOffDeviceGrantRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("variables")
    redeemOffDeviceGrantRequestVariablesAdapter.toJson(writer, value_.variables)
    writer.endObject()
  }
}
