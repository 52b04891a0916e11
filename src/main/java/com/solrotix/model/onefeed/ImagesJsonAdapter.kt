/*
 * Converts Images values to and from JSON objects with Moshi. fromJson reads keys in any order,
 * matches each against options, decodes its value with one of two shared nullable adapters, and
 * clears a bit in mask0 for each known key it sees. It then builds the result through the
 * synthetic defaults constructor, found by reflection once and kept in constructorRef, so
 * properties whose keys never appeared take their declared defaults. toJson writes the nine keys
 * in a fixed order, and fromJson can read them back.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {
  /**
   * The order of these names sets the indexes that selectName returns, and each index is tied to
   * one bit of mask0, so the names must not be reordered alone. The keys 16:9, 1:1, 3:2 and 5:2
   * are not valid identifiers, so they map to x16_9, x1_1, x3_2 and x5_2.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("16:9", "1:1", "3:2", "5:2",
      "photoCredit", "standard", "imageURL", "height", "width")

  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "x16_9")

  public val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "height")

  /**
   * Caches the reflective constructor lookup across calls. Concurrent first calls may each look it
   * up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Images>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Images").append(')') }

  override fun fromJson(reader: JsonReader): Images {
    var x16_9: String? = null
    var x1_1: String? = null
    var x3_2: String? = null
    var x5_2: String? = null
    var photoCredit: String? = null
    var standard: String? = null
    var imageURL: String? = null
    var height: Int? = null
    var width: Int? = null
    // Starts with all bits set, meaning "use the default" for every parameter. For example,
    // reading only 16:9 and height clears bit 0 and bit 7, which leaves 0xFFFFFF7E.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the name is not in options, and the value is skipped. A repeated key
      // overwrites the earlier value but clears the same bit.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          x16_9 = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is passed
          // through and does not fall back to the default.
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          x1_1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
          x3_2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        3 -> {
          x5_2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7L.toInt()
        }
        4 -> {
          photoCredit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffefL.toInt()
        }
        5 -> {
          standard = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdfL.toInt()
        }
        6 -> {
          imageURL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbfL.toInt()
        }
        7 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7fL.toInt()
        }
        8 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeffL.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
        Images::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
      this.constructorRef = it }
    // The arguments follow the declared parameter order, then the mask and a null marker. The
    // constructor uses the default for each set bit and the passed value for each cleared bit.
    return localConstructor.newInstance(
        x16_9,
        x1_1,
        x3_2,
        x5_2,
        photoCredit,
        standard,
        imageURL,
        height,
        width,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Images?) {
    // A null value is rejected rather than written, so callers wanting null must use nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("16:9")
    nullableStringAdapter.toJson(writer, value.x16_9)
    writer.name("1:1")
    nullableStringAdapter.toJson(writer, value.x1_1)
    writer.name("3:2")
    nullableStringAdapter.toJson(writer, value.x3_2)
    writer.name("5:2")
    nullableStringAdapter.toJson(writer, value.x5_2)
    writer.name("photoCredit")
    nullableStringAdapter.toJson(writer, value.photoCredit)
    writer.name("standard")
    nullableStringAdapter.toJson(writer, value.standard)
    writer.name("imageURL")
    nullableStringAdapter.toJson(writer, value.imageURL)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.endObject()
  }
}
