/*
 * Moshi adapter for the field-less LinkSubscriptionSuccess. Decoding needs a JSON object, skips
 * every key in it and returns a new instance. Encoding writes an empty object. The option set is
 * empty, so selectName returns -1 for every name.
 */
package com.jalnovo.sdk.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LinkSubscriptionSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<LinkSubscriptionSuccess>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LinkSubscriptionSuccess").append(')') }

  public override fun fromJson(reader: JsonReader): LinkSubscriptionSuccess {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LinkSubscriptionSuccess(
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LinkSubscriptionSuccess?) {
    // Null is rejected, so callers that need null output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
