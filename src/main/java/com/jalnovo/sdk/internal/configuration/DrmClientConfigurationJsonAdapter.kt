/*
 * Converts DrmClientConfiguration to and from a JSON object with the keys baseUrl, endpoints and
 * extras, each read through its own Moshi adapter. fromJson tracks the keys it read in a bit mask.
 * It builds the result directly when all three appear, and otherwise uses the cached defaults
 * constructor. headers is never read or written, so it always keeps its empty default.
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
 * GeneratedJsonAdapter for [DrmClientConfiguration]
 * @see [com.squareup.moshi.JsonClass]
 */
public class DrmClientConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<DrmClientConfiguration>() {

  /**
   * Index order sets the selectName result: 0 for baseUrl, 1 for endpoints, 2 for extras, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "baseUrl", "endpoints", "extras"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "baseUrl")

  private val mapOfStringLinkAdapter: JsonAdapter<Map<String, Link>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Link::class.java), emptySet(), "endpoints")

  private val drmClientExtrasAdapter: JsonAdapter<DrmClientExtras> =
      moshi.adapter(DrmClientExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<DrmClientConfiguration>? = null

  /**
   * The capacity 44 equals the length of the label string.
   */
  override fun toString(): String = StringBuilderHelper.appendWithCapacity(44,
      "GeneratedJsonAdapter(DrmClientConfiguration)", "toString(...)")

  override fun fromJson(reader: JsonReader): DrmClientConfiguration {
    var result1: String? = null
    var result2: Map<String, Link>? = null
    var result3: DrmClientExtras? = null
    // Reading baseUrl, endpoints or extras clears bit 1, 2 or 4; a bit still set makes that
    // argument default.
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
              // An explicit JSON null is rejected with an exception, not replaced by the default.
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
          result3 = drmClientExtrasAdapter.fromJson(reader)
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
    // -8 means all three bits are cleared; headers is not passed, so it falls back to emptyMap().
    if (mask0 == -8) {
      @Suppress("UNCHECKED_CAST")
      return DrmClientConfiguration(
        baseUrl = result1 as String,
        endpoints = result2 as Map<String, Link>,
        extras = result3 as DrmClientExtras
      )
    } else {
      // Example: if extras is missing, mask0 is -4 and bit 4 stays set, so extras becomes
      // DrmClientExtras(); bit 8 is never cleared, so the null headers argument becomes
      // emptyMap().
      val localConstructorRef = this.constructorRef
      return (localConstructorRef ?: DrmClientConfiguration::class.java.getDeclaredConstructor(
              String::class.java, Map::class.java, DrmClientExtras::class.java,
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

  /**
   * A null value throws. Only the three keys are written, so headers never reaches the JSON.
   */
  override fun toJson(writer: JsonWriter, value_: DrmClientConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("baseUrl")
    stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("endpoints")
    mapOfStringLinkAdapter.toJson(writer, value_.endpoints)
    writer.name("extras")
    drmClientExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
