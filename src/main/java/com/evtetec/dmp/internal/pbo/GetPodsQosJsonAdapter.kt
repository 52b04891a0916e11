/*
 * Converts GetPodsQos to and from a JSON object with the keys responseCode and errorMessage.
 * fromJson reads the keys in any order and records in a bit mask which ones appeared. It then
 * builds the object with the plain constructor, or, if a key was missing, through a cached
 * reflective constructor that lets the class defaults fill the gaps. toJson always writes both
 * keys.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetPodsQosJsonAdapter(moshi: Moshi) : JsonAdapter<GetPodsQos>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("responseCode", "errorMessage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "responseCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorMessage")

  @Volatile
  private var constructorRef: Constructor<GetPodsQos>? = null

  override fun fromJson(reader: JsonReader): GetPodsQos {
    // Starts at 0 so that a primitive int can be passed to the default-argument constructor when
    // the key is absent; that constructor ignores the value because bit 1 stays set.
    var responseCode: Int? = 0
    var errorMessage: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // responseCode is a non-null Int, so an explicit JSON null throws instead of falling
          // back to a default.
          responseCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "responseCode", "responseCode", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals -1 with bits 1 and 2 cleared, which means both keys were read. For example, JSON
    // with only responseCode leaves 0xFFFFFFFE, so the reflective path runs.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return GetPodsQos(
        responseCode = responseCode!!,
        errorMessage = errorMessage
      )
    }
    // Looked up once and kept for later calls; its parameters are the two fields, the mask, and a
    // marker that is passed as null.
    val localConstructor: Constructor<GetPodsQos> = this.constructorRef ?:
        GetPodsQos::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      responseCode,
      errorMessage,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetPodsQos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("responseCode")
    intAdapter.toJson(writer, value_.responseCode)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  /**
   * The capacity 32 is exactly the length of GeneratedJsonAdapter(GetPodsQos).
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GetPodsQos").append(')') }
}
