/*
 * Reads and writes UpdateDeviceOperatingSystemInput as a JSON object with five keys. Each fromJson
 * branch stores its value in a local, and the constructor runs after the object closes, throwing
 * if either required string is absent. Nullable fields stay null when their key is missing. toJson
 * writes the fields in the same order as options.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.device.OsDeviceId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UpdateDeviceOperatingSystemInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateDeviceOperatingSystemInput>() {
  /**
   * A name's position is the index selectName returns: brand is 0 and preloadAttributes is 4,
   * matching the when branches. Reordering this list without renumbering the branches would store
   * values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand",
      "operatingSystem", "operatingSystemVersion", "osDeviceIds", "preloadAttributes")

  /**
   * Typed as nullable so that a JSON null for brand is stored as null. The required strings use
   * stringAdapter plus explicit null checks.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brand")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "operatingSystem")

  private val nullableListOfOsDeviceIdAdapter: JsonAdapter<List<OsDeviceId>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OsDeviceId::class.java), emptySet(), "osDeviceIds")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, @JvmSuppressWildcards
      Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "preloadAttributes")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("UpdateDeviceOperatingSystemInput").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateDeviceOperatingSystemInput {
    var brand: String? = null
    var operatingSystem: String? = null
    var operatingSystemVersion: String? = null
    var osDeviceIds: List<OsDeviceId>? = null
    var preloadAttributes: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }

          0 -> {
            // A JSON null and a missing brand both leave brand null, and the two cases cannot be
            // told apart afterwards.
            brand = nullableStringAdapter.fromJson(reader)
          }

          1 -> {
            // A null value throws here with the JSON path, while an absent key is caught only at
            // construction.
            operatingSystem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingSystem",
                "operatingSystem", reader)
          }

          2 -> {
            operatingSystemVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "operatingSystemVersion", "operatingSystemVersion", reader)
          }

          3 -> {
            osDeviceIds = nullableListOfOsDeviceIdAdapter.fromJson(reader)
          }

          4 -> {
            preloadAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          }
      }
    }
    reader.endObject()
    // Required fields are checked only here. So {"operatingSystem":"x"} is read to the end before
    // missingProperty throws for operatingSystemVersion.
    return UpdateDeviceOperatingSystemInput(
        brand = brand,
        operatingSystem = operatingSystem ?: throw Util.missingProperty("operatingSystem", "operatingSystem",
            reader),
        operatingSystemVersion = operatingSystemVersion ?: throw Util.missingProperty("operatingSystemVersion",
            "operatingSystemVersion", reader),
        osDeviceIds = osDeviceIds,
        preloadAttributes = preloadAttributes,
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateDeviceOperatingSystemInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every field is passed to the writer, including null ones, in declaration order.
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("operatingSystem")
    stringAdapter.toJson(writer, value_.operatingSystem)
    writer.name("operatingSystemVersion")
    stringAdapter.toJson(writer, value_.operatingSystemVersion)
    writer.name("osDeviceIds")
    nullableListOfOsDeviceIdAdapter.toJson(writer, value_.osDeviceIds)
    writer.name("preloadAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.preloadAttributes)
    writer.endObject()
  }
}
