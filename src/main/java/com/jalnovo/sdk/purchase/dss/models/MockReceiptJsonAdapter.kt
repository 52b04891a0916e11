/*
 * Converts MockReceipt to and from a JSON object with the string keys sku, userId and receiptId,
 * using one Moshi String adapter for all three. fromJson collects the values into nullable locals
 * in whatever order they appear, skips unknown keys, and after endObject requires every value to
 * be present. toJson refuses a null receipt and writes the three keys in the same fixed order.
 */
package com.jalnovo.sdk.purchase.dss.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class MockReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<MockReceipt>() {
  /**
   * selectName gives 0 for sku, 1 for userId, 2 for receiptId and -1 otherwise; the branches below
   * rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sku", "userId", "receiptId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "sku")

 override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(MockReceipt)") }

  override fun fromJson(reader: JsonReader): MockReceipt {
    var sku: String? = null
    var userId: String? = null
    var receiptId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws immediately instead of being treated as
        // absent.
        0 -> sku = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sku", "sku", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userId", "userId", reader)
        2 -> receiptId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("receiptId", "receiptId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values are checked in argument order, so {"receiptId":"r"} reports sku as the missing
    // property.
    return MockReceipt(
        sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        receiptId = receiptId ?: throw Util.missingProperty("receiptId", "receiptId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MockReceipt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("receiptId")
    stringAdapter.toJson(writer, value_.receiptId)
    writer.endObject()
  }
}
