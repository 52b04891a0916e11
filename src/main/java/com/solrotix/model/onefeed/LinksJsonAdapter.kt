/*
 * Converts Links objects to and from JSON with Moshi, handling "mobile" and "web" through adapters
 * Moshi supplies for their types. fromJson clears bit 0 of an Int mask for "mobile" and bit 1 for
 * "web", and skips unknown names with their values. It then builds Links through its
 * default-argument constructor, cached after the first lookup, so each absent property takes its
 * declared default. toJson always writes both names and throws for a null Links.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Links>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile", "web")

  private val nullableMobileAdapter: JsonAdapter<Mobile?> = moshi.adapter(Mobile::class.java,
      emptySet(), "mobile")

  private val nullableWebAdapter: JsonAdapter<Web?> = moshi.adapter(Web::class.java, emptySet(),
      "web")

  @Volatile
  private var constructorRef: Constructor<Links>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Links)"

  override fun fromJson(reader: JsonReader): Links {
    var result: Int = -1
    var __mobile: Mobile? = null
    var __web: Web? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          __mobile = nullableMobileAdapter.fromJson(reader)
          result = (result and 0xfffffffeL.toInt())
        }
        1 -> {
          __web = nullableWebAdapter.fromJson(reader)
          // If both names appear, the mask ends at 0xfffffffc and no default is used; with only
          // "web" present it ends at 0xfffffffd, so mobile is defaulted.
          result = (result and 0xfffffffdL.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic constructor defaulting unspecified parameters
    @Suppress("UNCHECKED_CAST")
    var localConstructor: Constructor<Links>? = this.constructorRef
    if (localConstructor == null) {
      localConstructor = Links::class.java.getDeclaredConstructor(Mobile::class.java, Web::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
    }
    val instance = localConstructor!!.newInstance(__mobile, __web, result, null)
    return instance
  }

  override fun toJson(writer: JsonWriter, value: Links?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    nullableMobileAdapter.toJson(writer, value.mobile)
    writer.name("web")
    nullableWebAdapter.toJson(writer, value.web)
    writer.endObject()
  }
}
