/*
 * Maps UnsubscribeMessage to a JSON object keyed "subject" and "type" and back, with list and
 * string adapters obtained from Moshi. fromJson records seen keys in a bit mask so missing ones
 * take the class defaults, rejects an explicit null for either, and skips unknown keys; toJson
 * writes both keys every time.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.socket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UnsubscribeMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnsubscribeMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subject", "type")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "subject")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<UnsubscribeMessage>? = null

  /**
   * 40 equals the result length: 21 prefix characters, 18 for the name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UnsubscribeMessage").append(')')
  }

  override fun fromJson(reader: JsonReader): UnsubscribeMessage {
    var subject: List<String>? = null
    var type: String? = null
    // Starts with every bit set; reading subject clears bit 0 and type clears bit 1, and bits left
    // set tell the defaults constructor which parameters to default.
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
    return if (mask0 == 0xfffffffc.toInt()) {
      UnsubscribeMessage(subject as List<String>, type as String)
    } else {
      val localConstructor: Constructor<UnsubscribeMessage> = this.constructorRef ?:
          UnsubscribeMessage::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing null fills the marker parameter that the Kotlin defaults constructor takes;
      // an empty object leaves the mask at -1, so both subject and type get their defaults.
      localConstructor.newInstance(subject, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UnsubscribeMessage?) {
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
