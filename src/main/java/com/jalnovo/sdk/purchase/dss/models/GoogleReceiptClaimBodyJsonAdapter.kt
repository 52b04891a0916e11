/*
 * Converts GoogleReceiptClaimBody to and from a JSON object whose only known key is "receipts",
 * handing the array to a Moshi adapter for List<GoogleReceipt> that is looked up once in the
 * constructor. fromJson matches names through the prebuilt options, skips unknown keys, and
 * rejects a list that is null or absent. toJson always writes that one key. A null body is refused
 * unless the adapter is wrapped with nullSafe().
 */
package com.jalnovo.sdk.purchase.dss.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class GoogleReceiptClaimBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleReceiptClaimBody>() {
  /**
   * selectName returns 0 for "receipts" and -1 for any other key, so the when below needs no else
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("receipts")

  private val listOfGoogleReceiptAdapter: JsonAdapter<List<GoogleReceipt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GoogleReceipt::class.java),
      emptySet(), "receipts")

 override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(GoogleReceiptClaimBody)") }

  override fun fromJson(reader: JsonReader): GoogleReceiptClaimBody {
    var receipts: List<GoogleReceipt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here; if the key repeats, the last array read wins.
        0 -> receipts = listOfGoogleReceiptAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("receipts", "receipts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoogleReceiptClaimBody(
        receipts = receipts ?: throw Util.missingProperty("receipts", "receipts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoogleReceiptClaimBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receipts")
    listOfGoogleReceiptAdapter.toJson(writer, value_.receipts)
    writer.endObject()
  }
}
