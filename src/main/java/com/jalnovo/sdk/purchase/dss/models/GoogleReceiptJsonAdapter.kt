/*
 * Converts GoogleReceipt to and from a flat JSON object of five string fields, all handled by one
 * shared Moshi String adapter. fromJson keeps one nullable local per field, so names may arrive in
 * any order, and it skips unknown keys. It builds the receipt only after endObject, once every
 * field is known to be present and non-null. toJson writes the five fields back in a fixed order.
 */
package com.jalnovo.sdk.purchase.dss.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class GoogleReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleReceipt>() {
  /**
   * selectName returns the position in this list, so index 0 is productId and 4 is originalJson;
   * the when branches below must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "packageName",
      "signature", "purchaseToken", "originalJson")

  /**
   * One String adapter serves all five fields, even though it is requested under the productId
   * name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "productId")

 override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(GoogleReceipt)") }

  override fun fromJson(reader: JsonReader): GoogleReceipt {
    var productId: String? = null
    var packageName: String? = null
    var signature: String? = null
    var purchaseToken: String? = null
    var originalJson: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"signature":"s","extra":1} takes branch 2 for signature, then -1 skips both
      // the name and the value of extra.
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productId", "productId", reader)
        1 -> packageName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("packageName", "packageName", reader)
        2 -> signature = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("signature", "signature", reader)
        3 -> purchaseToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
        4 -> originalJson = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("originalJson", "originalJson", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in argument order, so an object missing both packageName and signature
    // reports packageName; an empty string counts as present.
    return GoogleReceipt(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        packageName = packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken", "purchaseToken", reader),
        originalJson = originalJson ?: throw Util.missingProperty("originalJson", "originalJson", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoogleReceipt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they were read in.
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("purchaseToken")
    stringAdapter.toJson(writer, value_.purchaseToken)
    writer.name("originalJson")
    stringAdapter.toJson(writer, value_.originalJson)
    writer.endObject()
  }
}
