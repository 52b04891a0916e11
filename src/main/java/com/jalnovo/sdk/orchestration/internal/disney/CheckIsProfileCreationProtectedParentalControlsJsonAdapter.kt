/*
 * Maps the parental-controls object to and from JSON with one optional boolean key. fromJson keeps
 * the last value seen for that key and ignores every other name. toJson always writes the key and
 * passes a null flag through to the boolean adapter.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckIsProfileCreationProtectedParentalControlsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckIsProfileCreationProtectedParentalControls>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isProfileCreationProtected")

  /**
   * javaObjectType asks for java.lang.Boolean rather than the primitive boolean, so this adapter's
   * type can carry null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isProfileCreationProtected")

  /**
   * 69 is 21 prefix characters, plus 47 for the name, plus 1.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("CheckIsProfileCreationProtectedParentalControls").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckIsProfileCreationProtectedParentalControls {
    var isProfileCreationProtected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A missing key or a null result leaves the flag null, so callers must handle three
          // states: true, false or null.
          isProfileCreationProtected = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckIsProfileCreationProtectedParentalControls(
        isProfileCreationProtected = isProfileCreationProtected
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: CheckIsProfileCreationProtectedParentalControls?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isProfileCreationProtected")
    nullableBooleanAdapter.toJson(writer, value_.isProfileCreationProtected)
    writer.endObject()
  }
}
