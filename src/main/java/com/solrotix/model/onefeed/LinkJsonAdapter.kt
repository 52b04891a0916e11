/*
 * Converts Link objects to and from JSON with Moshi, reading and writing "action" and "text"
 * through adapters Moshi supplies. fromJson records each name it finds by clearing one bit of an
 * Int mask and skips unknown names together with their values. It then calls Link's
 * default-argument constructor with the values, the mask and a null marker, so absent properties
 * take their declared defaults. That constructor is looked up on first use and cached in a
 * volatile field. toJson always writes both names and rejects a null Link.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "text")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<Link>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Link)"

  override fun fromJson(reader: JsonReader): Link {
    var result: Int = -1
    var __action: Action? = null
    var __text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          __action = nullableActionAdapter.fromJson(reader)
          // Clears bit 0: with only "action" present the mask ends at 0xfffffffe, so text keeps
          // its default.
          result = (result and 0xfffffffeL.toInt())
        }
        1 -> {
          __text = nullableStringAdapter.fromJson(reader)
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
    var localConstructor: Constructor<Link>? = this.constructorRef
    if (localConstructor == null) {
      // Parameter types are action and text, then the mask and marker that Kotlin's
      // default-argument constructor takes.
      localConstructor = Link::class.java.getDeclaredConstructor(Action::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
    }
    val instance = localConstructor!!.newInstance(__action, __text, result, null)
    return instance
  }

  override fun toJson(writer: JsonWriter, value: Link?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableActionAdapter.toJson(writer, value.action)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
