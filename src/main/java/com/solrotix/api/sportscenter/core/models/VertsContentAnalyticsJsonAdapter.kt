/*
 * Reads and writes VertsContentAnalytics, whose only key, plethoraTraceId, is optional. fromJson
 * has no error path: it skips unknown keys and builds the model from whatever it read. toJson
 * refuses a null model and writes the single key.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VertsContentAnalyticsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VertsContentAnalytics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plethoraTraceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "plethoraTraceId")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VertsContentAnalytics").append(')') }

  public override fun fromJson(reader: JsonReader): VertsContentAnalytics {
    var plethoraTraceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave plethoraTraceId null.
        0 -> plethoraTraceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VertsContentAnalytics(
        plethoraTraceId = plethoraTraceId
    )
  }

  public override fun toJson(writer: JsonWriter, value: VertsContentAnalytics?) {
      if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when the value is null; whether a null actually appears in the
    // output follows the writer's serializeNulls setting.
    writer.name("plethoraTraceId")
    nullableStringAdapter.toJson(writer, value.plethoraTraceId)
    writer.endObject()
  }
}
