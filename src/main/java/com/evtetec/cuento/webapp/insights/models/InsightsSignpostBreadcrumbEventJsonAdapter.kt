/*
 * Converts InsightsSignpostBreadcrumbEvent to and from a JSON object with Moshi. Delegate adapters
 * are looked up once from the supplied Moshi instance, so Date and map formats follow whatever
 * that instance has registered. Reading collects each field into a local by matching names against
 * a fixed option list, then builds the event after the object closes, failing if either id is
 * absent or null. Writing emits the four keys in declaration order, mapping the timestamp property
 * to eventTimestamp.
 */
package com.evtetec.cuento.webapp.insights.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class InsightsSignpostBreadcrumbEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InsightsSignpostBreadcrumbEvent>() {
  /**
   * Index order here must match the branches in fromJson: 0 signpostId, 1 breadcrumbId, 2
   * eventTimestamp, 3 attributes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signpostId", "breadcrumbId",
      "eventTimestamp", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signpostId")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "timestamp")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "attributes")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("InsightsSignpostBreadcrumbEvent").append(')') }

  public override fun fromJson(reader: JsonReader): InsightsSignpostBreadcrumbEvent {
    var signpostId: String? = null
    var breadcrumbId: String? = null
    var timestamp: Date? = null
    var attributes: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required id fails at once, while a missing key is caught
        // only after the loop; a repeated key simply overwrites the earlier value.
        0 -> signpostId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signpostId",
            "signpostId", reader)
        1 -> breadcrumbId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "breadcrumbId", "breadcrumbId", reader)
        2 -> timestamp = nullableDateAdapter.fromJson(reader)
        3 -> attributes = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, including nested objects or arrays, are dropped
          // rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InsightsSignpostBreadcrumbEvent(
        signpostId = signpostId ?: throw Util.missingProperty("signpostId", "signpostId", reader),
        breadcrumbId = breadcrumbId ?: throw Util.missingProperty("breadcrumbId", "breadcrumbId",
            reader),
        timestamp = timestamp,
        attributes = attributes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InsightsSignpostBreadcrumbEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signpostId")
    stringAdapter.toJson(writer, value_.signpostId)
    writer.name("breadcrumbId")
    stringAdapter.toJson(writer, value_.breadcrumbId)
    writer.name("eventTimestamp")
    nullableDateAdapter.toJson(writer, value_.timestamp)
    writer.name("attributes")
    nullableMapOfStringStringAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
