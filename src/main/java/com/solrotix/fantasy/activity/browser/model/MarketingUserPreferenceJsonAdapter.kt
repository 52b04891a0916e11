/*
 * Converts MarketingUserPreference to and from JSON with Moshi; userOptedOut must be present as a
 * key and must hold a non-null boolean.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingUserPreferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingUserPreference>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userOptedOut")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "userOptedOut")

  override fun fromJson(reader: JsonReader): MarketingUserPreference {
    // Null means the key has not been seen yet, which is why the local is Boolean? even though the
    // property is not nullable.
    var userOptedOut: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // userOptedOut was present but its value was null.
          userOptedOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "userOptedOut", "userOptedOut", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // If userOptedOut never appeared, construction below throws missingProperty; a present null
    // has already thrown unexpectedNull inside the loop, so the two failures give different
    // messages.
    reader.endObject()
    return MarketingUserPreference(
        userOptedOut = userOptedOut ?: throw Util.missingProperty("userOptedOut", "userOptedOut",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MarketingUserPreference?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userOptedOut")
    booleanAdapter.toJson(writer, value.userOptedOut)
    writer.endObject()
  }

  /**
   * Capacity 45: 21 characters for GeneratedJsonAdapter(, 23 for the type name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MarketingUserPreference").append(')') }
}
