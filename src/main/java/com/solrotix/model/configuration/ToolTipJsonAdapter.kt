/*
 * Converts ToolTip to and from a JSON object with five keys. fromJson reads each key by its index
 * in options into a nullable local, throws on an explicit JSON null, and skips unknown keys. After
 * endObject it builds ToolTip through its constructor and throws if any key was never seen. There
 * is no mask or reflective constructor, so every field is required. toJson writes the same five
 * names in options order.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToolTipJsonAdapter(moshi: Moshi) : JsonAdapter<ToolTip>() {

  /**
   * Indices 0 to 4 here are what selectName returns and what the when branches in fromJson match
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
          "textColor", "textKey", "timeInScreenInSecs", "cancelOnTouchOutside")

  /**
   * Serves both backgroundColor and textColor; how a color looks in JSON is left to the HexColor
   * adapter Moshi supplies.
   */
  private val nullableHexColorAdapter: JsonAdapter<HexColor> = moshi
          .adapter(HexColor::class.java, emptySet(), "backgroundColor")

  private val nullableStringAdapter: JsonAdapter<String> = moshi
          .adapter(String::class.java, emptySet(), "textKey")

  private val nullableIntAdapter: JsonAdapter<Int> = moshi
          .adapter(Int::class.javaPrimitiveType, emptySet(), "timeInScreenInSecs")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi
          .adapter(Boolean::class.javaPrimitiveType, emptySet(), "cancelOnTouchOutside")

  override fun fromJson(reader: JsonReader): ToolTip {
    reader.beginObject()
    // Each local stays null until its key is read; a repeated key overwrites the earlier value.
    var backgroundColor: HexColor? = null
    var textColor: HexColor? = null
    var textKey: String? = null
    var timeInScreenInSecs: Int? = null
    var cancelOnTouchOutside: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          // backgroundColor was null! Wrap in .nullSafe() to read nullable values.
          backgroundColor = nullableHexColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
        1 ->
          // textColor was null! Wrap in .nullSafe() to read nullable values.
          textColor = nullableHexColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "textColor", reader)
        2 ->
          // textKey was null! Wrap in .nullSafe() to read nullable values.
          textKey = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textKey", "textKey", reader)
        3 ->
          // timeInScreenInSecs was null! Wrap in .nullSafe() to read nullable values.
          timeInScreenInSecs = nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeInScreenInSecs", "timeInScreenInSecs", reader)
        4 ->
          // cancelOnTouchOutside was null! Wrap in .nullSafe() to read nullable values.
          cancelOnTouchOutside = nullableBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelOnTouchOutside", "cancelOnTouchOutside", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, even when
          // the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so {"textKey":"x"} fails on backgroundColor, the first
    // missing property, before textColor is examined.
    return ToolTip(backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
            textKey = textKey ?: throw Util.missingProperty("textKey", "textKey", reader),
            timeInScreenInSecs = timeInScreenInSecs ?: throw Util.missingProperty("timeInScreenInSecs", "timeInScreenInSecs", reader),
            cancelOnTouchOutside = cancelOnTouchOutside ?: throw Util.missingProperty("cancelOnTouchOutside", "cancelOnTouchOutside", reader))
  }

  override fun toJson(writer: JsonWriter, value: ToolTip?) {
    // Only a non-null ToolTip can be written here; a null has to be handled by a nullSafe wrapper
    // around this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    nullableHexColorAdapter.toJson(writer, value.backgroundColor)
    writer.name("textColor")
    nullableHexColorAdapter.toJson(writer, value.textColor)
    writer.name("textKey")
    nullableStringAdapter.toJson(writer, value.textKey)
    writer.name("timeInScreenInSecs")
    nullableIntAdapter.toJson(writer, value.timeInScreenInSecs)
    writer.name("cancelOnTouchOutside")
    nullableBooleanAdapter.toJson(writer, value.cancelOnTouchOutside)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ToolTip)"
}
