/*
 * Converts InsightsSignpostBeginEvent to and from JSON with Moshi. fromJson reads keys in any
 * order into nullable locals and skips unknown keys. It builds the event only after the closing
 * brace, so a missing signpostId is reported at the end. toJson calls writer.name for all four
 * keys in one fixed order and passes nullable values to their adapters; whether nulls appear in
 * the output is up to the writer. Each field has its own adapter, although signpostId and location
 * both use String.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

public class InsightsSignpostBeginEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsightsSignpostBeginEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("signpostId", "eventTimestamp",
      "location", "attributes")

  private val signpostIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signpostId")

  private val timestampAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "timestamp")

  /**
   * location has its own String adapter. Unlike signpostId, a null location is accepted in
   * fromJson rather than rejected.
   */
  private val locationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "location")

  private val attributesAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "attributes")

  public override fun toString(): String = "GeneratedJsonAdapter(InsightsSignpostBeginEvent)"

  public override fun fromJson(reader: JsonReader): InsightsSignpostBeginEvent {
    var signpostId: String? = null
    var timestamp: Date? = null
    var location: String? = null
    var attributes: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 to 3 in options order, or -1 for an unknown key. A repeated key
      // overwrites the earlier value, so {"signpostId":"a","signpostId":"b"} yields "b".
      when (reader.selectName(options)) {
        0 -> {
          signpostId = signpostIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signpostId",
              "signpostId", reader)
        }
        1 -> {
          timestamp = timestampAdapter.fromJson(reader)
        }
        2 -> {
          location = locationAdapter.fromJson(reader)
        }
        3 -> {
          attributes = attributesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only signpostId is required. {"location":"x"} throws a missing-property error, while
    // {"signpostId":"a"} yields an event with the other three fields null.
    return InsightsSignpostBeginEvent(
        signpostId = signpostId ?: throw Util.missingProperty("signpostId", "signpostId", reader),
        timestamp = timestamp,
        location = location,
        attributes = attributes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InsightsSignpostBeginEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signpostId")
    signpostIdAdapter.toJson(writer, value_.signpostId)
    writer.name("eventTimestamp")
    timestampAdapter.toJson(writer, value_.timestamp)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
