/*
 * Converts MockReceiptClaimBody to and from a JSON object with a single "receipts" array, passing
 * the elements to a List<MockReceipt> adapter that is obtained from Moshi once per instance.
 * fromJson loops over the names, keeps only the receipts value, and discards any other key
 * together with its value. A null or absent list throws. toJson refuses a null body and otherwise
 * always writes the array.
 */
package com.jalnovo.sdk.purchase.dss.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class MockReceiptClaimBodyJsonAdapter(moshi: Moshi) : JsonAdapter<MockReceiptClaimBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("receipts")

  private val listOfMockReceiptAdapter: JsonAdapter<List<MockReceipt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MockReceipt::class.java),
      emptySet(), "receipts")

 override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(MockReceiptClaimBody)") }

  override fun fromJson(reader: JsonReader): MockReceiptClaimBody {
    var receipts: List<MockReceipt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull; a repeated key keeps the last array read.
        0 -> receipts = listOfMockReceiptAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("receipts", "receipts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty, while an empty array [] passes and yields an empty
    // list.
    return MockReceiptClaimBody(
        receipts = receipts ?: throw Util.missingProperty("receipts", "receipts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MockReceiptClaimBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receipts")
    listOfMockReceiptAdapter.toJson(writer, value_.receipts)
    writer.endObject()
  }
}
