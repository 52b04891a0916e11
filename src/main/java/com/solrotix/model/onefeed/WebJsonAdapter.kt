/*
 * Reads and writes Web objects as JSON objects holding one "href" string. fromJson records in a
 * one-bit mask whether href appeared, then builds Web through its synthetic default-arguments
 * constructor, so a missing href takes the class default. That constructor is cached after the
 * first lookup, and toJson writes href back.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WebJsonAdapter(moshi: Moshi) : JsonAdapter<Web>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "href")


  @Volatile
  private var constructorRef: Constructor<Web>? = null


  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Web").append(')') }

  override fun fromJson(reader: JsonReader): Web {
    var _mask0 = -1
    reader.beginObject()
    var href: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Clearing bit 0 tells the constructor that href was supplied, even when it was JSON
          // null; without this step, {"href":"x"} would still receive the default.
          href = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111111_11111110.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys other than "href" are discarded together with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // When the primary constructor is present, bitmasks are used
    @Suppress("LocalVariableName", "UNUSED_CHANGED_VALUE")
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // The signature is (String, int mask, DefaultConstructorMarker); it fails with
      // NoSuchMethodException if Web's constructor parameters change.
      constructorRef = Web::class.java.getDeclaredConstructor(
          String::class.java, 
          Int::class.javaPrimitiveType, 
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    }
    // A mask of -1 makes href take its default, while 0xFFFFFFFE passes the value that was read.
    return constructorRef.newInstance(
        href, 
        _mask0, 
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Web?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    nullableStringAdapter.toJson(writer, value.href)
    writer.endObject()
  }
}
