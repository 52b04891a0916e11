/*
 * Turns the result object that holds me into its data class and back. This is the outermost step
 * of a chain in which each adapter hands its nested value to the next, down to the
 * parental-control flag. A null or missing me is an error.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckIsProfileCreationProtectedResultWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckIsProfileCreationProtectedResultWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("me")

  private val checkIsProfileCreationProtectedMeAdapter: JsonAdapter<CheckIsProfileCreationProtectedMe>
      = moshi.adapter(CheckIsProfileCreationProtectedMe::class.java, emptySet(), "me")

  /**
   * 66 is 21 prefix characters, plus 44 for the name, plus 1.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("CheckIsProfileCreationProtectedResultWrapper").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckIsProfileCreationProtectedResultWrapper {
    var me: CheckIsProfileCreationProtectedMe? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // {"me":null} throws here; any key other than me is skipped by the branch below.
          me = checkIsProfileCreationProtectedMeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("me", "me", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} fails here with missingProperty, because me was never set.
    return CheckIsProfileCreationProtectedResultWrapper(
        me = me ?: throw Util.missingProperty("me", "me", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckIsProfileCreationProtectedResultWrapper?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("me")
    checkIsProfileCreationProtectedMeAdapter.toJson(writer, value_.me)
    writer.endObject()
  }
}
