/*
 * Converts TveAuth to and from JSON with Moshi; tokenType and token are required, while resource
 * may be absent or null. fromJson collects keys in any order into nullable locals and builds the
 * object only after endObject. toJson writes the three keys in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TveAuthJsonAdapter(moshi: Moshi) : JsonAdapter<TveAuth>() {
  /**
   * This order must match branches 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tokenType", "token",
      "resource")

  private val tveTokenTypeAdapter: JsonAdapter<TveTokenType> =
      moshi.adapter<TveTokenType>(TveTokenType::class.java, emptySet(), "tokenType")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "token")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "resource")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TveAuth").append(')') }

  override fun fromJson(reader: JsonReader): TveAuth {
    var tokenType: TveTokenType? = null
    var token: String? = null
    var resource: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A tokenType or token key present with a JSON null throws unexpectedNull here rather than
        // being stored.
        0 -> tokenType = tveTokenTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
            "tokenType", reader)

        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)

        2 -> resource = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty, and an absent resource becomes
    // null.
    return TveAuth(
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        resource = resource
    )
      }
    

  /**
   * Null input throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TveAuth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokenType")
    tveTokenTypeAdapter.toJson(writer, value_.tokenType)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("resource")
    nullableStringAdapter.toJson(writer, value_.resource)
    writer.endObject()
      }
    }
