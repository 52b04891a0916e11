/*
 * Converts ConfigNewRelic to and from a JSON object with the keys "enabled" and "networkTracking",
 * using one Boolean adapter for both. fromJson records each key it reads by clearing a bit in a
 * mask. It then calls the plain constructor when both keys arrived; otherwise it calls the Kotlin
 * defaults constructor, which is looked up once and kept in constructorRef. toJson always writes
 * both keys.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigNewRelicJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigNewRelic>() {
  /**
   * The key order fixes the indexes that selectName returns (0 for "enabled", 1 for
   * "networkTracking"), and the when in fromJson depends on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "networkTracking")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabled")

  /**
   * This is filled in on the first parse that has a missing key. It is volatile so other threads
   * see the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ConfigNewRelic>? = null

  /**
   * The capacity 36 is the exact length of "GeneratedJsonAdapter(ConfigNewRelic)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConfigNewRelic").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfigNewRelic {
    var enabled: Boolean? = false
    var networkTrackingEnabled: Boolean? = false
    // The mask starts with every bit set, and reading key i clears bit i. A bit that stays set
    // marks a parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enabled", "enabled", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          networkTrackingEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("networkTrackingEnabled", "networkTracking", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys appeared. If only "enabled" came,
    // mask0 is -2 with bit 1 still set, and the else branch lets the defaults constructor replace
    // the false placeholder for networkTrackingEnabled.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConfigNewRelic(
        enabled = enabled as Boolean,
        networkTrackingEnabled = networkTrackingEnabled as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ConfigNewRelic::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          enabled,
          networkTrackingEnabled,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigNewRelic?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("networkTracking")
    booleanAdapter.toJson(writer, value.networkTrackingEnabled)
    writer.endObject()
  }
}
