/*
 * Converts SubscribeMessage to and from a JSON object keyed "subject" and "type", using list and
 * string adapters taken from the supplied Moshi. Reading records which keys appeared in a bit mask
 * so absent keys take the class defaults, a JSON null for either key throws, and unknown keys are
 * skipped; writing always emits both keys.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.socket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SubscribeMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscribeMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subject", "type")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "subject")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<SubscribeMessage>? = null

  /**
   * 38 is the exact result length: 21 prefix characters, 16 for the name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SubscribeMessage").append(')')
  }

  override fun fromJson(reader: JsonReader): SubscribeMessage {
    var subject: List<String>? = null
    var type: String? = null
    // Starts with all bits set; each key read clears its own bit (subject bit 0, type bit 1), and
    // any bit still set marks a constructor parameter that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          subject = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject", "subject", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both keys read leaves -4 (0xfffffffc), so the plain constructor is used; with only "type"
    // present the mask is -3 and the defaults constructor fills subject with an empty list.
    return if (mask0 == 0xfffffffc.toInt()) {
      SubscribeMessage(subject as List<String>, type as String)
    } else {
      val localConstructor: Constructor<SubscribeMessage> = this.constructorRef ?:
          SubscribeMessage::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(subject, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubscribeMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subject")
    listOfStringAdapter.toJson(writer, value_.subject)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
