/*
 * Converts InsightsSignpostBreadcrumbEvent to and from JSON with Moshi. fromJson loops over the
 * object's keys, stores each recognised value in a nullable local and skips the rest. It then
 * checks the required fields and builds the event after the object closes. toJson names
 * signpostId, breadcrumbId, eventTimestamp and attributes in that order. The three adapters are
 * resolved once from the supplied Moshi instance and reused on every call.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

public class InsightsSignpostBreadcrumbEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsightsSignpostBreadcrumbEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("signpostId", "breadcrumbId",
      "eventTimestamp", "attributes")

  /**
   * This single String adapter handles both signpostId and breadcrumbId, so changing how one is
   * read changes the other.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signpostId")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "timestamp")

  private val attributesAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "attributes")

  public override fun toString(): String = "GeneratedJsonAdapter(InsightsSignpostBreadcrumbEvent)"

  public override fun fromJson(reader: JsonReader): InsightsSignpostBreadcrumbEvent {
    var signpostId: String? = null
    var breadcrumbId: String? = null
    var timestamp: Date? = null
    var attributes: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Cases 0 to 3 match the options order. An explicit null for either identifier throws
      // immediately and names the field, whereas a null timestamp or attributes is simply stored.
      when (reader.selectName(options)) {
        0 -> {
          signpostId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signpostId",
              "signpostId", reader)
        }
        1 -> {
          breadcrumbId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breadcrumbId",
              "breadcrumbId", reader)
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
    // A key absent from the input fails here. {"signpostId":"s"} throws for breadcrumbId, because
    // this check runs only after all keys are consumed.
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
    dateAdapter.toJson(writer, value_.timestamp)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
