/*
 * Reads and writes MessageShareResponse with Moshi, where headline and URL are required strings
 * and smsStory is optional. fromJson records in a bit mask whether smsStory was seen. If it was,
 * the constructor is called directly; otherwise the reflective synthetic constructor, cached in
 * constructorRef, fills in the default.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageShareResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageShareResponse>() {
  /**
   * Index 1 is the JSON key URL, not url; the Kotlin name appears only in error messages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headline", "URL", "smsStory")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "headline")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "smsStory")

  @Volatile
  private var constructorRef: Constructor<MessageShareResponse>? = null

  override fun fromJson(reader: JsonReader): MessageShareResponse {
    var headline: String? = null
    var url: String? = null
    var smsStory: String? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // headline was present but its value was null.
          headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline",
              "headline", reader)
        }
        1 -> {
          // url was present but its value was null.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "URL", reader)
        }
        // Even an explicit null clears the bit, so {"smsStory":null} takes the direct path with
        // smsStory null rather than relying on the default.
        2 -> {
          smsStory = nullableStringAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2, the third constructor parameter. Bits 0 and 1 are never
          // cleared because headline and url have no defaults, and the synthetic constructor reads
          // a bit only for a parameter that has one.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"headline":"h","URL":"u"} leaves mask0 at -1, so the else branch passes mask -1
    // and smsStory takes its default.
    if (mask0 == 0xfffffffb.toInt()) {
      return MessageShareResponse(
          headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
          url = url ?: throw Util.missingProperty("url", "URL", reader),
          smsStory = smsStory
          )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MessageShareResponse> =
          this.constructorRef ?: MessageShareResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The required fields are checked again here, so a missing headline or URL fails the same
      // way on both paths.
      return localConstructor.newInstance(
          headline ?: throw Util.missingProperty("headline", "headline", reader),
          url ?: throw Util.missingProperty("url", "URL", reader),
          smsStory,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MessageShareResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    stringAdapter.toJson(writer, value.headline)
    writer.name("URL")
    stringAdapter.toJson(writer, value.url)
    writer.name("smsStory")
    nullableStringAdapter.toJson(writer, value.smsStory)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MessageShareResponse").append(')') }
}
