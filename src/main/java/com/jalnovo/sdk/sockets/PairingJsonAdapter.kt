/*
 * Converts Pairing objects to and from JSON objects with the two keys "id" and "verification",
 * both required and non-null. fromJson reads the keys in any order into local variables, skips
 * unknown keys, and builds the Pairing only after the closing brace, so a missing or null value
 * fails with a Moshi error naming the property. toJson writes both keys in a fixed order, id
 * first.
 */
package com.jalnovo.sdk.sockets

class PairingJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.jalnovo.sdk.sockets.Pairing>() {
  /**
   * A key's position in this list is the number fromJson switches on: "id" is 0 and "verification"
   * is 1.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id", "verification")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(), "id")

  override fun toString(): kotlin.String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Pairing").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): com.jalnovo.sdk.sockets.Pairing {
    var id: kotlin.String? = null
    var verification: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With input {"verification":"v","id":"a"} the loop sees 1 and then 0, so key order doesn't
      // matter, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id",
            "id", reader)
        1 -> verification = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("verification", "verification", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return com.jalnovo.sdk.sockets.Pairing(
        id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
        verification = verification ?: throw
            com.squareup.moshi.internal.Util.missingProperty("verification", "verification", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.jalnovo.sdk.sockets.Pairing?): kotlin.Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("verification")
    stringAdapter.toJson(writer, value_.verification)
    writer.endObject()
  }
}
