/*
 * Converts InsightsSignpostEndEvent to and from a JSON object with Moshi. Delegate adapters are
 * looked up once from the supplied Moshi instance at construction, so Date and map formats depend
 * on what that instance has registered. fromJson gathers each field into a nullable local by
 * matching names against the option list, then constructs the event once the object ends, throwing
 * if signpostId or result is missing or explicitly null. toJson writes all six keys in declaration
 * order, using eventTimestamp for the timestamp property.
 */
package com.evtetec.cuento.webapp.insights.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class InsightsSignpostEndEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InsightsSignpostEndEvent>() {
  /**
   * Positions 0 to 5 must stay in step with the when branches in fromJson; reordering one without
   * the other would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signpostId", "result",
      "eventTimestamp", "error", "location", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signpostId")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "timestamp")

  /**
   * error and location share this nullable String adapter, while the non-null stringAdapter
   * handles the two required fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "attributes")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InsightsSignpostEndEvent").append(')') }

  public override fun fromJson(reader: JsonReader): InsightsSignpostEndEvent {
    var signpostId: String? = null
    var result: String? = null
    var timestamp: Date? = null
    var error: String? = null
    var location: String? = null
    var attributes: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> signpostId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signpostId",
            "signpostId", reader)
        // A JSON null for result throws immediately; an absent result key is reported only after
        // the loop by missingProperty.
        1 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
            reader)
        2 -> timestamp = nullableDateAdapter.fromJson(reader)
        3 -> error = nullableStringAdapter.fromJson(reader)
        4 -> location = nullableStringAdapter.fromJson(reader)
        5 -> attributes = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys are skipped with their full values, so extra fields do not cause a
          // failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InsightsSignpostEndEvent(
        signpostId = signpostId ?: throw Util.missingProperty("signpostId", "signpostId", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
        timestamp = timestamp,
        error = error,
        location = location,
        attributes = attributes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InsightsSignpostEndEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signpostId")
    stringAdapter.toJson(writer, value_.signpostId)
    writer.name("result")
    stringAdapter.toJson(writer, value_.result)
    writer.name("eventTimestamp")
    nullableDateAdapter.toJson(writer, value_.timestamp)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("attributes")
    nullableMapOfStringStringAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
