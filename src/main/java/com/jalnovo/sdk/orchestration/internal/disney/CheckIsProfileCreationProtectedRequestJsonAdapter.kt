/*
 * Writes the request as an object with query and variables keys and parses the same shape back,
 * with both fields required. The string adapter and the variables adapter are fetched from Moshi
 * once, at construction. fromJson accepts the keys in any order, and the last duplicate wins.
 * Missing keys are checked only after endObject.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckIsProfileCreationProtectedRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckIsProfileCreationProtectedRequest>() {
  /**
   * Option indexes: 0 is query, 1 is variables, and -1 is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "variables")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val checkIsProfileCreationProtectedVariablesAdapter:
      JsonAdapter<CheckIsProfileCreationProtectedVariables> =
      moshi.adapter(CheckIsProfileCreationProtectedVariables::class.java, emptySet(), "variables")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CheckIsProfileCreationProtectedRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckIsProfileCreationProtectedRequest {
    var query: String? = null
    var variables: CheckIsProfileCreationProtectedVariables? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected at once with unexpectedNull, instead of waiting for the
          // missing-key check after the loop.
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
              reader)
        }
        1 -> {
          variables = checkIsProfileCreationProtectedVariablesAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("variables", "variables", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"query":"q"} arrives here with variables still null and throws missingProperty for
    // variables.
    return CheckIsProfileCreationProtectedRequest(
        query = query ?: throw Util.missingProperty("query", "query", reader),
        variables = variables ?: throw Util.missingProperty("variables", "variables", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckIsProfileCreationProtectedRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key order is fixed: query first, then variables.
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("variables")
    checkIsProfileCreationProtectedVariablesAdapter.toJson(writer, value_.variables)
    writer.endObject()
  }
}
