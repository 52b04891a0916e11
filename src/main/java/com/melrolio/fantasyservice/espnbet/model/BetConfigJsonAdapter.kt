/*
 * Converts BetConfig to and from a JSON object with five keys using Moshi. The constructor builds
 * one delegate adapter per value type from the supplied Moshi, and fromJson and toJson route each
 * key through those delegates. While reading, fromJson clears one mask bit per key it sees. If all
 * five keys were present it calls the BetConfig constructor directly; otherwise it calls Kotlin's
 * synthetic defaults constructor reflectively, so missing keys take their declared defaults. That
 * reflective constructor is looked up once and kept in a field shared by later calls.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BetConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BetConfig>() {
  /**
   * Index order here is what selectName returns: 0 exitModal, 1 accountLink, 2 accountUnlink,
   * 3 kambiId, 4 accountLinked.
   */
  private val jsonOptions: JsonReader.Options =
    JsonReader.Options.of("exitModal", "accountLink", "accountUnlink", "kambiId", "accountLinked")

  private val exitModalAdapter: JsonAdapter<List<BetSheetData>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, BetSheetData::class.java), emptySet(), "exitModal")

  /**
   * accountLink and accountUnlink share this delegate because both have the same nullable type.
   */
  private val accountLinkAdapter: JsonAdapter<AccountLinkConfig?> =
    moshi.adapter(AccountLinkConfig::class.java, emptySet(), "accountLink")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "kambiId")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "accountLinked")

  @Volatile
  private var cachedConstructor: Constructor<BetConfig>? = null

  override fun fromJson(reader: JsonReader): BetConfig {
    reader.beginObject()
    var exitModal: List<BetSheetData>? = null
    var accountLink: AccountLinkConfig? = null
    var accountUnlink: AccountLinkConfig? = null
    var kambiId: String? = null
    // Starts at false rather than null; when the key is absent this value is still passed to the
    // reflective constructor, where the set bit 4 selects the declared default instead.
    var accountLinked: Boolean? = false
    // All bits set means every parameter starts as "use default"; each recognised key clears its
    // own bit, from bit 0 for exitModal through bit 4 for accountLinked.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for exitModal throws, naming both the property and the key, whereas an
          // absent key just leaves the default in place.
          exitModal =
            exitModalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "exitModal",
              "exitModal",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // JSON null is accepted here and stored as null, and it still clears the bit, so null is
          // passed rather than the default.
          accountLink = accountLinkAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          accountUnlink = accountLinkAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          kambiId = nullableStringAdapter.fromJson(reader)
          // Clears bit 3, so kambiId was supplied.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          accountLinked =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "accountLinked",
              "accountLinked",
              reader)
          // Clears bit 4, so accountLinked was supplied.
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, meaning all five keys were present. For example,
    // a body with only exitModal leaves mask 0xfffffffe, so the reflective path is taken.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return BetConfig(exitModal as List<BetSheetData>,
        accountLink,
        accountUnlink,
        kambiId,
        accountLinked as Boolean)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor = this.cachedConstructor ?: BetConfig::class.java.getDeclaredConstructor(
        List::class.java,
        AccountLinkConfig::class.java,
        AccountLinkConfig::class.java,
        String::class.java,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java
      ).also { this.cachedConstructor = it }
      // The synthetic constructor replaces each argument whose mask bit is still set with its
      // default. For example, with only kambiId given, mask is 0xfffffff7 and the other four
      // parameters use defaults.
      return localConstructor.newInstance(
        exitModal,
        accountLink,
        accountUnlink,
        kambiId,
        accountLinked,
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all five keys in a fixed order whatever the input held, and refuses a null BetConfig.
   */
  override fun toJson(writer: JsonWriter, value_: BetConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exitModal")
    exitModalAdapter.toJson(writer, value_.exitModal)
    writer.name("accountLink")
    accountLinkAdapter.toJson(writer, value_.accountLink)
    writer.name("accountUnlink")
    accountLinkAdapter.toJson(writer, value_.accountUnlink)
    writer.name("kambiId")
    nullableStringAdapter.toJson(writer, value_.kambiId)
    writer.name("accountLinked")
    booleanAdapter.toJson(writer, value_.accountLinked)
    writer.endObject()
  }

  /**
   * Capacity 31 is the exact length: 21 characters for "GeneratedJsonAdapter(", 9 for "BetConfig"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BetConfig").append(')')
    }
}
