/*
 * Reads and writes AgeVerificationConfig as a JSON object with three kebab-case keys. fromJson
 * matches each name against a prebuilt options table, reads its value with a shared delegate
 * adapter, and clears one bit of a mask for each key found. The mask then chooses between the
 * plain constructor and Kotlin's synthetic defaults constructor. toJson writes all three keys.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AgeVerificationConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AgeVerificationConfig>() {
  /**
   * Positions 0, 1 and 2 must match the branches in fromJson; a name not listed selects -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled",
      "minor-login-email-enabled", "blocked-age-bands")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "enabled")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "blockedAgeBands")

  /**
   * Looked up by reflection on first use and then reused; concurrent first calls may each look it
   * up.
   */
  @Volatile
  private var constructorRef: Constructor<AgeVerificationConfig>? = null

  override fun toString(): String = Strings.buildString(43,
      "GeneratedJsonAdapter(AgeVerificationConfig)")

  override fun fromJson(reader: JsonReader): AgeVerificationConfig? {
    var enabled: Boolean = false
    var minorLoginEmailEnabled: Boolean = false
    var blockedAgeBands: List<String>? = null
    // Starts with all bits set; enabled clears bit 0, minor-login-email-enabled clears bit 1 and
    // blocked-age-bands clears bit 2, so any bits left set mark fields that take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here rather than taking the default; only a missing key takes the
          // default.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          minorLoginEmailEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "minorLoginEmailEnabled", "minor-login-email-enabled", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          blockedAgeBands = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "blockedAgeBands", "blocked-age-bands", reader)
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
    // All three properties were read, so no defaults are needed
    if (mask0 == 0xfffffff8.toInt()) {
      // The cast holds because a cleared bit 2 means the list was read and was non-null.
      return AgeVerificationConfig(
        enabled = enabled,
        minorLoginEmailEnabled = minorLoginEmailEnabled,
        blockedAgeBands = blockedAgeBands as List<String>
      )
    } else {
      // Example: if only enabled is present, the mask is left at 0xfffffffe, so bits 1 and 2 tell
      // the synthetic constructor to use false and an empty list.
      val localConstructor: Constructor<AgeVerificationConfig>? = this.constructorRef
      return if (localConstructor == null) {
        val constructor =
            AgeVerificationConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor.newInstance(enabled, minorLoginEmailEnabled, blockedAgeBands, mask0, null)
      } else {
        localConstructor.newInstance(enabled, minorLoginEmailEnabled, blockedAgeBands, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: AgeVerificationConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("minor-login-email-enabled")
    booleanAdapter.toJson(writer, value_.minorLoginEmailEnabled)
    writer.name("blocked-age-bands")
    listOfStringAdapter.toJson(writer, value_.blockedAgeBands)
    writer.endObject()
  }
}
