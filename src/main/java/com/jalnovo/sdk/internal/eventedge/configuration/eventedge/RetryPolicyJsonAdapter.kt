/*
 * Converts RetryPolicy objects to and from JSON objects using Moshi. Field names are matched
 * through a fixed options table, and the order of that table sets the indexes that fromJson
 * switches on. Values go through three adapters built once from the Moshi instance, for Int,
 * Double and nullable Int. fromJson collects each field into a local, requires initialInterval and
 * intervalModifier, and passes the other four through as possibly null. toJson writes all six
 * names in a fixed order, including nulls for the optional ones.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RetryPolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RetryPolicy>() {
  /**
   * The index order here must match the when branches in fromJson, from 0 for initialInterval to 5
   * for maxInterval. Reordering these names without reordering the branches would store values in
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("initialInterval",
      "intervalModifier", "jitterRange", "maxAttempts", "maxDuration", "maxInterval")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "initialInterval")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "intervalModifier")

  /**
   * This adapter serves the four optional fields, so a JSON null is accepted and kept as null
   * rather than rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "jitterRange")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RetryPolicy").append(')')
    }

  override fun fromJson(reader: JsonReader): RetryPolicy {
    reader.beginObject()
    var initialInterval: Int? = null
    var intervalModifier: Double? = null
    var jitterRange: Int? = null
    var maxAttempts: Int? = null
    var maxDuration: Int? = null
    var maxInterval: Int? = null
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped along with their values, so extra keys in the
      // payload are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here at once, while an absent key is
        // only caught after the loop as a missing property.
        0 -> initialInterval = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("initialInterval",
            "initialInterval", reader)
        1 -> intervalModifier = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("intervalModifier", "intervalModifier", reader)
        2 -> jitterRange = nullableIntAdapter.fromJson(reader)
        3 -> maxAttempts = nullableIntAdapter.fromJson(reader)
        4 -> maxDuration = nullableIntAdapter.fromJson(reader)
        5 -> maxInterval = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // If a key repeats in the payload, the last value read wins, because each branch simply
    // overwrites its local.
    return RetryPolicy(
        initialInterval = initialInterval ?: throw Util.missingProperty("initialInterval", "initialInterval", reader),
        intervalModifier = intervalModifier ?: throw Util.missingProperty("intervalModifier",
            "intervalModifier", reader),
        jitterRange = jitterRange,
        maxAttempts = maxAttempts,
        maxDuration = maxDuration,
        maxInterval = maxInterval
    )
  }

  /**
   * A null value is rejected outright, so callers must wrap this adapter with nullSafe to write a
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RetryPolicy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initialInterval")
    intAdapter.toJson(writer, value_.initialInterval)
    writer.name("intervalModifier")
    doubleAdapter.toJson(writer, value_.intervalModifier)
    writer.name("jitterRange")
    nullableIntAdapter.toJson(writer, value_.jitterRange)
    writer.name("maxAttempts")
    nullableIntAdapter.toJson(writer, value_.maxAttempts)
    writer.name("maxDuration")
    nullableIntAdapter.toJson(writer, value_.maxDuration)
    writer.name("maxInterval")
    nullableIntAdapter.toJson(writer, value_.maxInterval)
    writer.endObject()
  }
}
