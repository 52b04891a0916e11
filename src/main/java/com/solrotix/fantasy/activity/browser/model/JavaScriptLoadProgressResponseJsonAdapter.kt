/*
 * Reads and writes JavaScriptLoadProgressResponse with Moshi, where percentage may be left out and
 * then takes the class default. fromJson records in a bit mask whether the defaulted parameter was
 * seen. If it was, fromJson calls the constructor directly; otherwise it calls Kotlin's synthetic
 * default-arguments constructor, found by reflection and cached in constructorRef.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JavaScriptLoadProgressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JavaScriptLoadProgressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("percentage")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "percentage")

  @Volatile
  private var constructorRef: Constructor<JavaScriptLoadProgressResponse>? = null

  override fun fromJson(reader: JsonReader): JavaScriptLoadProgressResponse {
    // Starts at 0f rather than null because the reflective path passes it to a primitive float
    // parameter, which cannot take null.
    var percentage: Float? = 0f
    reader.beginObject()
    // -1 sets every bit; bit 0 stands for percentage, and a set bit tells the synthetic
    // constructor to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // percentage was present but its value was null.
          percentage = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
              "percentage", reader)
          // Positional argument percentage always has a default value, so fill in a 0-bit
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"percentage":42.5} clears bit 0, giving 0xfffffffe, so the plain constructor runs;
    // {} leaves mask0 at -1, so the call below passes mask -1 and percentage becomes 0.0f.
    if (mask0 == 0xfffffffe.toInt()) {
      return JavaScriptLoadProgressResponse(
          percentage = percentage!!)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JavaScriptLoadProgressResponse> =
          this.constructorRef ?: JavaScriptLoadProgressResponse::class.java.getDeclaredConstructor(
          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          percentage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: JavaScriptLoadProgressResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percentage")
    floatAdapter.toJson(writer, value.percentage)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("JavaScriptLoadProgressResponse").append(')') }
}
