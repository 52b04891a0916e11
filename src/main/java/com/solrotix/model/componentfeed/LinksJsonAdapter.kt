/*
 * Converts Links to and from JSON, delegating mobile and web to their own adapters. fromJson
 * clears mask bit 0 for mobile and bit 1 for web. When both are present it calls the constructor
 * directly. Otherwise it calls Kotlin's default-argument constructor, found once by reflection and
 * kept in cachedConstructor. toJson rejects a null Links and always writes mobile before web.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Links>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile", "web")

  private val mobileAdapter: JsonAdapter<Mobile?> = moshi.adapter(Mobile::class.java, emptySet(),
      "mobile")

  private val webAdapter: JsonAdapter<Web?> = moshi.adapter(Web::class.java, emptySet(), "web")

  @Volatile
  private var cachedConstructor: Constructor<Links>? = null

  override fun fromJson(reader: JsonReader): Links {
    var mobile: Mobile? = null
    var web: Web? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mobile = mobileAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          web = webAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both keys seen gives 0xfffffffc. With only "mobile" the mask is 0xfffffffe, so web takes its
    // default.
    if (mask == 0xfffffffc.toInt()) {
      return Links(
          mobile = mobile,
          web = web
      )
    }
    var constructor = cachedConstructor
    if (constructor == null) {
      // The parameters are both fields, the int mask whose set bits select defaults, and the
      // marker, which is passed as null below.
      constructor = Links::class.java.getDeclaredConstructor(Mobile::class.java, Web::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.cachedConstructor = constructor
    }
    return constructor.newInstance(mobile, web, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: Links?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    mobileAdapter.toJson(writer, value.mobile)
    writer.name("web")
    webAdapter.toJson(writer, value.web)
    writer.endObject()
  }

  /**
   * Capacity 27 is the exact length of the built text.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Links").append(')') }
}
