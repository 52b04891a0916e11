/*
 * Converts ReceiptCache.Receipt to and from a JSON object with the keys result and purchase,
 * handing each value to the Moshi adapters obtained for IapResult and BaseIAPPurchase. Reading
 * accepts the keys in any order, skips unknown keys and throws if either value is null or absent;
 * writing always emits result first, then purchase.
 */
package com.fentatia.paywall.redemption

import com.jalvivik.iap.IapResult
import com.jalnovo.iap.BaseIAPPurchase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiptCache_ReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptCache.Receipt>() {
  /**
   * Position in this list is what selectName returns: 0 for result, 1 for purchase, -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "purchase")

  private val iapResultAdapter: JsonAdapter<IapResult> = moshi.adapter(IapResult::class.java, emptySet(),
      "result")

  private val baseIAPPurchaseAdapter: JsonAdapter<BaseIAPPurchase>
      = moshi.adapter(BaseIAPPurchase::class.java, emptySet(), "purchase")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReceiptCache.Receipt").append(')') }

  override fun fromJson(reader: JsonReader): ReceiptCache.Receipt {
    var result: IapResult? = null
    var purchase: BaseIAPPurchase? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected here, separately from a missing key, which is caught
        // after endObject.
        0 -> result = iapResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        1 -> purchase = baseIAPPurchaseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchase", "purchase", reader)
      }
    }
    reader.endObject()
    // Checked only after the whole object is consumed, so a key that appears twice keeps its last
    // value.
    if (result == null) {
      throw Util.missingProperty("result", "result", reader)
    }
    if (purchase == null) {
      throw Util.missingProperty("purchase", "purchase", reader)
    }
    return ReceiptCache.Receipt(
        result = result,
        purchase = purchase
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReceiptCache.Receipt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    iapResultAdapter.toJson(writer, value_.result)
    writer.name("purchase")
    baseIAPPurchaseAdapter.toJson(writer, value_.purchase)
    writer.endObject()
  }
}
