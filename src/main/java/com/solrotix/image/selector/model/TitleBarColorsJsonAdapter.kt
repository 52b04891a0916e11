/*
 * Converts TitleBarColors to and from a JSON object, handing both values to a single TitleBarData
 * adapter obtained from Moshi. fromJson matches each key by index against a prepared options list
 * and skips unknown keys, so absent keys stay null. toJson writes lightMode first and then
 * darkMode.
 */
package com.solrotix.image.selector.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleBarColorsJsonAdapter(moshi: Moshi) : JsonAdapter<TitleBarColors>() {

  /**
   * Positions here drive the when in fromJson: 0 means lightMode and 1 means darkMode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lightMode", "darkMode")

  private val nullableTitleBarDataAdapter: JsonAdapter<TitleBarData?> =
    moshi.adapter<TitleBarData?>(
      TitleBarData::class.java,
      emptySet(),
      "lightMode"
    )

  override fun fromJson(reader: JsonReader): TitleBarColors {
    reader.beginObject()
    var lightMode: TitleBarData? = null
    var darkMode: TitleBarData? = null
    while (reader.hasNext()) {
      // A -1 result marks a key outside options, and its name and entire value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> lightMode = nullableTitleBarDataAdapter.fromJson(reader)
        1 -> darkMode = nullableTitleBarDataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TitleBarColors(
      lightMode = lightMode,
      darkMode = darkMode
    )
  }

  override fun toJson(writer: JsonWriter, value_: TitleBarColors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lightMode")
    nullableTitleBarDataAdapter.toJson(writer, value_.lightMode)
    writer.name("darkMode")
    nullableTitleBarDataAdapter.toJson(writer, value_.darkMode)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length: 21 characters for GeneratedJsonAdapter(, 14 for
   * TitleBarColors and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TitleBarColors").append(')')
      }
}
