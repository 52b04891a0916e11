/*
 * Reads and writes ServiceError JSON objects with four fields: code, description, reason and data.
 * Reading records in a bit mask which optional fields appeared. When all three appeared it calls
 * the constructor directly. Otherwise it calls the Kotlin defaults constructor, which is found by
 * reflection once and cached, so absent fields get their declared defaults. Writing always emits
 * all four names in a fixed order.
 */
package com.jalnovo.sdk.internal.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ServiceErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceError>() {
  /**
   * The option order sets selectName's return values: 0 is code, 1 description, 2 reason, 3 data,
   * and -1 any unknown name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "code",
      "description",
      "reason",
      "data",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "data")

  /**
   * Volatile so a constructor cached by one thread is seen by the others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceError>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ServiceError").append(')')
    }

  override fun fromJson(reader: JsonReader): ServiceError {
    var code: String? = null
    var description: String? = null
    var reason: String? = null
    var data: Map<String, Any?>? = null
    // Starts with every bit set. Reading description, reason or data clears bit 1, 2 or 3, even
    // when the value is an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // code may not be JSON null, so a null throws here. An absent code throws later, as a
        // missing property.
        0 ->
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown names and their values are consumed so the loop can go on to the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 has every bit set except bits 1 to 3, which means all three optional fields were
    // present.
    if (mask0 == 0xfffffff1.toInt()) {
      return ServiceError(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          description = description,
          reason = reason,
          data = data
      )
    } else {
      // Example: {"code":"a","reason":"r"} clears only bit 2, so the defaults constructor supplies
      // null for description and data. init then copies "r" into description.
      val localConstructor: Constructor<ServiceError> = this.constructorRef
          ?: ServiceError::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
      // The last two arguments are the mask and a null marker, matching the synthetic signature
      // looked up above.
      return localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          description,
          reason,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * Null fields are still named here. With Moshi's default writer settings, the name and its null
   * value are dropped unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: ServiceError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("data")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
