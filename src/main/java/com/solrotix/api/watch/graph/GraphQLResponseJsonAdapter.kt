/*
 * Converts between JSON and GraphQLResponse through Moshi, handing data to a Data adapter and
 * errors to a List of Error adapter. Reading accepts absent, null or unknown fields. Writing
 * always emits both keys and writes null for any field that is unset.
 */
package com.solrotix.api.watch.graph

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GraphQLResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GraphQLResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

  private val nullableDataAdapter: JsonAdapter<Data?> =
      moshi.adapter(Data::class.java, emptySet(), "data")

  /**
   * Types.newParameterizedType builds the List of Error type so that Moshi can resolve an element
   * adapter for Error.
   */
  private val nullableListOfErrorAdapter: JsonAdapter<List<Error>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java), emptySet(),
      "errors")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GraphQLResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GraphQLResponse {
    var data: Data? = null
    var dataSet = false
    var errors: List<Error>? = null
    var errorsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableDataAdapter.fromJson(reader)
          dataSet = true
        }
        1 -> {
          errors = nullableListOfErrorAdapter.fromJson(reader)
          errorsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = GraphQLResponse()
    // The set flags assign only keys that appeared in the JSON, so absent keys keep the default
    // null. An explicit null in the JSON is still assigned.
    if (dataSet) {
      result.data = data
    }

    if (errorsSet) {
      result.errors = errors
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: GraphQLResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.name("errors")
    nullableListOfErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
