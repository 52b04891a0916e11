/*
 * Converts PairingRequestDevice to and from a JSON object whose four string keys, manufacturer,
 * model, operatingSystem and operatingSystemVersion, are all required and non-null. fromJson
 * matches each key against options, stores the value in a local, ignores unknown keys, and after
 * the object ends checks that all four were seen. toJson writes the four keys in that same fixed
 * order. One shared String adapter handles every property.
 */
package com.jalnovo.sdk.sockets

class PairingRequestDeviceJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.jalnovo.sdk.sockets.PairingRequestDevice>() {
  /**
   * The index in this list is the selectName result: "manufacturer" 0, "model" 1,
   * "operatingSystem" 2, "operatingSystemVersion" 3. Reordering the list means changing the when
   * branches to match.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("manufacturer", "model", "operatingSystem",
      "operatingSystemVersion")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(),
      "manufacturer")

  override fun toString(): kotlin.String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PairingRequestDevice").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): com.jalnovo.sdk.sockets.PairingRequestDevice {
    var manufacturer: kotlin.String? = null
    var model: kotlin.String? = null
    var operatingSystem: kotlin.String? = null
    var operatingSystemVersion: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is on exact names, so a key such as "operating_system" returns -1 and is skipped,
      // and the missing operatingSystem then throws after the loop.
      when (reader.selectName(options)) {
        0 -> manufacturer = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("manufacturer", "manufacturer",
            reader)
        1 -> model = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("model", "model", reader)
        2 -> operatingSystem = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("operatingSystem", "operatingSystem", reader)
        3 -> operatingSystemVersion = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("operatingSystemVersion", "operatingSystemVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including a nested object or array, so the reader
          // is left at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The null checks run only after endObject, so a document that lacks model fails here with a
    // missing-property error rather than partway through the read.
    return com.jalnovo.sdk.sockets.PairingRequestDevice(
        manufacturer = manufacturer ?:
            throw com.squareup.moshi.internal.Util.missingProperty("manufacturer", "manufacturer",
            reader),
        model = model ?:
            throw com.squareup.moshi.internal.Util.missingProperty("model", "model", reader),
        operatingSystem = operatingSystem ?:
            throw com.squareup.moshi.internal.Util.missingProperty("operatingSystem", "operatingSystem", reader),
        operatingSystemVersion = operatingSystemVersion ?:
            throw com.squareup.moshi.internal.Util.missingProperty("operatingSystemVersion", "operatingSystemVersion", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: com.jalnovo.sdk.sockets.PairingRequestDevice?): kotlin.Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value_.manufacturer)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("operatingSystem")
    stringAdapter.toJson(writer, value_.operatingSystem)
    writer.name("operatingSystemVersion")
    stringAdapter.toJson(writer, value_.operatingSystemVersion)
    writer.endObject()
  }
}
