/*
 * Reads and writes FlexServiceClientDefinition through the JSON keys "baseUrl", "endpoints" and
 * "extras", using String, Map<String, Link> and NullClientExtras adapters obtained from Moshi.
 * fromJson skips unknown names, throws when a known key holds null, and clears one mask bit for
 * each key read. headers has no key, so it is never read or written and always gets its default.
 * When all three keys appear, the primary constructor is used; otherwise a cached reflective
 * constructor receives the mask and fills in defaults.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FlexServiceClientDefinitionJsonAdapter(moshi: Moshi) :
    JsonAdapter<FlexServiceClientDefinition>() {
  private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints", "extras")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "baseUrl")

  /**
   * Types.newParameterizedType keeps the String and Link type arguments, so Moshi builds a map
   * adapter that decodes each value as a Link.
   */
  private val mapOfStringLinkAdapter: JsonAdapter<Map<String, Link>> =
      moshi.adapter<Map<String, Link>>(Types.newParameterizedType(Map::class.java, String::class.java,
      Link::class.java), emptySet(), "endpoints")

  private val nullClientExtrasAdapter: JsonAdapter<NullClientExtras> =
      moshi.adapter<NullClientExtras>(NullClientExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<FlexServiceClientDefinition>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(FlexServiceClientDefinition)"

  public override fun fromJson(reader: JsonReader): FlexServiceClientDefinition {
    var baseUrl: String? = null
    var endpoints: Map<String, Link>? = null
    var extras: NullClientExtras? = null
    // Each cleared bit marks a property that was read; bits still set fall back to defaults.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl",
              "baseUrl", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          endpoints = mapOfStringLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoints",
              "endpoints", reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          extras = nullClientExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras",
              "extras", reader)
          mask0 = mask0 and (4).inv()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 1, 2 and 4 cleared, meaning all three keys were read; the headers bit, 8,
    // is never cleared here.
    if (mask0 == -8) {

      @Suppress("UNCHECKED_CAST")
      return FlexServiceClientDefinition(
          baseUrl = baseUrl as String,
          endpoints = endpoints as Map<String, Link>,
          extras = extras as NullClientExtras
      )
    } else {
      // The lookup lists the four properties in declaration order, then the mask Int and the
      // marker type.
      val localConstructor: Constructor<FlexServiceClientDefinition>? =
          this.constructorRef ?: FlexServiceClientDefinition::class.java.getDeclaredConstructor(
          String::class.java, Map::class.java, NullClientExtras::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // headers is passed as null with its bit still set, so the constructor uses its default. For
      // example, JSON with only baseUrl leaves mask0 at -2, so endpoints, extras and headers all
      // default.
      return localConstructor!!.newInstance(baseUrl, endpoints, extras, null, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FlexServiceClientDefinition?) {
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
