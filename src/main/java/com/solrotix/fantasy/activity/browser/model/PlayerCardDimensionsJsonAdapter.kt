/*
 * Converts PlayerCardDimensions to and from JSON with Moshi; all five properties are required and
 * none has a default, so no bit mask or reflection is needed. fromJson fills a nullable local per
 * key. It throws unexpectedNull for a present null and missingProperty after the loop for any key
 * never seen. toJson writes the five keys in the same order as the options.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerCardDimensionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerCardDimensions>() {
  /**
   * This order fixes selectName's indices 0 to 4, which the when branches in fromJson match one to
   * one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("borderRadius", "height", "width",
      "x", "y")

  /**
   * Int::class.javaObjectType gives java.lang.Integer, because a type argument of List must be a
   * boxed type.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "borderRadius")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "height")

  /**
   * Shared by x and y, just as floatAdapter is shared by height and width.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "x")

  override fun fromJson(reader: JsonReader): PlayerCardDimensions {
    var borderRadius: List<Int>? = null
    var height: Float? = null
    var width: Float? = null
    var x: Int? = null
    var y: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // borderRadius was present but its value was null.
          borderRadius = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "borderRadius", "borderRadius", reader)
        }
        1 -> {
          // height was present but its value was null.
          height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
        }
        2 -> {
          // width was present but its value was null.
          width = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
        }
        // Example: {"x":null} throws here inside the loop, while an object with no x key gets
        // through the loop and throws at construction.
        3 -> {
          // x was present but its value was null.
          x = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        }
        4 -> {
          // y was present but its value was null.
          y = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlayerCardDimensions(
        borderRadius = borderRadius ?: throw Util.missingProperty("borderRadius", "borderRadius",
            reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerCardDimensions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("borderRadius")
    listOfIntAdapter.toJson(writer, value.borderRadius)
    writer.name("height")
    floatAdapter.toJson(writer, value.height)
    writer.name("width")
    floatAdapter.toJson(writer, value.width)
    writer.name("x")
    intAdapter.toJson(writer, value.x)
    writer.name("y")
    intAdapter.toJson(writer, value.y)
    writer.endObject()
  }

  /**
   * Capacity 42: 21 characters for GeneratedJsonAdapter(, 20 for the type name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PlayerCardDimensions").append(')') }
}
