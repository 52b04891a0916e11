/*
 * Converts TitleBarData to and from a JSON object keyed by its four property names. fromJson
 * starts every field at null, fills the fields whose keys appear and skips any other key, so an
 * empty object yields all nulls. toJson writes the four keys in declaration order, using one
 * string adapter and one nullable Boolean adapter.
 */
package com.solrotix.image.selector.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleBarDataJsonAdapter(moshi: Moshi) : JsonAdapter<TitleBarData>() {

  /**
   * Option indexes 0 to 3 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "backgroundColor",
      "actionColor",
      "darkContent",
      "textColor"
  )

  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "backgroundColor")

  /**
   * javaObjectType asks Moshi for the boxed java.lang.Boolean, so the adapter can carry null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "darkContent")

  override fun fromJson(reader: JsonReader): TitleBarData {
    reader.beginObject()
    var backgroundColor: String? = null
    var actionColor: String? = null
    var darkContent: Boolean? = null
    var textColor: String? = null
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> backgroundColor = stringAdapter.fromJson(reader)
        1 -> actionColor = stringAdapter.fromJson(reader)
        2 -> darkContent = nullableBooleanAdapter.fromJson(reader)
        3 -> textColor = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TitleBarData(
      backgroundColor = backgroundColor,
      actionColor = actionColor,
      darkContent = darkContent,
      textColor = textColor
    )
  }

  override fun toJson(writer: JsonWriter, value_: TitleBarData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("actionColor")
    stringAdapter.toJson(writer, value_.actionColor)
    writer.name("darkContent")
    nullableBooleanAdapter.toJson(writer, value_.darkContent)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }

  /**
   * Capacity 34 is 21 characters for GeneratedJsonAdapter(, 12 for TitleBarData and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TitleBarData").append(')')
      }
}
