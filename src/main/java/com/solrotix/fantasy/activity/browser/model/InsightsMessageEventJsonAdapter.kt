/*
 * Converts InsightsMessageEvent to and from JSON with Moshi. fromJson collects each known key into
 * a nullable local and skips unknown keys. It builds the event only after the object ends, so
 * required fields are checked once all keys are read. toJson names all four keys in a fixed order,
 * including the nullable ones. Date and map conversion rely on the adapters the supplied Moshi
 * instance returns.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

public class InsightsMessageEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsightsMessageEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "severity",
      "eventTimestamp", "attributes")

  /**
   * One string adapter serves both message and severity, because both are plain non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "timestamp")

  private val attributesAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "attributes")

  public override fun toString(): String = "GeneratedJsonAdapter(InsightsMessageEvent)"

  public override fun fromJson(reader: JsonReader): InsightsMessageEvent {
    var message: String? = null
    var severity: String? = null
    var timestamp: Date? = null
    var attributes: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options order: 0 is message, 1 severity, 2 eventTimestamp and 3
      // attributes. A JSON null for message or severity throws at once, while the last two keep
      // whatever their adapters return, including null.
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        1 -> {
          severity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("severity",
              "severity", reader)
        }
        2 -> {
          timestamp = dateAdapter.fromJson(reader)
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
    // A key that never appeared fails here. For example, an object with only message throws for
    // severity.
    return InsightsMessageEvent(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        severity = severity ?: throw Util.missingProperty("severity", "severity", reader),
        timestamp = timestamp,
        attributes = attributes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InsightsMessageEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("severity")
    stringAdapter.toJson(writer, value_.severity)
    writer.name("eventTimestamp")
    dateAdapter.toJson(writer, value_.timestamp)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
