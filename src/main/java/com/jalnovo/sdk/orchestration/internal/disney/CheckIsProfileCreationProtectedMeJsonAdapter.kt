/*
 * Converts the me object to and from JSON. The account value goes to an account adapter fetched
 * from Moshi when this adapter is built. Reading requires account to be present and not null.
 * Writing emits exactly one account key.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckIsProfileCreationProtectedMeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckIsProfileCreationProtectedMe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("account")

  private val checkIsProfileCreationProtectedAccountAdapter:
      JsonAdapter<CheckIsProfileCreationProtectedAccount> =
      moshi.adapter(CheckIsProfileCreationProtectedAccount::class.java, emptySet(), "account")

  /**
   * 55 is 21 prefix characters, plus 33 for the name, plus 1.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CheckIsProfileCreationProtectedMe").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckIsProfileCreationProtectedMe {
    var account: CheckIsProfileCreationProtectedAccount? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result, for example {"account":null}, fails here at once with unexpectedNull,
          // which names the JSON path.
          account = checkIsProfileCreationProtectedAccountAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("account", "account", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed; {} ends with account still null and fails
    // through missingProperty.
    return CheckIsProfileCreationProtectedMe(
        account = account ?: throw Util.missingProperty("account", "account", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckIsProfileCreationProtectedMe?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    checkIsProfileCreationProtectedAccountAdapter.toJson(writer, value_.account)
    writer.endObject()
  }
}
