/*
 * Converts CreateAccountGrantRequest to and from a JSON object keyed id_token. Reading matches
 * each name against a prebuilt options table, keeps the last id_token value seen and skips unknown
 * entries. The request is built only after the object closes. Writing emits the same single key,
 * so the two directions round-trip.
 */
package com.jalnovo.sdk.internal.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateAccountGrantRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateAccountGrantRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "identityToken")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateAccountGrantRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): CreateAccountGrantRequest {
    var identityToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index into options (0 for id_token) or -1 for an unknown
      // name; for example, {"id_token":"t","x":1} keeps t and skips x.
      when (reader.selectName(options)) {
        0 -> {
            identityToken = stringAdapter.fromJson(reader)
            if (identityToken == null) {
              throw Util.unexpectedNull("identityToken", "id_token", reader)
            }
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // An explicit null has already failed inside the loop as unexpectedNull, so only a key that
    // never appeared reaches this check and fails as missingProperty.
    if (identityToken == null) {
      throw Util.missingProperty("identityToken", "id_token", reader)
    }
    return CreateAccountGrantRequest(
        identityToken = identityToken!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateAccountGrantRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_token")
    stringAdapter.toJson(writer, value_.identityToken)
    writer.endObject()
  }
}
