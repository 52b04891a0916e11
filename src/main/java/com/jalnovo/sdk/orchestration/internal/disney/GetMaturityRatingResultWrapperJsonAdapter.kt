/*
 * Converts GetMaturityRatingResultWrapper to and from a JSON object with one required key, "me",
 * and hands the nested value to the ShallowMe adapter obtained from Moshi. Reading skips unknown
 * keys and fails if "me" is null or absent; writing rejects a null wrapper.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetMaturityRatingResultWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<GetMaturityRatingResultWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("me")

  private val shallowMeAdapter: JsonAdapter<ShallowMe> = moshi.adapter(ShallowMe::class.java,
      emptySet(), "me")

  /**
   * The capacity 52 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 30 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetMaturityRatingResultWrapper").append(')') }

  override fun fromJson(reader: JsonReader): GetMaturityRatingResultWrapper {
    var me: ShallowMe? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // me
          me = shallowMeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("me", "me", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "me" appeared twice, the later value has already replaced the earlier one; if it never
    // appeared, missingProperty throws here.
    return GetMaturityRatingResultWrapper(
        me = me ?: throw Util.missingProperty("me", "me", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetMaturityRatingResultWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("me")
    shallowMeAdapter.toJson(writer, value_.me)
    writer.endObject()
  }
}
