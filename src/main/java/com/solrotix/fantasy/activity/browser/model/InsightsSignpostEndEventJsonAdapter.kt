/*
 * Converts InsightsSignpostEndEvent to and from a JSON object with Moshi, using one adapter per
 * field type that is fetched once from the Moshi instance when this adapter is built. fromJson
 * walks the object's keys into nullable locals, then builds the event, failing if signpostId or
 * result is absent or null. toJson writes all six keys in a fixed order. The JSON key
 * eventTimestamp maps to the property timestamp.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class InsightsSignpostEndEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsightsSignpostEndEvent>() {
  /**
   * This order sets the indices that selectName returns, and the when branches in fromJson depend
   * on them: reordering or inserting a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signpostId", "result",
      "eventTimestamp", "error", "location", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signpostId")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "timestamp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "attributes")

  override fun fromJson(reader: JsonReader): InsightsSignpostEndEvent {
    var signpostId: String? = null
    var result: String? = null
    var timestamp: Date? = null
    var error: String? = null
    var location: String? = null
    var attributes: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // signpostId was present but its value was null.
          signpostId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signpostId",
              "signpostId", reader)
        }
        1 -> {
          // result was present but its value was null.
          result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
              reader)
        }
        // Unlike signpostId and result, this value is not null-checked: whatever the date adapter
        // returns is kept, and an absent key also leaves timestamp null.
        2 -> timestamp = dateAdapter.fromJson(reader)
        3 -> error = nullableStringAdapter.fromJson(reader)
        4 -> location = nullableStringAdapter.fromJson(reader)
        5 -> attributes = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A key never seen leaves its local null; the two required fields then throw missingProperty,
    // while the other four pass through as null.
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

  /**
   * Writes all six keys on every call; whether a key whose value is null appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: InsightsSignpostEndEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signpostId")
    stringAdapter.toJson(writer, value.signpostId)
    writer.name("result")
    stringAdapter.toJson(writer, value.result)
    writer.name("eventTimestamp")
    dateAdapter.toJson(writer, value.timestamp)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.name("attributes")
    nullableMapOfStringStringAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  /**
   * Capacity 46 is the exact length: 21 characters for GeneratedJsonAdapter(, 24 for the type
   * name, 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InsightsSignpostEndEvent").append(')') }
}
