/*
 * Reads and writes ConfigNielsen as a JSON object with nine keys. fromJson fills local variables
 * and clears one mask bit for each key it sees. It then builds the object with the plain
 * constructor when every key appeared, or otherwise through the cached Kotlin defaults
 * constructor, which puts defaults in place of the missing values. toJson writes all nine keys in
 * a fixed order.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigNielsenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigNielsen>() {
  /**
   * Index n from selectName matches constructor parameter n and mask bit n, from "enabled" at 0 to
   * "dtvrSubbrand" at 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "appId", "ePlusAppId",
      "clientId", "vcId", "vcIdClips", "sfCode", "dtvrEnabled", "dtvrSubbrand")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabled")

  /**
   * This adapter accepts JSON null, so the seven string fields may be explicitly null. The two
   * booleans use booleanAdapter and fail on null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "appId")

  @Volatile
  private var constructorRef: Constructor<ConfigNielsen>? = null

  /**
   * The capacity 35 is the exact length of "GeneratedJsonAdapter(ConfigNielsen)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ConfigNielsen").append(')')
  }

  override fun fromJson(reader: JsonReader): ConfigNielsen {
    var enabled: Boolean? = false
    var appId: String? = null
    var ePlusAppId: String? = null
    var clientId: String? = null
    var vcId: String? = null
    var vcIdClips: String? = null
    var sfCode: String? = null
    var dtvrEnabled: Boolean? = false
    var dtvrSubbrand: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null for a Boolean key stops the parse with the exception that Util.unexpectedNull
          // builds, naming both the property and the JSON key.
          enabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enabled", "enabled", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit null still clears bit 1, so null is passed instead of the default. Here
          // the default is also null.
          appId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          ePlusAppId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          clientId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          vcId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          vcIdClips = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          sfCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          dtvrEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dtvrEnabled", "dtvrEnabled", reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          dtvrSubbrand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        -1 -> {
          // Keys not listed in options are skipped together with their values, so extra fields in
          // the payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with the low nine bits cleared, meaning every key appeared. A body with
    // only "enabled" and "appId" leaves mask0 at 0xfffffffc, so the else branch runs and bits 2 to
    // 8 tell the defaults constructor to use defaults for the other seven parameters.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConfigNielsen(
        enabled = enabled as Boolean,
        appId = appId,
        ePlusAppId = ePlusAppId,
        clientId = clientId,
        vcId = vcId,
        vcIdClips = vcIdClips,
        sfCode = sfCode,
        dtvrEnabled = dtvrEnabled as Boolean,
        dtvrSubbrand = dtvrSubbrand
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ConfigNielsen::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot. The types given to
      // getDeclaredConstructor must match this argument list in order.
      return localConstructor.newInstance(
          enabled,
          appId,
          ePlusAppId,
          clientId,
          vcId,
          vcIdClips,
          sfCode,
          dtvrEnabled,
          dtvrSubbrand,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConfigNielsen?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as options, and string fields go through
    // nullableStringAdapter even when they are null.
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value.appId)
    writer.name("ePlusAppId")
    nullableStringAdapter.toJson(writer, value.ePlusAppId)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value.clientId)
    writer.name("vcId")
    nullableStringAdapter.toJson(writer, value.vcId)
    writer.name("vcIdClips")
    nullableStringAdapter.toJson(writer, value.vcIdClips)
    writer.name("sfCode")
    nullableStringAdapter.toJson(writer, value.sfCode)
    writer.name("dtvrEnabled")
    booleanAdapter.toJson(writer, value.dtvrEnabled)
    writer.name("dtvrSubbrand")
    nullableStringAdapter.toJson(writer, value.dtvrSubbrand)
    writer.endObject()
  }
}
