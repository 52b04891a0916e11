/*
 * Converts RegisterDeviceInput to and from JSON objects with Moshi. Reading matches each key
 * against a fixed name table and decodes values with delegate adapters built once in the
 * constructor. Only after the closing brace does it check that the five required fields arrived.
 * Writing emits all seven keys in declaration order through the same delegates.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.device.DeviceAttributes
import com.jalnovo.sdk.internal.graphql.MetadataInput
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterDeviceInputJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceInput>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationRuntime", "attributes", "deviceFamily", "deviceLanguage",
        "deviceProfile", "metadata", "devicePlatformId")

  /**
   * One String adapter decodes all five required string fields; a null it returns is rejected in
   * fromJson, not here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "applicationRuntime")

  private val deviceAttributesAdapter: JsonAdapter<DeviceAttributes> =
      moshi.adapter(DeviceAttributes::class.java, emptySet(), "attributes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceLanguage")

  private val nullableMetadataInputAdapter: JsonAdapter<MetadataInput?> = moshi.adapter(MetadataInput::class.java, emptySet(), "metadata")

  /**
   * Capacity 41 is the exact result length: 21 for the prefix, 19 for the class name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceInput").append(')') }

  public override fun fromJson(reader: JsonReader): RegisterDeviceInput {
    var applicationRuntime: String? = null
    var attributes: DeviceAttributes? = null
    var deviceFamily: String? = null
    var deviceLanguage: String? = null
    var deviceProfile: String? = null
    var metadata: MetadataInput? = null
    var devicePlatformId: String? = null
    reader.beginObject()
    // Keys may come in any order; a repeated key overwrites the earlier value, so the last one
    // wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // An explicit JSON null for a required field fails here, at the bad value, rather than after
      // the object ends.
      0 -> applicationRuntime = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("applicationRuntime", "applicationRuntime", reader)
      1 -> attributes = deviceAttributesAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("attributes", "attributes", reader)
      2 -> deviceFamily = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("deviceFamily", "deviceFamily", reader)
      3 -> deviceLanguage = nullableStringAdapter.fromJson(reader)
      4 -> deviceProfile = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("deviceProfile", "deviceProfile", reader)
      5 -> metadata = nullableMetadataInputAdapter.fromJson(reader)
      6 -> devicePlatformId = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("devicePlatformId", "devicePlatformId", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Both the name and its value must be consumed, or the reader would be misaligned for the
        // next key.
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // A required key's absence can only be detected once the whole object is read; deviceLanguage
    // and metadata just stay null when missing.
    return RegisterDeviceInput(
        applicationRuntime = applicationRuntime ?: throw
            Util.missingProperty("applicationRuntime", "applicationRuntime", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        deviceFamily = deviceFamily ?: throw Util.missingProperty("deviceFamily", "deviceFamily", reader),
        deviceLanguage = deviceLanguage,
        deviceProfile = deviceProfile ?: throw Util.missingProperty("deviceProfile", "deviceProfile", reader), metadata = metadata,
        devicePlatformId = devicePlatformId ?: throw Util.missingProperty("devicePlatformId", "devicePlatformId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterDeviceInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationRuntime")
    stringAdapter.toJson(writer, value_.applicationRuntime)
    writer.name("attributes")
    deviceAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("deviceFamily")
    stringAdapter.toJson(writer, value_.deviceFamily)
    writer.name("deviceLanguage")
    // A null deviceLanguage or metadata is written as JSON null; whether the key is kept then
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.deviceLanguage)
    writer.name("deviceProfile")
    stringAdapter.toJson(writer, value_.deviceProfile)
    writer.name("metadata")
    nullableMetadataInputAdapter.toJson(writer, value_.metadata)
    writer.name("devicePlatformId")
    stringAdapter.toJson(writer, value_.devicePlatformId)
    writer.endObject()
  }
}
