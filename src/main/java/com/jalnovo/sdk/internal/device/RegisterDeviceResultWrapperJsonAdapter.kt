/*
 * Reads and writes RegisterDeviceResultWrapper as a JSON object with the single key
 * "registerDevice". The nested value goes to the RegisterDeviceResult adapter that Moshi resolves
 * at construction, so that adapter parses the inner object. This adapter only finds the key, skips
 * unknown keys and requires the value to be present and non-null.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterDeviceResultWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterDeviceResultWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("registerDevice")

  private val registerDeviceResultAdapter: JsonAdapter<RegisterDeviceResult> =
      moshi.adapter(RegisterDeviceResult::class.java, emptySet(), "registerDevice")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceResultWrapper").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterDeviceResultWrapper {
    var registerDevice: RegisterDeviceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
            // An unknown key's value may be a nested object or array, and skipValue moves past all
            // of it so the loop lands on the next name.
            reader.skipName()
            reader.skipValue()
          }

          // A null value throws here with the reader's path, while an absent key throws below
          // through missingProperty.
          0 -> registerDevice = registerDeviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "registerDevice", "registerDevice", reader)
      }
    }
    reader.endObject()
    // If registerDevice appeared more than once, the last parsed value is the one kept.
    return RegisterDeviceResultWrapper(
        registerDevice = registerDevice ?: throw Util.missingProperty("registerDevice", "registerDevice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterDeviceResultWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registerDevice")
    registerDeviceResultAdapter.toJson(writer, value_.registerDevice)
    writer.endObject()
  }
}
