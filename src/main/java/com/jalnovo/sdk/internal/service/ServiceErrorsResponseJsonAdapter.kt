/*
 * Reads and writes ServiceErrorsResponse as an object with a single errors array. Each element is
 * handled through the ServiceError list adapter.
 */
package com.jalnovo.sdk.internal.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ServiceErrorsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServiceErrorsResponse>() {
  /**
   * selectName returns 0 for "errors" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfServiceErrorAdapter: JsonAdapter<List<ServiceError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceError::class.java),
      emptySet(), "errors")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ServiceErrorsResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ServiceErrorsResponse {
    var errors: List<ServiceError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null errors value throws at once; other names are skipped along with their
        // values.
        0 ->
          errors = listOfServiceErrorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing errors key throws, so an empty object is rejected, while an empty array gives an
    // empty list.
    return ServiceErrorsResponse(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  /**
   * A null response throws instead of writing JSON null; wrapping the adapter with nullSafe()
   * handles that case.
   */
  override fun toJson(writer: JsonWriter, value_: ServiceErrorsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfServiceErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
