/*
 * Converts PairingResponse to and from a JSON object with a required string "algorithmParameter"
 * and a required nested "pairing" object. The nested object is parsed and written by the Pairing
 * adapter taken from Moshi, so the rules for its contents come from that adapter. fromJson gathers
 * both values in any key order, skips unknown keys and checks that both are present only after the
 * closing brace. toJson writes algorithmParameter first, then pairing.
 */
package com.jalnovo.sdk.sockets

class PairingResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.jalnovo.sdk.sockets.PairingResponse>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("algorithmParameter", "pairing")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(),
      "algorithmParameter")

  /**
   * This adapter is fetched once when this adapter is built, and both fromJson and toJson hand it
   * the whole nested object.
   */
  private val pairingAdapter: com.squareup.moshi.JsonAdapter<com.jalnovo.sdk.sockets.Pairing> =
      moshi.adapter<com.jalnovo.sdk.sockets.Pairing>(com.jalnovo.sdk.sockets.Pairing::class.java,
      kotlin.collections.emptySet(), "pairing")

  override fun toString(): kotlin.String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PairingResponse").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): com.jalnovo.sdk.sockets.PairingResponse {
    var algorithmParameter: kotlin.String? = null
    var pairing: com.jalnovo.sdk.sockets.Pairing? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"pairing":{...},"algorithmParameter":"p"} index 1 comes first and 0 second, which
        // gives the same result as the reverse order.
        0 -> algorithmParameter = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("algorithmParameter",
            "algorithmParameter", reader)
        1 -> pairing = pairingAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("pairing", "pairing", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "pairing" never appeared, this throws a missing-property error for pairing even though
    // algorithmParameter was read.
    return com.jalnovo.sdk.sockets.PairingResponse(
        algorithmParameter = algorithmParameter ?:
            throw com.squareup.moshi.internal.Util.missingProperty("algorithmParameter",
            "algorithmParameter", reader),
        pairing = pairing ?:
            throw com.squareup.moshi.internal.Util.missingProperty("pairing", "pairing", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: com.jalnovo.sdk.sockets.PairingResponse?): kotlin.Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithmParameter")
    stringAdapter.toJson(writer, value_.algorithmParameter)
    writer.name("pairing")
    pairingAdapter.toJson(writer, value_.pairing)
    writer.endObject()
  }
}
