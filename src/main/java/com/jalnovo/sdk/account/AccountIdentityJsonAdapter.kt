/*
 * Converts AccountIdentity to and from a JSON object with string fields identityId and providerId,
 * using one Moshi String adapter for both. fromJson accepts the fields in any order, matching
 * names against a prebuilt options table. It builds the object only after the closing brace, so a
 * missing or null field fails with a Moshi exception naming the property.
 */
package com.jalnovo.sdk.account

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountIdentityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountIdentity>() {
  /**
   * The order here drives the when branches in fromJson: index 0 is identityId and 1 is
   * providerId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identityId",
      "providerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identityId")

  override fun toString(): String {
    val result = StringBuilderHelper.appendWithCapacity(37,
        "GeneratedJsonAdapter(AccountIdentity)", "toString(...)")
    return result
  }

  override fun fromJson(reader: JsonReader): AccountIdentity {
    var identityId: String? = null
    var providerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws at once rather than leaving the local unset.
        0 -> identityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identityId",
            "identityId", reader)
        1 -> providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId",
            "providerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-field checks come after endObject, so for example {"identityId":"a"} is read to
    // the end before failing on providerId.
    reader.endObject()
    return AccountIdentity(
        identityId = identityId ?: throw Util.missingProperty("identityId", "identityId", reader),
        providerId = providerId ?: throw Util.missingProperty("providerId", "providerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountIdentity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identityId")
    stringAdapter.toJson(writer, value_.identityId)
    writer.name("providerId")
    stringAdapter.toJson(writer, value_.providerId)
    writer.endObject()
  }
}
