/*
 * Converts Link to and from JSON, passing action to the Action adapter and text to a String
 * adapter. fromJson clears mask bit 0 for action and bit 1 for text. With both present it calls
 * the constructor directly. Otherwise it uses Kotlin's default-argument constructor, cached after
 * the first reflective lookup, so missing fields take their defaults. toJson rejects a null Link
 * and writes action then text.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "text")

  private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var cachedConstructor: Constructor<Link>? = null

  override fun fromJson(reader: JsonReader): Link {
    var action: Action? = null
    var text: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          action = actionAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          text = textAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. JSON holding only "text" ends at 0xfffffffd, so action
    // is left to its default.
    if (mask == 0xfffffffc.toInt()) {
      return Link(
          action = action,
          text = text
      )
    }
    var constructor = cachedConstructor
    if (constructor == null) {
      constructor = Link::class.java.getDeclaredConstructor(Action::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.cachedConstructor = constructor
    }
    return constructor.newInstance(action, text, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: Link?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  /**
   * Capacity 26 is the exact length of the built text.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Link").append(')') }
}
