/*
 * Moshi adapter that turns LinkSubscriptionPartialErrorResult into a JSON object with a single
 * "errors" array, and back. Decoding matches each key against a prebuilt option table. It hands
 * the array to a list adapter that is fetched once from Moshi at construction, and it skips
 * unknown keys. Encoding writes that same single field.
 */
package com.jalnovo.sdk.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LinkSubscriptionPartialException_LinkSubscriptionPartialErrorResultJsonAdapter(moshi: Moshi) : JsonAdapter<LinkSubscriptionPartialException.LinkSubscriptionPartialErrorResult>() {
  /**
   * Index 0 here is the branch that selectName matches below, so adding names shifts the indices
   * the when must handle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfCopyPartialErrorAdapter: JsonAdapter<List<CopyPartialError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CopyPartialError::class.java),
      emptySet(), "errors")

  public override fun toString(): String = buildString(89) {
      append("GeneratedJsonAdapter(").append("LinkSubscriptionPartialException.LinkSubscriptionPartialErrorResult").append(')') }

  public override fun fromJson(reader: JsonReader):
      LinkSubscriptionPartialException.LinkSubscriptionPartialErrorResult {
    var errors: List<CopyPartialError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errors = listOfCopyPartialErrorAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object has no "errors" key, the local stays null and decoding fails here instead of
    // giving an empty list.
    return LinkSubscriptionPartialException.LinkSubscriptionPartialErrorResult(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: LinkSubscriptionPartialException.LinkSubscriptionPartialErrorResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfCopyPartialErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
