/*
 * Converts DefaultServiceClientDefinition to and from a JSON object with the keys baseUrl,
 * endpoints and extras, passing each value to a Moshi adapter fetched once in the constructor.
 * fromJson uses a bit mask to track which keys it read. It then calls the plain constructor or, if
 * any key was missing, the reflective defaults constructor. toJson writes the same three keys in a
 * fixed order.
 */
package com.jalnovo.sdk.internal.configuration

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [DefaultServiceClientDefinition]
 * @see [com.squareup.moshi.JsonClass]
 */
internal class DefaultServiceClientDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultServiceClientDefinition>() {

  /**
   * The position in this list is what selectName returns: 0 for baseUrl, 1 for endpoints and 2 for
   * extras; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "baseUrl", "endpoints", "extras"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "baseUrl")

  private val mapOfStringLinkAdapter: JsonAdapter<Map<String, Link>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Link::class.java), emptySet(), "endpoints")

  private val nullClientExtrasAdapter: JsonAdapter<NullClientExtras> =
      moshi.adapter(NullClientExtras::class.java, emptySet(), "extras")

  /**
   * Resolved on the first object that lacks a key, then reused; volatile, so a constructor stored
   * by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<DefaultServiceClientDefinition>? = null

  /**
   * The capacity 52 equals the length of the label string.
   */
  override fun toString(): String = StringBuilderHelper.appendWithCapacity(52,
      "GeneratedJsonAdapter(DefaultServiceClientDefinition)", "toString(...)")

  override fun fromJson(reader: JsonReader): DefaultServiceClientDefinition {
    var result1: String? = null
    var result2: Map<String, Link>? = null
    var result3: NullClientExtras? = null
    // Starts with all bits set; reading baseUrl, endpoints or extras clears bit 1, 2 or 4, so a
    // bit still set means that argument takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result1 = stringAdapter.fromJson(reader)
          if (result1 == null) {
              // An explicit JSON null is rejected with an exception rather than replaced by the
              // default.
              throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          result2 = mapOfStringLinkAdapter.fromJson(reader)
          if (result2 == null) {
              throw Util.unexpectedNull("endpoints", "endpoints", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          result3 = nullClientExtrasAdapter.fromJson(reader)
          if (result3 == null) {
              throw Util.unexpectedNull("extras", "extras", reader)
          }
          mask0 = mask0 and 4.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All three keys read gives -1 with bits 1, 2 and 4 cleared, which is -8.
    if (mask0 == -8) {
      @Suppress("UNCHECKED_CAST")
      return DefaultServiceClientDefinition(result1 as String, result2 as Map<String, Link>,
          result3 as NullClientExtras)
    } else {
      // Example: with only baseUrl, mask0 is -2, so endpoints and extras take their defaults; the
      // fourth Map gets null and its mask bit stays set, so it defaults too.
      val localConstructorRef = this.constructorRef
      return (localConstructorRef ?: DefaultServiceClientDefinition::class.java.getDeclaredConstructor(
              String::class.java, Map::class.java, NullClientExtras::class.java,
              Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
         this.constructorRef = it
      }).newInstance(
         result1,
         result2,
         result3,
         null,
         mask0,
         null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DefaultServiceClientDefinition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("baseUrl")
    stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("endpoints")
    mapOfStringLinkAdapter.toJson(writer, value_.endpoints)
    writer.name("extras")
    nullClientExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
