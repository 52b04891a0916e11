/*
 * Reads and writes GoogleIAPPurchase as a JSON object with Moshi, mapping each property by name.
 * fromJson gathers values into locals, then copies them onto a fresh instance, so any key absent
 * from the input leaves that property at its class default. toJson writes every property in a
 * fixed order and fails on a null purchase. Non-null properties reject a JSON null, while nullable
 * ones use a _set flag to tell an explicit null from an absent key.
 */
package com.calvetra.iap.google

import com.calvetra.iap.CalvetraIAPProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleIAPPurchaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoogleIAPPurchase>() {
  /**
   * The index of each name here is its case in fromJson's when, so reordering this list changes
   * which branch each key reaches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("developerPayload",
      "isAcknowledged", "orderId", "packageName", "purchaseState", "purchaseTime", "signature",
      "token", "itemType", "originalJson", "sku")

  /**
   * The last argument names the property for Moshi's error messages; this adapter is reused for
   * all four non-null String fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "developerPayload")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAcknowledged")

  /**
   * Shared by orderId, originalJson and sku, the three nullable String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "purchaseState")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "purchaseTime")

  private val nullableCalvetraIAPProductTypeAdapter:
      JsonAdapter<CalvetraIAPProduct.CalvetraIAPProductType?> =
      moshi.adapter(CalvetraIAPProduct.CalvetraIAPProductType::class.java, emptySet(), "itemType")

  override fun toString(): String = "GeneratedJsonAdapter(GoogleIAPPurchase)"

  override fun fromJson(reader: JsonReader): GoogleIAPPurchase {
    // Locals start null so that, after the loop, null means the key never appeared.
    var developerPayload: String? = null
    var isAcknowledged: Boolean? = null
    var orderId: String? = null
    // orderId can itself be null, so this flag records whether the key was seen at all.
    var orderId_set = false
    var packageName: String? = null
    var purchaseState: Int? = null
    var purchaseTime: Long? = null
    var signature: String? = null
    var token: String? = null
    var itemType: CalvetraIAPProduct.CalvetraIAPProductType? = null
    var itemType_set = false
    var originalJson: String? = null
    var originalJson_set = false
    var sku: String? = null
    var sku_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key that is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their values so that parsing continues at the
          // next key.
          reader.skipValue()
        }
        // A JSON null here throws with the property and JSON names, rather than leaving the
        // lateinit unset.
        0 -> developerPayload = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("developerPayload", "developerPayload", reader)
        1 -> isAcknowledged = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isAcknowledged", "isAcknowledged", reader)
        2 -> {
          // An explicit null is kept and marked as set, so it overrides the default in the apply
          // block.
          orderId = nullableStringAdapter.fromJson(reader)
          orderId_set = true
        }
        3 -> packageName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("packageName", "packageName", reader)
        4 -> purchaseState = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purchaseState", "purchaseState", reader)
        5 -> purchaseTime = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purchaseTime", "purchaseTime", reader)
        6 -> signature = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("signature", "signature", reader)
        7 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        8 -> {
          itemType = nullableCalvetraIAPProductTypeAdapter.fromJson(reader)
          itemType_set = true
        }
        9 -> {
          originalJson = nullableStringAdapter.fromJson(reader)
          originalJson_set = true
        }
        10 -> {
          sku = nullableStringAdapter.fromJson(reader)
          sku_set = true
        }
      }
    }
    reader.endObject()
    // For example, input without token leaves token's lateinit uninitialized, so reading it later
    // throws, while input without purchaseTime keeps -1.
    return GoogleIAPPurchase().apply {
      this.developerPayload = developerPayload ?: this.developerPayload
      this.isAcknowledged = isAcknowledged ?: this.isAcknowledged
      this.orderId = if (orderId_set) orderId else this.orderId
      this.packageName = packageName ?: this.packageName
      this.purchaseState = purchaseState ?: this.purchaseState
      this.purchaseTime = purchaseTime ?: this.purchaseTime
      this.signature = signature ?: this.signature
      this.token = token ?: this.token
      this.itemType = if (itemType_set) itemType else this.itemType
      this.originalJson = if (originalJson_set) originalJson else this.originalJson
      this.sku = if (sku_set) sku else this.sku
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoogleIAPPurchase?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("developerPayload")
    // Reading an uninitialized lateinit such as developerPayload throws here, after beginObject
    // has already been written.
    stringAdapter.toJson(writer, value_.developerPayload)
    writer.name("isAcknowledged")
    booleanAdapter.toJson(writer, value_.isAcknowledged)
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("purchaseState")
    intAdapter.toJson(writer, value_.purchaseState)
    writer.name("purchaseTime")
    longAdapter.toJson(writer, value_.purchaseTime)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("itemType")
    nullableCalvetraIAPProductTypeAdapter.toJson(writer, value_.itemType)
    writer.name("originalJson")
    nullableStringAdapter.toJson(writer, value_.originalJson)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.endObject()
  }
}
