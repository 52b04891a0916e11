/*
 * Reads and writes the account object as JSON with one optional parentalControls key. The nested
 * value goes to the parental-controls adapter, which is fetched from Moshi once, when this adapter
 * is built. fromJson keeps the last parentalControls value it sees and skips every other name.
 * toJson always writes the key, even when the value is null.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckIsProfileCreationProtectedAccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckIsProfileCreationProtectedAccount>() {
  /**
   * selectName returns 0 for parentalControls and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parentalControls")

  private val nullableCheckIsProfileCreationProtectedParentalControlsAdapter:
      JsonAdapter<CheckIsProfileCreationProtectedParentalControls?> =
      moshi.adapter(CheckIsProfileCreationProtectedParentalControls::class.java, emptySet(),
      "parentalControls")

  /**
   * Capacity 60 is the 21-character prefix, plus the 38-character class name, plus one for ')'.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CheckIsProfileCreationProtectedAccount").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckIsProfileCreationProtectedAccount {
    var parentalControls: CheckIsProfileCreationProtectedParentalControls? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A missing key or a null result both leave the field null, and neither raises an error.
          parentalControls =
              nullableCheckIsProfileCreationProtectedParentalControlsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckIsProfileCreationProtectedAccount(
        parentalControls = parentalControls
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckIsProfileCreationProtectedAccount?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parentalControls")
    nullableCheckIsProfileCreationProtectedParentalControlsAdapter.toJson(writer,
        value_.parentalControls)
    writer.endObject()
  }
}
