/*
 * Reads and writes the single-key variables object for the registerDevice mutation, delegating the
 * nested value to the RegisterDeviceInput adapter Moshi supplies.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterDeviceMutationRequestVariablesJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterDeviceMutationRequestVariables>() {
  private val options: JsonReader.Options = JsonReader.Options.of("registerDevice")

  private val registerDeviceInputAdapter: JsonAdapter<RegisterDeviceInput> =
      moshi.adapter(RegisterDeviceInput::class.java, emptySet(), "registerDevice")

  /**
   * 60 = 21 for the prefix + 38 for the class name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceMutationRequestVariables").append(')') }

  public override fun fromJson(reader: JsonReader): RegisterDeviceMutationRequestVariables {
    var registerDevice: RegisterDeviceInput? = null
    reader.beginObject()
    // Only registerDevice is recognised; other keys are skipped whole, and a repeated
    // registerDevice keeps the last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> registerDevice = registerDeviceInputAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("registerDevice", "registerDevice", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // A missing key throws here, while an explicit null already threw during reading, so the
    // result always holds an input.
    return RegisterDeviceMutationRequestVariables(registerDevice = registerDevice ?: throw
        Util.missingProperty("registerDevice", "registerDevice", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterDeviceMutationRequestVariables?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registerDevice")
    registerDeviceInputAdapter.toJson(writer, value_.registerDevice)
    writer.endObject()
  }
}
