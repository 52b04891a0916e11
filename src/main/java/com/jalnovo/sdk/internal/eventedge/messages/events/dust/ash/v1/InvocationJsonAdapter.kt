/*
 * Converts Invocation to and from a JSON object holding a urn string and a nested location object,
 * which is delegated to the Location adapter from Moshi. Both keys are required and neither may be
 * JSON null. Unknown keys are skipped on read, and writing always emits urn and then location.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// GENERATED CODE - DO NOT MODIFY BY HAND
class InvocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Invocation>() {
  /**
   * Index 0 selects urn and index 1 selects location in fromJson, so reordering this list changes
   * which branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("urn", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "urn")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Invocation").append(')') }

  override fun fromJson(reader: JsonReader): Invocation {
    var urn: String? = null
    var location: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          urn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urn", "urn", reader)
        }
        1 -> {
          // A failure in the nested Location read, such as a missing line, ends this read as well.
          location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "location", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"urn":"a"} throws missingProperty for location here, while
    // {"urn":"a","location":null} fails earlier at the null through unexpectedNull.
    return Invocation(
        urn = urn ?: throw Util.missingProperty("urn", "urn", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Invocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urn")
    stringAdapter.toJson(writer, value_.urn)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
