/*
 * Reads and writes GetMaturityRatingVariables as an empty JSON object. With no names in options,
 * selectName returns -1 for every key, so any key in the input is skipped and the object is still
 * consumed through endObject.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetMaturityRatingVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<GetMaturityRatingVariables>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  /**
   * 48 is the exact length: 21 for the prefix, 26 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetMaturityRatingVariables").append(')') }

  override fun fromJson(reader: JsonReader): GetMaturityRatingVariables {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetMaturityRatingVariables(
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetMaturityRatingVariables?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
