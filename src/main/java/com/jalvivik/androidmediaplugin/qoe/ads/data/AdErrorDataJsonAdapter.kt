/*
 * Converts AdErrorData to and from JSON, using adapters obtained once from Moshi at construction.
 * Reading skips unknown keys and requires errorName; errorMessage may be absent or null. Writing
 * names both keys in a fixed order, errorName first.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AdErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdErrorData>() {
  public val options: JsonReader.Options = JsonReader.Options.of("errorName", "errorMessage")

  public val errorNameAdapter: JsonAdapter<PlaybackErrorReason> = moshi.adapter(PlaybackErrorReason::class.java,
      emptySet(), "errorName")

  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  public override fun fromJson(reader: JsonReader): AdErrorData {
    var errorName: PlaybackErrorReason? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // errorName is decoded by whatever adapter Moshi supplies for PlaybackErrorReason; a null
        // result throws instead of being stored.
        0 -> errorName = errorNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorName",
            "errorName", reader)
        // There is no null check here: an explicit null and an absent key both leave errorMessage
        // null, so the two cases cannot be told apart afterwards.
        1 -> errorMessage = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AdErrorData(
        errorName = errorName ?: throw Util.missingProperty("errorName", "errorName", reader),
        errorMessage = errorMessage
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdErrorData?) {
    // This throws before beginObject, so a null value leaves the writer untouched.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorName")
    errorNameAdapter.toJson(writer, value.errorName)
    writer.name("errorMessage")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  /**
   * Capacity 33: 21 prefix characters, 11 for AdErrorData and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AdErrorData").append(')')
  }
}
