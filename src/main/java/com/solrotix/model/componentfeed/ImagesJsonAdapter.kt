/*
 * Reads and writes Images as JSON through Moshi, with one String adapter for the seven text fields
 * and one Int adapter for height and width. fromJson maps each key to a field by its index in
 * options and clears one mask bit per key seen. When all nine keys appear it calls the constructor
 * directly. Otherwise it calls Kotlin's default-argument constructor, found once by reflection and
 * cached, so absent fields take their defaults.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Images. It maps the JSON keys "16:9", "1:1", "3:2" and "5:2" onto the
 * x16_9, x1_1, x3_2 and x5_2 properties.
 */
class ImagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Images>() {
  /**
   * The order of these names fixes the index selectName returns, which the when branches and each
   * field's mask bit in fromJson rely on; reordering means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("16:9", "1:1",
      "3:2", "5:2", "photoCredit", "standard", "imageURL", "height", "width")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "x16_9")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  @Volatile
  private var cachedConstructor: Constructor<Images>? = null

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
    // Starts with every bit set; branch n clears bit n, so a low bit still set after the loop
    // marks a key that never appeared. A key given as JSON null still clears its bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped with their values; a repeated known key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          x16_9 = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          x1_1 = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          x3_2 = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          x5_2 = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          photoCredit = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          standard = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          imageURL = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          height = integerAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          width = integerAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with bits 0 to 8 cleared, so all nine keys were seen. JSON with only "16:9"
    // and "height" ends at 0xffffff7e, so the reflective path runs with seven default bits still
    // set.
    if (mask == 0xfffffe00.toInt()) {
      return Images(
          x16_9 = x16_9,
          x1_1 = x1_1,
          x3_2 = x3_2,
          x5_2 = x5_2,
          photoCredit = photoCredit,
          standard = standard,
          imageURL = imageURL,
          height = height,
          width = width
      )
    }
    var constructor = cachedConstructor
    if (constructor == null) {
      // The parameters are the nine fields, then the int mask whose set bits select defaults, then
      // the marker, which is passed as null below.
      constructor = Images::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.cachedConstructor = constructor
    }
    return constructor.newInstance(
        x16_9,
        x1_1,
        x3_2,
        x5_2,
        photoCredit,
        standard,
        imageURL,
        height,
        width,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Images?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("16:9")
    stringAdapter.toJson(writer, value.x16_9)
    writer.name("1:1")
    stringAdapter.toJson(writer, value.x1_1)
    writer.name("3:2")
    stringAdapter.toJson(writer, value.x3_2)
    writer.name("5:2")
    stringAdapter.toJson(writer, value.x5_2)
    writer.name("photoCredit")
    stringAdapter.toJson(writer, value.photoCredit)
    writer.name("standard")
    stringAdapter.toJson(writer, value.standard)
    writer.name("imageURL")
    stringAdapter.toJson(writer, value.imageURL)
    writer.name("height")
    integerAdapter.toJson(writer, value.height)
    writer.name("width")
    integerAdapter.toJson(writer, value.width)
    writer.endObject()
  }

  /**
   * Capacity 28 is the exact length of the built text.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Images").append(')') }
}
