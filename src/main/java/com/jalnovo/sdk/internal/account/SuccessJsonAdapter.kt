/*
 * Converts Success to and from a JSON object with the keys grant_type and assertion, using one
 * shared String adapter for both. Reading skips unknown keys, keeps the last value of a repeated
 * key and builds Success only once both fields are known to be non-null. Writing goes through the
 * Grant getters and always emits grant_type before assertion.
 */
package com.jalnovo.sdk.internal.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Success>() {
  private val options: JsonReader.Options = JsonReader.Options.of("grant_type", "assertion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "grantType")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Success").append(')')
    }

  override fun fromJson(reader: JsonReader): Success {
    var grantType: String? = null
    var assertion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is grant_type and 1 is assertion, following the order given to Options.of.
      // Reordering that list without also changing these branches would swap the two fields.
      when (reader.selectName(options)) {
        0 -> {
            grantType = stringAdapter.fromJson(reader)
            if (grantType == null) {
              throw Util.unexpectedNull("grantType", "grant_type", reader)
            }
          }
        1 -> {
            assertion = stringAdapter.fromJson(reader)
            if (assertion == null) {
              throw Util.unexpectedNull("assertion", "assertion", reader)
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
    // The checks run in this order, so an empty object {} fails on grant_type first even though
    // assertion is missing too.
    if (grantType == null) {
      throw Util.missingProperty("grantType", "grant_type", reader)
    }
    if (assertion == null) {
      throw Util.missingProperty("assertion", "assertion", reader)
    }
    return Success(
        grantType = grantType!!,
        assertion = assertion!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: Success?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grant_type")
    stringAdapter.toJson(writer, value_.getGrantType())
    writer.name("assertion")
    stringAdapter.toJson(writer, value_.getAssertion())
    writer.endObject()
  }
}
