/*
 * Reads and writes a PairingRequest JSON object with a required string "algorithm" and two
 * required nested objects, "application" and "device". Nested values are handed to the adapters
 * Moshi supplies for PairingRequestApplication and PairingRequestDevice. Those adapters are
 * obtained once in the constructor and reused, so the parsing rules and errors for the nested
 * objects come from them. fromJson collects the three values in any order and checks that all are
 * present once the object closes. toJson writes algorithm, application and device in that order.
 */
package com.jalnovo.sdk.sockets

class PairingRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.jalnovo.sdk.sockets.PairingRequest>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("algorithm", "application", "device")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(),
      "algorithm")

  /**
   * This adapter is looked up from the Moshi instance passed in, so it is whatever adapter that
   * instance holds for PairingRequestApplication.
   */
  private val pairingRequestApplicationAdapter: com.squareup.moshi.JsonAdapter<com.jalnovo.sdk.sockets.PairingRequestApplication> =
      moshi.adapter<com.jalnovo.sdk.sockets.PairingRequestApplication>(com.jalnovo.sdk.sockets.PairingRequestApplication::class.java,
      kotlin.collections.emptySet(), "application")

  private val pairingRequestDeviceAdapter: com.squareup.moshi.JsonAdapter<com.jalnovo.sdk.sockets.PairingRequestDevice> =
      moshi.adapter<com.jalnovo.sdk.sockets.PairingRequestDevice>(com.jalnovo.sdk.sockets.PairingRequestDevice::class.java,
      kotlin.collections.emptySet(), "device")

  override fun toString(): kotlin.String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PairingRequest").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): com.jalnovo.sdk.sockets.PairingRequest {
    var algorithm: kotlin.String? = null
    var application: com.jalnovo.sdk.sockets.PairingRequestApplication? = null
    var device: com.jalnovo.sdk.sockets.PairingRequestDevice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> algorithm = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("algorithm", "algorithm", reader)
        // A JSON null for "application" gives null here and throws at once, while an error inside
        // the nested object is raised by the nested adapter itself.
        1 -> application = pairingRequestApplicationAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("application", "application", reader)
        2 -> device = pairingRequestDeviceAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("device", "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return com.jalnovo.sdk.sockets.PairingRequest(
        algorithm = algorithm ?:
            throw com.squareup.moshi.internal.Util.missingProperty("algorithm", "algorithm", reader),
        application = application ?:
            throw com.squareup.moshi.internal.Util.missingProperty("application", "application", reader),
        device = device ?:
            throw com.squareup.moshi.internal.Util.missingProperty("device", "device", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: com.jalnovo.sdk.sockets.PairingRequest?): kotlin.Unit {
    // Passing null throws, so a nullable PairingRequest must be written through nullSafe(), as the
    // message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithm")
    stringAdapter.toJson(writer, value_.algorithm)
    writer.name("application")
    // The nested adapter writes its own braces, so the output has the shape
    // {"algorithm":...,"application":{...},"device":{...}}.
    pairingRequestApplicationAdapter.toJson(writer, value_.application)
    writer.name("device")
    pairingRequestDeviceAdapter.toJson(writer, value_.device)
    writer.endObject()
  }
}
